/*
 * Supplies the React coupon popup with the stored user token and cart id, both read from the
 * DataManager injected into the base presenter.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class CouponPopupReactPresenter extends BaseAbsPresenter<CouponPopupReactContract.View> implements CouponPopupReactContract.Presenter{

    CouponPopupReactPresenter() {
    }

    public String getCartId() {
        return mDataManager.readUserCartId();
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }
}
