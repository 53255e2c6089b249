/*
 * Fills the data manager field of an already constructed PreviewNewPresenter by delegating to the
 * base presenter's injector, asking the provider afresh on each call.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewNewPresenter_MembersInjector implements MembersInjector<PreviewNewPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public PreviewNewPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * 作用：依赖注入
   */
  @Override
  public void injectMembers(PreviewNewPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
