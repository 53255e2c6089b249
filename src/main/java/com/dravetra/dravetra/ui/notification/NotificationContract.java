/*
 * Declares empty view and presenter roles for the notification screen, adding nothing beyond the
 * base contracts.
 */
package com.dravetra.dravetra.ui.notification;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface NotificationContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }

}
