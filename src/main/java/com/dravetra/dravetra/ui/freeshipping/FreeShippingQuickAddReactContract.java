/*
 * Declares the quick-add screen's view and presenter pair. The view's single callback reports a
 * wish update outcome and hands back the bridge Callback that should be answered.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.facebook.react.bridge.Callback;

public interface FreeShippingQuickAddReactContract {

    interface View extends BaseView {
        void setWishResult(boolean result, String id, boolean isAdd, Callback callback);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
