/*
 * Handles script calls from the refund application screen. It forwards analytics events to
 * Firebase, opens chat and the reason picker on RefundApplyReactActivity, and shows the label-type
 * error dialog. When an application succeeds it moves the user to the result screen. Each method
 * reads the host from the inherited activityRef and stops when it is null.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.eventbus.RefundSuccessBean;
import com.dravetra.dravetra.core.widget.LabelTypeErrorDialog;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RefundApplyModule extends BaseReactModule {


    public RefundApplyModule(Activity activity) {
        super(activity);
    }

    /**
     * Forwards every event unchanged under "Dravetra_Event".
     */
    public void commonEvent(ReadableMap params) {
        String category = params.getString("category");
        String action = params.getString("action");
        String label = params.getString("label");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(category, action, label, "Dravetra_Event");
    }

    /**
     * Opens chat only when the host is the refund apply screen.
     */
    public void customerServer(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof RefundApplyReactActivity) {
            ((RefundApplyReactActivity) activity).startChatActivity();
        }
    }

    /**
     * Takes a plain HashMap, so the script callback can travel in the same map as the data.
     */
    public void openRefundReasonPage(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        // itemIndex must be stored as a Double, for example 2.0 becomes 2. A missing value throws
        // a NullPointerException when it is unboxed.
        int itemIndex = ((Double) params.get("itemIndex")).intValue();
        String data = (String) params.get("data");
        Callback callback = (Callback) params.get("callback");
        if (activity instanceof RefundApplyReactActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putInt("itemIndex", itemIndex);
            ((RefundApplyReactActivity) activity).openRefundReasonPage(bundle, callback);
        }

    }


    /**
     * Subscribers receive RefundSuccessBean first. The result screen then starts with refundId,
     * and finish() removes the apply screen from the back stack.
     */
    public void returnSuccess(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        EventBus.getDefault().post(new RefundSuccessBean());
        Intent intent = new Intent(this.activityRef.get(), RefundResultReactActivity.class);
        intent.putExtra("refundId", params.getString("refundId"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }


    public void showLabelDialog(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof RefundApplyReactActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is attached through the host's support fragment manager with the
                    // tag "labelTypeErrorDialog", on the UI thread.
                    LabelTypeErrorDialog dialog = LabelTypeErrorDialog.newInstance();
                    dialog.show(((RefundApplyReactActivity) activity).getSupportFragmentManager(), "labelTypeErrorDialog");
                }
            });
        }
    }


}
