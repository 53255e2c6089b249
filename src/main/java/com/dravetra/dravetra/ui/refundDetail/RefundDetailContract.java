/*
 * Declares how the refund detail presenter hands a downloaded body, the name to save it under and
 * the React Native callback back to the screen.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.facebook.react.bridge.Callback;

import okhttp3.ResponseBody;

public interface RefundDetailContract {

    interface Presenter extends BasePresenter<RefundDetailContract.View> {

    }

    interface View extends BaseView {
        /**
         * Both methods carry the caller's callback through so the screen can answer it once the
         * write ends.
         */
        void downLoadPdfSuccess(ResponseBody body, String fileName, Callback callback);
        void downLoadPNGSuccess(ResponseBody body, String fileName, Callback callback);
    }
}
