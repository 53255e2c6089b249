/*
 * Pairs the crash screen's view and presenter types; neither adds methods to its base.
 */
package com.dravetra.dravetra.ui.crash;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public class CrashContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
