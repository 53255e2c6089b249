/*
 * Supplies video list presenters for dependency injection: each get call builds a new presenter
 * and sets its data manager from the provider, which is asked again on every call.
 */
package com.dravetra.dravetra.ui.videolist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {

    private Provider dataManagerProvider;

    public VideoListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Returns a presenter with no data manager; get adds one.
     */
    public static VideoListPresenter newInstance() {
        return new VideoListPresenter();
    }

    @Override
    public VideoListPresenter get() {
        VideoListPresenter instance = newInstance();
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
        return instance;
    }

}
