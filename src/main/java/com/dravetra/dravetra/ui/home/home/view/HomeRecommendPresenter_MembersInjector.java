/*
 * Dagger members injector that sets the data manager on a HomeRecommendPresenter that already
 * exists, using the same base-class injection as the factory.
 */
package com.dravetra.dravetra.ui.home.home.view;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendPresenter_MembersInjector implements MembersInjector<HomeRecommendPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public HomeRecommendPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(HomeRecommendPresenter instance) {
        // Takes a DataManager from the provider on each call.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, this.dataManagerProvider.get());
    }
}
