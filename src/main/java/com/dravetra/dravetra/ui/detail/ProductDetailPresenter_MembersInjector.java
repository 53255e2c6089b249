/*
 * Sets the inherited mDataManager field on a presenter that already exists, taking a DataManager
 * from the provider on each injectMembers call.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductDetailPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProductDetailPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProductDetailPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    // Hands off to the base class injector, because the field is not declared in
    // ProductDetailPresenter.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
