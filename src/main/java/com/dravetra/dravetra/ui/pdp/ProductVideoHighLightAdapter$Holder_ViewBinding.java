/*
 * Wires the four view fields of ProductVideoHighLightAdapter.Holder for ButterKnife. The
 * constructor looks each view up by id in the item layout, and unbind nulls the fields again. Each
 * binding instance can be unbound only once.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.HighLightGSYVideoPlayer;

public class ProductVideoHighLightAdapter$Holder_ViewBinding implements Unbinder {
  private ProductVideoHighLightAdapter.Holder target;

  @UiThread
  public ProductVideoHighLightAdapter$Holder_ViewBinding(ProductVideoHighLightAdapter.Holder target,
      View source) {
    this.target = target;

    // Typed lookups throw if the id is missing or the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.gvpVideo = Utils.findRequiredViewAsType(source, R.id.gvp_video, "field 'gvpVideo'", HighLightGSYVideoPlayer.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // The divider is looked up untyped because the holder stores it as a plain View.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    ProductVideoHighLightAdapter.Holder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.gvpVideo = null;
    target.ivVideo = null;
    target.viewDivide = null;
  }
}
