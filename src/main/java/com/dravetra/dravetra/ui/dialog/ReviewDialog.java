/*
 * Shows a centered review prompt with two buttons. One opens the store listing for the shop app
 * and the other just closes the prompt. After either tap, the optional OnSelectClickListener
 * learns which button was pressed and the tap time in epoch milliseconds, and then the dialog
 * cancels itself. The base class takes its style from setStyle and its layout from setContentView,
 * and calls initComponent to find the buttons and subscribe to their click streams. onStart makes
 * the dialog non-cancelable and widens its window to the screen width.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReviewDialog extends BaseDialogFragment {

    public static ReviewDialog newInstance() {
        ReviewDialog f = new ReviewDialog();
        return f;
    }

    private TextView reviewText;
    private TextView closeText;

    /**
     * Each click stream is throttled so that only the first tap in any 500 ms window is handled. A
     * quick double tap therefore cannot open the store twice or report to the listener twice.
     */
    private void bindClickListeners() {
        RxView.clicks(reviewText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The market: URI asks an installed store app to show the listing. If no
                        // activity can handle it, the ActivityNotFoundException is caught and the
                        // same listing opens as an https link instead. A failure of that second
                        // startActivity is not caught here.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=com.example.shop")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.example.shop")));
                        }
                        // With no listener set, nothing is reported, but the dialog still closes
                        // below.
                        if (listener != null) {
                            //选择点击的是否是maybeLater, 是否点击了review, 点击时间
                            listener.onSelect(false, true, currentTimeMillis());
                        }
                        cancel();
                    }
                });
        RxView.clicks(closeText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            //选择点击的是否是maybeLater, 是否点击了review, 点击时间
                            listener.onSelect(true, false, currentTimeMillis());
                        }
                        cancel();
                    }
                });
    }

    /**
     * Reads the wall-clock time, in milliseconds since the epoch, from a Calendar for the default
     * time zone and locale.
     */
    public long currentTimeMillis() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    private OnSelectClickListener listener;

    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call from this class sets exactly one of close and toReview to true: the review button
     * sends (false, true, time) and the close button sends (true, false, time).
     */
    public interface OnSelectClickListener {
        /**
         * 选择
         * @param close     是否点击maybeLater
         * @param toReview  是否点击Review
         * @param time      点击时间
         */
        void onSelect(Boolean close, Boolean toReview, long time);
    }

    @Override
    protected int setContentView() {
        // Assumes the dialog and its window already exist when the base class asks for the layout;
        // otherwise these calls would throw.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams lParams = window.getAttributes();
        lParams.gravity = Gravity.CENTER;
        return R.layout.dialog_review;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        reviewText = (TextView) view.findViewById(R.id.tv_to_review);
        closeText = (TextView) view.findViewById(R.id.tv_dialog_close);
        // Replaces the text paint's flags with the underline flag, so the close label is drawn
        // underlined.
        closeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bindClickListeners();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog == null) return;
        // setCancelable(false) stops the back key and other cancel requests from dismissing the
        // dialog.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        // Each of these early returns skips the sizing step when the dialog, activity or window is
        // absent, leaving the window at its previous size.
        if(getActivity() == null) return;
        // 为获取屏幕宽、高
        if(dialog.getWindow() == null) return;
        // Runs after super.onStart(), once the window exists. For example, on a 1080-pixel-wide
        // display the window becomes 1080 px wide and as tall as its parent allows.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 使用set方法生效，dialog的大小就会自己设置成我们设定的大小
        dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }
}
