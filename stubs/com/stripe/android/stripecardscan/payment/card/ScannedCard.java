// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here): a
// card that a scan read, by its number.
package com.stripe.android.stripecardscan.payment.card;

public final class ScannedCard {

    private final String mPan;

    public ScannedCard(String pan) {
        mPan = pan;
    }

    public String getPan() {
        return mPan;
    }
}
