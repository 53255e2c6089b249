package com.dravetra.dravetra.ui.paymentresult;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface PaymentResultContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        /**
         * Only result true leads to a request. installReferrerToken may be null or empty.
         */
        void postEmail(boolean result, String accessToken, String orderId, String installReferrerToken);
    }
}
