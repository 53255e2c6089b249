/*
 * Binds the description row's name text and login text from the item view into a DesHolder, and
 * nulls both on unbind, which throws if it is repeated.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductCouponDialogAdapter$DesHolder_ViewBinding implements Unbinder {
  private ProductCouponDialogAdapter.DesHolder target;

  @UiThread
  public ProductCouponDialogAdapter$DesHolder_ViewBinding(ProductCouponDialogAdapter.DesHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated row as FontTextViews, or the lookup throws and names the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductCouponDialogAdapter.DesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvName = null;
    target.tvLogin = null;
  }
}
