/*
 * Bridge handlers for the exchange size picker React screen. The chosen size arrives as one "data"
 * string, which is wrapped in a target-less Intent and passed to
 * ExchangeSizeReactActivity.refundReasonSubmit. closePage finishes the screen with the bottom
 * slide animation.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class ExchangeSizeModule extends BaseReactModule {

    public ExchangeSizeModule(Activity activity) {
        super(activity);
    }

    /**
     * The data string is passed through without parsing, under the same key it arrived with.
     */
    public void orderExchangeDidSelectedSize(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String data = args.getString("data");

        Intent intent = new Intent();
        intent.putExtra("data", data);

        if (activity instanceof ExchangeSizeReactActivity) {
            ((ExchangeSizeReactActivity) activity).refundReasonSubmit(intent);
        }
    }

    /**
     * 关闭页面
     * @param args
     */
    public void closePage(ReadableMap args) {

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This follows the same close order as ExchangeReasonModule.closePage: finish
                // first, then the bottom transition.
                activity.finish();
                activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });
    }
}
