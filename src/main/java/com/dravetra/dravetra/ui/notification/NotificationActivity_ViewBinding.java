/*
 * Binds the title bar and switch views of NotificationActivity from the inflated layout, and fails
 * when either id is missing or has the wrong type. unbind clears those fields and the target; a
 * second call throws IllegalStateException, so it may run at most once per binding.
 */
package com.dravetra.dravetra.ui.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.top_title_bar, "field 'topTitleBar'", TopTitleBar.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBar = null;
    target.ivSwitch = null;
  }
}
