/*
 * Connects CouponSelfActivity's @BindView fields to views in the inflated layout, and routes
 * clicks on the top area, the apply button and the close icon to its onClick. Each lookup is
 * required, so a layout missing any of these ids fails during binding. unbind reverses the work:
 * it nulls every bound field, detaches the three click listeners and rejects a second call.
 */
package com.dravetra.dravetra.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CouponSelfActivity_ViewBinding implements Unbinder {
  private CouponSelfActivity target;

  /**
   * The three click sources are kept so that unbind can remove their listeners.
   */
  private View topViewRef;

  private View applyViewRef;

  private View closeViewRef;

  @UiThread
  public CouponSelfActivity_ViewBinding(final CouponSelfActivity target, View source) {
    this.target = target;

    View view;
    target.vBg = Utils.findRequiredView(source, R.id.top_view, "field 'vBg' and method 'onClick'");
    view = target.vBg;
    topViewRef = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_apply is found first as a plain View so that one reference can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Bound as a plain View; the activity hides it while the soft keyboard is shown.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.ivCouponPoint = Utils.findRequiredViewAsType(source, R.id.iv_coupon_point, "field 'ivCouponPoint'", ImageView.class);
    target.tvCouponPoint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point, "field 'tvCouponPoint'", FontTextView.class);
    target.tvCouponPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point_amount, "field 'tvCouponPointAmount'", FontTextView.class);
    target.tvPointActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_point_activity_desc, "field 'tvPointActivityDesc'", FontTextView.class);
    // The close icon has no field and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelfActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.content = null;
    target.title = null;
    target.etCode = null;
    target.tvApply = null;
    target.rvCoupon = null;
    target.llEmpty = null;
    target.tvTip = null;
    target.view = null;
    target.llPoint = null;
    target.ivCouponPoint = null;
    target.tvCouponPoint = null;
    target.tvCouponPointAmount = null;
    target.tvPointActivityDesc = null;

    // Removing the listeners means the views no longer reach the activity through the click
    // handlers, which capture target.
    topViewRef.setOnClickListener(null);
    topViewRef = null;
    applyViewRef.setOnClickListener(null);
    applyViewRef = null;
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
  }
}
