/*
 * Holds a login result in which every field, including cart quantity and the first-login value, is
 * a String. Only oldcartId can be replaced after loading.
 */
package com.dravetra.dravetra.core.bean;

public class GGLoginBean {
    private String cartId;
    /**
     * A String rather than an int, so callers must parse it before counting. It is null when not
     * filled.
     */
    private String cartQuantity;
    private String imageUrl;
    private String loginFirst;
    private String nickname;
    private String oldcartId;
    private String token;

    public String getCartId() {
        return cartId;
    }

    public String getCartQuantity() {
        return cartQuantity;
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

    public String getToken() {
        return token;
    }

    public void setOldcartId(String oldcartId) {
        this.oldcartId = oldcartId;
    }
}
