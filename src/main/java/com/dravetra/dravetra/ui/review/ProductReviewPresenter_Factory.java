/*
 * Builds ProductReviewPresenter instances for dependency injection. get creates a bare presenter
 * through the no-argument constructor, then sets its mDataManager from the stored provider before
 * returning it. create wraps a provider in a new factory. newInstance alone does not set
 * mDataManager.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReviewPresenter_Factory implements Factory<ProductReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductReviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProductReviewPresenter get() {
    ProductReviewPresenter instance = newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static ProductReviewPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProductReviewPresenter_Factory(mDataManagerProvider);
  }

  public static ProductReviewPresenter newInstance() {
    return new ProductReviewPresenter();
  }
}
