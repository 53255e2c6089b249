/*
 * Bridge handlers for the exchange product detail React screen: saving a chosen sku, showing the
 * size guide, and closing. The first two act only when the host is
 * ExchangeProductDetailReactActivity. exchangeDetailCode finishes whichever activity hosts the
 * module.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.ui.exchange.ExchangeProductDetailReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class ExchangeProductDetailModule extends BaseReactModule {

    public ExchangeProductDetailModule(Activity activity) {
        super(activity);
    }

    /**
     * 保存尺寸规格
     * @param args
     */
    public void saveBtnClick(ReadableMap args) {

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof ExchangeProductDetailReactActivity) {
            // All three values are read as strings, selected included, and passed to saveSku in
            // the same order.
            String skcCode = args.getString("skcCode");
            String skuCode = args.getString("skuCode");
            String selected = args.getString("selected");

            ((ExchangeProductDetailReactActivity) activity).saveSku(skcCode, skuCode, selected);
        }
    }

    /**
     * 显示尺码标准
     * @param args
     */
    public void showSizeGuideView(ReadableMap args) {

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (activity instanceof ExchangeProductDetailReactActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Runnable captures args and reads it on the UI thread just before calling
                    // showSizeGuide.
                    String detail = args.getString("detail");
                    String measure = args.getString("measure");
                    String bodyMeasure = args.getString("bodyMeasure");
                    ((ExchangeProductDetailReactActivity) activity).showSizeGuide(detail, measure, bodyMeasure);
                }
            });
        }
    }


    public void exchangeDetailCode(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
       // args is ignored, and the call only closes the host screen.
       activity.finish();
    }
}
