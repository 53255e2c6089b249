/*
 * Presenter for a collection (product listing) screen. It reads and writes stored settings through
 * mDataManager, and it sends network requests by passing each data-manager call to addExecute with
 * a ResponseListener built on mView. Most request methods turn the response into a single View
 * callback and call that same callback with false, null or empty values when the request fails.
 * The only state it keeps is the wish list of skc codes, which setWishSkcCodes stores and
 * queryCollectionList reads when it marks each page's items, so that list must be set before a
 * page arrives for those items to be marked. queryPopupWindow5 sends one request per rule and
 * merges the results, and queryProductTags groups tags into the TagListInternal singleton before
 * it notifies the View.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.ui.service.TagListInternal;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses mDataManager and mView from BaseAbsPresenter. Each anonymous listener below reads its
 * call's parameters through final or effectively final captures, so concurrent requests do not
 * share per-call values.
 */
public class CollectionNewPresenter extends BaseAbsPresenter<CollectionNewContract.View> implements CollectionNewContract.Presenter {

    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    CollectionNewPresenter() {
    }

    /**
     * Raw list that queryCollectionList iterates as strings to mark wished skcs. Only
     * setWishSkcCodes assigns it, and a null or empty list turns the wish check off for every
     * later page.
     */
    private List wishSkcCodes;

    /**
     * The getters from here on read stored values straight from mDataManager. This presenter keeps
     * no copy, so each call returns whatever is stored at that moment.
     */
    @Override
    public String getCollection0904AbCollectionIds() {
        return this.mDataManager.getCollection0904AbCollectionIds();
    }

    @Override
    public String getCollection0904AbSiteIds() {
        return this.mDataManager.getCollection0904AbSiteIds();
    }

    @Override
    public String getCollectionAbCollectionIds() {
        return this.mDataManager.getCollectionAbCollectionIds();
    }

    @Override
    public String getCollectionAbTestId() {
        return this.mDataManager.getCollectionAbTestId();
    }

    @Override
    public String getCollectionAbSiteIds() {
        return this.mDataManager.getCollectionAbSiteIds();
    }

    @Override
    public String getCollectionAbTestVariant() {
        return this.mDataManager.getCollectionAbTestVariant();
    }

    @Override
    public String getCollectionAbIdConfig() {
        return this.mDataManager.getCollectionAbIdConfig();
    }

    @Override
    public String getCollection0904AbIdConfig() {
        return this.mDataManager.getCollection0904AbIdConfig();
    }

    @Override
    public String getCollectionAbSceneIdConfig() {
        return this.mDataManager.getCollectionAbSceneIdConfig();
    }

    /**
     * Read together with saveCollectionSpanCount, which writes the same stored value.
     */
    @Override
    public int getCollectionSpanCount() {
        return this.mDataManager.getCollectionSpanCount();
    }

    @Override
    public String getUserId() {
        return this.mDataManager.getUserId();
    }

    @Override
    public String getPreferenceString(String key, String def) {
        return this.mDataManager.getPreferenceString(key, def);
    }

    @Override
    public boolean isCouponIconShown() {
        return this.mDataManager.isCouponIconShown();
    }

    @Override
    public String readNeedCollectionAnim() {
        return this.mDataManager.readNeedCollectionAnim();
    }

    @Override
    public long getNewCustomerCouponTime() {
        return this.mDataManager.getNewCustomerCouponTime();
    }

    @Override
    public String getPictureVideoAbTestVariant() {
        // Reads a raw preference key instead of a dedicated data-manager getter, and passes an
        // empty string as the default.
        return this.mDataManager.getPreferenceString("pictureVideoAbTestVariant", "");
    }

    @Override
    public String getSubscribeSwitchValue() {
        return this.mDataManager.getSubscribeSwitchValue();
    }

    @Override
    public String getSubscribeSiteIds() {
        return this.mDataManager.getSubscribeSiteIds();
    }

    @Override
    public void saveCollectionSpanCount(int index) {
        this.mDataManager.saveCollectionSpanCount(index);
    }

    /**
     * Sends the wish change with an empty second argument. The View gets a success flag plus the
     * caller's inWish, filterIndex and index unchanged, so it can update the right cell. The
     * server's retInfo is passed only for a rejected response, and a transport error gives an
     * empty message.
     */
    @Override
    public void updateWish(final String token, String skcCode, final boolean inWish, final int filterIndex, final int index) {
        addExecute(mDataManager.updateWish(token, "", skcCode, inWish), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New b) {
                if (b.isSuccess()) {
                    mView.setWishResult(true, inWish, filterIndex, index, "");
                } else {
                    mView.setWishResult(false, inWish, filterIndex, index, b.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setWishResult(false, inWish, filterIndex, index, "");
            }
        });
    }

    @Override
    public void saveSubscribePopupTime(long lastUpdateTime) {
        this.mDataManager.saveSubscribePopupTime(lastUpdateTime);
    }

    /**
     * Missing data in a response counts as not attended, so the View gets a plain boolean for
     * every response. There is no onError override here, so a failed request uses the listener's
     * default handling.
     */
    @Override
    public void queryCustomizeAttend(String customizeId) {
        addExecute(mDataManager.queryCustomizeAttend(customizeId), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> b) {
                if (b.isSuccess() && b.getData() != null) {
                    mView.attendCustomizeResult(b.getData());
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    @Override
    public void saveUserType(String userType) {
        this.mDataManager.saveUserType(userType);
    }

    /**
     * A rejected response, missing data or an error all report (false, false), so the View treats
     * any failure as "not in the group, no private offer".
     */
    @Override
    public void queryUserGroupType(String productId) {
        addExecute(mDataManager.queryUserGroupType(productId), new ResponseListener<BaseBean_New<UserGroupTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserGroupTypeBean> userGroupTypeBeanBaseBean_new) {
                if (userGroupTypeBeanBaseBean_new.isSuccess() && userGroupTypeBeanBaseBean_new.getData() != null) {
                    mView.setUserGroupType(userGroupTypeBeanBaseBean_new.getData().isHitUserGroup(), userGroupTypeBeanBaseBean_new.getData().isExistEffectivePrivate());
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

    @Override
    public void setWishSkcCodes(List wishSkcCodes) {
        this.wishSkcCodes = wishSkcCodes;
    }

    /**
     * On success the returned type is stored first and then passed to the View. On a rejected
     * response or an error, the stored type is reset to an empty string and the View is not
     * called, so it keeps whatever it showed before.
     */
    @Override
    public void queryUserType(String productId) {
        addExecute(mDataManager.queryUserType(productId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> stringBaseBean_new) {
                if (stringBaseBean_new.isSuccess()) {
                    // The data is stored without a null check, so a successful response with no
                    // data stores and forwards null.
                    saveUserType(stringBaseBean_new.getData());
                    mView.setUserType(stringBaseBean_new.getData());
                } else {
                    saveUserType("");
                }
            }

            @Override
            public void onError(Throwable e) {
                saveUserType("");
            }
        });
    }

    @Override
    public void writeNeedCollectionAnim(String value) {
        this.mDataManager.writeNeedCollectionAnim(value);
    }

    @Override
    public void saveNewCustomerCouponUser(String value) {
        this.mDataManager.saveNewCustomerCouponUser(value);
    }

    /**
     * dismissTopBar is passed back to the View unchanged. A rejected response or an error both
     * give null top-bar info.
     */
    @Override
    public void queryAppTopBar(final boolean dismissTopBar, String type) {
        addExecute(mDataManager.queryAppTopBar(type), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TopPopInfoBean> b) {
                mView.setAppTopBarInfo(dismissTopBar, b.isSuccess() ? b.getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the listener's default error handling before the View gets the null result.
                super.onError(e);
                mView.setAppTopBarInfo(dismissTopBar, null);
            }
        });
    }

    @Override
    public void saveGuestCouponUser(String value) {
        this.mDataManager.saveGuestCouponUser(value);
    }

    /**
     * Loads one page of a collection and hands the View a list of products with adverts mixed in.
     * Page 1 with no items goes to onEmptyPage. A rejected response, missing data or an error
     * calls setCategoryFail on page 1 and setCategoryError on later pages, so the View can tell a
     * blank screen from a failed load-more.
     */
    @Override
    public void queryCollectionList(String collectionId, int page, int pageSize, final String defViewTypeId, ArrayList filterMap, CollectionDetailResponse.SectionBean priceInterval, String sortType, String groupId, String color, String size, String sourceType, String pageId) {
        // A final copy of page for the anonymous listener. Every branch below uses it to decide
        // between first-page and later-page handling.
        final int currentPage = page;
        addExecute(mDataManager.queryCollectionList(collectionId, page, pageSize, defViewTypeId, filterMap, priceInterval, sortType, groupId, color, size, sourceType, pageId), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<BffCollcetionListResponse> categoryListEntityBaseBean_new) {
                if (categoryListEntityBaseBean_new.isSuccess() && categoryListEntityBaseBean_new.getData() != null) {
                    // The empty-list check applies only to page 1. An empty later page falls
                    // through to setCategory with an empty list, or with only adverts.
                    if (currentPage == 1 && (categoryListEntityBaseBean_new.getData().getDataDetail() == null || categoryListEntityBaseBean_new.getData().getDataDetail().isEmpty())) {
                        mView.onEmptyPage();
                    } else {
                        // A new list, so inserting adverts below leaves the response's own list
                        // unchanged. The product objects are shared, though, and the loop below
                        // changes their select and wish flags in place.
                        final ArrayList<CollectionSpuBean> spuList = new ArrayList<>();
                        if (categoryListEntityBaseBean_new.getData().getDataDetail() != null) {
                            spuList.addAll(categoryListEntityBaseBean_new.getData().getDataDetail());
                        }

                        // Worked out once per page instead of once per skc.
                        boolean needCheckWish = wishSkcCodes != null && !wishSkcCodes.isEmpty();
                        for (CollectionSpuBean spu : spuList) {
                            if (spu.getSkcs() != null && !spu.getSkcs().isEmpty()) {
                                // The first colour variant of each product is marked as selected,
                                // so every product with variants shows a default one.
                                spu.getSkcs().get(0).setSelect(true);
                            }
                            // Products with no variant list have nothing to mark and are skipped.
                            if (spu.getSkcs() == null) {
                                continue;
                            }
                            // Checks every skc against every wish code, so the work grows with
                            // skcs times wish codes. A match sets inWish to true, and a non-match
                            // leaves the flag as it was instead of clearing it.
                            for (CollectionSkcBean skc : spu.getSkcs()) {
                                if (needCheckWish) {
                                    for (String skcCode : (List<String>)wishSkcCodes) {
                                        if (TextUtils.equals(skc.getSkcCode(), skcCode)) {
                                            skc.setInWish(true);
                                        }
                                    }
                                }
                            }
                        }
                        CollectionSpuBean spuBean;
                        // Each advert is wrapped in an otherwise empty product bean, so the View
                        // receives one list holding both products and adverts.
                        if (categoryListEntityBaseBean_new.getData().getAdInfo() != null && !categoryListEntityBaseBean_new.getData().getAdInfo().isEmpty()) {
                            for (CollctionAdvertBean bean : categoryListEntityBaseBean_new.getData().getAdInfo()) {
                                spuBean = new CollectionSpuBean();
                                spuBean.setAdvert(bean);
                                // pageIndex is one-based and becomes a zero-based slot. With 10
                                // products, pageIndex 3 gives position 2, so the advert becomes
                                // the third entry. pageIndex 15 gives 14, which is not less than
                                // 10, so the advert goes to the front. Adverts are inserted one
                                // after another into the growing list, so each insert shifts the
                                // items placed before it.
                                int position = Integer.valueOf(bean.getPageIndex()).intValue() - 1;
                                if (position < spuList.size()) {
                                    spuList.add(position, spuBean);
                                } else {
                                    spuList.add(0, spuBean);
                                }
                            }
                        }

                        // Passes the default sort id, the total count and the recommend flag from
                        // the same response along with the merged list.
                        mView.setCategory(categoryListEntityBaseBean_new.getData().getDefaultSortId(), spuList, categoryListEntityBaseBean_new.getData().getTotal(), categoryListEntityBaseBean_new.getData().getRecommendFlag());
                    }
                } else if (currentPage == 1) {
                    mView.setCategoryFail();
                } else {
                    mView.setCategoryError();
                }
            }

            // Uses the same first-page split as a rejected response, so errors and rejections look
            // the same to the View.
            @Override
            public void onError(Throwable e) {
                if (currentPage == 1) {
                    mView.setCategoryFail();
                } else {
                    mView.setCategoryError();
                }
            }
        });
    }

    /**
     * Merges the response's filter groups and its price filter into one untyped list, with the
     * filter groups first and the price entry last. A null response or a response with no filters
     * gives an empty list, never null.
     */
    private List buildFilterItems(CollectionDetailResponse response) {
        if (response == null) {
            return new ArrayList();
        }

        List filterItems = new ArrayList();

        List<CollectionDetailResponse.FilterMapBean> filterMap = response.getFilterMap();
        if (filterMap != null) {
            filterItems.addAll(filterMap);
        }
        if (response.getPriceDTO() != null) {
            filterItems.add(response.getPriceDTO());
        }

        return filterItems;
    }

    /**
     * Pairs six display labels with fixed sort codes. The labels keep their parameter order, but
     * the codes do not follow it: text1 gets "1", text2 "4", text3 "6", text4 "5", text5 "3" and
     * text6 "2". Changing the parameter order without changing the codes would attach labels to
     * different sorts.
     */
    @Override
    public void buildCategorySorts(final String text1, final String text2, final String text3, final String text4, final String text5, final String text6) {
        List<CategorySortsBean.SortsBean> list = new ArrayList<>();
        // A new bean is created for each entry because the list holds references. Reusing one bean
        // would leave six references that all carry the last name and code.
        CategorySortsBean.SortsBean bean = new CategorySortsBean.SortsBean();
        bean.setName(text1);
        bean.setSort("1");
        list.add(bean);

        bean = new CategorySortsBean.SortsBean();
        bean.setName(text2);
        bean.setSort("4");
        list.add(bean);

        bean = new CategorySortsBean.SortsBean();
        bean.setName(text3);
        bean.setSort("6");
        list.add(bean);

        bean = new CategorySortsBean.SortsBean();
        bean.setName(text4);
        bean.setSort("5");
        list.add(bean);

        bean = new CategorySortsBean.SortsBean();
        bean.setName(text5);
        bean.setSort("3");
        list.add(bean);

        bean = new CategorySortsBean.SortsBean();
        bean.setName(text6);
        bean.setSort("2");
        list.add(bean);

        this.mView.setCategorySorts(list);
    }

    /**
     * A rejected response, missing data or an error all pass null, so the View must treat null as
     * "no countdown".
     */
    @Override
    public void queryCollectionCountDown(String collectionId, String defViewTypeId) {
        addExecute(mDataManager.queryCollectionCountDown(collectionId, defViewTypeId), new ResponseListener<BaseBean_New<List<CollectionCountDownBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<CollectionCountDownBean>> baseBean_new) {
                if (baseBean_new.isSuccess() && baseBean_new.getData() != null) {
                    mView.setCollectionCountDownResult(baseBean_new.getData());
                } else {
                    mView.setCollectionCountDownResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setCollectionCountDownResult(null);
            }
        });
    }

    /**
     * Only a successful response with data reaches the View. A rejected response gets no callback
     * here. The filter list is built from the same response, and isLoadMore is passed back
     * unchanged.
     */
    @Override
    public void queryCollectionDetail(String collectionId, String filterMap, String sortId, String minPrice, String maxPrice, String pageId, boolean isLoadMore) {
        addExecute(mDataManager.queryCollectionDetail(collectionId, filterMap, sortId, minPrice, maxPrice, pageId), new ResponseListener<BaseBean_New<CollectionDetailResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CollectionDetailResponse> groupListEntityBaseBean_new) {
                if (groupListEntityBaseBean_new.isSuccess() && groupListEntityBaseBean_new.getData() != null) {
                    mView.setCollectionDetailSuccess(groupListEntityBaseBean_new.getData(), buildFilterItems(groupListEntityBaseBean_new.getData()), isLoadMore);
                }
            }
        });
    }

    /**
     * The product, its position in the list and the position inside it are passed back unchanged,
     * so the View can update the exact swatch that asked for detail. Any failure sends false with
     * null detail.
     */
    @Override
    public void queryCollectionSkcDetail(String sortPriceType, final String spuColorCode, final CollectionSpuBean spu, final int spuPos, final int spuInnerPos) {
        addExecute(mDataManager.queryCollectionSkcDetail(sortPriceType, spuColorCode), new ResponseListener<BaseBean_New<CollectionSkcBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CollectionSkcBean> b) {
                if (b.isSuccess() && b.getData() != null) {
                    mView.setCollectionSkcDetail(true, b.getData(), spu, spuPos, spuInnerPos);
                } else {
                    mView.setCollectionSkcDetail(false, null, spu, spuPos, spuInnerPos);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setCollectionSkcDetail(false, null, spu, spuPos, spuInnerPos);
            }
        });
    }

    /**
     * Fetches product detail for the skc, with empty or false values for the other arguments. One
     * specific retCode counts as a failure even when isSuccess is true, and any failure shows the
     * server's retInfo. All caller flags and positions are passed back unchanged on success.
     */
    @Override
    public void quickAddBag(String token, String skcCode, boolean isExistSSCCode, int itemType, boolean isHotSupport, final int position, final int topFlag, final int lockFlag) {
        addExecute(mDataManager.queryProductDetail(token, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> addBagBeanBaseBean_new) {
                if (addBagBeanBaseBean_new.isSuccess() && !TextUtils.equals(addBagBeanBaseBean_new.getRetCode(), "CFS999999")) {
                    mView.setQuickAddBag(addBagBeanBaseBean_new.getData(), skcCode, isExistSSCCode, itemType, isHotSupport, position, topFlag, lockFlag);
                } else {
                    mView.setQuickAddBagFailed(addBagBeanBaseBean_new.getRetInfo());
                }
            }
        });
    }

    /**
     * The timestamp comes from the response envelope's getTimeStamp, not from its data, and
     * isSuccess is not checked. An error passes a null timestamp with the same detail and ruleId.
     */
    @Override
    public void queryServerTimestamp(final AutoPopupWindowQueryBean.DetailBean detail, final Integer ruleId) {
        addExecute(mDataManager.queryServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Long> b) {
                mView.setServerTimestamp(detail, ruleId, Long.parseLong(b.getTimeStamp()));
            }

            @Override
            public void onError(Throwable e) {
                mView.setServerTimestamp(detail, ruleId, null);
            }
        });
    }

    /**
     * A rejected response, missing data or an error give the View null. The error path also runs
     * the listener's default handling first.
     */
    @Override
    public void queryV2ActivityRule(String showAdvertMode, String value) {
        addExecute(mDataManager.queryV2ActivityRule(showAdvertMode, value), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivityRuleSenceResponse> b) {
                if (b.isSuccess() && b.getData() != null) {
                    mView.setV2ActivityRule(b.getData());
                } else {
                    mView.setV2ActivityRule(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setV2ActivityRule(null);
            }
        });
    }

    /**
     * Same pattern as queryV2ActivityRule: the result list on success, and null on a rejected
     * response, missing data or an error.
     */
    @Override
    public void joinBatchAttends(List list) {
        addExecute(mDataManager.joinBatchAttends(list), new ResponseListener<BaseBean_New<List<JoinAttendResultBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<JoinAttendResultBean>> b) {
                if (b.isSuccess() && b.getData() != null) {
                    mView.joinBatchAttendsResult(b.getData());
                } else {
                    mView.joinBatchAttendsResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.joinBatchAttendsResult(null);
            }
        });
    }

    @Override
    public void saveCouponIconShown(boolean flag) {
        this.mDataManager.saveCouponIconShown(flag);
    }

    /**
     * Fire-and-forget: the response body is ignored, and there is no error override, so the View
     * gets no result from this call.
     */
    @Override
    public void submitAttend(String spuCode, String activityId, Integer ruleId) {
        addExecute(mDataManager.submitAttend(spuCode, activityId, ruleId), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> objectBaseBean_new) {
            }
        });
    }

    /**
     * A null or empty price list returns before any request, so the View gets no callback at all
     * for it.
     */
    @Override
    public void queryAttendsStateV2(List prices, boolean needJoinPop, boolean isBatch) {
        if (prices == null || prices.isEmpty()) {
            return;
        }

        // needJoinPop and isBatch are copied so the listener can pass them back unchanged with the
        // result.
        final boolean currentJoin = needJoinPop;
        final boolean currentBatch = isBatch;
        addExecute(mDataManager.queryAttendsStateV2(prices), new ResponseListener<BaseBean_New<QueryAttendRespDto>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<QueryAttendRespDto> b) {
                if (b.isSuccess() && b.getData() != null) {
                    // retInfo is passed even on success, and the error path below passes the
                    // exception message in the same slot.
                    mView.attendsStateV2Result(b.getData().getActivityInfos(), currentJoin, currentBatch, b.getRetInfo());
                } else {
                    mView.attendsStateV2Result(null, currentJoin, currentBatch, b.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.attendsStateV2Result(null, currentJoin, currentBatch, e.getMessage());
            }
        });
    }

    /**
     * Only a non-empty unused-coupon list counts as a result, and it is sent with an empty
     * message. A successful response with no unused coupons is reported like a failure, with a
     * null list and the server's retInfo.
     */
    @Override
    public void queryCouponList(String showAdvertMode) {
        addExecute(mDataManager.queryCouponList(showAdvertMode), new ResponseListener<BaseBean_New<CouponInfoV2Bean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponInfoV2Bean> b) {
                if (b.isSuccess()) {
                    if (b.getData() != null && b.getData().getUnusedList() != null && !b.getData().getUnusedList().isEmpty()) {
                        mView.queryCouponListResult(b.getData().getUnusedList(), "");
                    } else {
                        mView.queryCouponListResult(null, b.getRetInfo());
                    }
                } else {
                    mView.queryCouponListResult(null, b.getRetInfo());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.queryCouponListResult(null, e.getMessage());
            }
        });
    }

    /**
     * Sends one popup query per rule and reduces all the replies to the single popup whose rule
     * has the highest priority. The View gets that popup with its ruleId, or 0 and null when any
     * query fails or no popup qualifies.
     */
    @Override
    public void queryPopupWindow5(final String spuCode, final String activityId, List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        // A final alias of the rule list, so the zip function can look up priorities after all the
        // replies arrive.
        final List<PopupWindowRuleListBean.RuleListBean> currentRuleList = ruleList;

        List observableList = new ArrayList<>();
        for (PopupWindowRuleListBean.RuleListBean rule : ruleList) {
            observableList.add(mDataManager.queryPopupWindow(spuCode, activityId, rule.getId()));
        }

        // zip waits until every rule's query has emitted and then calls apply once, with the
        // replies in rule order. If any single query fails, the whole merged request fails. An
        // empty rule list gives zip no sources, so it completes without a value.
        Flowable f = Flowable.zip(observableList, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) throws Exception {
                if (objects == null) {
                    // In RxJava 2 a null returned from this function becomes an error. Each null
                    // return here therefore ends in onError, and the View gets ruleId 0 and a null
                    // popup.
                    return null;
                }
                List<AutoPopupWindowQueryBean> beanList = new ArrayList<>();
                for (int i = 0; i < objects.length; ++i) {
                    BaseBean_New<AutoPopupWindowQueryBean> b = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                    // Keeps only successful replies that allow a popup and carry detail.
                    // Everything else is dropped before priorities are compared.
                    if (b.isSuccess() && b.getData() != null && b.getData().isCanPopup() && b.getData().getDetail() != null) {
                        beanList.add(b.getData());
                    }
                }
                if (beanList.size() == 0) {
                    return null;
                }

                List<AutoPopupWindowQueryBean> beanList1 = new ArrayList<>();
                // Indexes rules by id. If two rules share an id, the later one wins, and its
                // priority is the one used.
                Map<Integer, PopupWindowRuleListBean.RuleListBean> map = new HashMap<>();
                for (int i = 0; i < currentRuleList.size(); ++i) {
                    map.put(currentRuleList.get(i).getId(), currentRuleList.get(i));
                }
                for (AutoPopupWindowQueryBean bean : beanList) {
                    // Replies whose ruleId matches no rule in the list are dropped. Matched
                    // replies take the priority from their rule, because the reply itself does not
                    // carry it.
                    if (map.get(bean.getRuleId()) != null) {
                        PopupWindowRuleListBean.RuleListBean ruleListBean = map.get(bean.getRuleId());
                        bean.setPriority(ruleListBean.getPriority());
                        beanList1.add(bean);
                    }
                }
                if (beanList1.size() == 0) {
                    return null;
                }

                // Keep the popup whose rule has the highest priority
                AutoPopupWindowQueryBean maxPriority = null;
                for (AutoPopupWindowQueryBean bean : beanList1) {
                    if (maxPriority == null) {
                        maxPriority = bean;
                    } else {
                        // The strict comparison keeps the earliest of equal priorities. For
                        // priorities 2, 5, 5 the first 5 is chosen.
                        if (maxPriority.getPriority() < bean.getPriority()) {
                            maxPriority = bean;
                        }
                    }
                }

                return maxPriority;
            }
        });

        addExecute(f, new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean autoPopupWindowQueryBean) {
                // The ruleId comes from the chosen popup, not from the request.
                mView.queryPopupWindow(spuCode, activityId, autoPopupWindowQueryBean.getRuleId(), autoPopupWindowQueryBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.queryPopupWindow(spuCode, activityId, 0, null);
            }
        });
    }

    /**
     * Loads every product tag and groups them by type into three name-keyed maps, plus a list of
     * all type-1 tags. A rejected or empty response and errors are all ignored. The singleton then
     * keeps its earlier tags, and the View is not told.
     */
    @Override
    public void queryProductTags() {
        addExecute(mDataManager.queryProductTags(), new ResponseListener<BaseBean_New<ArrayList<ProductTagDetail>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ArrayList<ProductTagDetail>> b) {
                if (b.isSuccess() && b.getData() != null && !b.getData().isEmpty()) {
                    HashMap<String, ProductTagDetail> data_1 = new HashMap<>();
                    HashMap<String, ProductTagDetail> data_2 = new HashMap<>();
                    HashMap<String, ProductTagDetail> data_3 = new HashMap<>();
                    List<ProductTagDetail> data_0 = new ArrayList<>();
                    for (int i = 0; i < b.getData().size();++i) {
                        ProductTagDetail tag = b.getData().get(i);
                        // Types other than 1, 2 and 3 fall through the switch and are left out of
                        // every collection.
                        switch (tag.getType()) {
                            case 1:
                                // Only the first tag of each name is kept per type. Its position
                                // is its index in the whole response, not within its type, so tags
                                // at indexes 0 and 4 with the same type-1 name store position 0.
                                if (!data_1.containsKey(tag.getName())) {
                                    tag.setPosition(i);
                                    data_1.put(tag.getName(), tag);
                                }
                                // Every type-1 tag goes into the list, including names already in
                                // the map, so the list can hold duplicates the map does not.
                                data_0.add(tag);
                                break;
                            case 2:
                                if (!data_2.containsKey(tag.getName())) {
                                    tag.setPosition(i);
                                    data_2.put(tag.getName(), tag);
                                }
                                break;
                            case 3:
                                if (!data_3.containsKey(tag.getName())) {
                                    tag.setPosition(i);
                                    data_3.put(tag.getName(), tag);
                                }
                                break;
                        }
                    }
                    // The maps and list are stored before setTagData, so the View can read
                    // TagListInternal as soon as it is notified.
                    TagListInternal.getInstance().setTagMaps(data_1, data_2, data_3);
                    TagListInternal.getInstance().setTagList(data_0);
                    mView.setTagData();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * On success the data is passed as is, even if it is null. popupBean is passed back unchanged
     * in every case, so the View knows which popup asked.
     */
    @Override
    public void queryUserNewsLetter(String initialSubscribeSenceId, String founderSubscribeSenceId, final TopPopInfoBean.PopupBean popupBean) {
        addExecute(mDataManager.queryUserNewsLetter(initialSubscribeSenceId, founderSubscribeSenceId), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> b) {
                if (b.isSuccess()) {
                    mView.queryUserNewsLetterResult(b.getData(), popupBean);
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
     * The remaining methods are plain reads from mDataManager with no processing.
     */
    @Override
    public int readBagQuantity() {
        return this.mDataManager.readBagQuantity();
    }

    @Override
    public String getEventId() {
        return this.mDataManager.getEventId();
    }

    @Override
    public String getFbc() {
        return this.mDataManager.getFbc();
    }

    @Override
    public String getFbp() {
        return this.mDataManager.getFbp();
    }

    @Override
    public String getCollection0904AbTestId() {
        return this.mDataManager.getCollection0904AbTestId();
    }

    @Override
    public String getCollection0904AbSceneIdConfig() {
        return this.mDataManager.getCollection0904AbSceneIdConfig();
    }

    @Override
    public String getCollection0904AbTestVariant() {
        return this.mDataManager.getCollection0904AbTestVariant();
    }
}
