/*
 * Opens SupportDetailActivity in a new task for a URL sent from JavaScript, and passes the same
 * URL as both its "url" and "name" extras.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.ReadableMap;

public class PdpDetailsModule extends BaseReactModule{
    public PdpDetailsModule(Activity activity) {
        super(activity);
    }
    public void showWebPage(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String urlStr = paramsMap.getString("url");
        Bundle bundle = new Bundle();
        bundle.putString("url", urlStr);

        // The URL string doubles as the "name" extra, because no separate title is read from the
        // map.
        bundle.putString("name", urlStr);
        Intent intent = new Intent(activity, SupportDetailActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
