/*
 * Binds the activity's three view fields to views looked up by id and clears them again on unbind,
 * following Butter Knife's Unbinder contract. The one-argument constructor searches the window's
 * decor view. A missing or wrongly typed view fails inside findRequiredViewAsType, and the failure
 * names the field.
 */
package com.dravetra.dravetra.ui.communityFollower;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityFollowerActivity_ViewBinding implements Unbinder {
  private CommunityFollowerActivity target;

  public CommunityFollowerActivity_ViewBinding(CommunityFollowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFollowerActivity_ViewBinding(CommunityFollowerActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.follower_list = Utils.findRequiredViewAsType(source, R.id.follower_list, "field 'follower_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFollowerActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.follower_list = null;
    target.refresh = null;
  }
}
