/*
 * Binds the activity's dialog_rela field to a RelativeLayout found in the source view on
 * construction, and clears the field on unbind.
 */
package com.dravetra.dravetra.ui.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class OrderHistoryReactActivity_ViewBinding implements Unbinder {
  private OrderHistoryReactActivity activity;

  @UiThread
  public OrderHistoryReactActivity_ViewBinding(OrderHistoryReactActivity activity, View source) {
    this.activity = activity;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is of another type, so
    // a layout without dialog_rela fails here.
    activity.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryReactActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the field is cleared, so any later unbind call throws
    // instead of clearing twice.
    this.activity = null;

    activity.dialog_rela = null;
  }
}
