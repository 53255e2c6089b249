/*
 * Moves the deletion flow one step on: a call from React Native opens UserDeleteCodeReactActivity
 * from the current activity, and the contents of the passed map are not read.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class UserDeleteCheckModule extends BaseReactModule {
    public UserDeleteCheckModule(Activity activity) {
        super(activity);
    }

    public void configDelete(ReadableMap map) {
        Activity activity = activityRef.get();
        // Returns silently when no activity is available.
        if (null == activity) return;
        Intent intent = new Intent(activity, UserDeleteCodeReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
