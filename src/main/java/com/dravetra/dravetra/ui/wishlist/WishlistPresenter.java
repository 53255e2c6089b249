/*
 * Fetches wishlist pages and changes wish state through the data manager, reporting each outcome
 * to the attached view. getWishlist turns the server's list entries into WishlistsBean rows and
 * works out whether more pages exist. addWishList and requestProductDetail hand back success or
 * failure along with the caller's position or product code. Each request runs through addExecute
 * with a ResponseListener built on mView, so a view must be attached first, and
 * requestProductDetail also needs that view to implement ProductView.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.WishListNewParentBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WishlistPresenter extends BaseAbsPresenter<WishlistContract.View> implements WishlistContract.Presenter {

    @Inject
    WishlistPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getWishlist(String key, final int page) {
        addExecute(mDataManager.getWishList(key, page), new ResponseListener<BaseBean_New<WishListNewParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<WishListNewParentBean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // An empty or missing list counts as empty only on page 1; on a later page it
                    // reaches setWishlist as an empty list, with the paging flag worked out as
                    // usual.
                    if (page == 1 && (response.getData().getList() == null || response.getData().getList().isEmpty())) {
                        mView.onEmptyPage();
                    } else {
                        // New beans are built on every load, so flags such as isOver and isCheck
                        // start from the bean's defaults.
                        List<WishlistBean.WishlistsBean> wishlistsBeans = new ArrayList<>();
                        if (response.getData().getList() != null)
                        for (WishListNewParentBean.WishListNewBean wishListNewBean : response.getData().getList()) {
                            WishlistBean.WishlistsBean wishlistsBean = new WishlistBean.WishlistsBean();
                            wishlistsBean.setId_product(wishListNewBean.getProductId());
                            wishlistsBean.setImg_link(wishListNewBean.getImgUrl());
                            wishlistsBean.setName(wishListNewBean.getProductName());
                            wishlistsBean.setNew_price(wishListNewBean.getNewPrice());
                            wishlistsBean.setOld_price(wishListNewBean.getOldPrice());
                            wishlistsBean.setSold_out(wishListNewBean.isSoldOut());
                            wishlistsBean.setWatermark(wishListNewBean.getWaterMark());
                            wishlistsBeans.add(wishlistsBean);
                        }
                        // More pages remain while the total exceeds the requested page: with 3
                        // pages, page 2 gives true and page 3 gives false.
                        mView.setWishlist(wishlistsBeans, response.getData().getPages() > page);
                    }
                } else {
                    // A failed result or missing data goes to the listener's error path with the
                    // server's retCode.
                    onError(new ServerException(response.getRetCode()));
                }
            }
        });
    }

    @Override
    public void addWishList(String key, String id_product, final int position, final boolean isWish) {
        addExecute(mDataManager.addOrCancelWish(key, id_product, isWish), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> response) {
                // Success needs both the success flag and a data value of TRUE; a null or FALSE
                // data value is reported as failure, and retInfo is passed as the message either
                // way.
                if (response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
                    mView.onWishListAddOrRemove(response.getRetInfo(), true, position, isWish);
                } else {
                    mView.onWishListAddOrRemove(response.getRetInfo(), false, position, isWish);
                }
            }
        });
    }

    public String getCartId() {
        // Returns the cart id stored by the data manager.
        return mDataManager.readUserCartId();
    }

    /**
     * Loads a product of the list for its quick add; the answer goes to the ProductView. A success
     * carrying retCode CFS999999 counts as a failure, as on the product page.
     */
    public void requestProductDetail(String token, final String skcCode, final int itemType) {
        // Only the token and skcCode vary; the other arguments are fixed to empty strings and
        // false.
        addExecute(mDataManager.getProductDetail(token, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> response) {
                // mView is cast to ProductView in both outcomes, so a view that is not a
                // ProductView throws ClassCastException here.
                if (!response.isSuccess() || TextUtils.equals(response.getRetCode(), "CFS999999")) {
                    ((WishlistContract.ProductView) mView).setProductDetailFailed(response.getRetInfo());
                    return;
                }
                ((WishlistContract.ProductView) mView).setProductDetail(response.getData(), skcCode, itemType);
            }
        });
    }
}
