/*
 * Injects the DataManager field into a HomePresenter that already exists. It reuses the base
 * presenter's injector, since that field is declared on BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public HomePresenter_MembersInjector(Provider<DataManager> DataManagerProvider) {
        this.mDataManagerProvider = DataManagerProvider;
    }

    public static MembersInjector<HomePresenter> create(Provider<DataManager> DataManagerProvider) {
        return new HomePresenter_MembersInjector(DataManagerProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // The provider is queried on each injection rather than once when the injector is created.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
