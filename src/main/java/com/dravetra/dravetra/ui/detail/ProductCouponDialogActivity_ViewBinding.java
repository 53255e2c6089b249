/*
 * Connects ProductCouponDialogActivity's view fields and its two click handlers to the views under
 * a root, by default the window's decor view, and undoes both on unbind. The two click views are
 * kept in fields so unbind can detach their listeners; the listeners hold the activity, so
 * detaching them means the views no longer keep it reachable.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductCouponDialogActivity_ViewBinding implements Unbinder {
  private ProductCouponDialogActivity target;

  private View closeBtnView;

  private View topViewView;

  public ProductCouponDialogActivity_ViewBinding(ProductCouponDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCouponDialogActivity_ViewBinding(final ProductCouponDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, so the
    // layout must contain all thirteen views, including both the fixed coupon cards and the list.
    target.coupon_1_rule = Utils.findRequiredViewAsType(source, R.id.coupon_1_rule, "field 'coupon_1_rule'", TextView.class);
    target.coupon_2_rule = Utils.findRequiredViewAsType(source, R.id.coupon_2_rule, "field 'coupon_2_rule'", TextView.class);
    target.coupon_1_description = Utils.findRequiredViewAsType(source, R.id.coupon_1_description, "field 'coupon_1_description'", TextView.class);
    target.coupon_2_description = Utils.findRequiredViewAsType(source, R.id.coupon_2_description, "field 'coupon_2_description'", TextView.class);
    target.coupon_1_expire = Utils.findRequiredViewAsType(source, R.id.coupon_1_expire, "field 'coupon_1_expire'", TextView.class);
    target.coupon_2_expire = Utils.findRequiredViewAsType(source, R.id.coupon_2_expire, "field 'coupon_2_expire'", TextView.class);
    target.coupon_1_type = Utils.findRequiredViewAsType(source, R.id.coupon_1_type, "field 'coupon_1_type'", TextView.class);
    target.coupon_2_type = Utils.findRequiredViewAsType(source, R.id.coupon_2_type, "field 'coupon_2_type'", TextView.class);
    target.coupon_2_re = Utils.findRequiredViewAsType(source, R.id.coupon_2_re, "field 'coupon_2_re'", LinearLayout.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ll_coupon_fixed = Utils.findRequiredViewAsType(source, R.id.ll_coupon_fixed, "field 'll_coupon_fixed'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    // The string names the handler for the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    // Debounced, so rapid repeat taps are dropped before reaching onClick; both views route to the
    // same handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view, "method 'onClick'");
    topViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductCouponDialogActivity target = this.target;
    // Unbinding twice throws because the target was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_1_rule = null;
    target.coupon_2_rule = null;
    target.coupon_1_description = null;
    target.coupon_2_description = null;
    target.coupon_1_expire = null;
    target.coupon_2_expire = null;
    target.coupon_1_type = null;
    target.coupon_2_type = null;
    target.coupon_2_re = null;
    target.or = null;
    target.title = null;
    target.ll_coupon_fixed = null;
    target.rvCoupon = null;

    // Listeners are removed before the view references are dropped; after that neither view calls
    // back into the activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    topViewView.setOnClickListener(null);
    topViewView = null;
  }
}
