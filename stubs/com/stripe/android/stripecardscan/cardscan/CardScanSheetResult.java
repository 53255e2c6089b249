// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the outcome of a scan, a completed scan with its card or a failed one with its error.
package com.stripe.android.stripecardscan.cardscan;

import com.stripe.android.stripecardscan.payment.card.ScannedCard;

public abstract class CardScanSheetResult {

    private CardScanSheetResult() {
    }

    public static final class Completed extends CardScanSheetResult {

        private final ScannedCard mScannedCard;

        public Completed(ScannedCard scannedCard) {
            mScannedCard = scannedCard;
        }

        public ScannedCard getScannedCard() {
            return mScannedCard;
        }
    }

    public static final class Failed extends CardScanSheetResult {

        private final Throwable mError;

        public Failed(Throwable error) {
            mError = error;
        }
    }
}
