/*
 * Pairs the view and presenter interfaces for the account preference screen; neither interface
 * adds members to its base type.
 */
package com.dravetra.dravetra.ui.preference;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface AccountPreferenceReactContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {

    }
}
