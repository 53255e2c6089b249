/*
 * Bridge handlers for the refund request screen. One closes the host with a bottom-slide
 * transition, one copies the refund form fields from the JavaScript map into a Bundle and hands it
 * to OrderRefundReactActivity.refundNext, and one asks that activity to show its rule alert.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.os.Bundle;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.refund.OrderRefundReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class OrderRefundModule extends BaseReactModule {
    public OrderRefundModule(Activity activity) {
        super(activity);
    }

    public void closePage(ReadableMap map) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.finish();
        // overridePendingTransition is called right after finish, so the bottom_activity
        // animations replace the default one for this close.
        activity.overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);

    }

    public void refundNext(ReadableMap map) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // "productList" arrives as one string and is passed on as is. Each bundle key below
        // matches the map key it came from.
        String productInfo = map.getString("productList");
        String returnType = map.getString("returnType");
        String returnReason = map.getString("returnReason");
        String extOrderNo = map.getString("extOrderNo");
        String orderNo = map.getString("orderNo");
        boolean returnLabelEnable = map.getBoolean("returnLabelEnable");
        Bundle bundle = new Bundle();
        bundle.putString("productList", productInfo);
        bundle.putString("returnType", returnType);

        bundle.putString("returnReason", returnReason);

        bundle.putString("extOrderNo", extOrderNo);
        bundle.putString("orderNo", orderNo);
        bundle.putBoolean("returnLabelEnable", returnLabelEnable);

        if(activity instanceof OrderRefundReactActivity){
            ((OrderRefundReactActivity)activity).refundNext(bundle);
        }
    }

    public void showRefuldRuleAlert(ReadableMap map) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if(activity instanceof OrderRefundReactActivity){
            ((OrderRefundReactActivity)activity).showRefuldRuleAlert();
        }
    }
}
