/*
 * Declares the contract for the similar-products screen. View receives product detail,
 * recommendation pages and wish results, each echoing request values so the view can match replies
 * to rows. Presenter adds nothing beyond BasePresenter bound to this View.
 */
package com.dravetra.dravetra.ui.similar;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

import java.util.List;

public interface ProductSimilarContract {

    interface View extends BaseView {

        /**
         * position carries the itemType that loadProductDetail was called with.
         */
        void setProductDetail(ProductDetailBean bean, String skcCode, boolean checked, int position);

        /**
         * Failure overload carrying the server message.
         */
        void setProductDetail(String message, boolean isSuccess);

        /**
         * On failure the list is null and isHasNextPage is false.
         */
        void setRecommendProduct(boolean isSuccess, List<CommodityRecommendBean.SkcBean> list, boolean isHasNextPage);

        /**
         * On failure, the final flag makes the view show the network-error toast instead of message.
         */
        void setWishResult(boolean isSuccess, boolean isWished, String message, String skcCode, boolean netError);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
