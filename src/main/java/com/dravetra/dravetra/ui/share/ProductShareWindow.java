/*
 * Shows a bottom popup that lists, in a four-column grid, the apps able to receive plain-text
 * shares, with a title bar that can be dragged to move or close the panel. initContentView binds
 * the views and the drag and close handling, initShareView then reads the share extras from a
 * Bundle and fills the grid, and showWithAnimation sizes and shows the popup. App taps and
 * dismissal both go to one OnItemClickListener, and dismissal passes along the flag set by
 * setFinishOnShare.
 */
package com.dravetra.dravetra.ui.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.core.widget.PWindowTitleScrollRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ProductShareWindow extends BottomPopupWindow {

    private Context context;
    LinearLayout productShareLayout;
    ImageView closeButton;
    RecyclerView appsRecyclerView;
    PWindowTitleScrollRelativeLayout titleLayout;
    ShareAppsGridAdapter appsAdapter;
    /**
     * Receives app taps through the adapter and the dismiss notice from this window; when null,
     * dismissal is not reported.
     */
    private ShareAppsGridAdapter.OnItemClickListener listener;
    public GravityMode showGravityMode;
    public GravityMode dismissGravityMode;
    private String shareLink, name, color_image_url;
    /**
     * Starts empty and is replaced by the query result in initShareView.
     */
    List shareTargets;
    private String skcCode;
    /**
     * Passed unchanged to onPopupDismiss; false unless setFinishOnShare changes it.
     */
    private boolean shouldFinish = false;

    public ProductShareWindow(Context context, ShareAppsGridAdapter.OnItemClickListener listener) {
        super(context, R.layout.popup_product_share);
        shareTargets = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        showGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
        dismissGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    }


    @Override
    public void initContentView(View contentView) {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        appsRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_share_apps);
        titleLayout = (PWindowTitleScrollRelativeLayout) contentView.findViewById(R.id.rl_title);
        productShareLayout = (LinearLayout) contentView.findViewById(R.id.product_share_pop);

        // Moves the whole panel to the Y value reported while the title is dragged.
        titleLayout.setScrollChangeYListener(new PWindowTitleScrollRelativeLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollY(float y) {
                productShareLayout.setY(y);
            }
        });

        // The title layout's finish callback dismisses the popup, which also notifies the
        // listener.
        titleLayout.setOnFinishListener(new PWindowTitleScrollRelativeLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Uses appsRecyclerView, so initContentView must have run first, and bundle must not be null;
     * a missing key leaves its field null.
     */
    public void initShareView(Bundle bundle) {
        appsAdapter = new ShareAppsGridAdapter(listener);
        appsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        appsRecyclerView.setAdapter(appsAdapter);
        shareLink = bundle.getString("shareLink");
        skcCode = bundle.getString("skcCode");
        name = bundle.getString("name");
        color_image_url = bundle.getString("color_image_url");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL returns every matching activity, not only default ones, and the ResolveInfo
        // list becomes the adapter's data.
        shareTargets = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_ALL);
        appsAdapter.setNewData(shareTargets);
    }

    public void setFinishOnShare(boolean shouldFinish) {
        this.shouldFinish = shouldFinish;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }


    @Override
    public void dismiss() {
        if (listener != null) {
            // The listener hears of the dismissal before the popup closes, whether it came from
            // the close button, the title drag or a direct call.
            listener.onPopupDismiss(shouldFinish);
        }
        super.dismiss();

    }

    public void showWithAnimation(View v) {

        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER)
                .toShow();
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER)
                .toDismiss();
        // The show animation moves along Y from 1.0 to 0 and the dismiss animation mirrors it from
        // 0 to 1.0.
        Animation showAnimation = createTranslateAnimation(0, 0, 1.0f, 0);
        Animation dismissAnimation = createTranslateAnimation(0, 0, 0, 1.0f);
        // Height is 60% of the screen height, cut to whole pixels, plus the status bar; a
        // 2000-pixel screen with an 80-pixel status bar gives 1200 + 80 = 1280.
        setHeight((int) (DensityUtil.getScreenHeight(context) * 0.6f) + DensityUtil.getStatusBarHeight(context));
        setPopupGravityMode(showGravityMode, dismissGravityMode);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        showPopupWindow();
    }

}
