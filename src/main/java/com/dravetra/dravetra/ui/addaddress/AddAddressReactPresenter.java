/*
 * Presenter for the address screen whose only job is returning the user token from the injected
 * data manager.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class AddAddressReactPresenter extends BaseAbsPresenter<AddAddressReactContract.View> implements AddAddressReactContract.Presenter {

    AddAddressReactPresenter() {

    }

    public String getToken() {
        return mDataManager.readUserToken();
    }

}
