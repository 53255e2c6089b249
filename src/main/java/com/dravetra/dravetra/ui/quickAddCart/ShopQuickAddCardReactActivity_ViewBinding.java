/*
 * Butter Knife binding: the constructor finds dialog_rela in the source view and assigns it to the
 * activity, failing when it is missing or not a RelativeLayout; unbind clears the field.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ShopQuickAddCardReactActivity_ViewBinding implements Unbinder {
    private ShopQuickAddCardReactActivity target;

    @UiThread
    public ShopQuickAddCardReactActivity_ViewBinding(ShopQuickAddCardReactActivity target, View source) {
        this.target = target;

        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopQuickAddCardReactActivity target = this.target;
        // A second unbind throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_rela = null;
    }
}
