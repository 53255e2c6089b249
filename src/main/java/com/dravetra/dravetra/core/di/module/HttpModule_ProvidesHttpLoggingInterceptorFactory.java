/*
 * Supplies the logging interceptor to Dagger's graph by calling
 * HttpModule.providesHttpLoggingInterceptor; the factory holds no state and is one shared, lazily
 * created instance.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_ProvidesHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static HttpModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    // checkNotNullFromProvides throws a NullPointerException if the provider returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(HttpModule.providesHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final HttpModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new HttpModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
