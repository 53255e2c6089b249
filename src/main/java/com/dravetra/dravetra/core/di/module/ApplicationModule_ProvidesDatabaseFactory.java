/*
 * Turns a DaoMaster.DevOpenHelper into the greenDAO Database by asking the helper for its writable
 * database through ApplicationModule.providesDatabase.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.greendao.database.Database;

public final class ApplicationModule_ProvidesDatabaseFactory implements Factory<Database> {
  private final Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider;

  public ApplicationModule_ProvidesDatabaseFactory(
      Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider) {
    this.devOpenHelperProvider = devOpenHelperProvider;
  }

  @Override
  public Database get() {
    return providesDatabase(devOpenHelperProvider.get());
  }

  public static ApplicationModule_ProvidesDatabaseFactory create(
      Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider) {
    return new ApplicationModule_ProvidesDatabaseFactory(devOpenHelperProvider);
  }

  /**
   * Rejects a null result with NullPointerException.
   */
  public static Database providesDatabase(DaoMaster.DevOpenHelper devOpenHelper) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesDatabase(devOpenHelper));
  }
}
