/*
 * Produces a DaoMaster on demand by fetching a Database from its provider and handing it to
 * ApplicationModule.providesDaoMaster.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.greendao.database.Database;

public final class ApplicationModule_ProvidesDaoMasterFactory implements Factory<DaoMaster> {
  private final Provider<Database> dbProvider;

  public ApplicationModule_ProvidesDaoMasterFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoMaster get() {
    return providesDaoMaster(dbProvider.get());
  }

  public static ApplicationModule_ProvidesDaoMasterFactory create(
      Provider<Database> dbProvider) {
    return new ApplicationModule_ProvidesDaoMasterFactory(dbProvider);
  }

  /**
   * A null from the module method raises NullPointerException here.
   */
  public static DaoMaster providesDaoMaster(Database db) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesDaoMaster(db));
  }
}
