package com.dravetra.dravetra.core.data;

import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
import com.dravetra.dravetra.core.utils.SPUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a DataManager through its @Inject constructor from the "old", "new" and "community"
 * Retrofit instances, the SPUtil and the DaoSession. Each get() asks every provider again and
 * builds a new DataManager; the component wraps this factory in DoubleCheck to keep one.
 */
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Retrofit> oldRetrofitProvider;

  private final Provider<Retrofit> newRetrofitProvider;

  private final Provider<Retrofit> communityRetrofitProvider;

  private final Provider<SPUtil> spProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public DataManager_Factory(Provider<Retrofit> oldRetrofitProvider,
      Provider<Retrofit> newRetrofitProvider, Provider<Retrofit> communityRetrofitProvider,
      Provider<SPUtil> spProvider, Provider<DaoSession> daoSessionProvider) {
    this.oldRetrofitProvider = oldRetrofitProvider;
    this.newRetrofitProvider = newRetrofitProvider;
    this.communityRetrofitProvider = communityRetrofitProvider;
    this.spProvider = spProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DataManager get() {
    return newInstance(oldRetrofitProvider.get(), newRetrofitProvider.get(), communityRetrofitProvider.get(), spProvider.get(), daoSessionProvider.get());
  }

  public static DataManager_Factory create(Provider<Retrofit> oldRetrofitProvider,
      Provider<Retrofit> newRetrofitProvider, Provider<Retrofit> communityRetrofitProvider,
      Provider<SPUtil> spProvider, Provider<DaoSession> daoSessionProvider) {
    return new DataManager_Factory(oldRetrofitProvider, newRetrofitProvider, communityRetrofitProvider, spProvider, daoSessionProvider);
  }

  public static DataManager newInstance(Retrofit oldRetrofit, Retrofit newRetrofit,
      Retrofit communityRetrofit, SPUtil sp, DaoSession daoSession) {
    return new DataManager(oldRetrofit, newRetrofit, communityRetrofit, sp, daoSession);
  }
}
