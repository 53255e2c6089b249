/*
 * Sets the data manager on an existing detail presenter, taking a fresh value from the provider on
 * each injectMembers call.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeShippingDetailReactPresenter_MembersInjector implements MembersInjector<FreeShippingDetailReactPresenter> {
    private Provider dataManagerProvider;

    public FreeShippingDetailReactPresenter_MembersInjector(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(FreeShippingDetailReactPresenter instance) {
        // The provider's value is cast to DataManager, so a provider of another type throws
        // ClassCastException here.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager)dataManagerProvider.get());
    }
}
