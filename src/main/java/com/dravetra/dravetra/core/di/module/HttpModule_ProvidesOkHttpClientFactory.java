/*
 * Supplies an OkHttpClient by taking a builder and a logging interceptor from their providers and
 * passing both to HttpModule.providesOkHttpClient, which builds the client. Use an instance from
 * create, or call the static method directly when both inputs are already at hand.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public HttpModule_ProvidesOkHttpClientFactory(
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Asks both providers again on every call and keeps no result, so whether the client is reused
    // depends on how those providers are scoped.
    return providesOkHttpClient(builderProvider.get(), interceptorProvider.get());
  }

  public static HttpModule_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new HttpModule_ProvidesOkHttpClientFactory(builderProvider, interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(OkHttpClient.Builder builder,
      HttpLoggingInterceptor interceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing client fails here.
    return Preconditions.checkNotNullFromProvides(HttpModule.providesOkHttpClient(builder, interceptor));
  }
}
