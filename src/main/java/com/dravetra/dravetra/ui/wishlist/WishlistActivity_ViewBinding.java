/*
 * Binds WishlistActivity's title bar, refresh layout and list view from its window and clears them
 * on unbind; a missing or mistyped view makes the constructor throw IllegalStateException.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class WishlistActivity_ViewBinding implements Unbinder {
  private WishlistActivity target;

  public WishlistActivity_ViewBinding(WishlistActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
    this.target = target;

    target.mWishlistTitleBar = Utils.findRequiredViewAsType(source, R.id.wishlist_title_bar, "field 'mWishlistTitleBar'", TopTitleBar.class);
    target.mWishlistRefresh = Utils.findRequiredViewAsType(source, R.id.wishlist_refresh, "field 'mWishlistRefresh'", RefreshLayout.class);
    target.mWishlistListView = Utils.findRequiredViewAsType(source, R.id.wishlist_list_view, "field 'mWishlistListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WishlistActivity target = this.target;
    // Only one unbind is allowed; a second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWishlistTitleBar = null;
    target.mWishlistRefresh = null;
    target.mWishlistListView = null;
  }
}
