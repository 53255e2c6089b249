/*
 * Declares the empty View and Presenter interfaces that tie both measurement activities to their
 * presenter.
 */
package com.dravetra.dravetra.ui.measurement;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface MyMeasurementReactContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
