// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the Dagger factory of CardScanModule's logging flag, which the checkout's DaggerCardScanComponent uses
// and the checkout lacks.
package com.stripe.android.stripecardscan.di;

import dagger.internal.Factory;

public final class CardScanModule_Companion_ProvidesEnableLoggingFactory implements Factory<Boolean> {

    private static final CardScanModule_Companion_ProvidesEnableLoggingFactory INSTANCE =
            new CardScanModule_Companion_ProvidesEnableLoggingFactory();

    public static CardScanModule_Companion_ProvidesEnableLoggingFactory create() {
        return INSTANCE;
    }

    public static boolean providesEnableLogging() {
        return CardScanModule.Companion.providesEnableLogging();
    }

    @Override
    public Boolean get() {
        return providesEnableLogging();
    }
}
