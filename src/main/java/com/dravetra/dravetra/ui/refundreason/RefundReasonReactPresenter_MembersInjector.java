/*
 * Sets the DataManager of a RefundReasonReactPresenter that was built elsewhere, through the base
 * presenter's injector.
 */
package com.dravetra.dravetra.ui.refundreason;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited DataManager field on an existing RefundReasonReactPresenter, asking the provider again
 * on each call.
 */
public final class RefundReasonReactPresenter_MembersInjector implements MembersInjector<RefundReasonReactPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RefundReasonReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Only wraps the provider; no DataManager is fetched until injectMembers is called.
   */
  public static MembersInjector<RefundReasonReactPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new RefundReasonReactPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RefundReasonReactPresenter instance) {
    // Each call fetches a new value from the provider, so injecting the same presenter again may
    // replace its DataManager, depending on the provider's scope.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
