/*
 * Groups the pieces of one result: an int status, a nested account record and a nested record
 * holding a remaining-time count. Both nested objects stay null until their setters run, so
 * callers must null-check getUserAccountDTO and getLoginVerficationCode before reading through
 * them. The nested classes are static, so each can be built and filled on its own and attached
 * afterwards.
 */
package com.dravetra.dravetra.core.bean;

public class VerifyAndBindSmsBean {

    /**
     * Defaults to 0 when never set, and the bean gives no meaning to particular values.
     */
    private int accountStatus;
    private UserAccountDTOBean userAccountDTO;
    private LoginVerficationCodeBean loginVerficationCode;

    public int getAccountStatus() {
        return accountStatus;
    }

    public LoginVerficationCodeBean getLoginVerficationCode() {
        return loginVerficationCode;
    }

    public UserAccountDTOBean getUserAccountDTO() {
        return userAccountDTO;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setLoginVerficationCode(LoginVerficationCodeBean loginVerficationCode) {
        this.loginVerficationCode = loginVerficationCode;
    }

    public void setUserAccountDTO(UserAccountDTOBean userAccountDTO) {
        this.userAccountDTO = userAccountDTO;
    }

    /**
     * Has the same single nullable Integer shape as VerificationCodeBean, so getRemainingTime
     * returns null when unset.
     */
    public static class LoginVerficationCodeBean {
        private Integer remainingTime;

        public Integer getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(Integer remainingTime) {
            this.remainingTime = remainingTime;
        }
    }

    /**
     * Every field is a String, including cartQuantity, so a caller that needs a number must parse
     * it and handle null or non-numeric text itself.
     */
    public static class UserAccountDTOBean {

        private String accessToken;
        private String cartId;
        private String cartQuantity;
        private String dravetraId;
        private String email;
        private String firstName;
        private String gradeName;
        private String lastName;
        private String nickname;
        /**
         * loginFirst is a String rather than a boolean, so checks against it compare text, not a
         * flag.
         */
        private String loginFirst;
        /**
         * accessToken, refreshToken and token are three separate fields, and setting one never
         * updates the others, so a caller replacing credentials must set each one it relies on.
         */
        private String refreshToken;
        private String photo;
        private String grade;

        /**
         * userId and token are declared apart from the other fields but behave the same way: null
         * until set and stored as given.
         */
        private String userId;
        private String token;

        public String getAccessToken() {
            return accessToken;
        }

        public String getCartId() {
            return cartId;
        }

        public String getCartQuantity() {
            return cartQuantity;
        }

        public String getDravetraId() {
            return dravetraId;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLoginFirst() {
            return loginFirst;
        }

        public void setLoginFirst(String loginFirst) {
            this.loginFirst = loginFirst;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The setters appear in no particular order, and none depends on another having run first.
         */
        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setCartQuantity(String cartQuantity) {
            this.cartQuantity = cartQuantity;
        }

        public void setDravetraId(String dravetraId) {
            this.dravetraId = dravetraId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
