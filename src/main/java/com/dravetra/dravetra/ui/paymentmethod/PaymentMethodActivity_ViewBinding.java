/*
 * ButterKnife binding that fills PaymentMethodActivity's title bar and recycler view fields from a
 * view tree, and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // Without an explicit source it searches the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.payment_method_toptitlebar = Utils.findRequiredViewAsType(source, R.id.payment_method_toptitlebar, "field 'payment_method_toptitlebar'", TopTitleBar.class);
    target.rlv_payment_method = Utils.findRequiredViewAsType(source, R.id.rlv_payment_method, "field 'rlv_payment_method'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payment_method_toptitlebar = null;
    target.rlv_payment_method = null;
  }
}
