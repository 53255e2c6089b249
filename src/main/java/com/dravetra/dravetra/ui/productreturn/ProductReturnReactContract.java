/*
 * Pairs the view and presenter interfaces for the product-return screen; neither adds anything to
 * its base type.
 */
package com.dravetra.dravetra.ui.productreturn;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ProductReturnReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
