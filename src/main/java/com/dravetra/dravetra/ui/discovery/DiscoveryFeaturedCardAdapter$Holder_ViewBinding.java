/*
 * Looks up the title text view and the nested card list by id in a featured-section row and
 * assigns them, cast to their types, to the holder's fields; unbind later nulls both fields. The
 * constructor must run first, and the target is dropped on the first unbind.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class DiscoveryFeaturedCardAdapter$Holder_ViewBinding implements Unbinder {
  private DiscoveryFeaturedCardAdapter.Holder target;

  @UiThread
  public DiscoveryFeaturedCardAdapter$Holder_ViewBinding(DiscoveryFeaturedCardAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoveryFeaturedCardAdapter.Holder target = this.target;
    // A second unbind finds the target already null and fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCard = null;
  }
}
