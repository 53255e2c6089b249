/*
 * Binds the fragment's coupon list and empty-state container to its fields from an inflated view,
 * and nulls them on unbind. Unbind clears the stored target first, so a second call throws.
 */
package com.dravetra.dravetra.ui.coupon.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CouponSelfUnAvailableFragment_ViewBinding implements Unbinder {
  private CouponSelfUnAvailableFragment target;

  @UiThread
  public CouponSelfUnAvailableFragment_ViewBinding(CouponSelfUnAvailableFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type; the quoted text names the
    // field in that error.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSelfUnAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.llEmpty = null;
  }
}
