/*
 * Defines the container screen's view and presenter contracts, which add nothing to the base
 * interfaces.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface CommunityCabanaContainerContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
