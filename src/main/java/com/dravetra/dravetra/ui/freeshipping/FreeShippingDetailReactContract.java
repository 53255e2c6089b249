/*
 * Declares the view and presenter roles that pair the detail screen with its presenter, adding
 * nothing beyond the base contracts.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface FreeShippingDetailReactContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<FreeShippingDetailReactContract.View> {
    }
}
