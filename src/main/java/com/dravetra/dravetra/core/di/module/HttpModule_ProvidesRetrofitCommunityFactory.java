/*
 * Supplies a Retrofit instance by taking an OkHttpClient from its provider and passing it to
 * HttpModule.providesRetrofitCommunity. get() repeats this on each call and caches nothing; the
 * static method runs the same step with a client already in hand.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesRetrofitCommunityFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvidesRetrofitCommunityFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitCommunity(okHttpClientProvider.get());
  }

  public static HttpModule_ProvidesRetrofitCommunityFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvidesRetrofitCommunityFactory(okHttpClientProvider);
  }

  public static Retrofit providesRetrofitCommunity(OkHttpClient okHttpClient) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpModule.providesRetrofitCommunity(okHttpClient));
  }
}
