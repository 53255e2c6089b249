/*
 * Bridge handlers for the coupon popup React screen, each returning early when activityRef yields
 * null. goToCollection opens the collection screen for a chosen item from any host. The
 * state-change and close calls post their work to the UI thread and act only when the host is a
 * CouponPopupReactActivity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class CouponPopupModule extends BaseReactModule {

    public CouponPopupModule(Activity activity) {
        super(activity);
    }

    /**
     * 跳转专题
     * @param args
     */
    public void goToCollection(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // A missing "item" map ends the call quietly. collectionId is read directly as a string,
        // so here the script must send it as a string, not the int that CouponModule reads.
        ReadableMap itemMap = args.getMap("item");
        if (itemMap == null) {
            return;
        }
        String itemStr = itemMap.getString("collectionId");

        Intent intent = new Intent(activity, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId", itemStr);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * couponUseStateDidChanged
     * @param args
     */
    public void couponUseStateDidChanged(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof CouponPopupReactActivity) {
            // The handler is posted with runOnUiThread, so the activity's work runs on the main
            // thread whichever thread delivered the bridge call.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CouponPopupReactActivity) activity).couponUseStateDidChanged();
                }
            });
        }
    }

    /**
     * 关闭页面
     * @param args
     */
    public void closeCouponPopupView(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof CouponPopupReactActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // RESULT_OK is set before finish, so a caller waiting for a result gets a
                    // success code when the popup closes.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }
    }
}
