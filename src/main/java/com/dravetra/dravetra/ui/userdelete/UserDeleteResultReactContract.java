/*
 * Pairs the result screen's view and presenter types, and neither adds anything to the base
 * interfaces.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface UserDeleteResultReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
