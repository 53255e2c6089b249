/*
 * Builds FeedbackPresenter for Dagger. get() creates the presenter with its no-argument
 * constructor and then sets mDataManager through the base presenter's injector. The data manager
 * is therefore not available until after construction, and not inside the constructor.
 */
package com.dravetra.dravetra.ui.feedback;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public FeedbackPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = newInstance();
    // Asks the provider again on each get() call; whether the same DataManager comes back depends
    // on the provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static FeedbackPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FeedbackPresenter_Factory(mDataManagerProvider);
  }

  public static FeedbackPresenter newInstance() {
    return new FeedbackPresenter();
  }
}
