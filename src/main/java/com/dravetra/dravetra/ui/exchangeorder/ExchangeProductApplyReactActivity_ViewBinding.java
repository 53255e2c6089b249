/*
 * Finds the view with id dialog_rela in the source view and assigns it to the activity's field;
 * the lookup throws if the view is missing or not a RelativeLayout. unbind nulls the field and may
 * succeed only once.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * Binds dialog_rela from the inflated layout, and releases it again when unbind() is called.
 */
public class ExchangeProductApplyReactActivity_ViewBinding implements Unbinder {
  private ExchangeProductApplyReactActivity target;

  @UiThread
  public ExchangeProductApplyReactActivity_ViewBinding(ExchangeProductApplyReactActivity target,
      View source) {
    this.target = target;

    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeProductApplyReactActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
