package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Presenter for the React order list; it only reads stored user values from the data manager.
 */
public class OrderHistoryReactPresenter extends BaseAbsPresenter<OrderHistoryReactContract.View> implements OrderHistoryReactContract.Presenter {

    @Inject
    OrderHistoryReactPresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }
}
