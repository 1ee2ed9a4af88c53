/*
 * Spring Data repository for group-to-module links, looked up either by the exact pair or by the
 * group alone.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.UserGroupApplicationModulePivot;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface UserGroupApplicationModulePivotRepository extends JpaRepository<UserGroupApplicationModulePivot, Long> {
    /**
     * Returns the link for one group and module, or empty; nothing in the entity makes the pair
     * unique, and if two rows match, Spring Data throws instead of choosing one.
     */
    @Query("select p from UserGroupApplicationModulePivot p where p.userGroupId = :userGroupId and p.applicationModuleId = :applicationModuleId")
    Optional<UserGroupApplicationModulePivot> findByUserGroupAndModuleId(long userGroupId, long applicationModuleId);

    /**
     * Derived query listing every module link of a group, empty when it has none.
     */
    List<UserGroupApplicationModulePivot> findByUserGroupId(long userGroupId);
}
