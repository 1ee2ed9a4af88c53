/*
 * Manages user groups, their links to application modules and their member users, and keeps each
 * member's permission grants in step with membership. getAll pages groups from the repository and
 * fills each group's user count through a user search filtered by the group id. Adding a user
 * walks group, then modules, then sub-modules, then permissions, saving one UserPermission per
 * permission before saving the membership row. Removing a user walks the same chain to delete
 * grants before deleting the membership row. Both walks read the group's module links at call
 * time, and linking a module here grants nothing to users already in the group.
 */
package com.ap.greenpole.usermodule.service;

import com.ap.greenpole.usermodule.model.ApplicationSubModule;
import com.ap.greenpole.usermodule.model.Permission;
import com.ap.greenpole.usermodule.model.UserGroup;
import com.ap.greenpole.usermodule.model.UserGroupApplicationModulePivot;
import com.ap.greenpole.usermodule.model.UserGroupUserPivot;
import com.ap.greenpole.usermodule.model.UserPermission;
import com.ap.greenpole.usermodule.repository.ApplicationSubModuleRepository;
import com.ap.greenpole.usermodule.repository.PermissionRepository;
import com.ap.greenpole.usermodule.repository.UserGroupApplicationModulePivotRepository;
import com.ap.greenpole.usermodule.repository.UserGroupRepository;
import com.ap.greenpole.usermodule.repository.UserGroupUserPivotRepository;
import com.ap.greenpole.usermodule.repository.UserPermissionRepository;

import java.text.ParseException;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class UserGroupService extends BaseRepoService<UserGroup> {
    @Autowired
    UserGroupRepository repository;

    @Autowired
    UserService userService;

    @Autowired
    UserGroupApplicationModulePivotRepository userGroupApplicationModulePivotRepository;

    @Autowired
    UserGroupUserPivotRepository userGroupUserPivotRepository;

    @Autowired
    ApplicationSubModuleRepository applicationSubModuleRepository;

    @Autowired
    PermissionRepository permissionRepository;

    @Autowired
    UserPermissionRepository userPermissionRepository;

    @Autowired
    public UserGroupService(UserGroupRepository repository) {
        super(repository);
    }

    @Override
    public void resolveFields(UserGroup userGroup) {
        try {
            // The call passes empty text filters, a date window from 01-01-1111 to 01-01-9999 and
            // the group id, and keeps only the total element count; Pageable.unpaged() puts every
            // match in one page.
            userGroup.setUserCount(userService.listUsers("", "", "", "",
                    "", "", "", "", "", "", "",
                    "", "", "", "", "01-01-1111", "01-01-9999", userGroup.getId(),
                    0L, Pageable.unpaged()).getTotalElements());
        } catch (ParseException e) {
            // A date parse failure is swallowed and reported as zero users, so a count of 0 may
            // also mean the search failed.
            userGroup.setUserCount(0L);
        }
    }

    public Page<UserGroup> getAll(String name, String description, Pageable pageable) {
        Page<UserGroup> page = repository.findAll(name, description, pageable);
        // Counts are set on the entities of the returned page, at the cost of one user search per
        // group on the page.
        page.forEach(this::resolveFields);
        return page;
    }

    public Optional<UserGroup> getByName(String name) {
        return repository.findByName(name);
    }

    public Optional<UserGroupApplicationModulePivot> getByUserGroupAndModuleId(long userGroupId, long applicationModuleId) {
        return userGroupApplicationModulePivotRepository.findByUserGroupAndModuleId(userGroupId, applicationModuleId);
    }

    public Optional<UserGroupUserPivot> getByUserGroupAndUserId(long userGroupId, long userId) {
        return userGroupUserPivotRepository.findByUserGroupAndUserId(userGroupId, userId);
    }

    public UserGroupApplicationModulePivot createUserGroupApplicationModulePivot(UserGroupApplicationModulePivot userGroupApplicationModulePivot) {
        return userGroupApplicationModulePivotRepository.saveAndFlush(userGroupApplicationModulePivot);
    }

    public void deleteUserGroupApplicationModulePivot(UserGroupApplicationModulePivot userGroupApplicationModulePivot) {
        // Only the link row is removed; grants already given to the group's users stay in place.
        userGroupApplicationModulePivotRepository.deleteById(userGroupApplicationModulePivot.getId());
    }

    /**
     * This overload adds a user to a group. For example, a group linked to 2 modules, each with 3
     * sub-modules holding 4 permissions, yields 2 × 3 × 4 = 24 saved grants. No existing grant is
     * checked, so adding the same user twice saves every grant again.
     */
    public UserGroupUserPivot createUserGroupApplicationModulePivot(UserGroupUserPivot userGroupUserPivot) {
        List<UserGroupApplicationModulePivot> applicationModules = userGroupApplicationModulePivotRepository.findByUserGroupId(userGroupUserPivot.getUserGroupId());

        for (UserGroupApplicationModulePivot applicationModule : applicationModules) {
            List<ApplicationSubModule> applicationSubModules = applicationSubModuleRepository.findByModuleId(applicationModule.getApplicationModuleId());

            for (ApplicationSubModule applicationSubModule : applicationSubModules) {
                List<Permission> permissions = permissionRepository.findAllBy("", "", "", applicationSubModule.getId());

                for (Permission permission : permissions) {
                    UserPermission userPermission = new UserPermission();

                    userPermission.setUserId(userGroupUserPivot.getUserId());
                    userPermission.setPermissionId(permission.getId());
                    // The permission's value is copied at grant time, so later changes to the
                    // permission do not reach this row.
                    userPermission.setValue(permission.getValue());

                    userPermissionRepository.saveAndFlush(userPermission);
                }
            }
        }

        // The membership row is saved only after every grant has been saved.
        return userGroupUserPivotRepository.saveAndFlush(userGroupUserPivot);
    }

    /**
     * This reverses the grants by looking each one up by permission id and user id. At most one
     * match per permission is removed. Permissions with no grant for the user are skipped.
     */
    public void deleteUserGroupUserPivot(UserGroupUserPivot userGroupUserPivot) {
        List<UserGroupApplicationModulePivot> applicationModules = userGroupApplicationModulePivotRepository.findByUserGroupId(userGroupUserPivot.getUserGroupId());

        for (UserGroupApplicationModulePivot applicationModule : applicationModules) {
            List<ApplicationSubModule> applicationSubModules = applicationSubModuleRepository.findByModuleId(applicationModule.getApplicationModuleId());

            for (ApplicationSubModule applicationSubModule : applicationSubModules) {
                List<Permission> permissions = permissionRepository.findAllBy("", "", "", applicationSubModule.getId());

                for (Permission permission : permissions) {
                    // The lookup ignores which group gave the grant. If the user gets the same
                    // permission from two groups, leaving one group removes one of the two rows.
                    userPermissionRepository.findFirstByPermissionIdAndUserId(permission.getId(), userGroupUserPivot.getUserId())
                            .ifPresent(userPermission -> userPermissionRepository.delete(userPermission));
                }
            }
        }

        // The membership row is deleted by its own id, after the grants, so a failure while
        // removing grants leaves the membership in place.
        userGroupUserPivotRepository.deleteById(userGroupUserPivot.getId());
    }
}
