/*
 * Supplies PreviewNewPresenter instances for dependency injection. get builds a presenter through
 * the no-argument constructor, then sets its data manager from the provider, so every call returns
 * a new presenter.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewNewPresenter_Factory implements Factory<PreviewNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public PreviewNewPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * 作用：创建实例
   */
  public static PreviewNewPresenter newPreviewNewPresenter() {
    return new PreviewNewPresenter();
  }

  /**
   * 作用：依赖注入
   */
  @Override
  public PreviewNewPresenter get() {
    // newPreviewNewPresenter alone leaves the data manager unset. The next step must run before
    // any request method, because they all use mDataManager.
    PreviewNewPresenter instance = newPreviewNewPresenter();
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
