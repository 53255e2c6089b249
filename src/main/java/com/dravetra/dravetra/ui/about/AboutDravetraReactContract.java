/*
 * Pairs the about page's view and presenter types; neither adds methods beyond its base.
 */
package com.dravetra.dravetra.ui.about;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface AboutDravetraReactContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
