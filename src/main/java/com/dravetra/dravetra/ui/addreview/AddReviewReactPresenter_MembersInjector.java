/*
 * Sets the data manager on a presenter that already exists, by passing the provider's current
 * value to the base class injector. It creates nothing, and calling it again replaces the value.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReviewReactPresenter_MembersInjector implements MembersInjector<AddReviewReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public AddReviewReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AddReviewReactPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
