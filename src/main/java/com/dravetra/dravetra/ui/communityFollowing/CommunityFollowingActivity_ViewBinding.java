/*
 * Binds the activity's three annotated fields to views by id, and clears them again on unbind. The
 * one-argument constructor looks the views up in the window's decor view. findRequiredViewAsType
 * throws when an id is missing or the view has another type, so the layout must contain all three.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.google.android.material.tabs.TabLayout;

public class CommunityFollowingActivity_ViewBinding implements Unbinder {
  private CommunityFollowingActivity target;

  public CommunityFollowingActivity_ViewBinding(CommunityFollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFollowingActivity_ViewBinding(CommunityFollowingActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFollowingActivity target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
