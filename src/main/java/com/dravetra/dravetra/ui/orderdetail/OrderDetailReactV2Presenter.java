/*
 * Turns each request into a DataManager call run by addExecute, whose ResponseListener, built with
 * mView, translates the answer into a View call. Failed or empty answers are passed on as null or
 * false rather than raised; submitPayment, confirmPayment and queryPaymentStatus also report
 * transport errors to the view after the base listener's own onError. The only state is
 * queryCount, which grows with each status query. The plain accessors read or write stored user
 * and cart values through mDataManager and send no request.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.InitPaymentBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of OrderDetailReactV2Activity. Every request runs through addExecute with a
 * ResponseListener tied to mView; results reach the screen only through View callbacks.
 */
public class OrderDetailReactV2Presenter extends BaseAbsPresenter<OrderDetailReactV2Contract.View> implements OrderDetailReactV2Contract.Presenter {

    /**
     * Number of payment status queries sent, handed to the view so it can stop polling.
     */
    private int queryCount = 0;

    /**
     * mDataManager is filled by the injector only after this constructor returns, so nothing here
     * may use it.
     */
    @Inject
    OrderDetailReactV2Presenter() {
    }

    @Override
    public String getAccessToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String getUserId() {
        return mDataManager.getUserId();
    }

    @Override
    public String getCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public String getCountryCode() {
        return mDataManager.getCountryCode();
    }

    @Override
    public boolean isGooglePayEnabled() {
        return mDataManager.isGooglePayEnabled();
    }

    @Override
    public boolean isNewGuideShown() {
        // Reads the same flag that saveExchangeShowStatus writes.
        return mDataManager.readOrderDetailExchangeShow();
    }

    @Override
    public void saveExchangeShowStatus(boolean shown) {
        mDataManager.saveOrderDetailExchangeShow(shown);
    }

    @Override
    public void setCartCount(Integer count) {
        // The cart count is stored as the bag quantity.
        mDataManager.saveBagQuantity(count);
    }

    @Override
    public void setCartId(String cartId) {
        mDataManager.saveUserCartId(cartId);
    }

    @Override
    public void isShowService(String token, String spuId) {
        addExecute(mDataManager.isShowService(token, spuId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                // A success with empty data still hides the service: data "" gives false.
                mView.isShowService(bean.isSuccess() && !TextUtils.isEmpty(bean.getData()));
            }
        });
    }

    @Override
    public void cancelOrder(String token, final String orderId, final Callback callback) {
        addExecute(mDataManager.cancelOrder(token, orderId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                // Both the success flag and code "000000" are needed; a success with any other
                // code reports failure with retInfo as the reason.
                if (bean.isSuccess() && "000000".equals(bean.getRetCode())) {
                    mView.cancelResult(orderId, callback, true, bean.getData(), "");
                } else {
                    mView.cancelResult(orderId, callback, false, bean.getData(), bean.getRetInfo());
                }
            }
        });
    }

    @Override
    public void queryCouponInfo(String orderId, int activityType) {
        // The answer either fills the coupon dialog or reports retInfo as the failure reason.
        addExecute(mDataManager.joinOrderActivity(orderId, activityType), new ResponseListener<BaseBean_New<ExclusiveCouponBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ExclusiveCouponBean> bean) {
                if (bean.isSuccess()) {
                    mView.setCouponDialogInfo(bean.getData());
                } else {
                    mView.setCouponDialogInfoFail(bean.getRetInfo());
                }
            }
        });
    }

    @Override
    public void payOrder(final String orderNo, String token, final String payType, final Callback callback) {
        // Same request as loadSelfStationPayMethods; only the view callback differs.
        addExecute(mDataManager.queryOrderPayments(orderNo, token), new ResponseListener<BaseBean_New<SelfPaymentsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SelfPaymentsBean> bean) {
                // A failed answer reaches the view as a null bean, with payType and callback
                // handed back unchanged.
                mView.checkPaymentsResult(bean.isSuccess() ? bean.getData() : null, payType, callback, orderNo);
            }
        });
    }

    @Override
    public void loadSelfStationPayMethods(final String orderNo, String token, final String payWay, final Callback callback) {
        addExecute(mDataManager.queryOrderPayments(orderNo, token), new ResponseListener<BaseBean_New<SelfPaymentsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SelfPaymentsBean> bean) {
                mView.queryPaymentsResult(bean.isSuccess() ? bean.getData() : null, payWay, callback, orderNo);
            }
        });
    }

    @Override
    public void submitPayment(String orderNo, final String paymentChannel, String payType, String token, String tradeToken,
                              final SelfPaymentsBean.PaymentsBean paymentsBean, String expiryYear, String expiryMonth,
                              String last4, String brand, String forterTokenId, String returnUrl, String sessionToken,
                              String terminalId) {
        // paymentsBean is not part of the request; it is only handed back to the view.
        addExecute(mDataManager.submitOrderPay(orderNo, paymentChannel, payType, token, tradeToken, expiryYear, expiryMonth,
                last4, brand, forterTokenId, returnUrl, sessionToken, terminalId), new ResponseListener<BaseBean_New<PaySubmitBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaySubmitBean> bean) {
                mView.paySubmitResult(bean.isSuccess() ? bean.getData() : null, paymentsBean, paymentChannel);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first; then the view gets a null bean, the same answer as
                // an unsuccessful submit, so an error and a failed submit look alike to it.
                super.onError(e);
                mView.paySubmitResult(null, paymentsBean, paymentChannel);
            }
        });
    }

    @Override
    public void submitRedirectPayment(String token, String userId, String orderNo, String paymentChannel, String payType,
                                      final String checkoutUrl) {
        // checkoutUrl isn't sent; it is handed back to the view with the result.
        addExecute(mDataManager.initOrderPayment(token, userId, orderNo, paymentChannel, payType), new ResponseListener<BaseBean_New<InitPaymentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<InitPaymentBean> bean) {
                // A success without data counts as failure, giving result false and a null session
                // token.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.initPaymentResult(true, bean.getData().getSessionToken(), checkoutUrl);
                } else {
                    mView.initPaymentResult(false, null, checkoutUrl);
                }
            }
        });
    }

    @Override
    public void confirmPayment(String outTradeNo, String token, String tradeNo, String paymentToken, String transactionId,
                               Map params) {
        addExecute(mDataManager.confirmOrderPay(outTradeNo, token, tradeNo, paymentToken, transactionId, params), new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryPayBean> bean) {
                // Data and code pass through without a success check, so the view decides by the
                // code.
                mView.queryPayResult(bean.getData(), bean.getRetCode());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error reaches the view as a null bean with an empty code.
                mView.queryPayResult(null, "");
            }
        });
    }

    @Override
    public void queryPaymentStatus(String outTradeNo, String token, String tradeNo) {
        // Counted before the request is sent, so the first call reports 1. The listener reads the
        // field when the answer arrives: if calls 1 and 2 are both in flight, both answers report
        // 2.
        queryCount++;
        addExecute(mDataManager.queryOrderPay(outTradeNo, token, tradeNo), new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryPayBean> bean) {
                mView.queryResult(bean.getData(), bean.getRetCode(), queryCount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors report the same count, with a null bean and an empty code.
                mView.queryResult(null, "", queryCount);
            }
        });
    }

    @Override
    public void queryInstalments(String token, String orderNo) {
        addExecute(mDataManager.queryOrderInstalments(token, orderNo), new ResponseListener<BaseBean_New<QueryInstalmentsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryInstalmentsBean> bean) {
                // Null instalments when the answer failed or carried no data.
                mView.queryInstalmentsResult(bean.isSuccess() && bean.getData() != null ? bean.getData().getInstalments() : null);
            }
        });
    }

    @Override
    public void queryOrderTrack(String token, final String orderId) {
        addExecute(mDataManager.searchTrackInfo(token, orderId), new ResponseListener<BaseBean_New<List<TrackPackageResponse>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<TrackPackageResponse>> bean) {
                // Tracking counts as found only when the list has at least one entry.
                boolean found = bean.isSuccess() && bean.getData() != null && !bean.getData().isEmpty();
                // Code and message are passed through whether or not tracking was found.
                mView.setOrderTrack(found, orderId, bean.getRetCode(), bean.getRetInfo(), found ? bean.getData() : null);
            }
        });
    }
}
