/*
 * Looks up ten views in the given root view and stores them in fields of a
 * CategoryContainerFragment, then sets those same fields back to null on unbind. Each lookup
 * throws if its id is absent or the view has the wrong type, so the layout must contain every one
 * of them. The object holds the target from construction until unbind, and unbind works only once;
 * a second call throws.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationScrollViewPager;
import com.zhpan.bannerview.BannerViewPager;

public class CategoryContainerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   */
  private CategoryContainerFragment target;

  @UiThread
  public CategoryContainerFragment_ViewBinding(CategoryContainerFragment target, View source) {
    this.target = target;

    target.flSideBar = Utils.findRequiredViewAsType(source, R.id.fl_sidebar, "field 'flSideBar'", FrameLayout.class);
    target.ivSideBar = Utils.findRequiredViewAsType(source, R.id.iv_sidebar, "field 'ivSideBar'", ImageView.class);
    target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
    target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
    target.ivSideBarClose = Utils.findRequiredViewAsType(source, R.id.iv_sidebar_close, "field 'ivSideBarClose'", ImageView.class);
    target.bvSearch = Utils.findRequiredViewAsType(source, R.id.bv_search, "field 'bvSearch'", BannerViewPager.class);
    target.tbTheme = Utils.findRequiredViewAsType(source, R.id.tb_theme, "field 'tbTheme'", MyTabLayout.class);
    target.vpTheme = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpTheme'", NoAnimationScrollViewPager.class);
    target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.iv_live_chat, "field 'ivLiveChat'", ImageView.class);
    // Untyped lookup, since viewStatus is held as a plain View and needs no cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  public void unbind() {
    CategoryContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above and throws.
    this.target = null;

    target.flSideBar = null;
    target.ivSideBar = null;
    target.flCouponPg = null;
    target.ivCouponPgLittle = null;
    target.ivSideBarClose = null;
    target.bvSearch = null;
    target.tbTheme = null;
    target.vpTheme = null;
    target.ivLiveChat = null;
    target.viewStatus = null;
  }
}
