/*
 * ButterKnife binding that fills PointDetailActivity's three @BindView fields from its view tree
 * and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class PointDetailActivity_ViewBinding implements Unbinder {
    private PointDetailActivity target;

    public PointDetailActivity_ViewBinding(PointDetailActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view type; the quoted string
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'recyclerView'", RecyclerView.class);
        target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topTitleBar'", TopTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_refresh, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.topTitleBar = null;
        target.refreshLayout = null;
    }
}
