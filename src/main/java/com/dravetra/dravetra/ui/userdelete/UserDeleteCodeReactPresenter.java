/*
 * Gives the code-confirm screen the user token, read through the data manager inherited from the
 * base presenter.
 */
package com.dravetra.dravetra.ui.userdelete;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class UserDeleteCodeReactPresenter extends BaseAbsPresenter<UserDeleteCodeReactContract.View>
        implements UserDeleteCodeReactContract.Presenter {

    public String getToken() {
        return mDataManager.readUserToken();
    }

    UserDeleteCodeReactPresenter() {}
}
