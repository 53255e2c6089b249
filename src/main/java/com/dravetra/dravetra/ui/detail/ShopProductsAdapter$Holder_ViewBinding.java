/*
 * Binds the two child views of a ShopProductsAdapter.Holder and releases them. The constructor
 * finds the big image and the nested product list by id in the item view, checks their types and
 * stores them on the holder. unbind sets those fields back to null.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.NestedRecycleView;

public class ShopProductsAdapter$Holder_ViewBinding implements Unbinder {
  private ShopProductsAdapter.Holder target;

  @UiThread
  public ShopProductsAdapter$Holder_ViewBinding(ShopProductsAdapter.Holder target, View source) {
    this.target = target;

    target.ivBigImg = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'ivBigImg'", ImageView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", NestedRecycleView.class);
  }

  @Override
  public void unbind() {
    ShopProductsAdapter.Holder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigImg = null;
    target.rvProduct = null;
  }
}
