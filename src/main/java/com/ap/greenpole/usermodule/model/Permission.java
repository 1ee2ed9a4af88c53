/*
 * JPA entity for a permission with a name, value and description, placed under one sub-module by
 * the applicationSubModuleId number.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
public class Permission {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String value;
    private String description;
    private long applicationSubModuleId;
}
