/*
 * Supplies AddReviewPresenter instances to Dagger. get builds a new presenter with the empty
 * constructor, then sets its data manager from the provider. Each call therefore yields a fresh
 * presenter with whatever DataManager the provider returns at that moment. newInstance alone
 * leaves the data manager unset.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddReviewPresenter_Factory implements Factory<AddReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AddReviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddReviewPresenter get() {
    AddReviewPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static AddReviewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AddReviewPresenter_Factory(mDataManagerProvider);
  }

  public static AddReviewPresenter newInstance() {
    return new AddReviewPresenter();
  }
}
