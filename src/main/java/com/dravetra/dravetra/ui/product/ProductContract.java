/*
 * Defines the callbacks a product screen implements to receive wish-toggle results and
 * product-detail loads, plus the presenter type bound to that view through BasePresenter.
 */
package com.dravetra.dravetra.ui.product;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public interface ProductContract {
    interface View extends BaseView {

        /**
         * 收藏商品完成
         */
        void setWishResult(boolean isSuccess, boolean isWish, int pos, String errorMessage, String productCode, boolean isNetworkError);

        void setProductDetail(ProductDetailBean response, String styleCode, int position);
        void setProductDetailFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
