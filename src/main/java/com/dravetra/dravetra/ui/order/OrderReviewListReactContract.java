/*
 * Pairs presenter and view interfaces for the review list screen, adding nothing to their bases.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface OrderReviewListReactContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
