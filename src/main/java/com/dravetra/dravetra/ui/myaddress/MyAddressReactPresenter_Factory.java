/*
 * Dagger factory for MyAddressReactPresenter: get builds an instance through the package-visible
 * constructor, then sets the DataManager field inherited from BaseAbsPresenter, asking the
 * provider again on each call. Without that step the presenter's mDataManager would stay unset.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressReactPresenter_Factory implements Factory<MyAddressReactPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public MyAddressReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MyAddressReactPresenter get() {
        MyAddressReactPresenter instance = newInstance();
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
        return instance;
    }

    public static MyAddressReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new MyAddressReactPresenter_Factory(mDataManagerProvider);
    }

    /**
     * Returns a bare instance with no DataManager injected; the caller must inject it before any
     * read or request.
     */
    public static MyAddressReactPresenter newInstance() {
        return new MyAddressReactPresenter();
    }
}
