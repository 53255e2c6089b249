/*
 * ButterKnife binding that fills the resource holder's image field from its item view and clears
 * it again on unbind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeResourceAdapter$Holder_ViewBinding implements Unbinder {
    private HomeResourceAdapter.Holder target;

    @UiThread
    public HomeResourceAdapter$Holder_ViewBinding(HomeResourceAdapter.Holder target, View source) {
        this.target = target;

        // Throws if the layout has no iv_resource view or it isn't an ImageView, so layout and
        // holder must agree.
        target.ivResource = Utils.findRequiredViewAsType(source, R.id.iv_resource, "field 'ivResource'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeResourceAdapter.Holder target = this.target;
        // Nulling target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivResource = null;
    }
}
