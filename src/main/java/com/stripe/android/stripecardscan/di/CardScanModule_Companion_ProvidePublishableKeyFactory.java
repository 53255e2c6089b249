/*
 * Supplies the publishable key as a Function0<String> built from the Application by
 * CardScanModule.Companion.providePublishableKey. Unlike the other CardScanModule factories, its
 * scope metadata is empty and the component does not wrap it in DoubleCheck, so each get calls the
 * module method again.
 */
package com.stripe.android.stripecardscan.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CardScanModule_Companion_ProvidePublishableKeyFactory implements Factory<Function0<String>> {
  private final Provider<Application> applicationProvider;

  public CardScanModule_Companion_ProvidePublishableKeyFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CardScanModule_Companion_ProvidePublishableKeyFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new CardScanModule_Companion_ProvidePublishableKeyFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static CardScanModule_Companion_ProvidePublishableKeyFactory create(
      Provider<Application> applicationProvider) {
    return new CardScanModule_Companion_ProvidePublishableKeyFactory(applicationProvider);
  }

  public static Function0<String> providePublishableKey(Application application) {
    // A null function becomes a NullPointerException here. The String the function later returns
    // is not checked by this class.
    return Preconditions.checkNotNullFromProvides(CardScanModule.Companion.providePublishableKey(application));
  }

  @Override
  public Function0<String> get() {
    // In the component, applicationProvider is an InstanceFactory, so every call receives the same
    // Application that was given to the builder.
    return providePublishableKey(applicationProvider.get());
  }
}
