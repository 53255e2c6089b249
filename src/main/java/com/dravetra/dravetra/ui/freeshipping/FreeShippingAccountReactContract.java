/*
 * Empty view and presenter interfaces tying the unlimited delivery screen to the base MVP types.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface FreeShippingAccountReactContract {

    interface View extends BaseView { }

    interface Presenter extends BasePresenter<View> { }
}
