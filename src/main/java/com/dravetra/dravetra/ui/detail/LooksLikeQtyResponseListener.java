/*
 * Passes a looks-like quantity reply to the presenter's view: on success it sends the bean's qty
 * map, or null when there is no data. An unsuccessful reply makes no view call.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.LooksLikeQtyBean;
import com.dravetra.dravetra.core.http.ResponseListener;

class LooksLikeQtyResponseListener extends ResponseListener<BaseBean_New<LooksLikeQtyBean>> {
    /**
     * This must be set before a reply arrives, because onResponse reaches the view only through
     * it.
     */
    ProductDetailNewPresenter presenter;

    protected LooksLikeQtyResponseListener() {
        super(null);
    }

    @Override
    protected void onResponse(BaseBean_New baseBean) {
        if (baseBean.isSuccess()) {
            if (baseBean.getData() == null) {
                presenter.getView().queryLooksLikeQtyResult(null);
            } else {
                presenter.getView().queryLooksLikeQtyResult(((LooksLikeQtyBean) baseBean.getData()).getQtyMap());
            }
        }
    }
}
