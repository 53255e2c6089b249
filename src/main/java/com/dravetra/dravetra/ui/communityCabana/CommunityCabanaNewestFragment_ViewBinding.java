/*
 * Connects the fragment's three view fields to views in the inflated layout when it is
 * constructed, and fails if any view is missing or of another type; unbind clears those fields
 * again.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CommunityCabanaNewestFragment_ViewBinding implements Unbinder {
    private CommunityCabanaNewestFragment target;

    public CommunityCabanaNewestFragment_ViewBinding(CommunityCabanaNewestFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if the view is missing.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", NestedScrollView.class);
        target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityCabanaNewestFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty_view = null;
        target.status_empty_img = null;
    }
}
