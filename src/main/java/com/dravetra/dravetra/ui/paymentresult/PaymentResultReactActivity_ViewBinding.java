/*
 * Looks up the popup and auto-push views of a PaymentResultReactActivity inside a given root view
 * and stores them in the activity's own fields, then sets those fields back to null on unbind. The
 * constructor does the binding, and unbind reverses it exactly once.
 */
package com.dravetra.dravetra.ui.paymentresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class PaymentResultReactActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null means the bindings have already been cleared.
     */
    private PaymentResultReactActivity target;

    @UiThread
    public PaymentResultReactActivity_ViewBinding(PaymentResultReactActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is not found under source or the view is
        // not of the given class, so a layout missing any of these eight views fails at bind time
        // rather than later.
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
        target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
        target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);

        target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
        target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
        target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
        target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);

    }

    @Override
    public void unbind() {
        PaymentResultReactActivity target = this.target;
        if (target == null) {
            // A second call to unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so this binding no longer references the
        // activity.
        this.target = null;

        target.llPopup = null;
        target.ivPopupClose = null;
        target.tvPopupDesc = null;
        target.tvPopupBtn = null;

        target.llAutoPush = null;
        target.tvAutoPushDes = null;
        target.tvAutoPush = null;
        target.ivAutoPush = null;
    }
}
