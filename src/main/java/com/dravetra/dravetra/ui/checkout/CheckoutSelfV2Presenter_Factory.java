/*
 * Builds CheckoutSelfV2Presenter instances for Dagger. get creates the presenter with its
 * no-argument constructor, then injects a DataManager taken from the provider on each call through
 * the base presenter's injector.
 */
package com.dravetra.dravetra.ui.checkout;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSelfV2Presenter_Factory implements Factory<CheckoutSelfV2Presenter> {

    private Provider<DataManager> dataManagerProvider;

    public CheckoutSelfV2Presenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Performs no injection; the data manager must be injected afterwards, as get does.
     */
    public static CheckoutSelfV2Presenter newInstance() {
        return new CheckoutSelfV2Presenter();
    }

    @Override
    public CheckoutSelfV2Presenter get() {
        CheckoutSelfV2Presenter manager = newInstance();
        BaseAbsPresenter_MembersInjector.injectMDataManager(manager, dataManagerProvider.get());
        return manager;
    }
}
