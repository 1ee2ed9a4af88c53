/*
 * JPA entity recording that a user belongs to a user group, one row per membership.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
public class UserGroupUserPivot {
    @Id
    @GeneratedValue
    private Long id;
    private long userGroupId;
    private long userId;
}
