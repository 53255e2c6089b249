/*
 * Declares the coupon dialog's view callbacks: a coupon fetch outcome with its message, and a
 * chance count for one list position. Its presenter adds nothing beyond BasePresenter.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;

public interface ProductCouponDialogContract {

    interface View extends BaseView {
        void setCouponInfo(boolean isSuccess, ProductDetailCouponInfoResponse result, String retInfo);

        void getActivityUserInfoResult(int position, int userChanceCount);
    }

    interface Presenter extends BasePresenter<View> {

    }

}
