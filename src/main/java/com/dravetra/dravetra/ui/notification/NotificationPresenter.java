/*
 * Presenter for the notification screen, with no behaviour beyond its base presenter.
 */
package com.dravetra.dravetra.ui.notification;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class NotificationPresenter extends BaseAbsPresenter<NotificationContract.View> implements NotificationContract.Presenter {

    /**
     * Package-private, so instances come from code in this package, such as its factory.
     */
    NotificationPresenter() {
    }

}
