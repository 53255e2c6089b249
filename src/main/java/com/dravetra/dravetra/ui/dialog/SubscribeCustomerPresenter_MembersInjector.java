/*
 * Fills in the data manager on a presenter that is already constructed. It delegates to the base
 * class injector and pulls a fresh value from the provider on every call.
 */
package com.dravetra.dravetra.ui.dialog;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCustomerPresenter_MembersInjector implements MembersInjector<SubscribeCustomerPresenter> {
    private Provider dataManagerProvider;

    public SubscribeCustomerPresenter_MembersInjector(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(SubscribeCustomerPresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) this.dataManagerProvider.get());
    }
}
