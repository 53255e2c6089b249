/*
 * Dagger members injector that fills mDataManager on a QuickAddCartReactPresenter that already
 * exists, reusing the base presenter's injector for the field.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickAddCartReactPresenter_MembersInjector
    implements MembersInjector<QuickAddCartReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public QuickAddCartReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<QuickAddCartReactPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new QuickAddCartReactPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(QuickAddCartReactPresenter instance) {
    // Reads the provider on every call, so injecting the same presenter twice replaces the field
    // with whatever the provider then returns.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
