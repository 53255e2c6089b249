/*
 * Sets mDataManager on an already built DiscoveryContainerPagePresenter for Dagger, delegating to
 * BaseAbsPresenter's injector for that field.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DiscoveryContainerPagePresenter - MemberInjector
 */
public final class DiscoveryContainerPagePresenter_MembersInjector implements MembersInjector<DiscoveryContainerPagePresenter> {

    private Provider<DataManager> dataManagerProvider;

    public DiscoveryContainerPagePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static factory matching the constructor; each call wraps the provider in a new injector.
     */
    public static MembersInjector<DiscoveryContainerPagePresenter> create(Provider<DataManager> dataManagerProvider) {
        return new DiscoveryContainerPagePresenter_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(DiscoveryContainerPagePresenter instance) {
        // The provider is queried on every injection rather than once in the constructor.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
