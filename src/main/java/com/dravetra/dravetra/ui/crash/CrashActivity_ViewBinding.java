/*
 * Wires CrashActivity's two view fields from the given root view, by default the window's decor
 * view, and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.crash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  public CrashActivity_ViewBinding(CrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashActivity_ViewBinding(CrashActivity target, View source) {
    this.target = target;

    target.accountTitleBar = Utils.findRequiredViewAsType(source, R.id.account_title_bar, "field 'accountTitleBar'", TopTitleBar.class);
    target.tvCrash = Utils.findRequiredViewAsType(source, R.id.tv_crash, "field 'tvCrash'", TextView.class);
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    // A second unbind throws rather than passing quietly, since the target reference is dropped on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTitleBar = null;
    target.tvCrash = null;
  }
}
