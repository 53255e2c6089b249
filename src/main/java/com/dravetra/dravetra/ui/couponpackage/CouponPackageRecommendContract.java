/*
 * Contract between the recommendation fragment and its presenter. The view receives each
 * collection page through setCollectionData, and the presenter side adds nothing beyond
 * BasePresenter.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;

public interface CouponPackageRecommendContract {
    interface View extends BaseView {
        void setCollectionData(BffCollcetionListResponse response);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
