/*
 * Assigns ExchangeSizeReactActivity's two view fields from view_base_bg and base_parent under the
 * source view. It fails when either is missing or base_parent is not a
 * DravetraDraggableLinearLayout. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.dravetra.dravetra.ui.orderexchange;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;

public class ExchangeSizeReactActivity_ViewBinding implements Unbinder {
  private ExchangeSizeReactActivity target;

  @UiThread
  public ExchangeSizeReactActivity_ViewBinding(ExchangeSizeReactActivity target, View source) {
    this.target = target;

    target.viewBaseBg = Utils.findRequiredView(source, R.id.view_base_bg, "field 'viewBaseBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'llParent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeSizeReactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.viewBaseBg = null;
    target.llParent = null;
  }
}
