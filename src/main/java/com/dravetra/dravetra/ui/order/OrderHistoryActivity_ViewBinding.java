/*
 * Connects the order history activity's title bar, list and refresh layout fields to views found
 * under a root view. The single-argument constructor uses the window's decor view as that root.
 * unbind clears the three fields and throws IllegalStateException if called a second time.
 */
package com.dravetra.dravetra.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.mOrderHistoryTitleBar = Utils.findRequiredViewAsType(source, R.id.order_history_title_bar, "field 'mOrderHistoryTitleBar'", TopTitleBar.class);
    target.mOrderHistoryListView = Utils.findRequiredViewAsType(source, R.id.order_history_list_view, "field 'mOrderHistoryListView'", RecyclerView.class);
    target.mOrderHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.order_history_refresh, "field 'mOrderHistoryRefresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderHistoryTitleBar = null;
    target.mOrderHistoryListView = null;
    target.mOrderHistoryRefresh = null;
  }
}
