/*
 * Binds the activity's dialog_rela field to the RelativeLayout with that id in the given source
 * view, and clears it on unbind(). ButterKnife throws if the id is missing or is not a
 * RelativeLayout. A second unbind() throws because the activity reference is already null.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class OrderDetailReactActivity_ViewBinding implements Unbinder {
  private OrderDetailReactActivity activity;

  @Override
  public void unbind() {
    OrderDetailReactActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity. dialog_rela = null;
  }

  @UiThread
  public OrderDetailReactActivity_ViewBinding(OrderDetailReactActivity activity, View source) {
    this.activity = activity;

    activity. dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }
}
