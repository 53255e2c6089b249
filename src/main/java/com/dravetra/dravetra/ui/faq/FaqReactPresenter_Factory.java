/*
 * Dagger factory for the FAQ presenter: get() creates the instance and then sets its DataManager,
 * so a presenter returned from get() already has its data manager.
 */
package com.dravetra.dravetra.ui.faq;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqReactPresenter_Factory implements Factory<FaqReactPresenter> {
  private Provider<DataManager> mDataManagerProvider;

  public FaqReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FaqReactPresenter get() {
    FaqReactPresenter instance = newFaqReactPresenter();
    // The provider is asked again on every get() call, so each presenter gets whatever instance
    // the provider returns at that moment.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static FaqReactPresenter newFaqReactPresenter() {
    return new FaqReactPresenter();
  }
}
