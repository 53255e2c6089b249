package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.PointCheckBean;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Reports the point check through useCouponResult. It is true only for success with non-null data
 * whose isBizSuccess holds. presenter must be set before callbacks run.
 *
 * Reports through useCouponResult, the same callback coupon use reports through. The presenter
 * field must be set before any callback runs.
 */
class PointCheckResponseListener extends ResponseListener<BaseBean_New<PointCheckBean>> {
	CheckoutSelfPresenter presenter;

	@Override
	protected void onResponse(BaseBean_New<PointCheckBean> result) {
		boolean res = false;
		// Success needs the envelope, a payload, and isBizSuccess all to hold.
		if (result.isSuccess() && result.getData() != null && result.getData().isBizSuccess()) {
			res = true;
		}
		presenter.mView.useCouponResult(res);
	}

	@Override
	public void onError(Throwable e) {
		presenter.mView.useCouponResult(false);
	}

	protected PointCheckResponseListener() {
		super(null);
	}
}
