/*
 * Pairs the shipping screens' view and presenter types; neither interface adds methods to its
 * base.
 */
package com.dravetra.dravetra.ui.shipping;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ShippingReactContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
