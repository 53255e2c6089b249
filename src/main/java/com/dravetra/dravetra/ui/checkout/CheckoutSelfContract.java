/*
 * Declares the presenter and view pair for the self-checkout screen. Presenter holds the requests
 * the screen can start: checkout info, cart items, delivery and address, gift cards, coupons,
 * instalments, payment init, submit and query, order confirmation, and popup or newsletter
 * queries. It also has plain getters for session and locale values. View holds the callbacks that
 * deliver each result or failure. The Presenter is bound to this View type through
 * BasePresenter<View>.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutSelfAddressBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;

import java.util.List;
import java.util.Map;

public interface CheckoutSelfContract {
    interface Presenter extends BasePresenter<View>{
        void getCheckoutInfo(String cartId, String versionId, String isRegion);
        /**
         * quantity is a boxed Integer, so a caller can pass null.
         */
        void updateCartItem(String itemId, String isRegion, Integer quantity);
        void checkDeliveryAddress(String cartId, String languageCode, String versionId, String addressKey);
        void submitDeliveryInfo(String cartId, String customerId, String siteCode, String addressId, String toPlaceCode, String deliveryType, String echoDay);
        /**
         * This and saveSubscribePopupTime return nothing, so implementations store the value
         * rather than report back to the View.
         */
        void saveSelectedIndex(int selectedIndex);
        void saveSubscribePopupTime(long time);
        void submitAddress(String cartId, String customerId, String siteCode, CheckoutSelfAddressBean addressBean);
        void setUseGiftCard(String cartId, String userId, String versionId, String giftCardNo, String ifComb);
        void queryCart2Instalments(String token, String fullPrice, String productUnique);
        void getCalPointsTips(String siteCode, String userNumber);
        void getWithBuyList2(String addressId, String customerId);
        void initPayment(String token, String siteCode, String cartAmount, String currency, String paymentMethod, String orderId);
        void getGiftCardBalance(String token, String cardNumber);
        /**
         * Takes the selected CartInfoBean.PayListBean and an EnvironmentInfoBean along with the
         * string fields, and paySubmitResult also receives a PayListBean as currentPay.
         */
        void paySubmit(String token, String selectedLang, String cartId, String returnUrl, String total, CartInfoBean.PayListBean payBean, String method, String orderCurrency, String billing, String creditCard, String terminal, String billingIdentity, String expectationScheme, EnvironmentInfoBean environmentInfo);
        void queryPay(String cartId, String returnUrl, String selectedLang);
        /**
         * reqStatusCodes is a raw Map, so its key and value types are not checked at compile time.
         */
        void queryPayWithParams(String token, String selectedLang, String cartId, String payId, String url, Map reqStatusCodes);
        /**
         * The onCouponRequest flag is sent alongside the cart and customer IDs, while
         * queryCouponListResult receives an isLogin flag instead.
         */
        void queryCouponList(String cartId, String customerId, boolean onCouponRequest);
        void submitDeliveryOption(String cartId, String customerId, String siteCode, String deliveryOption);
        void attendCustomize(String siteCode);
        /**
         * These getters return values at once rather than through a View callback, so the screen
         * can read them between requests.
         */
        String getLanguage();
        String getCurrencySymbol();
        String getCountryCode();
        String getCurrency();
        String getLastName();
        String getFirstName();
        String getLocale();
        String getEmail();
        String getBranchValue();
        String getToken();
        String getUserId();
        String getSiteCode();
        String getPhone();
        boolean isLogin();
        void submitAddressDelivery(String cartId, String customerId, String siteCode, String addressId, CheckoutSelfAddressBean checkoutSelfAddressBean);
        /**
         * ruleList carries typed PopupWindowRuleListBean rules, whereas the matching View callback
         * queryPopupWindow receives the popup type and parameters as strings, plus a position.
         */
        void queryPopupWindow2(String cartId, String userId, List<PopupWindowRuleListBean.RuleListBean> ruleList);
        /**
         * priority is a boxed Integer, and setServerTimestamp returns a DetailBean together with
         * an Integer position and a boxed Long timestamp, any of which may be null.
         */
        void queryServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer priority);
        void queryUserNewsLetter(String siteCode, String userNumber, TopPopInfoBean.PopupBean bean);
        /**
         * sequenceBeans is a raw List, so its element type is not checked at compile time.
         */
        void submitCartItemSelectState(String userNumber, String siteCode, String addressId, List sequenceBeans);
        /**
         * Takes the same kind of EnvironmentInfoBean as paySubmit, and confirmOrderResult receives
         * an EnvironmentInfoBean too.
         */
        void confirmOrder(String token, String selectedLang, String cartId, String paymentMethod, String billing, String creditCard, String orderCurrency, String billingId, String productUnique, EnvironmentInfoBean environmentInfo);
    }
    /**
     * Success and failure are often separate methods, such as getCheckoutInfoSuccess and
     * getCheckoutInfoFailed, so the screen must handle both.
     */
    interface View extends BaseView {

        void getCheckoutInfoSuccess(CartInfoBean cartInfoBean);
        void getCheckoutInfoFailed(String code,String desc);
        /**
         * A failure variant that delivers a whole CartInfoBean instead of a code and description.
         */
        void getCheckoutInfoFailedPop(CartInfoBean cartInfoBean);
        void useCouponResult(boolean result);
        void queryPayResult(QueryPayBean queryPayBean, String vId);
        void queryResult(QueryPayBean queryPayBean,String url, int time);
        /**
         * Payment init reports a boolean, plus the channel code and payment ID for the next step.
         */
        void initPaymentResult(boolean result, String channelCode, String paymentId);
        void confirmOrderResultFailed(ConfirmOrderResponse confirmOrderResponse);
        /**
         * A generic code-and-description failure callback whose arguments may be empty strings.
         */
        void recDeliveryFailed(String code, String desc);
        void confirmOrderResult(ConfirmOrderResponse confirmOrderResponse, String orderNo, String paymentId, String channelCode, String currency, String paymentMethod, String vId, String extraInfo, EnvironmentInfoBean environmentInfo);
        void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterBean, TopPopInfoBean.PopupBean responseBean);
        void queryCouponListResult(CouponListBean couponListBean, boolean isLogin);
        void queryCart2InstalmentsResult(List<InstalmentsBean> instalmentsBeanList);
        void setUseGiftCardResult(boolean result);
        void paySubmitResult(PaySubmitBean paySubmitBean, String orderNo, String paymentId, String vId, CartInfoBean.PayListBean currentPay);
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer position, Long serverTimeStamp);
        void queryPopupWindow(String popupType, String popupParameters, Integer position, AutoPopupWindowQueryBean autoPopupWindowQueryBean);
        void setGiftCardBalance(GiftCardBalanceBean giftCardBalanceBean);
        void getWithBuyList(WithBuyRespBean bean);
        void attendCustomizeResult(boolean result);
        void getCalPointsTipsResult(CartCalPointsTipsBean bean);
    }
}
