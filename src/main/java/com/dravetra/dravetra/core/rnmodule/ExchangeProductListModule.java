/*
 * Bridge handlers for the exchange product list React screen. One closes the list, and the other
 * forwards a selected product to ExchangeProductListReactActivity.jumpExchangeProductDetail. Both
 * act only when activityRef still yields that activity type.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.ui.exchange.ExchangeProductListReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class ExchangeProductListModule extends BaseReactModule {

    public ExchangeProductListModule(Activity activity) {
        super(activity);
    }

    /**
     * 关闭列表
     * @param args
     */
    public void closeExchangeList(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof ExchangeProductListReactActivity) {
            activity.finish();
        }
    }


    /**
     * 跳转商品详情
     * @param args
     */
    public void showExchangeDeatail(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof ExchangeProductListReactActivity) {
            String skuCode = args.getString("skuCode");
            // The script's "skcData" value becomes the activity's skcCode argument, and skuCode
            // comes first in the call.
            String skcCode = args.getString("skcData");

            ((ExchangeProductListReactActivity) activity).jumpExchangeProductDetail(skuCode, skcCode);
        }
    }
}
