/*
 * Holds the result of a login: a cart id and quantity, identity fields (two id variants plus
 * userId), names, email, nickname, photo and imageUrl, a grade, a loginFirst int and three token
 * strings. Each field has a plain getter and setter pair, placed side by side, with no validation
 * or derived values.
 */
package com.dravetra.dravetra.core.bean;

public class LoginNewResponse {

    private String cartId;
    /**
     * cartQuantity and loginFirst are primitive ints, so they read 0 until set, the same as an
     * explicit 0.
     */
    private int cartQuantity;
    /**
     * dravetraId and dravetra_id are two distinct fields. Either may be null while the other is set.
     */
    private String dravetraId;
    private String dravetra_id;
    private String email;
    private String firstName;
    private String lastName;
    private int loginFirst;
    private String nickname;
    /**
     * photo and imageUrl are independent strings, and neither falls back to the other when null.
     */
    private String photo;
    /**
     * token, accessToken and refreshToken are three separate fields. Setting one leaves the others
     * unchanged, so code that updates credentials sets each field it relies on.
     */
    private String token;
    /**
     * userId is a third id field with no link to either of the two id fields above.
     */
    private String userId;
    private String grade;
    private String refreshToken;
    private String accessToken;
    private String imageUrl;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public String getDravetraId() {
        return dravetraId;
    }

    public void setDravetraId(String dravetraId) {
        this.dravetraId = dravetraId;
    }

    public String getDravetra_id() {
        return dravetra_id;
    }

    public void setDravetra_id(String dravetra_id) {
        this.dravetra_id = dravetra_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getLoginFirst() {
        return loginFirst;
    }

    public void setLoginFirst(int loginFirst) {
        this.loginFirst = loginFirst;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
