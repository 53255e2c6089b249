/*
 * Builds presenters for Dagger. get makes a new instance with create and then injects the data
 * manager pulled from the provider, so each call returns a separate, fully wired presenter.
 * Calling create on its own leaves mDataManager unset.
 */
package com.dravetra.dravetra.ui.dialog;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeCustomerPresenter_Factory implements Factory<SubscribeCustomerPresenter> {
    private Provider dataManagerProvider;

    public SubscribeCustomerPresenter_Factory(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SubscribeCustomerPresenter get() {
        SubscribeCustomerPresenter instance = create();
        // The raw provider's value is cast to DataManager here.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) this.dataManagerProvider.get());
        return instance;
    }

    public static SubscribeCustomerPresenter create() {
        return new SubscribeCustomerPresenter();
    }
}
