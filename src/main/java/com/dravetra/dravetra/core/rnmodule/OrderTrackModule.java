/*
 * Bridge handlers for the order tracking screen. One finishes the host activity, and the other
 * forwards an order id and an int activity id to TrackReactActivity.queryCouponInfo when the host
 * is that activity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class OrderTrackModule extends BaseReactModule {
    public OrderTrackModule(Activity activity) {
        super(activity);
    }

    public void backClick(ReadableMap map) {
        final Activity activity = activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    public void showExclusiveCoupon(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderId = paramsMap.getString("orderId");
        int activityId = paramsMap.getInt("activityId");
        if (activity instanceof TrackReactActivity) {
            ((TrackReactActivity) activity).queryCouponInfo(orderId,activityId);
        }
    }
}
