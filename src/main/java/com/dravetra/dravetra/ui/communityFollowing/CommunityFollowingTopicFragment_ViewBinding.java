/*
 * Binds the fragment's list and refresh layout to views found by id in the given root view.
 * findRequiredViewAsType throws when an id is missing or the view has another type. unbind nulls
 * both fields, and a second call throws because the target is already cleared.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;

public class CommunityFollowingTopicFragment_ViewBinding implements Unbinder {
  private CommunityFollowingTopicFragment target;

  public CommunityFollowingTopicFragment_ViewBinding(CommunityFollowingTopicFragment target,
      View source) {
    this.target = target;

    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topic_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFollowingTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_list = null;
    target.refresh = null;
  }
}
