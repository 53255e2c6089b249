/*
 * Takes the seven views of a product tile from the inflated tile by id and assigns them, cast to
 * their declared types, to the holder's fields. unbind reverses this by nulling every field and
 * the stored target. A second unbind therefore throws IllegalStateException. If an id is missing
 * from the layout, the lookup fails inside the constructor, and the error message names the field.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class DiscoveryFeaturedProductAdapter$Holder_ViewBinding implements Unbinder {
  private DiscoveryFeaturedProductAdapter.Holder target;

  @UiThread
  public DiscoveryFeaturedProductAdapter$Holder_ViewBinding(DiscoveryFeaturedProductAdapter.Holder target,
      View source) {
    // Kept only so unbind can reach the holder's fields later.
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_water_mark, "field 'tvWaterMark'", FontTextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.ivFlashSale = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale, "field 'ivFlashSale'", ImageView.class);
    target.ivAddBag = Utils.findRequiredViewAsType(source, R.id.iv_add_bag, "field 'ivAddBag'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoveryFeaturedProductAdapter.Holder target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvNewPrice = null;
    target.llContent = null;
    target.tvWaterMark = null;
    target.llDiscount = null;
    target.ivFlashSale = null;
    target.ivAddBag = null;
  }
}
