package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Built with a null view. The presenter field must be set before any callback runs, since every
 * callback goes through presenter.mView.
 */
class UseCouponResponseListener extends ResponseListener<BaseBean_New<Boolean>> {

    CheckoutSelfV2Presenter presenter;

    @Override
    protected void onResponse(BaseBean_New<Boolean> data) {
        // True only when the envelope succeeded and its Boolean payload is true.
        if (data.isSuccess() && data.getData()) {
            presenter.mView.useCouponResult(true);
        } else {
            presenter.mView.useCouponResult(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.useCouponResult(false);
    }

    protected UseCouponResponseListener() {
        super(null);
    }
}
