/*
 * Sets the events-reporter field of a CardScanActivity from a provider that this class holds.
 * injectMembers asks that provider for a value on every call and passes it to the static
 * injectCardScanEventsReporter. DaggerCardScanComponent skips injectMembers and calls the static
 * method directly, passing its own cached reporter.
 */
package com.stripe.android.stripecardscan.cardscan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CardScanActivity_MembersInjector implements MembersInjector<CardScanActivity> {
  private final Provider<CardScanEventsReporter> cardScanEventsReporterProvider;

  public CardScanActivity_MembersInjector(
      Provider<CardScanEventsReporter> cardScanEventsReporterProvider) {
    this.cardScanEventsReporterProvider = cardScanEventsReporterProvider;
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before constructing. The
   * overload below takes a provider that is already the Dagger type.
   */
  public static MembersInjector<CardScanActivity> create(
      javax.inject.Provider<CardScanEventsReporter> cardScanEventsReporterProvider) {
    return new CardScanActivity_MembersInjector(Providers.asDaggerProvider(cardScanEventsReporterProvider));
  }

  public static MembersInjector<CardScanActivity> create(
      Provider<CardScanEventsReporter> cardScanEventsReporterProvider) {
    return new CardScanActivity_MembersInjector(cardScanEventsReporterProvider);
  }

  @Override
  public void injectMembers(CardScanActivity instance) {
    injectCardScanEventsReporter(instance, cardScanEventsReporterProvider.get());
  }

  @InjectedFieldSignature("com.stripe.android.stripecardscan.cardscan.CardScanActivity.cardScanEventsReporter")
  public static void injectCardScanEventsReporter(CardScanActivity instance,
      CardScanEventsReporter cardScanEventsReporter) {
    // This is a plain field assignment, so the field must be non-private and reachable from this
    // package.
    instance.cardScanEventsReporter = cardScanEventsReporter;
  }
}
