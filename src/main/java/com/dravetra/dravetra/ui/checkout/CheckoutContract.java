/*
 * Declares the two sides of the checkout screen's presenter pattern as nested interfaces. View
 * extends BaseView and receives outcomes, most of them as a success flag followed by a payload and
 * an error code string. Presenter extends BasePresenter parameterized with this View, and most of
 * its request methods take a user token and a cart id as their first strings. Several operations
 * appear on both sides under the same name, such as addPayPalInfo, isShowAfterPay,
 * checkCartProduct and delCoupon.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;

import java.util.List;

public interface CheckoutContract {

    /**
     * Callbacks mostly put the outcome first: a success flag, then the payload, then an errorCode
     * string for the failure case.
     */
    interface View extends BaseView {
        //获取使用卡列表
        void getUseCardList(boolean isSuccess, List<CardListBean.CardsBean> cardListBeans, String errorCode);

        // 没有卡
        void noHaveCard();

        //免支付结算结果
        void dualPaymentFree(boolean isSuccess, int type);

        //PayPal 确认支付结果
        void dualPaymentPayPalPay(boolean isSuccess);

        //根据支付方式后续操作
        void dualPaymentPaypal(boolean isSuccess, int type);

        //根据支付方式后续操作
        void dualPaymentAfterPay(boolean isSuccess, int type);

        //根据支付方式后续操作
        void dualPaymentStripe(boolean isSuccess, int type, String errorCode);

        // 刷新物流
        void setLogisticsMode(boolean isSuccess, int id, String errorCode);

        //获取使用物流
        void getLogisticsMode(boolean isSuccess, LogisticsListBean result, String errorCode);

        //获取shopifyId
        void setShopifyIds(boolean isSuccess, List<ShopifyIdParentBean.ShopifyIdBean> result);

        //获取useInfo
        void getUseInfo(boolean isSuccess, SettleAccountsBean result, String errorCode);

        //设置通用信息
        void setCommonText(boolean isSuccess, CommonSignalTextParent bean, String errorCode);

        //根据支付方式展示
        void obtainPaymentMethod(PaymentMethodBean paymentMethodBeans);

        //设置订阅返回
        void setSubscribeResult(boolean result, String errorCode);

        void addPayPalInfo(boolean result, PayPalPayBean payBean, String errorCode);

        void addAfterPayInfo(boolean result, AfterPayBean payBean, String errorCode);

        /**
         * Receives the payment type entry together with the flag, so the decision to show that
         * option can rest on the returned data.
         */
        void isShowAfterPay(boolean success, PaymentMethodBean.PaymentTypeBean data);

        /**
         * Unlike the other callbacks, this gets the whole BaseBean wrapper and no separate flag,
         * so success has to be read from the wrapper itself.
         */
        void googlePayResult(BaseBean<PaymentResultBean> result);

        /**
         * Takes a message string where most other callbacks take an errorCode, plus an int type.
         */
        void checkCartProduct(boolean success, String message, int type);

        /**
         * Argument order is the reverse of the other callbacks, message first and flag second, so
         * implementations must not swap them.
         */
        void delCoupon(String message, boolean result);

        /**
         * Reports two separate booleans: whether the request succeeded and whether a coupon is
         * present.
         */
        void setCouponNotify(boolean successFlag, boolean haveCoupon);
    }

    /**
     * Request methods are void, so their results can only reach the attached View, not the caller
     * through a return value.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * The four read methods take no arguments, so their values come from state held by the
         * implementation; the token read here matches the token parameter of the request methods
         * below.
         */
        String readUserToken();

        String readUserCartId();

        String readUserOpenIsJpush();

        String readUserFBAppId();

        void saveBagQuantity(int bagQuantity);

        void addPayPalInfo(String token, String cartId);

        /**
         * Amount, country and currency all travel as strings, so the caller decides how
         * totalAmount is formatted.
         */
        void addAfterPay(String token, String cartId, String totalAmount, String country, String currency);

        //获取使用卡列表
        void setUseCardList(String token);

        //免支付结算
        void freeToPay(String token, String cartId);

        //确认 PayPal 支付
        void confirmPayPalPay(String token, String cartId, String country, String currency);

        void checkoutRecord(String token, String cartId);

        //Paypal请求
        void getPaypalResult(String token, String cartId, String paymentType);

        //after请求
        void confirmAfterPay(String token, String cartId, String buyerId, String currency);

        //stripe请求
        void getPaymentStripe(String token, String cartId, String paymentType);

        //刷新物流
        void setLogistics(String token, String cartId, String userId, int id);

        //获取使用物流
        void getShipMethod(String token, String cartId);

        //获取useInfo
        void getSettleAccounts(String token, String cartId);

        //根据支付方式展示
        void obtainPaymentMethod(String token, int type);

        //获取通用信息
        void getCommonText(String token, String cartId);

        void getCouponNotify(String token, String cartId);

        //获取shopifyIds
        void getShopifyIds(String token, List<String> idsList);

        /**
         * Takes only the total amount, with no token or cart id, unlike the request methods around
         * it.
         */
        void setGaPurchase(String totalAmount);

        //设置订阅
        void subscribeSku(String token, ProductSubscribeUtilParentBean parentBean);

        /**
         * Takes no arguments, so the coupon id it clears has to be held by the implementation.
         */
        void cleanCouponId();

        /**
         * Has the same parameter list as cancelAfterPay below: token, cart id, total amount and
         * country.
         */
        void isShowAfterPay(String token, String cartId, String totalAmount, String country);

        //取消 afterPay
        void cancelAfterPay(String token, String cartId, String totalAmount, String country);

        //谷歌支付
        void pushGooglePay(String token, String cartId, String purchaseToken);

        // 检测cartId对应商品是否可购买
        void checkCartProduct(String token, String cartId);

        //优惠券移除
        void delCoupon(String token, String cartId, String id);
    }

}
