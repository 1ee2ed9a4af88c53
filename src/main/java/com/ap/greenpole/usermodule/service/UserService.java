/*
 * Service that runs a user search whose creation dates arrive as text. It parses the two dates and
 * passes every other argument to UserRepository unchanged, returning its page as is.
 */
package com.ap.greenpole.usermodule.service;

import com.ap.greenpole.usermodule.model.User;
import com.ap.greenpole.usermodule.repository.UserRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class UserService {
    @Autowired
    UserRepository userRepository;

    public Page<User> listUsers(String firstName, String lastName, String middleName, String username, String email,
            String phoneNumber, String gender, String address, String city, String state, String country,
            String department, String position, String staffNumber, String status, String createdFrom,
            String createdTo, long userGroupId, long permissionId, Pageable pageable) throws ParseException {
        // A new formatter on each call means concurrent calls never share one, since
        // SimpleDateFormat is not thread-safe. Each date is read as day-month-year at the start of
        // that day, so users created later on the createdTo day fall outside; text it cannot read
        // throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        return userRepository.findAll(firstName, lastName, middleName, username, email, phoneNumber, gender, address,
                city, state, country, department, position, staffNumber, status, format.parse(createdFrom),
                format.parse(createdTo), userGroupId, permissionId, pageable);
    }
}
