/*
 * Drives the self-checkout screen. Each action method sends one data-manager request through
 * addExecute and turns the BaseBean_New envelope (its success flag, its data and any nested error
 * list) into one call on mView. The calls that change delivery, address, delivery option or item
 * selection reload the checkout through getCheckoutInfo only when the reply has no errors, and
 * they report their own failures through recDeliveryFailed. Payment runs through initPayment,
 * paySubmit and then queryPay, and queryAttempts counts the polls. Popup rules are queried in
 * parallel and zipped into one choice, and the plain getters read straight from the data manager.
 */
package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.ARMS;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutSelfAddressBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.InitPaymentBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class CheckoutSelfPresenter extends BaseAbsPresenter<CheckoutSelfContract.View>
        implements CheckoutSelfContract.Presenter {

    /**
     * Counts queryPay calls over the life of this presenter and is raised before each request
     * starts. Nothing in this class resets it, so a caller that wants a fresh count has to set it
     * back to 0.
     */
    public int queryAttempts = 0;

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    CheckoutSelfPresenter() {
    }

    /**
     * Loads the checkout cart. The success callback needs a successful envelope, non-null data,
     * and an error list that is null or empty. The other delivery and address methods call this
     * again to refresh the screen after a change.
     */
    @Override
    public void getCheckoutInfo(String cartId, String versionId, String isRegion) {
        addExecute(mDataManager.getCheckoutInfo(cartId, versionId, isRegion), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> result) {
                // The load-end mark below is recorded only inside this branch, so a failed or
                // data-less envelope ends no checkout load timing.
                if (result.isSuccess() && result.getData() != null) {
                    if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                        mView.getCheckoutInfoSuccess(result.getData());
                    } else {
                        // When errors are present and the switch config's split-error-popup value
                        // is "1", the whole cart bean, errors included, goes to
                        // getCheckoutInfoFailedPop. A missing config or any other value reports
                        // only the first error's code and message.
                        if (result.getData().getSwitchConfig() != null &&
                                !TextUtils.isEmpty(result.getData().getSwitchConfig().getSplitErrorPopup()) &&
                                TextUtils.equals(result.getData().getSwitchConfig().getSplitErrorPopup(), "1")) {
                            mView.getCheckoutInfoFailedPop(result.getData());
                        } else {
                            mView.getCheckoutInfoFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                        }
                    }
                    //数据加载完成，标记结算页加载完成
                    ARMS.endLoad(ARMS.LoadEvtName.CHECKOUT_PAGE);

                } else {
                    // Also reached when the envelope succeeds but carries null data; retCode and
                    // retInfo are then passed on from the envelope as they are.
                    mView.getCheckoutInfoFailed(result.getRetCode(), result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first. After that the view always gets a failure with an
                // empty code.
                super.onError(e);
                // A throwable without a message is mapped to a fixed label by its type. For
                // example, a ConnectException or UnknownHostException with a null message becomes
                // "Connect Exception", and any unlisted type becomes "Failed to load". A throwable
                // whose message is set passes that message through unchanged.
                if (TextUtils.isEmpty(e.getMessage())) {
                    if (e instanceof HttpException) {
                        mView.getCheckoutInfoFailed("", "Http Exception");
                    } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                        mView.getCheckoutInfoFailed("", "Connect Exception");
                    } else if (e instanceof InterruptedIOException) {
                        mView.getCheckoutInfoFailed("", "Interrupted Exception");
                    } else if (e instanceof ServerException) {
                        mView.getCheckoutInfoFailed("", "Server Exception");
                    } else {
                        mView.getCheckoutInfoFailed("", "Failed to load");
                    }
                } else {
                    mView.getCheckoutInfoFailed("", e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the new quantity and ignores the reply. Nothing here reloads the checkout or tells the
     * view, and errors get only the base listener's handling.
     */
    @Override
    public void updateCartItem(String itemId, String isRegion, Integer quantity) {
        addExecute(mDataManager.updateCartItem(itemId, isRegion, quantity), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> result) {

            }
        });
    }

    /**
     * Checks an address key for the cart. versionId is not sent with this request.
     */
    @Override
    public void checkDeliveryAddress(String cartId, String languageCode, String versionId, String addressKey) {
        addExecute(mDataManager.checkDeliveryAddress(cartId, languageCode, addressKey), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> result) {
                if (result.isSuccess()) {
                    if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                        // With no errors the checkout is reloaded, so the view gets the updated
                        // cart through getCheckoutInfo's callbacks rather than from this reply.
                        getCheckoutInfo(languageCode, cartId, versionId);
                    } else {
                        mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This onError does not call super.onError, so the base listener's error handling
                // is skipped and the view gets an empty code and message.
                mView.recDeliveryFailed("", "");
            }
        });
    }

    /**
     * siteCode is not sent to the server; it is passed only to the reload after success.
     */
    @Override
    public void submitDeliveryInfo(String cartId, String customerId, String siteCode, String addressId, String toPlaceCode, String deliveryType, String echoDay) {
        addExecute(mDataManager.submitDeliveryInfo(cartId, customerId, addressId, toPlaceCode, deliveryType, echoDay),
                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CartInfoBean> result) {
                        if (result.isSuccess()) {
                            if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                                // A failed reload reports through getCheckoutInfoFailed, not
                                // through recDeliveryFailed.
                                getCheckoutInfo(cartId, customerId, siteCode);
                            } else {
                                mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                            }
                        } else {
                            mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.recDeliveryFailed("", "");
                    }
                });
    }

    /**
     * Persists the index through the data manager. confirmOrder resets it to 0 once an order is
     * confirmed.
     */
    @Override
    public void saveSelectedIndex(int selectedIndex){
        mDataManager.saveSelectedIndex(selectedIndex);
    }


    /**
     * Only forwards the time to the data manager; no request is sent.
     */
    @Override
    public void saveSubscribePopupTime(long time) {
        mDataManager.saveSubscribePopupTime(time);
    }

    /**
     * Two error layers are checked in order: the errors list first, then failedRules from the same
     * reply. The checkout is reloaded only when both are null or empty.
     */
    @Override
    public void submitAddress(String cartId, String customerId, String siteCode, CheckoutSelfAddressBean addressBean) {
        addExecute(mDataManager.submitAddress(cartId, customerId, addressBean), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> result) {
                if (result.isSuccess() && result.getData() != null) {
                    if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                        if (result.getData().getFailedRules() == null || result.getData().getFailedRules().size() == 0) {
                            getCheckoutInfo(cartId, customerId, siteCode);
                        } else {
                            // The code is the fixed text "address error" and the message is the
                            // first failed rule's prompt. Later failed rules are not reported.
                            mView.recDeliveryFailed("address error", result.getData().getFailedRules().get(0).getPrompt());
                        }
                    } else {
                        mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.recDeliveryFailed("", "");
            }
        });
    }

    /**
     * Any successful reply with a non-null Boolean reports true, so a payload of false still gives
     * true, because the Boolean's own value is not read. Errors report false without base
     * handling.
     */
    @Override
    public void setUseGiftCard(String cartId, String userId, String versionId, String giftCardNo, String ifComb) {
        addExecute(mDataManager.setUseGiftCard(cartId, userId, versionId, giftCardNo, ifComb), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> result) {
                boolean res = false;
                if (result.isSuccess() && result.getData() != null) {
                    res = true;
                }
                mView.setUseGiftCardResult(res);
            }

            @Override
            public void onError(Throwable e) {
                mView.setUseGiftCardResult(false);
            }
        });
    }

    /**
     * The view gets the instalment list, or null when the envelope fails, the list is null, or the
     * request errors, so its callback has to accept null.
     */
    @Override
    public void queryCart2Instalments(String token, String fullPrice, String productUnique) {
        addExecute(mDataManager.queryCart2Instalments(token, fullPrice, productUnique),
                new ResponseListener<BaseBean_New<QueryInstalmentsBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<QueryInstalmentsBean> result) {
                        if (result.isSuccess() && result.getData().getInstalments() != null) {
                            mView.queryCart2InstalmentsResult(result.getData().getInstalments());
                        } else {
                            mView.queryCart2InstalmentsResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.queryCart2InstalmentsResult(null);
                    }
                });
    }

    /**
     * On success the data goes to the view, and it may itself be null; on failure the view gets
     * null. Errors are left to the base listener, with no view callback from this method.
     */
    @Override
    public void getCalPointsTips(String siteCode, String userNumber) {
        addExecute(mDataManager.getCalPointsTips(siteCode, userNumber), new ResponseListener<BaseBean_New<CartCalPointsTipsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartCalPointsTipsBean> result) {
                if (result.isSuccess()) {
                    mView.getCalPointsTipsResult(result.getData());
                } else {
                    mView.getCalPointsTipsResult(null);
                }
            }
        });
    }

    /**
     * Same mapping as WithBuyListResponseListener: the data on success, null on failure or on
     * error.
     */
    @Override
    public void getWithBuyList2(String addressId, String customerId) {
        addExecute(mDataManager.getWithBuyList(addressId, customerId),
                new ResponseListener<BaseBean_New<WithBuyRespBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<WithBuyRespBean> result) {
                        if (result.isSuccess()) {
                            mView.getWithBuyList(result.getData());
                        } else {
                            mView.getWithBuyList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getWithBuyList(null);
                    }
                });
    }

    /**
     * orderId is not sent to the server. It is held in the closure and returned to
     * initPaymentResult on every path, so each result arrives with the order it was started for.
     */
    @Override
    public void initPayment(String token, String siteCode, String cartAmount, String currency, String paymentMethod, String orderId) {
        addExecute(mDataManager.initPayment(token, siteCode, cartAmount, currency, paymentMethod),
                new ResponseListener<BaseBean_New<InitPaymentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<InitPaymentBean> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            mView.initPaymentResult(true, result.getData().getSessionToken(), orderId);
                        } else {
                            mView.initPaymentResult(false, null, orderId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.initPaymentResult(false, null, orderId);
                    }
                });

    }

    /**
     * The balance bean is passed on only for a successful reply with data; failure, missing data
     * or an error gives null, and errors skip base handling.
     */
    @Override
    public void getGiftCardBalance(String token, String cardNumber) {
        addExecute(mDataManager.getGiftCardBalance(token, cardNumber),
                new ResponseListener<BaseBean_New<GiftCardBalanceBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<GiftCardBalanceBean> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            mView.setGiftCardBalance(result.getData());
                        } else {
                            mView.setGiftCardBalance(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setGiftCardBalance(null);
                    }
                });
    }

    /**
     * payBean is not part of the request. It is echoed to paySubmitResult together with cartId and
     * selectedLang, so the payment context comes back with the result.
     */
    @Override
    public void paySubmit(String token, String selectedLang, String cartId, String returnUrl, String total,
                          final CartInfoBean.PayListBean payBean, String method, String orderCurrency,
                          String billing, String creditCard, String terminal, String billingIdentity,
                          String expectationScheme, EnvironmentInfoBean environmentInfo) {
        addExecute(mDataManager.paySubmit(token, selectedLang, cartId, returnUrl, total, method,
                orderCurrency, billing, creditCard, terminal, billingIdentity, expectationScheme, environmentInfo),
                new ResponseListener<BaseBean_New<PaySubmitBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<PaySubmitBean> result) {
                        // Data is kept only when the envelope succeeds, but retInfo is passed
                        // either way, so a failure message can still reach the view. On a network
                        // error the message is the empty string.
                        PaySubmitBean data = null;
                        if (result.isSuccess()) {
                            data = result.getData();
                        }
                        mView.paySubmitResult(data, result.getRetInfo(), cartId, selectedLang, payBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.paySubmitResult(null, "", cartId, selectedLang, payBean);
                    }
                });

    }

    /**
     * The counter is raised before the request, so the first poll reports 1. The reply is
     * forwarded whether or not the envelope succeeded: the view gets the raw data and retCode and
     * decides what they mean.
     */
    @Override
    public void queryPay(String cartId, String returnUrl, String selectedLang) {
        queryAttempts++;
        addExecute(mDataManager.queryPay(cartId, returnUrl, selectedLang),
                new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<QueryPayBean> result) {
                        // queryAttempts is read when the reply arrives, not when the request
                        // started. Two calls made before either reply both report 2.
                        mView.queryResult(result.getData(), result.getRetCode(), queryAttempts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.queryResult(null, "", queryAttempts);
                    }
                });

    }

    /**
     * Like queryPay, but with an explicit payment id, url and status-code map, and without attempt
     * counting. The raw data and retCode go to queryPayResult; an error gives null data and an
     * empty code.
     */
    @Override
    public void queryPayWithParams(String token, String selectedLang, String cartId, String payId, String url, Map reqStatusCodes) {
        addExecute(mDataManager.queryPayWithParams(token, selectedLang, cartId, payId, url, reqStatusCodes), new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryPayBean> result) {
                mView.queryPayResult(result.getData(), result.getRetCode());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.queryPayResult(null, "");
            }
        });
    }

    /**
     * onCouponRequest is not sent; it is echoed back unchanged with the result. Errors get only
     * base handling, with no view callback here.
     */
    @Override
    public void queryCouponList(String cartId, String customerId, boolean onCouponRequest) {
        addExecute(mDataManager.queryCouponList(cartId, customerId),
                new ResponseListener<BaseBean_New<CouponListBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CouponListBean> result) {
                        if (result.isSuccess()) {
                            mView.queryCouponListResult(result.getData(), onCouponRequest);
                        } else {
                            mView.queryCouponListResult(null, onCouponRequest);
                        }
                    }
                });
    }

    /**
     * Saves the chosen delivery option and, when the reply has no errors, reloads the checkout.
     * siteCode is used only for the reload.
     */
    @Override
    public void submitDeliveryOption(String cartId, String customerId, String siteCode, String deliveryOption) {
        addExecute(mDataManager.submitDeliveryOption(cartId, customerId, deliveryOption),
                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CartInfoBean> result) {
                        if (result.isSuccess()) {
                            if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                                getCheckoutInfo(cartId, customerId, siteCode);
                            } else {
                                mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                            }
                        } else {
                            mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.recDeliveryFailed("", "");
                    }
                });
    }

    /**
     * Unlike setUseGiftCard, this needs the Boolean itself to be true; null or false data reports
     * false. Errors get only base handling, with no view callback.
     */
    @Override
    public void attendCustomize(String siteCode) {
        addExecute(mDataManager.attendCustomize(siteCode),
                new ResponseListener<BaseBean_New<Boolean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Boolean> result) {
                        if (result.isSuccess() && result.getData() != null && result.getData()) {
                            mView.attendCustomizeResult(true);
                        } else {
                            mView.attendCustomizeResult(false);
                        }
                    }
                });
    }

    /**
     * This getter and the ones that follow read from the data manager directly and start no
     * request.
     */
    @Override
    public String getLanguage() {
        return mDataManager.getLanguageCode();
    }

    @Override
    public String getCurrencySymbol() {
        return mDataManager.getCurrencySymbol();
    }

    @Override
    public String getCountryCode() {
        return mDataManager.getCountryCode();
    }

    @Override
    public String getCurrency() {
        return this.mDataManager.getCurrencyCode();
    }

    @Override
    public String getLastName() {
        return this.mDataManager.getLastName();
    }

    @Override
    public String getFirstName() {
        return mDataManager.getFirstName();
    }

    @Override
    public String getLocale() {
        return mDataManager.getLocale();
    }

    @Override
    public String getEmail() {
        return mDataManager.readUserEmail();
    }

    @Override
    public String getBranchValue() {
        return mDataManager.getBranchValue();
    }

    @Override
    public String getToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String getUserId() {
        return mDataManager.getUserId();
    }

    @Override
    public String getSiteCode() {
        return mDataManager.getSiteCode();
    }

    @Override
    public String getPhone() {
        return mDataManager.getPhone();
    }

    public String getAtt() {
        return mDataManager.getAtt();
    }

    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    public String getFbp() {
        return mDataManager.getFbp();
    }

    public String getGbraid() {
        return mDataManager.getGbraid();
    }

    public String getGclid() {
        return mDataManager.getGclid();
    }

    public String getPixelId() {
        return mDataManager.getPixelId();
    }

    public String getWbraid() {
        return mDataManager.getWbraid();
    }

    public String getSubscribeSiteIds() {
        return mDataManager.getSubscribeSiteIds();
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    public boolean isGooglePayEnabled() {
        return mDataManager.isGooglePayEnabled();
    }

    @Override
    public boolean isLogin(){
        return mDataManager.isLogin();
    }

    /**
     * Submits the address id and address bean together. It follows the same reload-on-no-errors
     * rule as submitDeliveryInfo, and siteCode is used only for the reload.
     */
    @Override
    public void submitAddressDelivery(String cartId, String customerId, String siteCode, String addressId, CheckoutSelfAddressBean checkoutSelfAddressBean) {
        addExecute(mDataManager.submitAddressDelivery(cartId, customerId, addressId, checkoutSelfAddressBean),
                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CartInfoBean> result) {
                        if (result.isSuccess()) {
                            if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                                getCheckoutInfo(cartId, customerId, siteCode);
                            } else {
                                mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                            }
                        } else {
                            mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.recDeliveryFailed("", "");
                    }
                });
    }

    /**
     * Sends one auto-popup query per rule, in ruleList order, and waits for all replies before
     * choosing. The zip fails as a whole if any single query errors, and that error lands in the
     * onError below.
     */
    @Override
    public void queryPopupWindow2(final String cartId, final String userId, final List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        final List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> list = new ArrayList<>();

        for (PopupWindowRuleListBean.RuleListBean bean : ruleList) {
            Flowable<BaseBean_New<AutoPopupWindowQueryBean>> autoPopUp = mDataManager.queryAutoPopupWindow(cartId, userId, bean.getId());
            list.add(autoPopUp);
        }
        //合并所有弹窗规则的查询结果，取优先级最高的弹窗
        Flowable<AutoPopupWindowQueryBean> zipFlowable = Flowable.zip(list, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) {
                AutoPopupWindowQueryBean retData = null;

                if (objects == null) {
                    return null;
                }

                List<AutoPopupWindowQueryBean> queryBeanList = new ArrayList<>();
                for (int i = 0; i < objects.length; i++) {
                    BaseBean_New<AutoPopupWindowQueryBean> result = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                    // A reply is a candidate only if it succeeded, carries data, allows a popup
                    // and includes a detail.
                    if (result.isSuccess() && result.getData() != null && result.getData().isCanPopup() && result.getData().getDetail() != null) {
                        queryBeanList.add(result.getData());
                    }
                }

                // RxJava 2 does not accept null from a zip function, so each null return in this
                // function reaches the subscriber as an error, which reports rule id 0 and a null
                // bean.
                if (queryBeanList.size() == 0) {
                    return null;
                }

                List<AutoPopupWindowQueryBean> targetList = new ArrayList<>();
                // Rules are indexed by id so each candidate can take the priority of the rule it
                // answers. When ids repeat, the later rule in the list wins, and a candidate whose
                // rule id is not in the map is dropped.
                Map<Object, PopupWindowRuleListBean.RuleListBean> map = new HashMap<>();
                for (int i = 0; i < ruleList.size(); i++) {
                    map.put(ruleList.get(i).getId(), ruleList.get(i));
                }
                for (AutoPopupWindowQueryBean bean : queryBeanList) {
                    if (map.get(bean.getRuleId()) != null) {
                        // The reply bean's priority is overwritten with the rule's priority before
                        // selection.
                        bean.setPriority(map.get(bean.getRuleId()).getPriority());
                        targetList.add(bean);
                    }
                }
                if (targetList.size() == 0) {
                    return null;
                }

                for (AutoPopupWindowQueryBean bean : targetList) {
                    // The strict greater-than keeps the first of equal priorities. For candidates
                    // with priorities 3, 5 and 5, the first bean with 5 is returned.
                    if (retData == null || retData.getPriority() < bean.getPriority()) {
                        retData = bean;
                    }
                }

                return retData;
            }
        });

        addExecute(zipFlowable, new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean result) {
                // The chosen bean carries its own rule id, which is passed to the view alongside
                // it.
                mView.queryPopupWindow(cartId, userId, result.getRuleId(), result);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.queryPopupWindow(cartId, userId, 0, null);
            }
        });
    }


    /**
     * bean and priority are not sent; they are echoed back with the server time. The time comes
     * from the envelope's getTimeStamp string, parsed with Long.parseLong, and an error passes
     * null in its place.
     */
    @Override
    public void queryServerTimestamp(final AutoPopupWindowQueryBean.DetailBean bean, final Integer priority) {
        addExecute(mDataManager.getServerTimestamp(),
                new ResponseListener<BaseBean_New<Long>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Long> result) {
                        mView.setServerTimestamp(bean, priority, Long.parseLong(result.getTimeStamp()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.setServerTimestamp(bean, priority, null);
                    }
                });
    }

    //查询邮件订阅状态接口
    @Override
    public void queryUserNewsLetter(String siteCode, String userNumber, final TopPopInfoBean.PopupBean bean) {
        // The data goes to the view on success and null on failure or error; bean is echoed back
        // in every case.
        addExecute(mDataManager.queryUserNewsLetter(siteCode, userNumber),
                new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<UserNewsLetterBean> result) {
                        if (result.isSuccess()) {
                            mView.queryUserNewsLetterResult(result.getData(), bean);
                        } else {
                            mView.queryUserNewsLetterResult(null, bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.queryUserNewsLetterResult(null, bean);
                    }
                });
    }

    /**
     * Sends the item selection states and reloads the checkout when the reply has no errors.
     * addressId is not sent with the request, and errors skip base handling and report an empty
     * code and message.
     */
    @Override
    public void submitCartItemSelectState(final String userNumber, final String siteCode, final String addressId,
                                          final List sequenceBeans) {
        addExecute(mDataManager.submitCartItemSelectState(userNumber, siteCode, sequenceBeans), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> result) {
                if (result.isSuccess()) {
                    if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                        getCheckoutInfo(siteCode, userNumber, addressId);
                    } else {
                        mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.recDeliveryFailed("", "");
            }
        });
    }

    @Override
    public void confirmOrder(String token, String selectedLang, String cartId, String paymentMethod, String billing, String creditCard, final String orderCurrency, final String billingId, final String productUnique, final EnvironmentInfoBean environmentInfo) {
        // Only token and selectedLang are sent. The payment fields are held in the closure and
        // handed unchanged to confirmOrderResult.
        addExecute(mDataManager.confirmOrder(token, selectedLang), new ResponseListener<BaseBean_New<ConfirmOrderResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ConfirmOrderResponse> result) {
                if (result.isSuccess()) {
                    if (result.getData().getErrors() == null || result.getData().getErrors().size() == 0) {
                        // The saved selected index is reset to 0 before the view is told the order
                        // is confirmed.
                        saveSelectedIndex(0);
                        mView.confirmOrderResult(result.getData(), cartId, paymentMethod, billing, creditCard, orderCurrency, billingId, productUnique, environmentInfo);
                    } else {
                        // When errors are present, an errorModelType of "1" or "2" sends the whole
                        // response to confirmOrderResultFailed. Any other value, empty included,
                        // reports only the first error's code and message.
                        if (!TextUtils.isEmpty(result.getData().getErrorModelType()) &&
                                (TextUtils.equals(result.getData().getErrorModelType(), "1") || TextUtils.equals(result.getData().getErrorModelType(), "2"))) {
                            mView.confirmOrderResultFailed(result.getData());
                        } else {
                            mView.recDeliveryFailed(result.getData().getErrors().get(0).getErrorCode(), result.getData().getErrors().get(0).getErrorMsg());
                        }
                    }
                } else {
                    mView.recDeliveryFailed(result.getRetCode(), result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only base handling runs, so the view gets no confirm callback on a network
                // error.
                super.onError(e);
            }
        });

    }


}
