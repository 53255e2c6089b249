/*
 * Sets the data manager of an existing video list presenter, taken fresh from the provider on each
 * call and applied through the base presenter's injector.
 */
package com.dravetra.dravetra.ui.videolist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListPresenter_MembersInjector implements MembersInjector<VideoListPresenter> {

    private Provider dataManagerProvider;

    public VideoListPresenter_MembersInjector(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(VideoListPresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());

    }
}
