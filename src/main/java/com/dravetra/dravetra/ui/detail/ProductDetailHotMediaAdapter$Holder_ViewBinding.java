/*
 * Finds the four views of a hot-media row holder by id and puts them into its fields, then sets
 * those fields back to null on unbind.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductDetailHotMediaAdapter$Holder_ViewBinding implements Unbinder {
  private ProductDetailHotMediaAdapter.Holder target;

  @UiThread
  public ProductDetailHotMediaAdapter$Holder_ViewBinding(ProductDetailHotMediaAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the row layout, so the layout must contain
    // all four views.
    target.viewDivide1 = Utils.findRequiredView(source, R.id.view_divide_1, "field 'viewDivide1'");
    target.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide_2, "field 'viewDivide2'");
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailHotMediaAdapter.Holder target = this.target;
    // A second call to unbind fails here, because the first call already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide1 = null;
    target.viewDivide2 = null;
    target.ivMedia = null;
    target.ivVideo = null;
  }
}
