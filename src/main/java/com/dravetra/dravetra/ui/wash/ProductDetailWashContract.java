/*
 * Declares the view and presenter roles for the care label screen; neither adds anything beyond
 * BaseView and BasePresenter.
 */
package com.dravetra.dravetra.ui.wash;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ProductDetailWashContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
