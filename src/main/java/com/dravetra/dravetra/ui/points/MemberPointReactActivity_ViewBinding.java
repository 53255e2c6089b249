/*
 * Binds the activity's required dialog_rela RelativeLayout from a source view when constructed,
 * and sets it back to null on unbind.
 */
package com.dravetra.dravetra.ui.points;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class MemberPointReactActivity_ViewBinding implements Unbinder {
  private MemberPointReactActivity activity;

  @UiThread
  public MemberPointReactActivity_ViewBinding(MemberPointReactActivity activity, View source) {
    this.activity = activity;

    activity.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberPointReactActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the field is, so a second unbind call fails the
    // already-cleared check and throws.
    this.activity =null;

    activity.dialog_rela = null;
  }
}
