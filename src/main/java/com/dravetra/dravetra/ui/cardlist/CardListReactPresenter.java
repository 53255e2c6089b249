/*
 * Hands CardListReactActivity the stored user token and the value from readUserFBAppId, both read
 * straight from the data manager without a network call. The constructor is package-private, so
 * instances come from CardListReactPresenter_Factory in this package.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class CardListReactPresenter extends BaseAbsPresenter<CardListReactContract.View> implements CardListReactContract.Presenter {

    @Inject
    CardListReactPresenter() {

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
