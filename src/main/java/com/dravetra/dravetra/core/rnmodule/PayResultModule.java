/*
 * Bridge handlers for the payment result screen. One opens the order detail screen for a paid
 * order, and the other forwards coupon lookup ids to PaymentResultReactActivity when that activity
 * is the host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class PayResultModule extends BaseReactModule {
    public PayResultModule(Activity activity) {
        super(activity);
    }

    public void showOrderDetails(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderId = paramsMap.getString("orderId");
        Intent intent = new Intent(activity, OrderDetailReactV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // orderType is fixed to "1", and IsFromPayResult is set to true so the detail screen can
        // tell it was opened from the payment result.
        bundle.putString("orderType", "1");
        bundle.putBoolean("IsFromPayResult", true);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void showExclusiveCoupon(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderId = paramsMap.getString("orderId");
        int activityId = paramsMap.getInt("activityId");
        if (activity instanceof PaymentResultReactActivity) {
            ((PaymentResultReactActivity) activity).queryCouponInfo(orderId,activityId);
        }
    }
}
