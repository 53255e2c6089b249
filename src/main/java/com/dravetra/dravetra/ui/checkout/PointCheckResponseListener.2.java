package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.PointCheckBean;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Reports through useCouponResult, the same callback coupon use reports through. The presenter
 * field must be set before any callback runs.
 */
class PointCheckResponseListener extends ResponseListener<BaseBean_New<PointCheckBean>> {

    CheckoutSelfV2Presenter presenter;

    @Override
    protected void onResponse(BaseBean_New<PointCheckBean> data) {
        // Success needs the envelope, a payload, and isBizSuccess all to hold.
        if (data.isSuccess() && data.getData() != null && data.getData().isBizSuccess()) {
            presenter.mView.useCouponResult(true);
        } else {
            presenter.mView.useCouponResult(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.useCouponResult(false);
    }

    protected PointCheckResponseListener() {
        super(null);
    }
}
