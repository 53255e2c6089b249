/*
 * Presenter for the bag screens, backed by the injected DataManager. Contract operations and the
 * plain getters forward straight to DataManager. The query methods send a DataManager request
 * through addExecute and map the answer to a View callback, most of them passing null, false or 0
 * on both failure paths. Several records keyed by site, user or popup rule hold the time something
 * was last shown or switched off.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BagReactPresenter extends BaseAbsPresenter<BagReactContract.View> implements BagReactContract.Presenter {

    /**
     * Created by injection, with mDataManager set only after construction by member injection, so
     * DataManager can't be used in here.
     */
    @Inject
    BagReactPresenter() {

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
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void saveBagQuantity(int bagQuantity) {
        mDataManager.saveBagQuantity(bagQuantity);
    }

    @Override
    public void cleanUserCartId() {
        mDataManager.cleanUserCartId();
    }

    @Override
    public void saveCouponId(String couponId) {
        mDataManager.saveCouponId(couponId);
    }

    @Override
    public String readCouponId() {
        return mDataManager.readCouponId();
    }

    @Override
    public void cleanCouponId() {
        mDataManager.cleanCouponId();
    }

    /**
     * Same value as readUserToken.
     */
    public String getToken() {
        return mDataManager.readUserToken();
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    /**
     * Same value as readUserCartId.
     */
    public String getCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * Same value as readCouponId.
     */
    public String getCouponId() {
        return mDataManager.readCouponId();
    }

    public String getBranchValue() {
        return mDataManager.getBranchValue();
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

    /**
     * The popup and newsletter queries' page key, as the checkout sends it: the device id.
     */
    public String getDeviceId() {
        return mDataManager.getDeviceId();
    }

    public String getSubscribeSites() {
        return mDataManager.getSubscribeSiteIds();
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    public void saveSubscribePopupShowTime(long time) {
        mDataManager.saveSubscribePopupTime(time);
    }

    public String getImageLoadSpeedGroup() {
        // Returns "" when the preference is unset.
        return mDataManager.getPreferenceString("image_load_speed_android", "");
    }

    public String getActivitySwitch() {
        // The JSON queryActivitySwitch saved, or "" after a failed query.
        return mDataManager.getActivitySwitchJson();
    }

    public boolean isActivitySwitchOn() {
        // On while the current site's record holds 0. Writes go to the siteId passed to
        // setActivitySwitchOn, so only a matching id affects this check.
        return mDataManager.getRecordLong("activity_switch_off_" + SiteLanguageUtil.getCurrentSiteId()) == 0;
    }

    /**
     * Off is kept per site (the activity banner the user closed stays closed on that site).
     */
    public void setActivitySwitchOn(String siteId, boolean on) {
        // Switching off stores the current time, not a flag, so the value also says when the user
        // turned it off.
        mDataManager.saveRecordLong("activity_switch_off_" + siteId, on ? 0 : System.currentTimeMillis());
    }

    public boolean isCouponIconShow() {
        return mDataManager.isCouponIconShown();
    }

    public void setCouponIconShow(boolean show) {
        mDataManager.saveCouponIconShown(show);
    }

    public long getBagExchangeDialogShowTime() {
        // The time comes from the caller through saveBagExchangeDialogShowTime, not from the clock
        // here.
        return mDataManager.getRecordLong("bag_exchange_dialog_show_time");
    }

    public void saveBagExchangeDialogShowTime(long time) {
        mDataManager.saveRecordLong("bag_exchange_dialog_show_time", time);
    }

    /**
     * When the new-customer coupon popup was last shown to this user.
     */
    public long getCouponPopupRecord() {
        // Read for the current user id, while the save takes an explicit id, so a record saved
        // under another id is not read back here.
        return mDataManager.getRecordLong("coupon_popup_record_" + mDataManager.getUserId());
    }

    public void saveCouponPopupRecord(String userId) {
        mDataManager.saveRecordLong("coupon_popup_record_" + userId, System.currentTimeMillis());
    }

    /**
     * When the coupon list popup was last shown to this user.
     */
    public long getCouponListPopupRecord() {
        return mDataManager.getRecordLong("coupon_list_popup_record_" + mDataManager.getUserId());
    }

    public void saveCouponListPopupRecord(String userId) {
        mDataManager.saveRecordLong("coupon_list_popup_record_" + userId, System.currentTimeMillis());
    }

    public void savePopupWindowRecord(String pageId, String ruleKey, Integer ruleId) {
        // One record per page, rule key and rule id, e.g. page "bag", key "k", id 7 →
        // "popup_window_record_bag_k_7". A null ruleId becomes "null" in the key.
        mDataManager.saveRecordLong("popup_window_record_" + pageId + "_" + ruleKey + "_" + ruleId, System.currentTimeMillis());
    }

    public void queryActivitySwitch(String activityId) {
        // On failure an empty string is saved instead of the switch JSON; the view is told either way.
        addExecute(mDataManager.getActivitySwitch(activityId), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivitySwitchBean> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(result.getData()));
                } else {
                    mDataManager.saveActivitySwitchJson("");
                }
                mView.setActivitySwitchResult();
            }

            @Override
            public void onError(Throwable e) {
                mDataManager.saveActivitySwitchJson("");
                mView.setActivitySwitchResult();
            }
        });
    }

    public void queryActivityRule(String activityCode, String sceneCode) {
        addExecute(mDataManager.queryActivityRule(activityCode, sceneCode), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivityRuleSenceResponse> result) {
                // Null on failure, so the view can't tell a failure from an empty rule.
                mView.setV2ActivityRule(result.isSuccess() ? result.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setV2ActivityRule(null);
            }
        });
    }

    public void queryUserType(String productId) {
        // A failed lookup stores an empty user type so an earlier value does not linger.
        addExecute(mDataManager.queryUserType(productId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> result) {
                // Only success informs the view. On failure the stored type is reset but no
                // callback is made.
                if (result.isSuccess()) {
                    mDataManager.saveUserType(result.getData());
                    mView.setUserType(result.getData());
                } else {
                    mDataManager.saveUserType("");
                }
            }

            @Override
            public void onError(Throwable e) {
                mDataManager.saveUserType("");
            }
        });
    }

    public void queryUserGroupType(String productId) {
        addExecute(mDataManager.queryUserGroupType(productId), new ResponseListener<BaseBean_New<UserGroupTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserGroupTypeBean> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // The two flags map to isHitUserGroup and isExistEffectivePrivate. Any failure
                    // reports false for both.
                    mView.setUserGroupType(result.getData().isHitUserGroup(), result.getData().isExistEffectivePrivate());
                } else {
                    mView.setUserGroupType(false, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setUserGroupType(false, false);
            }
        });
    }

    public void queryCouponList(String scene) {
        addExecute(mDataManager.queryCouponList(scene), new ResponseListener<BaseBean_New<CouponInfoV2Bean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponInfoV2Bean> result) {
                // No unused coupons is reported like a failure: a null list with the server's retInfo.
                if (result.isSuccess() && result.getData() != null && result.getData().getUnusedList() != null
                        && !result.getData().getUnusedList().isEmpty()) {
                    mView.queryCouponListResult(result.getData().getUnusedList(), "");
                } else {
                    mView.queryCouponListResult(null, result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error message takes the place of retInfo.
                mView.queryCouponListResult(null, e.getMessage());
            }
        });
    }

    public void queryAttendsStateV2(List activityEvents, boolean isNewCustomerQuery, boolean isQueryCoupon) {
        // With nothing to ask about no request is made and the view gets no callback.
        if (activityEvents == null || activityEvents.isEmpty()) {
            return;
        }
        addExecute(mDataManager.queryAttendsStateV2(activityEvents), new ResponseListener<BaseBean_New<QueryAttendRespDto>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryAttendRespDto> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // The server's retInfo is passed on both success and failure.
                    mView.attendsStateV2Result(result.getData().getActivityInfos(), isNewCustomerQuery, isQueryCoupon, result.getRetInfo());
                } else {
                    mView.attendsStateV2Result(null, isNewCustomerQuery, isQueryCoupon, result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view gets its null result.
                super.onError(e);
                mView.attendsStateV2Result(null, isNewCustomerQuery, isQueryCoupon, e.getMessage());
            }
        });
    }

    public void joinBatchAttends(List activityEvents) {
        addExecute(mDataManager.joinBatchAttends(activityEvents), new ResponseListener<BaseBean_New<List<JoinAttendResultBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<JoinAttendResultBean>> result) {
                // Null on failure, and null again on error below.
                mView.joinBatchAttendsResult(result.isSuccess() ? result.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.joinBatchAttendsResult(null);
            }
        });
    }

    public void attendCustomize(String activityEvent) {
        addExecute(mDataManager.attendCustomize(activityEvent), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> result) {
                // True only for a successful answer with a non-null true. The null check comes
                // first, so unboxing can't throw. There is no onError override, so on error the
                // view gets no callback.
                mView.attendCustomizeResult(result.isSuccess() && result.getData() != null && result.getData());
            }
        });
    }

    /**
     * One popup query per rule; the view gets the one with the highest priority that can pop up, or
     * rule 0 with null when none can.
     */
    public void queryAutoPopupWindow(final String pageId, final String token, final List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> flowables = new ArrayList<>();
        // A null ruleList throws NullPointerException here, before any request.
        for (PopupWindowRuleListBean.RuleListBean rule : ruleList) {
            flowables.add(mDataManager.queryAutoPopupWindow(pageId, token, rule.getId()));
        }
        // An empty rule list answers at once without any request.
        if (flowables.isEmpty()) {
            mView.queryPopupWindow(pageId, token, 0, null);
            return;
        }
        // zip waits for every query. If any one errors, the combined stream errors and onError
        // reports no popup, even when other rules could pop up.
        addExecute(Flowable.zip(flowables, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] results) {
                Map<Integer, PopupWindowRuleListBean.RuleListBean> rules = new HashMap<>();
                for (PopupWindowRuleListBean.RuleListBean rule : ruleList) {
                    rules.put(rule.getId(), rule);
                }
                AutoPopupWindowQueryBean chosen = null;
                for (Object result : results) {
                    BaseBean_New data = (BaseBean_New) result;
                    AutoPopupWindowQueryBean bean = (AutoPopupWindowQueryBean) data.getData();
                    // Skipped: failed answers, rules that can't pop up, missing details, and rule
                    // ids not in the requested list.
                    if (!data.isSuccess() || bean == null || !bean.isCanPopup() || bean.getDetail() == null
                            || rules.get(bean.getRuleId()) == null) {
                        continue;
                    }
                    bean.setPriority(rules.get(bean.getRuleId()).getPriority());
                    // Strictly greater, so the first of equal priorities wins. For priorities 2
                    // (rule 5), 4 (rule 9) and 4 (rule 11), rule 9 is chosen.
                    if (chosen == null || chosen.getPriority() < bean.getPriority()) {
                        chosen = bean;
                    }
                }
                // RxJava rejects a null result as an error, which reaches onError below.
                return chosen;
            }
        }), new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean data) {
                // token goes in as the view's ruleKey, and the rule id comes from the chosen
                // answer.
                mView.queryPopupWindow(pageId, token, data.getRuleId(), data);
            }

            @Override
            public void onError(Throwable e) {
                mView.queryPopupWindow(pageId, token, 0, null);
            }
        });
    }

    public void getServerTimestamp(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer ruleId) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Long> result) {
                // Parsed from the response's timeStamp string, not from getData().
                mView.setServerTimestamp(detailBean, ruleId, Long.parseLong(result.getTimeStamp()));
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the same detail and rule back with a null time.
                mView.setServerTimestamp(detailBean, ruleId, null);
            }
        });
    }

    public void queryUserNewsLetter(String token, String pageId, final TopPopInfoBean.PopupBean popupBean) {
        addExecute(mDataManager.queryUserNewsLetter(token, pageId), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> result) {
                // popupBean is passed through unchanged whatever the outcome.
                mView.queryUserNewsLetterResult(result.isSuccess() ? result.getData() : null, popupBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.queryUserNewsLetterResult(null, popupBean);
            }
        });
    }

    /**
     * The product for the quick add dialog; the view gets it with the choices it asked with.
     */
    public void getProductDetail(String token, final String skcCode, final String skuCode, final int num,
                                 final int selectSkucode, final int isKol, final boolean isCompact, final int productFlag) {
        // The request carries skcCode, skuCode and isCompact, with every other argument empty.
        addExecute(mDataManager.getProductDetail("", skcCode, skuCode, "", "", "", isCompact, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailBean> result) {
                        // A failed answer or missing data goes to the failure callback, so
                        // setProductDetail always gets a non-null bean.
                        if (!result.isSuccess() || result.getData() == null) {
                            mView.setProductDetailFailed(result.getRetInfo());
                            return;
                        }
                        mView.setProductDetail(result.getData(), skcCode, skuCode, selectSkucode, num, isKol, isCompact, productFlag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setProductDetailFailed(e.getMessage());
                    }
                });
    }

    public void reportEvent(String token, String event, Integer ruleId) {
        // Fire-and-forget: the answer is not read.
        addExecute(mDataManager.reportEvent(token, event, ruleId), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> result) {
            }
        });
    }

    /**
     * Push attribution of an add to bag (type "3"): the push that brought the user here and the SKC.
     */
    public void reportPush(String pushType, String type, String token, String skcCode) {
        // type is passed straight to submitCartAction, so the add-to-bag type must come from the
        // caller.
        addExecute(mDataManager.submitCartAction(pushType, type, token, skcCode), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> result) {
            }
        });
    }
}
