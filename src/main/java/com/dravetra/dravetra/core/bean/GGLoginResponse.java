/*
 * Holds the fields of a sign-in result as Strings: tokens, cart ids, user ids, email, image URL,
 * nickname and loginFirst. Any field never assigned reads null.
 */
package com.dravetra.dravetra.core.bean;

public class GGLoginResponse {
    private String accessToken;
    private String cartId;
    private String dravetraId;
    private String email;
    private String imageUrl;
    private String loginFirst;
    private String nickname;
    private String oldcartId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLoginFirst() {
        return loginFirst;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOldcartId() {
        return oldcartId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the class's only setter, so oldcartId is the one field a caller can replace on an
     * existing object.
     */
    public void setOldcartId(String oldcartId) {
        this.oldcartId = oldcartId;
    }
}
