/*
 * Looks up rv_data and dialog_rela in the source view and assigns them to the activity's fields.
 * unbind nulls both fields and drops the target.
 */
package com.dravetra.dravetra.ui.review;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class PreviewNewActivity_ViewBinding implements Unbinder {
  private PreviewNewActivity target;

  @UiThread
  public PreviewNewActivity_ViewBinding(PreviewNewActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewNewActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.dialog_rela = null;
  }
}
