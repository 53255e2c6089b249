/*
 * Presenter for the new-customer coupon collection screen. Each query method wraps a DataManager
 * call in addExecute with a ResponseListener tied to mView, and most turn the reply into one view
 * callback, with false or null standing for failure. The only state shared between calls is
 * wishCodes: setWishCodes stores it and loadCategoryPage reads it when marking wished items, so it
 * must be set before a page loads for those marks to appear. The remaining small methods read or
 * write preferences directly through mDataManager.
 */
package com.dravetra.dravetra.ui.coupon;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.ui.service.TagListInternal;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponNewCustomerPresenter extends BaseAbsPresenter<CouponNewCustomerContract.View> implements CouponNewCustomerContract.Presenter {


    /**
     * Raw list of SKC code strings, read only by loadCategoryPage; null or empty means no item on
     * a loaded page is flagged as wished.
     */
    private List wishCodes;

    /**
     * mDataManager is not set here but injected afterwards by the factory or members injector, so
     * no method may run before injection.
     */
    CouponNewCustomerPresenter() {
    }

    /**
     * Puts every filter map entry in server order first and the price DTO last, if present; a null
     * response or one with neither part gives an empty list.
     */
    private List buildFilterList(CollectionDetailResponse data) {
        if (data == null) {
            return new ArrayList();
        }

        List result = new ArrayList();

        List<CollectionDetailResponse.FilterMapBean> filterMapList = data.getFilterMap();

        if (filterMapList != null) {
            result.addAll(filterMapList);
        }

        if (data.getPriceDTO() != null) {
            result.add(data.getPriceDTO());
        }

        return result;
    }

    public void updateWish(final String token, final String skcCode, final boolean iWish, final int position, final int pagePosition) {
        // position, pagePosition and iWish are passed back unchanged so the view can update the
        // right cell; a server rejection carries retInfo, while a transport error carries an empty
        // message.
        addExecute(mDataManager.updateWish(token, "", skcCode, iWish), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {
                if (result.isSuccess()) {
                    mView.setWishResult(true, iWish, position, pagePosition, "");
                } else {
                    mView.setWishResult(false, iWish, position, pagePosition, result.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setWishResult(false, iWish, position, pagePosition, "");
            }
        });
    }

    /**
     * 查询用户在时间戳内是否打开过专属合集
     * @param timeStamp 距离当前时间戳
     */
    public void queryAttendCustomize(String timeStamp) {

        // Reports true only when the call succeeds and the data is the Boolean true; a failed
        // reply or a false or missing value reports false.
        addExecute(mDataManager.attendCustomize(timeStamp), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {
                if (result.isSuccess() && result.getData() != null && (Boolean) result.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    public void queryUserType(String userId) {
        addExecute(mDataManager.getUserType(userId), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {

                // On success the type is saved to preferences before the view gets it; a failed
                // reply or an error stores an empty string and never calls the view.
                if (result.isSuccess()) {
                    saveUserType((String) result.getData());
                    mView.setUserType((String) result.getData());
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

    /**
     * currentPage is 1-based: a failure on page 1 goes to setCategoryFail, a failure on any later
     * page goes to setCategoryError.
     */
    public void loadCategoryPage(final String skcTag, final int currentPage, int pageSize, final String sortId, final ArrayList sortTypes
            , CollectionDetailResponse.SectionBean sectionBean
            , String size
            , String price
            , String color
            , String style
            , String filterClick
            , String tagId) {

        addExecute(mDataManager.getCollectionList(skcTag, currentPage, pageSize, sortId, sortTypes, sectionBean
                , size
                , price
                , color
                , style

                , filterClick
                , tagId), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {
                if (!result.isSuccess() || result.getData() == null) {
                    if (currentPage == 1) {
                        mView.setCategoryFail();

                    } else {
                        mView.setCategoryError();
                    }

                } else {

                    // An empty result is reported only for page 1; an empty later page still
                    // reaches setCategory below, holding only ad entries if any.
                    if (currentPage == 1 && (((BffCollcetionListResponse) result.getData()).getDataDetail() == null
                            || ((BffCollcetionListResponse) result.getData()).getDataDetail().isEmpty())) {

                        mView.onEmptyPage();

                    } else {

                        // A new list is filled so that ad entries can be inserted without touching
                        // the response's own list.
                        ArrayList<CollectionSpuBean> products = new ArrayList<>();

                        if (((BffCollcetionListResponse) result.getData()).getDataDetail() != null) {
                            products.addAll(((BffCollcetionListResponse) result.getData()).getDataDetail());
                        }

                        // Checked once per response so that the inner wish scan is skipped
                        // entirely when there are no codes.
                        boolean isArrr = (wishCodes != null && !wishCodes.isEmpty());

                        for (CollectionSpuBean product : products) {

                            // The first SKC of each product is preselected; products with a null
                            // SKC list are skipped before the wish scan.
                            if (product.getSkcs() != null && !product.getSkcs().isEmpty()) {
                                product.getSkcs().get(0).setSelect(true);
                            }

                            if (product.getSkcs() == null) {
                                continue;
                            }

                            for (CollectionSkcBean bean : product.getSkcs()) {

                                if (isArrr) {
                                    // Every SKC whose code equals any wish code is flagged; the
                                    // nested scan costs SKC count times code count per product.
                                    for (String wish : (List<String>) wishCodes) {


                                        if (TextUtils.equals(bean.getSkcCode(), wish)) {
                                            bean.setInWish(true);
                                        }
                                    }
                                }

                            }
                        }

                        if (((BffCollcetionListResponse) result.getData()).getAdInfo() != null && !((BffCollcetionListResponse) result.getData()).getAdInfo().isEmpty()) {

                            for (CollctionAdvertBean advertBean : ((BffCollcetionListResponse) result.getData()).getAdInfo()) {

                                // Each ad is wrapped in a placeholder product so it can sit in the
                                // same list as real items.
                                CollectionSpuBean item = new CollectionSpuBean();
                                item.setAdvert(advertBean);

                                // pageIndex arrives 1-based as a string: "3" gives index 2, so
                                // with 10 products the ad goes into slot 2; "12" gives 11, which
                                // is not below 10, so the ad goes to the front. Ads are inserted
                                // one by one, so each insert shifts the positions used by the
                                // next.
                                int pageIndex = Integer.valueOf(advertBean.getPageIndex()) - 1;

                                if (pageIndex < products.size()) {

                                    products.add(pageIndex, item);

                                } else {
                                    products.add(0, item);
                                }

                            }
                        }

                        // The default sort id, total count and recommend flag come straight from
                        // the response alongside the merged list.
                        mView.setCategory(((BffCollcetionListResponse) result.getData()).getDefaultSortId(), products
                                , ((BffCollcetionListResponse) result.getData()).getTotal()
                                , ((BffCollcetionListResponse) result.getData()).getRecommendFlag()
                        );
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors follow the same page-1 versus later-page split as failed
                // replies.
                if (currentPage == 1) {
                    mView.setCategoryFail();
                } else {
                    mView.setCategoryError();
                }
            }
        });
    }

    public void buildCategorySorts(String tag1
            , String tag2
            , String tag3
            , String tag4
            , String tag5
            , String tag6) {
        // The six labels are paired with fixed sort codes in argument order, tag1 through tag6
        // getting "1", "4", "6", "5", "3", "2"; the list keeps argument order, not code order.
        ArrayList<CategorySortsBean.SortsBean> list = new ArrayList<>();

        CategorySortsBean.SortsBean tag1Bean = new CategorySortsBean.SortsBean();
        tag1Bean.setName(tag1);
        tag1Bean.setSort("1");

        list.add(tag1Bean);

        CategorySortsBean.SortsBean tag2Bean = new CategorySortsBean.SortsBean();
        tag2Bean.setName(tag2);
        tag2Bean.setSort("4");

        list.add(tag2Bean);

        CategorySortsBean.SortsBean tag3Bean = new CategorySortsBean.SortsBean();
        tag3Bean.setName(tag3);
        tag3Bean.setSort("6");

        list.add(tag3Bean);

        CategorySortsBean.SortsBean tag4Bean = new CategorySortsBean.SortsBean();
        tag4Bean.setName(tag4);
        tag4Bean.setSort("5");

        list.add(tag4Bean);

        CategorySortsBean.SortsBean tag5Bean = new CategorySortsBean.SortsBean();
        tag5Bean.setName(tag5);
        tag5Bean.setSort("3");

        list.add(tag5Bean);

        CategorySortsBean.SortsBean tag6Bean = new CategorySortsBean.SortsBean();
        tag6Bean.setName(tag6);
        tag6Bean.setSort("2");

        list.add(tag6Bean);

        mView.setCategorySorts(list);
    }

    public void queryCollectionCountDown(String collectionId, final String type) {
        addExecute(mDataManager.getCollectionCountDown(collectionId, type), new ResponseListener<BaseBean_New<List<CollectionCountDownBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {

                // A failed reply and an error both hand the view null.
                if (result.isSuccess() && result.getData() != null) {
                    mView.setCollectionCountDownResult((List<CollectionCountDownBean>) result.getData());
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

    public void queryCollectionDetail(String path, String sortType, String color, String size, String price, String keyword, boolean isDrawer) {
        addExecute(mDataManager.getCollectionDetail(path, sortType, color, size, price, keyword), new ResponseListener<BaseBean_New<CollectionDetailResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {
                // Only a successful reply with data reaches the view, together with the derived
                // filter list and the isDrawer flag passed through unchanged; other outcomes
                // produce no view call.
                if (result.isSuccess() && result.getData() != null) {

                    mView.setCollectionDetailSuccess((CollectionDetailResponse) result.getData()

                            , buildFilterList((CollectionDetailResponse) result.getData())
                            , isDrawer);
                }
            }
        });
    }

    public void querySkcDetail(String spuCode, String skcCode, CollectionSpuBean collectionSpuBean, int position, int pagePosition) {
        // The SPU bean and both positions are passed back so the view can apply the SKC to the
        // right item; failure and error report false with a null SKC.
        addExecute(mDataManager.getCollectionSkcDetail(spuCode, skcCode), new ResponseListener<BaseBean_New<CollectionSkcBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New result) {

                if (!result.isSuccess() || result.getData() == null) {
                    mView.setCollectionSkcDetail(false, null, collectionSpuBean, position, pagePosition);
                } else {
                    mView.setCollectionSkcDetail(true, (CollectionSkcBean) result.getData(), collectionSpuBean, position, pagePosition);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setCollectionSkcDetail(false, null, collectionSpuBean, position, pagePosition);
            }
        });
    }

    public void quickAddBag(String spuCode, String skcCode, boolean oldWish, int indesc, boolean isSpuDetail, int requestType, int position, int pagePosition) {
        addExecute(mDataManager.getProductDetail(spuCode, skcCode, "", "", "", "", false,"",""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New result) {

                // A reply whose retCode equals "CFS999999" is treated as failure even when
                // isSuccess is true; otherwise every caller argument is echoed to setQuickAddBag
                // with the product detail.
                if (!result.isSuccess() || TextUtils.equals(result.getRetCode(), "CFS999999")) {
                    mView.setQuickAddBagFailed(result.getRetInfo());

                } else {
                    mView.setQuickAddBag((ProductDetailBean) result.getData()
                            , skcCode
                            , oldWish
                            , indesc
                            , isSpuDetail
                            , requestType
                            , position
                            , pagePosition
                    );
                }
            }


        });
    }

    public void queryServerTimestamp(final AutoPopupWindowQueryBean.DetailBean responseBean, final Integer mapId) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {
                // The time is parsed from the response's timestamp field, not its data;
                // responseBean and mapId are passed back so the view can resume the popup step it
                // was handling.
                mView.setServerTimestamp(responseBean, mapId, Long.parseLong(result.getTimeStamp()));
            }

            @Override
            public void onError(Throwable e) {
                // On error the view receives a null timestamp instead of a parsed value.
                mView.setServerTimestamp(responseBean, mapId, null);
            }
        });
    }

    public void queryActivityRule(String topicId, String rule) {
        addExecute(mDataManager.queryActivityRule(topicId, rule), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {

                if (!result.isSuccess() || result.getData() == null) {
                    mView.setV2ActivityRule(null);

                } else {
                    mView.setV2ActivityRule((ActivityRuleSenceResponse) result.getData());
                }
            }


            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told there is no rule.
                super.onError(e);
                mView.setV2ActivityRule(null);
            }
        });
    }

    public void submitAttend(String topicId, String rule, Integer source) {
        // The reply is ignored; this call only reports the popup action.
        addExecute(mDataManager.reportPopupAction(topicId, rule, source), new ResponseListener<BaseBean_New<Object>>(mView) {

            @Override
            protected void onResponse(BaseBean_New result) {

            }
        });
    }

    public void queryAttendsState(List activityIds) {
        addExecute(mDataManager.queryAttendStateList(activityIds), new ResponseListener<BaseBean_New<List<AttendStateBean>>>(mView) {

            @Override
            protected void onResponse(BaseBean_New result) {

                // A failed reply and an error both give the view null.
                if (!result.isSuccess() || result.getData() == null) {
                    mView.attendsStateResult(null);
                } else {
                    mView.attendsStateResult((List<AttendStateBean>) result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.attendsStateResult(null);
            }
        });
    }

    public void selectPopupWindow(final String userId, final String pageId, final List list) {

        // One popup query is built per rule in the list, in list order, so the zipped results
        // below line up with the rules.
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> flowables = new ArrayList<>();

        for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>) list) {

            Flowable<BaseBean_New<AutoPopupWindowQueryBean>> flowable = mDataManager.queryAutoPopupWindow(userId, pageId, bean.getId());
            flowables.add(flowable);
        }

        // RxJava zip emits only after every query has answered; if any one fails, the whole call
        // goes to onError.
        addExecute(Flowable.zip(flowables, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) throws Exception {

                if (objects == null) {
                    return null;
                }
                List<AutoPopupWindowQueryBean> result = new ArrayList();

                for (int i = 0; i < objects.length; i++) {

                    BaseBean_New<AutoPopupWindowQueryBean> bean = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];

                    // Only replies that succeeded, carry data, allow a popup and have a detail are
                    // kept.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().isCanPopup() && bean.getData().getDetail() != null) {
                        result.add(bean.getData());
                    }
                }

                if (result.size() == 0) {
                    return null;
                }

                // 根据优先级返回单个活动，优先级高的显示

                List<AutoPopupWindowQueryBean> priorityResult = new ArrayList();

                // Rules are keyed by id so each kept reply can take its rule's priority; a reply
                // whose rule id is not in the list is dropped.
                Map<Object, PopupWindowRuleListBean.RuleListBean> ruleMaps = new HashMap();

                for (int i = 0; i < list.size(); i++) {
                    ruleMaps.put(((PopupWindowRuleListBean.RuleListBean) list.get(i)).getId(), ((PopupWindowRuleListBean.RuleListBean) list.get(i)));
                }

                for (AutoPopupWindowQueryBean queryBean : result) {

                    if (ruleMaps.get(queryBean.getRuleId()) != null) {
                        queryBean.setPriority(ruleMaps.get(queryBean.getRuleId()).getPriority());

                        priorityResult.add(queryBean);
                    }
                }

                if (priorityResult.size() == 0) {
                    return null;
                }

                AutoPopupWindowQueryBean priorityBean = null;

                // The highest priority wins, and ties keep the earliest reply in rule order;
                // priorities 2, 5, 5 pick the first 5.
                for (AutoPopupWindowQueryBean queryBean : priorityResult) {

                    if (priorityBean == null) {
                        priorityBean = queryBean;
                    } else {

                        if (priorityBean.getPriority() < queryBean.getPriority()) {
                            priorityBean = queryBean;
                        }
                    }
                }

                return priorityBean;
            }
        }), new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean data) {

                // The rule id sent to the view comes from the chosen reply.
                mView.queryPopupWindow(userId, pageId, data.getRuleId(), data);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure reports rule id 0 with no popup data.
                mView.queryPopupWindow(userId, pageId, 0, null);
            }
        });

    }

    public void queryProductTags() {

        addExecute(mDataManager.getProductTags(), new ResponseListener<BaseBean_New<ArrayList<ProductTagDetail>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {

                // A failed, null or empty reply stores nothing and never calls setTagData.
                if (result.isSuccess() && result.getData() != null && !((ArrayList) result.getData()).isEmpty()) {

                    HashMap<String, ProductTagDetail> topMaps = new HashMap<>();
                    HashMap<String, ProductTagDetail> sideMaps = new HashMap<>();
                    HashMap<String, ProductTagDetail> bottomMaps = new HashMap<>();

                    List resultList = new ArrayList();

                    for (int i = 0; i < ((ArrayList) result.getData()).size(); i++) {

                        ProductTagDetail detail = (ProductTagDetail) ((ArrayList) result.getData()).get(i);

                        // Type codes 1, 2 and 3 fill topMaps, sideMaps and bottomMaps in turn;
                        // tags with any other code are ignored.
                        int code = detail.getType();

                        if (code == 1) {
                            // Only the first tag with a given name is kept, with its position set
                            // to its index in the full response; for type-1 names A, B, A at
                            // indices 0, 1, 2, topMaps holds A at 0 and B at 1.
                            if (!topMaps.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                topMaps.put(detail.getName(), detail);
                            }

                            // resultList gets every type-1 tag, repeated names included, in
                            // response order.
                            resultList.add(detail);

                        } else if (code == 2) {
                            if (!sideMaps.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                sideMaps.put(detail.getName(), detail);
                            }
                        } else if (code == 3) {
                            if (!bottomMaps.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                bottomMaps.put(detail.getName(), detail);
                            }
                        }
                    }

                    // The shared TagListInternal singleton is replaced as a whole before the view
                    // is told to redraw its tags.
                    TagListInternal.getInstance().setTagMaps(topMaps, sideMaps, bottomMaps);
                    TagListInternal.getInstance().setTagList(resultList);

                    mView.setTagData();
                }
            }

            // Errors are swallowed, so earlier tag data stays in place.
            @Override
            public void onError(Throwable e) {


            }
        });
    }

    public void queryUserNewsLetter(String userId, final String email, final TopPopInfoBean.PopupBean popupBean) {
        addExecute(mDataManager.queryUserNewsLetter(userId, email), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> result) {

                // On success the data is forwarded even if it is null; popupBean is echoed so the
                // view knows which popup the answer belongs to.
                if (result.isSuccess()) {
                    mView.queryUserNewsLetterResult(result.getData(), popupBean);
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

    public int getCollectionSpanCount() {
        return mDataManager.getCollectionSpanCount();
    }

    public String getCurrentTheme() {
        return mDataManager.getCurrentTheme();
    }

    public String readNeedCollectionAnim() {
        return mDataManager.readNeedCollectionAnim();
    }

    public String getPictureVideoAbTestVariant() {
        // Read from preferences under this key; an empty string is returned when it is unset.
        return mDataManager.getPreferenceString("pictureVideoAbTestVariant", "");
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    public String getSubscribeSiteIds() { return  mDataManager.getSubscribeSiteIds();

    }

    public void saveSubscribePopupTime(long timestamp) {
        mDataManager.saveSubscribePopupTime(timestamp);
    }

    public void saveUserType(String value) {
        mDataManager.saveUserType(value);
    }

    public void setWishCodes(List list) {
        // Stores the caller's list reference; only page loads whose reply arrives later use it.
        this.wishCodes = list;
    }

    public void writeNeedCollectionAnim(String key ){
        mDataManager.writeNeedCollectionAnim(key);
    }

    /**
     * Listener for the V2 attend-state reply that routes results through a presenter field rather
     * than a view passed to the base class.
     */
    static class AttendsStateV2Listener extends ResponseListener<BaseBean_New<QueryAttendRespDto>> {
        CouponNewCustomerPresenter presenter;

        @Override
        protected void onResponse(BaseBean_New<QueryAttendRespDto> result) {
            if (result.isSuccess() && result.getData() != null) {
                // Success with data hands the view the activity infos; any other reply, and any
                // error, hands it null.
                presenter.mView.attendsStateV2Result(result.getData().getActivityInfos());
            } else {
                presenter.mView.attendsStateV2Result(null);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            presenter.mView.attendsStateV2Result(null);
        }

        /**
         * super(null) gives the base listener no view, so presenter must be assigned before any
         * reply arrives, since both callbacks dereference presenter.mView.
         */
        protected AttendsStateV2Listener() {
            super(null);
        }
    }
}
