/*
 * Spring Data repository for users whose one custom query backs a paged search over many fields.
 */
package com.ap.greenpole.usermodule.repository;

import com.ap.greenpole.usermodule.model.User;

import java.util.Date;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface UserRepository extends JpaRepository<User, Long> {
    /**
     * Every text argument is a contains match on its column with nulls read as empty, so passing
     * "" turns that filter off. createdOn must lie between the two dates, ends included, so rows
     * without it never match. A group or permission id of 0 skips that filter; any other id
     * requires a matching membership or grant row. Example: all text "", userGroupId 0 and
     * permissionId 5 return every user in the date range who holds a grant of permission 5.
     */
    @Query("""
        select u from User u where coalesce(u.firstName, '') like %:firstName% and coalesce(u.lastName, '') like %:lastName%
        and coalesce(u.middleName, '') like %:middleName% and coalesce(u.username, '') like %:username%
        and coalesce(u.email, '') like %:email% and coalesce(u.phoneNumber, '') like %:phoneNumber%
        and coalesce(u.gender, '') like %:gender% and coalesce(u.address, '') like %:address%
        and coalesce(u.city, '') like %:city% and coalesce(u.state, '') like %:state%
        and coalesce(u.country, '') like %:country% and coalesce(u.department, '') like %:department%
        and coalesce(u.position, '') like %:position% and coalesce(u.staffNumber, '') like %:staffNumber%
        and coalesce(u.status, '') like %:status% and u.createdOn between :createdFrom and :createdTo
        and (:userGroupId = 0 or exists (select g from UserGroupUserPivot g where g.userId = u.id and g.userGroupId = :userGroupId))
        and (:permissionId = 0 or exists (select p from UserPermission p where p.userId = u.id and p.permissionId = :permissionId))""")
    Page<User> findAll(String firstName, String lastName, String middleName, String username, String email,
            String phoneNumber, String gender, String address, String city, String state, String country,
            String department, String position, String staffNumber, String status, Date createdFrom,
            Date createdTo, long userGroupId, long permissionId, Pageable pageable);
}
