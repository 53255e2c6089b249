/*
 * Handles the reply to an add-to-cart request for one SKU and passes the outcome to the
 * presenter's view. The four string fields and presenter must be assigned before the reply
 * arrives, because onResponse echoes the strings and dereferences presenter.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;

class AddCart2SkuResponseListener extends ResponseListener<BaseBean_New<CartInfoBean>> {

    String cartId;
    String userId;
    String skuId;
    String quantity;
    CheckoutSelfV2Presenter presenter;

    @Override
    protected void onResponse(BaseBean_New<CartInfoBean> data) {
        // An empty or null error list counts as success; otherwise only the first server error is
        // shown.
        if (data.isSuccess()) {
            if (data.getData().getErrors() == null || data.getData().getErrors().size() == 0) {
                presenter.mView.addCart2SkuSuccess(cartId, userId, skuId, quantity);
            } else {
                presenter.mView.recDeliveryFailed(data.getData().getErrors().get(0).getErrorCode(), data.getData().getErrors().get(0).getErrorMsg());
            }
        } else {
            presenter.mView.recDeliveryFailed(data.getRetCode(), data.getRetInfo());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.recDeliveryFailed("", "");
    }

    protected AddCart2SkuResponseListener() {
        super(null);
    }
}
