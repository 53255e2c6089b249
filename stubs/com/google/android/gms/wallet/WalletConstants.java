// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): the
// constants the app uses, with Google Pay's values.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;

    public static final int PAYMENT_METHOD_CARD = 1;

    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;

    private WalletConstants() {
    }
}
