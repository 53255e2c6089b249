/*
 * Binds the views of one ShopProductItemAdapter row. The constructor looks up each view by id in
 * the row and stores it in the matching Holder field, and unbind sets every field back to null so
 * the holder no longer keeps the row's views.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ShopProductItemAdapter$Holder_ViewBinding implements Unbinder {
  private ShopProductItemAdapter.Holder target;

  @UiThread
  public ShopProductItemAdapter$Holder_ViewBinding(ShopProductItemAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field if the id is absent
    // or the view has another type, so every id here must exist in the row layout.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.rlNoProducts = Utils.findRequiredViewAsType(source, R.id.rl_no_products, "field 'rlNoProducts'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTag'", FontTextView.class);
    target.ivIsSelected = Utils.findRequiredViewAsType(source, R.id.iv_is_selected, "field 'ivIsSelected'", ImageView.class);
    target.ivAddBag = Utils.findRequiredViewAsType(source, R.id.iv_add_bag, "field 'ivAddBag'", ImageView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
    target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", FontTextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", FontTextView.class);
    // viewSelect is bound as a plain View with no type check, since the adapter only needs its
    // click listener and enabled state.
    target.viewSelect = Utils.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.tvNoSizeError = Utils.findRequiredViewAsType(source, R.id.tv_no_size_error, "field 'tvNoSizeError'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ShopProductItemAdapter.Holder target = this.target;
    // target is cleared just below, so a second unbind finds null and throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImg = null;
    target.rlNoProducts = null;
    target.tvTag = null;
    target.ivIsSelected = null;
    target.ivAddBag = null;
    target.llSize = null;
    target.tvSize = null;
    target.tvPriceNew = null;
    target.tvPriceOld = null;
    target.viewSelect = null;
    target.tvNoSizeError = null;
  }
}
