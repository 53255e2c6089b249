/*
 * Looks up the overlay view of the refund-apply screen in its layout and stores it in the
 * activity, and clears it again on unbind. A missing or wrongly typed view fails at bind time,
 * naming the field.
 */
package com.dravetra.dravetra.ui.refundApply;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class RefundApplyReactActivity_ViewBinding implements Unbinder {
  private RefundApplyReactActivity target;

  @UiThread
  public RefundApplyReactActivity_ViewBinding(RefundApplyReactActivity target, View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefundApplyReactActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
