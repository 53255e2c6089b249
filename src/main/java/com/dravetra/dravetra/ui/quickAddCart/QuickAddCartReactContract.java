/*
 * Declares the callbacks the quick-add-cart presenter uses to hand results back to its view. They
 * carry similar product skcs, wishlist toggle outcomes with the React Native Callback still to be
 * answered, and coupon info with a success flag, message and the commodity it was requested for.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.facebook.react.bridge.Callback;

import java.util.List;

public interface QuickAddCartReactContract {

    interface View extends BaseView {
        void setProductSimilarProduct(List<CommodityRecommendBean.SkcBean> skcsBeans);

        void setWishResult(boolean isSuccess, String skc,boolean wishItem,Callback callback);

        void setCouponInfo(boolean isOnMin, ProductDetailCouponInfoResponse productDetailCouponInfoResponse,String msg, ProductDetailBean.CommodityBean mCommodityItemInfo);

    }

    interface Presenter extends BasePresenter<View> {
    }
}
