/*
 * Connects the fragment's dialog_rela field to the RelativeLayout with id dialog_rela found in the
 * source view, and throws if that view is missing or of another type. unbind() clears the field
 * again, and a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class WishListReactNewFragment_ViewBinding implements Unbinder {
    private WishListReactNewFragment target;

    @UiThread
    public WishListReactNewFragment_ViewBinding(WishListReactNewFragment target, View source) {
        this.target = target;

        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WishListReactNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes any later call to unbind() fail fast.
            this.target = null;

            target.dialog_rela = null;
        }
    }
}
