/*
 * Plain data for a user document, with an empty constructor and getters for Firestore's object
 * mapping. coins has no setter and no constructor argument, so a User built in code holds 0.
 */
package com.brirovan.takaincome.Models;

/** A signed-up user as stored at Users/{uid}. */
public class User {
    private String name, email, pass, phone;
    private long coins;

    public User() {
    }

    public User(String name, String email, String pass, String phone) {
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPass() {
        return pass;
    }

    public String getPhone() {
        return phone;
    }

    public long getCoins() {
        return coins;
    }
}
