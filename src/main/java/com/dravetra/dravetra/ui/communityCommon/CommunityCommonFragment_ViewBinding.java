/*
 * Wires four views of a CommunityCommonFragment to its fields from a root view, and later clears
 * them. unbind may run only once per binding.
 */
package com.dravetra.dravetra.ui.communityCommon;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class CommunityCommonFragment_ViewBinding implements Unbinder {
  private CommunityCommonFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * so the layout must hold all four views.
   */
  public CommunityCommonFragment_ViewBinding(CommunityCommonFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", NestedScrollView.class);
    target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityCommonFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refresh = null;
    target.empty_view = null;
    target.status_empty_img = null;
  }
}
