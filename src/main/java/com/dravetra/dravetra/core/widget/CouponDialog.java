/*
 * Shows a full-screen coupon dialog with two controls. Each control closes the dialog and posts a
 * sticky CouponDialogCloseBean on the default EventBus. The main button also sends a Google
 * Analytics click event through the App's tracker and opens CouponActivity with the extra "type"
 * set to "user".
 */
package com.dravetra.dravetra.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponDialogCloseBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;

public class CouponDialog {

    public void showCommentDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_coupon_dialog, null);
        TextView btn = view.findViewById(R.id.btn);
        ImageView cancel = view.findViewById(R.id.cancel);

        // Dismisses the dialog first, then posts the sticky close event, then logs the click, and
        // finally starts the coupon screen. Because the event is sticky, a subscriber that
        // registers later still receives it.
        btn.setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().postSticky(new CouponDialogCloseBean());
            setGACommon(activity, "App_log_reg page_PopUp_CONGRATULATIONS", "Click", "CHECK COUPON", false);
            activity.startActivity(new Intent(activity, CouponActivity.class).putExtra("type", "user"));
        });
        // The cancel icon only closes the dialog and posts the same sticky close event. It logs no
        // analytics and opens no screen.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().postSticky(new CouponDialogCloseBean());
        });

        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // Only the two controls dismiss it, so only they post the close event.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // A colour value of 0 is fully transparent, which removes the window's default background
        // so only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sizes the window to the full screen width and height as reported by DensityUtil.
        layoutParams.width = DensityUtil.getScreenWidth(activity); // 宽度
        layoutParams.height = DensityUtil.getScreenHeight(activity); // 高度
        dialogWindow.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * The caller's Application must be App, or the cast throws. Non-interaction is set only when
     * BINDING is true; with false the builder keeps its default.
     */
    protected void setGACommon(Activity context, String category, String action, String label, boolean BINDING) {
        Tracker mTracker = ((App) context.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label);
        if (BINDING) {
            hitBuilder.setNonInteraction(BINDING);
        }
        mTracker.send(hitBuilder.build());
    }
}
