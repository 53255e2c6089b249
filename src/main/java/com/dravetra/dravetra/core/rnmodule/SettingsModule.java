/*
 * Forwards a settings-row click from React Native to SettingReactActivity.handleEvent, passing the
 * row type, url, toolbar title and callback on the UI thread.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.facebook.react.bridge.Callback;

import java.util.HashMap;

public class SettingsModule extends BaseReactModule {

    public SettingsModule(Activity mActivity) {
        super(mActivity);
    }

    public void settingRowDidClicked(HashMap<String, Object> params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof SettingReactActivity) {
            // Bridge numbers arrive in the HashMap as Double, so the value is unboxed and then
            // truncated, e.g. 3.0 becomes 3.
            double index = (double) params.get("type");
            int type = (int) index;
            String toolBarTitle = (String) params.get("title");
            String url = (String) params.get("url");
            Callback callback = (Callback) params.get("callback");
            // Posting with runOnUiThread makes handleEvent run on the main thread rather than on
            // the thread that made the bridge call.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((SettingReactActivity)mActivity).handleEvent(type, url, toolBarTitle, callback);
                }
            });
        }
    }
}
