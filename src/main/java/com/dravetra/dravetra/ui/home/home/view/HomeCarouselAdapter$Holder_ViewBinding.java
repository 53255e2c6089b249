/*
 * Connects a carousel row holder to its views. The constructor finds the title text and the banner
 * pager by id in the row view and stores them in the holder, and unbind clears both fields.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeCarouselAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCarouselAdapter.Holder target;

  @UiThread
  public HomeCarouselAdapter$Holder_ViewBinding(HomeCarouselAdapter.Holder target, View source) {
    this.target = target;

    // The lookup throws if either view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.bvpBanner = Utils.findRequiredViewAsType(source, R.id.bvp_banner, "field 'bvpBanner'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    HomeCarouselAdapter.Holder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bvpBanner = null;
  }
}
