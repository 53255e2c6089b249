/*
 * Wires the home content fragment's view fields to views looked up by id in its root: a header
 * list, a recommendation tab strip with its pager and containers, a consecutive scroll layout, a
 * pull-to-refresh layout, a recommendation label and a shimmer layout. Every lookup is required,
 * so a layout that lacks any of these ids fails when it is bound. unbind clears all nine fields
 * and the target, and a second call throws.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationConsecutiveViewPager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  @UiThread
  public HomeContentFragment_ViewBinding(HomeContentFragment target, View source) {
    this.target = target;

    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
    target.tlRecommend = Utils.findRequiredViewAsType(source, R.id.tl_recommend_product, "field 'tlRecommend'", MyTabLayout.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpRecommend'", NoAnimationConsecutiveViewPager.class);
    // viewRecommend is bound as a plain View with no type check, unlike the other fields.
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", FontTextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ShimmerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target means any later unbind hits the check above and throws.
    this.target = null;

    target.rvHeader = null;
    target.tlRecommend = null;
    target.vpRecommend = null;
    target.viewRecommend = null;
    target.cslContent = null;
    target.refreshLayout = null;
    target.llRecommend = null;
    target.tvRecommend = null;
    target.slContent = null;
  }
}
