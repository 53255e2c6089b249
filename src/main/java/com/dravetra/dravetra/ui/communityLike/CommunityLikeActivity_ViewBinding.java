/*
 * Finds the activity's title bar, list and refresh layout by id and stores them in its
 * package-visible fields; unbind clears them again.
 */
package com.dravetra.dravetra.ui.communityLike;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityLikeActivity_ViewBinding implements Unbinder {

    private CommunityLikeActivity target;

    public CommunityLikeActivity_ViewBinding(CommunityLikeActivity target) {
        // With no view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityLikeActivity_ViewBinding(CommunityLikeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if a view is missing or has the wrong type,
        // and the quoted field name appears in that error.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
        target.like_list = Utils.findRequiredViewAsType(source, R.id.like_list, "field 'like_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunityLikeActivity target = this.target;
        // unbind works only once. The first call nulls target, so a second call throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title_bar = null;
        target.like_list = null;
        target.refresh = null;
    }
}
