package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.http.ResponseListener;

/**
 * Ignores every response. Errors get only the base listener handling.
 */
class EmptyResponseListener extends ResponseListener<Object> {

    @Override
    protected void onResponse(Object data) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    protected EmptyResponseListener() {
        super(null);
    }
}
