/*
 * Looks up the four view fields of a product card holder by resource id in the given root view,
 * and sets them to null on unbind. An absent id or a wrong view type throws an exception naming
 * the field; the divider is fetched as a plain View, so its type is not checked. Calling unbind a
 * second time throws.
 */
package com.dravetra.dravetra.ui.videolist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class VideoListProductAdapter$Holder_ViewBinding implements Unbinder {
  private VideoListProductAdapter.Holder target;

  @UiThread
  public VideoListProductAdapter$Holder_ViewBinding(VideoListProductAdapter.Holder target,
      View source) {
    this.target = target;

    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", FontTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
  }

  @Override
  public void unbind() {
    VideoListProductAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide = null;
    target.ivProduct = null;
    target.tvDiscount = null;
    target.tvPrice = null;
  }
}
