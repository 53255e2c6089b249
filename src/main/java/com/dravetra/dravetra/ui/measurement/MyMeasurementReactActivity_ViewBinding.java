/*
 * Connects the dialog_rela field of MyMeasurementReactActivity to its view and clears it again on
 * unbind.
 */
package com.dravetra.dravetra.ui.measurement;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class MyMeasurementReactActivity_ViewBinding implements Unbinder {
  private MyMeasurementReactActivity target;

  @UiThread
  public MyMeasurementReactActivity_ViewBinding(MyMeasurementReactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a RelativeLayout.
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMeasurementReactActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rela = null;
  }
}
