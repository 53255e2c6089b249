/*
 * Builds DiscoveryContainerPagePresenter instances for Dagger: get makes a new presenter and fills
 * its mDataManager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter - Factory
 */
public final class DiscoveryContainerPagePresenter_Factory implements Factory<DiscoveryContainerPagePresenter> {

    private Provider<DataManager> dataManagerProvider;

    public DiscoveryContainerPagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Constructs a presenter with no DataManager set, so one must be injected before its methods
     * are used.
     */
    public static DiscoveryContainerPagePresenter create() {
        return new DiscoveryContainerPagePresenter();
    }

    @Override
    public DiscoveryContainerPagePresenter get() {
        DiscoveryContainerPagePresenter instance = create();
        // Injection happens right after construction, so mDataManager is set before any caller
        // sees the instance.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
    }
}
