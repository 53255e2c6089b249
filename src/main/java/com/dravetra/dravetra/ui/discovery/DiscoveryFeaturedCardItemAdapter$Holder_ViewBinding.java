/*
 * Takes the five views of a card row from the inflated layout by id. Four are checked against
 * their expected classes; the divider is taken as a plain View. unbind nulls them all and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class DiscoveryFeaturedCardItemAdapter$Holder_ViewBinding implements Unbinder {
  private DiscoveryFeaturedCardItemAdapter.Holder target;

  @UiThread
  public DiscoveryFeaturedCardItemAdapter$Holder_ViewBinding(
      DiscoveryFeaturedCardItemAdapter.Holder target, View source) {
    this.target = target;

    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    DiscoveryFeaturedCardItemAdapter.Holder target = this.target;
    // Checked before any field is touched, so a repeated unbind fails at once rather than acting
    // on a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvTitle = null;
    target.tvViewAll = null;
    target.rvProduct = null;
    target.viewDivide = null;
  }
}
