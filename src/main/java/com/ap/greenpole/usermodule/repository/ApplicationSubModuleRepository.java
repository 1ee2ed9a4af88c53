/*
 * Spring Data repository for sub-modules; findByModuleId is derived from its name and returns
 * every sub-module with that moduleId, or an empty list.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.ApplicationSubModule;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApplicationSubModuleRepository extends JpaRepository<ApplicationSubModule, Long> {
    List<ApplicationSubModule> findByModuleId(long moduleId);
}
