/*
 * Presenter for the account preference screen; it only exposes the stored user token, read through
 * the data manager kept by its base class.
 */
package com.dravetra.dravetra.ui.preference;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class AccountPreferenceReactPresenter extends BaseAbsPresenter<AccountPreferenceReactContract.View> implements AccountPreferenceReactContract.Presenter{

    /**
     * mDataManager is filled by member injection after construction, so getToken works only after
     * that step.
     */
    @Inject
    AccountPreferenceReactPresenter(){

    }
    public String getToken(){
        return mDataManager.readUserToken();
    }
}
