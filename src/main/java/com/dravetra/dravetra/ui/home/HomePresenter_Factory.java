/*
 * Builds a HomePresenter for Dagger in two steps: it calls the no-argument constructor, then
 * injects the DataManager taken from the provider. Each call to get yields a new presenter.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public HomePresenter_Factory(Provider<DataManager> DataManagerProvider) {
        this.mDataManagerProvider = DataManagerProvider;
    }

    @Override
    public HomePresenter get() {
        HomePresenter instance = newInstance();
        // Injection follows construction, so the presenter gets its mDataManager only after the
        // constructor has returned.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
        return instance;
    }

    public static HomePresenter_Factory create(Provider<DataManager> DataManagerProvider) {
        return new HomePresenter_Factory(DataManagerProvider);
    }

    /** Proxies {@link HomePresenter#HomePresenter()}. */
    public static HomePresenter newInstance(){

        return new HomePresenter();
    }
}
