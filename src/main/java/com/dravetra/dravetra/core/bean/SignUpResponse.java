/*
 * Read-only holder of eight account strings: access and refresh tokens, cart id, dravetraId,
 * email, nickname, photo and user id. No method assigns them, so each is null unless set by
 * reflection.
 */
package com.dravetra.dravetra.core.bean;

public class SignUpResponse {
    private String accessToken;
    private String cartId;
    private String dravetraId;
    private String email;
    private String nickname;
    private String photo;
    private String refreshToken;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCartId() {
        return cartId;
    }

    public String getDravetraId() {
        return dravetraId;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }
}
