/*
 * Presenter with no requests of its own; it only gives the reset-sent screen its base presenter
 * type.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class ResetSuccessPresenter extends BaseAbsPresenter<ResetSuccessContract.View> implements ResetSuccessContract.Presenter {

    @Inject
    ResetSuccessPresenter() {
    }
}
