/*
 * Supplies the data manager to a quick-add presenter that already exists. It asks the held
 * provider on each injectMembers call and leaves the field write to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeShippingQuickAddReactPresenter_MembersInjector
        implements MembersInjector<FreeShippingQuickAddReactPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public FreeShippingQuickAddReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(FreeShippingQuickAddReactPresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
