/*
 * Runs the checkout screen's server calls: each request method passes a data-manager Flowable to
 * addExecute together with an anonymous listener that unwraps the BaseBean_New envelope and
 * reports to mView. Failures follow one pattern: a failed envelope gives retCode and retInfo, a
 * successful envelope with an error list gives the first error's code and message, and transport
 * errors give empty strings or null. Successful cart mutations (submitAddress, modifyCartItems,
 * applyCartChange, updateDeliveryAddress) do not report success directly. Instead they chain into
 * a checkout-info load, so the view receives the updated cart through getCheckoutInfoSuccess.
 * queryCount is the only mutable field of the presenter, and the plain getters and save methods
 * delegate to mDataManager.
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

public class CheckoutSelfV2Presenter extends BaseAbsPresenter<CheckoutSelfV2Contract.View> implements CheckoutSelfV2Contract.Presenter {
    /**
     * Only queryPay increments this counter, and nothing in this class resets it. Listeners read
     * it when their reply arrives, so if two polls overlap, both replies report the later count.
     */
    public int queryCount = 0;

    public void checkCustomizeAttend(String cartId) {
        addExecute(mDataManager.checkCustomizeAttend(cartId), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> data) {
                // Only an explicit true counts. A failed envelope, null data or false all report
                // false, and transport errors are left to the base listener because onError is not
                // overridden.
                if (data.isSuccess() && data.getData() != null && data.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    /**
     * Only cartId and userId are sent to the server. The other arguments travel in the closure and
     * are handed back to the view with a successful result.
     */
    public void confirmOrder(final String cartId, final String userId,
                             final String shippingId, final String addressId,
                             final String couponCode, final String giftCardNo,
                             final String giftCardPwd, final String storeId,
                             final String payType, EnvironmentInfoBean environmentInfoBean) {
        addExecute(mDataManager.confirmOrder(cartId, userId), new ResponseListener<BaseBean_New<ConfirmOrderResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ConfirmOrderResponse> data) {
                if (data.isSuccess()) {
                    if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                        // The selected index is reset before the view gets the result, so the view
                        // already reads zero while handling it.
                        saveSelectedIndex(0);
                        mView.confirmOrderResult(data.getData(), shippingId, addressId, couponCode, giftCardNo, giftCardPwd, storeId, payType, environmentInfoBean);
                        return;
                    } else {
                        // An errorModelType of "1" or "2" sends the whole response bean to
                        // confirmOrderResultFailed, and any other value, including empty or null,
                        // shows just the first error. Example: type "2" with three errors goes to
                        // confirmOrderResultFailed, while type "3" goes to recDeliveryFailed with
                        // errors[0].
                        if (!TextUtils.isEmpty(data.getData().getErrorModelType()) && (TextUtils.equals(data.getData().getErrorModelType(),"1") || TextUtils.equals(data.getData().getErrorModelType(),"2"))) {
                            mView.confirmOrderResultFailed(data.getData());
                        } else {
                            mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                        }
                    }
                } else {
                    // The envelope itself failed, so the server's retCode and retInfo are shown
                    // instead of a cart error.
                    mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getCalPointsTips(String cartId, String userId) {
        addExecute(mDataManager.getCalPointsTips(cartId, userId), new ResponseListener<BaseBean_New<CartCalPointsTipsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartCalPointsTipsBean> data) {
                // Failure is reported as null tips rather than through an error callback. A
                // successful envelope passes its data even when that data is null.
                if (data.isSuccess()) {
                    mView.getCalPointsTipsResult(data.getData());
                } else {
                    mView.getCalPointsTipsResult(null);
                }
            }
        });
    }

    /**
     * Plain reload entry point. It passes isApplyCartChange as false, so the view can tell this
     * load apart from the one applyCartChange triggers.
     */
    public void loadCheckoutInfo(String cartId, String userId, String storeId) {
        fetchCheckoutInfo(cartId, userId, storeId, false);
    }

    public void fetchCheckoutInfo(String cartId, String userId, String storeId, boolean isApplyCartChange) {
        addExecute(mDataManager.getCheckoutInfo(cartId, userId, storeId),
                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CartInfoBean> data) {
                        // Success here also requires non-null data. A successful envelope without
                        // data falls to the else branch and reports retCode and retInfo.
                        if (data.isSuccess() && data.getData() != null) {
                            if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                                mView.getCheckoutInfoSuccess(data.getData(), isApplyCartChange);
                            } else {
                                // When switchConfig.splitErrorPopup equals "1", the whole bean
                                // goes to getCheckoutInfoFailedPop. A missing config or any other
                                // value shows only the first error's code and message.
                                if (data.getData().getSwitchConfig() != null && !TextUtils.isEmpty(data.getData().getSwitchConfig().getSplitErrorPopup()) && TextUtils.equals(data.getData().getSwitchConfig().getSplitErrorPopup(),"1")) {
                                    mView.getCheckoutInfoFailedPop(data.getData());
                                } else {
                                    mView.getCheckoutInfoFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                                }
                            }
                            // The load event is reported for every successful envelope with data,
                            // including replies that carry errors. It is not reported for envelope
                            // failures or transport errors.
                            ARMS.reportLoadEvent(ARMS.LoadEvtName.CHECKOUT_PAGE);
                        } else {
                            mView.getCheckoutInfoFailed(data.getRetCode(), data.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and the view gets a failure call
                        // afterwards.
                        super.onError(e);
                        // A non-empty exception message is passed through unchanged, and only an
                        // empty or null message is replaced by a fixed label chosen by exception
                        // type. Example: an UnknownHostException without a message yields "Connect
                        // Exception", while a ServerException with message "timeout" yields
                        // "timeout". The error code is empty in every case.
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

    public void loadGiftCardBalance(String giftCardNo, String giftCardPwd) {
        addExecute(mDataManager.getGiftCardBalance(giftCardNo, giftCardPwd),
                new ResponseListener<BaseBean_New<GiftCardBalanceBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<GiftCardBalanceBean> data) {
                        // Null stands for every failure path: a failed envelope, missing data, or
                        // a transport error.
                        if (data.isSuccess() && data.getData() != null) {
                            mView.setGiftCardBalance(data.getData());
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

    public void loadServerTimestamp(AutoPopupWindowQueryBean.DetailBean dBean, Integer id) {
        addExecute(mDataManager.getServerTimestamp(),
                new ResponseListener<BaseBean_New<Long>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Long> data) {
                        // The time comes from the envelope's getTimeStamp string, not from the
                        // Long payload. Long.parseLong throws NumberFormatException if that string
                        // is null or not numeric. dBean and id are echoed unchanged so the view
                        // receives them with the parsed time.
                        mView.setServerTimestamp(dBean, id, Long.parseLong(data.getTimeStamp()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports a null timestamp together with the same dBean
                        // and id.
                        mView.setServerTimestamp(dBean, id, null);
                    }
                });
    }


    public String getCheckoutCardParams() {
        // Reads the card parameters held by the data manager, which saveCheckoutCardParams writes
        // through.
        return mDataManager.getCheckoutCardParams();
    }

    /**
     * Takes userId before cartId, the reverse of most methods in this presenter. Both a failed
     * envelope and a transport error report a null list.
     */
    public void loadWithBuyList(String userId, String cartId) {
        addExecute(mDataManager.loadWithBuyList(userId, cartId), new ResponseListener<BaseBean_New<WithBuyRespBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<WithBuyRespBean> data) {
                if (data.isSuccess()) {
                    mView.getWithBuyList(data.getData());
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

    public void initPayment(String userId, String storeId, String shipAddressId,
                            String cartId, String returnUrl, final String payMethodId) {
        addExecute(mDataManager.initPayment(userId, storeId, shipAddressId, cartId, returnUrl),
                new ResponseListener<BaseBean_New<InitPaymentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<InitPaymentBean> data) {
                        // Success yields the session token from the payment data, and every
                        // failure passes false and null. payMethodId is never sent to the server;
                        // it is only echoed back in all three branches.
                        if (data.isSuccess() && data.getData() != null) {
                            mView.initPaymentResult(true, data.getData().getSessionToken(), payMethodId);
                        } else {
                            mView.initPaymentResult(false, null, payMethodId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.initPaymentResult(false, null, payMethodId);
                    }
                });
    }

    public void modifyCart2Sku(final String cartId, final String userId, final String skuId, final String productId, final String count) {
        // The request carries productId. skuId and count are not sent and are only echoed to
        // modifyCart2SkuSuccess.
        addExecute(mDataManager.modifyCart2Sku(cartId, userId, productId),
                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CartInfoBean> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                                mView.modifyCart2SkuSuccess(cartId, userId, skuId, count);
                            } else {
                                mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                            }
                        } else {
                            mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report empty code and message without calling the base
                        // onError first.
                        mView.recDeliveryFailed("", "");
                    }
                });
    }

    public void submitPay(String userId, String cartId, String customerId,
                          String methodId, String cardNo, CartInfoBean.PayListBean payListBean,
                          String csn, String pwd,
                          String storeId, String returnUrl, String sessionToken,
                          String terminalId, String pointTerminalEnvIp, EnvironmentInfoBean environmentInfoBean) {
        // Every argument except payListBean is forwarded to the request in order. payListBean
        // stays in the closure and is returned with the result.
        addExecute(mDataManager.submitPay(userId, cartId, customerId, methodId, cardNo, csn, pwd, storeId, returnUrl, sessionToken, terminalId, pointTerminalEnvIp,environmentInfoBean),
                new ResponseListener<BaseBean_New<PaySubmitBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<PaySubmitBean> data) {
                        // Both outcomes use one callback: success passes the data and failure
                        // passes null. retInfo is passed in either case, so the view can show the
                        // server's message.
                        mView.paySubmitResult(data.isSuccess() ? data.getData() : null, data.getRetInfo(), customerId, cartId, payListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, a transport error reports null data and an
                        // empty message, with the same customerId, cartId and payListBean.
                        mView.paySubmitResult(null, "", customerId, cartId, payListBean);
                    }
                });
    }

    public void trackInstalmentSelection(String userId, String cartId, Integer instalmentNumber) {
        addExecute(mDataManager.trackInstalmentSelection(userId, cartId, instalmentNumber),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    // The reply is ignored and no view method is called from it. Transport errors
                    // are left to the base listener.
                    @Override
                    protected void onResponse(BaseBean_New<Object> data) {
                    }
                });
    }

    public void queryPay(String userId, String cartId, String sessionToken) {
        // The counter rises before the request is queued, so the first call's reply sees 1 and the
        // third call's reply sees at least 3.
        queryCount++;
        addExecute(mDataManager.queryPay(userId, cartId, sessionToken),
                new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<QueryPayBean> data) {
                        // Data and retCode are passed without checking isSuccess, so the view
                        // decides from the code. Transport errors use null data and an empty code.
                        mView.queryResult(data.getData(),data.getRetCode(),queryCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.queryResult(null,"",queryCount);
                    }
                });
    }

    public void queryCart2Instalments(String userId, String cartId, String sessionToken) {
        addExecute(mDataManager.queryCart2Instalments(userId, cartId, sessionToken),
                new ResponseListener<BaseBean_New<QueryInstalmentsBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<QueryInstalmentsBean> data) {
                        // Data is dereferenced as soon as the envelope succeeds. A null instalment
                        // list maps to null, while an empty list is passed on as is.
                        if (data.isSuccess() && data.getData().getInstalments() != null) {
                            mView.queryCart2InstalmentsResult(data.getData().getInstalments());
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

    public void queryCouponList(String customerId, String storeId, boolean isRefresh) {
        addExecute(mDataManager.queryCouponList(customerId, storeId), new ResponseListener<BaseBean_New<CouponListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponListBean> data) {
                // isRefresh is echoed unchanged in both branches. Transport errors are left to the
                // base listener because onError is not overridden.
                if (data.isSuccess()) {
                    mView.queryCouponListResult(data.getData(), isRefresh);
                } else {
                    mView.queryCouponListResult(null, isRefresh);
                }
            }
        });
    }

    public void queryPayWithParams(String userId, String cartId,
                                   String customerId, String methodId,
                                   String sessionToken, Map<String, String> params) {
        addExecute(mDataManager.queryPayWithParams(userId, cartId, customerId, methodId, sessionToken, params),
                new ResponseListener<BaseBean_New<QueryPayBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<QueryPayBean> data) {
                        // Same reporting as queryPay, but without the counter. A different view
                        // callback receives the raw data and retCode.
                        mView.queryPayResult(data.getData(),data.getRetCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.queryPayResult(null,"");
                    }
                });
    }

    /**
     * 规则优先度处理
     * @param cartId cartId
     * @param userId userId
     * @param ruleList ruleList
     */
    public void queryPopupWindow3(final String cartId, final String userId, final List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        // One request is built per rule, in ruleList order, so objects[i] in the zipper belongs to
        // ruleList.get(i).
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> fs = new ArrayList<>();

        for (PopupWindowRuleListBean.RuleListBean rlBean : ruleList) {
            fs.add(mDataManager.queryPopupWindow(cartId, userId, rlBean.getId()));
        }

        // zip waits for the first reply from every request before calling the zipper. If any
        // single request fails, the combined stream fails and onError reports rule 0 with null.
        addExecute(
                Flowable.zip(fs, new Function<Object[], AutoPopupWindowQueryBean>() {
                    @Override
                    public AutoPopupWindowQueryBean apply(Object[] objects) {
                        if (objects == null) {
                            return null;
                        }

                        List<AutoPopupWindowQueryBean> retList = new ArrayList<>();

                        BaseBean_New<AutoPopupWindowQueryBean> temp;
                        for (int i = 0; i < objects.length; i++) {
                            // The cast is unchecked. Every source in fs emits BaseBean_New of
                            // AutoPopupWindowQueryBean, so each element has that runtime type.
                            temp = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                            // A reply qualifies only if its envelope succeeded, its data is
                            // present, isCanPopup is true and its detail is non-null.
                            if (temp.isSuccess() && temp.getData() != null && temp.getData().isCanPopup() && temp.getData().getDetail() != null) {
                                retList.add(temp.getData());
                            }
                        }

                        // RxJava 2 does not accept a null result from a zip function. This return
                        // and the other null returns therefore end the stream with an error that
                        // reaches onError, not onResponse.
                        if (retList.size() == 0) return null;

                        List<AutoPopupWindowQueryBean> checkList = new ArrayList<>();
                        AutoPopupWindowQueryBean currentEntity;
                        // Maps each rule id to its rule so that a reply can look up its priority.
                        // With duplicate ids, the later rule in the list overwrites the earlier
                        // one.
                        Map<Object, PopupWindowRuleListBean.RuleListBean> temptMap = new HashMap<>();

                        for (int i = 0; i < ruleList.size(); i++) {
                            temptMap.put(ruleList.get(i).getId(), ruleList.get(i));
                        }

                        for (AutoPopupWindowQueryBean pwEntity : retList) {
                            if (temptMap.get(pwEntity.getRuleId()) != null) {
                                // The priority is written onto the reply bean itself. Replies
                                // whose ruleId has no rule in the map are dropped.
                                pwEntity.setPriority(temptMap.get(pwEntity.getRuleId()).getPriority());
                                checkList.add(pwEntity);
                            }
                        }

                        if (checkList.size() == 0) {
                            return null;
                        } else {
                            currentEntity = null;
                        }

                        for (AutoPopupWindowQueryBean pwbEntity : checkList) {
                            // The strict less-than keeps the earliest bean when priorities tie.
                            // Example: priorities 2, 5, 5 in list order select the first bean with
                            // 5.
                            if (currentEntity == null || currentEntity.getPriority() < pwbEntity.getPriority()) {
                                currentEntity = pwbEntity;
                            }
                        }

                        return currentEntity;
                    }
                })
                , new ResponseListener<AutoPopupWindowQueryBean>(mView) {
                    @Override
                    protected void onResponse(AutoPopupWindowQueryBean data) {
                        // Only a non-null winner reaches here, and its own ruleId is reported as
                        // the chosen rule.
                        mView.queryPopupWindow(cartId, userId, data.getRuleId(), data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including the no-winner case, reports rule 0 and a null
                        // bean.
                        mView.queryPopupWindow(cartId, userId, 0, null);
                    }
                });


    }

    public void queryUserNewsLetter(String customerId, String storeId, final TopPopInfoBean.PopupBean popupBean) {
        addExecute(mDataManager.queryUserNewsLetter(customerId, storeId), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> data) {
                // popupBean is not sent to the server; it is echoed in every outcome, including
                // transport errors.
                if (data.isSuccess()) {
                    mView.queryUserNewsLetterResult(data.getData(), popupBean);
                } else {
                    mView.queryUserNewsLetterResult(null, popupBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.queryUserNewsLetterResult(null, popupBean);
            }
        });
    }

    /**
     * These accessors delegate to the data manager without caching, so each call reads the current
     * stored value.
     */
    public String getAtt() {
        return mDataManager.getAtt();
    }

    public String getCurrency() {
        return mDataManager.getCurrencyCode();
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

    public String getDeviceId() {
        return mDataManager.getDeviceId();
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    public boolean isCheckoutNoticeShown(String key) {
        return mDataManager.isCheckoutNoticeShown(key);
    }

    public boolean isGooglePayEnabled() {
        return mDataManager.isGooglePayEnabled();
    }

    public String getSubscribePopupStatus() {
        return mDataManager.getSubscribePopupStatus();
    }

    public String getEmail() {
        return mDataManager.readUserEmail();
    }

    public void submitAddress(String cartId, String userId, String storeId, CheckoutSelfAddressBean address) {
        // storeId is not sent with the address. It is only used for the follow-up reload.
        addExecute(mDataManager.submitAddress(cartId, userId, address), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    // Checks run in order: first server errors, then failed rules, and only if
                    // both are empty is checkout info reloaded. The reload's result reaches the
                    // view through fetchCheckoutInfo's callbacks, not from this listener.
                    if (data.getData().getErrors() != null && data.getData().getErrors().size() != 0) {
                        mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                    } else {
                        if (data.getData().getFailedRules() == null || data.getData().getFailedRules().size() == 0) {
                            loadCheckoutInfo(cartId, userId, storeId);
                        } else {
                            // Failed rules report the literal code "address error" and use the
                            // first rule's prompt as the message.
                            mView.recDeliveryFailed("address error", data.getData().getFailedRules().get(0).getPrompt());
                        }
                    }
                } else {
                    mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, a transport error reports empty code and message.
                mView.recDeliveryFailed("", "");
            }
        });
    }

    public void modifyCartItems(final String cartId, final String userId, final String storeId, final String productId, final String modifiedSkuId, String modifiedQuantity, String giftCardNo) {
        // storeId is used only for the reload that follows a clean reply. The other arguments
        // besides cartId and userId go to the request.
        addExecute(mDataManager.modifyCartItems(cartId, userId, productId, modifiedSkuId, modifiedQuantity, giftCardNo), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> data) {
                if (data.isSuccess()) {
                    if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                        // A clean modification does not report to the view directly. The refreshed
                        // cart arrives through the checkout-info load.
                        loadCheckoutInfo(cartId, userId, storeId);
                    } else {
                        mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.recDeliveryFailed("", "");
            }
        });
    }

    public void applyCartChange(String cartId, String userId, final String storeId, String modifications) {
        addExecute(mDataManager.applyCartChange(cartId, userId, modifications), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> data) {
                if (data.isSuccess()) {
                    if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                        // Reloads with isApplyCartChange set to true, so getCheckoutInfoSuccess
                        // can tell this load followed a cart change.
                        fetchCheckoutInfo(cartId, userId, storeId, true);
                    } else {
                        mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.recDeliveryFailed("", "");
            }
        });
    }

    public void updateDeliveryAddress(final String cartId, final String userId, final String storeId, String addressId, CheckoutSelfAddressBean address) {
        // addressId and the address bean are both sent. storeId only feeds the reload after a
        // clean reply.
        addExecute(mDataManager.updateDeliveryAddress(cartId, userId, addressId, address), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> data) {
                if (data.isSuccess()) {
                    if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                        loadCheckoutInfo(cartId, userId, storeId);
                    } else {
                        mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
                    }
                } else {
                    mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.recDeliveryFailed("", "");
            }
        });
    }

    public void saveSelectedIndex(int index) {
        // Writes through the data manager. confirmOrder calls this with 0 on a clean order before
        // notifying the view.
        mDataManager.saveSelectedIndex(index);
    }

    public void saveSubscribePopupTime(long count) {
        mDataManager.saveSubscribePopupTime(count);
    }

    public void saveCheckoutNoticeState(String key, boolean value) {
        mDataManager.saveCheckoutNoticeState(key, value);
    }

    public void saveCheckoutCardParams(String value) {
        mDataManager.saveCheckoutCardParams(value);
    }

    CheckoutSelfV2Presenter() {}
}
