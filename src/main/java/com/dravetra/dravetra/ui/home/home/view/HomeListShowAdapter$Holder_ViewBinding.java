/*
 * Wires a HomeListShowAdapter.Holder to its views: the constructor finds the rv_data RecyclerView
 * in the item view and stores it on the holder, and unbind clears that reference.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeListShowAdapter$Holder_ViewBinding implements Unbinder {
  private HomeListShowAdapter.Holder target;

  @UiThread
  public HomeListShowAdapter$Holder_ViewBinding(HomeListShowAdapter.Holder target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeListShowAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
