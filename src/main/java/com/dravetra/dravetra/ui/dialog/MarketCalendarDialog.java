/*
 * Shows a centered calendar-reminder dialog whose button text, description and image come from the
 * arguments. Both buttons take only the first click in any 500 ms. Tapping add first requests the
 * calendar-write permission if it is missing, then notifies the listener and closes only if the
 * permission is already granted. The close button just cancels.
 */
package com.dravetra.dravetra.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 加日历提醒弹窗
 */
public class MarketCalendarDialog extends BaseDialogFragment {

    private FontTextView addScheduleView;
    private FontTextView descView;

    private OnSelectClickListener selectClickListener;
    private ImageView closeButton;
    private ImageView displayImage;

    /**
     * Passed as the request array when the add button finds the permission missing.
     */
    static String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR};


    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        // get Dialog's Window:
        Window window = getDialog().getWindow();
        // set animation style:
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        // set gravity:
        window.getAttributes().gravity = Gravity.CENTER;
        return R.layout.dialog_market_calendar;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments no views are bound and no clicks are handled, so neither button
        // responds.
        if (bundle == null) {
            return;
        }

        closeButton = rootView.findViewById(R.id.iv_market_calendar_close);
        displayImage = rootView.findViewById(R.id.iv_market_calendar_display);
        addScheduleView = rootView.findViewById(R.id.tv_add_schedule);
        descView = rootView.findViewById(R.id.tv_market_calendar_desc);

        // The caller must supply the "btnCopyWriting", "calendarDesc" and "popupImageUrl" keys.
        addScheduleView.setText(bundle.getString("btnCopyWriting"));
        descView.setText(bundle.getString("calendarDesc"));
        ImageLoader.load(getContext(), bundle.getString("popupImageUrl"), displayImage);

        bindClickListeners();
    }

    private void bindClickListeners() {
        RxView.clicks(addScheduleView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The permission request is asynchronous and its result is not awaited, so on the
                // first tap that triggers it the check below still fails and nothing is sent. The
                // user must tap again after granting.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(getActivity(),calendarPermissions,0);
                }

                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (null != selectClickListener) {
                        selectClickListener.onSelect();
                    }
                    // Closes only on the granted path; a denied or pending permission leaves the
                    // dialog open.
                    cancel();
                }

            }
        });
        RxView.clicks(closeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                cancel();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);

        //全屏显示
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null || dialog.getWindow() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * Without a listener, a granted tap just closes the dialog.
     */
    public void setOnSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    public interface OnSelectClickListener {
        public void onSelect();
    }
}
