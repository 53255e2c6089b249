/*
 * Connects the fragment's rvProduct field to the R.id.rv_product view inside the given root, and
 * findRequiredViewAsType fails if that view is absent or of another type. unbind nulls the field
 * and the target, and a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class DiscoveryRecommendFragment_ViewBinding implements Unbinder {
  private DiscoveryRecommendFragment target;

  @UiThread
  public DiscoveryRecommendFragment_ViewBinding(DiscoveryRecommendFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoveryRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
