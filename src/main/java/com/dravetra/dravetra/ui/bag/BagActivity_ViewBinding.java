/*
 * Binds the views of BagActivity's layout to its fields and sends clicks on three of them to
 * target.onViewClicked. The constructor looks up each view by id in source and fails, naming the
 * field in quotes, if a view is missing or has the wrong type. unbind nulls those fields and
 * detaches the click listeners. The three view7f… fields keep their own references to the
 * clickable views, so unbind can still reach them after the target's fields are cleared. Each
 * instance serves one activity, and unbind may be called only once.
 */
package com.dravetra.dravetra.ui.bag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class BagActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a second unbind is caught.
   */
  private BagActivity target;

  private View view7f0800e6;

  private View view7f0800bc;

  private View view7f080623;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole window.
   */
  public BagActivity_ViewBinding(BagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BagActivity_ViewBinding(final BagActivity target, View source) {
    this.target = target;

    target.mBagTitleBar = Utils.findRequiredViewAsType(source, R.id.bag_title_bar, "field 'mBagTitleBar'", TopTitleBar.class);
    target.mBagListView = Utils.findRequiredViewAsType(source, R.id.bag_list_view, "field 'mBagListView'", RecyclerView.class);
    target.mBagListRefresh = Utils.findRequiredViewAsType(source, R.id.bag_list_refresh, "field 'mBagListRefresh'", RefreshLayout.class);
    target.mBagOrderSubtotalTv = Utils.findRequiredViewAsType(source, R.id.bag_order_subtotal_tv, "field 'mBagOrderSubtotalTv'", TextView.class);
    // This local is reused for the three clickable views in turn: checkout, after_pay and
    // top_sign_unpaid.
    View view;
    view = Utils.findRequiredView(source, R.id.bag_check_out_tv, "field 'mBagCheckOutTv' and method 'onViewClicked'");
    target.mBagCheckOutTv = Utils.castView(view, R.id.bag_check_out_tv, "field 'mBagCheckOutTv'", TextView.class);
    view7f0800e6 = view;
    // DebouncingOnClickListener folds rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBagListLin = Utils.findRequiredViewAsType(source, R.id.bag_list_lin, "field 'mBagListLin'", LinearLayout.class);
    // The empty-list view is bound as a RecyclerView, the same type as the main list.
    target.mBagListIsNullView = Utils.findRequiredViewAsType(source, R.id.bag_list_isnull_view, "field 'mBagListIsNullView'", RecyclerView.class);
    target.after_pay_txt = Utils.findRequiredViewAsType(source, R.id.after_pay_txt, "field 'after_pay_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_pay, "field 'after_pay' and method 'onViewClicked'");
    target.after_pay = Utils.castView(view, R.id.after_pay, "field 'after_pay'", LinearLayout.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top_sign = Utils.findRequiredViewAsType(source, R.id.top_sign, "field 'top_sign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_sign_unpaid, "field 'top_sign_unpaid' and method 'onViewClicked'");
    target.top_sign_unpaid = Utils.castView(view, R.id.top_sign_unpaid, "field 'top_sign_unpaid'", LinearLayout.class);
    view7f080623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top_sign_unpaid_text = Utils.findRequiredViewAsType(source, R.id.top_sign_unpaid_text, "field 'top_sign_unpaid_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BagActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBagTitleBar = null;
    target.mBagListView = null;
    target.mBagListRefresh = null;
    target.mBagOrderSubtotalTv = null;
    target.mBagCheckOutTv = null;
    target.mBagListLin = null;
    target.mBagListIsNullView = null;
    target.after_pay_txt = null;
    target.after_pay = null;
    target.top_sign = null;
    target.top_sign_unpaid = null;
    target.top_sign_unpaid_text = null;

    // The listeners are removed through the saved view references, because the target's fields for
    // these views are already null.
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f080623.setOnClickListener(null);
    view7f080623 = null;
  }
}
