/*
 * Looks up the refund sheet's overlay, background and draggable parent views in the given layout
 * and stores them in the activity's fields; unbind clears them. A view that is missing or has the
 * wrong type fails at bind time, and the field name is in the error message.
 */
package com.dravetra.dravetra.ui.refund;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;

public class OrderRefundReactActivity_ViewBinding implements Unbinder {
  private OrderRefundReactActivity target;

  @UiThread
  public OrderRefundReactActivity_ViewBinding(OrderRefundReactActivity target, View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.viewBaseBg = Utils.findRequiredView(source, R.id.view_base_bg, "field 'viewBaseBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'llParent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundReactActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
    target.viewBaseBg = null;
    target.llParent = null;
  }
}
