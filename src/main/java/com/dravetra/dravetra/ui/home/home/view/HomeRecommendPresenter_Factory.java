/*
 * Dagger factory for HomeRecommendPresenter: each get() makes a new presenter and sets its data
 * manager from the provider.
 */
package com.dravetra.dravetra.ui.home.home.view;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRecommendPresenter_Factory implements Factory<HomeRecommendPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public HomeRecommendPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static HomeRecommendPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new HomeRecommendPresenter_Factory(dataManagerProvider);
    }

    /**
     * Builds a presenter with no data manager; callers must inject one before use.
     */
    public static HomeRecommendPresenter newInstance() {

        return new HomeRecommendPresenter();
    }

    @Override
    public HomeRecommendPresenter get() {
        HomeRecommendPresenter instance = newInstance();
        // The provider is asked again for every presenter, so whether presenters share one
        // DataManager depends on how that provider is scoped.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, this.dataManagerProvider.get());
        return instance;
    }
}
