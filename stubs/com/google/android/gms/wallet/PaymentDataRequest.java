// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): the
// request PaymentsClient.loadPaymentData takes, made from Google Pay's request JSON (GooglePayHelper).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private final String mJson;

    private PaymentDataRequest(String json) {
        mJson = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
