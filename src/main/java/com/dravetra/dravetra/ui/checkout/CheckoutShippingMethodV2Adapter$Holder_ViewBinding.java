/*
 * Binds the eight views of the V2 shipping-method row into CheckoutShippingMethodV2Adapter.Holder:
 * the radio icon, the texts, the shipping icon, the price and title containers, and the
 * RelativeLayout root that the adapter styles. It nulls them again on unbind. ButterKnife.bind in
 * that Holder constructor loads this class by name, so the Holder can read llPrice's layout params
 * right after binding.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CheckoutShippingMethodV2Adapter$Holder_ViewBinding implements Unbinder {
  private CheckoutShippingMethodV2Adapter.Holder target;

  @UiThread
  public CheckoutShippingMethodV2Adapter$Holder_ViewBinding(CheckoutShippingMethodV2Adapter.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the bound view or the view found has
    // a different type.
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", FontTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", FontTextView.class);
    target.ivShipping = Utils.findRequiredViewAsType(source, R.id.iv_shipping, "field 'ivShipping'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvSheippingMethodItem = Utils.findRequiredViewAsType(source, R.id.rv_sheipping_method_item, "field 'rvSheippingMethodItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutShippingMethodV2Adapter.Holder target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
    target.tvTip = null;
    target.tvAmount = null;
    target.ivShipping = null;
    target.llPrice = null;
    target.llTitle = null;
    target.rvSheippingMethodItem = null;
  }
}
