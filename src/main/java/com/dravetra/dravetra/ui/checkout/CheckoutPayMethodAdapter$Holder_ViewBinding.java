/*
 * Connects the views of one pay-method row to the fields of CheckoutPayMethodAdapter.Holder, and
 * releases them again. The constructor finds each view by id inside the row and stores it on the
 * holder. unbind then clears the stored holder reference and every field the constructor set, and
 * it works only once.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * ButterKnife.bind in the Holder constructor finds this class from the holder's binary class name
 * followed by _ViewBinding.
 */
public class CheckoutPayMethodAdapter$Holder_ViewBinding implements Unbinder {
  private CheckoutPayMethodAdapter.Holder holder;

  @UiThread
  public CheckoutPayMethodAdapter$Holder_ViewBinding(CheckoutPayMethodAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each typed lookup throws an exception naming the quoted field when the id is absent from the
    // row or the view has another type, so the row layout must contain all fifteen ids.
    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", FontTextView.class);
    holder.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    holder.llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    holder.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    holder.llBilling = Utils.findRequiredViewAsType(source, R.id.ll_billing, "field 'llBilling'", LinearLayout.class);
    holder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", FontTextView.class);
    holder.tvLackAddress = Utils.findRequiredViewAsType(source, R.id.lack_address_info, "field 'tvLackAddress'", FontTextView.class);
    holder.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'tvAddress1'", FontTextView.class);
    holder.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'tvAddress2'", FontTextView.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    holder.llMethod = Utils.findRequiredViewAsType(source, R.id.ll_method, "field 'llMethod'", LinearLayout.class);
    // The divider is bound as a plain View, so only its id has to exist and no type is checked.
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    holder.tvPoBox = Utils.findRequiredViewAsType(source, R.id.tv_po_box, "field 'tvPoBox'", FontTextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CheckoutPayMethodAdapter.Holder holder = this.holder;
    // A null holder means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so any later unbind reaches the
    // check above.
    this.holder = null;

    holder.ivSelect = null;
    holder.tvPayMethod = null;
    holder.ivHelp = null;
    holder.llCreditCard = null;
    holder.ivOther = null;
    holder.llBilling = null;
    holder.tv1 = null;
    holder.tvLackAddress = null;
    holder.tvAddress1 = null;
    holder.tvAddress2 = null;
    holder.iv = null;
    holder.llMethod = null;
    holder.line = null;
    holder.tvPoBox = null;
    holder.tvDesc = null;
  }
}
