/*
 * Fills the injectable fields of a CategoryActivity from three providers: the Android injector,
 * the presenter and the DataManager. The constructor and create only store the providers, so
 * nothing is fetched at construction time. Each injectMembers call then calls get on every
 * provider once and hands the three values to the activity in a fixed order.
 */
package com.dravetra.dravetra.ui.category;

import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector
    implements MembersInjector<CategoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CategoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CategoryActivity_MembersInjector(
        androidInjectorProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // The injector and the presenter go through the base-class setters before the activity's own
    // dataManager field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseAbsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static so a caller can set the field without building this object; it assigns the field
   * directly, which works because CategoryActivity is in the same package.
   */
  public static void injectDataManager(CategoryActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
