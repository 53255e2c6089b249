/*
 * Fills RecentlyViewedActivity's three @BindView fields with the views found by their ids, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view, so it needs the content view to be set already. unbind can succeed only once, and a second
 * call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class RecentlyViewedActivity_ViewBinding implements Unbinder {
  private RecentlyViewedActivity target;

  public RecentlyViewedActivity_ViewBinding(RecentlyViewedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentlyViewedActivity_ViewBinding(RecentlyViewedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name is used in its error message.
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.top_recently_viewed, "field 'titleTopBar'", TopTitleBar.class);
    target.recentlyViewedRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_recently_viewed, "field 'recentlyViewedRecycler'", RecyclerView.class);
    target.recentlyViewedRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_recently_viewed, "field 'recentlyViewedRefresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecentlyViewedActivity target = this.target;
    // target is cleared on the first unbind, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTopBar = null;
    target.recentlyViewedRecycler = null;
    target.recentlyViewedRefresh = null;
  }
}
