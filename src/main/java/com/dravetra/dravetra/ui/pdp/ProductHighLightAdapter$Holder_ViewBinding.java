/*
 * Wires the three view fields of ProductHighLightAdapter.Holder for ButterKnife. The constructor
 * looks each view up by id in the item layout, and unbind nulls the fields again. Each binding
 * instance can be unbound only once.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductHighLightAdapter$Holder_ViewBinding implements Unbinder {
  private ProductHighLightAdapter.Holder target;

  @UiThread
  public ProductHighLightAdapter$Holder_ViewBinding(ProductHighLightAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductHighLightAdapter.Holder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.ivInfo = null;
  }
}
