/*
 * A full-screen notice dialog whose three tap targets each call a method of a caller-supplied
 * OnUpdateClickListener: the close icon, the accept text, and a link phrase inside the tip text.
 * The tip joins two translated strings and turns the second one into a clickable span that routes
 * through this fragment's own onClick. Touching outside does not cancel the dialog, and the back
 * key finishes the host activity.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

/**
 * 告知类型更新弹窗
 */
public class ConsentModeDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_consent_mode;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initComponent(View layoutView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        ImageView ivClose = layoutView.findViewById(R.id.iv_close);
        TextView tvTip = layoutView.findViewById(R.id.tv_tip);
        TextView tvAccept = layoutView.findViewById(R.id.tv_accept);
        String str = LanguageChangeManager.getInstance().translate("cookie_policy_informaiton")
                + LanguageChangeManager.getInstance().translate("cookie_policy_here");
        String urlText = LanguageChangeManager.getInstance().translate("cookie_policy_here");
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // indexOf returns the first occurrence of the link phrase. The span therefore covers the
        // appended copy only if the leading text does not already contain that phrase. With a
        // 50-character lead and a 4-character phrase, the span covers 50 to 54.
        int start = str.indexOf(urlText);
        int end = start + urlText.length();
        builder.setSpan(new ClickSpannable(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan, so the
        // link would not respond.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(builder);
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each handler reads the listener at tap time. A listener set after these views
                // are built still works, and with no listener the tap does nothing.
                if (clickListener != null) {
                    clickListener.close();
                }
            }
        });
        tvAccept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onAcceptClick();
                }
            }
        });
    }


    /**
     * Reached only through the span, so a tap on the link phrase becomes onDetailsClick.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onDetailsClick();
        }
    }

    /**
     * Forwards span taps to the dialog. updateDrawState draws the link black and underlined
     * whatever the theme's link color is.
     */
    private class ClickSpannable extends ClickableSpan implements View.OnClickListener {

        private View.OnClickListener delegate;

        public ClickSpannable(View.OnClickListener listener) {
            delegate = listener;
        }

        @Override
        public void onClick(View widget) {
            delegate.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLACK);
            ds.setUnderlineText(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        if (null != activity) {
            // Overriding onBackPressed on the dialog means the back key closes the host activity
            // instead of only the dialog. The dialog from super is used only when no activity is
            // attached.
            return new Dialog(activity, getTheme()) {
                @Override
                public void onBackPressed() {
                    activity.finish();
                }
            };
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // This runs after super.onStart, when the dialog window exists, and stretches that
            // window to fill the screen in both directions.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private OnUpdateClickListener clickListener;

    public void setOnUpdateClickListener(OnUpdateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnUpdateClickListener {

        void onAcceptClick();

        void onDetailsClick();

        void close();
    }
}
