// Stand-in for Button's merchant library (com.usebutton.merchant, button-merchant, not served here): holds
// only what the app calls. The attribution token of an incoming link (its btn_ref
// parameter) is kept on the device as Button's library keeps it; no post-install link is ever found, and
// user activity is not reported.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class ButtonMerchant {

    private static final String PREFS = "com.usebutton.merchant";

    private static final String KEY_ATTRIBUTION_TOKEN = "btn_attribution_token";

    private static final ButtonUserActivity ACTIVITY = new ButtonUserActivity();

    private ButtonMerchant() {
    }

    /** Keeps the attribution token of a link that opened the app, if it carries one. */
    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String token = data == null || data.isOpaque() ? null : data.getQueryParameter("btn_ref");
        if (token != null && !token.isEmpty()) {
            prefs(context).edit().putString(KEY_ATTRIBUTION_TOKEN, token).apply();
        }
    }

    /** The last attribution token kept, or null. */
    public static String getAttributionToken(Context context) {
        return prefs(context).getString(KEY_ATTRIBUTION_TOKEN, null);
    }

    /** Answers the listener with no post-install link. */
    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        listener.onResult(null, null);
    }

    public static ButtonUserActivity activity() {
        return ACTIVITY;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
