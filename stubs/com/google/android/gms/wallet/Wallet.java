// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): holds only
// what the app calls. The PaymentsClient it hands out answers that Google Pay is not available, so no
// payment sheet opens and nothing is paid.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    /** Options of a PaymentsClient: the environment (WalletConstants.ENVIRONMENT_*). */
    public static final class WalletOptions {

        private final int mEnvironment;

        private WalletOptions(int environment) {
            mEnvironment = environment;
        }

        public static final class Builder {

            private int mEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                mEnvironment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(mEnvironment);
            }
        }
    }
}
