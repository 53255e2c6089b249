/*
 * Swaps a content view for a loading, empty or error view by placing that view in a FrameLayout
 * tagged with this class, which the constructor puts in the content view's place in its parent.
 * Every show call first removes the previous state view and any other non-content child of the
 * frame, then hides the content and adds the new view at full size; showContent undoes this. Taps
 * on the error text or the empty state's button go to the listener.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows a loading, empty or error state over a content view, or the content itself. The content
 * view is wrapped once in a frame that also holds the state view; a later manager for the same
 * view reuses that frame. A tap on the error state asks the listener to retry, a tap on the empty
 * state's button reports onEmptyClick.
 */
public class StatusLayoutManager {

    public interface OnStatusClickListener {
        void onRetryClick();

        void onEmptyClick();
    }

    private final View contentView;
    private final FrameLayout frame;
    private View statusView;
    private OnStatusClickListener listener;

    public StatusLayoutManager(View contentView) {
        this.contentView = contentView;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A frame tagged by an earlier manager is reused, so a second manager on the same view
        // does not nest another frame.
        if (parent instanceof FrameLayout && parent.getTag() == StatusLayoutManager.class) {
            frame = (FrameLayout) parent;
        } else {
            frame = new FrameLayout(contentView.getContext());
            frame.setTag(StatusLayoutManager.class);
            // Without a parent the frame stays detached and empty, and showStatusView then adds
            // state views into the content view itself when it is a ViewGroup.
            if (parent != null) {
                // The frame takes the content view's index and layout params so siblings and the
                // parent's layout stay as they were; the content is removed first because a view
                // can have only one parent.
                int index = parent.indexOfChild(contentView);
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                parent.removeView(contentView);
                parent.addView(frame, index, params);
                frame.addView(contentView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void setOnStatusClickListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    public void showContent() {
        removeStatusView();
        contentView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        ProgressBar progressBar = new ProgressBar(contentView.getContext());
        FrameLayout box = new FrameLayout(contentView.getContext());
        box.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Being clickable, the box takes taps over its area itself.
        box.setClickable(true);
        showStatusView(box);
    }

    /**
     * Arguments in any order: a String is the message, the first Integer an image resource and
     * the second Integer the top margin in dp, a Boolean whether a button is shown.
     */
    public void showEmpty(Object... args) {
        // The same empty state asked for again (a screen may ask on each layout pass) keeps the view shown.
        if (statusView != null && statusView.getParent() != null && Arrays.toString(args).equals(statusView.getTag())) {
            return;
        }
        Context context = contentView.getContext();
        String message = null;
        int imageRes = 0;
        // -1 means no top margin was given: the box is then centred both ways, otherwise padded
        // down from the top and centred horizontally.
        int topMarginDp = -1;
        boolean showButton = false;
        boolean imageSeen = false;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof String) {
                    message = (String) arg;
                } else if (arg instanceof Integer) {
                    // Only Integers depend on order: in showEmpty(img, 40, "No items", true) img
                    // is the image and 40 the margin in dp, and a third Integer would overwrite
                    // the margin.
                    if (!imageSeen) {
                        imageRes = (Integer) arg;
                        imageSeen = true;
                    } else {
                        topMarginDp = (Integer) arg;
                    }
                } else if (arg instanceof Boolean) {
                    showButton = (Boolean) arg;
                }
            }
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(topMarginDp >= 0 ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        box.setPadding(0, topMarginDp >= 0 ? (int) (topMarginDp * density) : 0, 0, 0);
        box.setClickable(true);
        // The argument list as text, e.g. "[No items, true]", which the check at the top compares
        // to skip rebuilding an identical state.
        box.setTag(Arrays.toString(args));
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            box.addView(image);
        }
        if (message != null && !message.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, (int) (12 * density), 0, 0);
            box.addView(text);
        }
        if (showButton) {
            TextView button = new TextView(context);
            button.setText("OK");
            button.setGravity(Gravity.CENTER);
            button.setPadding((int) (24 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after showEmpty still
                    // receives the click.
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                }
            });
            box.addView(button);
        }
        showStatusView(box);
    }

    public void showError() {
        Context context = contentView.getContext();
        TextView text = new TextView(context);
        text.setText("Network error, tap to retry");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetryClick();
                }
            }
        });
        showStatusView(text);
    }

    private void showStatusView(View view) {
        removeStatusView();
        // INVISIBLE rather than GONE keeps the content's layout space, so the frame's size does
        // not change while a state is shown.
        contentView.setVisibility(View.INVISIBLE);
        statusView = view;
        // The frame hosts when it is attached or holds the content; a detached, unwrapped content
        // view hosts the state itself if it is a ViewGroup, and then must stay visible or its new
        // child would be hidden with it.
        ViewGroup host = frame.getParent() != null || contentView.getParent() == frame
                ? frame : (contentView instanceof ViewGroup ? (ViewGroup) contentView : frame);
        if (host == contentView) {
            contentView.setVisibility(View.VISIBLE);
        }
        host.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeStatusView() {
        if (statusView != null && statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        statusView = null;
        // A frame reused from an earlier manager may still hold that manager's state view.
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            // Only the content view stays; walking from the end means removals never shift the
            // indexes still to visit.
            if (frame.getChildAt(i) != contentView) {
                frame.removeViewAt(i);
            }
        }
    }
}
