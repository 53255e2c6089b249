/*
 * Connects the fragment's tab strip and pager fields to views in the inflated layout and sends
 * clicks on the search area to onViewClicked through a debouncing listener. unbind clears those
 * fields and the click listener, and may run only once.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.google.android.material.tabs.TabLayout;

public class NavigationNewFragment_ViewBinding implements Unbinder {
  private NavigationNewFragment target;

  /**
   * Kept so unbind can detach the click listener from the search view.
   */
  private View view2131231791;

  public NavigationNewFragment_ViewBinding(final NavigationNewFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.navigation_search_layout, "method 'onViewClicked'");
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131231791.setOnClickListener(null);
    view2131231791 = null;
  }
}
