/*
 * Binds the banner holder's bvpProduct field to the bvp_product view when constructed and clears
 * it again in unbind. Unbind may run only once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeMarketBViewBannerAdapter$Holder_ViewBinding implements Unbinder {
  private HomeMarketBViewBannerAdapter.Holder target;

  @UiThread
  public HomeMarketBViewBannerAdapter$Holder_ViewBinding(HomeMarketBViewBannerAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a
    // BannerViewPager, so a layout mismatch fails when the holder is created.
    target.bvpProduct = Utils.findRequiredViewAsType(source, R.id.bvp_product, "field 'bvpProduct'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMarketBViewBannerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvpProduct = null;
  }
}
