/*
 * Asks the user to turn on camera access. Back presses and touches outside do not close it. Every
 * time components are set up, a "view" event is tracked under name camera_auth and category
 * ocr_page. The close icon tracks "close" and dismisses. The submit button first calls the
 * optional listener, then tracks "turn_on" and dismisses. Both clicks pass through a 500 ms
 * throttle, so a quick double tap is handled once.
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

public class CameraPermissionDialog extends BaseDialogFragment {

    /**
     * Set in onAttach, the point where the fragment first has a context.
     */
    private Context context;
    private ImageView closeIcon;
    private FontTextView submitButton;

    public static CameraPermissionDialog newInstance() {
        CameraPermissionDialog imageDialog = new CameraPermissionDialog();
        return imageDialog;
    }

    private OnSubmitClickListener submitListener;

    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        closeIcon = view.findViewById(R.id.iv_close);
        submitButton = view.findViewById(R.id.tv_submit);

        // throttleFirst drops further taps within 500 ms of the first, so only one close event is
        // tracked.
        RxView.clicks(closeIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("camera_auth")
                        .withEventCategory("ocr_page")
                        .withEventAction("close");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                // Unlike dismiss, this variant does not throw if the host state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });
        RxView.clicks(submitButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The listener is called before tracking and dismissal. Without a listener, the
                // button still tracks and closes the dialog.
                if (submitListener != null) {
                    submitListener.onSubmit();
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("camera_auth")
                        .withEventCategory("ocr_page")
                        .withEventAction("turn_on");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                dismissAllowingStateLoss();
            }
        });
        // Tracked once for each time the base class calls initComponent, not on each onStart.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("camera_auth")
                .withEventCategory("ocr_page")
                .withEventAction("view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Together with the outside-touch override, this leaves the buttons as the way the dialog
        // closes.
        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Sizes the window to the display width in pixels and the full parent height.
            dialog.getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_camera_permission;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    public interface OnSubmitClickListener {

        void onSubmit();
    }
}
