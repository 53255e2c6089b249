// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the scanner's screen, as far as the checkout's Dagger-generated CardScanActivity_MembersInjector reaches
// into it (its events reporter). CardScanSheet does not start it here.
package com.stripe.android.stripecardscan.cardscan;

import androidx.appcompat.app.AppCompatActivity;

public class CardScanActivity extends AppCompatActivity {

    CardScanEventsReporter cardScanEventsReporter;
}
