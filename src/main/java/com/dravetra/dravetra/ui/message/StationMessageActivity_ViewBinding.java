/*
 * Connects the message overview's layout views to fields of StationMessageActivity and clears them
 * again. The constructor finds each view by id inside source and assigns it to the matching field
 * of target. Utils.findRequiredViewAsType fails when a view is missing or of another type, and the
 * quoted string names the field in that failure. unbind drops the target and nulls every bound
 * field. A second unbind throws, so the activity must call it at most once, after the constructor
 * has run.
 */
package com.dravetra.dravetra.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public class StationMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as already cleared.
     */
    private StationMessageActivity target;

    @UiThread
    public StationMessageActivity_ViewBinding(StationMessageActivity target, View source) {
        this.target = target;

        target.ttbBar = Utils.findRequiredViewAsType(source, R.id.ttb_bar, "field 'ttbBar'", TopTitleBar.class);
        // flNotify takes R.id.cflNotify and flPromotion takes R.id.clPromotion, both typed as
        // ConstraintLayout. Renaming either id, or changing either view's type in the layout,
        // means changing these lines and the activity fields together.
        target.flNotify = Utils.findRequiredViewAsType(source, R.id.cflNotify, "field 'flNotify'", ConstraintLayout.class);
        target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
        target.tvNotifyNum = Utils.findRequiredViewAsType(source, R.id.tv_notify_num, "field 'tvNotifyNum'", FontTextView.class);
        target.flNotifyNum = Utils.findRequiredViewAsType(source, R.id.flNotifyNum, "field 'flNotifyNum'", FrameLayout.class);
        target.flPromotion = Utils.findRequiredViewAsType(source, R.id.clPromotion, "field 'flPromotion'", ConstraintLayout.class);
        target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'ivPromotion'", ImageView.class);
        target.tvPromotionNum = Utils.findRequiredViewAsType(source, R.id.tv_promotion_num, "field 'tvPromotionNum'", FontTextView.class);
        target.flPromotionNum = Utils.findRequiredViewAsType(source, R.id.flpromotionNum, "field 'flPromotionNum'", FrameLayout.class);
        target.bvpMessage = Utils.findRequiredViewAsType(source, R.id.bvp_message, "field 'bvpMessage'", BannerViewPager.class);
        // viewBanner is bound as a plain View, so no type check applies to it.
        target.viewBanner = Utils.findRequiredView(source, R.id.view_banner, "field 'viewBanner'");
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.csvContent = Utils.findRequiredViewAsType(source, R.id.csv_content, "field 'csvContent'", ConsecutiveScrollerLayout.class);
    }

    @Override
    public void unbind() {
        StationMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a later unbind throw instead of running
        // again.
        this.target = null;

        // After this the activity holds no view references, so none of these fields may be used
        // once unbound.
        target.ttbBar = null;
        target.flNotify = null;
        target.ivNotify = null;
        target.tvNotifyNum = null;
        target.flNotifyNum = null;
        target.flPromotion = null;
        target.ivPromotion = null;
        target.tvPromotionNum = null;
        target.flPromotionNum = null;
        target.bvpMessage = null;
        target.viewBanner = null;
        target.rvMessage = null;
        target.refreshLayout = null;
        target.csvContent = null;
    }
}
