package com.dravetra.dravetra.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Toasts that stay for a given number of seconds, in three looks: normal, success and fail.
 * message/type hold a toast for the next screen to show: the activity that resumes next shows it
 * once and clears it (type 0 normal, 1 success, 2 fail).
 */
public class ToastUtil {

    public static String message = "";
    public static int type = 0;

    public static void showNormal_custom_time(Context context, String msg, int seconds) {
        show(context, msg, seconds, MagicToast.TYPE_NORMAL);
    }

    public static void showSuccess_custom_time(Context context, String msg, int seconds) {
        show(context, msg, seconds, MagicToast.TYPE_SUCCESS);
    }

    public static void showFail_custom_time(Context context, String msg, int seconds) {
        show(context, msg, seconds, MagicToast.TYPE_FAIL);
    }

    /** Empty text or no context shows nothing. In an activity the toast lies over its window. */
    private static void show(Context context, String msg, int seconds, int toastType) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        String text = msg.replace("\\n", "\n");
        if (context instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            MagicToast.makeTextInView(root, text, seconds, toastType).show();
        } else {
            MagicToast.makeText(context, text, seconds, toastType).show();
        }
    }
}
