/*
 * Binds the exclusive-activity row's name and limit texts into an ExclusiveHolder, and releases
 * them on unbind, which can run only once.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductCouponDialogAdapter$ExclusiveHolder_ViewBinding implements Unbinder {
  private ProductCouponDialogAdapter.ExclusiveHolder target;

  @UiThread
  public ProductCouponDialogAdapter$ExclusiveHolder_ViewBinding(
      ProductCouponDialogAdapter.ExclusiveHolder target, View source) {
    this.target = target;

    // The tag row binds the same tv_name and tv_limit ids. Each lookup searches only within this
    // holder's own item view, so the two rows do not clash.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductCouponDialogAdapter.ExclusiveHolder target = this.target;
    // Throws when the bindings were already cleared, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLimit = null;
  }
}
