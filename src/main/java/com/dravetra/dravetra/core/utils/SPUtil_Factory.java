package com.dravetra.dravetra.core.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an SPUtil through its @Inject constructor from the Application. Each get() builds a new
 * SPUtil; the component wraps this factory in DoubleCheck to keep one.
 */
public final class SPUtil_Factory implements Factory<SPUtil> {
  private final Provider<Application> applicationProvider;

  public SPUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SPUtil get() {
    return newInstance(applicationProvider.get());
  }

  public static SPUtil_Factory create(Provider<Application> applicationProvider) {
    return new SPUtil_Factory(applicationProvider);
  }

  public static SPUtil newInstance(Application application) {
    return new SPUtil(application);
  }
}
