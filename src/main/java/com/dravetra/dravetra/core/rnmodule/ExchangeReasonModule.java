/*
 * Bridge handlers for the exchange-reason picker React screen. exchangeReasonDidSelected copies
 * the chosen reason fields into a new Intent and hands it to
 * ExchangeReasonReactActivity.refundReasonSubmit. closePage finishes the screen with a bottom
 * slide animation on the UI thread.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class ExchangeReasonModule extends BaseReactModule {

    public ExchangeReasonModule(Activity activity) {
        super(activity);
    }

    /**
     * 选完退货理由
     * @param args
     */
    public void exchangeReasonDidSelected(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String reason = args.getString("reason");
        String firstReasonCode = args.getString("firstReasonCode");
        String secondReasonCode = args.getString("secondReasonCode");
        // remarkable and itemIndex are read as primitives and stored as boolean and int extras.
        // The other fields are stored as strings.
        boolean remarkable = args.getBoolean("remarkable");
        String remark = args.getString("remark");
        int itemIndex = args.getInt("itemIndex");

        // The Intent has no target and only carries the extras, each under the same name as its
        // script key.
        Intent intent = new Intent();
        intent.putExtra("reason", reason);
        intent.putExtra("firstReasonCode", firstReasonCode);
        intent.putExtra("secondReasonCode", secondReasonCode);
        intent.putExtra("remarkable", remarkable);
        intent.putExtra("remark", remark);
        intent.putExtra("itemIndex", itemIndex);

        if (activity instanceof ExchangeReasonReactActivity) {
            ((ExchangeReasonReactActivity) activity).refundReasonSubmit(intent);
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
                activity.finish();
                // overridePendingTransition is called right after finish, so it sets the animation
                // for this close.
                activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });

    }
}
