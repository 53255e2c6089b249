/*
 * Pairs the refund-result view and presenter: the view gets each downloaded body back with the
 * refund id and React callback of the request that started it.
 */
package com.dravetra.dravetra.ui.refundResult;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.facebook.react.bridge.Callback;

import okhttp3.ResponseBody;

public interface RefundResultContract {
    interface View extends BaseView {
        void downLoadPNGSuccess(ResponseBody responseBody, String refundId, Callback callback);

        void downLoadPdfSuccess(ResponseBody responseBody, String refundId, Callback callback);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
