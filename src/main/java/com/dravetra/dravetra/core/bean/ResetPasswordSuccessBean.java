/*
 * Holds one read-only email string, null unless reflection fills it.
 */
package com.dravetra.dravetra.core.bean;

public class ResetPasswordSuccessBean {
    private String email;

    public String getEmail() {
        return email;
    }
}
