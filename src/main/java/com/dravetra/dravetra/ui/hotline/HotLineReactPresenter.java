/*
 * Presenter for the hotline screen with no logic of its own; Dagger creates it through the
 * injectable constructor.
 */
package com.dravetra.dravetra.ui.hotline;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class HotLineReactPresenter extends BaseAbsPresenter<HotLineReactContract.View> implements HotLineReactContract.Presenter {

    @Inject
    HotLineReactPresenter() {

    }

}
