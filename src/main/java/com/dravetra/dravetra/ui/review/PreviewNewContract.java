/*
 * Pairs the review preview screen with its presenter. The View receives reviews for a position,
 * product detail with the caller's tracking arguments echoed back, detail failures, like results,
 * and setDataMsg when a like request fails; the Presenter adds nothing to the base presenter.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;

import java.util.ArrayList;

public interface PreviewNewContract {
    interface View extends BaseView {

        void setProductReview(ArrayList<ReviewListBean> list, int position);

        void setMixMatchProductDetail(ProductDetailBean productDetailBean, String itemPrice, boolean isAddBagClick, int detailPositionClicked, String source_view, String source_module, String sourceTag, String source_tag);

        void setProductDetailFailed(String retInfo);

        void setDataMsg();

        void setProductReviewSupport(String isLike, String reviewID);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
