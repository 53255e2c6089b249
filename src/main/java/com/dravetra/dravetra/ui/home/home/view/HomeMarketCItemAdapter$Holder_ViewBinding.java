/*
 * Finds the eight views of one product card by resource id and stores them into
 * HomeMarketCItemAdapter.Holder, and nulls them again on unbind. viewViewMore and viewDivide are
 * looked up as plain View, while the others are checked against a concrete class; a missing id or
 * a wrong class fails, naming the quoted field. Unbind works once: it clears the target reference
 * first and throws IllegalStateException if called again.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhy.view.flowlayout.FlowLayout;

public class HomeMarketCItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Card holder being filled; it becomes null once unbound.
   */
  private HomeMarketCItemAdapter.Holder target;

  @UiThread
  public HomeMarketCItemAdapter$Holder_ViewBinding(HomeMarketCItemAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    // A plain lookup with no class check, matching the View-typed field.
    target.viewViewMore = Utils.findRequiredView(source, R.id.view_view_more, "field 'viewViewMore'");
    target.llViewMore = Utils.findRequiredViewAsType(source, R.id.ll_view_more, "field 'llViewMore'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", FontTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", FontTextView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", FlowLayout.class);
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    HomeMarketCItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.viewViewMore = null;
    target.llViewMore = null;
    target.tvName = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.flPrice = null;
    target.viewDivide = null;
  }
}
