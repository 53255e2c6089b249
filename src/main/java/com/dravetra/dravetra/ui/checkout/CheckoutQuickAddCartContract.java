/*
 * Declares the callbacks that a quick add-to-cart view receives from its presenter: product detail
 * or its failure, a delivery failure with a code, results of adding or changing a cart SKU, and
 * size-guide bubble data. The presenter adds nothing to BasePresenter.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;

public interface CheckoutQuickAddCartContract {
  interface Presenter extends BasePresenter<View> {
  }

  interface View extends BaseView {
    /**
     * 商品详情
     */
    void setProductDetail(ProductDetailBean productDetailBean);

    /**
     * 商品详情失败错误信息
     */
    void setProductDetailFailed(String error);

    /**
     * Carries an error code along with the message, unlike setProductDetailFailed.
     */
    void recDeliveryFailed(String errorCode, String error);

    /**
     * 加入购物车成功回调
     */
    void addCart2SkuSuccess(String size, String productId, String id, String quantity);

    void modifyCart2SkuSuccess(String size, String productId, String id, String quantity);

    /**
     * 商品尺码指南提示
     */
    void setProductSizeGuideBubble(SizeGuideBubbleResponse response, ProductDetailBean.SkuBean skuBean
        , String size, String price);
  }

}
