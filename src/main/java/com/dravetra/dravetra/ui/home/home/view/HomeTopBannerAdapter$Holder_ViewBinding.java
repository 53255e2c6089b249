/*
 * Fills the three image fields of a HomeTopBannerAdapter holder from its item view by id, and
 * clears them again on unbind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeTopBannerAdapter$Holder_ViewBinding implements Unbinder {
    private HomeTopBannerAdapter.Holder target;

    @UiThread
    public HomeTopBannerAdapter$Holder_ViewBinding(HomeTopBannerAdapter.Holder target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is missing from the item layout or
        // is not an ImageView.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeTopBannerAdapter.Holder target = this.target;
        if (target == null) {
            // A second unbind call throws because the target was already cleared to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
    }
}
