/*
 * Fills the collection screen's view fields from its layout by id when constructed, and clears all
 * of them in unbind. Each lookup is required: a missing id or a view of the wrong class throws
 * IllegalStateException at bind time, naming the field. So the layout and these fields must change
 * together. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class CollectionNewActivity_ViewBinding implements Unbinder {
  private CollectionNewActivity target;

  @UiThread
  public CollectionNewActivity_ViewBinding(CollectionNewActivity target, View source) {
    this.target = target;

    // viewStatusBar is bound as a plain View, so any view class may carry that id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // ttbBar must be the app's TopTitleBar and bvpTopBar a BannerViewPager. A subclass of either
    // passes the type check, and a different class does not.
    target.ttbBar = Utils.findRequiredViewAsType(source, R.id.ttb_bar, "field 'ttbBar'", TopTitleBar.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.bvpTopBar = Utils.findRequiredViewAsType(source, R.id.bvp_top_bar, "field 'bvpTopBar'", BannerViewPager.class);
    // Sort, filter and local-sale controls are each bound as a LinearLayout container plus its
    // FontTextView label.
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", FontTextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", FontTextView.class);
    target.llLocalSale = Utils.findRequiredViewAsType(source, R.id.ll_local_sale, "field 'llLocalSale'", LinearLayout.class);
    target.tvLocalSale = Utils.findRequiredViewAsType(source, R.id.tv_local_sale, "field 'tvLocalSale'", FontTextView.class);
    // rvProduct is typed as the RecyclerView base class, so any RecyclerView subclass under that
    // id is accepted.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    // The two shimmer content containers need different classes: rlShimmer2Content must be a
    // RelativeLayout and llShimmer3Content a LinearLayout.
    target.rlShimmer2Content = Utils.findRequiredViewAsType(source, R.id.rl_shimmer_2_content, "field 'rlShimmer2Content'", RelativeLayout.class);
    target.llShimmer3Content = Utils.findRequiredViewAsType(source, R.id.ll_shimmer_3_content, "field 'llShimmer3Content'", LinearLayout.class);
    // The field keeps its underscore name on the activity, and the quoted name in the message
    // matches it.
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.ivSpan2 = Utils.findRequiredViewAsType(source, R.id.iv_span_2, "field 'ivSpan2'", ImageView.class);
    target.ivSpan3 = Utils.findRequiredViewAsType(source, R.id.iv_span_3, "field 'ivSpan3'", ImageView.class);
    // refreshLayout must be the app's MySmartRefreshLayout or a subclass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    // rlBanner is typed FrameLayout despite its prefix, so the layout must use a FrameLayout or
    // subclass for rl_banner.
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", FrameLayout.class);
    target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView.class);
    // The fail and no-products containers and the retry label are required, even on screens that
    // never show them.
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.llNoProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'llNoProducts'", LinearLayout.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", FontTextView.class);
    // cslContent must be the ConsecutiveScrollerLayout library class or a subclass.
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
    target.llShimmer2 = Utils.findRequiredViewAsType(source, R.id.ll_shimmer_2, "field 'llShimmer2'", LinearLayout.class);
    // Both shimmer title bars use TopTitleBar like ttbBar, each under its own id.
    target.ttbBarShim2 = Utils.findRequiredViewAsType(source, R.id.ttb_bar_shim_2, "field 'ttbBarShim2'", TopTitleBar.class);
    target.ttbBarShim3 = Utils.findRequiredViewAsType(source, R.id.ttb_bar_shim_3, "field 'ttbBarShim3'", TopTitleBar.class);
    target.llShimmer3 = Utils.findRequiredViewAsType(source, R.id.ll_shimmer_3, "field 'llShimmer3'", LinearLayout.class);
    // shimmer2 and shimmer3 must be ShimmerLayout instances from the shimmerlayout library.
    target.shimmer2 = Utils.findRequiredViewAsType(source, R.id.shimmer_2, "field 'shimmer2'", ShimmerLayout.class);
    target.shimmer3 = Utils.findRequiredViewAsType(source, R.id.shimmer_3, "field 'shimmer3'", ShimmerLayout.class);
    target.llFilterTag = Utils.findRequiredViewAsType(source, R.id.ll_filter_tag, "field 'llFilterTag'", LinearLayout.class);
    target.rvFilterTag = Utils.findRequiredViewAsType(source, R.id.rv_filter_tag, "field 'rvFilterTag'", RecyclerView.class);
    target.svFilter = Utils.findRequiredViewAsType(source, R.id.sv_filter, "field 'svFilter'", HorizontalScrollView.class);
    // viewFilter, like viewStatusBar, uses findRequiredView, so only its presence is checked and
    // not its class.
    target.viewFilter = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter'");
    // The popup, auto-push and coupon views that follow use the same rule: each id must exist with
    // the listed class.
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
    target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionNewActivity target = this.target;
    // The target is copied to a local and cleared before the fields are nulled, so a second unbind
    // hits this check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any code touching them
    // afterwards sees null.
    target.viewStatusBar = null;
    target.ttbBar = null;
    target.llTopBar = null;
    target.bvpTopBar = null;
    target.llSort = null;
    target.tvSort = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.llLocalSale = null;
    target.tvLocalSale = null;
    target.rvProduct = null;
    target.rlShimmer2Content = null;
    target.llShimmer3Content = null;
    target.dialog_rela = null;
    target.ivSpan2 = null;
    target.ivSpan3 = null;
    target.refreshLayout = null;
    target.flBanner = null;
    target.rlBanner = null;
    target.ivBannerImg = null;
    target.llFail = null;
    target.llNoProducts = null;
    target.tvTryAgain = null;
    target.cslContent = null;
    target.llShimmer2 = null;
    target.ttbBarShim2 = null;
    target.ttbBarShim3 = null;
    target.llShimmer3 = null;
    target.shimmer2 = null;
    target.shimmer3 = null;
    target.llFilterTag = null;
    target.rvFilterTag = null;
    target.svFilter = null;
    target.viewFilter = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
    target.llAutoPush = null;
    target.tvAutoPushDes = null;
    target.tvAutoPush = null;
    target.ivAutoPush = null;
    target.flCouponPg = null;
    // This nulling list mirrors the binding list, so a field added above must be cleared here too.
    target.ivCouponPgLittle = null;
  }
}
