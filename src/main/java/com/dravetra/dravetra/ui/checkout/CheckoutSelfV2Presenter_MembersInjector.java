/*
 * Injects a DataManager into an already built CheckoutSelfV2Presenter by delegating to the base
 * presenter's injector, fetching the instance from the provider on every call.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutSelfV2Presenter_MembersInjector implements MembersInjector<CheckoutSelfV2Presenter> {
    private Provider<DataManager> dataManagerProvider;

    public CheckoutSelfV2Presenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(CheckoutSelfV2Presenter instance) {
        // The presenter's only injected member here is the data manager declared in its base
        // class.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }

}
