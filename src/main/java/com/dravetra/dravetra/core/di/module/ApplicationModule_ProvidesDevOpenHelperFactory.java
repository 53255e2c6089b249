/*
 * Creates the DaoMaster.DevOpenHelper for search_history.db from the Context that its provider
 * returns, through ApplicationModule.providesDevOpenHelper.
 */
package com.dravetra.dravetra.core.di.module;

import android.content.Context;

import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDevOpenHelperFactory implements Factory<DaoMaster.DevOpenHelper> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesDevOpenHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster.DevOpenHelper get() {
    return providesDevOpenHelper(contextProvider.get());
  }

  public static ApplicationModule_ProvidesDevOpenHelperFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesDevOpenHelperFactory(contextProvider);
  }

  /**
   * A null helper is turned into a NullPointerException.
   */
  public static DaoMaster.DevOpenHelper providesDevOpenHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesDevOpenHelper(context));
  }
}
