/*
 * Looks up UI text by key in the active activity's string resources, after appending the locale
 * code from Env to the key.
 */
package com.dravetra.tasksdk.utils;

import android.content.Context;

import com.dravetra.tasksdk.TaskSDK;
import com.dravetra.tasksdk.common.Env;

import java.lang.ref.Reference;

public class LangUtil {
    public static CharSequence getLocalizedText(String key){
        // For example, key "task_item_chance" with localeCode "en" looks up the string resource
        // "task_item_chance_en".
        String keyName = key + "_" + Env.localeCode;

        // Returns an empty string when no activity is available.
        Reference activityReference = TaskSDK.findActiveActivity();
        if (activityReference == null) {
            return "";
        }
        Context mContext = (Context) activityReference.get();
        if (mContext == null) {
            return "";
        }

        // A missing name gives id 0, and getText then throws Resources.NotFoundException.
        int resId = mContext.getResources().getIdentifier(keyName, "string", mContext.getPackageName());
        return mContext.getText(resId);
    }
}
