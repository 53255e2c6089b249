package com.dravetra.dravetra.ui.wishlist;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.WishlistBean;

import java.util.List;

public interface WishlistContract {

    interface View extends BaseView {
        void setWishlist(List<WishlistBean.WishlistsBean> list, boolean isHasNext);

        /**
         * position is the adapter index of the item. isWish true means add and false means remove.
         * When isSuccess is false, message carries the server text.
         */
        void onWishListAddOrRemove(String message, boolean isSuccess, int position, boolean isWish);
    }

    /**
     * The wish list screen that opens the quick add of a listed product (WishListReactNewFragment):
     * it also hears the product detail that requestProductDetail loads.
     */
    interface ProductView extends View {
        void setProductDetail(ProductDetailBean productDetailBean, String mainSkcCode, int itemType);

        void setProductDetailFailed(String info);
    }

    interface Presenter extends BasePresenter<WishlistContract.View> {
        String readUserToken();

        int readBagQuantity();

        String readUserFBAppId();

        /**
         * page starts at 1.
         */
        void getWishlist(String key, int page);

        void addWishList(String token, String id_product, int position, boolean isWish);
    }
}
