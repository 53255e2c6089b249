/*
 * Exposes a DefaultAnalyticsRequestExecutor as the AnalyticsRequestExecutor interface by passing
 * it through CardScanModule.Companion.providesAnalyticsRequestExecutor$stripecardscan_release. get
 * resolves the concrete executor and delegates, and the static method rejects a null result. The
 * executor provider from DaggerCardScanComponent is unscoped and builds a new executor on each
 * call. Because the component wraps this factory in DoubleCheck, one executor is built and then
 * reused.
 */
package com.stripe.android.stripecardscan.di;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory implements Factory<AnalyticsRequestExecutor> {
  private final Provider<DefaultAnalyticsRequestExecutor> executorProvider;

  public CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory(
      Provider<DefaultAnalyticsRequestExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  // Overload for javax.inject providers. It wraps the provider with Providers.asDaggerProvider and
  // otherwise matches the overload below.
  public static CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory create(
      javax.inject.Provider<DefaultAnalyticsRequestExecutor> executorProvider) {
    return new CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory(Providers.asDaggerProvider(executorProvider));
  }

  public static CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory create(
      Provider<DefaultAnalyticsRequestExecutor> executorProvider) {
    return new CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory(executorProvider);
  }

  public static AnalyticsRequestExecutor providesAnalyticsRequestExecutor$stripecardscan_release(
      DefaultAnalyticsRequestExecutor executor) {
    // A null return throws NullPointerException here, so DoubleCheck in the component never caches
    // a null executor.
    return Preconditions.checkNotNullFromProvides(CardScanModule.Companion.providesAnalyticsRequestExecutor$stripecardscan_release(executor));
  }

  @Override
  public AnalyticsRequestExecutor get() {
    // Each call resolves a concrete executor before delegating. Only the component's DoubleCheck
    // wrapper limits how many are made.
    return providesAnalyticsRequestExecutor$stripecardscan_release(executorProvider.get());
  }
}
