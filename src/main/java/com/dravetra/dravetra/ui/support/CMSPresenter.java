/*
 * Connects the CMS web pages to DataManager. Each request method passes a DataManager call to
 * addExecute and answers through one View callback on success and on error alike; the exception is
 * queryAttendsStateV2, which sends nothing when there are no events. Failures are reduced to null,
 * false or the message text, so the view handles one shape per callback. The plain getters and
 * savers read and write stored state the page consults, and loadActivitySwitch and addToCart write
 * to storage before they tell the view.
 */
package com.dravetra.dravetra.ui.support;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.CommodityBean;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the CMS web pages (full and half screen): the activity window switch, products and
 * wishes asked for by the page's bridge, cart adds, the push switch and the coupon icon and popups.
 */
public class CMSPresenter extends BaseAbsPresenter<CMSContract.View> implements CMSContract.Presenter {

    /**
     * The injector creates the presenter through this constructor and sets mDataManager only
     * afterwards, so nothing here may use it.
     */
    @Inject
    CMSPresenter() {
    }

    /**
     * Asks DataManager on each call; nothing is cached here.
     */
    public String getUserId() {
        return mDataManager.getUserId();
    }

    /**
     * The cart the page's adds go to.
     */
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * Holds what loadActivitySwitch last stored: the ActivitySwitchBean as JSON, or the empty
     * string after a failure or an empty answer.
     */
    public String getActivitySwitchJson() {
        return mDataManager.getActivitySwitchJson();
    }

    /**
     * True until the activity window was closed on the current site (saveWindowShowState).
     */
    public boolean isWindowShown() {
        return mDataManager.isWindowShown();
    }

    public void saveWindowShowState(String siteId, boolean show) {
        mDataManager.saveWindowShowState(siteId, show);
    }

    public void saveCustomerSale(String customerSale) {
        mDataManager.saveCustomerSale(customerSale);
    }

    public void saveCustomerSaleChat(String customerSaleChat) {
        mDataManager.saveCustomerSaleChat(customerSaleChat);
    }

    /**
     * The inverse of isFirstOpen: false while DataManager still reports a first open, and true
     * once it does not.
     */
    public boolean isFirstLaunchDone() {
        return !mDataManager.isFirstOpen();
    }

    /**
     * Whether the coupon icon is to show (saveCouponIconShown).
     */
    public boolean isCouponIconShown() {
        return mDataManager.isCouponIconShown();
    }

    public void saveCouponIconShown(boolean show) {
        mDataManager.saveCouponIconShown(show);
    }

    public long getNewCustomerCouponTime() {
        return mDataManager.getNewCustomerCouponTime();
    }

    /**
     * When the coupon list popup was last shown to this user.
     */
    public long getCouponListPopupRecord() {
        // The key joins a fixed prefix with the current user id, so each user has a separate
        // record, and it is the same key saveCouponListPopupUser writes; for user id 42 it reads
        // coupon_list_popup_record_42.
        return mDataManager.getRecordLong("coupon_list_popup_record_" + mDataManager.getUserId());
    }

    public void saveNewCustomerPopupUser(String userId) {
        mDataManager.saveNewCustomerCouponUser(userId);
    }

    /**
     * Two writes for each showing: the user goes into the guest coupon record, and the current
     * time in epoch milliseconds is stored under the per-user key. getCouponListPopupRecord builds
     * its key from DataManager's current user id, so userId must be that same id for the record to
     * be found.
     */
    public void saveCouponListPopupUser(String userId) {
        mDataManager.saveGuestCouponUser(userId);
        mDataManager.saveRecordLong("coupon_list_popup_record_" + userId, System.currentTimeMillis());
    }

    /**
     * The stored switch is written before the view hears of it, "" on failure.
     */
    public void loadActivitySwitch(String token) {
        // Storage is written in every branch, so after a failed load the stored switch is empty
        // rather than an older value.
        addExecute(mDataManager.getActivitySwitch(token), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivitySwitchBean> bean) {
                // A success with null data counts as a failure and clears the stored value.
                if (bean.isSuccess() && bean.getData() != null) {
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(bean.getData()));
                } else {
                    mDataManager.saveActivitySwitchJson("");
                }
                // Called after the write, so getActivitySwitchJson already holds the new value
                // when the view is told.
                mView.setActivitySwitchResult();
            }

            @Override
            public void onError(Throwable throwable) {
                mDataManager.saveActivitySwitchJson("");
                mView.setActivitySwitchResult();
            }
        });
    }

    /**
     * The page's activity rule for a scene; null on failure.
     */
    public void loadUserInfo(String token, String sceneCode) {
        // Only the success flag is checked; a success with null data reaches the view as null, the
        // same as an error.
        addExecute(mDataManager.queryV2ActivityRule(token, sceneCode), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivityRuleSenceResponse> bean) {
                mView.setV2ActivityRule(bean.isSuccess() ? bean.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                mView.setV2ActivityRule(null);
            }
        });
    }

    /**
     * A product the page asked for: the quick add sheet when quickAdd, else the product sheet.
     */
    public void loadProductDetail(String token, final String skcCode, final boolean quickAdd) {
        // The product is looked up by skcCode with the source "cms"; the remaining arguments are
        // passed empty or false.
        addExecute(mDataManager.getProductDetail("", skcCode, "", "", "cms", "", false, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailBean> bean) {
                        // quickAdd only picks the callback, not the request; skcCode is handed
                        // back with the data in both cases.
                        if (bean.isSuccess() && bean.getData() != null) {
                            if (quickAdd) {
                                mView.shopQuickAddBag(bean.getData(), skcCode);
                            } else {
                                mView.setProductDetail(bean.getData(), skcCode);
                            }
                        } else {
                            // The server's retInfo becomes the failure text when the answer is not
                            // a usable success.
                            mView.setProductDetailFailed(bean.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null, so the view must accept a null text.
                        mView.setProductDetailFailed(e.getMessage());
                    }
                });
    }

    /**
     * Adds or removes a wish; the page's callback and callback id go back with the outcome.
     */
    public void toggleWish(String token, String productId, final String skcCode, final boolean isAdd,
                           final CallBackFunction function, final String callbackId) {
        // function and callbackId take no part in the request; they are carried through to
        // setWishResult along with the outcome.
        addExecute(mDataManager.updateWish(token, productId, skcCode, isAdd), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> bean) {
                // isAdd and skcCode go back with the flag, so the view knows which wish change
                // succeeded or failed.
                mView.setWishResult(bean.isSuccess(), isAdd, skcCode, bean.getRetInfo(), function, callbackId);
            }

            @Override
            public void onError(Throwable e) {
                mView.setWishResult(false, isAdd, skcCode, e.getMessage(), function, callbackId);
            }
        });
    }

    /**
     * Adds the page's skus to the cart; the cart id and count it answers are kept.
     */
    public void addToCart(List<CommodityBean> skuList, String cartId, String token) {
        addExecute(mDataManager.addSkuToCart(cartId, token, skuList), new ResponseListener<BaseBean_New<AddSkuBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AddSkuBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    // A null or empty cart id in the answer keeps the stored one, so a reply
                    // without an id does not replace the cart; the bag count is saved on every
                    // success.
                    if (!TextUtils.isEmpty(bean.getData().getCartId())) {
                        mDataManager.saveUserCartId(bean.getData().getCartId());
                    }
                    mDataManager.saveBagQuantity(bean.getData().getCartNum());
                    // Storage is updated first, so readUserCartId returns the new cart when the
                    // view handles the result.
                    mView.addCartResult(true, "");
                } else {
                    mView.addCartResult(false, bean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.addCartResult(false, e.getMessage());
            }
        });
    }

    public void modifyNotify(boolean status) {
        addExecute(mDataManager.modifyNotify(status), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bean) {
                // The view learns only whether the change went through, not the status that was
                // asked for.
                mView.modifyNotifyResult(bean.isSuccess());
            }

            @Override
            public void onError(Throwable e) {
                mView.modifyNotifyResult(false);
            }
        });
    }

    /**
     * The user's type; null when it can't be had.
     */
    public void loadUserType(String token) {
        addExecute(mDataManager.getUserType(token), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                mView.setUserType(bean.isSuccess() ? bean.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                mView.setUserType(null);
            }
        });
    }

    /**
     * Whether the user is in the target group and already holds an effective popup coupon.
     */
    public void loadUserGroupType(String token) {
        addExecute(mDataManager.getUserGroupType(token), new ResponseListener<BaseBean_New<UserGroupTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserGroupTypeBean> bean) {
                // Both flags fall back to false on any failure, so the result reads as a user
                // outside the group without a coupon.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setUserGroupType(bean.getData().isHitUserGroup(), bean.getData().isExistEffectivePrivate());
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
            protected void onResponse(BaseBean_New<CouponInfoV2Bean> bean) {
                // A success whose unused list is null or empty is handled like a failure: the view
                // gets null with the server's retInfo. Only a non-empty list arrives with an empty
                // message.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().getUnusedList() != null
                        && !bean.getData().getUnusedList().isEmpty()) {
                    mView.queryCouponListResult(bean.getData().getUnusedList(), "");
                } else {
                    mView.queryCouponListResult(null, bean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.queryCouponListResult(null, e.getMessage());
            }
        });
    }

    /**
     * Nothing is asked without events; the flags go back with the answer.
     */
    public void queryAttendsStateV2(List<String> events, final boolean groupA, final boolean groupB) {
        if (events == null || events.isEmpty()) {
            return;
        }
        addExecute(mDataManager.queryAttendsStateV2(events), new ResponseListener<BaseBean_New<QueryAttendRespDto>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryAttendRespDto> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    // retInfo is passed in both branches, on success as well as on failure.
                    mView.attendsStateV2Result(bean.getData().getActivityInfos(), groupA, groupB, bean.getRetInfo());
                } else {
                    mView.attendsStateV2Result(null, groupA, groupB, bean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.attendsStateV2Result(null, groupA, groupB, e.getMessage());
            }
        });
    }

    /**
     * Unlike queryAttendsStateV2, there is no check on events; the list goes to the request as
     * given, even when empty.
     */
    public void joinBatchAttends(List<String> events) {
        addExecute(mDataManager.joinBatchAttends(events), new ResponseListener<BaseBean_New<List<JoinAttendResultBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<JoinAttendResultBean>> bean) {
                // A success with null data and any failure both reach the view as null.
                mView.joinBatchAttendsResult(bean.isSuccess() ? bean.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                mView.joinBatchAttendsResult(null);
            }
        });
    }
}
