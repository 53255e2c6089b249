/*
 * Handles script calls from the refund reason picker. closePage finishes the screen on the UI
 * thread with a bottom slide animation. refundReasonSubmit packs the chosen reason codes and
 * remark into an Intent and hands it to RefundReasonReactActivity.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class RefundReasonModule extends BaseReactModule {


    public RefundReasonModule(Activity activity) {
        super(activity);
    }

    public void closePage(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // overridePendingTransition is called right after finish(), so the bottom
                // animations apply to this exit.
                activity.finish();
                activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

            }
        });

    }

    public void refundReasonSubmit(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String reason = params.getString("reason");
        String firstCode = params.getString("firstReasonCode");
        String secondReasonCode = params.getString("secondReasonCode");
        // remarkable is read with getBoolean and has no hasKey check, so the script must always
        // send it.
        boolean remarkable = params.getBoolean("remarkable");
        String remark = params.getString("remark");
        // The Intent has no target component and serves only to carry the five extras to the
        // activity.
        Intent intent = new Intent();
        intent.putExtra("reason", reason);
        intent.putExtra("firstReasonCode", firstCode);
        intent.putExtra("secondReasonCode", secondReasonCode);
        intent.putExtra("remarkable", remarkable);
        intent.putExtra("remark", remark);
        if (activity instanceof RefundReasonReactActivity) {
            ((RefundReasonReactActivity) activity).refundReasonSubmit(intent);
        }

    }

}
