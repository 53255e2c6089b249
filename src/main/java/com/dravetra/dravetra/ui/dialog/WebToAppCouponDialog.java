/*
 * Shows a coupon tip text with a close icon and a button that hands off to a listener, and logs
 * each action under the w2a_popup category. newInstance stores the tip as an argument;
 * initComponent reads it, wires the two handlers and logs a view event. onStart makes the dialog
 * non-cancelable and stretches it to the screen width and full height.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WebToAppCouponDialog extends BaseDialogFragment {
    private Context context;
    private FontTextView submitView;
    private ImageView closeView;
    private FontTextView codeView;
    private OnSubmitClickListener submitListener;

    public static WebToAppCouponDialog newInstance(String codeTip) {
        WebToAppCouponDialog dialog = new WebToAppCouponDialog();
        Bundle bundle = new Bundle();
        bundle.putString("codeTip", codeTip);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        submitView = view.findViewById(R.id.tv_submit);
        closeView = view.findViewById(R.id.iv_close);
        codeView = view.findViewById(R.id.tv_code);

        // Without arguments there is no text, no click handling and no view event.
        if (getArguments() == null) {
            return;
        }
        // getString without a default returns null for a missing key, and TextView shows null as
        // empty text.
        String codeTip = getArguments().getString("codeTip");
        codeView.setText(codeTip);
        // Close uses a plain, unthrottled click listener. It logs and dismisses with state loss
        // allowed, and never notifies the submit listener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("app_close")
                        .withEventCategory("w2a_popup")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                dismissAllowingStateLoss();
            }
        });
        // Throttled to one click per 500 ms. The order is to log, notify the listener, then call
        // plain dismiss, which, unlike the close path, does not allow state loss.
        RxView.clicks(submitView).throttleFirst(500L,
                TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("app_get_it_in_app")
                        .withEventCategory("w2a_popup")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                if (submitListener != null) {
                    submitListener.submit();
                }
                dismiss();
            }
        });

        // Logged once each time the content is built.
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("app")
                .withEventCategory("w2a_popup")
                .withEventAction("view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Back presses do not dismiss, and outside touches are turned off below, so close and
        // submit are the only exits.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Optional; when unset, submit still logs and dismisses.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.submitListener = submitClickListener;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_web_to_app_coupon;
    }

    public interface OnSubmitClickListener {
        void submit();
    }
}
