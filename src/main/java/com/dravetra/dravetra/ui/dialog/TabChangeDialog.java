/*
 * Shows a popup described by a JSON detail string, with title, description, button text and
 * background image, and reports it to analytics. newInstance stores the JSON, rule id and page
 * name as arguments. initComponent parses them, fills the views, wires throttled close and button
 * clicks, and logs a view event. Each click notifies the optional listener with the parsed detail,
 * logs its own event, then dismisses. onStart makes the dialog non-cancelable and stretches it to
 * the screen width and full height.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TabChangeDialog extends BaseDialogFragment {
    /**
     * Captured in onAttach and used only to load the background image.
     */
    private Context context;
    private ImageView closeView;
    private FontTextView titleView;
    private FontTextView descView;
    private ImageView bgView;
    private FontTextView submitView;
    /**
     * Parsed once in initComponent. It stays null when the arguments or JSON are missing, and in
     * that case no click handlers or events are set up.
     */
    private AutoPopupWindowQueryBean.DetailBean detail;
    private String ruleId;
    private String pageName;
    private OnTabChangeClickListener clickListener;

    public static TabChangeDialog newInstance(String detail, String ruleId, String pageName) {
        TabChangeDialog dialog = new TabChangeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("detailStr", detail);
        bundle.putString("pageName", pageName);
        bundle.putString("ruleId", ruleId);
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

        closeView = view.findViewById(R.id.iv_close);
        titleView = view.findViewById(R.id.tv_title);
        descView = view.findViewById(R.id.tv_desc);
        bgView = view.findViewById(R.id.iv_bg);
        submitView = view.findViewById(R.id.tv_submit);

        // Views are looked up before this check. Each early return leaves the layout's default
        // content with no handlers attached.
        if (getArguments() == null) {
            return;
        }
        // Bundle.getString with a default returns "" for a missing key or a stored null, so ruleId
        // and pageName are never null after this.
        ruleId = getArguments().getString("ruleId", "");
        pageName = getArguments().getString("pageName", "");
        String detailStr = getArguments().getString("detailStr", "");
        if (TextUtils.isEmpty(detailStr)) {
            return;
        }
        detail = new Gson().fromJson(detailStr, AutoPopupWindowQueryBean.DetailBean.class);
        if (detail == null) {
            return;
        }
        titleView.setText(detail.getTitle());
        descView.setText(detail.getCopywriting());
        submitView.setText(detail.getButtonCopywriting());
        ImageLoader.load(context, detail.getBigImageSrc(), bgView);

        //关闭
        RxView.clicks(closeView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (clickListener != null) {
                    clickListener.onClose(detail);

                }

                // Parameter rules shared by all three events: autoPopupType is blank for style 0
                // or 1 and the number as text otherwise; link is filled only when autoPopupType is
                // 0; copy_text only when it is 2. Example: style 2 with autoPopupType 2 gives
                // autoPopupType "2", link "" and copy_text set to the copy text.
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", pageName);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                // dismissAllowingStateLoss lets the dismissal proceed even if the host has already
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
        // Same sequence as close, but calls onSubmit and logs the button event.
        RxView.clicks(submitView).throttleFirst(500L,
                TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (clickListener != null) {
                    clickListener.onSubmit(detail);
                }
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", pageName);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                dismissAllowingStateLoss();
            }
        });

        // Logged once each time initComponent builds the content, not on every onStart.
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", pageName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    public void setOnTabChangeClickListener(OnTabChangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // With cancel off here and outside touch off below, the close and button handlers are the
        // dialog's ways out.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width comes from the activity's display metrics and height matches the parent, so
            // the window fills the screen.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_tab_change;
    }

    /**
     * Both callbacks receive the parsed detail and run before the event is logged and the dialog
     * dismissed.
     */
    public interface OnTabChangeClickListener {
        void onClose(AutoPopupWindowQueryBean.DetailBean detailBean);

        void onSubmit(AutoPopupWindowQueryBean.DetailBean detailBean);
    }

}
