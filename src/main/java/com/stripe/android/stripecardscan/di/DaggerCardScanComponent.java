/*
 * Builds the card-scan dependency graph from an Application and a CardScanConfiguration, then uses
 * it to fill a CardScanActivity and to hand out a CardScanEventsReporter. builder collects both
 * inputs, and build checks that they were set before creating CardScanComponentImpl. initialize
 * wires every provider once, in dependency order. Providers wrapped in DoubleCheck cache their
 * first result, so one component shares its logger, work context, executor, request factory and
 * reporter. Unwrapped providers build a new value on each call.
 */
package com.stripe.android.stripecardscan.di;

import android.app.Application;

import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor_Factory;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity_MembersInjector;
import com.stripe.android.stripecardscan.cardscan.CardScanConfiguration;
import com.stripe.android.stripecardscan.cardscan.CardScanEventsReporter;
import com.stripe.android.stripecardscan.cardscan.DefaultCardScanEventsReporter;
import com.stripe.android.stripecardscan.cardscan.DefaultCardScanEventsReporter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "CAST_NULLABLE_TO_NON_NULLABLE"
})
public final class DaggerCardScanComponent {
  private DaggerCardScanComponent() {
  }

  public static CardScanComponent.Builder builder() {
    return new Builder();
  }

  // Each setter returns this for chaining. Calling the same setter again replaces the earlier
  // value.
  private static final class Builder implements CardScanComponent.Builder {
    private Application application;

    private CardScanConfiguration configuration;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so a null argument fails here rather than later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder configuration(CardScanConfiguration configuration) {
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public CardScanComponent build() {
      // If either setter was never called, this throws IllegalStateException naming the missing
      // class. build has no defaults for these two inputs.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(configuration, CardScanConfiguration.class);
      // A new CoroutineContextModule is created on each build, so every component gets its own
      // work-context provider.
      return new CardScanComponentImpl(new CoroutineContextModule(), application, configuration);
    }
  }

  // Holds the providers for one graph. Each build returns a separate instance with separate
  // DoubleCheck caches, so two components never share a reporter.
  private static final class CardScanComponentImpl implements CardScanComponent {
    private final CardScanComponentImpl cardScanComponentImpl = this;

    private Provider<Logger> provideLoggerProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<DefaultAnalyticsRequestExecutor> defaultAnalyticsRequestExecutorProvider;

    private Provider<AnalyticsRequestExecutor> providesAnalyticsRequestExecutor$stripecardscan_releaseProvider;

    private Provider<Application> applicationProvider;

    private Provider<Function0<String>> providePublishableKeyProvider;

    private Provider<AnalyticsRequestFactory> provideAnalyticsRequestFactory$stripecardscan_releaseProvider;

    private Provider<CardScanConfiguration> configurationProvider;

    private Provider<DefaultCardScanEventsReporter> defaultCardScanEventsReporterProvider;

    private Provider<CardScanEventsReporter> bindCardScanEventReporterProvider;

    private CardScanComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Application applicationParam, CardScanConfiguration configurationParam) {
      initialize(coroutineContextModuleParam, applicationParam, configurationParam);
    }

    /**
     * Order matters here. Each factory captures the provider fields it is given at create time, so
     * a line moved above the line that sets its input would capture null.
     */
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Application applicationParam, final CardScanConfiguration configurationParam) {
      // The enable-logging flag comes from a factory that takes no arguments, and DoubleCheck
      // keeps the first Logger.
      this.provideLoggerProvider = DoubleCheck.provider(CardScanModule_Companion_ProvideLoggerFactory.create(CardScanModule_Companion_ProvidesEnableLoggingFactory.create()));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // This provider is left unscoped. Only the DoubleCheck wrapper on the next line stops a new
      // executor being built on every call.
      this.defaultAnalyticsRequestExecutorProvider = DefaultAnalyticsRequestExecutor_Factory.create(provideLoggerProvider, provideWorkContextProvider);
      this.providesAnalyticsRequestExecutor$stripecardscan_releaseProvider = DoubleCheck.provider(CardScanModule_Companion_ProvidesAnalyticsRequestExecutor$stripecardscan_releaseFactory.create(defaultAnalyticsRequestExecutorProvider));
      // InstanceFactory lets the already-checked Application feed other factories, and every get
      // returns that same object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providePublishableKeyProvider = CardScanModule_Companion_ProvidePublishableKeyFactory.create(applicationProvider);
      // Cached, so the publishable-key function is resolved only when the request factory is first
      // built.
      this.provideAnalyticsRequestFactory$stripecardscan_releaseProvider = DoubleCheck.provider(CardScanModule_Companion_ProvideAnalyticsRequestFactory$stripecardscan_releaseFactory.create(applicationProvider, providePublishableKeyProvider));
      this.configurationProvider = InstanceFactory.create(configurationParam);
      // The reporter's inputs are passed in constructor order. The duration-provider factory takes
      // no arguments.
      this.defaultCardScanEventsReporterProvider = DefaultCardScanEventsReporter_Factory.create(providesAnalyticsRequestExecutor$stripecardscan_releaseProvider, provideAnalyticsRequestFactory$stripecardscan_releaseProvider, CardScanModule_Companion_ProvideDurationProviderFactory.create(), configurationProvider);
      // The raw cast lets the concrete reporter provider serve the interface type. DoubleCheck
      // makes the first reporter built the one returned both by getCardScanEventsReporter and by
      // activity injection.
      this.bindCardScanEventReporterProvider = DoubleCheck.provider((Provider) defaultCardScanEventsReporterProvider);
    }

    @Override
    public void inject(CardScanActivity cardScanActivity) {
      injectCardScanActivity(cardScanActivity);
    }

    @Override
    public CardScanEventsReporter getCardScanEventsReporter() {
      return bindCardScanEventReporterProvider.get();
    }

    private CardScanActivity injectCardScanActivity(CardScanActivity instance) {
      // Uses the cached reporter, so injecting the same activity twice assigns the same object
      // again.
      CardScanActivity_MembersInjector.injectCardScanEventsReporter(instance, bindCardScanEventReporterProvider.get());
      return instance;
    }
  }
}
