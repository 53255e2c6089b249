/*
 * Builds a LoginEmailPresenter with its no-argument constructor, then injects the DataManager from
 * the provider into the field it inherits from BaseAbsPresenter. Each get call makes a new
 * presenter and asks the provider again.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEmailPresenter_Factory implements Factory<LoginEmailPresenter> {
    private Provider dataManagerProvider;

    public LoginEmailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginEmailPresenter get() {
        LoginEmailPresenter instance = newLoginEmailPresenter();
        // Injection happens after construction, so mDataManager is still unset while the
        // constructor runs.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
        return instance;
    }

    public static LoginEmailPresenter newLoginEmailPresenter() {
        return new LoginEmailPresenter();
    }
}
