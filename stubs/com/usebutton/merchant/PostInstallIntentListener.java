// Stand-in for Button's merchant library (com.usebutton.merchant, button-merchant, not served here): the
// answer to ButtonMerchant.handlePostInstallIntent, the link to open after install or null.
package com.usebutton.merchant;

import android.content.Intent;

public interface PostInstallIntentListener {

    void onResult(Intent intent, Throwable error);
}
