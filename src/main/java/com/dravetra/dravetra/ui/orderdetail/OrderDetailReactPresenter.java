/*
 * Drives the order detail screen. It reads stored user values through mDataManager and sends
 * order, tracking, payment, subscription, analytics and coupon requests. Each request goes to
 * addExecute with a ResponseListener built on mView, and that listener's onResponse turns the
 * reply into a single mView call, mostly a success flag plus data or the server's retInfo.
 * mDataManager is assigned by injection after the package-private constructor runs. React
 * Callbacks pass through to the View untouched.
 */
package com.dravetra.dravetra.ui.orderdetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.facebook.react.bridge.Callback;

import javax.inject.Inject;

public class OrderDetailReactPresenter extends BaseAbsPresenter<OrderDetailReactContract.View> implements OrderDetailReactContract.Presenter {


    /**
     * Package-private; the factory in this package builds the presenter and then injects
     * mDataManager.
     */
    @Inject
    OrderDetailReactPresenter() {
    }

    /**
     * These reader methods only pass through to mDataManager; they start no request and make no
     * View call.
     */
    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void cancelOrder(String token, final String orderId, final Callback promise) {
        addExecute(mDataManager.cancelOrder(token, orderId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> baseBean) {
                // Success needs both isSuccess and a retCode of "000000". Both branches forward
                // the data string, but only the failure path carries retInfo; success gets an
                // empty string.
                if (baseBean.isSuccess() && baseBean.getRetCode().equals("000000"))
                    mView.cancelResult(orderId, promise, true, baseBean.getData(), "");
                else
                    mView.cancelResult(orderId, promise, false, baseBean.getData(), baseBean.getRetInfo());

            }
        });

    }

    /**
     * Not part of the contract interface, so a caller needs the concrete presenter type to reach
     * it.
     */
    public void getTract(String token, final String id_order) {
        addExecute(mDataManager.getOrderTrack(token, id_order), new ResponseListener<BaseBean_New<TrackPackageParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TrackPackageParentBean> bean) {
                // Tracking counts as found only when the reply succeeded and holds a non-empty
                // list. Example: isSuccess true with a list of size 0 leads to
                // setOrderTrack(false, id_order, retInfo, null).
                if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                    mView.setOrderTrack(true, id_order, "", bean.getData());
                } else {
                    mView.setOrderTrack(false, id_order, bean.getRetInfo(), null);
                }

            }
        });
    }

    @Override
    public void checkOrderProduct(final int selectId, String token, String orderId) {
        // selectId is not sent to the server; it is kept only to label the reply.
        addExecute(mDataManager.checkOrderProduct(token, orderId), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                // Unlike the BaseBean_New handlers, this one reports getMessage on failure.
                if (response.isSuccess()) {
                    mView.checkOrderProduct(selectId, true, "");
                } else {
                    mView.checkOrderProduct(selectId, false, response.getMessage());
                }
            }
        });
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    @Override
    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }

    /**
     * Like getTract, this is outside the contract interface.
     */
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void addAfterPay(String sessionId, String orderId, String orderType, String token, String deviceData) {
        addExecute(mDataManager.addAfterPay(sessionId, orderId, orderType, token, deviceData), new ResponseListener<BaseBean_New<AfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AfterPayBean> bean) {
                // The reply's data is forwarded in both branches, so on failure the view gets
                // whatever data the reply holds together with retInfo.
                if (bean.isSuccess())
                    mView.addAfterPayInfo(true, bean.getData(), "");
                else
                    mView.addAfterPayInfo(false, bean.getData(), bean.getRetInfo());
            }
        });
    }

    @Override
    public void confirmAfterPay(String sessionId, String orderId, String orderType, String token) {
        addExecute(mDataManager.confirmAfterPay(sessionId, orderId, orderType, token), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> bean) {
                // Only isSuccess decides the outcome; the reply's data and retInfo are not passed
                // on.
                if (bean.isSuccess()) {
                    mView.dualPaymentAfterPay(true);
                } else {
                    if (bean.getData() == null) {
                        mView.dualPaymentAfterPay(false);
                    } else {
                        mView.dualPaymentAfterPay(false);
                    }
                }
            }
        });
    }

    @Override
    public void cancelAfterPay(String sessionId, String orderId, String orderType, String token) {
        addExecute(mDataManager.cancelAfterPay(sessionId, orderId, orderType, token), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> bean) {
                // Every path, success included, ends in dualPaymentAfterPay(false); the reply's
                // data and retInfo are not used.
                if (bean.isSuccess()) {
                    mView.dualPaymentAfterPay(false);
                } else {
                    if (bean.getData() == null) {
                        mView.dualPaymentAfterPay(false);
                    } else {
                        mView.dualPaymentAfterPay(false);
                    }
                }
            }
        });
    }

    @Override
    public void subscribeSku(String token, ProductSubscribeUtilParentBean subscribeBean) {
        addExecute(mDataManager.subscribeSku(token, subscribeBean), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // retInfo is passed on for both outcomes, so the view gets the server's text on
                // success as well.
                if (response.isSuccess()) {
                    mView.setSubscribeResult(true, response.getRetInfo());
                } else {
                    mView.setSubscribeResult(false, response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void confirmPayPalPay(String session, String order, String orderId, String token) {
        addExecute(mDataManager.confirmPayPalPay(session, orderId, order, token), new ResponseListener<BaseBean_New<PayPalPaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PayPalPaymentResultBean> bean) {
                // PayPal counts as paid only when the reply succeeded and its data's status flag
                // is true; a successful reply with null data or a false status reports false.
                if (bean.isSuccess() && bean.getData() != null
                        && bean.getData().isStatus()) {
                    mView.dualPaymentPayPalPay(true);
                } else {
                    if (bean.getData() == null) {
                        mView.dualPaymentPayPalPay(false);
                    } else {
                        mView.dualPaymentPayPalPay(false);
                    }
                }
            }
        });
    }



    @Override
    public void dualPaymentStripe(String token, String id, String card) {
        // The Stripe result is only isSuccess; no message reaches the view.
        addExecute(mDataManager.dualPaymentStripe(token, id, card), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mView.dualPaymentStripe(true);
                } else {
                    mView.dualPaymentStripe(false);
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
                    // A null data or card list means the user has no saved cards.
                    if (bean.getData() != null && bean.getData().getCards() != null) {
                        mView.getUseCardList(bean.getData().getCards());
                    } else {
                        mView.noHaveCard();
                    }
                } else {
                    // On failure no View method is called directly: the message is logged and then
                    // passed to the listener's onError wrapped in a SecurityException.
                    LogUtil.i("获取用户信用卡失败:" + bean.getMessage());
                    onError(new SecurityException(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void dualPaymentPaypal(String token, String id, String orderType) {
        addExecute(mDataManager.addPayPalPay(token, "", id), new ResponseListener<BaseBean_New<PayPalPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PayPalPayBean> bean) {
                // Success also needs non-null links in the data; on failure the data is replaced
                // by null, so the view receives only retInfo.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().getLinks() != null)
                    mView.addPayPalInfo(true, bean.getData(), "");
                else
                    mView.addPayPalInfo(false, null, bean.getRetInfo());
            }
        });
    }

    @Override
    public void orderGooglePay(String token, String id, String orderId) {
        addExecute(mDataManager.orderGooglePay(token, id, orderId), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean bean) {
                // The Google Pay outcome is just the isSuccess flag.
                mView.dualPaymentGooglePay(bean.isSuccess());

            }
        });
    }

    @Override
    public void setGaPurchase(String gaData) {
        // onResponse is empty, so a reply leads to no View call; gaData is sent unchanged.
        addExecute(mDataManager.gaPurchase(gaData), new ResponseListener<Object>(mView) {
            @Override
            protected void onResponse(Object res) {

            }
        });
    }

    /**
     * Remembers that the exchange guide was shown (as OrderDetailReactV2Presenter).
     */
    public void saveExchangeShowStatus(boolean shown) {
        // Writes straight through mDataManager, with no request and no View callback.
        mDataManager.saveOrderDetailExchangeShow(shown);
    }

    public void loadSelfStationPayMethods(final String orderNo, String token, final String payWay, final Callback callback) {
        addExecute(mDataManager.queryOrderPayments(orderNo, token), new ResponseListener<BaseBean_New<SelfPaymentsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SelfPaymentsBean> bean) {
                // A failed query gives the view null instead of data, still together with payWay,
                // callback and orderNo as received, so the view holds the callback either way.
                mView.queryPaymentsResult(bean.isSuccess() ? bean.getData() : null, payWay, callback, orderNo);
            }
        });
    }

    public void queryInstalments(String token, String orderNo) {
        addExecute(mDataManager.queryOrderInstalments(token, orderNo), new ResponseListener<BaseBean_New<QueryInstalmentsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryInstalmentsBean> bean) {
                // The view gets the instalment list only when the reply succeeded and carries
                // data, and null otherwise; an empty list is passed on as it is.
                mView.queryInstalmentsResult(bean.isSuccess() && bean.getData() != null ? bean.getData().getInstalments() : null);
            }
        });
    }

    @Override
    public void queryCouponInfo(String orderId, int activityType) {
        // activityType goes unchanged to joinOrderActivity; success forwards the data, and failure
        // forwards only retInfo.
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
}
