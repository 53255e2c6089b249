/*
 * Dagger members injector that sets the detail presenter's inherited data manager on a presenter
 * that already exists. create and the constructor only store the provider.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityArticleDetailPresenter_MembersInjector
        implements MembersInjector<CommunityArticleDetailPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public CommunityArticleDetailPresenter_MembersInjector(
            Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<CommunityArticleDetailPresenter> create(
            Provider<DataManager> mDataManagerProvider) {
        return new CommunityArticleDetailPresenter_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(
            CommunityArticleDetailPresenter instance) {
        // The provider is asked again on each call, so whether presenters share one DataManager
        // depends on how that provider is scoped.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
