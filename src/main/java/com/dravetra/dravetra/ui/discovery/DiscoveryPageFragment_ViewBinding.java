/*
 * Looks up each view of the discovery page layout by id and stores it in the matching field of
 * DiscoveryPageFragment, then nulls all of them again on unbind. The constructor must run before
 * the fragment touches any of these fields. Unbind may be called only once per binding, since it
 * throws when the target has already been cleared.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class DiscoveryPageFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private DiscoveryPageFragment target;

  @UiThread
  public DiscoveryPageFragment_ViewBinding(DiscoveryPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view is not of the given class. A layout change that drops or retypes any of these views
    // therefore breaks binding at once rather than later.
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ConsecutiveScrollerLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNewIn = Utils.findRequiredViewAsType(source, R.id.tv_new_in, "field 'tvNewIn'", FontTextView.class);
    target.rvNewInTitle = Utils.findRequiredViewAsType(source, R.id.rv_new_in_title, "field 'rvNewInTitle'", RecyclerView.class);
    target.rvNewInProduct = Utils.findRequiredViewAsType(source, R.id.rv_new_in_product, "field 'rvNewInProduct'", RecyclerView.class);
    target.rvFeaturedTitle = Utils.findRequiredViewAsType(source, R.id.rv_featured_title, "field 'rvFeaturedTitle'", RecyclerView.class);
    target.rvFeatured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rvFeatured'", RecyclerView.class);
    // tvRecommend is bound as a plain TextView while the other text fields use FontTextView; the
    // class passed must match the layout's view or the type check fails.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tlRecommend = Utils.findRequiredViewAsType(source, R.id.tl_recommend, "field 'tlRecommend'", MyTabLayout.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ConsecutiveViewPager.class);
    target.svFeatured = Utils.findRequiredViewAsType(source, R.id.sv_featured, "field 'svFeatured'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.llNewIn = Utils.findRequiredViewAsType(source, R.id.ll_new_in, "field 'llNewIn'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no view references
    // afterwards.
    target.slContent = null;
    target.banner = null;
    target.tvNewIn = null;
    target.rvNewInTitle = null;
    target.rvNewInProduct = null;
    target.rvFeaturedTitle = null;
    target.rvFeatured = null;
    target.tvRecommend = null;
    target.tlRecommend = null;
    target.vpRecommend = null;
    target.svFeatured = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.llNewIn = null;
    target.bannerView = null;
    target.llTopBar = null;
    target.shimmer = null;
  }
}
