/*
 * Binds the single required view with id dialog_rela from the given root onto
 * BagAddItemReactActivity's field when constructed, and nulls that field again in unbind.
 */
package com.dravetra.dravetra.ui.bag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class BagAddItemReactActivity_ViewBinding implements Unbinder {
  private BagAddItemReactActivity target;

  @UiThread
  public BagAddItemReactActivity_ViewBinding(BagAddItemReactActivity target, View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BagAddItemReactActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
