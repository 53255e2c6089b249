/*
 * Looks up each view of the coupon row by id in the inflated item view and stores it in the
 * matching CouponHolder field. unbind clears those fields again. The constructor must run before
 * the adapter reads any holder field, and each binding can be unbound once.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductCouponDialogAdapter$CouponHolder_ViewBinding implements Unbinder {
  private ProductCouponDialogAdapter.CouponHolder target;

  @UiThread
  public ProductCouponDialogAdapter$CouponHolder_ViewBinding(
      ProductCouponDialogAdapter.CouponHolder target, View source) {
    this.target = target;

    // Each lookup fails at once through ButterKnife if the id is missing or the view is not of the
    // requested class. The quoted field name only labels that error.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.coupon_rule, "field 'tvRule'", FontTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'tvType'", FontTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'tvDes'", FontTextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.coupon_expire, "field 'tvExpire'", FontTextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.coupon_range, "field 'tvRange'", FontTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // viewDivide is the only plain View here, so it needs no type check.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvShopNow = Utils.findRequiredViewAsType(source, R.id.tv_shop_now, "field 'tvShopNow'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductCouponDialogAdapter.CouponHolder target = this.target;
    // A second unbind finds target already null and throws here, so clearing can happen once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
    target.tvType = null;
    target.tvDes = null;
    target.tvExpire = null;
    target.tvRange = null;
    target.ivArrow = null;
    target.viewDivide = null;
    target.tvShopNow = null;
  }
}
