// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the configuration of a scan, which the checkout's Dagger-generated card scan classes pass around by type.
package com.stripe.android.stripecardscan.cardscan;

public final class CardScanConfiguration {
}
