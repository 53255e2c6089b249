/*
 * Dagger members injector that sets the DataManager on a FAQ presenter created elsewhere, without
 * building a new one.
 */
package com.dravetra.dravetra.ui.faq;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqReactPresenter_MembersInjector implements MembersInjector<FaqReactPresenter> {
  private Provider<DataManager> mDataManagerProvider;

  public FaqReactPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public void injectMembers(FaqReactPresenter instance) {
    // Delegates to the base presenter's injector, because mDataManager is inherited from
    // BaseAbsPresenter, not declared in FaqReactPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
