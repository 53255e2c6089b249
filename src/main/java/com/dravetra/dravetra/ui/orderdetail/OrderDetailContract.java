/*
 * Declares the contract between the order detail screen and its presenter. Presenter request
 * methods take ids and the user token, start work and return nothing. Each answer arrives later
 * through a matching View callback, usually as a success flag plus either data or a server
 * message. The two halves therefore form request and callback pairs: for example, getOrderDetail
 * is answered by setOrderDetail and cancelOrder by cancelResult. The callbacks go to the view the
 * presenter holds.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;

import java.util.List;

/**
 * Groups the two interfaces so that each side refers to the other as OrderDetailContract.Presenter
 * or OrderDetailContract.View.
 */
public interface OrderDetailContract {

    /**
     * Typed on this contract's View, so the presenter can call the view callbacks below directly.
     */
    interface Presenter extends BasePresenter<View>{

        /**
         * Synchronous read of the stored user token, which callers pass as the token argument of
         * the request methods.
         */
        String readUserToken();

        /**
         * Synchronous read of a stored app id; unlike the request methods, it returns at once and
         * triggers no callback.
         */
        String readUserFBAppId();

        /**
         * 获取订单详情
         *
         * @param orderId orderId
         * @param token   token
         */
        void getOrderDetail(String orderId, String token);

        /**
         * 获取收货地址
         */
        void getAddress(String token, String orderId, OrderDetailBean orderDetailBean);

        /**
         * 订单取消
         */
        void cancelOrder(String starPayOrderId, String token);

        /**
         * 获取商品的shopify id
         */
        void getShopifyIds(String id, List<String> skuList);

        /**
         * 订阅商品
         */
        void subscribeSku(String orderId, ProductSubscribeUtilParentBean productSubscribeUtilParentBean);

        /**
         * 获取常用信用卡
         */
        void setUseCardList(String token);

        /**
         * Stripe 支付
         */
        void dualPaymentStripe(String orderId, String token, String stripeToken);

        /**
         * GooglePay 支付
         */
        void orderGooglePay(String orderId, String token, String stripeToken);

        /**
         * 添加 PayPal 支付
         */
        void dualPaymentPaypal(String paypalToken, String token, String payId);

        /**
         * 校验 PayPal 支付状态
         */
        void confirmPayPalPay(String orderId, String paypalToken, String token, String payId);

        /**
         * 校验 AfterPay 支付状态
         */
        void confirmAfterPay(String orderId, String token, String paypalToken, String payId);

        /**
         * 校验 AfterPay 支付取消
         */
        void cancelAfterPay(String orderId, String token, String paypalToken, String payId);

        /**
         * 添加 AfterPay 支付
         */
        void addAfterPay(String orderId, String token, String paypalToken, String payId, String redirectUrl);

        /**
         * 判断商品是否合法
         */
        void checkOrderProduct(String token, String orderIds);
    }

    /**
     * Each callback receives the outcome of one presenter request. PayPal and AfterPay payments
     * take two steps: an add call answered by addPayPalInfo or addAfterPayInfo, then a confirm
     * call answered by dualPaymentPayPalPay or dualPaymentAfterPay. setOrderTrack has no request
     * in this Presenter interface; the concrete presenter's getTract answers it.
     */
    interface View extends BaseView{

        /**
         * 订单详情
         *
         * @param orderDetailBean orderDetailBean
         */
        void setOrderDetail(OrderDetailBean orderDetailBean);

        /**
         * 订单地址
         *
         * @param str           str
         * @param orderDetailBean orderDetailBean
         * @param addressBeanne addressBeanne
         */
        void setOrderAddress(boolean isSuccess, String str, OrderDetailBean.AddressBeanNew addressBeanne, OrderDetailBean orderDetailBean);

        /**
         * 订单取消
         *
         * @param message message
         */
        void cancelResult(boolean isSuccess, String orderId, String message);

        /**
         * shopify id
         *
         * @param shopifyIdList shopifyIdList
         */
        void setShopifyIds(boolean isSuccess, List<ShopifyIdParentBean.ShopifyIdBean> shopifyIdList);

        /**
         * 订阅结果
         *
         * @param b b
         */
        void setSubscribeResult(boolean b, String message);

        /**
         * 获取用户的信用卡列表
         *
         * @param cardList cardList
         */
        void getUseCardList(List<CardListBean.CardsBean> cardList);

        /**
         * 没有信用卡
         */
        void noHaveCard();

        /**
         * Stripe 支付结果
         */
        void dualPaymentStripe(boolean isSuccess);

        /**
         * GooglePay 支付结果
         */
        void dualPaymentGooglePay(boolean isSuccess);

        /**
         * 校验 PayPal 支付状态
         */
        void dualPaymentPayPalPay(boolean isSuccess);

        /**
         * 校验 AfterPay 支付状态
         */
        void dualPaymentAfterPay(boolean isSuccess, int id_order);

        /**
         * 添加 AfterPay 支付返回结果
         */
        void addAfterPayInfo(boolean isSuccess, AfterPayBean afterPayBean, String retInfo);

        /**
         * 判断商品是否合法返回
         */
        void checkOrderProduct(boolean isSuccess, String retInfo);

        /**
         * 设置订单物流信息
         */
        void setOrderTrack(boolean isSuccess, String retInfo, TrackPackageParentBean trackPackageParentBean);


        /**
         * 添加 PayPal 支付
         */
        void addPayPalInfo(boolean isSuccess, PayPalPayBean payPalPayBean, String retInfo);
    }
}
