/*
 * Holds an int cart_quantity and the Strings email, id_cart, nickname, photo and token, all
 * through getters. cart_quantity reads 0 and the Strings null when never assigned.
 */
package com.dravetra.dravetra.core.bean;

public class LoginBean {
    private int cart_quantity;
    private String email;
    private String id_cart;
    private String nickname;
    private String photo;
    private String token;

    public int getCart_quantity() {
        return cart_quantity;
    }

    public String getEmail() {
        return email;
    }

    public String getId_cart() {
        return id_cart;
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
