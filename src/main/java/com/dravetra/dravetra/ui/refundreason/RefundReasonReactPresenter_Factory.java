/*
 * Makes RefundReasonReactPresenter instances for the injector. Each get call builds a new
 * presenter and sets its DataManager from the provider before returning it.
 */
package com.dravetra.dravetra.ui.refundreason;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter through its no-argument constructor, then sets its inherited
 * DataManager field.
 */
public final class RefundReasonReactPresenter_Factory implements Factory<RefundReasonReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RefundReasonReactPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RefundReasonReactPresenter get() {
    RefundReasonReactPresenter instance = newInstance();
    // This runs after the constructor, so the presenter's constructor cannot see the injected
    // DataManager.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static RefundReasonReactPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RefundReasonReactPresenter_Factory(mDataManagerProvider);
  }

  /**
   * newInstance only constructs the presenter; a caller using it directly must inject the
   * DataManager before calling any presenter method.
   */
  public static RefundReasonReactPresenter newInstance() {
    return new RefundReasonReactPresenter();
  }
}
