/*
 * Supplies OkHttpClient.Builder to Dagger's graph; get and the static method both end in
 * HttpModule.providesOkHttpBuilder, so each get() makes a new builder and @Singleton caching
 * happens outside this class.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvidesOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    return providesOkHttpBuilder();
  }

  public static HttpModule_ProvidesOkHttpBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient.Builder providesOkHttpBuilder() {
    return Preconditions.checkNotNullFromProvides(HttpModule.providesOkHttpBuilder());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, and JVM class
   * initialization makes sure it is created only once.
   */
  private static final class InstanceHolder {
    private static final HttpModule_ProvidesOkHttpBuilderFactory INSTANCE = new HttpModule_ProvidesOkHttpBuilderFactory();
  }
}
