/*
 * JPA entity for a user profile: names, contact details, location, staff data and a free-text
 * status, all plain strings that may be null.
 */
package com.ap.greenpole.usermodule.model;

import jakarta.persistence.*;
import lombok.Data;
import java.util.Date;
import org.hibernate.annotations.CreationTimestamp;

@Data
@Entity
public class User {
    @Id
    @GeneratedValue
    private Long id;
    private String firstName;
    private String lastName;
    private String middleName;
    private String username;
    private String email;
    private String phoneNumber;
    private String gender;
    private String address;
    private String city;
    private String state;
    private String country;
    private String department;
    private String position;
    private String staffNumber;
    private String status;

    /**
     * Hibernate fills this in when the row is inserted, so callers never set it; the date-range
     * search in UserRepository filters on it.
     */
    @CreationTimestamp
    private Date createdOn;
}
