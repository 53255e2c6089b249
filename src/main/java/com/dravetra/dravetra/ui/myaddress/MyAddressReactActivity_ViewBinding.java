/*
 * Binds the dialog_rela RelativeLayout from a root view into a MyAddressReactActivity and clears
 * that field again on unbind.
 */
package com.dravetra.dravetra.ui.myaddress;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class MyAddressReactActivity_ViewBinding implements Unbinder {
  private MyAddressReactActivity target;

  @UiThread
  public MyAddressReactActivity_ViewBinding(MyAddressReactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is of another
    // type.
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressReactActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
