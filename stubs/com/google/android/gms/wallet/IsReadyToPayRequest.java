// Stand-in for Google Pay's com.google.android.gms.wallet (play-services-wallet, not served here): the
// payment methods a readiness check asks about.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class IsReadyToPayRequest {

    private final List<Integer> mAllowedPaymentMethods = new ArrayList<>();

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final IsReadyToPayRequest mRequest = new IsReadyToPayRequest();

        private Builder() {
        }

        /** method is one of WalletConstants.PAYMENT_METHOD_*. */
        public Builder addAllowedPaymentMethod(int method) {
            mRequest.mAllowedPaymentMethods.add(method);
            return this;
        }

        public IsReadyToPayRequest build() {
            return mRequest;
        }
    }
}
