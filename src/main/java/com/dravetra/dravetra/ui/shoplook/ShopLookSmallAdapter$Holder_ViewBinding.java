/*
 * Connects a ShopLookSmallAdapter.Holder's image and price fields to views inside one inflated
 * item, and clears them on unbind. Each lookup requires both its view and its type, so a layout
 * lacking either id fails as soon as the holder is built.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ShopLookSmallAdapter$Holder_ViewBinding implements Unbinder {

    private ShopLookSmallAdapter.Holder target;

    @UiThread
    public ShopLookSmallAdapter$Holder_ViewBinding(ShopLookSmallAdapter.Holder target, View source) {
        this.target = target;

        target.ivSmallImg = Utils.findRequiredViewAsType(source, R.id.iv_small_img, "field 'ivSmallImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
    }

    @Override
    public void unbind() {
        ShopLookSmallAdapter.Holder target = this.target;
        // Clearing target first makes a second unbind throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSmallImg = null;
        target.tvPrice = null;
    }
}
