/*
 * Declares the calls the video list presenter makes on its view: the product query result for a
 * row, where null means no result, and product detail success or failure.
 */
package com.dravetra.dravetra.ui.videolist;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;

public interface VideoListContract {

    interface View extends BaseView {

        void queryProductResult(int position, VideoProductBean resultBean);


        void setProductDetail(ProductDetailBean bean, String skcCode, int itemType);

        void setProductDetailFailed(String msg);
    }

    interface Presenter extends BasePresenter<VideoListContract.View> {
    }
}
