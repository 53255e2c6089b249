// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps, served by no
// registry reached here). Stripe's payments-core calls isInstantApp before it starts its payment screens;
// the answer is the platform's own: whether the app runs as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
