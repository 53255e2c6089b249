/*
 * Declares the pair of interfaces through which a collection page's view and presenter talk. The
 * view calls Presenter methods to start queries, wish and bag actions and event reports, and to
 * read or write stored values. The presenter answers through the View callbacks. Several requests
 * carry a bean or positions that reappear on the answering callback: queryCollectionSkcDetail and
 * setCollectionSkcDetail share a SPU bean and two indexes, and queryServerTimestamp and
 * setServerTimestamp share a detail bean and a position. This lets a result be applied to the item
 * that asked for it.
 */
package com.dravetra.dravetra.ui.collection;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface CollectionContract {
    /**
     * Bound to the View below through BasePresenter's type parameter, so an implementation works
     * against this contract's callbacks.
     */
    interface Presenter extends BasePresenter<View> {
        void queryActivitySwitch(String activityId);

        /**
         * The position and index go out with the request; setWishResult has spuPosition and
         * skcPosition for carrying them back, and inWish reappears there too.
         */
        void submitWish(String token, String skcCode, boolean inWish, int position, int index);

        void attendCustomize(String activityId);

        void queryAppTopBar(boolean show, String id);

        /**
         * filters is a raw ArrayList, so the compiler does not check its element type; rank is a
         * section bean of the same response type that setCollectionDetailSuccess delivers.
         */
        void queryCollectionList(String collectionId, int pageNo, int pageSize, String sort, ArrayList filters, CollectionDetailResponse.SectionBean rank, String colors, String sizes, String styleType, String searchWord);

        void buildSortList(String defaultt, String price, String newest, String hotest, String onsale, String discount);

        void queryCollectionActiveInfo(String collectionId);

        void queryCountDown(String pageId, String storeType);

        /**
         * The refresh flag reappears on setCollectionDetailSuccess, so the view gets back the flag
         * it passed.
         */
        void queryCollectionDetail(String collectionId, String countryCode, boolean refresh);

        /**
         * detailBean, position and index match the last three parameters of
         * setCollectionSkcDetail.
         */
        void queryCollectionSkcDetail(String collectionId, String skcCode, CollectionSpuBean detailBean, int position, int index);

        void quickAddBag(String skcCode, String spuCode, boolean isPreview, int position, boolean fromList);

        void queryServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer position);

        void reportEvent(String id, String type, Integer subSourceTypeInt);

        void queryPopupWindow4(String activityId, String id, List ruleList);

        void loadProductTags();

        void queryTurnLand(String id, String cmsCollectionId);

        /**
         * Has a writer with a matching name, saveWindowShowState.
         */
        boolean isWindowShown();

        int readBagQuantity();

        String getCollectionAbTestId();

        String getPdpRecommendAbVariantId();

        String getCollectionAbTestVariant();

        String getPdpRecommendAbId();

        String getCollectionAbSiteIds();

        /**
         * Has a writer with a matching name, saveCollectionSpanCount, whose parameter is named
         * index.
         */
        int getCollectionSpanCount();

        String getUserId();

        /**
         * Has a writer with a matching name, writeNeedCollectionAnim; both sides use a String.
         */
        String readNeedCollectionAnim();

        String getActivitySwitchJson();

        void saveWindowShowState(String token, boolean flag);

        void saveCollectionSpanCount(int index);

        void setWishSkcCodes(List wishSkcCodes);

        void writeNeedCollectionAnim(String data);
    }

    /**
     * Callbacks the presenter uses to hand results and failures back to the screen.
     */
    interface View extends BaseView {
        /**
         * Both positions come back with the outcome, so the implementation needs no stored state
         * to find the item.
         */
        void setWishResult(boolean isSuccess, boolean inWish, int spuPosition, int skcPosition, String msg);

        void setCategory(String filterMapJson, ArrayList<CollectionSpuBean> chips, String category, int position);

        void setCategorySorts(List<CategorySortsBean.SortsBean> sortByList);

        void setCategoryNull(String result);

        void setCategoryFail();

        void setCategoryError();

        void setCollectionDetailSuccess(CollectionDetailResponse response, List<CollectionDetailResponse.FilterMapBean> activeInfoList, boolean refresh);

        void setCollectionDetailFailed(String string);

        /**
         * @param isSuccess 结果
         * @param skcBean   skc数据
         */
        void setCollectionSkcDetail(boolean isSuccess, CollectionSkcBean skcBean,
                                    CollectionSpuBean collectionSpuBean, int categoryPosition, int itemPosition);


        void setCollectionActiveInfoSuccess(CollectionActiveInfoResponse response);

        void setCollectionActiveInfoFailed(String string);

        void setTagData();

        void queryTurnLandResult(String url);

        void queryPopupWindow(String position, String id, Integer categoryPosition, AutoPopupWindowQueryBean jsonContent);

        void setCollectionCountDownResult(List<CollectionCountDownBean> activeList);

        /**
         * Unlike the other position parameters in this contract, skcPosition here is a String.
         */
        void setQuickAddBag(ProductDetailBean detailBean, String skcPosition, boolean isAdd, int fromType, boolean isHideToast);

        void setQuickAddBagFailed(String msg);

        void attendCustomizeResult(boolean result);

        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer categoryPosition, Long timeStamp);

        void setActivitySwitchResult();

        void setAppTopBarInfo(boolean showDialog, TopPopInfoBean appTopBarInfo);
    }

}
