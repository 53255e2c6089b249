/*
 * Fills the image and text fields of a ProductDetailWashAdapter row holder from the row view,
 * failing at once if the layout lacks iv_image or tv_des, and nulls both fields on unbind; unbind
 * may run only once, after which it throws.
 */
package com.dravetra.dravetra.ui.wash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductDetailWashAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDetailWashAdapter.Holder target;

  @UiThread
  public ProductDetailWashAdapter$Holder_ViewBinding(ProductDetailWashAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // tv_des has to be a FontTextView, otherwise the typed lookup fails.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailWashAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivImage = null;
    target.tvDes = null;
  }
}
