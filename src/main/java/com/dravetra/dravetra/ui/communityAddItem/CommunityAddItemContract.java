/*
 * Pairs the view and presenter interfaces of the add-item screen. The presenter fetches paged
 * orders, wishlist and bag items using the stored token, and the view receives each page with a
 * flag telling whether more pages follow.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityProductBean;

import java.util.List;

public class CommunityAddItemContract {

    interface View extends BaseView {

        /**
         * 刷新和加载订单数据
         */
        void setOrderlist(List<CommunityProductBean> data, boolean hasNextPage);

        /**
         * 刷新和加载收藏数据
         */
        void setWishlist(List<CommunityProductBean> data, boolean hasNextPage);

        /**
         * 刷新和加载购物车数据
         */
        void setCart(List<CommunityProductBean> data, boolean hasNextPage);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取订单
         */
        void getOrderList(String token, int page);

        /**
         * 获取收藏
         */
        void getWishList(String token, int page);

        /**
         * 获取购物车
         */
        void getBagList(String token, String cartId, int page);

        /**
         * 读取token
         */
        public String readUserToken();

        /**
         * 读取cartid
         */
        String readUserCartId();
    }
}
