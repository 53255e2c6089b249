/*
 * Connects ShopLookActivity's view fields to views found in an inflated layout, and releases them
 * again. The constructor must run once the layout is in place, because each lookup requires its
 * view to exist. unbind clears every field the constructor set and may be called only once per
 * binding.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class ShopLookActivity_ViewBinding implements Unbinder {

    private ShopLookActivity target;

    @UiThread
    public ShopLookActivity_ViewBinding(ShopLookActivity target, View source) {
        // Kept so unbind can reach the same activity; a null value marks the binding as already
        // cleared.
        this.target = target;

        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        target.shopTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'shopTitleBar'", TopTitleBar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rvBigImg = Utils.findRequiredViewAsType(source, R.id.rv_big_img, "field 'rvBigImg'", RecyclerView.class);
        // Only the status-bar view is stored as a plain View, with no type check against a widget
        // class.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    public void unbind() {
        ShopLookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_rela = null;
        target.shopTitleBar = null;
        target.llContent = null;
        target.rvBigImg = null;
        target.viewStatusBar = null;
    }
}
