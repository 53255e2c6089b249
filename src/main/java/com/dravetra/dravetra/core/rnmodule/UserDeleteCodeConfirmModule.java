/*
 * Handles the code-confirmation step of account deletion. Once React Native reports success
 * through deleteSuccess, UserDeleteResultReactActivity is opened from the current activity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class UserDeleteCodeConfirmModule extends BaseReactModule {
    public UserDeleteCodeConfirmModule(Activity activity) {
        super(activity);
    }

    public void resendCode(ReadableMap map) {

    }

    public void deleteSuccess(ReadableMap map) {
        Activity activity = activityRef.get();
        // Nothing is opened when no activity is available.
        if (null == activity) return;
        Intent intent = new Intent(activity, UserDeleteResultReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
