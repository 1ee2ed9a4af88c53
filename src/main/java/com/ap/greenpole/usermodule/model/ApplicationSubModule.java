/*
 * JPA entity for an application sub-module, tied to its parent module only through the plain
 * moduleId number.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
public class ApplicationSubModule {
    @Id
    @GeneratedValue
    private Long id;
    private long moduleId;
}
