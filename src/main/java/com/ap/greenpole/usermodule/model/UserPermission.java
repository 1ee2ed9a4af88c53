/*
 * JPA entity granting a user one permission by id, with its own value string for each grant.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
public class UserPermission {
    @Id
    @GeneratedValue
    private Long id;
    private long userId;
    private long permissionId;
    private String value;
}
