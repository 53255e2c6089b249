/*
 * Builds a DefaultCardScanEventsReporter from four providers: an analytics request executor, an
 * analytics request factory, a duration provider and the scan configuration. get pulls one value
 * from each provider in constructor order and passes them to newInstance, which calls the
 * constructor. Each get therefore yields a new reporter unless the caller caches it.
 * DaggerCardScanComponent wraps this factory in DoubleCheck, so one component hands out a single
 * reporter.
 */
package com.stripe.android.stripecardscan.cardscan;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCardScanEventsReporter_Factory implements Factory<DefaultCardScanEventsReporter> {
  /**
   * The providers stay unresolved here, so values are fetched only when get runs, not when the
   * factory is built.
   */
  private final Provider<AnalyticsRequestExecutor> analyticsRequestExecutorProvider;

  private final Provider<AnalyticsRequestFactory> analyticsRequestFactoryProvider;

  private final Provider<DurationProvider> durationProvider;

  private final Provider<CardScanConfiguration> cardScanConfigurationProvider;

  public DefaultCardScanEventsReporter_Factory(
      Provider<AnalyticsRequestExecutor> analyticsRequestExecutorProvider,
      Provider<AnalyticsRequestFactory> analyticsRequestFactoryProvider,
      Provider<DurationProvider> durationProvider,
      Provider<CardScanConfiguration> cardScanConfigurationProvider) {
    this.analyticsRequestExecutorProvider = analyticsRequestExecutorProvider;
    this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider;
    this.durationProvider = durationProvider;
    this.cardScanConfigurationProvider = cardScanConfigurationProvider;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider in the
   * same argument order, then passed to the constructor.
   */
  public static DefaultCardScanEventsReporter_Factory create(
      javax.inject.Provider<AnalyticsRequestExecutor> analyticsRequestExecutorProvider,
      javax.inject.Provider<AnalyticsRequestFactory> analyticsRequestFactoryProvider,
      javax.inject.Provider<DurationProvider> durationProvider,
      javax.inject.Provider<CardScanConfiguration> cardScanConfigurationProvider) {
    return new DefaultCardScanEventsReporter_Factory(Providers.asDaggerProvider(analyticsRequestExecutorProvider), Providers.asDaggerProvider(analyticsRequestFactoryProvider), Providers.asDaggerProvider(durationProvider), Providers.asDaggerProvider(cardScanConfigurationProvider));
  }

  public static DefaultCardScanEventsReporter_Factory create(
      Provider<AnalyticsRequestExecutor> analyticsRequestExecutorProvider,
      Provider<AnalyticsRequestFactory> analyticsRequestFactoryProvider,
      Provider<DurationProvider> durationProvider,
      Provider<CardScanConfiguration> cardScanConfigurationProvider) {
    return new DefaultCardScanEventsReporter_Factory(analyticsRequestExecutorProvider, analyticsRequestFactoryProvider, durationProvider, cardScanConfigurationProvider);
  }

  /**
   * Needs no factory instance, so callers that already hold resolved values can build a reporter
   * without any providers.
   */
  public static DefaultCardScanEventsReporter newInstance(
      AnalyticsRequestExecutor analyticsRequestExecutor,
      AnalyticsRequestFactory analyticsRequestFactory, DurationProvider durationProvider,
      CardScanConfiguration cardScanConfiguration) {
    return new DefaultCardScanEventsReporter(analyticsRequestExecutor, analyticsRequestFactory, durationProvider, cardScanConfiguration);
  }

  @Override
  public DefaultCardScanEventsReporter get() {
    // Every call asks all four providers again. In DaggerCardScanComponent, the executor and
    // request-factory providers are DoubleCheck-wrapped and the configuration provider always
    // returns the builder's instance, so repeated calls reuse those three inputs.
    return newInstance(analyticsRequestExecutorProvider.get(), analyticsRequestFactoryProvider.get(), durationProvider.get(), cardScanConfigurationProvider.get());
  }
}
