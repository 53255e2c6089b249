/*
 * Butter Knife view binding for the message screen. The one-argument constructor searches the
 * activity's window decor view. The two-argument one looks up the title bar, list and refresh
 * layout by id, casts each one and assigns it to the activity's field, failing with the field name
 * in the error if a view is missing. unbind clears those fields and the stored target.
 */
package com.dravetra.dravetra.ui.communityMessage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityMessageActivity_ViewBinding implements Unbinder {
    private CommunityMessageActivity target;

    public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
        target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunityMessageActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.message_list = null;
        target.refresh = null;
    }
}
