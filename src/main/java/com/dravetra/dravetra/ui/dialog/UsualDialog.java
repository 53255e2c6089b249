/*
 * Shows a centered confirm dialog with a message and up to two buttons, sized to 75% of the
 * display width and content height, which tapping outside does not cancel. Callers set it up
 * through setters before it builds its view. A button becomes visible only when a listener was
 * passed with its label, colors are optional resource ids, and setTextSize switches to another
 * layout with wider line spacing. Either button runs its listener and then cancels the dialog, and
 * onDestroyView drops both listeners.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;

public class UsualDialog extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 1080px wide gives a window 810px wide, with height following the
            // content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Set only by setTextSize, and read by both setContentView and initComponent, so it must be
     * set before the view is created.
     */
    private Boolean reSize = false;

    @Override
    protected int setContentView() {
        if (reSize) {
            return R.layout.layout_dialog_usual_new;
        } else {
            return R.layout.layout_dialog_usual;
        }
    }

    @Override
    protected void initComponent(View mRootView, Bundle savedInstanceState) {
        TextView messageView = mRootView.findViewById(R.id.usual_dialog_message);
        TextView negativeView = mRootView.findViewById(R.id.usual_dialog_negative);
        TextView positiveView = mRootView.findViewById(R.id.usual_dialog_positive);
        View usual_dialog_neutral_view = mRootView.findViewById(R.id.usual_dialog_neutral_view);
        View usual_dialog_line_view = mRootView.findViewById(R.id.usual_dialog_line_view);

        // Buttons and dividers are only ever switched to visible here, never hidden, so their
        // starting state comes from the layout.
        if (mOnPositiveClickListener != null) {
            positiveView.setVisibility(View.VISIBLE);
        }

        if (mOnNegativeClickListener != null) {
            negativeView.setVisibility(View.VISIBLE);
        }

        // The view between the buttons shows only when both listeners are set; the line view shows
        // when at least one is.
        if (mOnPositiveClickListener != null && mOnNegativeClickListener != null) {
            usual_dialog_neutral_view.setVisibility(View.VISIBLE);
        }
        if (mOnPositiveClickListener != null || mOnNegativeClickListener != null) {
            usual_dialog_line_view.setVisibility(View.VISIBLE);
        }

        // 0 means no color was given. Any other value is resolved as a color resource id.
        if (positiveColorId != 0) {
            positiveView.setTextColor(getResources().getColor(positiveColorId));
        }

        if (negativeColorId != 0) {
            negativeView.setTextColor(getResources().getColor(negativeColorId));
        }

        // A message that was never set is null, and TextView shows null as empty text.
        messageView.setText(message);
        if (reSize) {
            // Adds no extra spacing and multiplies the line height by 1.3.
            messageView.setLineSpacing(0, (float) 1.3);
        }
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);

        // The listener runs before cancel(), while the dialog is still showing.
        positiveView.setOnClickListener(v -> {
            if (mOnPositiveClickListener != null) {
                mOnPositiveClickListener.onPositiveClick();
            }
            cancel();
        });

        negativeView.setOnClickListener(v -> {
            if (mOnNegativeClickListener != null) {
                mOnNegativeClickListener.onNegativeClick();
            }
            cancel();
        });

    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTextSize() {
        this.reSize = true;
    }

    public void setPositiveColor(int colorId) {
        this.positiveColorId = colorId;
    }

    public void setNegativeColor(int colorId) {
        this.negativeColorId = colorId;
    }

    private int negativeColorId, positiveColorId;

    private String message, negativeText, positiveText;

    /**
     * The label and the listener are always stored together, so the label goes with the listener
     * that was set last.
     */
    public void setOnPositiveClickListener(String text, OnPositiveClickListener listener) {
        this.positiveText = text;
        this.mOnPositiveClickListener = listener;
    }

    public void setOnNegativeClickListener(String text, OnNegativeClickListener listener) {
        this.negativeText = text;
        this.mOnNegativeClickListener = listener;
    }

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the caller's listeners when the view is torn down, so the fragment no longer holds
        // them.
        mOnNegativeClickListener = null;
        mOnPositiveClickListener = null;
    }

}
