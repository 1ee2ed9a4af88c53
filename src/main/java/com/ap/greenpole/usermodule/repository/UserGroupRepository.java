/*
 * Spring Data repository for user groups with a paged text search and a lookup by name.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.UserGroup;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface UserGroupRepository extends JpaRepository<UserGroup, Long> {
    /**
     * Contains matches on name and description, with null columns read as empty, so "" matches
     * every group; paging and sorting come from the Pageable.
     */
    @Query("select g from UserGroup g where coalesce(g.name, '') like %:name% and coalesce(g.description, '') like %:description%")
    Page<UserGroup> findAll(String name, String description, Pageable pageable);

    /**
     * Names are not declared unique, so two groups with the same name make this throw rather than
     * return either.
     */
    Optional<UserGroup> findByName(String name);
}
