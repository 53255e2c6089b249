package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Pass-through to DataManager for stored user values. It makes no requests and never calls the
 * view.
 */
public class MemberPointPresenter extends BaseAbsPresenter<MemberPointContract.View> implements MemberPointContract.Presenter {
    @Inject
    MemberPointPresenter() {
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
