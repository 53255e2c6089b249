// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the sheet the app creates and presents. There is no scanner here (its camera screen and model are not
// served), so presenting the sheet answers at once with a failed scan; no card is read.
package com.stripe.android.stripecardscan.cardscan;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

public class CardScanSheet {

    private final CardScanResultCallback mCallback;

    private CardScanSheet(CardScanResultCallback callback) {
        mCallback = callback;
    }

    public static CardScanSheet create(ComponentActivity from, CardScanResultCallback callback,
            ActivityResultRegistry registry) {
        return new CardScanSheet(callback);
    }

    /** registry may be null: the fragment's own is meant. */
    public static CardScanSheet create(Fragment from, CardScanResultCallback callback,
            ActivityResultRegistry registry) {
        return new CardScanSheet(callback);
    }

    public void present() {
        mCallback.onCardScanSheetResult(new CardScanSheetResult.Failed(
                new UnsupportedOperationException("Card scanning is not available here")));
    }

    public interface CardScanResultCallback {

        void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult);
    }
}
