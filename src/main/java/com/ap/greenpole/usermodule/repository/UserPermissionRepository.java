/*
 * Spring Data repository for user permission grants.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.UserPermission;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserPermissionRepository extends JpaRepository<UserPermission, Long> {
    /**
     * Takes the first grant of a permission to a user, so duplicate grants do not throw; with no
     * ordering given, which one comes back is not fixed.
     */
    Optional<UserPermission> findFirstByPermissionIdAndUserId(long permissionId, long userId);
}
