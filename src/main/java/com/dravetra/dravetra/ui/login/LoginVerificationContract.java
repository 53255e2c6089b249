/*
 * Defines the presenter and view roles for code login: the view receives code-send results, as
 * remaining seconds or error text, and the login outcome.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.LoginNewResponse;

public interface LoginVerificationContract {
    interface Presenter extends BasePresenter<View> {}

    interface View extends BaseView {

        void sendLoginVerificationCode(Integer respBean, String retInfo);

        void sendLoginPhoneVerificationCode(Integer respBean, String retInfo);

        void loginSuccess(LoginNewResponse response,String oldCartId,String newCartId);

        void loginFail(int serverTime, String returnCode, String retInfo);
    }
}
