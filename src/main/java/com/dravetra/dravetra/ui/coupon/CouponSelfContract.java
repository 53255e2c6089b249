/*
 * Declares the view callbacks the coupon presenter calls: one delivers the fetched coupon list,
 * null when the response fails, and one reports the result of using a coupon.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CouponListBean;

public interface CouponSelfContract {
    interface View extends BaseView {
        void queryCouponListResult(CouponListBean couponListBean);
        void useCouponResult(boolean success, String msg);
    }
    interface Presenter extends BasePresenter<View> {

    }
}
