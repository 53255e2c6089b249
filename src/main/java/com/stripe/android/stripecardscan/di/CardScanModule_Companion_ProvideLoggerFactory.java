/*
 * Supplies the Logger by passing a boolean enable-logging flag to
 * CardScanModule.Companion.provideLogger and rejecting a null result. In DaggerCardScanComponent,
 * the flag comes from CardScanModule_Companion_ProvidesEnableLoggingFactory, and this factory is
 * wrapped in DoubleCheck so one Logger is kept per component.
 */
package com.stripe.android.stripecardscan.di;

import com.stripe.android.core.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CardScanModule_Companion_ProvideLoggerFactory implements Factory<Logger> {
  private final Provider<Boolean> enableLoggingProvider;

  public CardScanModule_Companion_ProvideLoggerFactory(
      Provider<Boolean> enableLoggingProvider) {
    this.enableLoggingProvider = enableLoggingProvider;
  }

  public static CardScanModule_Companion_ProvideLoggerFactory create(
      javax.inject.Provider<Boolean> enableLoggingProvider) {
    return new CardScanModule_Companion_ProvideLoggerFactory(Providers.asDaggerProvider(enableLoggingProvider));
  }

  public static CardScanModule_Companion_ProvideLoggerFactory create(
      Provider<Boolean> enableLoggingProvider) {
    return new CardScanModule_Companion_ProvideLoggerFactory(enableLoggingProvider);
  }

  public static Logger provideLogger(boolean enableLogging) {
    return Preconditions.checkNotNullFromProvides(CardScanModule.Companion.provideLogger(enableLogging));
  }

  @Override
  public Logger get() {
    // get unboxes the Boolean into the primitive parameter, so a null flag throws
    // NullPointerException before provideLogger runs.
    return provideLogger(enableLoggingProvider.get());
  }
}
