package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;

/**
 * Pairs the contact-us screen with its presenter.
 */
public interface ContactUsContract {

    interface View extends BaseView {

        /**
         * The "setting" URL list (it carries the service mail); on failure base is null and
         * errorCode is the server's message.
         */
        void setCommonUrl(boolean success, CommonUrlParentBean base, String errorCode);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        void getCommonUrl(String token, String type);
    }
}
