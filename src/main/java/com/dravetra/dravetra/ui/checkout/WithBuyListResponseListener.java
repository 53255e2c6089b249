/*
 * Passes a with-buy list reply to presenter.mView.getWithBuyList: the data on success, null on
 * failure or error. It is built with a null view, so presenter must be set before any callback
 * runs.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.http.ResponseListener;

class WithBuyListResponseListener extends ResponseListener<BaseBean_New<WithBuyRespBean>> {
	CheckoutSelfPresenter presenter;

	@Override
	protected void onResponse(BaseBean_New<WithBuyRespBean> result) {
		if (result.isSuccess()) {
			presenter.mView.getWithBuyList(result.getData());
		} else {
			presenter.mView.getWithBuyList(null);
		}
	}

	@Override
	public void onError(Throwable e) {
		presenter.mView.getWithBuyList(null);
	}

	protected WithBuyListResponseListener() {
		super(null);
	}
}
