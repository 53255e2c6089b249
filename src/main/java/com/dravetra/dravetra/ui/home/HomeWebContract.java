/*
 * MVP contract for the home web tab. The presenter adds no methods, while the view receives the
 * results of wish toggles and product-detail loads that the web bridge starts.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface HomeWebContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void setWishResult(boolean success, boolean isWish, String skcCode, String errMsg, CallBackFunction callback, String callbackId);

        void setProductDetail(ProductDetailBean bean, String skcCode);

        void setProductDetailFailed(String msg);
    }
}
