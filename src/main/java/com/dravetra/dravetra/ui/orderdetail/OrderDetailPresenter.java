/*
 * Carries out the order detail screen's server calls through the data manager and turns each reply
 * into one view callback. Every request method passes a data manager call and an anonymous
 * ResponseListener to addExecute. The listener's onResponse checks the reply's success flag, and
 * often its data, then picks the success or failure form of the callback. Most failures reach the
 * view as a flag plus the server's text, while order detail and card list failures go to the
 * listener's onError. The view and data manager fields come from the base class, and the factory
 * sets the data manager after construction.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailPresenter extends BaseAbsPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Package-private; the factory's newInstance calls it and then injects the data manager.
     */
    @Inject
    OrderDetailPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getOrderDetail(String userId, String token) {
        addExecute(mDataManager.getOrderDetail(userId, token), new ResponseListener<BaseBean<OrderDetailBean>>(mView) {

            @Override
            protected void onResponse(BaseBean<OrderDetailBean> bean) {

                // Only a successful reply reaches setOrderDetail. Otherwise the server message is
                // wrapped in a ServerException and handed to onError, so the view gets no
                // setOrderDetail call at all.
                if (bean.isSuccess()) {

                    mView.setOrderDetail(bean.getData());

                } else {
                    onError(new ServerException(bean.getMessage()));
                }

            }

        });
    }


    /**
     * orderDetailBean is not used in the request; it is passed unchanged to setOrderAddress, so
     * the view receives it alongside the address.
     */
    @Override
    public void getAddress(String orderId, String token, OrderDetailBean orderDetailBean) {
        addExecute(mDataManager.orderDetailShippingAddress(orderId, token), new ResponseListener<BaseBean_New<OrderDetailBean.AddressBeanNew>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<OrderDetailBean.AddressBeanNew> bean) {
                // A success flag with null data counts as failure, and in that branch the data
                // passed on may be null, so setOrderAddress must cope with a null address when
                // isSuccess is false.
                if (bean.isSuccess() && bean.getData() != null){
                    mView.setOrderAddress(true, "", bean.getData(), orderDetailBean);
                }else {
                    mView.setOrderAddress(false, bean.getRetInfo(), bean.getData(), orderDetailBean);
                }
            }
        });
    }

    @Override
    public void setUseCardList(String token) {
        addExecute(mDataManager.getCardList(token), new ResponseListener<BaseBean<CardListBean>>(mView) {

            @Override
            protected void onResponse(BaseBean<CardListBean> bean) {
                if (bean.isSuccess()) {
                    // A successful reply with no data or a null card list goes to noHaveCard
                    // instead of getUseCardList; an empty but non-null list still goes to
                    // getUseCardList.
                    if (bean.getData() != null && bean.getData().getCards() != null) {

                        mView.getUseCardList(bean.getData().getCards());

                    }else {
                        mView.noHaveCard();
                    }

                }else {
                    // The failure is logged with the server message and then routed to onError, so
                    // the view receives neither card callback.
                    LogUtil.i("获取用户信用卡失败:" + bean.getMessage());
                    onError(new SecurityException(bean.getMessage()));
                }
            }

        });
    }

    @Override
    public void dualPaymentStripe(String orderId, String token, String stripeToken) {
        addExecute(mDataManager.dualPaymentStripe(orderId, token, stripeToken), new ResponseListener<BaseBean>(mView) {

            @Override
            protected void onResponse(BaseBean bean) {
                // Only the success flag reaches the view; the server message is not passed on.
                if (bean.isSuccess()) {

                    mView.dualPaymentStripe(true);

                }else {
                    mView.dualPaymentStripe(false);
                }
            }

        });
    }

    @Override
    public void dualPaymentPaypal(String orderId, String token, String payId) {
        addExecute(mDataManager.addPayPalPay(orderId, "", token), new ResponseListener<BaseBean_New<PayPalPayBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<PayPalPayBean> response) {
                // Success needs non-null data with a non-null link list; otherwise the view gets
                // null data and the server's retInfo.
                if (response.isSuccess() && response.getData() != null && response.getData().getLinks() != null){
                    mView.addPayPalInfo(true, response.getData(), "");
                }else {
                    mView.addPayPalInfo(false, null, response.getRetInfo());
                }
            }

        });
    }

    @Override
    public void checkOrderProduct(String token, String orderIds) {
        addExecute(mDataManager.checkOrderProduct(token, orderIds), new ResponseListener<BaseBean>(mView) {

            @Override
            protected void onResponse(BaseBean response) {
                // On failure the view gets the server message; on success it gets an empty string.
                if (response.isSuccess()){
                    mView.checkOrderProduct(true, "");
                }else {
                    mView.checkOrderProduct(false, response.getMessage());
                }
            }

        });
    }

    @Override
    public void orderGooglePay(String orderId, String token, String stripeToken) {
        addExecute(mDataManager.orderGooglePay(orderId, token, stripeToken), new ResponseListener<BaseBean>(mView) {

            @Override
            protected void onResponse(BaseBean bean) {
                // Forwards the success flag alone, with no message, so success and failure reach
                // the same callback.
                mView.dualPaymentGooglePay(bean.isSuccess());
            }

        });
    }

    @Override
    public void cancelOrder(String token, String userId) {
        addExecute(mDataManager.cancelOrder(token, userId), new ResponseListener<BaseBean_New<String>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<String> response) {
                // Needs both the success flag and a return code of "000000". For example, a reply
                // with isSuccess true but retCode "000001" takes the failure branch with retInfo
                // as the message. The reply data is forwarded as cancelResult's order id in either
                // case.
                if (response.isSuccess() && response.getRetCode().equals("000000")){
                    mView.cancelResult(true, response.getData(), "");
                }else {
                    mView.cancelResult(false, response.getData(), response.getRetInfo());
                }
            }

        });
    }

    @Override
    public void getShopifyIds(String userId, List<String> productIds) {
        addExecute(mDataManager.getShopifyIds(userId, productIds), new ResponseListener<BaseBean_New<ShopifyIdParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ShopifyIdParentBean> response) {
                // A missing or empty list counts as failure, so setShopifyIds(true, ...) only ever
                // receives a non-empty list; a successful reply with zero ids reaches the view as
                // (false, null).
                if (!response.isSuccess() || response.getData() == null || response.getData().getList() == null || response.getData().getList().isEmpty()) {
                    mView.setShopifyIds(false, null);
                    return;
                }

                mView.setShopifyIds(true, response.getData().getList());
            }
        });
    }

    /**
     * Not part of the contract, so callers need the concrete presenter type to use it.
     */
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void subscribeSku(String userId, ProductSubscribeUtilParentBean productSubscribeUtilParentBean) {
        addExecute(mDataManager.subscribeSku(userId, productSubscribeUtilParentBean), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Both outcomes forward retInfo, so the view gets the server's text on success as
                // well as on failure.
                if (response.isSuccess()){
                    mView.setSubscribeResult(true, response.getRetInfo());
                }else {
                    mView.setSubscribeResult(false, response.getRetInfo());
                }
            }

        });
    }

    @Override
    public void confirmPayPalPay(String orderId, String paypalToken, String token, String payId) {
        // The data manager receives the arguments in the order orderId, token, paypalToken, payId,
        // which differs from this method's own parameter order.
        addExecute(mDataManager.confirmPayPalPay(orderId, token, paypalToken, payId), new ResponseListener<BaseBean_New<PayPalPaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PayPalPaymentResultBean> response) {
                // The payment counts as done only when the reply succeeds and its data reports a
                // true status; missing data and a false status both reach the view as false.
                if (response.isSuccess() && response.getData() != null && response.getData().isStatus()) {
                    mView.dualPaymentPayPalPay(true);
                }else {
                    if (response.getData() == null) {
                        mView.dualPaymentPayPalPay(false);
                    } else {
                        mView.dualPaymentPayPalPay(false);
                    }

                }
            }

        });
    }

    @Override
    public void addAfterPay(String orderId, String token, String paypalToken, String payId, String redirectUrl) {
        addExecute(mDataManager.addAfterPay(orderId, token, paypalToken, payId, redirectUrl), new ResponseListener<BaseBean_New<AfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AfterPayBean> response) {
                // On failure, the reply data, which may be null, is still passed along with
                // retInfo.
                if (response.isSuccess()){
                    mView.addAfterPayInfo(true, response.getData(), "");
                }else {
                    mView.addAfterPayInfo(false, response.getData(), response.getRetInfo());
                }
            }

        });
    }

    @Override
    public void confirmAfterPay(String orderId, String token, String paypalToken, String payId) {
        addExecute(mDataManager.confirmAfterPay(orderId, token, paypalToken, payId), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> response) {
                if (response.isSuccess()) {
                    // -1 is sent as the order id when the reply carries no data; for example, a
                    // successful reply without data yields dualPaymentAfterPay(true, -1).
                    mView.dualPaymentAfterPay(true, response.getData() == null ? -1 : response.getData().getId_order());
                }else {
                    if (response.getData() == null) {
                        mView.dualPaymentAfterPay(false, -1);
                    } else {
                        mView.dualPaymentAfterPay(false, response.getData().getId_order());
                    }

                }
            }

        });
    }

    @Override
    public void cancelAfterPay(String orderId, String token, String paypalToken, String payId) {
        addExecute(mDataManager.cancelAfterPay(orderId, token, paypalToken, payId), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> response) {
                // Even a successful cancel reaches the view as a false AfterPay result, so the
                // flag alone does not tell a cancel from a failed confirm. The order id, or -1, is
                // chosen as in confirmAfterPay.
                if (response.isSuccess()) {
                    mView.dualPaymentAfterPay(false, response.getData() == null ? -1 : response.getData().getId_order());
                }else {
                    if (response.getData() == null) {
                        mView.dualPaymentAfterPay(false, -1);
                    } else {
                        mView.dualPaymentAfterPay(false, response.getData().getId_order());
                    }
                }
            }

        });
    }

    /**
     * Answers the view's setOrderTrack callback; like readUserCartId, it sits outside the
     * contract's Presenter interface.
     */
    public void getTract(String starPayOrderId, String token) {
        addExecute(mDataManager.getOrderTrack(starPayOrderId, token), new ResponseListener<BaseBean_New<TrackPackageParentBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<TrackPackageParentBean> response) {
                // A reply with missing data or a missing or empty package list is reported as
                // failure, with the server's retInfo and null data.
                if (!response.isSuccess() || response.getData() == null || response.getData().getList() == null || response.getData().getList().isEmpty()) {
                    mView.setOrderTrack(false, response.getRetInfo(), null);
                }else {
                    mView.setOrderTrack(true, "", response.getData());
                }
            }

        });
    }
}
