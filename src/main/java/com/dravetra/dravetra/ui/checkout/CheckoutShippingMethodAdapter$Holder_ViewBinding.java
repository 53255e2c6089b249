/*
 * Looks up the five row views of a shipping-method item by id, stores them in the Holder's fields,
 * and nulls those fields on unbind. ButterKnife.bind in the Holder constructor finds this class by
 * its name.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CheckoutShippingMethodAdapter$Holder_ViewBinding implements Unbinder {
  private CheckoutShippingMethodAdapter.Holder target;

  @UiThread
  public CheckoutShippingMethodAdapter$Holder_ViewBinding(CheckoutShippingMethodAdapter.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the source view or the view found has
    // a different type.
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", FontTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", FontTextView.class);
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    CheckoutShippingMethodAdapter.Holder target = this.target;
    // A second unbind reaches this check, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
    target.tvTip = null;
    target.tvAmount = null;
    target.viewDivide = null;
  }
}
