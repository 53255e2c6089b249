/*
 * Dagger factory for the Retrofit built by HttpModule.providesRetrofit from an injected
 * OkHttpClient; each get() pulls a client and delegates to the static method.
 */
package com.dravetra.dravetra.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the "old" Retrofit from the provided client, asking the provider again on each get().
 */
public final class HttpModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvidesRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The provider is asked again on every call, so a fresh client or Retrofit is produced each
    // time unless scoped elsewhere.
    return providesRetrofit(clientProvider.get());
  }

  public static HttpModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvidesRetrofitFactory(clientProvider);
  }

  public static Retrofit providesRetrofit(OkHttpClient client) {
    // Throws NullPointerException if HttpModule.providesRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.providesRetrofit(client));
  }
}
