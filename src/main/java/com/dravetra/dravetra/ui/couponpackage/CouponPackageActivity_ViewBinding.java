/*
 * Connects each view the coupon package screen uses to a field on the activity, looking it up by
 * id in the given root view. These views include the title bar, banner, coupon lists, price and
 * submit area, recommendation tabs and pager, and the point display. The constructor fills the
 * fields, and unbind sets them back to null so the activity drops its view references. The two
 * calls pair up: one bind, then at most one unbind, since unbind clears the stored target first
 * and throws if it finds none.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.zhpan.bannerview.BannerViewPager;

public class CouponPackageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CouponPackageActivity target;

  /**
   * Must run on the UI thread after the layout holding all these ids has been inflated into
   * source. Any id that is not found, or is found with a different type, stops binding with an
   * exception whose message uses the quoted field description.
   */
  @UiThread
  public CouponPackageActivity_ViewBinding(CouponPackageActivity target, View source) {
    this.target = target;

    target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'", TopTitleBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.rvCouponTitle = Utils.findRequiredViewAsType(source, R.id.rv_coupon_title, "field 'rvCouponTitle'", RecyclerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
    // A plain View lookup with no cast, so any view type in the layout is accepted for this field;
    // the same holds for viewStatus, viewCoupon and viewPoint.
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.rvBuyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_buy_coupon, "field 'rvBuyCoupon'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
    target.flSubmit = Utils.findRequiredViewAsType(source, R.id.fl_submit, "field 'flSubmit'", FrameLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", FontTextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", FontTextView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", FontTextView.class);
    target.tlRecommend = Utils.findRequiredViewAsType(source, R.id.tl_recommend, "field 'tlRecommend'", MyTabLayout.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ConsecutiveViewPager.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.nsvCoupon = Utils.findRequiredViewAsType(source, R.id.nsv_coupon, "field 'nsvCoupon'", NestedScrollView.class);
    target.viewCoupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'viewCoupon'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", FontTextView.class);
    target.flSubmitPoint = Utils.findRequiredViewAsType(source, R.id.fl_submit_point, "field 'flSubmitPoint'", FrameLayout.class);
    target.ivCouponPoint = Utils.findRequiredViewAsType(source, R.id.iv_coupon_point, "field 'ivCouponPoint'", ImageView.class);
    target.llCouponPoint = Utils.findRequiredViewAsType(source, R.id.ll_coupon_point, "field 'llCouponPoint'", LinearLayout.class);
    target.tvCouponPoint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point, "field 'tvCouponPoint'", FontTextView.class);
    target.tvCouponPointTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point_tips, "field 'tvCouponPointTips'", FontTextView.class);
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
  }

  /**
   * Subclasses that override this must call through to it, or the fields listed here are never
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponPackageActivity target = this.target;
    // Reading and clearing the stored target before touching any field makes a second call fail at
    // once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field order mirrors the constructor. A field added to one list must also be added to the
    // other, or it keeps its view after unbind.
    target.ttlBar = null;
    target.ivBg = null;
    target.llRule = null;
    target.bannerView = null;
    target.rvCouponTitle = null;
    target.rvCoupon = null;
    target.flProgress = null;
    target.viewProgress = null;
    target.rvBuyCoupon = null;
    target.tvSubmit = null;
    target.flSubmit = null;
    target.llPrice = null;
    target.tvSellPrice = null;
    target.tvRetailPrice = null;
    target.tvRecommendTitle = null;
    target.tlRecommend = null;
    target.vpRecommend = null;
    target.llProgress = null;
    target.viewStatus = null;
    target.dialog_rela = null;
    target.nsvCoupon = null;
    target.viewCoupon = null;
    target.tvEmpty = null;
    target.flSubmitPoint = null;
    target.ivCouponPoint = null;
    target.llCouponPoint = null;
    target.tvCouponPoint = null;
    target.tvCouponPointTips = null;
    target.viewPoint = null;
  }
}
