/*
 * Binds the seven views of a DiscoveryNewInProductItemAdapter.Holder by looking each up by id in
 * the cell view: the product image, price text, content layout, discount tag text and container,
 * flash-sale icon and add-to-bag icon. unbind sets them all back to null and throws if called
 * again.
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

public class DiscoveryNewInProductItemAdapter$Holder_ViewBinding
  implements Unbinder
{
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a second call
   * is detected.
   */
  private DiscoveryNewInProductItemAdapter.Holder target;
  
  @UiThread
  public DiscoveryNewInProductItemAdapter$Holder_ViewBinding(DiscoveryNewInProductItemAdapter.Holder target, View source)
  {
    this.target = target;
    // Every lookup is required. A missing id or a view of the wrong type throws here, so the
    // adapter can use all seven fields without null checks.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_water_mark, "field 'tvWaterMark'", FontTextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.ivFlashSale = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale, "field 'ivFlashSale'", ImageView.class);
    target.ivAddBag = Utils.findRequiredViewAsType(source, R.id.iv_add_bag, "field 'ivAddBag'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    DiscoveryNewInProductItemAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a repeated unbind stops at the exception instead of
    // running the clearing again.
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
