/*
 * Binds the four views that ProductActivity marks with BindView from a source view, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails while
 * this binding is constructed. The description string names the field in that error.
 */
package com.dravetra.dravetra.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity activity;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity activity, View source) {
    this.activity = activity;

    activity.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    activity.ivProductBag = Utils.findRequiredViewAsType(source, R.id.iv_product_bag, "field 'ivProductBag'", ImageView.class);
    activity.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // viewBg is looked up without a type because its field is a plain View, so no cast check is
    // made.
    activity.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  public void unbind() {
    ProductActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are, so any later unbind call reaches the
    // already-cleared check and throws.
    this.activity =null;

    activity.dialog_rela = null;
    activity.ivProductBag = null;
    activity.ivClose = null;
    activity.viewBg = null;
  }
}
