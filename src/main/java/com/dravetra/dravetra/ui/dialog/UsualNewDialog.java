/*
 * Shows a centered confirm dialog with a message and up to two buttons, at 75% of the display
 * width and content height, which tapping outside does not cancel. It works like UsualDialog, but
 * with a single fixed layout and no divider views or line-spacing switch. Callers set the message,
 * labels, listeners and optional colors before the view is built; each button runs its listener
 * and then cancels the dialog.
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

public class UsualNewDialog extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 720px wide gives a window 540px wide.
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

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_new_usual;
    }

    @Override
    protected void initComponent(View mRootView, Bundle savedInstanceState) {
        TextView messageView = mRootView.findViewById(R.id.usual_dialog_message);
        TextView negativeView = mRootView.findViewById(R.id.usual_dialog_negative);
        TextView positiveView = mRootView.findViewById(R.id.usual_dialog_positive);

        // A button is only switched to visible when its listener is set; otherwise it keeps the
        // layout's visibility.
        if (mOnPositiveClickListener != null) {
            positiveView.setVisibility(View.VISIBLE);
        }

        if (mOnNegativeClickListener != null) {
            negativeView.setVisibility(View.VISIBLE);
        }

        // 0 means no color was given; any other value is resolved as a color resource id.
        if (positiveColorId != 0) {
            positiveView.setTextColor(getResources().getColor(positiveColorId));
        }

        if (negativeColorId != 0) {
            negativeView.setTextColor(getResources().getColor(negativeColorId));
        }

        messageView.setText(message);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);

        // Each handler calls its listener, if any, before cancel(), while the dialog is still
        // showing.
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

    public void setPositiveColor(int colorId) {
        this.positiveColorId = colorId;
    }

    public void setNegativeColor(int colorId) {
        this.negativeColorId = colorId;
    }

    private int negativeColorId, positiveColorId;

    private String message, negativeText, positiveText;

    /**
     * The label and the listener are stored together; both setters must be called before the view
     * is built to take effect.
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
        // The listeners are cleared when the view is destroyed, so the fragment stops holding
        // references to the caller's listeners.
        mOnNegativeClickListener = null;
        mOnPositiveClickListener = null;
    }

}
