/*
 * Holds a login result with snake_case names: a token, email, nickname, photo, cart id and
 * quantity, a first-login code and an old cart id. Only old_cart_id can be replaced after loading.
 */
package com.dravetra.dravetra.core.bean;

public class FBBean {
    private int cart_quantity;
    private String email;
    /**
     * The current cart id is an int while old_cart_id is a String, so comparing them needs a
     * conversion.
     */
    private int id_cart;
    private int is_first;
    private String nickname;
    private String old_cart_id;
    private String photo;
    private String token;

    public int getCart_quantity() {
        return cart_quantity;
    }

    public String getEmail() {
        return email;
    }

    public int getId_cart() {
        return id_cart;
    }

    public int getIs_first() {
        return is_first;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOld_cart_id() {
        return old_cart_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getToken() {
        return token;
    }

    public void setOld_cart_id(String old_cart_id) {
        this.old_cart_id = old_cart_id;
    }
}
