package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Pairs the forgotten-password screen with its presenter.
 */
public interface ResetPasswordContract {

    interface View extends BaseView {

        /**
         * The reset mail was sent; the server's message.
         */
        void sendEmailSuccess(String message);

        void loginFail(int code, String message);
    }

    interface Presenter extends BasePresenter<View> {

        void forgotPassword(String email);
    }
}
