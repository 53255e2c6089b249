// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the events reporter that the checkout's Dagger-generated card scan classes build and inject. The scan
// screen that would report through it does not run here, so it reports nothing.
package com.stripe.android.stripecardscan.cardscan;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.utils.DurationProvider;

public class DefaultCardScanEventsReporter implements CardScanEventsReporter {

    private final AnalyticsRequestExecutor mAnalyticsRequestExecutor;
    private final AnalyticsRequestFactory mAnalyticsRequestFactory;
    private final DurationProvider mDurationProvider;
    private final CardScanConfiguration mCardScanConfiguration;

    public DefaultCardScanEventsReporter(AnalyticsRequestExecutor analyticsRequestExecutor,
            AnalyticsRequestFactory analyticsRequestFactory, DurationProvider durationProvider,
            CardScanConfiguration cardScanConfiguration) {
        mAnalyticsRequestExecutor = analyticsRequestExecutor;
        mAnalyticsRequestFactory = analyticsRequestFactory;
        mDurationProvider = durationProvider;
        mCardScanConfiguration = cardScanConfiguration;
    }
}
