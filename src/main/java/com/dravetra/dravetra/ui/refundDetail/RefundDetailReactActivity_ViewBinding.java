/*
 * Wires a RefundDetailReactActivity to its overlay layout. The constructor finds the view by id in
 * the given root and stores it on the activity. unbind() clears that reference and throws if
 * called twice.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class RefundDetailReactActivity_ViewBinding implements Unbinder {
    private RefundDetailReactActivity target;

    @Override
    public void unbind() {
        RefundDetailReactActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dialog_rela = null;
    }

    @UiThread
    public RefundDetailReactActivity_ViewBinding(RefundDetailReactActivity target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view there is not a RelativeLayout.
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'",
                RelativeLayout.class);
    }
}
