/*
 * Injects the DataManager from the provider into an existing LoginEmailPresenter, the same step
 * the factory performs after construction; the provider is asked again on each call.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEmailPresenter_MembersInjector implements MembersInjector<LoginEmailPresenter> {
    private Provider dataManagerProvider;

    public LoginEmailPresenter_MembersInjector(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(LoginEmailPresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    }
}
