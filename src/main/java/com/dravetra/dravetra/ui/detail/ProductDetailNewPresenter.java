/*
 * Drives a product detail screen from behind its view contract. Most load, query and submit
 * methods build a request through mDataManager, hand it to addExecute with a listener, and turn
 * the reply into one call on mView, usually with null or false when the reply is unsuccessful or
 * the request errors. The short get, read, is and save methods only read or write stored values
 * through mDataManager. Some replies change shared state before the view is told: the cart id and
 * bag quantity after adding to cart, the activity switch JSON, the user type, the tag maps in
 * TagListInternal and the wishlist ids in WishListIdInternal. queryPopupWindow6 sends one query
 * per rule and zips the replies into the single highest-priority popup.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;
import android.util.Log;

import com.dravetra.dravetra.core.analysis.ARMS;
import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.CommodityBean;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.KlarnaInfoBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.ReviewListResponse;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.SkcActivityBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.TurnLandBean;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.WishLookIdsBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView, mDataManager and addExecute are not declared here, so they come from BaseAbsPresenter,
 * and every request in this class goes through addExecute.
 */
public class ProductDetailNewPresenter extends BaseAbsPresenter<ProductDetailNewContract.View> implements ProductDetailNewContract.Presenter {
    /**
     * The attached view, for LooksLikeQtyResponseListener, which reports through this presenter.
     */
    ProductDetailNewContract.View getView() {
        return mView;
    }

    /**
     * The view receives the shipping data as a JSON string made with Gson, not as a bean. The
     * literal "empty" is the one signal for an unsuccessful reply, a reply without data, and a
     * request error.
     */
    public void loadShippingDetail() {
        addExecute(mDataManager.getShippingDetail(), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setShippingDetail(new Gson().toJson(baseBean.getData()));
                } else {
                    mView.setShippingDetail("empty");
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first, and then the view still receives the same
                // "empty" signal as a failed reply.
                super.onError(t);
                mView.setShippingDetail("empty");
            }
        });
    }

    /**
     * Like the other one-line getters and save methods in this class, this only reads a stored
     * value from mDataManager and sends no request.
     */
    public String getStyleWithAbVariant() {
        return mDataManager.getStyleWithAbVariant();
    }

    /**
     * The caller's bean and type come back to the view unchanged, so each timestamp stays paired
     * with the popup request that asked for it.
     */
    public void loadServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer type) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // The time comes from the reply envelope's timestamp string, not from getData, and
                // is parsed as a decimal long. The success flag is not checked on this path.
                mView.setServerTimestamp(bean, type, Long.parseLong(baseBean.getTimeStamp()));
            }

            @Override
            public void onError(Throwable t) {
                // After an error the view gets a null timestamp. Unlike most listeners here, this
                // one does not call the base onError.
                mView.setServerTimestamp(bean, type, null);
            }
        });
    }

    /**
     * The third argument tells whether the server answered: true after any reply, with data or
     * with null, and false only after a request error. This lets the view tell an empty guide from
     * a failed request.
     */
    public void loadSizeGuide(String skc, String skuC) {
        addExecute(mDataManager.getSizeGuide(skc, skuC), new ResponseListener<BaseBean_New<ProductDetailSizeGuideResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // A successful reply with null data counts as no data and gives null with true.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setSizeGuide(skc, (ProductDetailSizeGuideResponse) baseBean.getData(), true);
                } else {
                    mView.setSizeGuide(skc, null, true);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setSizeGuide(skc, null, false);
            }
        });
    }

    public String getPdpRecommendAbId() {
        return mDataManager.getPdpRecommendAbId();
    }

    public String getPromotionType() {
        return mDataManager.getPromotionType();
    }

    /**
     * A successful reply forwards its data even when that data is null. Only an unsuccessful reply
     * or an error forces null.
     */
    public void loadSizeGuideBubble(String skc, String skuC, int type) {
        addExecute(mDataManager.getSizeGuideBubble(skc, skuC, type), new ResponseListener<BaseBean_New<SizeGuideBubbleResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setProductSizeGuideBubble((SizeGuideBubbleResponse) baseBean.getData());
                } else {
                    mView.setProductSizeGuideBubble(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.setProductSizeGuideBubble(null);
            }
        });
    }

    /**
     * This listener has no error override, so a request error produces no setSizeGuideMeasure
     * call. Replies without data give null, still tagged with the skc.
     */
    public void loadSizeGuideMeasure(String skc, String skuC) {
        addExecute(mDataManager.getSizeGuideMeasure(skc, skuC), new ResponseListener<BaseBean_New<SizeGuideMeasureResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setSizeGuideMeasure(skc, (SizeGuideMeasureResponse) baseBean.getData());
                } else {
                    mView.setSizeGuideMeasure(skc, null);
                }
            }
        });
    }

    public String getRecommendAbTest() {
        return mDataManager.getRecommendAbTest();
    }

    /**
     * The success flag and the data go to the view together without either being checked, so the
     * view makes the decision. A request error makes no view call from this listener.
     */
    public void loadSkcByJumpPath(String jumpPath) {
        addExecute(mDataManager.getSkcByJumpPath(jumpPath), new ResponseListener<BaseBean_New<PdpJumpPathBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                mView.setSkcByJumpPath(baseBean.isSuccess(), (PdpJumpPathBean) baseBean.getData());
            }
        });
    }

    public String getPdpRecommendParamThree() {
        return mDataManager.getPdpRecommendParamThree();
    }

    public String getPdpRecommendParamTwo() {
        return mDataManager.getPdpRecommendParamTwo();
    }

    /**
     * Success forwards the data as is, possibly null. Unsuccessful replies and errors both give
     * null, and the base error handling is skipped.
     */
    public void loadSkcHighLight(String productId, String skc, String cid) {
        addExecute(mDataManager.getSkcHighLight(productId, skc, cid), new ResponseListener<BaseBean_New<HighLightBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.getSkcHighLightResult((HighLightBean) baseBean.getData());
                } else {
                    mView.getSkcHighLightResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.getSkcHighLightResult(null);
            }
        });
    }

    public String getPdpRecommendParamOne() {
        return mDataManager.getPdpRecommendParamOne();
    }

    /**
     * Subscribe info counts as present only when the reply succeeds, has data, and that data's
     * list is both non-null and non-empty. An empty list is reported as false with null, the same
     * as a failure.
     */
    public void loadSubscribeInfo(String productId, String skc, ArrayList<String> productSubscripe) {
        addExecute(mDataManager.getSubscribeInfo(productId, skc, productSubscripe), new ResponseListener<BaseBean_New<ProductSubscribeInfoResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && ((ProductSubscribeInfoResponse) baseBean.getData()).getList() != null && !((ProductSubscribeInfoResponse) baseBean.getData()).getList().isEmpty()) {
                    mView.setSubscribeInfo(true, (ProductSubscribeInfoResponse) baseBean.getData());
                } else {
                    mView.setSubscribeInfo(false, null);
                }
            }
        });
    }

    /**
     * Unsuccessful replies and missing or empty text both become an empty string, so every reply
     * gives the view a non-null string.
     */
    public void loadSkcAmbiance(String skc) {
        addExecute(mDataManager.getSkcAmbiance(skc), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && !TextUtils.isEmpty((CharSequence) baseBean.getData())) {
                    mView.setSkcAmbiance((String) baseBean.getData());
                } else {
                    mView.setSkcAmbiance("");
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors get only the base handling, and setSkcAmbiance is not called.
                super.onError(t);
            }
        });
    }

    /**
     * A reply without data and a request error both report null. On error the base handling runs
     * first.
     */
    public void loadV2ActivityRule(String productId, String skc) {
        addExecute(mDataManager.getV2ActivityRule(productId, skc), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setV2ActivityRule((ActivityRuleSenceResponse) baseBean.getData());
                } else {
                    mView.setV2ActivityRule(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.setV2ActivityRule(null);
            }
        });
    }

    public String getPdpRecommendAbSiteIds() {
        return mDataManager.getPdpRecommendAbSiteIds();
    }

    /**
     * The service entry shows only when the live chat flag is exactly "1". TextUtils.equals treats
     * a null flag as not equal, so a missing flag gives false. There is no error override.
     */
    public void loadLiveChatFlag(String skc, String productId) {
        addExecute(mDataManager.getLiveChatOrAfterPay(skc, productId), new ResponseListener<BaseBean_New<LiveChatOrAfterPayResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && TextUtils.equals(((LiveChatOrAfterPayResponse) baseBean.getData()).getLiveChatShowFlag(), "1")) {
                    mView.isShowService(true);
                } else {
                    mView.isShowService(false);
                }
            }
        });
    }

    public String getPdpRecommendAbVariantId() {
        return mDataManager.getPdpRecommendAbVariantId();
    }

    /**
     * The view receives the per-skc join results, or null for an unsuccessful reply, missing data
     * or an error.
     */
    public void joinBatchAttends(List mouldActivitySkcs) {
        addExecute(mDataManager.joinBatchAttends(mouldActivitySkcs), new ResponseListener<BaseBean_New<List<JoinAttendResultBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.joinBatchAttendsResult((List<JoinAttendResultBean>) baseBean.getData());
                } else {
                    mView.joinBatchAttendsResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.joinBatchAttendsResult(null);
            }
        });
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    /**
     * Missing data, an unsuccessful reply and an error all report null, and the base error
     * handling is not called.
     */
    public void loadActivityCountDown(String productId) {
        addExecute(mDataManager.getActivityCountDown(productId), new ResponseListener<BaseBean_New<PdpCountDownBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setActivityCountDown((PdpCountDownBean) baseBean.getData());
                } else {
                    mView.setActivityCountDown(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setActivityCountDown(null);
            }
        });
    }

    public String getSubscribeSiteIds() {
        return mDataManager.getSubscribeSiteIds();
    }

    /**
     * Both flags are handed back to the view unchanged with each outcome.
     */
    public void queryAttendsState(List skcs, boolean activityCallBack, boolean attend) {
        // A null or empty list sends no request and makes no view call, so the caller gets no
        // attendsStateV2Result in that case.
        if (skcs == null || skcs.isEmpty()) {
            return;
        }
        addExecute(mDataManager.queryAttendsState(skcs), new ResponseListener<BaseBean_New<QueryAttendRespDto>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    // The last argument carries the server's message. After an error it carries
                    // the throwable's message instead.
                    mView.attendsStateV2Result(((QueryAttendRespDto) baseBean.getData()).getActivityInfos(), activityCallBack, attend, baseBean.getRetInfo());
                } else {
                    mView.attendsStateV2Result(null, activityCallBack, attend, baseBean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.attendsStateV2Result(null, activityCallBack, attend, t.getMessage());
            }
        });
    }

    public String getUserCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * Success forwards the data even when it is null. Failure and error give null.
     */
    public void querySkcActivities(String productId, String skc, List skcsBeans) {
        addExecute(mDataManager.querySkcActivities(productId, skc, skcsBeans), new ResponseListener<BaseBean_New<SkcActivityBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.queryBySkcsResult((SkcActivityBean) baseBean.getData());
                } else {
                    mView.queryBySkcsResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.queryBySkcsResult(null);
            }
        });
    }

    /**
     * Only a non-empty unused list counts as a result, and it comes with an empty message. A
     * successful reply with no unused coupons is reported like a failure: null plus the server's
     * retInfo.
     */
    public void loadCouponList(String skc) {
        addExecute(mDataManager.getCouponList(skc), new ResponseListener<BaseBean_New<CouponInfoV2Bean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    if (baseBean.getData() != null && ((CouponInfoV2Bean) baseBean.getData()).getUnusedList() != null && !((CouponInfoV2Bean) baseBean.getData()).getUnusedList().isEmpty()) {
                        mView.queryCouponListResult(((CouponInfoV2Bean) baseBean.getData()).getUnusedList(), "");
                    } else {
                        mView.queryCouponListResult(null, baseBean.getRetInfo());
                    }
                } else {
                    mView.queryCouponListResult(null, baseBean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                // After an error the throwable's message takes the message slot.
                mView.queryCouponListResult(null, t.getMessage());
            }
        });
    }

    public String getBranchValue() {
        return mDataManager.getBranchValue();
    }

    /**
     * Success forwards the data even if null. Failures and errors report null.
     */
    public void loadShopLook(String productId, String skc, String source, String spm) {
        addExecute(mDataManager.getShopLook(productId, skc, source, spm), new ResponseListener<BaseBean_New<ShopLookBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setShopLookResult((ShopLookBean) baseBean.getData());
                } else {
                    mView.setShopLookResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setShopLookResult(null);
            }
        });
    }

    /**
     * The reply is only logged at debug level and never reaches the view. The data manager takes
     * spidx before pid, the reverse of this method's parameter order.
     */
    public void sendTrackingEvent(String pid, String spidx) {
        addExecute(mDataManager.postTrackingEvent(spidx, pid), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                Log.d("jsmith", "1");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    public String getPdpSkc() {
        return mDataManager.getPdpSkc();
    }

    /**
     * Sends one popup query per rule, all for the same product and skc, and combines them into at
     * most one popup for the view.
     */
    public void queryPopupWindow6(String productId, String skc, List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> flowables = new ArrayList<>();
        // ruleList must not be null, because it is iterated directly here. An empty list gives zip
        // no sources, so the combined flowable completes without emitting any item.
        for (PopupWindowRuleListBean.RuleListBean ruleBean : ruleList) {
            Flowable<BaseBean_New<AutoPopupWindowQueryBean>> flowable = mDataManager.queryPopupWindow(productId, skc, ruleBean.getId());
            flowables.add(flowable);
        }
        // Of all rules whose popup may show, keep the one with the highest priority
        Flowable<AutoPopupWindowQueryBean> flowable = Flowable.zip(flowables, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) throws Exception {
                // zip waits for one item from every query and passes them in ruleList order. If
                // any single query fails, the whole zip fails and this function never runs.
                if (objects == null) {
                    return null;
                }
                List<AutoPopupWindowQueryBean> popupWindowQueryBeans = new ArrayList<>();
                for (int i = 0; i < objects.length; i++) {
                    BaseBean_New<AutoPopupWindowQueryBean> baseBean = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                    // A reply becomes a candidate only if it succeeded, has data, says it may pop
                    // up, and carries a detail.
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        if (baseBean.getData().isCanPopup() && baseBean.getData().getDetail() != null) {
                            popupWindowQueryBeans.add(baseBean.getData());
                        }
                    }
                }
                if (popupWindowQueryBeans.size() == 0) {
                    // RxJava 2 does not accept null items, so returning null from this function
                    // ends the stream with an error instead of an item.
                    return null;
                } else {
                    List<AutoPopupWindowQueryBean> autoPopupWindowQueryBeans = new ArrayList<>();
                    // Rules are indexed by id so each candidate can take its rule's priority. With
                    // duplicate ids the later rule in the list wins. A candidate whose rule id is
                    // not in the list is dropped.
                    Map<Integer, PopupWindowRuleListBean.RuleListBean> map = new HashMap<>();
                    for (int i = 0; i < ruleList.size(); i++) {
                        map.put(ruleList.get(i).getId(), ruleList.get(i));
                    }
                    for (AutoPopupWindowQueryBean autoPopupWindowQueryBean : popupWindowQueryBeans) {
                        if (map.get(autoPopupWindowQueryBean.getRuleId()) != null) {
                            autoPopupWindowQueryBean.setPriority(map.get(autoPopupWindowQueryBean.getRuleId()).getPriority());
                            autoPopupWindowQueryBeans.add(autoPopupWindowQueryBean);
                        }
                    }
                    if (autoPopupWindowQueryBeans.size() == 0) {
                        return null;
                    }
                    AutoPopupWindowQueryBean maxRule = null;
                    for (AutoPopupWindowQueryBean autoPopupWindowQueryBean : autoPopupWindowQueryBeans) {
                        if (maxRule == null) {
                            maxRule = autoPopupWindowQueryBean;
                        } else {
                            // The strict less-than keeps the first of equal priorities. For
                            // candidates with priorities 3, 5 and 5, the one at index 1, the first
                            // 5, is chosen.
                            if (maxRule.getPriority() < autoPopupWindowQueryBean.getPriority()) {
                                maxRule = autoPopupWindowQueryBean;
                            }
                        }
                    }
                    return maxRule;
                }
            }
        });
        addExecute(flowable, new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean autoPopupWindowQueryBean) {
                // The winning reply goes to the view together with its own rule id.
                mView.queryPopupWindow(productId, skc, autoPopupWindowQueryBean.getRuleId(), autoPopupWindowQueryBean);
            }

            @Override
            public void onError(Throwable t) {
                // After an error the view gets rule id 0 and no popup.
                mView.queryPopupWindow(productId, skc, 0, null);
            }
        });
    }

    public String getActivitySwitchJson() {
        return mDataManager.getActivitySwitchJson();
    }

    public void saveSwitchState(String name, boolean isOpen) {
        mDataManager.saveWindowShowState(name, isOpen);
    }

    /**
     * The reply is not passed to the view. It is stored as JSON through mDataManager, or cleared
     * to an empty string on failure or error, and setActivitySwitchResult only signals that the
     * stored value changed.
     */
    public void loadActivitySwitch(String productId) {
        addExecute(mDataManager.getActivitySwitch(productId), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(baseBean.getData()));
                } else {
                    mDataManager.saveActivitySwitchJson("");
                }
                // The view is told after the save, so getActivitySwitchJson already returns the
                // new value when the view reacts.
                mView.setActivitySwitchResult();
            }

            @Override
            public void onError(Throwable t) {
                mDataManager.saveActivitySwitchJson("");
                mView.setActivitySwitchResult();
            }
        });
    }

    public boolean isWindowShown() {
        return mDataManager.isWindowShown();
    }

    /**
     * Missing data, an unsuccessful reply and an error all report null.
     */
    public void loadPriceChange(String skcCode, String skuCode) {
        addExecute(mDataManager.getPriceChange(skcCode, skuCode), new ResponseListener<BaseBean_New<PriceChangeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.queryPriceChangeResult((PriceChangeBean) baseBean.getData());
                } else {
                    mView.queryPriceChangeResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.queryPriceChangeResult(null);
            }
        });
    }

    public long getSkcActivityPopupTime() {
        return mDataManager.getSkcActivityPopupTime();
    }

    public long getReviewPromptTime() {
        return mDataManager.getReviewPromptTime();
    }

    public boolean isReviewPrompted() {
        return mDataManager.isReviewPrompted();
    }

    public boolean isReviewDone() {
        return mDataManager.isReviewDone();
    }

    /**
     * isAdd and position come back unchanged so the result matches the item that was toggled.
     * Failures carry retInfo. There is no error override, so a request error produces no
     * setWishResult.
     */
    public void submitWish(String token, String productId, String skcCode, boolean isAdd, int position) {
        addExecute(mDataManager.updateWish(token, productId, skcCode, isAdd), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setWishResult(true, isAdd, position, "");
                } else {
                    mView.setWishResult(false, isAdd, position, baseBean.getRetInfo());
                }
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null.
     */
    public void loadRecommendSize(List<MeasurementListBean.AvailableSkusBean> measures, String skc) {
        addExecute(mDataManager.getRecommendSize(measures, skc), new ResponseListener<BaseBean_New<MeasurementListBean.RecommendSizeResultBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setRecommendSizeResult((MeasurementListBean.RecommendSizeResultBean) baseBean.getData());
                } else {
                    mView.setRecommendSizeResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setRecommendSizeResult(null);
            }
        });
    }

    /**
     * Chooses one of two cart APIs by SiteLanguageUtil.isEnabled(). Raw Flowable and
     * ResponseListener types let the two branches, whose reply types differ, share one addExecute
     * call.
     */
    public void addToCart(String productId, String skc, String skuCode, String categoryName, String surpriseKey, boolean isFlashSale, String filter) {
        Flowable flowable;
        ResponseListener responseListener;
        if (SiteLanguageUtil.isEnabled()) {
            CommodityBean commodityBean = new CommodityBean();
            commodityBean.setSkuCode(skuCode);
            // This path always adds a single unit of one sku.
            commodityBean.setSkuNum(1);
            List<CommodityBean> skuNums = new ArrayList<>();
            skuNums.add(commodityBean);
            flowable = mDataManager.addSkuToCart(skc, productId, skuNums);
            responseListener = new ResponseListener<BaseBean_New<AddSkuBean>>(mView) {
                @Override
                protected void onResponse(BaseBean_New baseBean) {
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        // A reply can succeed and still list per-item errors. Only a null or empty
                        // error list counts as added; otherwise the first error's message goes to
                        // onFailure.
                        if (((AddSkuBean) baseBean.getData()).getErrors() == null || ((AddSkuBean) baseBean.getData()).getErrors().size() == 0) {
                            // The cart id and bag quantity are stored before the view is told, so
                            // getUserCartId and getBagQuantity already return the new values
                            // during cartAdd.
                            mDataManager.saveUserCartId(((AddSkuBean) baseBean.getData()).getCartId());
                            mDataManager.saveBagQuantity(((AddSkuBean) baseBean.getData()).getCartNum());
                            // This path has no CartResponse, so cartAdd gets null for it along
                            // with the new cart count.
                            mView.cartAdd(null, baseBean.getRetInfo(), ((AddSkuBean) baseBean.getData()).getCartNum(), true);
                        } else {
                            mView.onFailure(((AddSkuBean) baseBean.getData()).getErrors().get(0).getErrorMsg());
                        }
                    } else {
                        mView.onFailure(baseBean.getRetInfo());
                    }
                }
            };
        } else {
            // The surprise key is sent as the custom id only for a flash sale; otherwise null is
            // sent.
            String custom_id = isFlashSale ? surpriseKey : null;
            flowable = mDataManager.addCart(productId, skc, skuCode, categoryName, custom_id, filter);
            responseListener = new ResponseListener<BaseBean_New<CartResponse>>(mView) {
                @Override
                protected void onResponse(BaseBean_New baseBean) {
                    if (baseBean.isSuccess()) {
                        // As on the other path, the cart state is saved before cartAdd, which
                        // keeps the stored values current when the view reads them.
                        mDataManager.saveUserCartId(((CartResponse) baseBean.getData()).getId_cart());
                        mDataManager.saveBagQuantity(((CartResponse) baseBean.getData()).getCart_quantity_total());
                        mView.cartAdd((CartResponse) baseBean.getData(), baseBean.getRetInfo(), ((CartResponse) baseBean.getData()).getCart_quantity_total(), true);
                    } else {
                        // On failure the view still gets cartAdd, with count 0 and false, not
                        // onFailure as on the other path.
                        mView.cartAdd((CartResponse) baseBean.getData(), baseBean.getRetInfo(), 0, false);
                    }
                }
            };
        }
        // Neither listener overrides onError, so request errors get only the listener's base
        // handling.
        addExecute(flowable, responseListener);
    }

    /**
     * The view always gets setWishModify(inWishList == 1), whatever the outcome, so this call
     * alone does not say whether the change was saved.
     */
    public void modifyWish(String skuCode, String skc, int inWishList, List<String> productIdList) {
        addExecute(mDataManager.modifyWishList(skuCode, skc, inWishList, productIdList), new ResponseListener<BaseBean_New<WishLookIdsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    // Only a success updates the shared wishlist id store, and it uses the first
                    // id of productIdList. The list must therefore hold at least one id when the
                    // reply succeeds.
                    WishListIdInternal.getInstance().updateReactWishListId(inWishList == 1, productIdList.get(0));
                    mView.setWishModify(inWishList == 1);
                } else {
                    mView.setWishModify(inWishList == 1);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setWishModify(inWishList == 1);
            }
        });
    }

    /**
     * Failures come in two forms. An unsuccessful reply goes to nowBuyResultFailed with the
     * server's code and message, while a request error arrives as nowBuyResult(null).
     */
    public void loadNowBuyResult(String productId, List mouldActivitySkcs) {
        addExecute(mDataManager.nowBuy(productId, mouldActivitySkcs), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.nowBuyResult((CartInfoBean) baseBean.getData());
                } else {
                    mView.nowBuyResultFailed(baseBean.getRetCode(), baseBean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.nowBuyResult(null);
            }
        });
    }

    /**
     * The reply is ignored; only sending the request matters.
     */
    public void submitSilently(String skc, String spidx, Integer position) {
        addExecute(mDataManager.postSilently(skc, spidx, position), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
            }
        });
    }

    /**
     * The reply is ignored, and no view method is called for any outcome.
     */
    public void postSilentRecord(String skc, String spidx, String featureTag, String size) {
        addExecute(mDataManager.sendSilentRecord(skc, spidx, featureTag, size), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null.
     */
    public void loadShippingLine(String address, String country, String currency, String source) {
        addExecute(mDataManager.getShippingLine(address, country, currency, source), new ResponseListener<BaseBean_New<ShippingLineBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.queryShippingLine((ShippingLineBean) baseBean.getData());
                } else {
                    mView.queryShippingLine(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.queryShippingLine(null);
            }
        });
    }

    /**
     * Splits one tag list by type into three name-keyed maps and a full style list, and installs
     * them in the shared TagListInternal before telling the view.
     */
    public void loadTagList() {
        addExecute(mDataManager.getTagList(), new ResponseListener<BaseBean_New<List<ProductTagDetail>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // An unsuccessful or empty reply changes nothing and makes no view call, so any
                // earlier tag data stays in place.
                if (baseBean.isSuccess() && baseBean.getData() != null && !((List<ProductTagDetail>) baseBean.getData()).isEmpty()) {
                    HashMap<String, ProductTagDetail> style = new HashMap<>();
                    HashMap<String, ProductTagDetail> price = new HashMap<>();
                    HashMap<String, ProductTagDetail> fabric = new HashMap<>();
                    List<ProductTagDetail> styleTags = new ArrayList<>();
                    for (int i = 0; i < ((List<ProductTagDetail>) baseBean.getData()).size(); i++) {
                        ProductTagDetail tag = ((List<ProductTagDetail>) baseBean.getData()).get(i);
                        // type chooses the target: 1 for style, 2 for price, 3 for fabric. Any
                        // other value is skipped.
                        int type = tag.getType();
                        if (type == 1) {
                            // For each type, the first tag with a given name wins and is stamped
                            // with its index in the full list. For example, style tags named A at
                            // indices 0 and 2 leave A mapped to the index 0 tag, with position 0,
                            // and the second tag gets no position.
                            if (!style.containsKey(tag.getName())) {
                                tag.setPosition(i);
                                style.put(tag.getName(), tag);
                            }
                            // Unlike the map, the style list keeps every type 1 tag in reply
                            // order, duplicates included.
                            styleTags.add(tag);
                        } else if (type == 2) {
                            if (!price.containsKey(tag.getName())) {
                                tag.setPosition(i);
                                price.put(tag.getName(), tag);
                            }
                        } else if (type == 3) {
                            if (!fabric.containsKey(tag.getName())) {
                                tag.setPosition(i);
                                fabric.put(tag.getName(), tag);
                            }
                        }
                    }
                    // The maps and the list are both installed before setTagData, so the view
                    // reads complete data when it is told.
                    TagListInternal.getInstance().setTagMaps(style, price, fabric);
                    TagListInternal.getInstance().setTagList(styleTags);
                    mView.setTagData();
                }
            }

            // Errors are dropped without calling the view or the base handler.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public void saveSubscribePopupTime(long value) {
        mDataManager.saveSubscribePopupTime(value);
    }

    /**
     * Success needs both the success flag and a return code other than "CFS999999". A reply with
     * that code is reported as failed even when it is flagged successful. There is no error
     * override.
     */
    public void loadProductDetail(String productId, String skc, String skuCode, String country, String source, String spidx, String categoryId, String categoryName) {
        addExecute(mDataManager.getProductDetail(productId, skc, skuCode, country, source, spidx, false, categoryId, categoryName), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && !TextUtils.equals(baseBean.getRetCode(), "CFS999999")) {
                    mView.setProductDetail((ProductDetailBean) baseBean.getData());
                    // The page load is reported to ARMS only after the view has the detail, and
                    // only on success.
                    ARMS.reportLoad(ARMS.LoadEvtName.PRODUCT_DETAIL_PAGE);
                } else {
                    mView.setProductDetailFailed(baseBean.getRetInfo());
                }
            }
        });
    }

    /**
     * The three filters after sort are filled with -1, null and null.
     */
    public void loadProductReviews(String skc, int currentPage, int pageSize, String size, int sort, List<String> querySpuAttends) {
        addExecute(mDataManager.getReviewList(skc, currentPage, pageSize, size, sort, -1, null, null,querySpuAttends), new ResponseListener<BaseBean_New<ReviewListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // Only a non-empty list reaches the view. An empty page, a failure or an error
                // makes no view call, so the view keeps what it already shows.
                if (baseBean.isSuccess() && baseBean.getData() != null && ((ReviewListResponse) baseBean.getData()).getList() != null && !((ReviewListResponse) baseBean.getData()).getList().isEmpty()) {
                    mView.setProductReview(((ReviewListResponse) baseBean.getData()).getList());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Success forwards the star data even if null. Failures and errors report null.
     */
    public void loadReviewStar(String skc, List<String> querySpuAttends) {
        addExecute(mDataManager.getReviewStar(skc, querySpuAttends), new ResponseListener<BaseBean_New<CommentStarResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setProductReviewStar((CommentStarResponse) baseBean.getData());
                } else {
                    mView.setProductReviewStar(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setProductReviewStar(null);
            }
        });
    }

    /**
     * Only successful replies reach the view. Failures make no call, and there is no error
     * override.
     */
    public void loadCommodityLink(String skc) {
        addExecute(mDataManager.getCommodityLink(skc), new ResponseListener<BaseBean_New<CommodityLinkBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setCommodityLink((CommodityLinkBean) baseBean.getData());
                }
            }
        });
    }

    /**
     * Requests one page of recommendations with the given filters, and passes the list, whether
     * more pages follow, and the reply's AB type.
     */
    public void loadRecommendProducts(String skcCode, String skuCode, String source, int page, int size, String sort, String priceRange, String color, String size2, String cid, String cName, String city, String countryId) {
        addExecute(mDataManager.getRecommendCommodities(skcCode, skuCode, source, page, size, sort, priceRange, color, size2, cid, cName, city, countryId, "ymal"), new ResponseListener<BaseBean_New<CommodityRecommendBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && ((CommodityRecommendBean) baseBean.getData()).getSkcs() != null) {
                    // The more-pages flag is totalPage > page: page 2 of 3 gives true, and page 3
                    // of 3 gives false.
                    mView.setRecommendProduct(true, ((CommodityRecommendBean) baseBean.getData()).getSkcs(), ((CommodityRecommendBean) baseBean.getData()).getTotalPage() > page, ((CommodityRecommendBean) baseBean.getData()).getAbType());
                } else {
                    // A failure or a missing list reports false, no list, no more pages and an
                    // empty AB type.
                    mView.setRecommendProduct(false, null, false, "");
                }
            }
        });
    }

    /**
     * Reuses the recommendation request for one first page of the given size, with empty strings
     * for the remaining filters and a different last argument. Failures go to the view's generic
     * onFailure instead of an empty result.
     */
    public void loadSimilarProducts(String skc, String skuCode, String source, int size, String categoryId) {
        addExecute(mDataManager.getRecommendCommodities(skc, skuCode, source, 1, size, categoryId, "", "", "", "", "", "", "", "similar"), new ResponseListener<BaseBean_New<CommodityRecommendBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && ((CommodityRecommendBean) baseBean.getData()).getSkcs() != null) {
                    mView.setProductSimilarProduct(((CommodityRecommendBean) baseBean.getData()).getSkcs());
                } else {
                    mView.onFailure(baseBean.getRetInfo());
                }
            }
        });
    }

    /**
     * A reply with data forwards its list, which can itself be null. Failures and errors report
     * null.
     */
    public void loadSearchAssociative(String keyword) {
        addExecute(mDataManager.getSearchAssociative(keyword), new ResponseListener<BaseBean_New<HotSearchResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setSearchAssociative(((HotSearchResponse) baseBean.getData()).getList());
                } else {
                    mView.setSearchAssociative(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setSearchAssociative(null);
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null.
     */
    public void loadBodyMeasurements(String skc) {
        addExecute(mDataManager.getBodyMeasurements(skc), new ResponseListener<BaseBean_New<MeasurementListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setBodyMeasurementsInfo((MeasurementListBean) baseBean.getData());
                } else {
                    mView.setBodyMeasurementsInfo(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setBodyMeasurementsInfo(null);
            }
        });
    }

    /**
     * Mirrors loadSizeGuideMeasure through the body measure request. Replies without data give
     * null tagged with the skc, and request errors make no view call.
     */
    public void loadBodySizeGuideMeasure(String skc, String skuC) {
        addExecute(mDataManager.getBodySizeGuideMeasure(skc, skuC), new ResponseListener<BaseBean_New<SizeGuideMeasureResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setBodySizeGuideMeasure(skc, (SizeGuideMeasureResponse) baseBean.getData());
                } else {
                    mView.setBodySizeGuideMeasure(skc, null);
                }
            }
        });
    }

    public int getBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    /**
     * Fetches one page of the user's collection with every filter empty or null. skuCode and
     * userEmail come back with the page unchanged.
     */
    public void loadCollectionData(String userEmail, int currentPage, int pageSize, String skuCode) {
        addExecute(mDataManager.getCollectionList(userEmail, currentPage, pageSize, "", null, null, "", "", null, "", ""), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setCollectionData(true, (BffCollcetionListResponse) baseBean.getData(), skuCode, userEmail);
                } else {
                    mView.setCollectionData(false, null, skuCode, userEmail);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.setCollectionData(false, null, skuCode, userEmail);
            }
        });
    }

    /**
     * The server's message goes with both reply outcomes. After a request error it is an empty
     * string.
     */
    public void loadCouponInfo(String skuCode, String skc) {
        addExecute(mDataManager.getCouponInfo(skuCode, skc), new ResponseListener<BaseBean_New<ProductDetailCouponInfoResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setCouponInfo(true, (ProductDetailCouponInfoResponse) baseBean.getData(), baseBean.getRetInfo());
                } else {
                    mView.setCouponInfo(false, null, baseBean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setCouponInfo(false, null, "");
            }
        });
    }

    /**
     * isAdd comes back unchanged with the result. There is no error override.
     */
    public void loadFreeReturnInfo(String productId, String skuCode, boolean isAdd) {
        addExecute(mDataManager.getFreeReturnInfo(productId, skuCode), new ResponseListener<BaseBean_New<FreeReturnInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setFreeReturnInfo((FreeReturnInfoBean) baseBean.getData(), isAdd);
                } else {
                    mView.setFreeReturnInfo(null, isAdd);
                }
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null.
     */
    public void loadHotMedia(String spu) {
        addExecute(mDataManager.getHotMedia(spu), new ResponseListener<BaseBean_New<HotMediaBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.getHotMediaResult((HotMediaBean) baseBean.getData());
                } else {
                    mView.getHotMediaResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.getHotMediaResult(null);
            }
        });
    }

    /**
     * This reply is a bare KlarnaInfoBean, not wrapped in BaseBean_New, so there is no success
     * flag to check and it goes to the view as is.
     */
    public void loadKlarnaInfo(String price, String country, String skcCode, String onSell, String currency, String onSellTime) {
        addExecute(mDataManager.getKlarnaInfo(price, country, skcCode, onSell, currency, onSellTime), new ResponseListener<KlarnaInfoBean>(mView) {
            @Override
            protected void onResponse(KlarnaInfoBean response) {
                mView.setKlarnaInfo(response);
            }
        });
    }

    /**
     * Returns site id "1" when no country info is stored.
     */
    public String readSiteId() {
        CountryInfoResponse countryInfoResponse = mDataManager.getCountryInfo();
        if (countryInfoResponse != null) {
            return countryInfoResponse.getSiteId();
        }
        return "1";
    }

    /**
     * Missing data or an unsuccessful reply reports false with null. There is no error override.
     */
    public void loadMixMatch(String skc, String spu, String categoryId) {
        addExecute(mDataManager.getMixMatch(skc, spu, categoryId), new ResponseListener<BaseBean_New<MixMatchResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setMixMatch(true, (MixMatchResponse) baseBean.getData());
                } else {
                    mView.setMixMatch(false, null);
                }
            }
        });
    }

    /**
     * Uses the same success rule as loadProductDetail. The extra arguments are not sent with the
     * request; they are handed back to the view with the detail.
     */
    public void loadMixMatchDetail(String skcCode, String skuCode, boolean isBoyFriend, int outSize, String wareHouseId, String filter, String cid, String cName, String city) {
        addExecute(mDataManager.getProductDetail(skcCode, skuCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && !TextUtils.equals(baseBean.getRetCode(), "CFS999999")) {
                    mView.setMixMatchProductDetail((ProductDetailBean) baseBean.getData(), skuCode,isBoyFriend,outSize, wareHouseId, filter,cid,cName,city);
                } else {
                    mView.setMixMatchProductDetailFailed(baseBean.getRetInfo());
                }
            }
        });
    }

    /**
     * Missing data or an unsuccessful reply reports false with null. There is no error override.
     */
    public void loadModelDetail(List list) {
        addExecute(mDataManager.getModelDetail(list), new ResponseListener<BaseBean_New<List<ModelResponse>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setModelDetail(true, (List<ModelResponse>) baseBean.getData());
                } else {
                    mView.setModelDetail(false, null);
                }
            }
        });
    }

    /**
     * settingType comes back with every outcome, which pairs each reply with its own request when
     * several setting types are loaded.
     */
    public void loadSettingInfo(int settingType) {
        addExecute(mDataManager.getSettingInfo(settingType), new ResponseListener<BaseBean_New<SettingInfoResponse.SettingInfo>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setNewSettingInfo(true, (SettingInfoResponse.SettingInfo) baseBean.getData(), settingType);
                } else {
                    mView.setNewSettingInfo(false, null, settingType);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setNewSettingInfo(false, null, settingType);
            }
        });
    }

    /**
     * Uses the addExecute form that takes plain success and error consumers instead of a
     * ResponseListener. skcCode is not sent with the request; it only labels the result.
     */
    public void loadPaymentType(String skcCode) {
        addExecute(mDataManager.getPaymentType(), new Consumer<BaseBean_New<PdpPaymentTypeResponse>>() {
            @Override
            public void accept(BaseBean_New baseBean) throws Exception {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setPaymentType(true, (PdpPaymentTypeResponse) baseBean.getData(), skcCode);
                } else {
                    mView.setPaymentType(false, null, skcCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.setPaymentType(false, null, skcCode);
            }
        });
    }

    /**
     * The caller's isEnd is forwarded only together with real data. Every failure reports false.
     */
    public void loadPriceProtectRules(String skc, boolean isEnd) {
        addExecute(mDataManager.getPriceProtectRules(skc), new ResponseListener<BaseBean_New<PriceProtectRulesBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setPriceProtectRules((PriceProtectRulesBean) baseBean.getData(), isEnd);
                } else {
                    mView.setPriceProtectRules(null, false);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.setPriceProtectRules(null, false);
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null, and errors also get
     * the base handling.
     */
    public void loadPdpFirst(String skc, String productId) {
        addExecute(mDataManager.getPdpFirst(skc, productId), new ResponseListener<BaseBean_New<PdpFirstBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.getPdpFirstResult((PdpFirstBean) baseBean.getData());
                } else {
                    mView.getPdpFirstResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getPdpFirstResult(null);
            }
        });
    }

    public boolean isCouponIconShown() {
        return mDataManager.isCouponIconShown();
    }

    /**
     * Reads the stored variant by key, and returns an empty string when none is stored.
     */
    public String readPictureVideoAbTestVariant() {
        return mDataManager.getPreferenceString("pictureVideoAbTestVariant", "");
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    /**
     * True only when the stored live chat switch is exactly "1". Null or any other value gives
     * false.
     */
    public boolean isFlagOn() {
        if (TextUtils.equals(mDataManager.getLiveChatSwitch(), "1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The view is called only when the reply has a non-empty coupon tip. Every other outcome is
     * silent.
     */
    public void loadTurnLand(String productId, String spu) {
        addExecute(mDataManager.getTurnLand(productId, spu), new ResponseListener<BaseBean_New<TurnLandBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && !TextUtils.isEmpty(((TurnLandBean) baseBean.getData()).getCouponTip())) {
                    mView.queryTurnLandResult(((TurnLandBean) baseBean.getData()).getCouponTip());
                }
            }
        });
    }

    public long getNewCustomerCouponTime() {
        return mDataManager.getNewCustomerCouponTime();
    }

    public long getSubscribePopupTime() {
        return mDataManager.getSubscribePopupTime();
    }

    /**
     * Any unsuccessful reply or error reports both flags as false.
     */
    public void loadUserGroupType(String productId) {
        addExecute(mDataManager.getUserGroupType(productId), new ResponseListener<BaseBean_New<UserGroupTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setUserGroupType(((UserGroupTypeBean) baseBean.getData()).isHitUserGroup(), ((UserGroupTypeBean) baseBean.getData()).isExistEffectivePrivate());
                } else {
                    mView.setUserGroupType(false, false);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setUserGroupType(false, false);
            }
        });
    }

    /**
     * Success forwards the data even if null. Failures and errors report null, and errors also get
     * the base handling.
     */
    public void loadTopBarInfo(String productId) {
        addExecute(mDataManager.getTopBarInfo(productId), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setAppTopBarInfo((TopPopInfoBean) baseBean.getData());
                } else {
                    mView.setAppTopBarInfo(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.setAppTopBarInfo(null);
            }
        });
    }

    /**
     * A success hands back primarySkuId and position so the matching review can be updated.
     * Failures and errors both fall back to setDataMsg.
     */
    public void submitReviewSupport(String id, String primarySkuId, String action, int position) {
        addExecute(mDataManager.postReviewSupport(id, primarySkuId, action), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setProductReviewSupport(primarySkuId, position);
                } else {
                    mView.setDataMsg();
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setDataMsg();
            }
        });
    }

    /**
     * The caller's popup bean comes back unchanged with every outcome.
     */
    public void loadNewsLetter(String spu, String country, TopPopInfoBean.PopupBean topPopInfoBean) {
        addExecute(mDataManager.getUserNewsLetter(spu, country), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.queryUserNewsLetterResult((UserNewsLetterBean) baseBean.getData(), topPopInfoBean);
                } else {
                    mView.queryUserNewsLetterResult(null, topPopInfoBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.queryUserNewsLetterResult(null, topPopInfoBean);
            }
        });
    }

    public void saveGuestCouponUser(String value) {
        mDataManager.saveGuestCouponUser(value);
    }

    public void saveNewCustomerCouponUser(String value) {
        mDataManager.saveNewCustomerCouponUser(value);
    }

    public void saveCouponIconShown(boolean flag) {
        mDataManager.saveCouponIconShown(flag);
    }

    public void saveReviewPromptTime(long value) {
        mDataManager.saveReviewPromptTime(value);
    }

    /**
     * Both reply outcomes pass the server message and the sku code. There is no error override.
     */
    public void submitSubscribe(String skcCode, ProductSubscribeUtilParentBean bean, String skuCode) {
        addExecute(mDataManager.subscribeProduct(skcCode, bean), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setSubscribeResult(true, skuCode, baseBean.getRetInfo());
                } else {
                    mView.setSubscribeResult(false, skuCode, baseBean.getRetInfo());
                }
            }
        });
    }

    /**
     * The null check runs before the unboxing cast, so a missing value counts as false instead of
     * throwing.
     */
    public void checkCustomizeAttend(String productId) {
        addExecute(mDataManager.getCustomizeAttend(productId), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null && (boolean) baseBean.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    /**
     * Loads the full product detail first, using the same success rule as loadProductDetail, then
     * passes it with the shop-look item and selected position to the quick add flow. Errors report
     * the throwable's message.
     */
    public void quickAddToBag(String skc, String productId, ShopLookBean.ListBean mListBean, int selectPosition) {
        addExecute(mDataManager.getProductDetail(productId, skc, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && !TextUtils.equals(baseBean.getRetCode(), "CFS999999")) {
                    mView.goToQuickAddBag((ProductDetailBean) baseBean.getData(), skc, mListBean, selectPosition);
                } else {
                    mView.goToQuickBagFail(baseBean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.goToQuickBagFail(t.getMessage());
            }
        });
    }

    /**
     * Only a successful reply reports true. Unsuccessful replies and errors report false.
     */
    public void submitMeasurements(List<MeasurementListBean.MeasurementSelectedBean> mList) {
        addExecute(mDataManager.postMeasurements(mList), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    mView.submitMeasurementsResult(true);
                } else {
                    mView.submitMeasurementsResult(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.submitMeasurementsResult(false);
            }
        });
    }

    public String getAb114Variant() {
        return mDataManager.getAb114Variant();
    }

    public String getYouMayAlsoLikeAbVariant() {
        return mDataManager.getYouMayAlsoLikeAbVariant();
    }

    public String getAtt() {
        return mDataManager.getAtt();
    }

    public String getCurrencyCode() {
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

    public String getUserId() {
        return mDataManager.getUserId();
    }

    public String getBuyItWithAbSiteIds() {
        return mDataManager.getBuyItWithAbSiteIds();
    }

    public String getBuyItWithAbVariant() {
        return mDataManager.getBuyItWithAbVariant();
    }

    public void saveReviewPrompted(boolean flag) {
        mDataManager.saveReviewPrompted(flag);
    }

    public void saveReviewPromptState(boolean prompted, boolean done, long promptTime) {
        // Writes the review prompt's two flags and its time in a single call.
        mDataManager.saveReviewPrompted(prompted);
        mDataManager.saveReviewDone(done);
        mDataManager.saveReviewPromptTime(promptTime);
    }

    /**
     * The reply is ignored, and no view method is called for any outcome.
     */
    public void submitQuietly(String type, String data, List attendsList) {
        addExecute(mDataManager.postAttends(type, data, attendsList), new ResponseListener<BaseBean_New<Object>>(mView) {

            @Override
            protected void onResponse(BaseBean_New response) {

            }
        });
    }

    public void saveSkcActivityPopupTime(long time) {
        mDataManager.saveSkcActivityPopupTime(time);
    }

    public void saveUserTypeSetting(String value) {
        mDataManager.saveUserType(value);
    }

    /**
     * A successful reply is stored through saveUserTypeSetting before the view sees it. Failures
     * and errors store an empty string and do not call the view.
     */
    public void loadUserType(String productId) {
        addExecute(mDataManager.getUserType(productId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess()) {
                    saveUserTypeSetting((String) baseBean.getData());
                    mView.setUserType((String) baseBean.getData());
                } else {
                    saveUserTypeSetting("");
                }
            }

            @Override
            public void onError(Throwable t) {
                saveUserTypeSetting("");
            }
        });
    }

    /**
     * The no-argument constructor is package-private, so instances are created from inside this
     * package.
     */
    ProductDetailNewPresenter() {}

}
