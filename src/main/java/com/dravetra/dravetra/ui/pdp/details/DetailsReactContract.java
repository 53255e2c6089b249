/*
 * Pairs the details view and presenter types, and neither adds methods beyond its base interface.
 */
package com.dravetra.dravetra.ui.pdp.details;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface DetailsReactContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<View> {

    }
}
