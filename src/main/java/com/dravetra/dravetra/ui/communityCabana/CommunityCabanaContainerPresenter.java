/*
 * Presenter for the container screen with no logic of its own; Dagger creates it through the
 * @Inject constructor.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class CommunityCabanaContainerPresenter extends BaseAbsPresenter<CommunityCabanaContainerContract.View> implements CommunityCabanaContainerContract.Presenter {
    @Inject
    CommunityCabanaContainerPresenter() {
    }
}
