/*
 * Binds the fragment's RecyclerView and refresh layout from the inflated view and clears those
 * fields again on unbind.
 */
package com.dravetra.dravetra.ui.rank;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  @UiThread
  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
