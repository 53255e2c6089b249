/*
 * Declares the view and presenter halves of the search-result screen as an MVP contract. The
 * presenter side takes request parameters for loads and wish updates. The view side exposes
 * success and failure callbacks for each kind of data. Several presenter methods take positions,
 * codes or names whose counterparts appear in a view callback's parameters.
 */
package com.dravetra.dravetra.ui.searchresult;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SearchRelationBean;
import com.dravetra.dravetra.core.bean.SearchTopPickBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchResultContract {

    /**
     * Callbacks the screen implements to receive loaded data or errors.
     */
    interface View extends BaseView {

        /**
         * Both detail and wish callbacks carry the positions they were requested with back to the
         * view alongside the result.
         */
        void setCollectionSkcDetail(boolean success, CollectionSkcBean skcDetail, CollectionSpuBean mainSpu, int skcPosition, int mainPosition);

        void setProductDetail(ProductDetailBean bean, String skcCode, String moduleName);

        void setProductDetailFailed(String errorMessage);

        void setWishResult(boolean success, boolean isWish, int position, int index, String message);

        void getSearchFilterSuccess(List<CollectionDetailResponse.FilterMapBean> result, List<CollectionDetailResponse.FilterTagsBean> categoryResult);

        void getSearchFilterFailed(String errorMessage);

        void getMoreResultFailed();

        void setCategorySorts(List<CategorySortsBean.SortsBean> result);

        void setHotSearch(List<HotSearchResponse.SearchBean> result);

        void setSpecialSearch(BffCollcetionListResponse result);

        /**
         * Besides the page of products, the callback receives the category, sort, price, status,
         * keyword and page number describing the query.
         */
        void getSearchResultListSuccess(ArrayList<CollectionSpuBean> result, String categoryId, String sortType, String priceTypeDate, int status, String keyWord, int pageNum);

        void getSearchResultListFailed(String errorMessage);

        void setTagData();

        void setRelationInfo(List<SearchRelationBean> result);

        void setSearchRecommendData(List<SearchTopPickBean> data);
    }

    /**
     * Requests the screen makes; each load is answered through a View callback.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * position and index have the same names as the last two integers of setWishResult.
         */
        void updateWish(String token,String skcCode, boolean isWish,int position,int index);

        void loadCategorySorts(String all, String sort, String sort1, String price2, String price, String likeNum);

        /**
         * spu, skcPosition and position line up with the mainSpu, skcPosition and mainPosition
         * arguments of setCollectionSkcDetail.
         */
        void loadCollectionSkcDetail(String spuCode, String skcCode, CollectionSpuBean spu, int skcPosition, int position);

        /**
         * skcCode and moduleName match the extra arguments of setProductDetail.
         */
        void loadProductDetail(String token, String skcCode,String moduleName);

        void loadRelationInfo(String keywords);

        void loadSearchFilter(String collectionId);

        /**
         * filter is a raw ArrayList, so the compiler does not check its element type.
         */
        void loadSearchResultList(String collectionId, int currentPage, int size,String sort,ArrayList filter, CollectionDetailResponse.SectionBean section);

        void loadHotSearch(String channel);

        void loadSearchRecommend(int type, int currentPage);

        void loadProductTags();

        String getEventId();

        String getFbc();

        String getFbp();

        String getUserToken();

        String getBranchValue();

        int getCollectionSpanCount();
    }

}
