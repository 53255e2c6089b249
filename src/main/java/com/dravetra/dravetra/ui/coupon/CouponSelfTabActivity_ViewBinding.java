/*
 * Connects CouponSelfTabActivity's view fields to views found by id in the given source view and
 * routes clicks on top_view and iv_close to the activity's onClick through debouncing listeners.
 * Each lookup is required, so a missing id fails while binding. unbind clears the fields and both
 * listeners and may run only once.
 */
package com.dravetra.dravetra.ui.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.google.android.material.tabs.TabLayout;

public class CouponSelfTabActivity_ViewBinding implements Unbinder {
  private CouponSelfTabActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View viewTopView;

  private View viewIvClose;

  @UiThread
  public CouponSelfTabActivity_ViewBinding(final CouponSelfTabActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.top_view, "field 'vBg' and method 'onClick'");
    target.vBg = view;
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpCoupon'", NoAnimationViewPager.class);
    target.tbTheme = Utils.findRequiredViewAsType(source, R.id.tb_theme, "field 'tbTheme'", TabLayout.class);
    // iv_close is bound only for its click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelfTabActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.content = null;
    target.view = null;
    target.vpCoupon = null;
    target.tbTheme = null;

    viewTopView.setOnClickListener(null);
    viewTopView = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
