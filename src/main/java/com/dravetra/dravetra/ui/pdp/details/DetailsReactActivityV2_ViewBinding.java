/*
 * Binds the background view and the draggable parent of DetailsReactActivityV2 from a root view,
 * and clears both fields on unbind.
 */
package com.dravetra.dravetra.ui.pdp.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;

public class DetailsReactActivityV2_ViewBinding implements Unbinder {
  private DetailsReactActivityV2 target;

  @UiThread
  public DetailsReactActivityV2_ViewBinding(DetailsReactActivityV2 target, View source) {
    this.target = target;

    // Throws when view_base_bg or base_parent is absent from source.
    target.viewBaseBg = Utils.findRequiredView(source, R.id.view_base_bg, "field 'viewBaseBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'llParent'", DravetraDraggableLinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsReactActivityV2 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBaseBg = null;
    target.llParent = null;
  }
}
