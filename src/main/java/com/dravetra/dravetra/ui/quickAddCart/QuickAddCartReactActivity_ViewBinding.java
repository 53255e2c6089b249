/*
 * Butter Knife binding for QuickAddCartReactActivity: the constructor finds dialog_rela in the
 * source view and assigns it to the activity as a RelativeLayout, and unbind clears that field
 * again.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class QuickAddCartReactActivity_ViewBinding implements Unbinder {
  private QuickAddCartReactActivity target;

  @UiThread
  public QuickAddCartReactActivity_ViewBinding(QuickAddCartReactActivity target, View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuickAddCartReactActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
