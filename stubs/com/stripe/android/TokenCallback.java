// Stand-in for com.stripe.android.TokenCallback (removed from the Stripe SDK; in no served version).
// The served SDK (20.47.3) hands a created token to an ApiResultCallback<Token>, with the same
// onSuccess(Token) / onError(Exception) pair, so the old name is that callback.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback extends ApiResultCallback<Token> {
}
