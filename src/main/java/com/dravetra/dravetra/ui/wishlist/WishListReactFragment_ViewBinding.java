/*
 * Binds the views of a wishlist fragment layout into fields of WishListReactFragment and clears
 * them again. The constructor looks up each view by id under the given root and assigns it to the
 * matching target field, and unbind nulls those same fields. The constructor must run after the
 * layout is inflated, and unbind may run only once.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class WishListReactFragment_ViewBinding implements Unbinder {
  private WishListReactFragment target;

  public WishListReactFragment_ViewBinding(WishListReactFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the stated class; the quoted field name goes into that message.
    target.mWishlistTitleBar = Utils.findRequiredViewAsType(source, R.id.wishlist_title_bar, "field 'mWishlistTitleBar'", TopTitleBar.class);
    target.mWishlistRefresh = Utils.findRequiredViewAsType(source, R.id.wishlist_refresh, "field 'mWishlistRefresh'", RefreshLayout.class);
    target.mWishlistListView = Utils.findRequiredViewAsType(source, R.id.wishlist_list_view, "field 'mWishlistListView'", RecyclerView.class);
    target.baseParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'baseParent'", RelativeLayout.class);
    target.dialogLoadingImg = Utils.findRequiredViewAsType(source, R.id.dialog_loading_img, "field 'dialogLoadingImg'", ImageView.class);
    target.dialogLoading = Utils.findRequiredViewAsType(source, R.id.dialog_loading, "field 'dialogLoading'", RelativeLayout.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
    target.tvEmptySubmit = Utils.findRequiredViewAsType(source, R.id.tv_empty_submit, "field 'tvEmptySubmit'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WishListReactFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so this binding stops holding the fragment.
    this.target = null;

    target.mWishlistTitleBar = null;
    target.mWishlistRefresh = null;
    target.mWishlistListView = null;
    target.baseParent = null;
    target.dialogLoadingImg = null;
    target.dialogLoading = null;
    target.tvEmptyDesc = null;
    target.tvEmptySubmit = null;
    target.llEmpty = null;
    target.llContent = null;
  }
}
