/*
 * Pairs the exchange apply activity and its presenter through empty View and Presenter interfaces.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ExchangeProductApplyReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
