// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): the
// result of a payment sheet, as the JSON Google Pay gives, read back from the result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String mJson;

    PaymentData(String json) {
        mJson = json;
    }

    /** The PaymentData in an activity result, or null if it holds none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return mJson;
    }
}
