/*
 * Contract between the quick-add activity and its presenter. Presenter adds nothing beyond
 * BasePresenter bound to this View.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.facebook.react.bridge.Callback;

import java.util.List;

public interface ShopQuickAddCardReactContract {

    interface View extends BaseView {

        /**
         * The React Native Callback is passed through unchanged, so that the View can answer the
         * JS caller.
         */
        void setWishResult(boolean isSuccess, String productId, boolean isAdd, Callback callback);

        void setCouponInfo(boolean isCouponAvailable, ProductDetailCouponInfoResponse response,
                           String discountLabel, ProductDetailBean.CommodityBean commodityBean);

        /**
         * The list is untyped; the activity only serializes it, so its element type is set by the
         * presenter.
         */
        void setProductSimilarProduct(List bean);
    }

    interface Presenter extends BasePresenter<ShopQuickAddCardReactContract.View> {
    }
}
