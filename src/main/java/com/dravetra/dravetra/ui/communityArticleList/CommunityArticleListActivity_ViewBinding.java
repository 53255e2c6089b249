/*
 * Binds the title bar, the article list and the refresh layout of the list screen to its fields,
 * and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CommunityArticleListActivity_ViewBinding implements Unbinder {
  private CommunityArticleListActivity target;

  public CommunityArticleListActivity_ViewBinding(CommunityArticleListActivity target) {
    // With no view given, the window's decor view is used as the root to search for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityArticleListActivity_ViewBinding(CommunityArticleListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or its
    // view has the wrong type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TopTitleBar.class);
    target.article_list = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'article_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityArticleListActivity target = this.target;
    // A second unbind call throws an exception, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.article_list = null;
    target.refresh = null;
  }
}
