/*
 * Supplies a second Retrofit instance from the same OkHttpClient type by passing the provided
 * client to HttpModule.providesRetrofitNew. get() builds anew on each call, and the static method
 * does the same for a client already in hand.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesRetrofitNewFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvidesRetrofitNewFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitNew(okHttpClientProvider.get());
  }

  public static HttpModule_ProvidesRetrofitNewFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvidesRetrofitNewFactory(okHttpClientProvider);
  }

  public static Retrofit providesRetrofitNew(OkHttpClient okHttpClient) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpModule.providesRetrofitNew(okHttpClient));
  }
}
