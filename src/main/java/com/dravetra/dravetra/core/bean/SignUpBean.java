/*
 * Read-only holder of four sign-up strings (email, nickname, photo and token), each null unless
 * set by reflection.
 */
package com.dravetra.dravetra.core.bean;

public class SignUpBean {
    private String email;
    private String nickname;
    private String photo;
    private String token;

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getToken() {
        return token;
    }
}
