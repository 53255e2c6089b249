/*
 * Pairs the share screen's view and presenter types; neither adds methods to the base view and
 * presenter interfaces.
 */
package com.dravetra.dravetra.ui.share;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ProductShareContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
