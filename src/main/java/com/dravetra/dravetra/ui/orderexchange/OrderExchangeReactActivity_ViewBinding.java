/*
 * Assigns OrderExchangeReactActivity's overlay, background and draggable container fields from the
 * views with ids dialog_rela, view_base_bg and base_parent under the source view. It fails when
 * any is missing or has the wrong type. unbind nulls all three fields and throws
 * IllegalStateException if called again.
 */
package com.dravetra.dravetra.ui.orderexchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;

public class OrderExchangeReactActivity_ViewBinding implements Unbinder {
  private OrderExchangeReactActivity target;

  @UiThread
  public OrderExchangeReactActivity_ViewBinding(OrderExchangeReactActivity target, View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.viewBaseBg = Utils.findRequiredView(source, R.id.view_base_bg, "field 'viewBaseBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'llParent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderExchangeReactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than silently
    // clearing twice.
    this.target = null;

    target.dialog_rela = null;
    target.viewBaseBg = null;
    target.llParent = null;
  }
}
