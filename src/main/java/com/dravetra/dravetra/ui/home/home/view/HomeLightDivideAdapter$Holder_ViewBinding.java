/*
 * Binds the single indicator bar view of a HomeLightDivideAdapter.Holder by id and releases it on
 * unbind, which may be called once.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeLightDivideAdapter$Holder_ViewBinding implements Unbinder {
  private HomeLightDivideAdapter.Holder target;

  @UiThread
  public HomeLightDivideAdapter$Holder_ViewBinding(HomeLightDivideAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    HomeLightDivideAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw.
    this.target = null;

    target.viewDivide = null;
  }
}
