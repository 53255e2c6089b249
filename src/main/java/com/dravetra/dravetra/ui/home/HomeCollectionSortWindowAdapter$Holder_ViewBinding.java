/*
 * Binds the sort row holder's text field and check-mark field to views found by id in the row, and
 * sets both back to null on unbind. The target is held until unbind, and calling unbind twice
 * throws because the target is already cleared.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeCollectionSortWindowAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCollectionSortWindowAdapter.Holder target;

  @UiThread
  public HomeCollectionSortWindowAdapter$Holder_ViewBinding(
      HomeCollectionSortWindowAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view, or one of another type, fails here instead of at
    // first use.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.item_sorts_tv, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.item_sorts_checked_image, "field 'ivSort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionSortWindowAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.ivSort = null;
  }
}
