/*
 * Binds the activity's dialog_rela overlay field from its layout, and clears the field again on
 * unbind.
 */
package com.dravetra.dravetra.ui.freeshipping;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class FreeShippingDetailReactActivity_ViewBinding implements Unbinder {
    private FreeShippingDetailReactActivity target;

    @UiThread
    public FreeShippingDetailReactActivity_ViewBinding(FreeShippingDetailReactActivity target, View source) {
        this.target = target;
        // Throws if the layout has no R.id.dialog_rela view or that view is not a RelativeLayout.
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FreeShippingDetailReactActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dialog_rela = null;
    }
}
