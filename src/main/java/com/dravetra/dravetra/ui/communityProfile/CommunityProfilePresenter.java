/*
 * Presenter for the community profile screen, built through its @Inject constructor. readUserToken
 * returns the token held by the injected mDataManager, and the activity passes that token back
 * into the list requests.
 */
package com.dravetra.dravetra.ui.communityProfile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class CommunityProfilePresenter extends BaseAbsPresenter<CommunityProfileContract.View> implements CommunityProfileContract.Presenter{
    @Inject
    CommunityProfilePresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getCityList(String token) {

    }

    @Override
    public void getRelationShipList(String token) {

    }
}
