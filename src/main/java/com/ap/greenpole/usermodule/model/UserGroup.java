/*
 * JPA entity for a named user group with a description.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
public class UserGroup {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String description;

    /**
     * Not stored in any column, so it reads 0 until code sets it after loading.
     */
    @Transient
    private long userCount;
}
