/*
 * Builds quick-add presenters for Dagger. get() constructs a fresh presenter with the no-argument
 * constructor, then sets its data manager from the provider, which it asks again on every call.
 * The constructor takes no parameters, so the data manager can only arrive through this member
 * injection step.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeShippingQuickAddReactPresenter_Factory implements Factory<FreeShippingQuickAddReactPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public FreeShippingQuickAddReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FreeShippingQuickAddReactPresenter get() {
        FreeShippingQuickAddReactPresenter presenter = newFreeShippingQuickAddReactPresenter();
        BaseAbsPresenter_MembersInjector.injectMDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }

    public static FreeShippingQuickAddReactPresenter newFreeShippingQuickAddReactPresenter() {
        return new FreeShippingQuickAddReactPresenter();
    }
}
