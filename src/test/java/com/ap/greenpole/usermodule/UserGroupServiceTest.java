/*
 * Spring Boot tests for UserGroupService, run against the real repositories. @Transactional rolls
 * back each test, so rows written in one test never reach another. The tests expect group 902 to
 * be named Auditors, and adding a user to group 903 to grant read, write and approve.
 */
package com.ap.greenpole.usermodule;

import static org.assertj.core.api.Assertions.assertThat;

import com.ap.greenpole.usermodule.model.*;
import com.ap.greenpole.usermodule.repository.*;
import com.ap.greenpole.usermodule.service.UserGroupService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class UserGroupServiceTest {
    @SpringBootApplication
    static class CallerApplication {
    }

    @Autowired
    UserGroupService service;
    @Autowired
    UserRepository users;
    @Autowired
    UserPermissionRepository userPermissions;

    /**
     * Saves a blank User, asks the service to store its membership in the given group and returns
     * the stored pivot, whose userId lets a test find the new user again.
     */
    UserGroupUserPivot addNewUser(long userGroupId) {
        UserGroupUserPivot pivot = new UserGroupUserPivot();
        pivot.setUserGroupId(userGroupId);
        pivot.setUserId(users.save(new User()).getId());
        return service.createUserGroupApplicationModulePivot(pivot);
    }

    @Test
    void listsGroupsWithTheirUserCounts() {
        addNewUser(901);
        addNewUser(901);
        // Expects name "A" with an empty description to match exactly two groups, with user counts
        // 2 and then 0 in that order.
        assertThat(service.getAll("A", "", PageRequest.of(0, 9))).extracting(UserGroup::getUserCount).containsExactly(2L, 0L);
    }

    @Test
    void findsAGroupByName() {
        assertThat(service.getByName("Auditors")).map(UserGroup::getId).contains(902L);
        assertThat(service.getByName("Nobody")).isEmpty();
    }

    @Test
    void linksAndUnlinksAModule() {
        UserGroupApplicationModulePivot pivot = new UserGroupApplicationModulePivot();
        pivot.setUserGroupId(902);
        pivot.setApplicationModuleId(7);
        service.createUserGroupApplicationModulePivot(pivot);
        // contains compares with the Lombok-generated equals, which checks id, group and module
        // together.
        assertThat(service.getByUserGroupAndModuleId(902, 7)).contains(pivot);
        service.deleteUserGroupApplicationModulePivot(pivot);
        assertThat(service.getByUserGroupAndModuleId(902, 7)).isEmpty();
    }

    @Test
    void addingAUserGrantsThePermissionsOfTheGroupsModules() {
        UserGroupUserPivot member = addNewUser(903);
        // Expects exactly three grants, read, write and approve, after the one join to group 903.
        assertThat(userPermissions.findAll()).extracting(UserPermission::getValue)
                .containsExactlyInAnyOrder("read", "write", "approve");
        assertThat(service.getByUserGroupAndUserId(903, member.getUserId())).contains(member);
    }

    @Test
    void removingAUserRevokesTheGrants() {
        UserGroupUserPivot member = addNewUser(903);
        // A grant made outside the group, with permissionId left at 0; it must survive the
        // removal.
        UserPermission direct = new UserPermission();
        direct.setUserId(member.getUserId());
        direct.setValue("read");
        userPermissions.save(direct);
        service.deleteUserGroupUserPivot(member);
        // Expects only the direct grant to remain, so removing the membership drops the grants
        // from the group but keeps the user's other grants.
        assertThat(userPermissions.findAll()).containsExactly(direct);
        assertThat(service.getByUserGroupAndUserId(903, member.getUserId())).isEmpty();
    }
}
