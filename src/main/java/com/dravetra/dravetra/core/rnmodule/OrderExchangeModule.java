/*
 * Bridges the React Native exchange screen to OrderExchangeReactActivity. jumpToExchangeApply and
 * showExhangeRuleAlert fetch the host via activityRef and forward only to an
 * OrderExchangeReactActivity, while closePage finishes whatever host activity is alive.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.os.Bundle;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.orderexchange.OrderExchangeReactActivity;
import com.facebook.react.bridge.ReadableMap;

@SuppressWarnings("all")
public class OrderExchangeModule extends BaseReactModule {

    /**
     * The host is kept by BaseReactModule and read back through activityRef.
     */
    public OrderExchangeModule(Activity activity) {
        super(activity);
    }


    /**
     * 进入换货申请的下一步
     * @param readableMap
     */
    public void jumpToExchangeApply(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The five exchange values are copied under the same Bundle keys used by
        // OrderDetailModule's exchange handlers, so refundNext receives identically named extras.
        String productListStr =  readableMap.getString("productList");//商品列表
        String exchangeReason = readableMap.getString("exchangeReason");
        String shippingAddress = readableMap.getString("shippingAddress");
        String extOrderNo = readableMap.getString("extOrderNo");
        String returnMethod = readableMap.getString("returnMethod");
        Bundle bundle = new Bundle();
        bundle.putString("productList", productListStr);
        bundle.putString("exchangeReason", exchangeReason);
        bundle.putString("shippingAddress", shippingAddress);
        bundle.putString("extOrderNo", extOrderNo);
        bundle.putString("returnMethod", returnMethod);
        // The Bundle is built before this check, so a host of another type discards it unused.
        if (activity instanceof OrderExchangeReactActivity) {
            ((OrderExchangeReactActivity) activity).refundNext(bundle);
        }
    }

    /**
     * 显示规则弹窗
     * @param readableMap
     */
    public void showExhangeRuleAlert(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The exchange-rule request is answered by the activity's showRefuldRuleAlert.
        if (activity instanceof OrderExchangeReactActivity) {
            ((OrderExchangeReactActivity) activity).showRefuldRuleAlert();
        }
    }

    /**
     * 关页使用
     * @param readableMap
     */
    public void closePage(ReadableMap readableMap) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Posting to the UI thread lets finish and the transition override run there, whichever
        // thread called closePage.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                // Called right after finish, it swaps the default exit animation for the bottom
                // in/out pair.
                activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });
    }

}
