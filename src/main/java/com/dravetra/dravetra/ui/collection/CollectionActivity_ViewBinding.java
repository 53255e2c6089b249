/*
 * Binds the collection screen's views to fields of a CollectionActivity and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up every view by its resource
 * id inside the given root view and assigns it straight to the matching activity field. unbind()
 * then sets each of those same fields back to null. The two methods share only the stored target
 * reference, which is non-null from construction until the first unbind() call. Construction must
 * happen after a layout containing every one of these ids has been inflated into the root view,
 * and unbind() can succeed only once.
 */
package com.dravetra.dravetra.ui.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Writes the activity's fields directly rather than through setters, so every bound field must be
 * visible from this package. Each field assigned in the constructor has a matching null assignment
 * in unbind().
 */
public class CollectionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind() resets it to null, and that null is also
     * how a second unbind() call is detected.
     */
    private CollectionActivity target;

    /**
     * Annotated for the UI thread because it walks the live view hierarchy under source and stores
     * the views it finds into the activity.
     */
    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        // Kept so that unbind() can later clear the fields of this same activity.
        this.target = target;

        // Each typed lookup searches source for the id and casts the view to the field's class.
        // ButterKnife's Utils throws IllegalStateException, quoting the "field '...'" description,
        // when the id is missing or the view has a different class. One absent or retyped view in
        // the layout therefore aborts the whole binding, and fields bound earlier in the list stay
        // set.
        target.mCategoryTitleBar = Utils.findRequiredViewAsType(source,R.id.category_title_bar,"field 'mCategoryTitleBar'", TopTitleBar.class);
        target.llMenuLayout = Utils.findRequiredViewAsType(source,R.id.menu_layout, "field 'llMenuLayout'",LinearLayout.class);
        target.llMenuLayout2 = Utils.findRequiredViewAsType(source,R.id.menu_layout_2, "field 'llMenuLayout2'",LinearLayout.class);
        target.rlContentLayout = Utils.findRequiredViewAsType(source,R.id.content_layout, "field 'rlContentLayout'",RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.category_refresh_view, "field 'refreshLayout'",SmartRefreshLayout.class);
        target.llNoProducts = Utils.findRequiredViewAsType(source,R.id.no_products, "field 'llNoProducts'",LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.filter_menu_category_list_view, "field 'recyclerView'",RecyclerView.class);
        target.rvHolder = Utils.findRequiredViewAsType(source,R.id.rv_holder, "field 'rvHolder'",RecyclerView.class);
        target.llSortLayout = Utils.findRequiredViewAsType(source,R.id.sort_layout, "field 'llSortLayout'",LinearLayout.class);
        target.rlActiveLayout = Utils.findRequiredViewAsType(source,R.id.active_layout, "field 'rlActiveLayout'",RelativeLayout.class);
        target.ivActiveImg = Utils.findRequiredViewAsType(source,R.id.active_img, "field 'ivActiveImg'",ImageView.class);
        // The FontTextView fields require the layout to hold that project text view class, or a
        // subclass, at these ids. A plain TextView there would fail the cast and throw.
        target.tvStage = Utils.findRequiredViewAsType(source,R.id.stage, "field 'tvStage'",FontTextView.class);
        target.llTimeLayout = Utils.findRequiredViewAsType(source,R.id.time_layout, "field 'llTimeLayout'",LinearLayout.class);
        target.tvHour = Utils.findRequiredViewAsType(source,R.id.hour, "field 'tvHour'",TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source,R.id.minute, "field 'tvMinute'",TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source,R.id.second, "field 'tvSecond'",TextView.class);
        target.ivBannerImg = Utils.findRequiredViewAsType(source,R.id.banner_img, "field 'ivBannerImg'",ImageView.class);
        target.rlBanner = Utils.findRequiredViewAsType(source,R.id.rl_banner, "field 'rlBanner'",RelativeLayout.class);
        target.flBanner = Utils.findRequiredViewAsType(source,R.id.fl_banner, "field 'flBanner'",FrameLayout.class);
        target.sortRecyclerView = Utils.findRequiredViewAsType(source,R.id.sorts_list_view, "field 'sortRecyclerView'",RecyclerView.class);
        // Uses the untyped lookup, so any view class at this id is accepted and only a missing id
        // raises an error. viewFilterBg and viewBg below are bound the same way.
        target.maskLayout = Utils.findRequiredView(source,R.id.filter_menu_mask_layout, "field 'maskLayout'");
        target.tvAllNumber = Utils.findRequiredViewAsType(source,R.id.category_all_number, "field 'tvAllNumber'",FontTextView.class);
        target.sortButton = Utils.findRequiredViewAsType(source,R.id.filter_menu_sort_layout, "field 'sortButton'",LinearLayout.class);
        target.llSort2 = Utils.findRequiredViewAsType(source,R.id.ll_sort_2, "field 'llSort2'",LinearLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source,R.id.filter_menu_sort_tv, "field 'tvSort'",TextView.class);
        target.ivSort2 = Utils.findRequiredViewAsType(source,R.id.iv_sort_2, "field 'ivSort2'",ImageView.class);
        target.tvSort2 = Utils.findRequiredViewAsType(source,R.id.tv_sort_2, "field 'tvSort2'",FontTextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source,R.id.iv_sort, "field 'ivSort'",ImageView.class);
        target.filterButton = Utils.findRequiredViewAsType(source,R.id.filter_menu_filter_layout, "field 'filterButton'",LinearLayout.class);
        target.llFilter2 = Utils.findRequiredViewAsType(source,R.id.ll_filter_2, "field 'llFilter2'",LinearLayout.class);
        target.ivFilter2 = Utils.findRequiredViewAsType(source,R.id.iv_filter_2, "field 'ivFilter2'",ImageView.class);
        target.tvFilterNum2 = Utils.findRequiredViewAsType(source,R.id.tv_filter_num_2, "field 'tvFilterNum2'",FontTextView.class);
        target.tvfilter = Utils.findRequiredViewAsType(source,R.id.filter_menu_filter_tv, "field 'tvfilter'",TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source,R.id.iv_filter, "field 'ivFilter'",ImageView.class);
        target.tvFilterNum = Utils.findRequiredViewAsType(source,R.id.tv_filter_num, "field 'tvFilterNum'",FontTextView.class);
        // CollectionFilterDialogView sits in this package, so it needs no import. The view at
        // cfd_filter must be that class or a subclass of it.
        target.cfdFilter = Utils.findRequiredViewAsType(source,R.id.cfd_filter, "field 'cfdFilter'",CollectionFilterDialogView.class);
        target.llFail = Utils.findRequiredViewAsType(source,R.id.ll_fail, "field 'llFail'",LinearLayout.class);
        target.flProducts = Utils.findRequiredViewAsType(source,R.id.fl_products, "field 'flProducts'",FrameLayout.class);
        target.tvContinueShopping = Utils.findRequiredViewAsType(source,R.id.tv_continue_shopping, "field 'tvContinueShopping'",FontTextView.class);
        target.clFirstSecond = Utils.findRequiredViewAsType(source,R.id.cl_first_second, "field 'clFirstSecond'",ConstraintLayout.class);
        target.llFilterFirst = Utils.findRequiredViewAsType(source,R.id.ll_filter_first, "field 'llFilterFirst'",LinearLayout.class);
        target.tvFilterFirst = Utils.findRequiredViewAsType(source,R.id.tv_filter_first, "field 'tvFilterFirst'",FontTextView.class);
        target.ivFilterFirst = Utils.findRequiredViewAsType(source,R.id.iv_filter_first, "field 'ivFilterFirst'",ImageView.class);
        target.llFilterSecond = Utils.findRequiredViewAsType(source,R.id.ll_filter_second, "field 'llFilterSecond'",LinearLayout.class);
        target.tvFilterSecond = Utils.findRequiredViewAsType(source,R.id.tv_filter_second, "field 'tvFilterSecond'",FontTextView.class);
        target.ivFilterSecond = Utils.findRequiredViewAsType(source,R.id.iv_filter_second, "field 'ivFilterSecond'",ImageView.class);
        target.llFilterItem = Utils.findRequiredViewAsType(source,R.id.ll_filter_item, "field 'llFilterItem'",LinearLayout.class);
        target.tvReset = Utils.findRequiredViewAsType(source,R.id.tv_reset, "field 'tvReset'",FontTextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source,R.id.tv_apply, "field 'tvApply'",FontTextView.class);
        target.viewFilterBg = Utils.findRequiredView(source,R.id.view_filter_bg, "field 'viewFilterBg'");
        target.rvFilterItem = Utils.findRequiredViewAsType(source,R.id.rv_filter_item, "field 'rvFilterItem'",RecyclerView.class);
        target.rvFilterTag = Utils.findRequiredViewAsType(source,R.id.rv_filter_tag, "field 'rvFilterTag'",RecyclerView.class);
        target.llPrice = Utils.findRequiredViewAsType(source,R.id.ll_price, "field 'llPrice'",LinearLayout.class);
        // The custom seek bar is bound like any other view. This class only assigns the reference
        // and sets no range or listener on it.
        target.seekBar = Utils.findRequiredViewAsType(source,R.id.seek, "field 'seekBar'",CollectionFilterSeekBar.class);
        target.viewBg = Utils.findRequiredView(source,R.id.view_bg, "field 'viewBg'");
        target.flWindow = Utils.findRequiredViewAsType(source,R.id.fl_window, "field 'flWindow'",FrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source,R.id.appbar, "field 'appBarLayout'",AppBarLayout.class);
        target.flTop = Utils.findRequiredViewAsType(source,R.id.fl_top, "field 'flTop'",FrameLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source,R.id.cl_content, "field 'clContent'",CoordinatorLayout.class);
        // The banner pager, the consecutive scroller below and the refresh layout above come from
        // third-party libraries. They are found and cast like the platform widgets, and nothing
        // here attaches adapters or listeners to them.
        target.bannerView = Utils.findRequiredViewAsType(source,R.id.banner_view, "field 'bannerView'",BannerViewPager.class);
        target.llTopBar = Utils.findRequiredViewAsType(source,R.id.ll_top_bar, "field 'llTopBar'",LinearLayout.class);
        target.flSortFilter = Utils.findRequiredViewAsType(source,R.id.fl_sort_filter, "field 'flSortFilter'",FrameLayout.class);
        target.ivSpan4 = Utils.findRequiredViewAsType(source,R.id.iv_span_4, "field 'ivSpan4'",ImageView.class);
        target.ivSpan6 = Utils.findRequiredViewAsType(source,R.id.iv_span_6, "field 'ivSpan6'",ImageView.class);
        target.cslProducts = Utils.findRequiredViewAsType(source,R.id.csl_products, "field 'cslProducts'",ConsecutiveScrollerLayout.class);
        target.flActivity = Utils.findRequiredViewAsType(source,R.id.fl_activity, "field 'flActivity'",FrameLayout.class);
        target.ivActivityClose = Utils.findRequiredViewAsType(source,R.id.iv_activity_close, "field 'ivActivityClose'",ImageView.class);
        target.ivActivityPicture = Utils.findRequiredViewAsType(source,R.id.iv_activity_picture, "field 'ivActivityPicture'",ImageView.class);
        // The quoted description must match the field name, underscore included, so that a failed
        // lookup names the right field.
        target.dialog_rela = Utils.findRequiredViewAsType(source,R.id.dialog_rela, "field 'dialog_rela'",RelativeLayout.class);
        target.llPopup = Utils.findRequiredViewAsType(source,R.id.ll_popup, "field 'llPopup'",LinearLayout.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source,R.id.iv_popup_close, "field 'ivPopupClose'",ImageView.class);
        target.tvPopupDesc = Utils.findRequiredViewAsType(source,R.id.tv_popup_desc, "field 'tvPopupDesc'",FontTextView.class);
        target.tvPopupBtn = Utils.findRequiredViewAsType(source,R.id.tv_popup_btn, "field 'tvPopupBtn'",FontTextView.class);
        target.llAutoPush = Utils.findRequiredViewAsType(source,R.id.ll_auto_push, "field 'llAutoPush'",LinearLayout.class);
        target.tvAutoPushDes = Utils.findRequiredViewAsType(source,R.id.tv_auto_push_des, "field 'tvAutoPushDes'",FontTextView.class);
        target.tvAutoPush = Utils.findRequiredViewAsType(source,R.id.tv_auto_push, "field 'tvAutoPush'",FontTextView.class);
        // Required lookups throw instead of returning null. Once this last one returns, every
        // field assigned above holds a view.
        target.ivAutoPush = Utils.findRequiredViewAsType(source,R.id.iv_auto_push, "field 'ivAutoPush'",ImageView.class);
    }

    /**
     * Clears exactly the fields the constructor assigned, in the same order. A binding added above
     * but not nulled here would keep pointing at the old view after unbind.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be reset first while the clearing below
        // still has a target to write to.
        CollectionActivity target = this.target;
        // A second call finds null and fails loudly instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks this binding as used up; any later unbind() stops at the check above.
        this.target = null;

        // Only the activity's references are dropped. The views themselves, and any listeners or
        // adapters set on them elsewhere, are left as they are.
        target.mCategoryTitleBar = null;
        target.llMenuLayout = null;
        target.llMenuLayout2 = null;
        target.rlContentLayout = null;
        target.refreshLayout = null;
        target.llNoProducts = null;
        target.recyclerView = null;
        target.rvHolder = null;
        target.llSortLayout = null;
        target.rlActiveLayout = null;
        target.ivActiveImg = null;
        target.tvStage = null;
        target.llTimeLayout = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.ivBannerImg = null;
        target.rlBanner = null;
        target.flBanner = null;
        target.sortRecyclerView = null;
        target.maskLayout = null;
        target.tvAllNumber = null;
        target.sortButton = null;
        target.llSort2 = null;
        target.tvSort = null;
        target.ivSort2 = null;
        target.tvSort2 = null;
        target.ivSort = null;
        target.filterButton = null;
        target.llFilter2 = null;
        target.ivFilter2 = null;
        target.tvFilterNum2 = null;
        target.tvfilter = null;
        target.ivFilter = null;
        target.tvFilterNum = null;
        // The filter dialog view field is cleared like the others; activity code that reads it
        // after unbind sees null.
        target.cfdFilter = null;
        target.llFail = null;
        target.flProducts = null;
        target.tvContinueShopping = null;
        target.clFirstSecond = null;
        target.llFilterFirst = null;
        target.tvFilterFirst = null;
        target.ivFilterFirst = null;
        target.llFilterSecond = null;
        target.tvFilterSecond = null;
        target.ivFilterSecond = null;
        target.llFilterItem = null;
        target.tvReset = null;
        target.tvApply = null;
        target.viewFilterBg = null;
        target.rvFilterItem = null;
        target.rvFilterTag = null;
        target.llPrice = null;
        target.seekBar = null;
        target.viewBg = null;
        target.flWindow = null;
        target.appBarLayout = null;
        target.flTop = null;
        target.clContent = null;
        target.bannerView = null;
        target.llTopBar = null;
        target.flSortFilter = null;
        target.ivSpan4 = null;
        target.ivSpan6 = null;
        target.cslProducts = null;
        target.flActivity = null;
        target.ivActivityClose = null;
        target.ivActivityPicture = null;
        target.dialog_rela = null;
        target.llPopup = null;
        target.ivPopupClose = null;
        target.tvPopupDesc = null;
        target.tvPopupBtn = null;
        target.llAutoPush = null;
        target.tvAutoPushDes = null;
        target.tvAutoPush = null;
        // From here on, every bound field in the activity is null, so activity code that uses them
        // after unbind would throw NullPointerException.
        target.ivAutoPush = null;
    }
}
