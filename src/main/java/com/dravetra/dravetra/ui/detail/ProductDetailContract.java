/*
 * Declares the two sides of the product detail screen's presenter and view split. Presenter lists
 * the requests the screen can make: loading a product, recommendations, reviews, coupons, shipping
 * and size guide data, wishlist, subscription and cart changes. View lists the methods that take
 * the answers. Most Presenter methods return void, and many View methods take a boolean result
 * flag together with the data, so one method covers both success and failure.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommonUrlBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;

import java.util.List;

public interface ProductDetailContract {
    /**
     * Tied to the View type declared below through BasePresenter's type parameter.
     */
    interface Presenter extends BasePresenter<View> {
        void getProductDetail(String product_id,String color, String size, String productType, boolean isFirst);

        void getProductDetailRecommendProduct(String product_id,String page, String pid);

        void getShippingInfo(String type);

        /**
         * Unlike the other requests, readBagQuantity and the read methods that follow return their
         * values directly, so the caller gets them at once instead of through View.
         */
        int readBagQuantity();

        String readUserCartId();

        String readUserFBAppId();

        void isShowService(String FBAppId, String fbUserId);

        void getCouponInfo(String id);

        String readUserToken();

        void isShowAfterPay(String amount, String product_id);

        /**
         * setShopifyIds takes a ProductDetailBean of the same type as this request. Likewise
         * setSubscribeInfo takes the same bean and flag that getSubscribeInfo takes, so the
         * product can travel with its answer.
         */
        void getShopifyIds(String product_id, List<String> variant_ids, ProductDetailBean seriesList);

        void getProductSizeGuide(String productId, String hint);

        /**
         * setWishResult takes an isWish flag and an int position just as this method does, so a
         * result can be matched to the item at that position.
         */
        void addOrCancelWish(String product_id, String varianceId, boolean isWish,int position);

        void getSubscribeInfo(String productIds, String productName, ProductDetailBean data, boolean b);

        void subscribeSku(String productId, ProductSubscribeUtilParentBean subscribeInfo, String url);

        void modifyCart(String user_id, String referId,int quantity, String selectedColorName , String selectedSize, String productId, String storeId, String token);

        void getComment(String productId, String type, String size);
    }

    interface View extends BaseView {
        void setProductDetail(ProductDetailBean data, boolean isFirst);

        void setWishResult(boolean data, boolean isWish, int position,String message);

        void setRecommendProduct(boolean result, List<RecommendProductParentBean.RecommendProductBean> list);

        void setShippingInfo(CommonUrlBean data);

        void cartAdd(String msg, int quantity, boolean isSuccess);

        void isShowService(boolean data);

        void setCouponInfo(boolean isSuccess,
                           String msg, List<ProductDetailCouponInfoParentBean.ProductDetailCouponInfoBean> list, String code);

        void isShowAfterpay(boolean show, LiveChatOrAfterPayBean data);

        void setProductSizeGuide(ProductSizeGuideBean data);

        void setShopifyIds(boolean result, List<ShopifyIdParentBean.ShopifyIdBean> list, ProductDetailBean seriesList);

        void setSubscribeInfo(boolean result, ProductSubscribeInfoParentBean subscribeInfoBean, ProductDetailBean data, boolean b);

        void setSubscribeResult(boolean result, String realName, String productId);

        void setProductReview(CommentNewBean data );

        void setProductReviewSupport(Boolean data, boolean result, int pos);
    }
}
