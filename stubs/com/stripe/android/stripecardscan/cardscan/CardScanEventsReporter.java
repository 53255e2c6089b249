// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the type of the scan events reporter that the checkout's Dagger-generated classes inject.
package com.stripe.android.stripecardscan.cardscan;

public interface CardScanEventsReporter {
}
