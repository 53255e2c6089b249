/*
 * Presenter for the crash screen with no logic of its own; Dagger can build it through its
 * injectable constructor.
 */
package com.dravetra.dravetra.ui.crash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class CrashPresenter extends BaseAbsPresenter<CrashContract.View> implements CrashContract.Presenter {

    @Inject
    CrashPresenter() {
    }
}
