/*
 * Connects CommunityVoteListActivity's title_bar, vote_list and refresh fields to the views with
 * matching ids, failing if a view is missing or of the wrong type. unbind nulls those fields and
 * the stored target, and a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.communityVote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityVoteListActivity_ViewBinding implements Unbinder {
  private CommunityVoteListActivity target;

  public CommunityVoteListActivity_ViewBinding(CommunityVoteListActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityVoteListActivity_ViewBinding(CommunityVoteListActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.vote_list = Utils.findRequiredViewAsType(source, R.id.vote_list, "field 'vote_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityVoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.vote_list = null;
    target.refresh = null;
  }
}
