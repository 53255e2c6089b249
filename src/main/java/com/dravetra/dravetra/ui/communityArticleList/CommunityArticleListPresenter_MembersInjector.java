/*
 * Dagger members injector that sets the inherited data manager on an existing list presenter. It
 * does the same work as the factory, but for an instance that was built elsewhere.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityArticleListPresenter_MembersInjector
        implements MembersInjector<CommunityArticleListPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public CommunityArticleListPresenter_MembersInjector(
            Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<CommunityArticleListPresenter> create(
            Provider<DataManager> mDataManagerProvider) {
        return new CommunityArticleListPresenter_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(CommunityArticleListPresenter instance) {
        // A fresh get() on each call means the provider's scope decides whether presenters share
        // one DataManager.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
