/*
 * Binds SupportDetailActivity's views from a root view and wires the two bottom-bar clicks to its
 * onClick, then undoes both in unbind. The one-argument constructor uses the window's decor view
 * as root, so the activity's content view must already be set. Each lookup is required, so a
 * missing id throws instead of leaving a null field.
 */
package com.dravetra.dravetra.ui.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the sign_up_tv view.
   */
  private View view7f0902c9;

  /**
   * Kept so unbind can detach the listener from the login_new_btn view.
   */
  private View view7f0901bb;

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSupportDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.support_detail_title_bar, "field 'mSupportDetailTitleBar'", TopTitleBar.class);
    target.mSupportDetailRootView = Utils.findRequiredViewAsType(source, R.id.support_detail_root_view, "field 'mSupportDetailRootView'", LinearLayout.class);
    target.bottomParent = Utils.findRequiredView(source, R.id.bottom_parent, "field 'bottomParent'");
    target.webView_parent = Utils.findRequiredViewAsType(source, R.id.webView_parent, "field 'webView_parent'", RelativeLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line1, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.sign_up_tv, "method 'onClick'");
    view7f0902c9 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one is
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_new_btn, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportDetailTitleBar = null;
    target.mSupportDetailRootView = null;
    target.bottomParent = null;
    target.webView_parent = null;
    target.lineView = null;

    // Clearing the listeners drops the views' references to the activity.
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
