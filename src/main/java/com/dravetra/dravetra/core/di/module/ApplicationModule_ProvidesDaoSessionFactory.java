/*
 * Supplies a DaoSession by obtaining the DaoMaster from its provider and calling newSession on it
 * through ApplicationModule.providesDaoSession.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDaoSessionFactory implements Factory<DaoSession> {
  private final Provider<DaoMaster> daoMasterProvider;

  public ApplicationModule_ProvidesDaoSessionFactory(Provider<DaoMaster> daoMasterProvider) {
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    return providesDaoSession(daoMasterProvider.get());
  }

  public static ApplicationModule_ProvidesDaoSessionFactory create(
      Provider<DaoMaster> daoMasterProvider) {
    return new ApplicationModule_ProvidesDaoSessionFactory(daoMasterProvider);
  }

  /**
   * Static so it can be called directly without an instance; a null session fails at once with
   * NullPointerException.
   */
  public static DaoSession providesDaoSession(DaoMaster daoMaster) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesDaoSession(daoMaster));
  }
}
