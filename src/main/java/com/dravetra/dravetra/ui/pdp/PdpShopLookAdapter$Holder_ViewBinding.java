/*
 * Connects a shop-the-look row holder to its views and releases them again. The constructor looks
 * up the product image, the wish icon and the detail text by id under the row's root view. unbind
 * nulls those fields and drops the holder, so each binding can be cleared only once.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class PdpShopLookAdapter$Holder_ViewBinding implements Unbinder {
  private PdpShopLookAdapter.Holder target;

  @UiThread
  public PdpShopLookAdapter$Holder_ViewBinding(PdpShopLookAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing these ids fails when the holder is created.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_wish, "field 'ivWish'", ImageView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PdpShopLookAdapter.Holder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.ivWish = null;
    target.tvViewDetail = null;
  }
}
