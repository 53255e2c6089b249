/*
 * Defines the ranking list screen's roles: the view receives rank list info and product details,
 * with style code, add flag and position, or a message string. The presenter adds nothing beyond
 * BasePresenter bound to this view.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.RankListInfoBean;

public interface RankingListContract {

    interface View extends BaseView {

        void getRankListInfoResult(RankListInfoBean bean);

        void setProductDetail(ProductDetailBean bean, String styleCode, boolean add, int position);

        void setProductDetail(String msg, boolean add);
    }

    interface Presenter extends BasePresenter<RankingListContract.View> {
    }
}
