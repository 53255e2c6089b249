package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Empty view and presenter contracts; the reset-sent screen makes no requests.
 */
public interface ResetSuccessContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
