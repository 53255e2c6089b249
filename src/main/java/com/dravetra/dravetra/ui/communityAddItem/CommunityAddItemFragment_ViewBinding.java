/*
 * Binds a CommunityAddItemFragment's list and refresh fields to views found under a given root
 * view through ButterKnife, and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class CommunityAddItemFragment_ViewBinding implements Unbinder {
  private CommunityAddItemFragment target;

  public CommunityAddItemFragment_ViewBinding(CommunityAddItemFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityAddItemFragment target = this.target;
    // A second unbind throws here, because the first call sets target to null before it clears the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refresh = null;
  }
}
