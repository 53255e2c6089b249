/*
 * Connects ProductDetailWashActivity's three view fields to views found by id in the given root
 * view, and clears them again on unbind. Each lookup is required, so a layout lacking view_bg,
 * iv_close or rv_info makes the constructor throw instead of leaving a field null.
 */
package com.dravetra.dravetra.ui.wash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductDetailWashActivity_ViewBinding implements Unbinder {
  private ProductDetailWashActivity target;

  @UiThread
  public ProductDetailWashActivity_ViewBinding(ProductDetailWashActivity target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailWashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.viewBg = null;
    target.ivClose = null;
    target.rvInfo = null;
  }
}
