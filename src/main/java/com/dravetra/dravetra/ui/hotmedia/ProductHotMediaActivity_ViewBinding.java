/*
 * Binds the activity's view fields to views found in its layout and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field of
 * target. Every lookup except viewStatus also checks the view's type, and the field name string
 * labels the error for a missing required view.
 */
package com.dravetra.dravetra.ui.hotmedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductHotMediaActivity_ViewBinding implements Unbinder {
  private ProductHotMediaActivity target;

  /**
   * source must already contain every listed id, since each lookup is required.
   */
  @UiThread
  public ProductHotMediaActivity_ViewBinding(ProductHotMediaActivity target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", FontTextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  /**
   * Nulls the target reference before the fields, so a second call finds it null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    ProductHotMediaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvProduct = null;
    target.rlTitle = null;
    target.ivClose = null;
    target.tvPosition = null;
    target.viewStatus = null;
    target.dialog_rela = null;
  }
}
