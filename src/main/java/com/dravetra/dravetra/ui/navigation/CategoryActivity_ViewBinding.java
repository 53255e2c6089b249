/*
 * Looks up the five views CategoryActivity needs by id from a root view, casts each one to its
 * declared type and stores it in the activity's fields; unbind later nulls those same fields. The
 * constructor must run before the activity touches any bound view.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the layout or the view is not of the requested
    // class, so a layout change shows up at bind time.
    target.mMyAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.my_address_title_bar, "field 'mMyAddressTitleBar'", TopTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyAddressTitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bannerView = null;
    target.llTopBar = null;
  }
}
