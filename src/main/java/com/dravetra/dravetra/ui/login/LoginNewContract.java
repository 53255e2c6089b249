/*
 * Defines both sides of the login screen. The View side receives the results of password, Facebook
 * and Google login, sign-up, password reset, email checks, community invitation and coupon
 * lookups. The Presenter side starts those operations and reads or stores account settings. A
 * presenter is tied to one View through BasePresenter and reports every outcome through these
 * callbacks.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.SignUpBean;

public interface LoginNewContract {

    public static interface View extends BaseView {
        /**
         * oldCartId is the cart id held before this login and cartId is the id from the server, so
         * the view can merge the two through combineCartId.
         */
        void loginSuccess(LoginBean loginBean, String oldCartId, String cartId);

        /**
         * Carries the server's code and message. The presenter also uses it for sign-up and
         * password-reset failures.
         */
        void loginFail(int code, String message);

        void sendEmailSuccess(String message);

        void signUpSuccess(SignUpBean signUpBean);

        void FBSuccess(FBBean fbBean);

        void GGSuccess(GGLoginBean ggLoginBean);

        void isInvited(boolean isShow, int circleId);

        void setEmailCheckResult(boolean isSuccess, String result);

        void setCouponInfo(boolean isShow, String couponInfo);
    }

    public interface Presenter extends BasePresenter<View> {
        void login(String account, String password);

        void loginWithFB(String fbAccessToken, String fbUserID, String fbEmail, String fbName);

        void loginWithGG(String gg_id_token, String gg_email, String gg_email_verified, String gg_name, String gg_family_name, String gg_photo, String gg_locale, String gg_appid);

        void forgotPassword(String email);

        void signUp(String email, String pwd, String firstName, String lastName);

        String readUserToken();

        void checkEmail(String email, String type);

        void saveJpushToken(String jpushToken, String token);

        void saveUserFBAppId(String fbAppId);

        String readUserFBAppId();

        void saveUserGGAppId(String ggAppId);

        String readUserGGAppId();

        void saveIsInvited();

        void cleanIsInvited();

        void isShowCommunity(String token, int circleId);

        void getCouponInfo(String type, String version);

        void combineCartId(String cartId, String oldCartId, String token);

    }

}
