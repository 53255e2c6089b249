/*
 * Connects a hot-media row holder to its two divider views, its media image and its video badge by
 * id. unbind nulls those four fields and drops the holder, so a second call throws. The lookups
 * fail if any id is missing from the row layout.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductDetailHotMediaNewAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDetailHotMediaNewAdapter.Holder target;

  @UiThread
  public ProductDetailHotMediaNewAdapter$Holder_ViewBinding(ProductDetailHotMediaNewAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so a missing divider makes holder creation
    // fail instead of leaving a null field.
    target.viewDivide1 = Utils.findRequiredView(source, R.id.view_divide_1, "field 'viewDivide1'");
    target.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide_2, "field 'viewDivide2'");
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailHotMediaNewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide1 = null;
    target.viewDivide2 = null;
    target.ivMedia = null;
    target.ivVideo = null;
  }
}
