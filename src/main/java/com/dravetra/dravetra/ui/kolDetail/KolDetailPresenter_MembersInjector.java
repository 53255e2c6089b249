/*
 * Sets the inherited data manager on a KolDetailPresenter that already exists, for instances that
 * were not built by the factory. The provider is queried again on every injectMembers call.
 */
package com.dravetra.dravetra.ui.kolDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolDetailPresenter_MembersInjector implements MembersInjector<KolDetailPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public KolDetailPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<KolDetailPresenter> create(Provider<DataManager> dataManagerProvider) {
        return new KolDetailPresenter_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(KolDetailPresenter instance) {
        // Delegates to the base-class injector because mDataManager is declared in
        // BaseAbsPresenter. Repeated calls overwrite the field with whatever the provider returns.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
