/*
 * Drives the checkout screen by handing each DataManager request to addExecute along with a
 * ResponseListener bound to the view. The listener turns the server envelope into a success flag
 * plus data for one CheckoutContract.View callback; BaseBean carries its text in getMessage and
 * BaseBean_New in getRetInfo. Stored session values such as the token and cart id are read
 * straight through the data manager, and the view passes them back into the request methods. The
 * Stripe, PayPal-result, free and order-creating PayPal and AfterPay calls clear the saved cart
 * id, coupon id and bag quantity when the server answers, in some cases even on failure. Google
 * Pay and the payment-method lookup retry on errors, the first counting in the shared maxTry field
 * and the second in a counter passed as an argument.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.data.CouponNotifyBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.List;

import javax.inject.Inject;

public class CheckoutPresenter extends BaseAbsPresenter<CheckoutContract.View> implements CheckoutContract.Presenter {
    /**
     * Counts Google Pay attempts on this presenter instance; within this class only pushGooglePay
     * changes it, and obtainPaymentMethod's parameter of the same name shadows it rather than
     * using it.
     */
    public int maxTry = 0;

    /**
     * Left empty because every request method relies on mDataManager, which the factory or members
     * injector sets on the instance after this constructor returns.
     */
    @Inject
    CheckoutPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public String readUserOpenIsJpush() {
        return mDataManager.readUserOpenIsJpush();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void saveBagQuantity(int num) {
        mDataManager.saveBagQuantity(num);
    }

    @Override
    public void getPaymentStripe(String accessToken, String idCart, String paymentToken) {
        // Both branches clear the cart id, coupon id and bag quantity, so the local cart is
        // dropped whatever the charge result; on failure the order id falls back to -1 when the
        // response has no data, while the success branch reads the data without a null check.
        addExecute(mDataManager.getPaymentStripe(accessToken, idCart, paymentToken), new ResponseListener<BaseBean<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PaymentResultBean> response) {
                if (response.isSuccess()) {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentStripe(true, response.getData().getId_order(), response.getMessage());
                } else {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentStripe(false, response.getData() == null ? -1 : response.getData().getId_order(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void setUseCardList(String accessToken) {
        addExecute(mDataManager.getCardList(accessToken), new ResponseListener<BaseBean<CardListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CardListBean> response) {
                if (response.isSuccess()) {
                    // A successful answer with no data or no card list goes to noHaveCard instead
                    // of getUseCardList, so getUseCardList with true always receives a non-null
                    // list.
                    if (response.getData() == null || response.getData().getCards() == null) {
                        mView.noHaveCard();
                    } else {
                        mView.getUseCardList(true, response.getData().getCards(), response.getMessage());
                    }

                } else {
                    // On failure the card list may still be handed over when the response carries
                    // one, otherwise null.
                    mView.getUseCardList(false, response.getData() == null ? null : response.getData().getCards(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void getSettleAccounts(String access_token, String id_cart) {
        // The default address is bound first and the settlement is fetched only inside that
        // listener, so the totals are requested after the bind has answered; the bind response is
        // not inspected, so the settle request follows whatever it returned.
        addExecute(mDataManager.bindDefaultAddress(access_token, id_cart), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                addExecute(mDataManager.getSettleAccounts(access_token, id_cart), new ResponseListener<BaseBean<SettleAccountsBean>>(mView) {

                    @Override
                    protected void onResponse(BaseBean<SettleAccountsBean> response) {
                        if (response.isSuccess()) {
                            // Success passes an empty message; failure passes null data with the
                            // server's message.
                            mView.getUseInfo(true, response.getData(), "");
                        } else {
                            mView.getUseInfo(false, null, response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getPaypalResult(String accessToken, String idCart, String paymentId) {
        // Same clearing pattern as the Stripe call: the saved cart, coupon and bag values are
        // cleared in both branches, and a failure without data reports order id -1.
        addExecute(mDataManager.getPaypalResult(accessToken, idCart, paymentId), new ResponseListener<BaseBean<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PaymentResultBean> response) {
                if (response.isSuccess()) {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentPaypal(true, response.getData().getId_order());
                } else {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentPaypal(false, response.getData() == null ? -1 : response.getData().getId_order());
                }
            }
        });
    }

    @Override
    public void checkCartProduct(String accessToken, String idCart) {
        addExecute(mDataManager.checkCartProduct("checkCartProduct", accessToken, idCart), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                // The response code is passed in both branches, so the view can tell failure kinds
                // apart by code as well as by message.
                if (response.isSuccess()) {
                    mView.checkCartProduct(true, "", response.getCode());
                } else {
                    mView.checkCartProduct(false, response.getMessage(), response.getCode());
                }
            }
        });
    }

    @Override
    public void freeToPay(String accessToken, String idCart) {
        // Follows the same pattern as the Stripe and PayPal result calls, clearing the saved cart,
        // coupon and bag values whether or not the free checkout succeeds.
        addExecute(mDataManager.FreeToPay(accessToken, idCart), new ResponseListener<BaseBean<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PaymentResultBean> response) {
                if (response.isSuccess()) {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentFree(true, response.getData().getId_order());
                } else {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.dualPaymentFree(false, response.getData() == null ? -1 : response.getData().getId_order());
                }
            }
        });
    }

    @Override
    public void addPayPalInfo(String accessToken, String idCart) {
        addExecute(mDataManager.addPayPalPay(accessToken, idCart, ""), new ResponseListener<BaseBean_New<PayPalPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PayPalPayBean> response) {
                // Success requires data with a non-null links list; a success flag without links
                // falls to the failure branch.
                if (response.isSuccess() && response.getData() != null && response.getData().getLinks() != null) {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.addPayPalInfo(true, response.getData(), "");
                } else {
                    // On failure the saved cart values are cleared only when the data carries a
                    // positive id, and that data still reaches the view together with the retInfo
                    // text.
                    if (response.getData() != null && response.getData().getId() > 0) {
                        mDataManager.cleanUserCartId();
                        mDataManager.cleanCouponId();
                        mDataManager.cleanBagQuantity();
                    }
                    mView.addPayPalInfo(false, response.getData(), response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void pushGooglePay(String access_token, String id_cart, String tokenId) {
        // Incremented before every request, retries included. Example starting from 0: the first
        // call sets 1, an error sees 1 < 2 and retries, setting 2, and a second error sees 2 and
        // falls through to the code-550 result, so one call makes at most two requests.
        maxTry++;
        addExecute(mDataManager.googlePay(access_token, id_cart, tokenId), new ResponseListener<BaseBean<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PaymentResultBean> response) {
                // The raw response goes to the view unfiltered, so success or failure is judged by
                // the view, not here.
                mView.googlePayResult(response);
            }

            @Override
            public void onError(Throwable t) {
                // retry once, then report a failed result with code 550
                if (maxTry < 2) {
                    pushGooglePay(access_token, id_cart, tokenId);
                } else {
                    BaseBean<PaymentResultBean> bean = new BaseBean<>();
                    bean.setCode(550);
                    bean.setData(new PaymentResultBean());
                    mView.googlePayResult(bean);
                }
            }


        });
    }

    @Override
    public void addAfterPay(String accessToken, String idCart, String couponId, String addressId, String shippingId) {
        addExecute(mDataManager.addAfterPay(accessToken, idCart, couponId, addressId, shippingId), new ResponseListener<BaseBean_New<AfterPayBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<AfterPayBean> response) {
                // Unlike the PayPal order call, success needs no data check and is reported with
                // whatever data the response holds.
                if (response.isSuccess()) {
                    mDataManager.cleanUserCartId();
                    mDataManager.cleanCouponId();
                    mDataManager.cleanBagQuantity();
                    mView.addAfterPayInfo(true, response.getData(), "");
                } else {
                    // On failure the saved cart values are cleared only when the data carries a
                    // positive order id, and the view receives null data with the retInfo text.
                    if (response.getData() != null && response.getData().getOrderId() > 0) {
                        mDataManager.cleanUserCartId();
                        mDataManager.cleanCouponId();
                        mDataManager.cleanBagQuantity();
                    }
                    mView.addAfterPayInfo(false, null, response.getRetInfo());
                }
            }
        });
    }

    /**
     * The maxTry parameter shadows the field of the same name, so the retry count lives in the
     * recursive calls and not in presenter state.
     */
    @Override
    public void obtainPaymentMethod(String accessToken, int maxTry) {
        addExecute(mDataManager.obtainPaymentMethod(accessToken), new ResponseListener<BaseBean<PaymentMethodBean>>(mView) {

            @Override
            protected void onResponse(BaseBean<PaymentMethodBean> response) {
                if (response.isSuccess()) {
                    mView.obtainPaymentMethod(response.getData());
                } else {
                    // A non-success answer is turned into a ServerException and routed through
                    // onError, so server-reported failures are retried the same way as transport
                    // errors.
                    onError(new ServerException(response.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Example: a first call with 0 retries with 1, 2 and 3; the error seen at 3 goes
                // to the base listener, so up to four requests are made in all.
                if (maxTry < 3) {
                    obtainPaymentMethod(accessToken, maxTry + 1);
                } else {
                    super.onError(throwable);
                }
            }

        });
    }

    @Override
    public void delCoupon(String accessToken, String idCart, String couponId) {
        addExecute(mDataManager.delCoupon(accessToken, idCart, couponId), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                // Both branches pass the server message, so the view shows the same text source
                // whether deletion worked or not.
                if (response.isSuccess()) {
                    mView.delCoupon(response.getMessage(), true);
                } else {
                    mView.delCoupon(response.getMessage(), false);
                }
            }
        });
    }

    @Override
    public void isShowAfterPay(String accessToken, String idCart, String addressId, String shippingId) {
        addExecute(mDataManager.isShowAfterPay(accessToken, idCart, addressId, shippingId), new ResponseListener<BaseBean_New<PaymentMethodBean.PaymentTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentMethodBean.PaymentTypeBean> response) {
                // The AfterPay option is offered only when the call succeeds and returns data;
                // both other cases give the view false and null.
                if (response.isSuccess()) {
                    if (response.getData() == null) {
                        mView.isShowAfterPay(false, null);
                    } else {
                        mView.isShowAfterPay(true, response.getData());
                    }
                } else {
                    mView.isShowAfterPay(false, null);
                }
            }
        });
    }

    @Override
    public void confirmAfterPay(String accessToken, String idCart, String transactionId, String source) {
        addExecute(mDataManager.confirmAfterPay(accessToken, idCart, transactionId, source), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> response) {
                // Neither branch clears the saved cart, coupon or bag values; success reads the
                // data without a null check, and a failure without data reports order id -1.
                if (response.isSuccess()) {
                    mView.dualPaymentAfterPay(true, response.getData().getId_order());
                } else {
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
    public void cancelAfterPay(String accessToken, String idCart, String transactionId, String source) {
        addExecute(mDataManager.cancelAfterPay(accessToken, idCart, transactionId, source), new ResponseListener<BaseBean_New<PaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PaymentResultBean> response) {
                // Every branch reports false; the outcome only decides which order id goes along,
                // with -1 when a failed response has no data.
                if (response.isSuccess()) {
                    mView.dualPaymentAfterPay(false, response.getData().getId_order());
                } else {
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
    public void getCouponNotify(String accessToken, String idCart) {
        addExecute(mDataManager.getCouponNotify(accessToken, idCart), new ResponseListener<BaseBean_New<CouponNotifyBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponNotifyBean> response) {
                // Both notify flags are true only when the call succeeds and the data's
                // couponStatus is set; every other case, null data included, sets both to false.
                if (response.isSuccess() && response.getData() != null && response.getData().isCouponStatus()) {
                    mView.setCouponNotify(true, true);
                } else {
                    mView.setCouponNotify(false, false);
                }
            }
        });
    }

    @Override
    public void subscribeSku(String accessToken, ProductSubscribeUtilParentBean bean) {
        addExecute(mDataManager.subscribeSku(accessToken, bean), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // The retInfo text is passed in both branches, so the view shows the server's text
                // for success as well as failure.
                if (response.isSuccess()) {
                    mView.setSubscribeResult(true, response.getRetInfo());
                } else {
                    mView.setSubscribeResult(false, response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void confirmPayPalPay(String accessToken, String PayerID, String paymentId, String idCart) {
        // The data manager takes paymentId before PayerID, the reverse of this method's own
        // parameter order.
        addExecute(mDataManager.confirmPayPalPay(accessToken, paymentId, PayerID, idCart), new ResponseListener<BaseBean_New<PayPalPaymentResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PayPalPaymentResultBean> response) {
                // The view gets true only when the call succeeds and the data reports status;
                // every other case, null data included, reports false.
                if (response.isSuccess() && response.getData() != null && response.getData().isStatus()) {
                    mView.dualPaymentPayPalPay(true);
                } else {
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
    public void getShipMethod(String accessToken, String idCart) {
        addExecute(mDataManager.getLogisticsMode(accessToken, idCart), new ResponseListener<BaseBean<LogisticsListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<LogisticsListBean> response) {
                if (response.isSuccess()) {
                    // On failure the data is still passed along, so the view may receive a partial
                    // or null logistics list next to the message.
                    mView.getLogisticsMode(true, response.getData(), "");
                } else {
                    mView.getLogisticsMode(false, response.getData(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void setLogistics(String accessToken, String idCart, String logisticsId, int position) {
        // The position is not sent to the server; it is echoed back in both branches so the
        // callback knows which entry the request was for.
        addExecute(mDataManager.setLogisticsMode(accessToken, idCart, logisticsId), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mView.setLogisticsMode(true, position, "");
                } else {
                    mView.setLogisticsMode(false, position, response.getMessage());
                }
            }
        });
    }

    @Override
    public void getCommonText(String accessToken, String text) {
        addExecute(mDataManager.getCommonSignalText(accessToken, text), new ResponseListener<BaseBean_New<CommonSignalTextParent>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonSignalTextParent> response) {
                // Success requires data with a non-null list; otherwise the view receives null and
                // the retInfo text.
                if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
                    mView.setCommonText(true, response.getData(), "");
                } else {
                    mView.setCommonText(false, null, response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void getShopifyIds(String accessToken, List<String> ids) {
        addExecute(mDataManager.getShopifyIds(accessToken, ids), new ResponseListener<BaseBean_New<ShopifyIdParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ShopifyIdParentBean> response) {
                // Success requires a non-empty id list; a null, missing or empty list is reported
                // as failure with null.
                if (response.isSuccess() && response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                    mView.setShopifyIds(true, response.getData().getList());
                } else {
                    mView.setShopifyIds(false, null);
                }
            }
        });
    }

    @Override
    public void cleanCouponId() {
        // Clears only the stored coupon id, leaving the cart id and bag quantity as they are.
        mDataManager.cleanCouponId();
    }

    @Override
    public void checkoutRecord(String token, String idCart) {
        // Nothing is done with the response, so the view gets no callback from this request.
        addExecute(mDataManager.checkoutRecord(token, idCart), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {

            }
        });
    }

    @Override
    public void setGaPurchase(String gaData) {
        // The response is typed as Object and ignored; no view callback follows.
        addExecute(mDataManager.gaPurchase(gaData), new ResponseListener<Object>(mView) {
            @Override
            protected void onResponse(Object response) {

            }
        });
    }
}
