/*
 * ButterKnife binding for CatergoryActivity: the constructor finds the title bar, tab layout and
 * pager by id inside the given view, the window's decor view by default, and assigns them to the
 * activity's fields, failing if any is missing or of the wrong type. unbind clears those fields
 * again.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

public class CatergoryActivity_ViewBinding implements Unbinder {
  private CatergoryActivity target;

  @UiThread
  public CatergoryActivity_ViewBinding(CatergoryActivity target) {
    // Looks inside the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatergoryActivity_ViewBinding(CatergoryActivity target, View source) {
    this.target = target;

    target.mMyAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.my_address_title_bar, "field 'mMyAddressTitleBar'", TopTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CatergoryActivity target = this.target;
    // unbind may run only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAddressTitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
