/*
 * Spring Data repository for group memberships, with a lookup of one user's membership in one
 * group.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.UserGroupUserPivot;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface UserGroupUserPivotRepository extends JpaRepository<UserGroupUserPivot, Long> {
    /**
     * Empty when the user is not in the group; two identical membership rows make it throw.
     */
    @Query("select p from UserGroupUserPivot p where p.userGroupId = :userGroupId and p.userId = :userId")
    Optional<UserGroupUserPivot> findByUserGroupAndUserId(long userGroupId, long userId);
}
