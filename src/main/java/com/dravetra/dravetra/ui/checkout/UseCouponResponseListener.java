package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Reports whether a coupon applied: true only for a successful reply whose Boolean is true.
 * presenter must be set before callbacks run.
 *
 * Built with a null view. The presenter field must be set before any callback runs, since every
 * callback goes through presenter.mView.
 */
class UseCouponResponseListener extends ResponseListener<BaseBean_New<Boolean>> {
	CheckoutSelfPresenter presenter;

	@Override
	protected void onResponse(BaseBean_New<Boolean> result) {
		boolean res = false;
		// True only when the envelope succeeded and its Boolean payload is true.
		if (result.isSuccess() && Boolean.TRUE.equals(result.getData())) {
			res = true;
		}
		presenter.mView.useCouponResult(res);
	}

	@Override
	public void onError(Throwable e) {
		presenter.mView.useCouponResult(false);
	}

	protected UseCouponResponseListener() {
		super(null);
	}
}
