/*
 * Finds the fragment's title bar, product RecyclerView and refresh layout in the given root view,
 * and assigns them to the fragment's fields. unbind later nulls those fields, so the fragment
 * stops holding views it no longer shows.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or of another type. The quoted field
        // names only label that error.
        target.homeLogoTopTitleBar = Utils.findRequiredViewAsType(source, R.id.home_logo_top_title_bar, "field 'homeLogoTopTitleBar'", TopTitleBar.class);
        target.mHomeProductsListView = Utils.findRequiredViewAsType(source, R.id.home_products_list_view, "field 'mHomeProductsListView'", RecyclerView.class);
        target.mHomeRefreshView = Utils.findRequiredViewAsType(source, R.id.home_refresh_view, "field 'mHomeRefreshView'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call to unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeLogoTopTitleBar = null;
        target.mHomeProductsListView = null;
        target.mHomeRefreshView = null;
    }
}
