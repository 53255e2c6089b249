/*
 * Connects the fragment's list and refresh fields to the views with ids user_list and refresh
 * inside the given root view, and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class CommunityFollowingUserFragment_ViewBinding implements Unbinder {
    private CommunityFollowingUserFragment target;

    public CommunityFollowingUserFragment_ViewBinding(CommunityFollowingUserFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the view is missing or is of another
        // type.
        target.user_list = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'user_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunityFollowingUserFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_list = null;
        target.refresh = null;
    }
}
