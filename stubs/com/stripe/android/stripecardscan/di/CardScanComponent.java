// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the Dagger component that the checkout's generated DaggerCardScanComponent implements.
package com.stripe.android.stripecardscan.di;

import android.app.Application;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;
import com.stripe.android.stripecardscan.cardscan.CardScanConfiguration;
import com.stripe.android.stripecardscan.cardscan.CardScanEventsReporter;

public interface CardScanComponent {

    void inject(CardScanActivity cardScanActivity);

    CardScanEventsReporter getCardScanEventsReporter();

    interface Builder {

        Builder application(Application application);

        Builder configuration(CardScanConfiguration configuration);

        CardScanComponent build();
    }
}
