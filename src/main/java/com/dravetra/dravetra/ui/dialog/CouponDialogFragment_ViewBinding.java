/*
 * Connects a CouponDialogFragment's view fields to views found in an inflated layout, and later
 * clears them. The constructor looks up four required views by id and casts each to its expected
 * type; unbind nulls the same fields and drops the target so the fragment no longer holds those
 * views.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CouponDialogFragment_ViewBinding implements Unbinder {
  private CouponDialogFragment target;

  @UiThread
  public CouponDialogFragment_ViewBinding(CouponDialogFragment target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CouponDialogFragment target = this.target;
    // A second unbind call fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivClose = null;
    target.rvCoupon = null;
    target.tvShop = null;
  }
}
