/*
 * Connects CouponSelfFragment's view fields to an inflated layout and routes taps on the apply
 * button to the fragment's onClick. The constructor looks up each id under source and assigns the
 * view to the fragment; unbind reverses that by nulling the fields and removing the click
 * listener. Each instance binds once and can unbind once: unbind clears target, so a second call
 * throws.
 */
package com.dravetra.dravetra.ui.coupon.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class CouponSelfFragment_ViewBinding implements Unbinder {
  private CouponSelfFragment target;

  /**
   * Kept so unbind can still detach the click listener after target.tvApply has been nulled.
   */
  private View applyView;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing or its view has a
   * different type, so the layout must contain all twelve ids.
   */
  @UiThread
  public CouponSelfFragment_ViewBinding(final CouponSelfFragment target, View source) {
    this.target = target;

    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.ivCouponPoint = Utils.findRequiredViewAsType(source, R.id.iv_coupon_point, "field 'ivCouponPoint'", ImageView.class);
    target.tvCouponPoint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point, "field 'tvCouponPoint'", FontTextView.class);
    target.tvCouponPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point_amount, "field 'tvCouponPointAmount'", FontTextView.class);
    target.tvPointActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_point_activity_desc, "field 'tvPointActivityDesc'", FontTextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has processed the
    // current one, with that gate shared by all such listeners, then forwards the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.vEditLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'vEditLayout'", FrameLayout.class);
    target.vSearchResultTxt = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'vSearchResultTxt'", FontTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponSelfFragment target = this.target;
    // A null target marks an instance that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPoint = null;
    target.ivCouponPoint = null;
    target.tvCouponPoint = null;
    target.tvCouponPointAmount = null;
    target.tvPointActivityDesc = null;
    target.tvApply = null;
    target.etCode = null;
    target.vEditLayout = null;
    target.vSearchResultTxt = null;
    target.tvTip = null;
    target.rvCoupon = null;
    target.llEmpty = null;

    // applyView is used here because the fragment's own field was cleared above.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
