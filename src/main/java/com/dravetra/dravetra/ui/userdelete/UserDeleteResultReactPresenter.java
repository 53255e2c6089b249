/*
 * Supplies the result screen with the user token and with clearUserData, which wipes local account
 * state. Both work through the data manager inherited from the base presenter. clearUserData also
 * logs out of the Facebook login SDK.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.facebook.login.LoginManager;

public class UserDeleteResultReactPresenter extends BaseAbsPresenter<UserDeleteResultReactContract.View>
        implements UserDeleteResultReactContract.Presenter {

    /**
     * User info, login type, cart, coupons and settings are cleared, and user id, email, nickname
     * and both app ids are overwritten with empty strings. LoginManager.logOut ends the Facebook
     * login session in between. Nothing here calls the server.
     */
    public void clearUserData() {
        mDataManager.clearUserInfo();
        mDataManager.saveUserId("");
        mDataManager.saveUserEmail("");
        mDataManager.saveNickName("");
        mDataManager.clearLoginType();
        mDataManager.clearUserInfo();
        mDataManager.clearCartData();
        mDataManager.clearCouponData();
        LoginManager.getInstance().logOut();
        mDataManager.clearUserInfo();
        mDataManager.clearUserSettings();
        mDataManager.clearCouponData();
        mDataManager.saveUserFBAppId("");
        mDataManager.saveUserGGAppId("");
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }

    UserDeleteResultReactPresenter() {}
}
