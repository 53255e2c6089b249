/*
 * Presenter for a product collection screen: each query method sends one request from mDataManager
 * through addExecute and turns the result into a call on mView. Several methods hand
 * caller-supplied values such as position, index, refresh or show back to the view unchanged, so
 * the view can match the answer to the item that asked for it. The only mutable field is
 * wishSkcCodes, which is set with setWishSkcCodes and read when a list page arrives, so it must be
 * set before queryCollectionList for wish flags to appear. queryPopupWindow4 sends one request per
 * rule, waits for all of them and keeps a single popup. The remaining getters and savers pass
 * straight through to mDataManager storage.
 */
package com.dravetra.dravetra.ui.collection;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.TurnLandBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionPresenter extends BaseAbsPresenter<CollectionContract.View> implements CollectionContract.Presenter {

    /**
     * Raw list of SKC code strings that are already wished; null or empty means no items get
     * marked. Only list responses that arrive after it is set are affected.
     */
    private List wishSkcCodes;
    /**
     * Builds the filter list as every filter group in response order, with the price block added
     * last. For example, two groups plus a priceDTO give three items with price at index 2. A null
     * response gives an empty list.
     */
    private List buildFilterItems(CollectionDetailResponse response) {
        if (response == null) {
            return new ArrayList();
        }
        List filterItems = new ArrayList<>();
        List<CollectionDetailResponse.FilterMapBean> filterMap = response.getFilterMap();
        if (filterMap != null) {
            filterItems.addAll(filterMap);
        }
        if (response.getPriceDTO() != null) {
            filterItems.add(response.getPriceDTO());
        }
        return filterItems;
    }

    @Override
    public void queryActivitySwitch(String activityId) {
        // Success stores the data as JSON; any unsuccessful response or error stores an empty
        // string, so no stale value stays behind. The view is told in both paths and can read the
        // stored value back through getActivitySwitchJson.
        addExecute(mDataManager.getActivitySwitch(activityId), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivitySwitchBean> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(bbn.getData()));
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

    @Override
    public void submitWish(String token, String skcCode, boolean inWish, final int position, final int index) {
        // position and index only travel to setWishResult so the view can update the right cell;
        // on failure the server's retInfo is passed as the message.
        addExecute(mDataManager.updateWish(token,"",skcCode, inWish), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    mView.setWishResult(true, inWish, position, index, "");
                } else {
                    mView.setWishResult(false, inWish, position, index, bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void attendCustomize(String activityId) {
        addExecute(mDataManager.attendCustomize(activityId), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bbn) {
                // The Boolean is null-checked before it is unboxed, so a missing value counts as
                // false instead of throwing.
                if (bbn.isSuccess() && bbn.getData() != null && bbn.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    @Override
    public void queryAppTopBar(final boolean show, String id) {
        addExecute(mDataManager.getAppTopBarInfo(id), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TopPopInfoBean> bbn) {
                // An unsuccessful response and a network error both reach the view as null info,
                // and the show flag is passed back unchanged.
                mView.setAppTopBarInfo(show, bbn.isSuccess() ? bbn.getData() : null);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.setAppTopBarInfo(show, null);
            }
        });
    }

    @Override
    public void queryCollectionList(String collectionId, final int pageNo, final int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean rank, String colors, String sizes, String styleType, String searchWord) {
        // Page 1 and later pages are handled differently: an empty or failed first page shows
        // empty or fail states, while failures on later pages go to setCategoryError.
        addExecute(mDataManager.getCollectionList(collectionId, pageNo, pageSize, sort, filters, rank, colors, sizes, styleType, searchWord, "", ""), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<BffCollcetionListResponse> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    // Only an empty first page counts as an empty screen; an empty later page
                    // falls through and calls setCategory with no products, or with adverts only.
                    if (pageNo == 1 && (bbn.getData().getDataDetail() == null || bbn.getData().getDataDetail().isEmpty())) {
                        mView.onEmptyPage();
                        mView.setCategoryNull("");
                    } else {
                        // The products are copied into a new list so the advert inserts below do
                        // not change the response list, but the SPU and SKC objects inside it are
                        // shared and are changed in place.
                        ArrayList<CollectionSpuBean> spuList = new ArrayList<>();
                        if (bbn.getData().getDataDetail() != null) {
                            spuList.addAll(bbn.getData().getDataDetail());
                        }

                        boolean hasWishData = !(wishSkcCodes == null || wishSkcCodes.isEmpty());
                        for (CollectionSpuBean spuItem : spuList) {
                            if (spuItem.getSkcs() != null && !spuItem.getSkcs().isEmpty()) {
                                // The first colour of each product is marked as selected by
                                // default.
                                spuItem.getSkcs().get(0).setSelect(true);
                            }
                            if (spuItem.getSkcs() == null) continue;
                            for (CollectionSkcBean skcItem : spuItem.getSkcs()) {
                                // 移除类型为 2 的媒体
                                if (skcItem.getMedias() != null && !skcItem.getMedias().isEmpty()) {
                                    // The iterator's remove is used so media can be dropped while
                                    // walking the list without a ConcurrentModificationException.
                                    Iterator<MediaBean> it = skcItem.getMedias().iterator();
                                    while (it.hasNext()) {
                                        MediaBean media = it.next();
                                        if (TextUtils.equals("2", media.getType())) {
                                            it.remove();
                                        }
                                    }
                                }
                                // 填充收藏数据
                                if (hasWishData) {
                                    // Each SKC is compared with every wished code, so the cost
                                    // grows with SKC count times wish count; a match only ever
                                    // sets inWish to true.
                                    for (String skcCode : (List<String>) wishSkcCodes) {
                                        if (TextUtils.equals(skcItem.getSkcCode(), skcCode)) {
                                            skcItem.setInWish(true);
                                        }
                                    }
                                }
                            }
                        }

                        // 拼接广告位
                        if (bbn.getData().getAdInfo() != null && !bbn.getData().getAdInfo().isEmpty()) {
                            for (CollctionAdvertBean collctionAdvertBean: bbn.getData().getAdInfo()){
                                // 处理广告
                                CollectionSpuBean advertSpuBean = new CollectionSpuBean();
                                advertSpuBean.setAdvert(collctionAdvertBean);

                                // pageIndex is 1-based and parsed from a string. With 10 products,
                                // pageIndex "3" inserts at index 2. pageIndex "11" gives 10, which
                                // is not below the size, so that advert goes to the front. Each
                                // insert shifts later positions for the adverts that follow.
                                int adPosition = Integer.valueOf(collctionAdvertBean.getPageIndex()) - 1;
                                if (adPosition < spuList.size()) {
                                    spuList.add(adPosition, advertSpuBean);
                                } else {
                                    spuList.add(0, advertSpuBean);
                                }
                            }
                        }
                        mView.setCategory(bbn.getData().getDefaultSortId(), spuList, bbn.getData().getTotal(), bbn.getData().getRecommendFlag());
                    }
                } else {
                    if (pageNo == 1) {
                        mView.setCategoryFail();
                    } else {
                        mView.setCategoryError();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (pageNo == 1) {
                    mView.setCategoryFail();
                } else {
                    mView.setCategoryError();
                }
            }
        });
    }

    /**
     * Builds the six sort options in a fixed display order using caller-supplied labels. The sort
     * codes do not follow list order: default "1", price "4", newest "6", hotest "5", onsale "3",
     * discount "2". Only the code identifies the option, so it must stay paired with its label.
     */
    @Override
    public void buildSortList(String defaultt, String price, String newest, String hotest, String onsale, String discount) {
        ArrayList<CategorySortsBean.SortsBean> sorts = new ArrayList<>();
        CategorySortsBean.SortsBean defaultSort = new CategorySortsBean.SortsBean();
        defaultSort.setName(defaultt);
        defaultSort.setSort("1");
        sorts.add(defaultSort);
        CategorySortsBean.SortsBean priceLowToHighSort = new CategorySortsBean.SortsBean();
        priceLowToHighSort.setName(price);
        priceLowToHighSort.setSort("4");
        sorts.add(priceLowToHighSort);
        CategorySortsBean.SortsBean sort2 = new CategorySortsBean.SortsBean();
        sort2.setName(newest);
        sort2.setSort("6");
        sorts.add(sort2);
        CategorySortsBean.SortsBean sort3 = new CategorySortsBean.SortsBean();
        sort3.setName(hotest);
        sort3.setSort("5");
        sorts.add(sort3);
        CategorySortsBean.SortsBean sort4 = new CategorySortsBean.SortsBean();
        sort4.setName(onsale);
        sort4.setSort("3");
        sorts.add(sort4);
        CategorySortsBean.SortsBean discountSort = new CategorySortsBean.SortsBean();
        discountSort.setName(discount);
        discountSort.setSort("2");
        sorts.add(discountSort);

        mView.setCategorySorts(sorts);
    }

    @Override
    public void queryCollectionActiveInfo(String collectionId) {
        // Any unsuccessful response or missing data goes to the failed callback with the server's
        // retInfo.
        addExecute(mDataManager.getCollectionActiveInfo(collectionId), new ResponseListener<BaseBean_New<CollectionActiveInfoResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CollectionActiveInfoResponse> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mView.setCollectionActiveInfoSuccess(bbn.getData());
                } else {
                    mView.setCollectionActiveInfoFailed(bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void queryCountDown(String pageId, String storeType) {
        // Missing data, an unsuccessful response and a network error all reach the view as null.
        addExecute(mDataManager.getCollectionCountDown(pageId, storeType),new ResponseListener<BaseBean_New<List<CollectionCountDownBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<CollectionCountDownBean>> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mView.setCollectionCountDownResult(bbn.getData());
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

    @Override
    public void queryCollectionDetail(String collectionId, String countryCode, final boolean refresh) {
        // On success the view gets the raw detail together with the flattened filter list from
        // buildFilterItems; refresh is passed back so the view knows which load this answers.
        addExecute(mDataManager.getCollectionDetail(collectionId, countryCode, "", "", "", ""), new ResponseListener<BaseBean_New<CollectionDetailResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CollectionDetailResponse> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mView.setCollectionDetailSuccess(bbn.getData(), buildFilterItems(bbn.getData()), refresh);
                } else {
                    mView.setCollectionDetailFailed(bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void queryCollectionSkcDetail(String collectionId, String skcCode, final CollectionSpuBean detailBean, final int position, final int index) {
        // detailBean, position and index are not sent to the server; they come back with the
        // result so the view can update the right product and colour.
        addExecute(mDataManager.getCollectionSkcDetail(collectionId, skcCode), new ResponseListener<BaseBean_New<CollectionSkcBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CollectionSkcBean> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mView.setCollectionSkcDetail(true, bbn.getData(), detailBean, position, index);
                } else {
                    mView.setCollectionSkcDetail(false, null, detailBean, position, index);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs first, and then the view still gets a failed result
                // so any pending state can be cleared.
                super.onError(throwable);
                mView.setCollectionSkcDetail(false, null, detailBean, position, index);
            }

        });
    }

    @Override
    public void quickAddBag(String skcCode, String spuCode, final boolean isPreview, final int position, final boolean fromList) {
        addExecute(mDataManager.getProductDetail(skcCode, spuCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> bbn) {
                // retCode "CFS999999" is treated as a failure even when isSuccess is true, and
                // takes the same path as an unsuccessful response.
                if (bbn.isSuccess() && !TextUtils.equals(bbn.getRetCode(), "CFS999999")) {
                    mView.setQuickAddBag(bbn.getData(), spuCode, isPreview, position, fromList);
                } else {
                    mView.setQuickAddBagFailed(bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void queryServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer position) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Long> bbn) {
                // The time comes from the response envelope's timeStamp field, not from its data;
                // detail and position are passed back for the popup that asked.
                mView.setServerTimestamp(detail, position, Long.parseLong(bbn.getTimeStamp()));
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request gives a null timestamp.
                mView.setServerTimestamp(detail, position, null);
            }
        });
    }

    @Override
    public void reportEvent(String id, String type, Integer subSourceTypeInt) {
        // The response is ignored; the call only sends the event.
        addExecute(mDataManager.reportEvent(id,type, subSourceTypeInt), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> bbn) {
            }
        });
    }

    /**
     * Sends one auto-popup query per rule and zips them, so the result arrives only after every
     * request has answered. A single failed request fails the whole zip and goes to onError. With
     * an empty ruleList the zip emits nothing, so neither callback here runs.
     */
    @Override
    public void queryPopupWindow4(final String activityId, final String id, final List ruleList) {
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> flowables = new ArrayList<>();
        for (PopupWindowRuleListBean.RuleListBean ruleListBean : (List<PopupWindowRuleListBean.RuleListBean>) ruleList) {
            Flowable<BaseBean_New<AutoPopupWindowQueryBean>> flowable = mDataManager.queryAutoPopupWindow(activityId, id, ruleListBean.getId());
            flowables.add(flowable);
        }

        addExecute(Flowable.zip(flowables, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) throws Exception {
                if (objects == null) return null;

                List<AutoPopupWindowQueryBean> autoPopupWindowQueryBeanList = new ArrayList<>();

                for (int i = 0; i < objects.length; i++) {
                    BaseBean_New<AutoPopupWindowQueryBean> result = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                    // Only successful results whose data says it can pop up and that carry a
                    // detail are candidates.
                    if (result.isSuccess() && result.getData() != null) {
                        if (result.getData().isCanPopup() && result.getData().getDetail() != null) {
                            autoPopupWindowQueryBeanList.add(result.getData());
                        }
                    }
                }

                // RxJava 2 does not accept a null result from the zip function, so each null
                // return here ends in onError, and the view gets rule id 0 and a null popup.
                if (autoPopupWindowQueryBeanList.size() == 0) {
                    return null;
                }

                List<AutoPopupWindowQueryBean> r4AutoPopupWindowQueryBeanList = new ArrayList<>();
                // Maps rule id to rule for priority lookup; if two rules share an id, the later
                // one wins.
                Map<Object, PopupWindowRuleListBean.RuleListBean> r4Bean_map = new HashMap<>();
                for (int i = 0; i < ruleList.size(); i++) {
                    r4Bean_map.put(((PopupWindowRuleListBean.RuleListBean)ruleList.get(i)).getId(), ((PopupWindowRuleListBean.RuleListBean)ruleList.get(i)));
                }

                for (AutoPopupWindowQueryBean checkBean : autoPopupWindowQueryBeanList) {
                    // A result whose ruleId matches none of the requested rules is dropped. The
                    // rest take the priority from their rule, replacing any priority the server
                    // sent.
                    if (r4Bean_map.get(checkBean.getRuleId()) != null) {
                        checkBean.setPriority(r4Bean_map.get(checkBean.getRuleId()).getPriority());
                        r4AutoPopupWindowQueryBeanList.add(checkBean);
                    }
                }

                if (r4AutoPopupWindowQueryBeanList.size() == 0) {
                    return null;
                }

                AutoPopupWindowQueryBean r4Bean = null;
                // The highest priority wins, and ties keep the earlier result because the test is
                // a strict less-than. Priorities 2, 5, 5 select the first 5.
                for (AutoPopupWindowQueryBean checkBean : r4AutoPopupWindowQueryBeanList) {
                    if (r4Bean == null) {
                        r4Bean = checkBean;
                    } else {
                        if (r4Bean.getPriority() < checkBean.getPriority()) {
                            r4Bean = checkBean;
                        }
                    }
                }

                return r4Bean;
            }
        }), new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean result) {
                mView.queryPopupWindow(activityId, id, result.getRuleId(), result);
            }

            @Override
            public void onError(Throwable throwable) {
                // Rule id 0 together with a null popup tells the view that nothing should be
                // shown.
                mView.queryPopupWindow(activityId, id, 0, null);
            }
        });
    }

    @Override
    public void loadProductTags() {
        // Failure, an empty list and errors all leave TagListInternal unchanged and do not notify
        // the view.
        addExecute(mDataManager.getProductTags(), new ResponseListener<BaseBean_New<ArrayList<ProductTagDetail>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ArrayList<ProductTagDetail>> result) {
                if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                    HashMap<String, ProductTagDetail> orderMap = new HashMap<>();
                    HashMap<String, ProductTagDetail> presalePayMap = new HashMap<>();
                    HashMap<String, ProductTagDetail> preyMap = new HashMap<>();
                    List<ProductTagDetail> preyList = new ArrayList<>();

                    // Tags are grouped by type into maps keyed by name, and only the first tag
                    // with a given name is kept in each map. Type 1 tags are also all added to the
                    // list, duplicates included. Types other than 1 to 3 are ignored.
                    for (int i = 0; i < result.getData().size(); i++) {
                        ProductTagDetail item = result.getData().get(i);
                        int type = item.getType();
                        if (type == 1) {
                            if (!orderMap.containsKey(item.getName())) {

                                // The stored position is the tag's index in the server response,
                                // so map entries keep the server's ordering. For example, the
                                // second tag named "A" at index 4 keeps the position set on the
                                // first one.
                                item.setPosition(i);
                                orderMap.put(item.getName(), item);
                            }
                            preyList.add(item);
                        } else if (type == 2) {
                            if (!presalePayMap.containsKey(item.getName())) {
                                item.setPosition(i);
                                presalePayMap.put(item.getName(), item);
                            }
                        } else if (type == 3) {
                            if (!preyMap.containsKey(item.getName())) {
                                item.setPosition(i);
                                preyMap.put(item.getName(), item);
                            }
                        }
                    }

                    // Results go into the shared TagListInternal singleton before the view is
                    // notified, so setTagData can read them from there.
                    TagListInternal.getInstance().setTagMaps(orderMap, presalePayMap, preyMap);
                    TagListInternal.getInstance().setTagList(preyList);
                    mView.setTagData();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void queryTurnLand(String id,  String cmsCollectionId) {
        addExecute(mDataManager.queryTurnLand(id, cmsCollectionId), new ResponseListener<BaseBean_New<TurnLandBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TurnLandBean> bbn) {
                // The view is called only when a non-empty coupon tip arrives; everything else is
                // silently ignored.
                if (bbn.isSuccess() && bbn.getData() != null) {
                    if (!TextUtils.isEmpty(bbn.getData().getCouponTip())) {
                        mView.queryTurnLandResult(bbn.getData().getCouponTip());
                    }
                }
            }
        });
    }

    @Override
    public boolean isWindowShown() {
        return mDataManager.isWindowShown();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public String getCollectionAbTestId() {
        return mDataManager.getCollectionAbTestId();
    }

    @Override
    public String getPdpRecommendAbVariantId() {
        return mDataManager.getPdpRecommendAbVariantId();
    }

    @Override
    public String getCollectionAbTestVariant() {
        return mDataManager.getCollectionAbTestVariant();
    }

    @Override
    public String getPdpRecommendAbId() {
        return mDataManager.getPdpRecommendAbId();
    }

    @Override
    public String getCollectionAbSiteIds() {
        return mDataManager.getCollectionAbSiteIds();
    }

    @Override
    public int getCollectionSpanCount() {
        return mDataManager.getCollectionSpanCount();
    }

    @Override
    public String getUserId() {
        return mDataManager.getUserId();
    }

    @Override
    public String readNeedCollectionAnim() {
        return mDataManager.readNeedCollectionAnim();
    }

    @Override
    public String getActivitySwitchJson() {
        return mDataManager.getActivitySwitchJson();
    }

    @Override
    public void saveWindowShowState(String token, boolean flag) {
        mDataManager.saveWindowShowState(token, flag);
    }

    @Override
    public void saveCollectionSpanCount(int index) {
        mDataManager.saveCollectionSpanCount(index);
    }

    @Override
    public void setWishSkcCodes(List wishSkcCodes) {
        // Keeps the caller's list by reference, so later changes to that list show up in list
        // pages that arrive afterwards.
        this.wishSkcCodes = wishSkcCodes;
    }

    /**
     * The image load speed group of the remote config test ("image_load_speed_android").
     */
    public String getImageLoadSpeedGroup() {
        // Read directly from preferences, falling back to an empty string when nothing is stored.
        return mDataManager.getPreferenceString("image_load_speed_android", "");
    }

    @Override
    public void writeNeedCollectionAnim(String data) {
        mDataManager.writeNeedCollectionAnim(data);
    }

    /**
     * Package-private; instances are created by CollectionPresenter_Factory, which sets
     * mDataManager right after construction.
     */
    CollectionPresenter() {
    }

}
