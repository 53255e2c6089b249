/*
 * Builds KolDetailPresenter instances for Dagger. Each get call creates a fresh presenter and then
 * sets its inherited data manager from the provider, so callers receive a presenter with the
 * manager already in place.
 */
package com.dravetra.dravetra.ui.kolDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolDetailPresenter_Factory implements Factory<KolDetailPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public KolDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public KolDetailPresenter get() {
        KolDetailPresenter instance = newKolDetailPresenter();
        // mDataManager is set only after construction, so the presenter's constructor must not use
        // it.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    public static KolDetailPresenter newKolDetailPresenter() {
        return new KolDetailPresenter();
    }
}
