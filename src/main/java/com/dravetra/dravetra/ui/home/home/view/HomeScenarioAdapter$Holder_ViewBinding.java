/*
 * ButterKnife binding for the scenario holder: binds its title text view and inner picture list
 * from the item view, and clears both on unbind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeScenarioAdapter$Holder_ViewBinding implements Unbinder {
    private HomeScenarioAdapter.Holder target;

    @UiThread
    public HomeScenarioAdapter$Holder_ViewBinding(HomeScenarioAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another type, so after
        // construction neither holder field is null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeScenarioAdapter.Holder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvPicture = null;
    }
}
