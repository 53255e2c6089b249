/*
 * Bridge handlers called from the coupon React screen. Each method takes the host from activityRef
 * and returns at once if it yields null. The push-permission calls act only when the host is a
 * CouponReactActivity, and they delegate to its getOpenStatus, openPush and closeDialog.
 * pushShowStatus answers through the Callback stored under "callback". goToCollection opens the
 * collection screen that SiteLanguageUtil picks, whatever type the host is.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class CouponModule extends BaseReactModule {

    public CouponModule(Activity activity) {
        super(activity);
    }

    /**
     * The script side can call this, but it does nothing and ignores args.
     */
    public void couponListViewDidShowed(ReadableMap args) {
    }

    /**
     * 检测推送弹窗状态
     * @param observer
     */
    public void pushShowStatus(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof CouponReactActivity) {
            // The observer map holds the script's reply function under "callback". It is invoked
            // once with the push-open flag, and is never invoked when the host is another activity
            // type.
            Callback callback = (Callback) observer.get("callback");
            boolean isOpenPushStatus = ((CouponReactActivity) activity).getOpenStatus();

            callback.invoke(isOpenPushStatus);
        }
    }


    /**
     * 打开推送开关
     * @param args
     */
    public void openPushEvent(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof CouponReactActivity) {
            ((CouponReactActivity) activity).openPush();
        }
    }

    /**
     * 关闭提醒
     * @param args
     */
    public void closePushAlert(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof CouponReactActivity) {
            ((CouponReactActivity) activity).closeDialog();
        }
    }

    /**
     * Like couponListViewDidShowed, this does nothing with args.
     */
    public void onItemShow(ReadableMap args) {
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

        // collectionId is read as an int and joined with "" to make a string, so 42 becomes "42".
        // The "categoryId" extra is therefore stored as a String, not an int.
        String itemStr = args.getMap("item").getInt("collectionId") + "";
        Intent intent = new Intent(activity, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId", itemStr);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
