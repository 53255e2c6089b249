/*
 * Declares the contract between the KOL detail screen and its presenter: View callbacks carry the
 * outcomes of loading KOL info, loading a product detail and changing the wish list, while
 * Presenter adds nothing beyond BasePresenter.
 */
package com.dravetra.dravetra.ui.kolDetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.KolInfoBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

import java.util.ArrayList;

public interface KolDetailContact {
    interface View extends BaseView {

        void setKolInfoSuccess(ArrayList<KolInfoBean> list);

        void setKolInfoFailed(String resultMsg);

        void setProductDetail(ProductDetailBean productDetailBean, String skuId, String kolId, KolInfoBean.KolProductBean kolProductBean, int position);

        void setProductDetailFailed(String resultCode);

        /**
         * skcList echoes the list sent in the request, so the view knows which items the result
         * applies to whether or not it succeeded.
         */
        void setWishResult(boolean success, boolean isAdd, String msg, ArrayList<String> skcList);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
