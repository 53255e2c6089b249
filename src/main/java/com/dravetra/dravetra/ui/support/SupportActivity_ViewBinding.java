/*
 * Binds SupportActivity's annotated fields and its logout click handler to views found under a
 * root view, and clears them again on unbind. The single-argument constructor uses the activity
 * window's decor view as that root. The logout view is kept in its own field so unbind can remove
 * its listener.
 */
package com.dravetra.dravetra.ui.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View view2131232199;

  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.mSupportTitleBar = Utils.findRequiredViewAsType(source, R.id.support_title_bar, "field 'mSupportTitleBar'", TopTitleBar.class);
    target.mSupportListView = Utils.findRequiredViewAsType(source, R.id.support_list_view, "field 'mSupportListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.support_logout_tv, "field 'supportLogoutTv' and method 'onClick'");
    target.supportLogoutTv = view;
    view2131232199 = view;
    // DebouncingOnClickListener passes the click on to SupportActivity.onClick through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // unbind works only once. A second call throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportTitleBar = null;
    target.mSupportListView = null;
    target.supportLogoutTv = null;

    view2131232199.setOnClickListener(null);
    view2131232199 = null;
  }
}
