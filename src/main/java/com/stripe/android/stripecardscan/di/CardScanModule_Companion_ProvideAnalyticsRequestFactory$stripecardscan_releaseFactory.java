/*
 * Supplies the AnalyticsRequestFactory by passing an Application and a publishable-key function to
 * CardScanModule.Companion.provideAnalyticsRequestFactory$stripecardscan_release. get resolves
 * both providers and delegates to the static method, which rejects a null result. The scope
 * metadata marks this binding Singleton. DaggerCardScanComponent wraps the factory in DoubleCheck,
 * so the module method's first result is reused for the life of the component.
 */
package com.stripe.android.stripecardscan.di;

import android.app.Application;

import com.stripe.android.core.networking.AnalyticsRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory implements Factory<AnalyticsRequestFactory> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies a Function0 that returns the key, not the key itself. The component does not scope
   * this provider, so each get here can create a new function.
   */
  private final Provider<Function0<String>> publishableKeyProvider;

  public CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<Function0<String>> publishableKeyProvider) {
    this.applicationProvider = applicationProvider;
    this.publishableKeyProvider = publishableKeyProvider;
  }

  public static CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Function0<String>> publishableKeyProvider) {
    return new CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(publishableKeyProvider));
  }

  public static CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory create(
      Provider<Application> applicationProvider,
      Provider<Function0<String>> publishableKeyProvider) {
    return new CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory(applicationProvider, publishableKeyProvider);
  }

  public static AnalyticsRequestFactory provideAnalyticsRequestFactory$stripecardscan_release(
      Application application, Function0<String> publishableKey) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // factory never reaches callers or the DoubleCheck cache.
    return Preconditions.checkNotNullFromProvides(CardScanModule.Companion.provideAnalyticsRequestFactory$stripecardscan_release(application, publishableKey));
  }

  @Override
  public AnalyticsRequestFactory get() {
    // Both inputs are resolved fresh on each get. Under the component's DoubleCheck wrapper, this
    // runs only until a result has been cached.
    return provideAnalyticsRequestFactory$stripecardscan_release(applicationProvider.get(), publishableKeyProvider.get());
  }
}
