/*
 * Each Presenter request method returns nothing and answers later through View callbacks, many of
 * which hand back the order number, channel or React Callback they were given so the view can
 * match the result to its call. The Presenter accessors read and write stored user, cart and guide
 * values directly.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.facebook.react.bridge.Callback;

import java.util.List;
import java.util.Map;

/**
 * Links the React-hosted order detail screen (second version, self-station payments) to its
 * presenter. Each Presenter request reports back only through the matching View callback.
 */
public interface OrderDetailReactV2Contract {

    interface View extends BaseView {

        /**
         * success is true only when the request succeeded with code "000000"; status carries the
         * response data either way, and failReason is empty on success.
         */
        void cancelResult(String orderId, Callback callback, boolean success, String status, String failReason);

        void queryCouponInfoAgain(String orderId, int type);

        /**
         * bean is null when the submit failed.
         */
        void paySubmitResult(PaySubmitBean bean, SelfPaymentsBean.PaymentsBean paymentsBean, String channel);

        /**
         * bean is null and code empty when the confirm request ended in an error.
         */
        void queryPayResult(QueryPayBean bean, String code);

        /**
         * queryCount is the number of status queries sent so far.
         */
        void queryResult(QueryPayBean bean, String code, int queryCount);

        /**
         * True only when the request succeeded with non-empty data.
         */
        void isShowService(boolean isShow);

        /**
         * bean is null when the payments query wasn't successful; channel is the pay way given to
         * loadSelfStationPayMethods.
         */
        void queryPaymentsResult(SelfPaymentsBean bean, String channel, Callback callback, String orderNo);

        /**
         * The same payments answer as queryPaymentsResult, but for payOrder, with its pay type as
         * channel.
         */
        void checkPaymentsResult(SelfPaymentsBean bean, String channel, Callback callback, String orderNo);

        /**
         * result is true only when at least one package came back; the list is null otherwise,
         * while code and message are passed either way.
         */
        void setOrderTrack(boolean result, String orderId, String resultCode, String resultMessage, List<TrackPackageResponse> trackPackageResponses);

        void setCouponDialogInfo(ExclusiveCouponBean bean);

        void setCouponDialogInfoFail(String reason);

        void queryInstalmentsResult(List<InstalmentsBean> instalmentsBeans);

        /**
         * sessionToken is null when result is false; checkoutUrl is the one given to
         * submitRedirectPayment.
         */
        void initPaymentResult(boolean result, String sessionToken, String checkoutUrl);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The accessors down to setCartId read or write stored values through the data manager and
         * send no request.
         */
        String getAccessToken();

        String getUserId();

        String getCartId();

        String getCountryCode();

        boolean isGooglePayEnabled();

        boolean isNewGuideShown();

        void saveExchangeShowStatus(boolean shown);

        void setCartCount(Integer count);

        void setCartId(String cartId);

        void isShowService(String token, String spuId);

        void cancelOrder(String token, String orderId, Callback callback);

        void queryCouponInfo(String orderId, int activityType);

        /**
         * Answers through checkPaymentsResult; payType isn't sent, only handed back.
         */
        void payOrder(String orderNo, String token, String payType, Callback callback);

        void loadSelfStationPayMethods(String orderNo, String token, String payWay, Callback callback);

        /**
         * paymentsBean is not sent with the card fields; it is only handed back to paySubmitResult
         * with the channel.
         */
        void submitPayment(String orderNo, String paymentChannel, String payType, String token, String tradeToken,
                           SelfPaymentsBean.PaymentsBean paymentsBean, String expiryYear, String expiryMonth,
                           String last4, String brand, String forterTokenId, String returnUrl, String sessionToken,
                           String terminalId);

        void submitRedirectPayment(String token, String userId, String orderNo, String paymentChannel, String payType,
                                   String checkoutUrl);

        void confirmPayment(String outTradeNo, String token, String tradeNo, String paymentToken, String transactionId,
                            Map params);

        /**
         * Each call counts toward the queryCount handed to queryResult.
         */
        void queryPaymentStatus(String outTradeNo, String token, String tradeNo);

        void queryInstalments(String token, String orderNo);

        void queryOrderTrack(String token, String orderId);
    }
}
