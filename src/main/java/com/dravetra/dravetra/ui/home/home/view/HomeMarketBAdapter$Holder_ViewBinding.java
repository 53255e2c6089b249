/*
 * Finds the rv_title and rv_product RecyclerViews in a HomeMarketBAdapter.Holder's item view and
 * assigns them to the holder. unbind clears the target and nulls both fields.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeMarketBAdapter$Holder_ViewBinding implements Unbinder {
  private HomeMarketBAdapter.Holder target;

  @UiThread
  public HomeMarketBAdapter$Holder_ViewBinding(HomeMarketBAdapter.Holder target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMarketBAdapter.Holder target = this.target;
    // The target is cleared before the fields are nulled, so a repeat call throws because target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.rvProduct = null;
  }
}
