/*
 * Fills the dependencies of a ProductReviewPresenter that already exists. injectMembers fetches a
 * DataManager from the stored provider and passes it to the base presenter's injector, which sets
 * mDataManager. Each call asks the provider again, so which instance arrives depends on the
 * provider.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReviewPresenter_MembersInjector implements MembersInjector<ProductReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductReviewPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProductReviewPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProductReviewPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProductReviewPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
