/*
 * Bridge handlers for the free-shipping account React screen, each returning early when
 * activityRef yields null. showWebPage hands a URL to
 * FreeShippingAccountReactActivity.showTermCondition when that activity is the host. showPdpPage
 * opens FreeShippingDetailReactActivity for an skcCode from any host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class FreeShippingAccountModule extends BaseReactModule {

    public FreeShippingAccountModule(Activity activity) {
        super(activity);
    }

    public void showWebPage(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The url is forwarded unchanged, and other host types ignore the call.
        String url = args.getString("url");

        if (activity instanceof FreeShippingAccountReactActivity) {
            ((FreeShippingAccountReactActivity) activity).showTermCondition(url);
        }
    }

    public void showPdpPage(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String skcCode = args.getString("skcCode");

        // skcCode is the only extra the detail screen receives.
        Intent intent = new Intent(activity, FreeShippingDetailReactActivity.class);
        intent.putExtra("skcCode", skcCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
