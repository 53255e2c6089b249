package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Contract for the React order-list screen, which needs only the token and the app id from its
 * presenter.
 */
public interface OrderHistoryReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<OrderHistoryReactContract.View> {

        String readUserToken();

        String readUserFBAppId();

    }
}
