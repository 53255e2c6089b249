/*
 * Bridges refund-result requests from React Native into native actions. Each method resolves the
 * activity from activityRef and returns quietly when it is gone. It then either delegates to
 * RefundResultReactActivity (saving the QR image or PDF, copying the order number or coupon code)
 * or starts another screen with an Intent. Download requests arrive as a HashMap that can carry a
 * Callback object, and that Callback is handed on to the activity. The other requests arrive as
 * ReadableMap strings.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RefundResultModule extends BaseReactModule {


    public RefundResultModule(Activity mActivity) {
        super(mActivity);
    }

    /**
     * 下载QR码到本地
     * @param hashMap Hashmap对象数据
     * */
    public void downLoadRefundQRDetail(HashMap<String, Object> hashMap) {
        // The refund id doubles as the file name of the saved image; a missing key leaves url or
        // fileName null, and they are passed on unchanged.
        Callback callback = (Callback) hashMap.get("callback");
        String url = (String) hashMap.get("url");
        String fileName = (String) hashMap.get("refundId");

        // activityRef can yield null once the screen is gone; every method in this class checks
        // this first and returns, so for downloads the callback is then never invoked.
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        try {
            // Only RefundResultReactActivity performs the download; any other host activity makes
            // the call a no-op, and an ActivityNotFoundException thrown while downloading is
            // caught and dropped.
            if (mActivity instanceof RefundResultReactActivity) {
                ((RefundResultReactActivity) mActivity).downLoadPNG(url,fileName,callback);
            }
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * 复制订单单号
     * @param params ReadableMap对象数据
     */
    public void copyOrderNumber(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        String orderNumber  = params.getString("orderNumber");

        if (mActivity instanceof RefundResultReactActivity) {
            ((RefundResultReactActivity) mActivity).copyOrderNumber(orderNumber);
        }
    }

    /**
     * 复制优惠券代码
     * @param params ReadableMap对象数据
     */
    public void copyCouponCode(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        String couponCode  = params.getString("couponCode");

        if (mActivity instanceof RefundResultReactActivity) {
            ((RefundResultReactActivity) mActivity).copyCouponCode(couponCode);
        }
    }
    /**
     * 下载详情到本地
     * @param hashMap Hashmap对象数据
     * */
    public void downLoadRefundDetail(HashMap<String, Object> hashMap) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        // Same key layout as the QR download, but the file goes through downLoadPdf instead of
        // downLoadPNG.
        Callback callback = (Callback) hashMap.get("callback");
        String url = (String) hashMap.get("url");
        String fileName = (String) hashMap.get("refundId");

        if (mActivity instanceof RefundResultReactActivity) {
            ((RefundResultReactActivity) mActivity).downLoadPdf(url,fileName, callback);
        }
    }
    /**
     * 查看详情
     * @param params ReadableMap对象数据
     */
    public void viewDetail(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        // The detail screen gets refundId under the extra name "refundOrderId", and the current
        // screen finishes right after starting it, so back navigation does not return to this
        // result page.
        Intent orderDetailIntent = new Intent(activityRef.get(), RefundDetailReactActivity.class);
        orderDetailIntent.putExtra("refundOrderId", params.getString("refundId"));
        orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(orderDetailIntent);
        mActivity.finish();
    }

    /**
     * 继续购物
     * @param params ReadableMap对象数据
     */
    public void continueShopping(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        // The SwitchHomePageEvent is posted on the default EventBus before MainActivity is
        // started; unlike viewDetail, the result screen is not finished here.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        Intent mainIntent = new Intent(mActivity, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(mainIntent);
    }
    /**
     * 查看dropOffLocation
     * @param params ReadableMap对象数据
     */
    public void showDropOffLocation(ReadableMap params) {
        String url  = params.getString("url");

        Activity mActivity = activityRef.get();

        if (mActivity == null) {
            return;
        }

        // The "url" value is handed to CMSActivity unchanged, under the same extra name.
        Intent cmsIntent = new Intent(mActivity, CMSActivity.class);
        cmsIntent.putExtra("url", url);
        cmsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(cmsIntent);
    }
}
