/*
 * Turns the reply to a gift-card use request into a yes or no result on the presenter's view.
 * presenter must be set before any callback fires.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.http.ResponseListener;

class UseGiftCardResponseListener extends ResponseListener<BaseBean_New<Boolean>> {

    CheckoutSelfV2Presenter presenter;

    @Override
    protected void onResponse(BaseBean_New<Boolean> data) {
        // A success flag with null data reports false; the Boolean's own value is never read.
        if (data.isSuccess() && data.getData() != null) {
            presenter.mView.setUseGiftCardResult(true);
        } else {
            presenter.mView.setUseGiftCardResult(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.setUseGiftCardResult(false);
    }

    protected UseGiftCardResponseListener() {
        super(null);
    }
}
