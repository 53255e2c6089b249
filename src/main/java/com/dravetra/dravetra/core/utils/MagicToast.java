/*
 * The box is built once in the constructor, so show() only decides where it goes. With no parent
 * it is handed to a Toast, whose duration can only be short or long. With a parent it is added
 * centred and removes itself after a delay it posts. makeTextInView takes its context from the
 * parent, so sizes use that view's display density.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A dark rounded message box shown for a given number of seconds. Type 0 is a plain message,
 * 1 carries a success mark and 2 a warning mark. makeText shows it as a system toast;
 * makeTextInView lays it over the middle of the given view (an activity's root) and removes it
 * when the time is up.
 */
public class MagicToast {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;

    private final Context context;
    private final ViewGroup parent;
    private final View view;
    /**
     * Seconds on screen; the toast path turns this into LENGTH_SHORT or LENGTH_LONG, and the
     * overlay path uses it directly with a minimum of one.
     */
    private final int seconds;

    private MagicToast(Context context, ViewGroup parent, CharSequence text, int seconds, int type) {
        this.context = context;
        this.parent = parent;
        this.seconds = seconds;
        this.view = buildView(context, text, type);
    }

    public static MagicToast makeText(Context context, CharSequence text, int seconds, int type) {
        return new MagicToast(context, null, text, seconds, type);
    }

    public static MagicToast makeTextInView(ViewGroup parent, CharSequence text, int seconds, int type) {
        return new MagicToast(parent.getContext(), parent, text, seconds, type);
    }

    public void show() {
        if (parent == null) {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // A Toast has only two lengths: 3 or more seconds picks LENGTH_LONG, 2 or fewer
            // LENGTH_SHORT.
            toast.setDuration(seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // Gravity.CENTER in FrameLayout.LayoutParams centres the box only when the parent is a
        // FrameLayout, such as an activity's content root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        parent.addView(view, params);
        // The removal is posted on the box itself, so it runs on the main thread after the delay;
        // 0 or negative seconds still give 1000 ms, and 3 gives 3000 ms.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, Math.max(seconds, 1) * 1000L);
    }

    private static View buildView(Context context, CharSequence text, int type) {
        // Sizes are in dp converted by density; at density 2.0 the padding is 32 by 24 pixels and
        // the corner radius 16 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        layout.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC makes the black background about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        // Any type other than 1 or 2, not only 0, shows the message without a mark.
        if (type == TYPE_SUCCESS || type == TYPE_FAIL) {
            TextView mark = new TextView(context);
            mark.setText(type == TYPE_SUCCESS ? "\u2713" : "!");
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(16);
            mark.setPadding(0, 0, (int) (8 * density), 0);
            layout.addView(mark);
        }
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setGravity(Gravity.CENTER);
        // Caps the message at 260 dp so long text wraps instead of widening the box.
        message.setMaxWidth((int) (260 * density));
        layout.addView(message);
        return layout;
    }
}
