/*
 * Binds a PromtionAdapter.Holder to its views. The constructor finds the required product-image
 * RecyclerView and info text by id and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class PromtionAdapter$Holder_ViewBinding implements Unbinder {
  private PromtionAdapter.Holder target;

  @UiThread
  public PromtionAdapter$Holder_ViewBinding(PromtionAdapter.Holder target, View source) {
    this.target = target;

    target.rvProductImgs = Utils.findRequiredViewAsType(source, R.id.rv_product_imgs, "field 'rvProductImgs'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PromtionAdapter.Holder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductImgs = null;
    target.tvInfo = null;
  }
}
