/*
 * Builds presenters for Dagger. get creates an instance with the no-argument constructor, then
 * sets its data manager through the base class injector using the provider's current value. Each
 * call to get returns a separate presenter.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddReviewReactPresenter_Factory implements Factory<AddReviewReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public AddReviewReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddReviewReactPresenter get() {
    AddReviewReactPresenter instance = createPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns an instance with no data manager set, so it must be injected before its calls are
   * used.
   */
  public static AddReviewReactPresenter createPresenter() {
    return new AddReviewReactPresenter();
  }
}
