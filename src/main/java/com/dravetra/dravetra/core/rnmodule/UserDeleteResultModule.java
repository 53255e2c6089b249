/*
 * Ends the account-deletion flow by returning home: it broadcasts a SwitchHomePageEvent on the
 * default EventBus and then starts MainActivity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.EventBus;

public class UserDeleteResultModule extends BaseReactModule {
    public UserDeleteResultModule(Activity activity) {
        super(activity);
    }

    public void backToHome(ReadableMap map) {
        Activity activity = activityRef.get();
        if (null == activity) return;

        // Posted before the launch so that SwitchHomePageEvent subscribers are notified before
        // MainActivity is started.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
