/*
 * ButterKnife binding for HomeFragment. The constructor looks up each required view by id inside
 * the given root view and assigns it directly to the fragment's fields, and unbind clears those
 * same fields. Construct it once the fragment's layout is inflated and call unbind when that view
 * is torn down; a second unbind throws. Every field written here must stay accessible in
 * HomeFragment and keep the listed type, because this class assigns it directly.
 */
package com.dravetra.dravetra.ui.home.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationScrollViewPager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the field from its description string, if the
   * id is missing from source. findRequiredViewAsType also throws when the found view is not of
   * the given class, so a mismatched layout fails at bind time rather than later.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.flSideBar = Utils.findRequiredViewAsType(source, R.id.fl_sidebar, "field 'flSideBar'", FrameLayout.class);
    target.ivSideBar = Utils.findRequiredViewAsType(source, R.id.iv_sidebar, "field 'ivSideBar'", ImageView.class);
    target.ivSideBarClose = Utils.findRequiredViewAsType(source, R.id.iv_sidebar_close, "field 'ivSideBarClose'", ImageView.class);
    target.tbTheme = Utils.findRequiredViewAsType(source, R.id.tb_theme, "field 'tbTheme'", MyTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpHome'", NoAnimationScrollViewPager.class);
    // These two use findRequiredView without a type, so their fields only need to be plain View.
    target.viewRela = Utils.findRequiredView(source, R.id.view_rela, "field 'viewRela'");
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
    target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
    target.flSevenFour = Utils.findRequiredViewAsType(source, R.id.fl_seven_four, "field 'flSevenFour'", FrameLayout.class);
    target.ivSevenFourClose = Utils.findRequiredViewAsType(source, R.id.iv_seven_four_close, "field 'ivSevenFourClose'", ImageView.class);
    target.ivSevenFourPicture = Utils.findRequiredViewAsType(source, R.id.iv_seven_four_picture, "field 'ivSevenFourPicture'", ImageView.class);
    // These four come from library view types, so the layout must use those exact classes at these
    // ids.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerViewPager'", BannerViewPager.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.info_shimmer, "field 'shimmerLayout'", ShimmerLayout.class);
    target.slTopBar = Utils.findRequiredViewAsType(source, R.id.sl_top_bar, "field 'slTopBar'", ShimmerLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ShimmerLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.iv_live_chat, "field 'ivLiveChat'", ImageView.class);
  }

  /**
   * Clears target before the fields, so a second call hits the check above and throws instead of
   * clearing again. Afterwards the fragment holds no references to the bound views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a new binding must be added in both
    // places.
    target.flSideBar = null;
    target.ivSideBar = null;
    target.ivSideBarClose = null;
    target.tbTheme = null;
    target.vpHome = null;
    target.viewRela = null;
    target.viewStatus = null;
    target.flActivity = null;
    target.flCouponPg = null;
    target.ivCouponPgLittle = null;
    target.ivActivityClose = null;
    target.ivActivityPicture = null;
    target.flSevenFour = null;
    target.ivSevenFourClose = null;
    target.ivSevenFourPicture = null;
    target.bannerViewPager = null;
    target.shimmerLayout = null;
    target.slTopBar = null;
    target.slContent = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
    target.llAutoPush = null;
    target.tvAutoPush = null;
    target.tvAutoPushDes = null;
    target.ivAutoPush = null;
    target.ivLiveChat = null;
  }
}
