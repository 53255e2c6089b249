/*
 * Starts the account-deletion flow from a React Native call. When the incoming needPrompt flag is
 * set, it first shows a confirm dialog with the promptMsg text; otherwise it opens
 * UserDeleteCheckReactActivity straight away.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class UserDeleteApplyModule extends BaseReactModule {
    public UserDeleteApplyModule(Activity activity) {
        super(activity);
    }

    public void showApplyAlert(ReadableMap map) {
        Activity activity = activityRef.get();
        if (null == activity) return;
        // The map is expected to carry both promptMsg and needPrompt, since both are read without
        // a hasKey check.
        String message = map.getString("promptMsg");
        boolean needPrompt = map.getBoolean("needPrompt");
        if (needPrompt) {
            DraveTraDialog.getInstance().showConfirmDialog(activity, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    // Only the confirm callback opens the next screen. The cancel callback does
                    // nothing, so the user stays on the current screen.
                    Intent intent = new Intent(activity, UserDeleteCheckReactActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                }
            }, message, false, 4);
        } else {
            Intent intent = new Intent(activity, UserDeleteCheckReactActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
