/*
 * Binds the nine views of a purchased-coupon row to the row holder's fields, then nulls them on
 * unbind. The views are the divider, name, code, condition, validity text, remark, background,
 * used label and line image. Unbind clears its stored target first, so calling it twice throws.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CouponPackageBuyAdapter$Holder_ViewBinding implements Unbinder {
  private CouponPackageBuyAdapter.Holder target;

  @UiThread
  public CouponPackageBuyAdapter$Holder_ViewBinding(CouponPackageBuyAdapter.Holder target,
      View source) {
    this.target = target;

    // viewDivide and viewBg are plain View lookups that accept any view type. The adapter only
    // changes their visibility and background color.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", FontTextView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", FontTextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", FontTextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", FontTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", FontTextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", FontTextView.class);
    // This one must be an ImageView because the adapter swaps its drawable between the normal and
    // gray line shapes.
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPackageBuyAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide = null;
    target.tvCouponName = null;
    target.tvCouponCode = null;
    target.tvCouponCondition = null;
    target.tvCouponTime = null;
    target.tvRemark = null;
    target.viewBg = null;
    target.tvUsed = null;
    target.ivLine = null;
  }
}
