package com.dravetra.dravetra.core.eventbus;

/**
 * The password was reset: the login screen fills in the email.
 */
public class ResetPasswordSuccessEvent {

    private String email;

    public ResetPasswordSuccessEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
