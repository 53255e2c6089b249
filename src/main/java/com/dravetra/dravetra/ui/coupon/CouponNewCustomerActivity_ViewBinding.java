/*
 * Butter Knife binding for CouponNewCustomerActivity: the constructor looks up each view by id
 * inside source and stores it in the matching activity field, and unbind clears those fields
 * again. Lookups fail fast, since findRequiredView and findRequiredViewAsType throw when an id is
 * absent or a view has another type, naming the field in the message. The binding holds the
 * activity only between construction and unbind, and unbind may be called just once.
 */
package com.dravetra.dravetra.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CouponSmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class CouponNewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were already cleared.
   */
  private CouponNewCustomerActivity target;

  @UiThread
  public CouponNewCustomerActivity_ViewBinding(
      CouponNewCustomerActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so any view type under this id is accepted; every other field below
    // is checked against the class given.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.ttbBar = Utils.findRequiredViewAsType(source, R.id.ttb_bar, "field 'ttbBar'", TopTitleBar.class);
    target.tvCouponSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subtitle, "field 'tvCouponSubtitle'", FontTextView.class);
    target.tvCouponState1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state1, "field 'tvCouponState1'", FontTextView.class);
    target.tvCouponState2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state2, "field 'tvCouponState2'", FontTextView.class);
    target.tvCouponState3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state3, "field 'tvCouponState3'", FontTextView.class);
    target.tvCouponState4 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state4, "field 'tvCouponState4'", FontTextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", FontTextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    // The view must be a CouponSmartRefreshLayout or a subclass of it, because the type check
    // casts to that class; a plain refresh layout under this id would throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CouponSmartRefreshLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.llNoProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'llNoProducts'", LinearLayout.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", FontTextView.class);
    // ConsecutiveScrollerLayout comes from the com.donkingliang library, and the layout must hold
    // that type under csl_content.
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.ivBenifitBg = Utils.findRequiredViewAsType(source, R.id.iv_benifit_bg, "field 'ivBenifitBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the views are released.
    CouponNewCustomerActivity target = this.target;
    // A second unbind call ends here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind; code that
    // reads these fields afterwards gets null.
    target.viewStatusBar = null;
    target.ttbBar = null;
    target.tvCouponSubtitle = null;
    target.tvCouponState1 = null;
    target.tvCouponState2 = null;
    target.tvCouponState3 = null;
    target.tvCouponState4 = null;
    target.tvCouponDesc = null;
    target.rvProduct = null;
    target.dialog_rela = null;
    target.refreshLayout = null;
    target.llFail = null;
    target.llNoProducts = null;
    target.tvTryAgain = null;
    target.cslContent = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
    target.llAutoPush = null;
    target.tvAutoPushDes = null;
    target.tvAutoPush = null;
    target.ivAutoPush = null;
    target.rlCoupon = null;
    target.ivBenifitBg = null;
  }
}
