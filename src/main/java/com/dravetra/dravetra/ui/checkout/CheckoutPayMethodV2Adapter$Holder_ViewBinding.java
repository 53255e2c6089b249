/*
 * Ties each view field of CheckoutPayMethodV2Adapter.Holder to a child of the inflated payment
 * row: the constructor looks up every field by id when ButterKnife.bind runs in the Holder
 * constructor, and unbind releases them all. The binding keeps the holder as its target between
 * those two calls, and unbind may succeed only once.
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
import com.dravetra.dravetra.core.widget.DravetraNewInputWorldV2CardLayout;
import com.dravetra.dravetra.core.widget.DravetraNewInputWorldV2Layout;
import com.dravetra.dravetra.core.widget.DravetraStripeCNInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeCVCInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeEDInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class CheckoutPayMethodV2Adapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CheckoutPayMethodV2Adapter.Holder target;

  /**
   * Must run on the main thread. Each lookup searches source for the id and casts the result to
   * the field's type. If a view is missing or of another type, it throws IllegalStateException,
   * and the message uses the quoted field description, such as "field 'ivSelect'". Because of
   * that, a layout change that drops or retypes an id fails here, when the row is created, rather
   * than later when the field is used.
   */
  @UiThread
  public CheckoutPayMethodV2Adapter$Holder_ViewBinding(CheckoutPayMethodV2Adapter.Holder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.pay_method_ll, "field 'llPayMethod'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", FontTextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.llBilling = Utils.findRequiredViewAsType(source, R.id.ll_billing, "field 'llBilling'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", FontTextView.class);
    target.tvLackAddress = Utils.findRequiredViewAsType(source, R.id.lack_address_info, "field 'tvLackAddress'", FontTextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'tvAddress1'", FontTextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'tvAddress2'", FontTextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llMethod = Utils.findRequiredViewAsType(source, R.id.ll_method, "field 'llMethod'", LinearLayout.class);
    target.tvPoBox = Utils.findRequiredViewAsType(source, R.id.tv_po_box, "field 'tvPoBox'", FontTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", DravetraStripeCNInputLayout.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", DravetraStripeEDInputLayout.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", DravetraStripeCVCInputLayout.class);
    target.rlBillingAddress = Utils.findRequiredViewAsType(source, R.id.rl_billing_address, "field 'rlBillingAddress'", RelativeLayout.class);
    target.llStripeCardWidget = Utils.findRequiredViewAsType(source, R.id.stripe_card_widget, "field 'llStripeCardWidget'", LinearLayout.class);
    target.llWorldLine = Utils.findRequiredViewAsType(source, R.id.ll_world_line, "field 'llWorldLine'", LinearLayout.class);
    // billingLine is declared as a plain View in the holder, so it needs only the lookup and no
    // cast.
    target.billingLine = Utils.findRequiredView(source, R.id.billing_line, "field 'billingLine'");
    target.etWorldName = Utils.findRequiredViewAsType(source, R.id.et_world_name, "field 'etWorldName'", DravetraNewInputWorldV2Layout.class);
    target.etWorldCard = Utils.findRequiredViewAsType(source, R.id.et_world_card, "field 'etWorldCard'", DravetraNewInputWorldV2CardLayout.class);
    target.etWorldDate = Utils.findRequiredViewAsType(source, R.id.et_world_date, "field 'etWorldDate'", DravetraNewInputWorldV2Layout.class);
    target.etWorldCvc = Utils.findRequiredViewAsType(source, R.id.et_world_cvc, "field 'etWorldCvc'", DravetraNewInputWorldV2Layout.class);
  }

  /**
   * Follows the Unbinder contract: it releases the holder's view references so the holder stops
   * pointing at views of a row that is gone.
   */
  @Override
  public void unbind() {
    CheckoutPayMethodV2Adapter.Holder target = this.target;
    // A second call finds the target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding itself stops referencing
    // the holder even though the holder is still used through the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must also be
    // added to this list.
    target.ivSelect = null;
    target.llPayMethod = null;
    target.tvPayMethod = null;
    target.ivHelp = null;
    target.llCreditCard = null;
    target.ivOther = null;
    target.llBilling = null;
    target.tv1 = null;
    target.tvLackAddress = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.iv = null;
    target.llMethod = null;
    target.tvPoBox = null;
    target.tvDesc = null;
    target.etNumber = null;
    target.etExpiryDate = null;
    target.etCvc = null;
    target.rlBillingAddress = null;
    target.llStripeCardWidget = null;
    target.llWorldLine = null;
    target.billingLine = null;
    target.etWorldName = null;
    target.etWorldCard = null;
    target.etWorldDate = null;
    target.etWorldCvc = null;
  }
}
