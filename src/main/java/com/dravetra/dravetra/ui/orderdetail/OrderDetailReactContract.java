/*
 * Defines both halves of the order detail screen's presenter/view pair. The Presenter starts
 * order, tracking, payment, subscription and coupon requests, and the View receives each outcome
 * as a callback, usually a success flag plus data or a message. React bridge Callbacks given to
 * the presenter come back unchanged in the matching View call, so the view can reply through them.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.facebook.react.bridge.Callback;

import java.util.List;

public interface OrderDetailReactContract {


    interface View extends BaseView {

        void setOrderTrack(boolean isSuccess, String id_order, String retInfo, TrackPackageParentBean data);

        /**
         * promise is the Callback that was given to Presenter.cancelOrder; retInfo holds the
         * server's explanation on failure and is an empty string on success.
         */
        void cancelResult(String orderId, Callback promise, boolean isSuccess, String message, String retInfo);

        /**
         * selectId is echoed back from Presenter.checkOrderProduct so the view can tell which
         * selection the result belongs to.
         */
        void checkOrderProduct(int selectId, boolean isSuccess, String msg);

        void setSubscribeResult(boolean isSuccess, String retInfo);

        void getUseCardList(List<CardListBean.CardsBean> mCardList);

        /**
         * Called instead of getUseCardList when the card request succeeds but no card list comes
         * back.
         */
        void noHaveCard();

        void dualPaymentStripe(boolean b);

        void dualPaymentAfterPay(boolean b);

        void dualPaymentPayPalPay(boolean b);

        void addPayPalInfo(boolean success, PayPalPayBean data, String retInfo);

        void addAfterPayInfo(boolean success, AfterPayBean data, String retInfo);

        void dualPaymentGooglePay(boolean b);

        /**
         * bean is null when the payment-method query failed; channel, callback and orderNo repeat
         * the arguments of loadSelfStationPayMethods.
         */
        void queryPaymentsResult(SelfPaymentsBean bean, String channel, Callback callback, String orderNo);

        void queryInstalmentsResult(List<InstalmentsBean> instalmentsBeans);

        void setCouponDialogInfo(ExclusiveCouponBean bean);

        void setCouponDialogInfoFail(String reason);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        void cancelOrder(String readUserToken, String orderId, Callback promise);

        void checkOrderProduct(int selectId, String readUserToken, String orderId);

        String readNickName();

        String readUserEmail();

        void addAfterPay(String readUserToken, String orderId, String payType, String token, String deviceData);

        void confirmAfterPay(String readUserToken, String orderId, String payType, String netToken);

        void cancelAfterPay(String readUserToken, String orderId, String payType, String deviceData);

        void setGaPurchase(String orderId);

        /**
         * The outcome arrives through View.setSubscribeResult.
         */
        void subscribeSku(String token, ProductSubscribeUtilParentBean subscribeBean);

        void confirmPayPalPay(String token, String orderId, String payId, String token2);

        void dualPaymentStripe(String token, String id, String card);

        void setUseCardList(String readUserToken);

        void dualPaymentPaypal(String readUserToken, String orderType, String orderId);

        void orderGooglePay(String readUserToken, String orderId, String token);

        /**
         * Only stores a flag; no View callback follows.
         */
        void saveExchangeShowStatus(boolean shown);

        void loadSelfStationPayMethods(String orderNo, String token, String payWay, Callback callback);

        void queryInstalments(String token, String orderNo);

        void queryCouponInfo(String orderId, int activityType);
    }
}
