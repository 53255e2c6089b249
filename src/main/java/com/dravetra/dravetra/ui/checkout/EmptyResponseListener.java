package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Ignores the reply body; errors get only the base listener's handling.
 *
 * Ignores every response. Errors get only the base listener handling.
 */
class EmptyResponseListener extends ResponseListener<Object> {
	@Override
	public void onError(Throwable e) {
		super.onError(e);
	}

	@Override
	protected void onResponse(Object result) {
	}

	/**
	 * Built with a null view, so it makes no view calls.
	 */
	protected EmptyResponseListener() {
		super(null);
	}
}
