/*
 * Defines the bag screen's contract. Presenter methods start cart, coupon, recommendation,
 * Afterpay and unpaid-order requests, and the results come back through the View callbacks. Most
 * callbacks carry an isSuccess flag together with a cart id, list position, size or message.
 * Presenter also reads and stores user data such as the token, cart id and bag quantity.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;

import java.util.List;

public interface BagContract {

    interface View extends BaseView {

        void setCart(CartBean cartBean);

        void checkCartProduct(boolean isSuccess, String msg);

        /**
         * The order here is size then position, while Presenter.delCartProduct takes position then
         * size.
         */
        void delCartProduct(String cartId, boolean isSuccess, int size, int position);

        void modifyCart(String cartId, boolean isSuccess, String msg, int size);

        void showProductDialog(boolean isSuccess, String cartId, ProductDetailBean result);

        /**
         * cartItemId arrives last, after position.
         */
        void setCollectionAndDelete(boolean isSuccess, String cartId, int position,String cartItemId);

        void isUpdateSuccess(boolean isSuccess, String msg);

        void deleteOutProduct(boolean isSuccess, String msg);

        /**
         * The list holds RecommendProductParentBean.RecommendProductBean items.
         */
        void setRecommendProduct(boolean isSuccess, List<RecommendProductParentBean.RecommendProductBean> recommendProductParentBean);

        void showProductRecommend(CartBean cartBean);
        void delCoupon(String couponCode,boolean isSuccess);
        /**
         * This is the answer to Presenter.isShowAfterPay; the flag comes with the full
         * LiveChatOrAfterPayBean.
         */
        void isShowAfterpay(boolean showAfterpay, LiveChatOrAfterPayBean response);
        /**
         * page corresponds to the page argument of getUnPaidOrder, and errorMsg carries the
         * failure text.
         */
        void setUnPaidOrderInfo(boolean isSuccess, UnPaidOrderBean unPaidOrderBean,String errorMsg, int page);

    }


    interface Presenter extends BasePresenter<View>{

        //获取购物车数据
        void getCart(String token, String cartId);
        //选择商品
        void checkCartProduct(String token, String cartId);
        //删除商品
        void delCartProduct(String token, String cartId,String cartItemId, String sku, int position, int size);
        //更新商品
        void modifyCart(String token, String cartId, int quantity, String cartItemId, String sku,String oldSku, String productSkuInfo, String productSku, int position);
        //展示弹框
        void getProductDialogDetail(String token, String cartId, String sku, String spuId);
        //收藏商品
        void getCollectionAndDelete(String token, String spuId, String sku, String productSkuInfo, int position);
        //移除应享优惠
        void delCoupon(String token, String cartId, String reductionCode);
        //获取底部推荐商品
        void getProductDetailRecommendProduct(String token, String productId, String cartId);
        //删除失效商品
        void delOutProduct(String token, String cartId);
        /**
         * Every argument, quantity included, is a String, while modifyCart takes quantity as an
         * int.
         */
        void changeCartProduct(String user_token, String id_cart, String id_product, String product_color_id, String product_size_id, String product_qty);

        String readUserToken();
        /**
         * Returns a String, not a boolean.
         */
        String readCartNull();
        //保存SP
        void saveBagQuantity(int quantity);
        //获取购物车ID
        String readUserCartId();
        void isShowAfterPay(String token,String cartId);
        /**
         * page selects which page of unpaid orders to fetch, and it comes back in
         * setUnPaidOrderInfo.
         */
        void getUnPaidOrder(String token, int page);
        String readUserFBAppId();
    }
}
