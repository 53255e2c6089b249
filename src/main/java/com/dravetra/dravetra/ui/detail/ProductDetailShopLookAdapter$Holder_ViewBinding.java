/*
 * ButterKnife binding for the shop-look row holder. The constructor looks up the product image,
 * wish icon and detail text by id in the row view and assigns them to the holder. The lookup fails
 * if any view is missing or has another type. unbind clears the three fields once, and a second
 * call throws.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductDetailShopLookAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDetailShopLookAdapter.Holder target;

  @UiThread
  public ProductDetailShopLookAdapter$Holder_ViewBinding(ProductDetailShopLookAdapter.Holder target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_wish, "field 'ivWish'", ImageView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailShopLookAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.ivWish = null;
    target.tvViewDetail = null;
  }
}
