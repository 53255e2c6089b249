/*
 * Connects RulesActivity's four view fields to views looked up by id under a source view, and sets
 * them back to null on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails in the constructor with the quoted field name in the error.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  @UiThread
  public RulesActivity_ViewBinding(RulesActivity target, View source) {
    this.target = target;

    target.viewbg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewbg'");
    target.tvRTitle = Utils.findRequiredViewAsType(source, R.id.tv_rules_title, "field 'tvRTitle'", TextView.class);
    target.tvRContent = Utils.findRequiredViewAsType(source, R.id.tv_rules_content, "field 'tvRContent'", TextView.class);
    target.ivRClose = Utils.findRequiredViewAsType(source, R.id.iv_rules_close, "field 'ivRClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RulesActivity target = this.target;
    // Unbinding works once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewbg = null;
    target.tvRTitle = null;
    target.tvRContent = null;
    target.ivRClose = null;
  }
}
