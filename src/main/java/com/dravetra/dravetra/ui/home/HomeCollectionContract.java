/*
 * Declares the two roles for the collection home screen. The Presenter is tied to this View type
 * through BasePresenter. The View receives results: page info, product detail or its failure,
 * collection list data, filter data, wish outcomes and variant detail. Each result has a success
 * flag or its own failure method.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public interface HomeCollectionContract {
    interface Presenter extends BasePresenter<View> {}

    interface View extends BaseView {
        void setHomePageInfo(String collectionName, boolean isFilter);

        void setProductDetailFailed(String errorMsg);

        void setProductDetail(ProductDetailBean productDetail, String skcCode);

        void setCollectionData(boolean reload, BffCollcetionListResponse response);

        void setCollectionFilters(boolean reload, CollectionDetailResponse response);

        /**
         * Reports one wish toggle. success and msg carry the outcome, and position with skcIndex
         * identify the entry the result applies to.
         */
        void setWishResult(boolean success, boolean isWish, int position, int skcIndex, String msg);

        void setCollectionSkcDetail(boolean success, CollectionSkcBean item, CollectionSpuBean spu, int skcPosition, int spuPosition);
    }
}
