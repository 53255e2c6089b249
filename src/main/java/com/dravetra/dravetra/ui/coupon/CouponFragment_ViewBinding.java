/*
 * Connects CouponFragment's three view fields and the apply button's click to the views of an
 * inflated layout, and releases them again in unbind.
 */
package com.dravetra.dravetra.ui.coupon;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View couponApplyView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing from source, so a layout change
    // shows up at bind time rather than as a later null.
    target.mCouponEdit = Utils.findRequiredViewAsType(source, R.id.coupon_edit, "field 'mCouponEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.coupon_lin = Utils.findRequiredView(source, R.id.coupon_lin, "field 'coupon_lin'");
    view = Utils.findRequiredView(source, R.id.coupon_apply, "method 'onViewClicked'");
    couponApplyView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not fire twice for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice; removing the
    // listener stops the button from holding a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponEdit = null;
    target.recyclerView = null;
    target.coupon_lin = null;

    couponApplyView.setOnClickListener(null);
    couponApplyView = null;
  }
}
