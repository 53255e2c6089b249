/*
 * Loads one page of community items from the data manager from three sources, the user's orders,
 * cart and wishlist, and hands each page to the view as a list of CommunityProductBean. Each
 * request goes through addExecute with a ResponseListener bound to mView, so results arrive in
 * onResponse callbacks. Items get a type tag, 0 for orders, 1 for cart and 2 for wishlist, so one
 * view can hold all three kinds. An empty first page shows the empty state, as does a failed order
 * or cart request.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityProductParentBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityAddItemPresenter extends BaseAbsPresenter<CommunityAddItemContract.View> implements CommunityAddItemContract.Presenter {

    @Inject
    CommunityAddItemPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void getOrderList(String token, int page) {
        addExecute(mDataManager.getCommunityOrderList(token, page), new ResponseListener<BaseBean_New<CommunityProductParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityProductParentBean> response) {
                if(response.isSuccess() && response.getData() != null) {
                    // Only page 1 can give the empty state; an empty or missing list on a later
                    // page falls through and reaches setOrderlist as an empty list.
                    if(page == 1 && (response.getData().getList() == null || response.getData().getList().isEmpty()))
                        mView.onEmptyPage();
                    else {
                        List<CommunityProductBean> list = response.getData().getList() != null ? response.getData().getList() : new ArrayList<>();
                        for(CommunityProductBean communityProductBean : list) {
                            communityProductBean.setType(0);
                        }
                        // The flag says whether more pages follow: with pages = 3, page 2 gives
                        // true and page 3 gives false.
                        mView.setOrderlist(list, response.getData().getPages() > page);
                    }
                } else
                    mView.onEmptyPage();
            }
        });
    }

    @Override
    public void getBagList(String token, String cartId, int page) {
        // The cart request carries only the token and page number.
        addExecute(mDataManager.getCommunityCartProduct(token, page), new ResponseListener<BaseBean_New<CommunityProductParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityProductParentBean> response) {
                if(response.isSuccess() && response.getData() != null) {
                    if(page == 1 && (response.getData().getList() == null || response.getData().getList().isEmpty()))
                        mView.onEmptyPage();
                    else {
                        List<CommunityProductBean> list = response.getData().getList() != null ? response.getData().getList() : new ArrayList<>();
                        for(CommunityProductBean communityProductBean : list) {
                            communityProductBean.setType(1);
                        }
                        // The more-pages flag works as for orders, compared against this
                        // response's pages count.
                        mView.setCart(list, response.getData().getPages() > page);
                    }
                } else
                    mView.onEmptyPage();
            }
        });
    }

    @Override
    public void getWishList(String token, int page) {
        addExecute(mDataManager.getWishlist(token, page), new ResponseListener<BaseBean<WishlistBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<WishlistBean> pageBean) {
                if(pageBean.isSuccess()) {
                    // Success here is checked with isSuccess alone, and the wishlist list is read
                    // with no null check, unlike the order and cart paths.
                    if(page == 1 && pageBean.getData().getWishlists().isEmpty())
                        mView.onEmptyPage();
                    else {
                        // Each wishlist entry is copied into a new CommunityProductBean: new_price
                        // becomes finalPrice and old_price becomes price. The view therefore gets
                        // the same bean type as for orders and cart.
                        List<CommunityProductBean> list = new ArrayList<>();
                        for(WishlistBean.WishlistsBean wishlistsBean : pageBean.getData().getWishlists()) {
                            CommunityProductBean communityProductBean = new CommunityProductBean();
                            communityProductBean.setProductId(wishlistsBean.getId_product());
                            communityProductBean.setImageUrl(wishlistsBean.getImg_link());
                            communityProductBean.setFinalPrice(wishlistsBean.getNew_price());
                            communityProductBean.setPrice(wishlistsBean.getOld_price());
                            communityProductBean.setProductName(wishlistsBean.getName());
                            communityProductBean.setType(2);
                            list.add(communityProductBean);
                        }

                        // The wishlist response reports its page count as all_page. With all_page
                        // = 1 and page = 1 the flag is false.
                        mView.setWishlist(list, pageBean.getData().getAll_page() > page);
                    }
                } else {
                    // A failed wishlist response is not sent to onEmptyPage. It is wrapped in a
                    // ServerException with the server message and passed to the listener's own
                    // onError.
                    onError(new ServerException(pageBean.getMessage()));
                }
            }
        });
    }
}
