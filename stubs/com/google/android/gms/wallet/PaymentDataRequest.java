// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): the
// request PaymentsClient.loadPaymentData takes. The app's files name only the type.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private PaymentDataRequest() {
    }
}
