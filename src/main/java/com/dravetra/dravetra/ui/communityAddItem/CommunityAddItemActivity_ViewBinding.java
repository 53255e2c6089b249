/*
 * Binds the activity's title bar, tab layout and view pager by looking up each id in the source
 * view (the window's decor view by default) and assigning the typed view to the matching field. A
 * missing view makes findRequiredViewAsType throw, naming the field in its message. unbind nulls
 * those fields and the target, and a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

public class CommunityAddItemActivity_ViewBinding implements Unbinder {
  private CommunityAddItemActivity target;

  public CommunityAddItemActivity_ViewBinding(CommunityAddItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityAddItemActivity_ViewBinding(CommunityAddItemActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityAddItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
