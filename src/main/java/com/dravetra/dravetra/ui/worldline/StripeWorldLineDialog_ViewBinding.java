/*
 * Binds the dialog's annotated view fields to the views in its layout: the constructor looks up
 * each id in the source view and assigns it to the matching field, and unbind clears them again.
 * ButterKnife's findRequired helpers throw when an id is missing or has the wrong type, so layout
 * and fields must stay in step.
 */
package com.dravetra.dravetra.ui.worldline;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraNewInputCardLayout;
import com.dravetra.dravetra.core.widget.DravetraNewInputCardScanLayout;
import com.dravetra.dravetra.language.view.FontTextView;

public class StripeWorldLineDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StripeWorldLineDialog target;

  @UiThread
  public StripeWorldLineDialog_ViewBinding(StripeWorldLineDialog target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.svCard = Utils.findRequiredViewAsType(source, R.id.sv_card, "field 'svCard'", NestedScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", DravetraNewInputCardLayout.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", DravetraNewInputCardScanLayout.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", DravetraNewInputCardLayout.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", DravetraNewInputCardLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
  }

  @Override
  public void unbind() {
    StripeWorldLineDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the views of the layout.
    target.viewBg = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.svCard = null;
    target.etName = null;
    target.etCard = null;
    target.etDate = null;
    target.etCvc = null;
    target.tvSubmit = null;
  }
}
