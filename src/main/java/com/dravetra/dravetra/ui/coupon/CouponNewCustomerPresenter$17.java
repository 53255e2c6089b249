package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Delivers V2 attend state: activity infos on success, null on failure or error. presenter is
 * dereferenced in both callbacks, so it must be set before any result arrives.
 */
class CouponNewCustomerPresenter$17 extends ResponseListener<BaseBean_New<QueryAttendRespDto>> {
	CouponNewCustomerPresenter presenter;

	@Override
	protected void onResponse(BaseBean_New<QueryAttendRespDto> result) {
		if (result.isSuccess() && result.getData() != null) {
			presenter.mView.attendsStateV2Result(result.getData().getActivityInfos());
		} else {
			presenter.mView.attendsStateV2Result(null);
		}

	}

	@Override
	public void onError(Throwable e) {
		// Default error handling runs before the view gets null.
		super.onError(e);
		presenter.mView.attendsStateV2Result(null);
	}

	protected CouponNewCustomerPresenter$17() {
		super(null);
	}
}
