/*
 * Dagger members injector that sets the DataManager field on an already built
 * MyAddressReactPresenter, doing the same injection the factory's get performs after construction.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressReactPresenter_MembersInjector implements MembersInjector<MyAddressReactPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public MyAddressReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<MyAddressReactPresenter> create(Provider<DataManager> mDataManagerProvider) {
        return new MyAddressReactPresenter_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(MyAddressReactPresenter instance) {
        // Delegates to the base class injector because mDataManager is declared in
        // BaseAbsPresenter, not in this presenter.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
