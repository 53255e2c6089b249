/*
 * Declares empty view and presenter contracts that pair the hotline activity with its presenter.
 */
package com.dravetra.dravetra.ui.hotline;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface HotLineReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
