/*
 * Declares what the payment-result screens and their presenter offer each other: the presenter
 * reads stored user data, reports a payment outcome for an order and joins an order's coupon
 * activity. A view that receives coupon results must also implement CouponView.
 */
package com.dravetra.dravetra.ui.paymentresult;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;

public interface PaymentResultContract {
    interface View extends BaseView {

    }

    /**
     * The React result screen, which also shows the coupon that queryCouponInfo joins.
     */
    interface CouponView extends View {
        /**
         * Receives the response data when joining succeeds; that data may be null.
         */
        void setCouponDialogInfo(ExclusiveCouponBean bean);

        /**
         * Receives the server's message text when joining fails.
         */
        void setCouponDialogInfoFail(String reason);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        void postEmail(boolean result, String accessToken, String orderId, String installReferrerToken);

        void queryCouponInfo(String orderId, int activityType);
    }
}
