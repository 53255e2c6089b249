/*
 * Injects the data manager into a LanguagePresenter that already exists, reading the provider on
 * every injectMembers call and writing the field through the base-class injector.
 */
package com.dravetra.dravetra.ui.language;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {
    private Provider<DataManager> dataManagerProvider;

    public LanguagePresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(LanguagePresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
