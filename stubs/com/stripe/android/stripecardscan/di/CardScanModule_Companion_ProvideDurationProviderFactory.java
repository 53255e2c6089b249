// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the Dagger factory of CardScanModule's duration provider, which the checkout's DaggerCardScanComponent
// uses and the checkout lacks.
package com.stripe.android.stripecardscan.di;

import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardScanModule_Companion_ProvideDurationProviderFactory implements Factory<DurationProvider> {

    private static final CardScanModule_Companion_ProvideDurationProviderFactory INSTANCE =
            new CardScanModule_Companion_ProvideDurationProviderFactory();

    public static CardScanModule_Companion_ProvideDurationProviderFactory create() {
        return INSTANCE;
    }

    public static DurationProvider provideDurationProvider() {
        return Preconditions.checkNotNullFromProvides(CardScanModule.Companion.provideDurationProvider());
    }

    @Override
    public DurationProvider get() {
        return provideDurationProvider();
    }
}
