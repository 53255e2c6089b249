/*
 * Binds the adapter row holder's view fields to views in an inflated row layout and releases them
 * later. The constructor looks up fourteen views by resource id, casting all but one to the
 * declared widget types, and stores them on the holder. unbind() nulls those same fields and drops
 * the holder reference, so it can run only once per binding.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraStripeCNInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeCVCInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeEDInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class EditPayMethodStationV2Adapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and nulled by unbind(),
   * which is how a repeated unbind is detected.
   */
  private EditPayMethodStationV2Adapter.Holder holder;

  @Override
  public void unbind() {
    EditPayMethodStationV2Adapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind() call hits the check above and throws
    // instead of clearing twice.
    this.holder = null;

    holder.ivSelect = null;
    holder.llPayMethod = null;
    holder.tvPayMethod = null;
    holder.ivHelp = null;
    holder.llCreditCard = null;
    holder.ivOther = null;
    holder.llBilling = null;
    holder.llMethod = null;
    holder.tvDesc = null;
    holder.etNumber = null;
    holder.etExpiryDate = null;
    holder.etCvc = null;
    holder.llStripeCardWidget = null;
    holder.billingLine = null;
  }

  /**
   * Each lookup is required: ButterKnife throws if the id is absent from source or the view is not
   * of the requested class, so the row layout must contain all fourteen ids.
   */
  @UiThread
  public EditPayMethodStationV2Adapter$Holder_ViewBinding(EditPayMethodStationV2Adapter.Holder holder, View source) {
    this.holder = holder;

    holder. ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder. llPayMethod = Utils.findRequiredViewAsType(source, R.id.pay_method_ll, "field 'llPayMethod'", LinearLayout.class);
    holder. tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", FontTextView.class);
    holder. ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    holder. llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    holder. ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    holder. llBilling = Utils.findRequiredViewAsType(source, R.id.ll_billing, "field 'llBilling'", LinearLayout.class);
    holder. llMethod = Utils.findRequiredViewAsType(source, R.id.ll_method, "field 'llMethod'", LinearLayout.class);
    holder. tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
    holder. etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", DravetraStripeCNInputLayout.class);
    holder. etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", DravetraStripeEDInputLayout.class);
    holder. etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", DravetraStripeCVCInputLayout.class);
    holder. llStripeCardWidget = Utils.findRequiredViewAsType(source, R.id.stripe_card_widget, "field 'llStripeCardWidget'", LinearLayout.class);
    // Looked up as a plain View because the holder declares billingLine with no narrower type.
    holder. billingLine = Utils.findRequiredView(source, R.id.billing_line, "field 'billingLine'");
  }
}
