/*
 * Creates a new LanguagePresenter on each get and then injects its inherited data manager from the
 * provider, so the presenter is usable as soon as it is returned.
 */
package com.dravetra.dravetra.ui.language;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
    private Provider<DataManager> dataManagerProvider;

    public LanguagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LanguagePresenter get() {
        LanguagePresenter instance = newLanguagePresenter();
        // Injection follows construction, so the data manager is still unset while the presenter's
        // own constructor runs.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    public static LanguagePresenter newLanguagePresenter() {
        return new LanguagePresenter();
    }
}
