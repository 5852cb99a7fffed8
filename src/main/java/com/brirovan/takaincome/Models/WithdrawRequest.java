/*
 * Plain data for a withdrawal request: who asks (user id, name and email) and the number to pay.
 * It has an empty constructor and getters for Firestore's mapping, and its values stay as they
 * were built.
 */
package com.brirovan.takaincome.Models;

/** A withdrawal request as stored at withdraws/{uid}. */
public class WithdrawRequest {
    private String userId, number, name, email;

    public WithdrawRequest() {
    }

    public WithdrawRequest(String userId, String number, String name, String email) {
        this.userId = userId;
        this.number = number;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
