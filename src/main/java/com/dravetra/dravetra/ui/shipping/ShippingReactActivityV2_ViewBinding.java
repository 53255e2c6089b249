/*
 * Connects ShippingReactActivityV2's two bound fields to views found by id inside a source view,
 * and clears them on unbind. The constructor throws through Utils if either id is missing or if
 * base_parent is not a DravetraDraggableLinearLayout.
 */
package com.dravetra.dravetra.ui.shipping;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;

public class ShippingReactActivityV2_ViewBinding implements Unbinder {
  private ShippingReactActivityV2 target;

  @UiThread
  public ShippingReactActivityV2_ViewBinding(ShippingReactActivityV2 target, View source) {
    this.target = target;

    target.viewBaseBg = Utils.findRequiredView(source, R.id.view_base_bg, "field 'viewBaseBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'llParent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    ShippingReactActivityV2 target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBaseBg = null;
    target.llParent = null;
  }
}
