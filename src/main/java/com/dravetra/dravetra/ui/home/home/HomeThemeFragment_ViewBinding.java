/*
 * Fills the seven @BindView fields of HomeThemeFragment from a layout view by id and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helpers, which throw when the id
 * is missing or the view has the wrong type. After unbind the fields are null, which the
 * fragment's null checks on vpHome and tlHome cover.
 */
package com.dravetra.dravetra.ui.home.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class HomeThemeFragment_ViewBinding implements Unbinder {
    private HomeThemeFragment target;

    @UiThread
    public HomeThemeFragment_ViewBinding(HomeThemeFragment target, View source) {
        // The target is kept so that unbind knows which fragment's fields to clear.
        this.target = target;
        target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", MyTabLayout.class);
        target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoAnimationViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
        target.slTopBar = Utils.findRequiredViewAsType(source, R.id.sl_top_bar, "field 'slTopBar'", ShimmerLayout.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ShimmerLayout.class);
    }

    @Override
    public void unbind() {
        HomeThemeFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding holds no fragment
        // after this call.
        this.target = null;

        target.tlHome = null;
        target.viewDivide = null;
        target.vpHome = null;
        target.bannerView = null;
        target.llTopBar = null;
        target.slTopBar = null;
        target.slContent = null;
    }
}
