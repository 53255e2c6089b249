/*
 * Declares the View and Presenter pair for this screen; neither adds methods to BaseView or
 * BasePresenter.
 */
package com.dravetra.dravetra.ui.hotmedia;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ProductHotMediaContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
