package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;

import java.util.List;

/**
 * Pairs the self-checkout presenter with the view callbacks it drives.
 */
public interface CheckoutSelfContract {
    /**
     * Declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter<View>{

    }
    /**
     * Most operations report outcomes through separate success and failure methods, or through a
     * boolean result.
     */
    interface View extends BaseView {

        void getCheckoutInfoSuccess(CartInfoBean cartInfoBean);
        /**
         * Failure details arrive as plain code and description strings, not as the response bean.
         */
        void getCheckoutInfoFailed(String code,String desc);
        void getCheckoutInfoFailedPop(CartInfoBean cartInfoBean);
        void useCouponResult(boolean result);
        void queryPayResult(QueryPayBean queryPayBean, String vId);
        void queryResult(QueryPayBean queryPayBean,String url, int time);
        void initPaymentResult(boolean result, String channelCode, String paymentId);
        void confirmOrderResultFailed(ConfirmOrderResponse confirmOrderResponse);
        /**
         * Same signature as the quick-add view's recDeliveryFailed.
         */
        void recDeliveryFailed(String code, String desc);
        /**
         * Many positional String parameters. Swapping two of them still compiles, so argument
         * order must be kept exactly.
         */
        void confirmOrderResult(ConfirmOrderResponse confirmOrderResponse, String orderNo, String paymentId, String channelCode, String currency, String paymentMethod, String vId, String extraInfo, EnvironmentInfoBean environmentInfo);
        void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterBean, TopPopInfoBean.PopupBean responseBean);
        void queryCouponListResult(CouponListBean couponListBean, boolean isLogin);
        void queryCart2InstalmentsResult(List<InstalmentsBean> instalmentsBeanList);
        void setUseGiftCardResult(boolean result);
        void paySubmitResult(PaySubmitBean paySubmitBean, String orderNo, String paymentId, String vId, CartInfoBean.PayListBean currentPay);
        /**
         * Boxed Integer and Long, so callers may pass null.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer position, Long serverTimeStamp);
        void queryPopupWindow(String popupType, String popupParameters, Integer position, AutoPopupWindowQueryBean autoPopupWindowQueryBean);
        void setGiftCardBalance(GiftCardBalanceBean giftCardBalanceBean);
        void getWithBuyList(WithBuyRespBean bean);
        void attendCustomizeResult(boolean result);
        void getCalPointsTipsResult(CartCalPointsTipsBean bean);
    }
}
