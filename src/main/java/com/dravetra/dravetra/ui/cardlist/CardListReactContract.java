/*
 * Declares the contract for the React card list screen. The view needs no callbacks. The presenter
 * only reads the stored token and the value readUserFBAppId returns.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface CardListReactContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<CardListReactContract.View> {
        String readUserToken();
        String readUserFBAppId();
    }
}
