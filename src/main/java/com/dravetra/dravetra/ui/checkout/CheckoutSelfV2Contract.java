/*
 * Declares the contract between the checkout screen and its presenter. View lists the callbacks
 * through which request results reach the screen, and Presenter only binds BasePresenter to that
 * View type. Most callbacks pass the result beans the screen needs. Two of them also carry a flag
 * saying whether the data came from cache, and several carry order numbers or currencies next to
 * the response.
 */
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

public interface CheckoutSelfV2Contract {
    /**
     * Failure callbacks come in two shapes: a code-and-description pair, as in
     * getCheckoutInfoFailed and recDeliveryFailed, or the whole response bean, as in
     * getCheckoutInfoFailedPop and confirmOrderResultFailed.
     */
    interface View extends BaseView {


        /***
         * 获取结算信息失败并弹窗
         */
        void getCheckoutInfoFailedPop(CartInfoBean cartInfo);

        /***
         * 获取结算信息成功
         */
        void getCheckoutInfoSuccess(CartInfoBean cartInfo, boolean isCache);

        /***
         * 获取结算信息失败
         */
        void getCheckoutInfoFailed(String code, String desc);

        /***
         * 购物车加做定制
         */
        void attendCustomizeResult(boolean isAttend);

        /**
         * Reports a failure with the same code-and-description pair as getCheckoutInfoFailed.
         */
        void recDeliveryFailed(String code, String desc);

        /**
         * Receives the whole WithBuyRespBean rather than a list taken out of it.
         */
        void getWithBuyList(WithBuyRespBean withBuyRespBean);

        /**
         * 支付下单结果
         */
        void paySubmitResult(PaySubmitBean paySubmitBean, String order, String merchantOrderNo, String currency, CartInfoBean.PayListBean payBean);

        /**
         * 查询支付结果
         */
        void queryPayResult(QueryPayBean response, String order);

        //查询礼品卡余额
        void setGiftCardBalance(GiftCardBalanceBean data);

        /**
         * Passes only a success flag; the balance itself arrives separately through
         * setGiftCardBalance.
         */
        void setUseGiftCardResult(boolean success);

        void getCalPointsTipsResult(CartCalPointsTipsBean cartCalPointsTipsBean);
        //查询用户是否订阅过邮件
        void queryUserNewsLetterResult(UserNewsLetterBean result, TopPopInfoBean.PopupBean entity);

        /**
         * 支付结果查询
         */
        void queryResult(QueryPayBean response, String orderNumber, int limitedTimeDiscount);

        /**
         * 使用优惠券结果
         */
        void useCouponResult(boolean isUsed);

        /**
         * 优惠券列表结果
         */
        void queryCouponListResult(CouponListBean couponListBean, boolean isFromCache);

        /**
         * 设置时间戳
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean popupBean, Integer type, Long timeStamp);

        /**
         * 弹出加购结果
         */
        void addCart2SkuSuccess(String popup, String header,String img,String price);

        /**
         * 弹出修改结果
         */
        void modifyCart2SkuSuccess(String popup, String header,String img,String price);

        /**
         * 自动弹窗
         */
        void queryPopupWindow(String title, String content, Integer countDown, AutoPopupWindowQueryBean queryBean);

        /**
         * 初始化支付结果
         */
        void initPaymentResult(boolean isSupportedActivity, String minimum_version, String minimum_full_version);

        /**
         * 分期明细
         */
        void queryCart2InstalmentsResult(List<InstalmentsBean> instalments);

        /**
         * 提交订单结果
         */
        void confirmOrderResult(ConfirmOrderResponse response, String toOrderId, String currency, String totalAmount, String currencySymbol, String channelSource, String commonCode, String payType, EnvironmentInfoBean environmentInfo);

        /**
         * 提交订单失败
         */
        void confirmOrderResultFailed(ConfirmOrderResponse response);
    }

    /**
     * Adds no methods of its own; all of them come from BasePresenter typed to this View.
     */
    interface Presenter extends BasePresenter<CheckoutSelfV2Contract.View> {
    }
}
