/*
 * Shows toasts through MagicToast for activities or plain contexts. Each public method drops empty
 * text or a null target, optionally passes the text through LanguageChangeManager.translate, and
 * adds a fixed type code. The Activity methods post to the UI thread and attach the toast to the
 * window's root view, while the Context methods show it directly. Both paths turn each literal
 * backslash-n sequence into a line break.
 */
package com.dravetra.dravetra.language.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dravetra.dravetra.core.utils.MagicToast;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class ToastUtil {

    public static String defaultText = "";
    public static int duration;

    /**
     * Replaces the two characters backslash and n with a real newline; empty or null text is
     * passed on unchanged.
     */
    private static void showMagicToast(Context context, String text, int length, int type) {
        if (!TextUtils.isEmpty(text)) {
            text = text.replace("\\n", "\n");
        }
        MagicToast.makeText(context, text, length, type).show();
    }

    /**
     * Untranslated shortcut; the duration argument becomes the toast length.
     */
    public static void showActivityToast(final Activity activity, String text, int duration) {
        showActivityToastTranslated(activity, text, duration, false);
    }

    /**
     * The target check runs before translation, and translation misses return the text unchanged,
     * so translate=true never blanks a toast.
     */
    public static void showActivityToastTranslated(final Activity activity, String text, int duration, boolean translate) {
        if (TextUtils.isEmpty(text) || activity == null) {
            return;
        }
        if (translate) {
            text = LanguageChangeManager.getInstance().translate(text);
        }
        showToastOnUiThread(activity, text, duration, 2);

    }

    /**
     * 展示可以跨界面  不贴Activity 的 toast
     *
     * @param context
     * @param text
     * @param duration
     * @param translate
     */
    public static void showContextToastTranslated(Context context, String text, int duration, boolean translate) {
        // Shown on the given context instead of inside an activity view, so it is not bound to one
        // activity's window; it uses the same type code as showActivityToastTranslated.
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        if (translate) {
            text = LanguageChangeManager.getInstance().translate(text);
        }
        showMagicToast(context, text, duration, 2);
    }

    /**
     * Posting through runOnUiThread lets callers on any thread use the Activity variants; the
     * newline replacement happens inside the Runnable.
     */
    private static void showToastOnUiThread(final Activity activity, final String text, final int length, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = text;
                if (!TextUtils.isEmpty(text)) {
                    content = text.replace("\\n", "\n");
                }
                // Takes the root view above android.R.id.content, the top of the window's view
                // tree, and casts it to the ViewGroup that makeTextInView takes.
                MagicToast.makeTextInView((ViewGroup) activity.findViewById(android.R.id.content).getRootView(), content, length, type).show();
            }
        });
    }

    public static void showShortToast(Activity activity, String text, int duration) {
        showShortToastTranslated(activity, text, duration, false);
    }

    /**
     * Same flow as showActivityToastTranslated; only the type code passed on differs.
     */
    public static void showShortToastTranslated(Activity activity, String text, int duration, boolean translate) {
        if (TextUtils.isEmpty(text) || activity == null) {
            return;
        }
        if (translate) {
            text = LanguageChangeManager.getInstance().translate(text);
        }
        showToastOnUiThread(activity, text, duration, 0);

    }

    public static void showContextToast(Context context, String text, int duration) {
        showContextToastWithTranslate(context, text, duration, false);
    }

    /**
     * Same checks and translation as showContextToastTranslated; only the type code passed on
     * differs.
     */
    public static void showContextToastWithTranslate(Context context, String text, int duration, boolean translate) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        if (translate) {
            text = LanguageChangeManager.getInstance().translate(text);
        }
        showMagicToast(context, text, duration, 0);
    }

    public static void showLongToast(final Activity activity, String text, int duration) {
        showLongToastTranslated(activity, text, duration, false);
    }

    /**
     * Same flow as the other Activity variants; only the type code passed on differs.
     */
    public static void showLongToastTranslated(final Activity activity, String text, int duration, boolean translate) {
        if (TextUtils.isEmpty(text) || activity == null) {
            return;
        }
        if (translate) {
            text = LanguageChangeManager.getInstance().translate(text);
        }
        showToastOnUiThread(activity, text, duration, 1);
    }
}
