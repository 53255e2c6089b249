/*
 * Pairs the coupon popup's presenter and view types; neither interface adds members to its base
 * contract.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface CouponPopupReactContract {

    interface Presenter extends BasePresenter<CouponPopupReactContract.View> {

    }

    interface View extends BaseView {

    }
}
