/*
 * Sets the DataManager on a FeedbackPresenter that already exists, using the same base presenter
 * injector as the factory, for cases where the object was not built by FeedbackPresenter_Factory.
 */
package com.dravetra.dravetra.ui.feedback;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public FeedbackPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new FeedbackPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // Overwrites whatever mDataManager the instance held, using a fresh value from the provider on
    // each call.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
