/*
 * ButterKnife binding that fills the scenario item holder's image and caption fields from its item
 * view and clears them on unbind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeScenarioItemAdapter$Holder_ViewBinding implements Unbinder {
    private HomeScenarioItemAdapter.Holder target;

    @UiThread
    public HomeScenarioItemAdapter$Holder_ViewBinding(HomeScenarioItemAdapter.Holder target, View source) {
        this.target = target;

        // Lookups throw if iv_image or tv_name is missing or has another type, so the layout must
        // define both with these types.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    }

    @Override
    public void unbind() {
        HomeScenarioItemAdapter.Holder target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
    }
}
