/*
 * Spring Data repository for permissions, adding one text search that stays within a single
 * sub-module.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.Permission;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface PermissionRepository extends JpaRepository<Permission, Long> {
    /**
     * Each text filter is a contains match, and coalesce reads a null column as an empty string so
     * that an empty filter still matches it; passing "" for name, value and description lists
     * every permission of the sub-module.
     */
    @Query("select p from Permission p where coalesce(p.name, '') like %:name% and coalesce(p.value, '') like %:value% and"
            + " coalesce(p.description, '') like %:description% and p.applicationSubModuleId = :applicationSubModuleId")
    List<Permission> findAllBy(String name, String value, String description, long applicationSubModuleId);
}
