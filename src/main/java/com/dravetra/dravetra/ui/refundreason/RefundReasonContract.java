package com.dravetra.dravetra.ui.refundreason;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Contract for the reason picker pages (refund reason, exchange reason and size). The view adds
 * no members; the presenter supplies the session and site values for the script.
 */
public interface RefundReasonContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
