/*
 * Shows one product collection as a paged, staggered grid and keeps every widget around it in
 * step. initComponent reads the intent extras and wires the views, then initData starts the
 * presenter queries. The presenter answers through the CollectionContract.View callbacks, such as
 * setCategory, setCollectionDetailSuccess and setCollectionActiveInfoSuccess, which fill the
 * adapters and start timers. Sorting, quick tags, the two header filter panels and the filter
 * dialog each rebuild the shared query state (sortType, filterList, skcPriceAggre) and reload from
 * page 1. One Handler runs every timer, keyed by message code, and EventBus events keep wish
 * state, the activity entry and the top bar in step with other screens.
 */
package com.dravetra.dravetra.ui.collection;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.MyImageSpan;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.CollectionComponent;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.dialog.WebToAppCouponDialog;
import com.dravetra.dravetra.ui.home.HomeCollectionFilterWindowAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.usebutton.merchant.ButtonMerchant;
import io.reactivex.functions.Consumer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product listing screen for one collection. It wires the staggered product grid, its loading
 * placeholder, pull to refresh, load more, wish toggling, the filter dialog and the two or three
 * column switch, and sends tracking events for each.
 *
 * Screen bound to CollectionPresenter that shows a stage countdown, product tags and auto popups,
 * and reports clicks and views of those popups to analytics.
 *
 * Hosts the auto-popup surfaces on this page: an inline banner, a push-permission dialog, an
 * inline push bar and a Christmas dialog. Each one reports its views and clicks with page_name
 * "product_listing_page".
 *
 * Product listing page for one collection: sort panel, 2/3 column grid, paged product loading,
 * active-banner countdown and top bar.
 *
 * Collection page that lists a collection's products and advert slots in two or three columns.
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    /**
     * Handler message codes. BANNER_REFRESH, FLASHSALECOUNTDOWN and POPUP_COUNT_DOWN here, and
     * COUNTDOWN, SCROLL and COLLECTIONCOUNTDOWN further down, all go to the same handler, whose
     * handleMessage switches on msg.what. Every code must therefore stay distinct. That is also
     * what lets removeMessages with one code cancel one timer and leave the others running.
     */
    private static final int BANNER_REFRESH = 100004;
    /**
     * Code for the once-a-second tick that lowers the countDown of every loaded skc by 1000 ms and
     * redraws the rows with payload "8". setCategory and setCollectionSkcDetail start it again,
     * and it stops by itself once no loaded skc has a countdown.
     */
    private static int FLASHSALECOUNTDOWN = 60000;
    /**
     * Code for the per-second tick of the optional countdown inside the style-4 dialog built by
     * showAutoPopupDialog. Each tick lowers popupCountDownTime by one, and reaching zero dismisses
     * that dialog.
     */
    private static final int POPUP_COUNT_DOWN = 1000009;
    /**
     * Remaining count for the style-4 dialog, copied from getCountdownDuration when the dialog is
     * built. setPopupCountTime splits it by 60 into two two-digit labels, so 135 shows as 02 and
     * 15.
     */
    private int popupCountDownTime;


    /**
     * Item count label. setCategory fills it from the app_collection_itmes translation with
     * ${amount} replaced by the server's total, and setCategoryNull sets the zero-items text
     * instead.
     */
    @BindView(R.id.tv_allNumber)
    FontTextView tvAllNumber;
    /**
     * Activity banner image, loaded by setCollectionActiveInfoSuccess through Glide with
     * DiskCacheStrategy.ALL, so it can be drawn again from disk on later visits.
     */
    @BindView(R.id.iv_activeImg)
    ImageView ivActiveImg;

    /**
     * Back-to-top button. The grid scroll listener shows it once the summed scroll distance
     * reaches one screen height. Opening the sort panel, the header filter panel or the filter
     * dialog hides it and sets isTopLastShow so that closing can bring it back. Each new page-1
     * query hides it outright.
     */
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    /**
     * Hour, minute and second labels of the activity banner countdown, written as two digits by
     * setTime on every COUNTDOWN tick.
     */
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    /**
     * Sort arrow of the first header bar. The sort panel is wired to two header bars
     * (ivSort/tvSort and ivSort2/tvSort2), and every open or close path updates both pairs,
     * because setCollectionDetailSuccess shows only one of llMenuLayout and llMenuLayout2.
     */
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tvSort)
    TextView tvSort;//排序1
    @BindView(R.id.sortButton)
    LinearLayout sortButton;
    /**
     * Holds tvHour, tvMinute and tvSecond. setCollectionActiveInfoSuccess sets its top margin to
     * half the banner height plus 25 dp so it sits just under tvStage.
     */
    @BindView(R.id.ll_timeLayout)
    LinearLayout llTimeLayout;
    /**
     * Header bar used when the collection has at least one first-two filter. llMenuLayout2 is the
     * other bar, shown when it has none. setCollectionDetailSuccess picks between them.
     */
    @BindView(R.id.ll_menuLayout)
    LinearLayout llMenuLayout;
    /**
     * Filter icons of the two bars. When at least one filter value is applied they are hidden and
     * tvFilterNum/tvFilterNum2 show the count instead.
     */
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_filter2)
    ImageView ivFilter2;
    @BindView(R.id.tvfilter)
    TextView tvfilter;
    /**
     * Filter button of the first bar. Like llFilter2, it opens the full filter dialog through
     * checkFilterLayout.
     */
    @BindView(R.id.filterButton)
    LinearLayout filterButton;
    @BindView(R.id.ll_menuLayout2)
    LinearLayout llMenuLayout2;
    /**
     * Filter button of the second bar, wired to the same checkFilterLayout as filterButton.
     */
    @BindView(R.id.ll_filter_2)
    LinearLayout llFilter2;
    @BindView(R.id.tvFilterNum2)
    FontTextView tvFilterNum2;
    @BindView(R.id.ll_sort2)
    LinearLayout llSort2;
    @BindView(R.id.ivSort2)
    ImageView ivSort2;
    @BindView(R.id.tvSort2)
    FontTextView tvSort2;//排序2
    /**
     * Pull-to-refresh container. Every list result path calls finishRefresh so the spinner stops
     * whether the load worked or not. onEmptyPage hides the whole container in favour of
     * llNoProducts.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Static collection banner image. setCollectionDetailSuccess sets its height to screen width ×
     * 28 / 75 and lays tap areas over it in flBanner.
     */
    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    /**
     * Overlay on the banner image for the design-space tap areas and the countdown row. It is
     * cleared with removeAllViews before a new set of areas is added.
     */
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Activity banner with stage text and countdown. While it is visible,
     * setCollectionDetailSuccess hides rlBanner, so the two banners never show together.
     */
    @BindView(R.id.rl_activeLayout)
    RelativeLayout rlActiveLayout;
    /**
     * Close button of the floating activity entry. checkShowActivity sets its click handler each
     * time the entry is shown.
     */
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.rl_contentLayout)
    RelativeLayout rlContentLayout;
    /**
     * Dimming layer over the page. showAnimation fades it in when the quick add screen opens.
     * hideAnimation fades it out on a RESULT_OK for request 200.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Full-page error view. setCategoryFail shows it in place of flProducts, and
     * tvContinueShopping on it leads to the home tab.
     */
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_continueShopping)
    FontTextView tvContinueShopping;

    /**
     * Shade behind the sort panel. A tap on it closes the panel the same way back does, restoring
     * the header font and arrows.
     */
    @BindView(R.id.masklayout)
    View maskLayout;

    /**
     * Floating activity entry. checkShowActivity decides whether it shows, from the stored switch
     * JSON.
     */
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;

    /**
     * Floating window. Its top margin starts at the status bar height plus 86 dp and then follows
     * the app bar offset through the listener added in initComponent.
     */
    @BindView(R.id.fl_window)
    FrameLayout flWindow;
    /**
     * Full filter dialog. Back closes it before anything else. Its apply callback replaces
     * filterList and skcPriceAggre and reloads page 1.
     */
    @BindView(R.id.cfd_filter)
    CollectionFilterDialogView cfdFilter;
    /**
     * Product area. setCategory shows it, and setCategoryFail swaps it for llFail.
     */
    @BindView(R.id.fl_products)
    FrameLayout flProducts;
    /**
     * Sort and filter bar container. It is made visible once the first page of results arrives.
     */
    @BindView(R.id.fl_sortFilter)
    FrameLayout flSortFilter;
    /**
     * Holds the static banner image and its tap overlay. It is hidden when there is no banner url
     * or when the activity banner is visible.
     */
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    /**
     * Empty-state view. onEmptyPage shows it instead of the list.
     */
    @BindView(R.id.llNoProducts)
    LinearLayout llNoProducts;
    /**
     * Header button for firstMapBean. Its label is bold while any value of that filter is checked
     * and medium otherwise. Its arrow points down only while its panel is open.
     */
    @BindView(R.id.llFilterFirst)
    LinearLayout llFilterFirst;
    @BindView(R.id.tv_filter_first) FontTextView tvFilterFirst;
    @BindView(R.id.iv_filter_first) ImageView ivFilterFirst;
    /**
     * Header button for secondMapBean, styled by the same rules as llFilterFirst.
     * setCollectionDetailSuccess hides it when the collection has only one first filter.
     */
    @BindView(R.id.llFilterSecond)
    LinearLayout llFilterSecond;
    @BindView(R.id.tv_filter_second) FontTextView tvFilterSecond;
    @BindView(R.id.iv_filter_second) ImageView ivFilterSecond;
    /**
     * Sort options list inside llSortLayout. setCategorySorts fills it through mSortsAdapter.
     */
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    /**
     * Panel that edits one of the two header filters. showFilterPopupWindow fills it and
     * hideFilterMapLayout closes it.
     */
    @BindView(R.id.ll_filter_item)
    LinearLayout llFilterItem;
    @BindView(R.id.rvFilterItem)
    RecyclerView rvFilterItem;
    /**
     * Count badges of the applied filter values. They replace ivFilter/ivFilter2 when the count is
     * above zero.
     */
    @BindView(R.id.tvFilterNum)
    FontTextView tvFilterNum;
    /**
     * Price range panel. It is shown instead of rvFilterItem when the filter code is 9999.
     */
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    /**
     * Two-thumb price slider. Its progress runs 0..100 as a percent of the section's rounded price
     * range, and its values are whole prices.
     */
    @BindView(R.id.seekBar)
    CollectionFilterSeekBar seekBar;
    /**
     * Button of the style-1 inline push bar. showAutoPushWindow binds its click to
     * onAutoPushConfirmClick.
     */
    @BindView(R.id.tvAutoPush)
    FontTextView tvAutoPush;
    /**
     * Style-1 inline push bar. It is hidden by its own confirm or close button.
     */
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_ive_autoPush)
    ImageView ivAutoPush;
    /**
     * Horizontal row of quick filter tags. At most one tag is checked at a time, and each change
     * reloads page 1.
     */
    @BindView(R.id.rv_filter_tag) RecyclerView rvFilterTag;
    /**
     * Column switch. ivSpan4 selects two columns and ivSpan6 selects three. spanCount and the
     * saved preference change together, and the icons show which one is active.
     */
    @BindView(R.id.iv_span4)
    ImageView ivSpan4;
    @BindView(R.id.iv_span6)
    ImageView ivSpan6;
    /**
     * Apply and Reset of the header filter panel. showFilterPopupWindow rebinds both each time it
     * opens, so they act on the panel currently shown.
     */
    @BindView(R.id.tvApply)
    FontTextView tvApply;
    @BindView(R.id.tvReset)
    FontTextView tvReset;

    /**
     * Top bar banner strip. showTopBar hides it unless at least one item passes the time rules.
     * Its visibility also adds 34 dp to the floating window offset.
     */
    @BindView(R.id.ll_topBar)
    LinearLayout llTopBar;
    /**
     * Status bar spacer. initComponent sets its height to the status bar height because the status
     * bar is drawn transparent over the page.
     */
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Backdrop of the header filter panel. A tap on it closes the panel without applying the
     * pending choices.
     */
    @BindView(R.id.viewFilterBg)
    View viewFilterBg;

    @BindView(R.id.mCategoryTitleBar)
    TopTitleBar mCategoryTitleBar;

    /**
     * Skeleton placeholder grid shown while the first page loads. setCategory hides it on page 1
     * and reveals cslProducts.
     */
    @BindView(R.id.rv_holder)
    RecyclerView rvHolder;

    @BindView(R.id.clContent)
    CoordinatorLayout clContent;

    /**
     * App bar over the grid. Its offset moves flWindow, and backToTopOnClick resets the offset to
     * 0.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    /**
     * Holds the two header filter buttons. It is hidden when the collection has no first-two
     * filters.
     */
    @BindView(R.id.clFirstSecond)
    ConstraintLayout clFirstSecond;

    /**
     * Scroll container of the products. It stays hidden until page 1 arrives, while the skeleton
     * shows.
     */
    @BindView(R.id.csl_products)
    ConsecutiveScrollerLayout cslProducts;

    /**
     * Style-3 inline popup. showAutoPopupWindow shows it, and a runnable hides it after 10 seconds
     * unless a tap or close gets there first.
     */
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popupBtn)
    FontTextView tvPopupBtn;
    /**
     * Stage text over the activity banner. setTimeStatus sets it to the start-in text during
     * preheat and to the end-in text while the activity runs.
     */
    @BindView(R.id.tv_stage)
    FontTextView tvStage;
    @BindView(R.id.tv_popupDesc)
    FontTextView tvPopupDesc;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_autoPushDes)
    FontTextView tvAutoPushDes;
    private FontTextView tvCountDay; // 倒计时天时分秒
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;
    /**
     * Digit labels of the style-4 dialog countdown. They are bound from that dialog's layout each
     * time it is built with the countdown on. setPopupCountTime does nothing while any of them is
     * null.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    /**
     * Parts of the banner countdown row. setCountDownTime fills them before writing the four
     * labels.
     */
    private int countHour;
    private int countDay;
    private int countSecond;
    private int countMinute;
    /**
     * Dialog for style-4 popups. It is created once and reused, and each showAutoPopupDialog call
     * replaces its content view.
     */
    private Dialog addCartPopDialog;

    /**
     * Backdrop tap of the header filter panel. It only closes the panel. Choices made there live
     * in the panel's copied items until Apply, so they are dropped.
     */
    private void onFilterPopupClick(View v) {
        hideFilterMapLayout();
    }

    /**
     * Splits a millisecond span into whole hours, minutes and seconds using the h, m and s fields,
     * and writes each with two digits. Hours are not capped at 24, so 90,061,000 ms (25 h, 1 min,
     * 1 s) shows as 25:01:01. Leftover milliseconds below one second are dropped.
     */
    private void setTime(long timeLeft) {
        // The guard only skips the modulo when a unit comes out as zero. The split is the same as
        // always dividing, because a zero quotient leaves timeLeft unchanged.
        if(timeLeft / h > 0){
            hour =(int) (timeLeft / h);
            timeLeft = timeLeft%h;
        }else{
            hour = 0;
        }
        if(timeLeft / m > 0){
            minute =(int) (timeLeft / m);
            timeLeft = timeLeft%m;
        }else{
            minute = 0;
        }
        if(timeLeft / s > 0){
            second =(int) (timeLeft / s);
        }else{
            second = 0;
        }
        tvHour.setText(formatTime(hour));
        tvMinute.setText(formatTime(minute));
        tvSecond.setText(formatTime(second));
    }

    /**
     * Same split as setTime, with a day unit first, for the countdown row that
     * addCollectionCountDownView builds over the banner. For example, 90,061,000 ms gives 01 day
     * and 01:01:01.
     */
    private void setCountDownTime(long timeLeft) {
        // The labels exist only after addCollectionCountDownView has run. Until then a tick
        // changes nothing.
        if(null == tvCountDay || null == tvCountHour ||null == tvCountMinute || null == tvCountSecond){return;}
        if(timeLeft / day > 0){
            countDay =(int) (timeLeft / day);
            timeLeft = timeLeft%day;
        }else{
            countDay = 0;
        }
        if(timeLeft / h > 0){
            countHour =(int) (timeLeft / h);
            timeLeft = timeLeft%h;
        }else{
            countHour = 0;
        }
        if(timeLeft / m > 0){
            countMinute =(int) (timeLeft / m);
            timeLeft = timeLeft%m;
        }else{
            countMinute = 0;
        }
        if(timeLeft / s > 0){
            countSecond =(int) (timeLeft / s);
        }else{
            countSecond = 0;
        }

        tvCountDay.setText(formatTime(countDay));
        tvCountHour.setText(formatTime(countHour));
        tvCountMinute.setText(formatTime(countMinute));
        tvCountSecond.setText(formatTime(countSecond));
    }

     /**
      * Picks the banner stage from the server times. From preStartTime up to, but not including,
      * startTime it counts down to the start. From startTime through endTime it counts down to the
      * end. Outside both windows nothing changes, so the labels keep their last values. Example:
      * preheat 100, start 200, end 500 and now 150 shows start-in with 50 ms left.
      */
     private void setTimeStatus() {
        if(preStartTime <= currentTime && currentTime < startTime){
            tvStage.setKeyText("app_collection_startin1");
            setTime(startTime - currentTime);
        } else {
            if(startTime <= currentTime && currentTime <= endTime) {
                tvStage.setKeyText("app_collection_endin");
                setTime(endTime - currentTime);
            }

        }
    }

    //auto push
    private void onAutoPushConfirmClick(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId, View v) {
        // Confirm on the style-1 push bar. It hides the bar, opens the notification settings,
        // frees the popup slot so the next popup can be checked, and logs the click.
        llAutoPush.setVisibility(View.GONE);
        // openPush sets isToPush, so onResume reports the notification state once the user comes
        // back from the settings screen.
        openPush(CollectionActivity.this);
        // The flag must be cleared before checkAutoPopupConditions runs, because
        // checkPopupWindowRecord drops any popup while isShowAutoPopup is set.
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        // The tracking parameters follow the popup's action. autoPopupType is sent only for styles
        // other than 0 and 1, link only for type 0, and copy_text only for type 2. Every popup
        // view, click and close event in this class uses the same set.
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    /**
     * Close on the style-1 push bar. It hides the bar and frees the popup slot without opening
     * settings, then logs a close event.
     */
    private void onAutoPushCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId,View v) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    /**
     * Close on the style-3 inline popup. It also cancels the pending 10-second auto-hide, so that
     * runnable cannot fire later and run the popup check a second time.
     */
    private void onAutoPopupWindowCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View v) {
        llPopup.setVisibility(View.GONE);
        handler.removeCallbacks(autoPopupHideRunnable);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    /**
     * On API 26 (O) and later, opens this app's notification settings screen in a new task. Below
     * that it goes through toPermissionSetting, which tries the app details screen and then the
     * general settings. isToPush is set first so that onResume, on return, reports the
     * notification state once.
     */
    private void openPush(Context context) {
        isToPush = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * Maps a skc's tag ids to tags through three maps held by TagListInternal (top, side and
     * bottom) and shows the lowest-position tag of each. Callers pass tv_tag1, tv_tag2 and
     * iv_tag3. While hasHotTag is true, tvTopTag is left as the caller set it, which keeps an
     * exclusive-price name already written into tv_tag1.
     */
    private void setTagInfo(FontTextView tvTopTag, FontTextView tvLeftButtonTag, ImageView ivRightTag,
                            List<String> tagIDList, boolean hasHotTag){

        // With no ids, the side text and bottom image are hidden, and the top text is hidden too
        // unless hasHotTag keeps it.
        if(tagIDList == null || tagIDList.size() == 0){
            ivRightTag.setVisibility(View.GONE);
            tvLeftButtonTag.setVisibility(View.GONE);
            if(!hasHotTag) {
                tvTopTag.setVisibility(View.GONE);
            }

            return;
        }

        // Any of the three maps may be null, and each is checked before use. Ids missing from a
        // map, or mapped to null, are skipped.
        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> rightTagMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> leftDownTagMap = TagListInternal.getInstance().getBottomTagMap();

        List<ProductTagDetail> topTagList = new ArrayList<>();
        List<ProductTagDetail> rightTagList = new ArrayList<>();
        List<ProductTagDetail> leftDownTagList = new ArrayList<>();

        for(int i = 0; i < tagIDList.size(); i++ ){
            if(topTagMap != null && topTagMap.containsKey(tagIDList.get(i)) && topTagMap.get(tagIDList.get(i)) != null){
                topTagList.add(topTagMap.get(tagIDList.get(i)));
            }

            if(rightTagMap != null && rightTagMap.containsKey(tagIDList.get(i)) && rightTagMap.get(tagIDList.get(i)) != null){
                rightTagList.add(rightTagMap.get(tagIDList.get(i)));
            }

            if(leftDownTagMap != null && leftDownTagMap.containsKey(tagIDList.get(i)) && leftDownTagMap.get(tagIDList.get(i)) != null){
                leftDownTagList.add(leftDownTagMap.get(tagIDList.get(i)));
            }
        }

        // sort tags by position, ascending
        Comparator comparator = new Comparator<ProductTagDetail>() {
            public int compare(ProductTagDetail r1, ProductTagDetail r2) {
                return  r1.getPosition() - r2.getPosition();
            }
        };

        // Only index 0 of each sorted list is used, so the sort picks the smallest position.
        // Collections.sort is stable, so tags with equal positions keep the order of the id list.
        Collections.sort(topTagList, comparator);
        Collections.sort(rightTagList, comparator);
        Collections.sort(leftDownTagList, comparator);

        // hasHotTag leaves tvTopTag alone in both directions: it is neither filled nor hidden
        // here.
        if(!hasHotTag) {
            if(topTagList.size() > 0){
                tvTopTag.setVisibility(View.VISIBLE);
                tvTopTag.setText(topTagList.get(0).getContent());
            }else{
                tvTopTag.setVisibility(View.GONE);
            }
        }


        if(rightTagList.size() > 0){
            tvLeftButtonTag.setVisibility(View.VISIBLE);
            tvLeftButtonTag.setText(rightTagList.get(0).getContent());
        }else{
            tvLeftButtonTag.setVisibility(View.GONE);
        }

        // The bottom tag is an image, loaded from its url into ivRightTag.
        if(leftDownTagList.size() > 0){
            ivRightTag.setVisibility(View.VISIBLE);
            ImageLoader.load(this, leftDownTagList.get(0).getImageUrl(), ivRightTag);
        }else{
            ivRightTag.setVisibility(View.GONE);
        }
    }

    /**
     * Splits popupCountDownTime by 60 into two units, then each unit into a tens digit and a units
     * digit. For example, 135 gives 2 and 15, shown as 0,2 and 1,5. Values under 10 get a leading
     * "0" label.
     */
    private void setPopupCountTime() {
        // Returns early until a style-4 dialog with the countdown on has bound the four labels.
        if(null == tvHour1 || null == tvHour2 ||null == tvMinute1 || null == tvMinute2){return;}
        int hour = popupCountDownTime / 60;
        int minute = popupCountDownTime  - hour * 60;

        if(hour >= 10){
            int hourFirst = hour / 10;
            int hourSecond = hour - hourFirst * 10;

            tvHour1.setText("" + hourFirst);
            tvHour2.setText("" + hourSecond + "");
        }else{
            tvHour1.setText("0");
            tvHour2.setText("" + hour + "");
        }

        if(minute >= 10){
            int minuteFirst = minute / 10;
            int minuteSecond = minute - minuteFirst * 10;

            tvMinute1.setText("" + minuteFirst);
            tvMinute2.setText("" + minuteSecond +"");
        }else{
            tvMinute1.setText("0");
            tvMinute2.setText("" + minute + "");
        }
    }

    /**
     * Builds the style-4 dialog: big image, copy text, confirm button and an optional countdown.
     * What confirm does depends on getAutoPopupType. Type 1 joins an activity event, after login
     * when there is no token. Type 0 opens the link. Type 2 copies text to the clipboard. Close,
     * confirm and the countdown reaching zero all dismiss it and free the popup slot.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId){
        // The Dialog is created on first use and kept, so later popups reuse it with new content.
        if(null == addCartPopDialog){
            addCartPopDialog = new Dialog(this);
        }
        // Without a window the dialog can be neither styled nor shown, so nothing happens.
        if(null==addCartPopDialog.getWindow()){
            return;
        }

        // These first window settings are partly replaced below, where the dim flag is added and
        // dimAmount is set to 0.7 after setContentView.
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        addCartPopDialog.getWindow().setDimAmount(0);
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        // Close also removes POPUP_COUNT_DOWN, so a pending tick cannot dismiss the dialog again
        // or re-run the popup check.
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                        .withEventParam("popupStyle", "" + detailBean.getStyle())
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
            }
        });

        ImageView ivPop = layout.findViewById(R.id.iv_pop);
        ImageLoader.load(this, detailBean.getBigImageSrc(), ivPop);

        TextView tvDesc = layout.findViewById(R.id.tv_desc);
        tvDesc.setText(detailBean.getCopywriting());

        LinearLayout llConfirm = layout.findViewById(R.id.ll_confirm);

        ImageView ivCopy = layout.findViewById(R.id.iv_copy);
        // The copy icon shows only for type 2, the clipboard action.
        if(detailBean.getAutoPopupType() == 2){
            ivCopy.setVisibility(View.VISIBLE);
        }else{
            ivCopy.setVisibility(View.GONE);
        }

        TextView tvConfirm = layout.findViewById(R.id.confirm);
        tvConfirm.setText(detailBean.getButtonCopywriting());

        // Confirm dismisses the dialog and frees the slot before acting, so the next popup can be
        // checked even if the action returns early.
        llConfirm.setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            // For type 1 without a token, the activity event is saved in autoPopupActivityEvent
            // and login opens with request code 100002. onActivityResult joins the event after
            // RESULT_OK.
            if(detailBean.getAutoPopupType() == 1){
                if(TextUtils.isEmpty(mPresenter.getUserToken())){
                    autoPopupActivityEvent = detailBean.getActivityEvent();
                    Intent intent = new Intent(this, LoginActivity.class);
                    this.startActivityForResult(intent, 100002);
                }else{
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                }
            }else if(detailBean.getAutoPopupType() == 0){
                // An empty link, or below an empty copy text, returns before the click is tracked,
                // so such taps log nothing.
                if(TextUtils.isEmpty(detailBean.getLinkUrl())){
                    return;
                }
                ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
            }else if (detailBean.getAutoPopupType() == 2) {
                if(TextUtils.isEmpty(detailBean.getCopyCopywriting())){
                    return;
                }
                // The copied text is used as both the clip label and its content.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
            }

            TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                    .withEventParam("popupStyle", "" + detailBean.getStyle())
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", "" + ruleId)
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
        });

        LinearLayout llCountDown = layout.findViewById(R.id.ll_count_down);
        // With the countdown on, the digit labels are rebound to this layout and the tick
        // restarts. Any pending tick is removed, the first value is drawn, and the next tick is
        // sent after 1000 ms.
        if(detailBean.getCountdownEnable() == 1){
            popupCountDownTime = detailBean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = layout.findViewById(R.id.tv_hour_1);
            tvHour2 = layout.findViewById(R.id.tv_hour_2);
            tvMinute1 = layout.findViewById(R.id.tv_minute_1);
            tvMinute2 = layout.findViewById(R.id.tv_minute_2);
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        }else{
            llCountDown.setVisibility(View.GONE);
        }

        // Not cancelable, so back and outside taps do nothing. Only the close button, confirm or
        // the countdown end can dismiss it.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(layout);
        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed 311 dp width with a 0.7 dim behind the dialog.
        lp.width = DensityUtil.dip2px(this, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();

        // The view event is logged after show(), once per build of the dialog.
        TrackEventBuilder exposureAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(exposureAutoPopupBtn);
    }

    /**
     * Reports whether notifications are enabled, as status 1 or 0. onResume calls it after
     * openPush, so the value reflects what the user chose in settings.
     */
    private void reportPushEvent(){
        NotificationManagerCompat manager = NotificationManagerCompat.from(App.getInstance());
        boolean areEnabled = manager.areNotificationsEnabled();
        int state = 0;
        if(areEnabled){
            state = 1;
        }else{
            state = 0;
        }
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", state);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }
    /**
     * Overlay-permission launcher registered in initComponent. onResume launches it when a task
     * page is pending and the app cannot draw overlays.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private static final String PAGETAG = "collection";


    /**
     * Sort options panel. Back, the filter buttons and the header panels all check its visibility,
     * and close it first when it is open.
     */
    @BindView(R.id.ll_sortLayout)
    LinearLayout llSortLayout;
    /**
     * Skeleton placeholder bound to rvHolder in initProductView and hidden when page 1 arrives.
     */
    private RecyclerViewSkeletonScreen skeleton;
    /**
     * Code for the activity banner's one-second tick. Each tick adds 1000 ms to currentTime and
     * recomputes the stage, so the banner keeps time locally after the one server read.
     */
    private static int COUNTDOWN = 30000;
    /**
     * Code for a single nudge of the first row's image strip. It is sent 400 ms after that strip's
     * first image loads, while the swipe hint is due.
     */
    private static int SCROLL = 20000;
    /**
     * The message code for countdown ticks sent through handler.
     *
     * Used as a Handler message code, so refresh can cancel pending countdown messages with
     * removeMessages.
     */
    private static int COLLECTIONCOUNTDOWN = 40000;
    /**
     * Value from the last list result. A/B test ids are added to tracking only when it is 1 and
     * checkAbSiteOpen passes.
     */
    int recommendFlag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the sort panel is open, any key closes it and the method returns false without
        // calling super, so the key does not reach the default handling and back closes the panel
        // rather than leaving the page.
        if (llSortLayout.getVisibility()== View.VISIBLE){
            int selectedPosition = mSortsAdapter.getSelectedPosition();
            // The sort labels stay bold only when an option is selected. Otherwise they go back to
            // the medium font.
            if (selectedPosition>=0){
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            }
            else{
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the TaskSDK page view that onResume or the overlay callback started.
        TaskSDK.stopPageView(taskUrl);
    }

    /**
     * 通知选中与取消选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        // Applies a wish change posted by any screen, including this one through setWishResult, to
        // every loaded skc with that code. Only the wish icon is redrawn, through payload "1".
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CollectionSpuBean spuBean = mAdapter.getData().get(i);
            // Rows without skcs, such as adverts, are skipped.
            if (spuBean == null || spuBean.getSkcs() == null) continue;
            for (CollectionSkcBean skcListBean : spuBean.getSkcs()) {
                if (TextUtils.equals(skcListBean.getSkcCode(), event.getProductId())) {
                    skcListBean.setInWish(event.isAdd());
                    mAdapter.notifyItemChanged(i, "1");
                }
            }
        }
    }

    @Override
    protected void onReload() {
        // Reload after the error view restarts at page 1. It repeats the sort list, detail, banner
        // countdown, list and active info queries of initData, but not the product tag or top bar
        // queries.
        mCurrentPage = 1;
        flTop.setVisibility(View.GONE);
        // The sort labels are translated here, so the presenter builds the options in the current
        // language.
        mPresenter.buildSortList(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"),
                LanguageChangeManager.getInstance().translate("collection_sort_bestseller"),
                LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"),
                LanguageChangeManager.getInstance().translate("collection_sort_newtoold"),
                LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        mPresenter.queryCollectionDetail(categoryId, seoUrl, false);
        mPresenter.queryCountDown(categoryId, seoUrl);
        mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "",
                checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
        mPresenter.queryCollectionActiveInfo(categoryId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bag badge every time the page comes back, since other screens can change
        // the bag.
        mCategoryTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        // Reports the notification state once after openPush sent the user to settings.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }
        // needTask is used once. Without overlay permission the launcher asks for it and its
        // callback starts the page view if permission is granted. With permission the page view
        // starts at once.
        if (needTask) {
            needTask = false;
            if (!Settings.canDrawOverlays(this)) {
                launcher.launch(new Bundle());
            } else {
                TaskSDK.startPageView(taskUrl, taskId);
            }
        }
        // Another screen may have saved a different column count. Only 2 and 3 are applied, and
        // the rows are rebound with payload "4" so cards change layout without a reload.
        int tempSpanCount = mPresenter.getCollectionSpanCount();
        if (tempSpanCount == spanCount)
            return;
        if (tempSpanCount == 2) {
            spanCount = 2;
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
            // Returns before touching the grid when no layout manager exists yet. spanCount and
            // the icons are still updated.
            if (gridLayoutManager == null)
                return;
            gridLayoutManager.setSpanCount(2);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");

        } else if (tempSpanCount == 3) {
            spanCount = 3;
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
            if (gridLayoutManager == null)
                return;
            gridLayoutManager.setSpanCount(3);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page view needs both onStart and the first detail result, whichever comes last, so
        // the collection ids are known. Because isFirstInitFinish stays true, every later onStart
        // reports a page view again.
        isFirstStartFinish = true;
        if (isFirstInitFinish) {
            reportPageView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // This page posts the same event with page "collection" from setAppTopBarInfo, so it
        // ignores its own post and re-queries only when another page refreshed.
        if (TextUtils.equals("collection", event.getPage())) {
            return;
        }
        mPresenter.queryAppTopBar(false, mPresenter.getUserId());
    }

    @Override
    public void queryPopupWindow(String countryCode, String languageCode, Integer place, AutoPopupWindowQueryBean result) {
        // Nothing happens unless the server allows a popup and sent a detail. Otherwise
        // checkPopupWindowRecord decides whether to show it.
        if (result==null||!result.isCanPopup()||result.getDetail()==null){
            return;
        }
        checkPopupWindowRecord(countryCode,languageCode,place,result);
    }

    @Override
    public void queryTurnLandResult(String result) {
        // Shown only when the intent asked for the coupon dialog and there was no token (see
        // initComponent). Submit opens login with loginType 0.
        WebToAppCouponDialog dialog = WebToAppCouponDialog.newInstance(result);
        dialog.setOnSubmitClickListener(new WebToAppCouponDialog.OnSubmitClickListener() {
            @Override
            public void submit() {
                Intent loginIntent = new Intent(CollectionActivity.this, LoginActivity.class);
                loginIntent.putExtra("loginType",0);
                CollectionActivity.this.startActivity(loginIntent);
            }
        });
        dialog.show(getSupportFragmentManager(), "webToAppCouponDialog");
    }

    /**
     * Page view event. view_mode is "default" for two columns and "pure" otherwise.
     * collection_seotitle and the ids come from the first detail result.
     */
    public void reportPageView() {
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("collectionview")
                .withEventCategory("product_listing_page")
                .withEventAction("page_view")
                .withEventLabel("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("view_mode",spanCount==2?"default":"pure")
                .withEventParam("collection_type", collection_type);


        // A/B test id and variant are added only when the last list used recommendation (flag 1)
        // and the site is in the A/B list.
        if (recommendFlag==1&&checkAbSiteOpen()){
            eventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
            eventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    @Override
    public void setActivitySwitchResult() {
        // This activity receives its own ActivitySwitchEvent too and runs checkShowActivity from
        // it.
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Override
    public void setAppTopBarInfo(boolean isRefresh, TopPopInfoBean topPopInfoBean) {
        // On a pull-to-refresh, other pages are told to refresh their top bars.
        // onTopBarRefreshDataEvent here ignores the "collection" post.
        if (isRefresh) {
            EventBus.getDefault().post(new TopBarRefreshDataEvent("collection"));
        }
        showTopBar(topPopInfoBean);
    }

    @Override
    public void setCategory(String sortType, ArrayList<CollectionSpuBean> list, String allCount, int recommendFlag) {
        // Handles one page of products. Page 1 hides the skeleton, shows the list and replaces the
        // data. Later pages append.
        cancelDialogLoading();
        this.recommendFlag = recommendFlag;

        llFail.setVisibility(View.GONE);
        flProducts.setVisibility(View.VISIBLE);
        // The server may report the sort it used. The matching option is selected and sortType
        // follows it. An unknown or empty sort leaves both as they were.
        if (!TextUtils.isEmpty(sortType)){
            List<CategorySortsBean.SortsBean> data = mSortsAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getSort(), sortType)) {
                        mSortsAdapter.setSelectedPosition(i);
                        mSortsAdapter.notifyDataSetChanged();
                        this.sortType = sortType;
                        break;
                    }
                }
            }
        }
        String translate = LanguageChangeManager.getInstance().translate("app_collection_itmes");
        if (!TextUtils.isEmpty(translate)){
            // ${amount} in the translation is replaced with the server's total count.
            translate = translate.replace("${amount}",allCount);
        }
        tvAllNumber.setText(translate);

        refreshLayout.setVisibility(View.VISIBLE);
        llNoProducts.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        // mCurrentPage is still 1 for a first-page result because it only moves forward further
        // down in this method.
        if (mCurrentPage == 1) {
            skeleton.hide();
            rvHolder.setVisibility(View.GONE);
            cslProducts.setVisibility(View.VISIBLE);
            if (flSortFilter.getVisibility() != View.VISIBLE) {
                flSortFilter.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Restarts the flash sale tick so newly loaded countdowns move. Removing it first keeps a
        // single tick pending.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
        // A full page of PAGESIZE (14) means more may follow, so load more stays on and
        // mCurrentPage moves to the next page. A short page ends loading. For example, 9 items on
        // page 3 leaves mCurrentPage at 3 and shows the end footer.
        mAdapter.setEnableLoadMore(list.size() == PAGESIZE);
        if (list.size() == PAGESIZE) {
            mCurrentPage++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // The content-view report is sent once, while pageMonitor is true, and the flag is then
        // cleared.
        if (pageMonitor){
            pageMonitor =false;
            DravetraAnalysisManager.getAppFlyAnalysisFactory().trackContentView(categoryId,mPresenter.getUserId());
        }
    }

    @Override
    public void setCategoryError() {
        // A failed page keeps the loaded items and shows the retry footer of the load-more view.
        mAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCategoryFail() {
        // Full-page failure: logs the error page view and swaps the products for llFail.
        cancelDialogLoading();
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_collection_error_page_view", "View", "collection_error_page_view_view", "Dravetra_Event");
        refreshLayout.finishRefresh();
        llFail.setVisibility(View.VISIBLE);
        flProducts.setVisibility(View.GONE);
    }

    @Override
    public void setCategoryNull(String name) {
        mCategoryTitleBar.setTitleName(name);
        tvAllNumber.setKeyText("app_search_0itmes");
    }

    @Override
    public void setCategorySorts(List<CategorySortsBean.SortsBean> list) {
        mSortsAdapter.setNewData(list);
    }

    @Override
    public void setCollectionActiveInfoFailed(String msg) {
        // Without an activity banner, height goes back to the plain 20 dp offset.
        rlActiveLayout.setVisibility(View.GONE);
        height = DensityUtil.dip2px(this, 20);
    }

    @Override
    public void setCollectionActiveInfoSuccess(CollectionActiveInfoResponse result) {
        // An empty image url hides the banner and starts no countdown.
        if (TextUtils.isEmpty(result.getImageUrl())){
            rlActiveLayout.setVisibility(View.GONE);
            return;
        }
        // Sizes the activity banner to screen width × 28 / 75, so a 1080 px screen gives 403 px.
        // It places the stage text at half that height and the countdown 25 dp lower.
        GlideApp.with(this).load(result.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivActiveImg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlActiveLayout.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(this);
        layoutParams.height = layoutParams.width*28/75;
        RelativeLayout.LayoutParams layoutParamsStage = (RelativeLayout.LayoutParams) tvStage.getLayoutParams();
        layoutParamsStage.setMargins(0,layoutParams.height/2,0,0);
        RelativeLayout.LayoutParams layoutParamsTime = (RelativeLayout.LayoutParams) llTimeLayout.getLayoutParams();
        layoutParamsTime.setMargins(0,layoutParams.height/2 + DensityUtil.dip2px(CollectionActivity.this, 25),0,0);
        rlActiveLayout.setVisibility(View.VISIBLE);
        // The static banner image is hidden while the activity banner shows.
        ivBannerImg.setVisibility(View.GONE);
        height = DensityUtil.dip2px(CollectionActivity.this, 20)+layoutParams.height;
        // Stores the server time and the preheat, start and end times. The COUNTDOWN tick then
        // advances currentTime locally.
        currentTime = result.getServerDatetime();
        preStartTime = result.getPreheatStartDatetime();
        startTime = result.getActivityStartDatetime();
        endTime = result.getActivityEndDatetime();
        setTimeStatus();
        // Any pending COUNTDOWN tick is cleared before the COUNTDOWN tick is sent with no delay.
        handler.removeMessages(COUNTDOWN);
        handler.obtainMessage();
        handler.sendEmptyMessage(COUNTDOWN);
    }

    @Override
    public void setCollectionCountDownResult(List<CollectionCountDownBean> result) {
        // Cleared first, so a result with no app-scope match drops the earlier countdown.
        collectionCountDownBean = null;
        if (result == null || result.size() == 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            // Keeps the first countdown whose appScope is 1.
            if(result.get(i).getAppScope()==1){
                collectionCountDownBean = result.get(i);
                break;
            }
        }
        // The row needs both this bean and the banner's event-type-5 area. Whichever arrives
        // second calls addCollectionCountDownView.
        if (collectionCountDownBean != null&&collectionCountDownAreaBean!=null){
            addCollectionCountDownView();
        }
    }

    @Override
    public void setCollectionDetailFailed(String msg) {
    }

    private void clickAction(CollectionDetailResponse.AreasBean areasBean) {
        // Tap action by event type. Type 1 opens href, 2 copies copyText, 7 opens notification
        // settings when notifications are off, and 8 asks for calendar permissions and adds
        // reminders. Types 1 and 2 do nothing and log nothing when their text is empty. Each
        // action taken is tracked as collection_banner.
        if (areasBean.getEventType() == 1 && !TextUtils.isEmpty(areasBean.getHref())) {
            ARouterWithActionUtil.openUrl(this, areasBean.getHref());
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "banner::url", "Click", "Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
                    .withEventName("collection_banner")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner", "url")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type));
        } else if (areasBean.getEventType() == 2 && !TextUtils.isEmpty(areasBean.getCopyText())) {
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText(areasBean.getCopyText(), areasBean.getCopyText());
            manager.setPrimaryClip(cd);
            ToastUtil.showShortToastTranslated(this, "app_homepage_copied", 2, true);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "banner::copy", "Click", "Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
                    .withEventName("collection_banner")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner", "copy")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type));
        } else if (areasBean.getEventType() == 7) {
            // Type 7 still logs the click when notifications are already on.
            boolean isEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            if (!isEnabled) {
                openPush(this);
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
                    .withEventName("collection_banner")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventParam("btn_type", "push")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type));
        } else if (areasBean.getEventType() == 8) {
            // RxPermissions emits true only when both calendar permissions are granted.
            // handleCalendarConsent ignores false.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                    .subscribe(aBoolean -> handleCalendarConsent(aBoolean));
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
                    .withEventName("collection_banner")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventParam("btn_type", "calendar")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type));
        }
    }

    private String formatTime(int time) {
        // Pads to at least two digits: 7 gives "07", 12 stays "12" and 123 stays "123".
        return time >= 10 ? time + "" : "0" + time;
    }

    //隐藏筛选列表-----------------------------------------------------------------------------------

    private void hideFilterMapLayout() {
        // Closes the header filter panel. Each header label turns bold if any value of its filter
        // is checked and medium otherwise, both arrows point up, and flTop comes back if opening
        // the panel hid it.
        boolean flag1 = false;
        boolean flag2 = false;
        if (this.firstMapBean != null && this.firstMapBean.getList() != null) {
            for (int i = 0; i < this.firstMapBean.getList().size(); i++) {
                if (this.firstMapBean.getList().get(i).isChecked()) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    flag1 = true;
                    break;
                }
            }
        }
        if (!flag1) {
            tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        }
        if (this.secondMapBean != null && this.secondMapBean.getList() != null) {
            for (int i = 0; i < this.secondMapBean.getList().size(); i++) {
                if (this.secondMapBean.getList().get(i).isChecked()) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    flag2 = true;
                    break;
                }
            }
        }
        if (!flag2) {
            tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        }
        llFilterItem.setVisibility(View.GONE);
        // isTopLastShow is reset after use, so the button is restored only once.
        if (isTopLastShow) {
            flTop.setVisibility(View.VISIBLE);
            isTopLastShow = false;
        }
        ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
        ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
    }

    //加载筛选Tag-----------------------------------------------------------------------------------

    private void initFilterTag() {
        // Sets up the quick filter tag row. Tapping a tag makes it the only checked tag, or
        // unchecks it. The whole filter request is then rebuilt from the filter dialog data plus
        // that tag, and page 1 reloads.
        filterTagList = new ArrayList<>();
        // Each tag is reported as viewed when its view attaches, so a tag scrolled out and back in
        // is reported again.
        filterTagAdapter = new FilterTagAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The bounds check covers views still attached while the list is being replaced.
                if (position >= 0 && position < filterTagList.size()) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "view", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("collection_quickfilter")
                            .withEventAction("view")
                            .withEventCategory("product_listing_page")
                            .withEventParam("collection_seotitle", collectionurlname)
                            .withEventParam("collectionid", collection_id)
                            .withEventParam("collection_type", collection_type)
                            .withEventParam("quickfilter_name", filterTagList.get(position).getName());
                    if (recommendFlag == 1 && checkAbSiteOpen()) {
                        builder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                        builder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFilterTag.setLayoutManager(mLayoutManager);
        rvFilterTag.setAdapter(filterTagAdapter);
        filterTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_name) {
                    //点击前的选中状态
                    boolean checked = filterTagList.get(position).isChecked();
                    // Single choice: checking a tag clears all others first.
                    if (!checked) {
                        for (int i = 0; i < filterTagList.size(); i++) {
                            filterTagList.get(i).setChecked(false);
                        }
                        filterTagList.get(position).setChecked(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "click", filterTagList.get(position).getName() + "_" + collection_id + "_" + collection_name, "Cusphe_Event");
                    } else {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "click", filterTagList.get(position).getName() + "_" + collection_id + "_" + collection_name + "_Cancel", "Dravetra_Event");
                        filterTagList.get(position).setChecked(false);
                    }
                    filterTagAdapter.setNewData(filterTagList);
                    //设置筛选请求参数
                    ArrayList<CollectionFilterReqBean> tmpFilterList = new ArrayList<>();
                    // skcPriceAggre is rebuilt from scratch. For code 9999 the first checked
                    // option's begin and end become the minimum and maximum price. With none
                    // checked it stays empty.
                    skcPriceAggre = new CollectionDetailResponse.SectionBean();
                    for (int i = 0; i < filterDialogList.size(); i++) {
                        CollectionDetailResponse.FilterMapBean dataBean = filterDialogList.get(i);
                        if (dataBean.getCode() == 9999) {
                            for (int j = 0; j < dataBean.getList().size(); j++) {
                                if (dataBean.getList().get(j).isChecked()) {
                                    skcPriceAggre.setMinSkcPrice(dataBean.getList().get(j).getBegin());
                                    skcPriceAggre.setMaxSkcPrice(dataBean.getList().get(j).getEnd());
                                    break;
                                }
                            }
                        } else {
                            CollectionFilterReqBean requestBean = new CollectionFilterReqBean();
                            int code = dataBean.getCode();
                            requestBean.setConditionCode(code);
                            //code 为 9 时存 name，其余存 value
                            List<String> valueList = new ArrayList<>();
                            for (int j = 0; j < dataBean.getList().size(); j++) {
                                if (dataBean.getList().get(j).isChecked()) {
                                    String value = code == 9 ?
                                            dataBean.getList().get(j).getName() : dataBean.getList().get(j).getValue();
                                    valueList.add(value);
                                }
                            }
                            // Filters with no checked values are left out of the request.
                            if (valueList.size() != 0) {
                                requestBean.setConditionValue(valueList);
                                tmpFilterList.add(requestBean);
                            }
                        }
                    }

                    // Each checked tag becomes its own condition carrying its code and its name.
                    if (filterTagList != null && filterTagList.size() > 0) {
                        for (int i = 0; i < filterTagList.size(); i++) {
                            CollectionDetailResponse.FilterTagsBean topTagBean = filterTagList.get(i);
                            CollectionFilterReqBean requestBean = new CollectionFilterReqBean();
                            requestBean.setConditionCode(topTagBean.getCode());
                            List<String> valueList = new ArrayList<>();
                            if (topTagBean.isChecked()) {
                                valueList.add(topTagBean.getName());
                            }
                            if (valueList.size() != 0) {
                                requestBean.setConditionValue(valueList);
                                tmpFilterList.add(requestBean);
                            }
                        }
                    }

                    filterList = tmpFilterList;

                    //请求数据
                    mCurrentPage = 1;
                    flTop.setVisibility(View.GONE);
                    showDialogLoading();
                    mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                            checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "",
                            checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
                    // Only checking is tracked. Unchecking sends no collection_quickfilter event.
                    if (!checked) {
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("collection_quickfilter")
                                .withEventAction("click")
                                .withEventCategory("product_listing_page")
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type)
                                .withEventParam("quickfilter_name", filterTagList.get(position).getName());
                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            builder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                            builder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                }
            }
        });
    }

    /**
     * Items per page. A result of exactly this size is what keeps load more on.
     */
    private static final int PAGESIZE = 14;
    /**
     * 359,999,000 ms is 99 h 59 min 59 s. Item countdowns above it show as 99:59:59.
     */
    private static final long MAX = 359999000;


    /**
     * Grid adapter, created in initProductView. Most callbacks read its data by position.
     */
    CollectionAdapter mAdapter;

    /**
     * Vibrates once. On API 26 and later it uses a one-shot effect at amplitude 1, the lowest
     * nonzero level of 1..255.
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        // Reloads the wish ids from WishListIdInternal and passes them to the presenter.
        List<String> data = WishListIdInternal.getInstance().getWishListIds();
        mPresenter.setWishSkcCodes(data);
        List<CollectionSpuBean> newData = mAdapter.getData();
        // An empty list, or no loaded items, returns here after the presenter update. Only matches
        // are set to true, so skcs missing from the list keep their current flag.
        if (newData.size() == 0 || data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < newData.size(); i++) {
            CollectionSpuBean collectionSpuBean = newData.get(i);
            if (collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                continue;
            }
            for (CollectionSkcBean collectionSkcBean : collectionSpuBean.getSkcs()) {
                for (String skc : data) {
                    if (TextUtils.equals(collectionSkcBean.getSkcCode(), skc)) {
                        collectionSkcBean.setInWish(true);
                    }
                }
            }
        }
        // setNewData redraws every row with the updated flags.
        mAdapter.setNewData(newData);
    }
    /**
     * Sort options adapter. Its selected position drives the bold or medium sort label.
     */
    private CollectionSortListAdapter mSortsAdapter;
    /**
     * Shared by the column switches and onResume. setSpanCount changes the columns in place.
     */
    private StaggeredGridLayoutManager gridLayoutManager;
    //当前列表第几页
    /**
     * Pages are numbered from 1.
     *
     * Product paging is 1-based.
     */
    private int mCurrentPage = 1;
    /**
     * Banner countdown parts written by setTime.
     */
    private int hour;
    private int minute;
    private int second;
    /**
     * Image strip of the row at adapter position 0, the one the SCROLL message moves.
     */
    private RecyclerView firstRecycleView;
    private String sortType = ""; // 排序类型
    /**
     * "0" means the swipe hint is still due. showGuideView sets and saves "1", so the hint shows
     * only once.
     */
    private String needAnim = "1";
    private int count = 0;
    /**
     * Blocks repeated wish taps while a submit is in flight. setWishResult, onFailure and
     * onEmptyPage reset it.
     */
    private boolean can_click_wish = true;
    //筛选请求项
    //{"conditionCode":9,"conditionValue":["abc","xyz"]}
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();

    /**
     * Milliseconds per unit. For example, 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the
     * multiplication does not overflow before it widens to long.
     *
     * Millisecond units for splitting a time span. 24 * 60 * 60 * 1000 = 86,400,000 still fits in
     * an int before it is widened to long.
     */
    private long day = 24 * 60 * 60 * 1000;
    //一小时的毫秒数
    // 1hour
    // milliseconds per hour, minute and second, used for the countdown labels
    /**
     * Milliseconds per hour, minute and second, e.g. h = 3600 * 1000 = 3,600,000.
     *
     * h is one hour and s is one second, both in milliseconds.
     *
     * Millisecond units used by the countdown split below.
     */
    private long h = 60 * 60 * 1000; //一小时毫秒数
    // 1 minute
    private long m = 60 * 1000; //一分钟毫秒数
    private long s = 1000;// 1 second


    private long currentTime; //当前时间
    /**
     * Activity end, start and preheat times, in milliseconds like currentTime, which each
     * COUNTDOWN tick advances by 1000.
     */
    private long endTime;
    private long startTime;
    /**
     * Sum of the grid's vertical scroll deltas since the last back-to-top. It decides whether
     * flTop shows.
     */
    private int distance;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100002 is the login opened by a type-1 popup. On success the saved activity event is
        // joined.
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mPresenter.attendCustomize(autoPopupActivityEvent);
        }
        // 200 is the quick add screen. On RESULT_OK the dim layer fades out.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the filter dialog first.
        if (cfdFilter.getVisibility() == View.VISIBLE) {
            cfdFilter.setViewVisibility(View.GONE);
        } else {
            // When the page was opened from the bag, back goes to home tab 0 and opens
            // MainActivity instead of just finishing.
            if (isBagFrom) {
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message, including BANNER_REFRESH, stops handler work for this page after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Unregisters the EventBus subscriber registered in initComponent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEmptyPage() {
        // An empty result lets wish taps through again and shows the empty view instead of the
        // list.
        can_click_wish = true;
        showContent();
        cancelDialogLoading();
        refreshLayout.setVisibility(View.GONE);
        llNoProducts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
        // Generic failure: shows the error state, stops the refresh spinner and marks load more as
        // failed. Wish taps are allowed again.
        can_click_wish = true;
        showError();
        cancelDialogLoading();
        refreshLayout.finishRefresh();
        mAdapter.loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        // Any switch-home event finishes this page, including the one it posts itself before
        // opening MainActivity.
        finish();
    }
    /**
     * Offset in px: 20 dp without the activity banner, and 20 dp plus the banner height with it.
     */
    private int height;
    /**
     * Task page view settings from the intent extras "need_task", "task_id" and "task_url".
     */
    private boolean needTask;
    private int taskId;
    private String taskUrl;
    /**
     * Style-8 popup. The bean is passed as JSON. Submit posts ThemeTabDialogEvent and a switch to
     * home tab 0, then opens MainActivity. Both close and submit free the popup slot.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer position) {
        TabChangeDialog tabChangeDialog = TabChangeDialog.newInstance(new Gson().toJson(bean), position != null ? position + "" : "", "product_listing_page");
        tabChangeDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        tabChangeDialog.show(getSupportFragmentManager(), "tabChangeDialog");

    }
    private void showTopBar(TopPopInfoBean data) {
        // A missing bar, an inactive bar or an empty item list hides the strip.
        if (data == null || data.getTopBar() == null || data.getTopBar().getActive() == 0 || data.getTopBar().getTopBarItems() == null || data.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        List<TopPopInfoBean.TopBarItemBean> list = new ArrayList<>();
        for (int i = 0; i < data.getTopBar().getTopBarItems().size(); i++) {
            boolean isAdd = false;
            TopPopInfoBean.TopBarItemBean item = data.getTopBar().getTopBarItems().get(i);
            // Countdown mode 0 always shows. Mode 1 shows from start until end, and mode 2 from
            // preheat until end. An ended item in mode 1 or 2 still shows when isShow is set.
            // Example for mode 1 with start 100 and end 200: time 150 shows, and 250 shows only
            // with isShow.
            if (item.getCountdown() == 1) {
                if (item.getStartTimestamp() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    //开始和现在之间
                    isAdd = true;
                }
                if (data.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    isAdd = true;
                }
            } else if (item.getCountdown() == 2) {
                if (item.getPreheatStartTime() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    //刚好在预热时间内
                    isAdd = true;
                }
                if (data.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    isAdd = true;
                }
            } else if (item.getCountdown() == 0) {
                isAdd = true;
            }
            if (isAdd) {
                list.add(item);
            }
        }
        // If every item is filtered out, the bar is hidden and no BANNER_REFRESH message is queued.
        if (list.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        llTopBar.setVisibility(View.VISIBLE);
        TopPopInfoBean.TopBarInfoBean topBar = data.getTopBar();
        if (topBar == null) {

            return;
        }
        if (!TextUtils.isEmpty(topBar.getBackground())) {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
            // other text.
            llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
        }
        // Pending BANNER_REFRESH messages are cleared before the new delayed one is queued below. This
        // keeps repeated calls from stacking several BANNER_REFRESH messages at once.
        handler.removeMessages(BANNER_REFRESH);
        // Times are divided by 1000, so bannerCurrentTime and the adapter count in seconds and
        // each BANNER_REFRESH tick adds one.
        bannerCurrentTime = topBar.getCurrentTimestamp() / 1000L;
        bannerViewAdapter.setCurrentTime(topBar.getCurrentTimestamp() / 1000L);
        // Horizontal scroll time goes to the adapter, and the vertical scroll time becomes the
        // banner interval.
        bannerViewAdapter.setDuration(topBar.getScrollRightTime());
        bannerView.setInterval(topBar.getScrollUpTime());

        bannerView.refreshData(list);
        handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);

    }
    public static void toApplicationInfo(Context context) {
        // Opens this app's details screen in a new task. The Uri is "package:" plus the package
        // name.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }

    private void toPermissionSetting(Context context) {
        // If the details screen cannot be opened, the general settings screen is tried instead.
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    public static void toSystemConfig(Context context) {
        // Failures to open settings are only printed.
        try {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }
    @Override
    public void attendCustomizeResult(boolean success) {
        // Only success shows a toast. A failed join stays silent.
        if (success) {
            ToastUtil.showActivityToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> data) {
        // An empty rule list ends here. Otherwise the presenter queries popups with the user id
        // and token.
        if (data == null || data.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow4(mPresenter.getUserId(), mPresenter.getUserToken(), data);
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.COLLECTION;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.COLLECTION;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // collection_name is null until the first detail result, so the name reads
        // "collections_null" before that.
        return new FirebaseScreenBean("collections_" + collection_name, "CollectionActivity");
    }

    public void hideAnimation() {
        // Fades the dim layer from 1 to 0 over 200 ms, then hides it. Clicks are turned off at
        // once so the layer stops catching taps during the fade.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }
    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
        // Status bar made transparent with dark icons. viewBg fills its height.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        // Incoming-intent tracking errors are swallowed so the page still opens.
        try {
            ButtonMerchant.trackIncomingIntent(this, getIntent());
        } catch (Exception e) {
        }
        // The popup slot starts free.
        isShowAutoPopup = false;
        ((RelativeLayout.LayoutParams) flWindow.getLayoutParams()).setMargins(0, DensityUtil.getStatusBarHeight(this) + DensityUtil.dip2px(this, 86), 0, 0);
        ((RelativeLayout.LayoutParams) viewBg.getLayoutParams()).height = DensityUtil.getStatusBarHeight(this);
        imageViewMap = new HashMap<>();
        // Reads whether the swipe hint has already been shown.
        needAnim = this.mPresenter.readNeedCollectionAnim();
        height = DensityUtil.dip2px(this, 20);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId", "");
            isHomeFrom = bundle.getBoolean("is_h_f", false);
            seoUrl = bundle.getString("seo_url", "");
            isBagFrom = bundle.getBoolean("is_category_bag_from", false);
            // source_media defaults to "app_pages" when absent.
            SOURCE_MEDIA = bundle.getString("source_media", "app_pages");
            skcApp = bundle.getString("skc_app", "");
            needTask = getIntent().getExtras().getBoolean("need_task");
            taskId = getIntent().getExtras().getInt("task_id");
            taskUrl = getIntent().getExtras().getString("task_url");
        }
        // keep the floating window below the status bar, top bar and title bar while the app bar collapses
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int topBarHeight = llTopBar.getVisibility() == View.VISIBLE ? 34 : 0;
            // verticalOffset is 0 fully expanded and negative as the bar collapses, so its
            // absolute value moves the window up by the collapsed amount. Example: a 60 px status
            // bar, a visible top bar and a 100 px collapse give 60 + px(34 dp) + px(86 dp) − 100.
            int top = DensityUtil.getStatusBarHeight(CollectionActivity.this) + DensityUtil.dip2px(CollectionActivity.this, topBarHeight) + DensityUtil.dip2px(CollectionActivity.this, 86) - Math.abs(verticalOffset);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) flWindow.getLayoutParams();
            p.setMargins(0, top, 0, 0);
            flWindow.setLayoutParams(p);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers distance and hides flTop again below
                // one screen height.
                distance += dy;
                if (distance >= DensityUtil.getScreenHeight(CollectionActivity.this)) {
                    flTop.setVisibility(View.VISIBLE);
                } else {
                    flTop.setVisibility(View.GONE);
                }
            }
        });
        flTop.setOnClickListener(v -> backToTopOnClick(v));
        tvContinueShopping.setOnClickListener(v -> continueShoppingClick(v));
        mCategoryTitleBar.setOnActionBackClickListener(v -> backOrFinishClick(v));
        mCategoryTitleBar.setOnActionSearchClickListener(v -> openSearchClick(v));
        mCategoryTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        mCategoryTitleBar.setOnActionBagClickListener(v -> openLanguageClick(v));
        // Wish list codes are handed to the presenter only when getUserToken() is non-null.
        if (mPresenter.getUserToken() != null) {
            mPresenter.setWishSkcCodes(WishListIdInternal.getInstance().getWishListIds());
        }

        // The grid, sort adapter and tag adapter must exist before initData's results arrive,
        // because setCategory, setCategorySorts and setCollectionDetailSuccess use them.
        initProductView();
        initSortView();
        initFilterTag();

        llFilterFirst.setOnClickListener(v -> firstFilterClick(v));
        llFilterSecond.setOnClickListener(v -> secondFilterClick(v));
        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.setAdapter(bannerViewAdapter);
        // Visibility 8 is View.GONE, so the banner shows no indicator.
        bannerView.setIndicatorVisibility(8);
        bannerView.setInterval(5000);
        bannerView.create();
        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter keeps the selected page position.
                bannerViewAdapter.setPosition(position);

                try {
                    List<TopPopInfoBean.TopBarItemBean> list = bannerView.getData();

                    // report each top bar item's exposure only once
                    if (!list.get(position).isReport()) {
                        list.get(position).setReport(true);
                        TrackEventBuilder reportBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "product_listing_page")
                                .withEventParam("position", position + "")
                                .withEventParam("topbar_2c_name", list.get(position).getContent())
                                .withEventParam("jump_url", list.get(position).getLink())
                                .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(reportBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> list = bannerView.getData();

                    // Items without a link ignore taps and log nothing.
                    if (TextUtils.isEmpty(list.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this, list.get(position).getLink());
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "product_listing_page")
                            .withEventParam("position", position + "")
                            .withEventParam("topbar_2c_name", list.get(position).getContent())
                            .withEventParam("jump_url", list.get(position).getLink())
                            .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Asks for the activity switch data. setActivitySwitchResult then broadcasts it.
        mPresenter.queryActivitySwitch(mPresenter.getUserToken());

        // opens the overlay permission screen; the task page is started once the permission is granted
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent o) {
                // The permission is checked directly rather than through the returned intent.
                if (Settings.canDrawOverlays(CollectionActivity.this)) {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });
        // The coupon query runs only when the extra is true and getUserToken() is empty.
        if (getIntent().getBooleanExtra("showCouponDialog", false)
                && TextUtils.isEmpty(mPresenter.getUserToken())) {
            mPresenter.queryTurnLand(mPresenter.getUserToken(), mPresenter.getUserId());
        }
    }

    @Override
    protected void initData() {
        // Starts the page queries: sort list, detail, banner countdown, first product page, active
        // info, product tags when not cached, and the top bar.
        mPresenter.buildSortList(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"), LanguageChangeManager.getInstance().translate("collection_sort_bestseller"), LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                LanguageChangeManager.getInstance().translate("collection_sort_hightolow"), LanguageChangeManager.getInstance().translate("collection_sort_newtoold"), LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
        mPresenter.queryCollectionDetail(categoryId, seoUrl, false);
        mPresenter.queryCountDown(categoryId, seoUrl);
        // The A/B test id and variant go with the list query only when the site is in the A/B
        // list.
        if (!checkAbSiteOpen()) {
            mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    "", "");

        } else {
            mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    mPresenter.getCollectionAbTestId(), mPresenter.getCollectionAbTestVariant());
        }
        mPresenter.queryCollectionActiveInfo(categoryId);
        // Product tags are shared through TagListInternal. They load once, and setTagData redraws
        // the rows when they arrive.
        if (!TagListInternal.getInstance().hasTags()) {
            mPresenter.loadProductTags();
        }
        mPresenter.queryAppTopBar(false, mPresenter.getUserId());
    }
    /**
     * Preheat start time from the active info, in the same milliseconds as currentTime.
     */
    private long preStartTime;
    /**
     * Activity event held across the login started by a type-1 popup.
     */
    private String autoPopupActivityEvent;
    /**
     * Set by openPush and cleared in onResume after the state report.
     */
    private boolean isToPush = false;
    /**
     * True when the filter dialog hid flTop while it was visible.
     *
     * Set only while the sort panel is what hid flTop.
     */
    private boolean isTopLastShow = false;

    /**
     * Opens the header filter panel for one of the first two filters. It closes the sort panel,
     * styles both headers, and edits copies: items for the options and copyBean for price. The
     * page's filter state therefore changes only when Apply is tapped.
     */
    private void showFilterPopupWindow(CollectionDetailResponse.FilterMapBean filterMapBean) {
        if(llSortLayout.getVisibility() == View.VISIBLE){
            if(mSortsAdapter.getSelectedPosition()>=0){
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            }else{
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        }
        // filterMapPosition is set by the header click before this call.
        if(filterMapPosition==1){
            if(firstMapBean!=null)
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click",firstMapBean.getName()+"_"+
                        collection_id +"_" +collection_name,"Dravetra_Event");
            // The other header keeps bold only when one of its values is checked.
            if(secondMapBean==null || secondMapBean.getList()==null) {
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                boolean isSelected = false;
                for (int i = 0; i < secondMapBean.getList().size(); i++) {
                    if (secondMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }
            tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
        }else if(filterMapPosition==2){
            if(secondMapBean!=null)
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click",secondMapBean.getName()+"_"+
                        collection_id +"_" +collection_name,"Dravetra_Event");
            if(firstMapBean==null || firstMapBean.getList()==null) {
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                boolean isSelected = false;
                for (int i = 0; i < firstMapBean.getList().size(); i++) {
                    if (firstMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }
            tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
        }

        // Each option is copied so checks made in the panel leave filterMapBean untouched until
        // Apply.
        List<CollectionDetailResponse.FilterMapListBean> items = new ArrayList<>();
        for (int i = 0; i <filterMapBean.getList().size(); i++) {
            CollectionDetailResponse.FilterMapListBean itemsBean = new CollectionDetailResponse.FilterMapListBean();
            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(i);
            itemsBean.setName(filterMapListBean.getName());
            itemsBean.setTitle(filterMapListBean.getTitle());
            itemsBean.setValue(filterMapListBean.getValue());
            itemsBean.setBegin(filterMapListBean.getBegin());
            itemsBean.setEnd(filterMapListBean.getEnd());
            itemsBean.setChecked(filterMapListBean.isChecked());
            items.add(itemsBean);
        }
        HomeCollectionFilterWindowAdapter filterAdapter = new HomeCollectionFilterWindowAdapter(this,items,filterMapBean.getCode());
        FlexboxLayoutManager mFlexboxLayoutManager = new MyFlexboxLayoutManager(this);
        //设置主轴排列方式
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterItem.setLayoutManager(mFlexboxLayoutManager);
        rvFilterItem.setAdapter(filterAdapter);
        //点击背景关闭
        viewFilterBg.setOnClickListener(this::onFilterPopupClick);
        filterAdapter.setItemClickListener(new HomeCollectionFilterWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a checked option unchecks it. For price (9999), a new check clears the
                // others so at most one range is chosen. Other filters allow many checks.
                if (items.get(position).isChecked()) {
                    items.get(position).setChecked(false);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                            items.get(position).getName()+"_"+collection_id+"_"+collection_name+"_Cancel", "Dravetra_Event");
                } else {
                    if (filterMapBean.getCode() == 9999){
                        for (int i = 0;i<items.size();i++){
                            items.get(i).setChecked(false);
                        }
                        items.get(position).setChecked(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                                items.get(position).getName()+"_"+collection_id+"_"+collection_name, "Dravetra_Event");
                    }else {
                        items.get(position).setChecked(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                                items.get(position).getName()+"_"+collection_id+"_"+collection_name, "Dravetra_Event");
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        CollectionDetailResponse.FilterMapBean copyBean = new CollectionDetailResponse.FilterMapBean();
        copyBean.setEndPrice(filterMapBean.getEndPrice());
        copyBean.setBeginPrice(filterMapBean.getBeginPrice());
        copyBean.setSection(filterMapBean.getSection());
        copyBean.setCode(filterMapBean.getCode());
        copyBean.setName(filterMapBean.getName());
        copyBean.setSort(filterMapBean.getSort());
        copyBean.setShow(filterMapBean.isShow());
        copyBean.setEnglishName(filterMapBean.getEnglishName());
        copyBean.setList(filterMapBean.getList());
        if(filterMapBean.getCode()==9999){
            rvFilterItem.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);

            seekBar.setCurrency(SiteLanguageUtil.getCurrentCurrencySymbol());
            // Bounds are rounded outward to whole units, minimum down and maximum up. A section of
            // 12.40 to 87.10 gives 12 to 88.
            seekBar.setMinValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN));
            seekBar.setMaxValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP));
            if (copyBean.getBeginPrice() == null) {
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            } else {
                String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                // Left progress is the begin price as a percent of the rounded range, clamped at
                // 0. With minimum 12, maximum 88 and begin 50: (50 − 12) × 100 / 76 = 50.
                BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                BigDecimal priceOffset = new BigDecimal(copyBean.getBeginPrice()).subtract(new BigDecimal(minPriceStr));
                int progress = priceOffset.multiply(BigDecimal.valueOf(100)).divide(range, 2, RoundingMode.HALF_UP).intValue();
                seekBar.setLeftProgress(progress < 0 ? 0 : progress);
                seekBar.setLeftValue(new BigDecimal(copyBean.getBeginPrice()).intValue());
            }
            if (copyBean.getEndPrice() == null) {
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
            } else {
                String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                // Right progress is worked out the same way from the end price and clamped at 100.
                BigDecimal priceOffset = new BigDecimal(copyBean.getEndPrice()).subtract(new BigDecimal(minPriceStr));
                int progress = priceOffset.multiply(BigDecimal.valueOf(100)).divide(range, 2, RoundingMode.HALF_UP).intValue();
                seekBar.setRightProgress(progress > 100 ? 100 : progress);
                seekBar.setRightValue(new BigDecimal(copyBean.getEndPrice()).intValue());
            }

            seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int leftValue, int rightValue) {
                    String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                    String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                    BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                    BigDecimal leftPrice = new BigDecimal(leftValue).multiply(range).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minPriceStr));
                    copyBean.setBeginPrice(leftPrice.intValue());
                    BigDecimal rightPrice = new BigDecimal(rightValue).multiply(range).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minPriceStr));
                    copyBean.setEndPrice(rightPrice.intValue());
                }
            });
        }else {
            rvFilterItem.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        }

        // Reset clears only this panel's pending choice: the price copy returns to the full range,
        // or all options are unchecked. Nothing applies or reloads until Apply.
        tvReset.setOnClickListener(view -> {
            if (copyBean.getCode() == 9999){
                copyBean.setBeginPrice(null);
                copyBean.setEndPrice(null);
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            }else {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isChecked())
                        items.get(i).setChecked(false);
                }
                filterAdapter.notifyDataSetChanged();
                // Header weights come from the committed beans, which Reset has not changed.
                boolean isSelected = false;
                if(firstMapBean==null || firstMapBean.getList()==null) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }else {
                    for (int i = 0; i < firstMapBean.getList().size(); i++) {
                        if (firstMapBean.getList().get(i).isChecked()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if(isSelected) {
                        tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    }else {
                        tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                }

                isSelected = false;
                if(secondMapBean==null || secondMapBean.getList()==null) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }else {
                    for (int i = 0; i < secondMapBean.getList().size(); i++) {
                        if (secondMapBean.getList().get(i).isChecked()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if(isSelected) {
                        tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    }else {
                        tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "Reset", "Reset_collection", "Dravetra_Event");
                TrackEventBuilder analysisBuilder = new TrackEventBuilder().withEventName("collection_priority_filter_reset")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if(recommendFlag==1 && checkAbSiteOpen()){
                    analysisBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    analysisBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(analysisBuilder);
            }
        });

        // Commits the panel. The edited options replace the bean's list and the entry with the
        // same code in filterDialogList, plus the price bounds for 9999. The request is rebuilt
        // from filterDialogList and the checked tags, and page 1 reloads.
        tvApply.setOnClickListener(view -> {
            // The panel closes before the lists are replaced, so the header weights are worked out
            // again further down.
            hideFilterMapLayout();
            filterMapBean.setList(items);
            if (copyBean.getCode() == 9999){
                filterMapBean.setBeginPrice(copyBean.getBeginPrice());
                filterMapBean.setEndPrice(copyBean.getEndPrice());
            }

            for (int i=0;i<filterDialogList.size();i++) {
                if (filterDialogList.get(i).getCode() == filterMapBean.getCode()) {
                    filterDialogList.get(i).setList(items);
                }
                if (filterDialogList.get(i).getCode() == 9999 && copyBean.getCode() == 9999){
                    filterDialogList.get(i).setBeginPrice(copyBean.getBeginPrice());
                    filterDialogList.get(i).setEndPrice(copyBean.getEndPrice());
                }
            }
            ArrayList<CollectionFilterReqBean> filterListTemp = new ArrayList<>();
            // A missing begin or end falls back to the section bound, and with neither set no
            // price condition is sent. For example, begin 31 with no end gives minimum "31" and
            // the section's maximum.
            skcPriceAggre = new CollectionDetailResponse.SectionBean();
            //生成过滤条件
            int filterCount = 0;
            for (int i=0;i<filterDialogList.size();i++){
                CollectionDetailResponse.FilterMapBean filterDialogBean =
                        filterDialogList.get(i);
                if(filterDialogBean.getCode()==9999){
                    if(filterDialogBean.getBeginPrice()!=null || filterDialogBean.getEndPrice()!=null){
                        skcPriceAggre.setMinSkcPrice(filterDialogBean.getBeginPrice()==null?
                                filterDialogBean.getSection().getMinSkcPrice():
                                filterDialogBean.getBeginPrice()+"");
                        skcPriceAggre.setMaxSkcPrice(filterDialogBean.getEndPrice()==null?
                                filterDialogBean.getSection().getMaxSkcPrice():
                                filterDialogBean.getEndPrice()+"");
                    }
                }else {
                    CollectionFilterReqBean filterBean = new CollectionFilterReqBean();
                    int filterCode = filterDialogBean.getCode();
                    filterBean.setConditionCode(filterCode);
                    List<String> filterValue = new ArrayList<>();
                    for (int j=0;j<filterDialogBean.getList().size();j++){
                        CollectionDetailResponse.FilterMapListBean filterDialogListBean =
                                filterDialogBean.getList().get(j);
                        if(filterDialogListBean.isChecked()){
                            // filterCount counts checked values across non-price filters: two
                            // colours and one size give 3. Price is never counted.
                            filterCount++;
                            filterValue.add(filterCode==9?filterDialogListBean.getName():filterDialogListBean.getValue());
                        }
                    }
                    if(filterValue.size()!=0) {
                        filterBean.setConditionValue(filterValue);
                        filterListTemp.add(filterBean);
                    }
                }
            }
            if(filterTagList!=null)
                for (int i=0;i<filterTagList.size();i++){
                    CollectionDetailResponse.FilterTagsBean filterSearchTagsBean = filterTagList.get(i);
                    CollectionFilterReqBean filterBean = new CollectionFilterReqBean();
                    filterBean.setConditionCode(filterSearchTagsBean.getCode());
                    List<String> filterValue = new ArrayList<>();
                    if(filterSearchTagsBean.isChecked()){
                        filterValue.add(filterSearchTagsBean.getName());
                    }
                    if(filterValue.size()!=0) {
                        filterBean.setConditionValue(filterValue);
                        filterListTemp.add(filterBean);
                    }
                }
            this.filterList = filterListTemp;
            if(filterCount==0){
                ivFilter.setVisibility(View.VISIBLE);
                ivFilter2.setVisibility(View.VISIBLE);
                tvFilterNum.setVisibility(View.GONE);
                tvFilterNum2.setVisibility(View.GONE);
            }else {
                ivFilter.setVisibility(View.GONE);
                ivFilter2.setVisibility(View.GONE);
                tvFilterNum.setVisibility(View.VISIBLE);
                tvFilterNum2.setVisibility(View.VISIBLE);
                tvFilterNum.setText(filterCount+"");
                tvFilterNum2.setText(filterCount+"");
            }
            mCurrentPage = 1;
            flTop.setVisibility(View.GONE);
            showDialogLoading();
            mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType,
                    filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen()?mPresenter.getCollectionAbTestId():"",
                    checkAbSiteOpen()?mPresenter.getCollectionAbTestVariant():"");

            // Recomputed here because hideFilterMapLayout ran before the new items were stored.
            boolean isSelected = false;
            if(firstMapBean==null || firstMapBean.getList()==null) {
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                for (int i = 0; i < firstMapBean.getList().size(); i++) {
                    if (firstMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }

            isSelected = false;
            if(secondMapBean==null || secondMapBean.getList()==null) {
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                for (int i = 0; i < secondMapBean.getList().size(); i++) {
                    if (secondMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }

            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "Apply", filterMapBean.getName() + "_" +
                    collection_id+"_"+ collection_name+"_Apply", "Dravetra_Event");

            TrackEventBuilder analysisBuilder = new TrackEventBuilder().withEventName("collection_priority_filter_done")
                    .withEventAction("click")
                    .withEventCategory("product_listing_page")
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            if(recommendFlag==1 && checkAbSiteOpen()){
                analysisBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                analysisBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(analysisBuilder);
        });
        // Shows the panel. flTop is hidden and remembered so closing can restore it.
        llFilterItem.setVisibility(View.VISIBLE);
        if(flTop.getVisibility()==View.VISIBLE) {
            isTopLastShow = true;
            flTop.setVisibility(View.GONE);
        }
    }
    /**
     * Together these make the page view wait for both onStart and the first detail result.
     */
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;

    String collection_id;//专题id
    String collection_name;//专题名称
    String collection_type;//专题类型


    @Override
    public void setCollectionDetailSuccess(CollectionDetailResponse detailBean, List<CollectionDetailResponse.FilterMapBean> filterDialogList, boolean isFilterRefresh) {
        // Applies the collection detail. The first result sets the tracking ids and may send the
        // page view.
        cancelDialogLoading();
        if (isFirstIn) {
            isFirstIn = false;
            collection_id = detailBean.getCollectionId();
            collection_name = detailBean.getName();
            collection_type = detailBean.getColType();
            if (detailBean.getSeo() != null) {
                collectionurlname = detailBean.getSeo().getSeoUrl();
            }
            isFirstInitFinish = true;
            if (isFirstStartFinish) {
                reportPageView();
            }
        }
        // Pull to refresh passes isFilterRefresh as true, so the user's filter choices, tags and
        // headers are kept.
        if (!isFilterRefresh) {
            if (this.filterDialogList == null) {
                this.filterDialogList = new ArrayList<>();
            }
            this.filterDialogList.clear();
            this.filterDialogList.addAll(filterDialogList);
            // An empty name gives a generic title. Otherwise the name is set only when the title
            // is still empty.
            if (TextUtils.isEmpty(detailBean.getName())) {
                mCategoryTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_collection_collection"));
            } else if (TextUtils.isEmpty(mCategoryTitleBar.getTitleName())) {
                mCategoryTitleBar.setTitleName(detailBean.getName());
            }
            // With no first filter, the header filter row is hidden and the second menu bar is
            // used.
            if (detailBean.getFirstTwoFilters() == null || detailBean.getFirstTwoFilters().size() <= 0 || detailBean.getFirstTwoFilters().get(0) == null) {
                clFirstSecond.setVisibility(View.GONE);
                llMenuLayout.setVisibility(View.GONE);
                llMenuLayout2.setVisibility(View.VISIBLE);
            } else {
                llMenuLayout.setVisibility(View.VISIBLE);
                llMenuLayout2.setVisibility(View.GONE);
                clFirstSecond.setVisibility(View.VISIBLE);
                firstMapBean = detailBean.getFirstTwoFilters().get(0);
                tvFilterFirst.setText(firstMapBean == null ? "" : firstMapBean.getName());
                if (firstMapBean != null){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", firstMapBean.getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                }
                // The second header shows only when a non-null second filter exists.
                if (detailBean.getFirstTwoFilters().size() > 1 && detailBean.getFirstTwoFilters().get(1) != null) {
                    llFilterSecond.setVisibility(View.VISIBLE);
                    secondMapBean = detailBean.getFirstTwoFilters().get(1);
                    tvFilterSecond.setText(secondMapBean == null ? "" : secondMapBean.getName());
                    if (secondMapBean != null){
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", secondMapBean.getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                    }
                } else {
                    llFilterSecond.setVisibility(View.GONE);
                }
            }
            // The adapter holds this same list, so clear and addAll replace its content without a
            // new list.
            filterTagList.clear();
            if (detailBean.getFilterTags() != null) {
                filterTagList.addAll(detailBean.getFilterTags());
            }
            filterTagAdapter.setNewData(filterTagList);
            if (filterTagList.size() > 0) {
                for (int i = 0; i < filterTagList.size(); i++) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "view", filterTagList.get(i).getName() + "_" + collection_id + "_" + collection_name, "Dravetra_Event");
                }
            }
        }
        // The banner part runs on every result, refreshes included.
        if (detailBean.getBannerAppImageUrl()!=null && !detailBean.getBannerAppImageUrl().isEmpty() && !TextUtils.isEmpty(detailBean.getBannerAppImageUrl().get(0).getBannerUrl())) {
            // The activity banner wins, and the static one is hidden.
            if (rlActiveLayout.getVisibility() == View.VISIBLE) {
                rlBanner.setVisibility(View.GONE);
            } else {
                int imageHeight = DensityUtil.getScreenWidth(this) * 28 / 75;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBannerImg.getLayoutParams();
                params.height = imageHeight;
                rlBanner.setVisibility(View.VISIBLE);
                String url = detailBean.getBannerAppImageUrl().get(0).getBannerUrl();
                // For png, jpg and jpeg urls on the image CDN host, a webp format parameter is
                // appended once, so a webp image is fetched.
                if(!TextUtils.isEmpty(url)
                        && url.contains("cdn-shopify.dravetra.com")
                        && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg"))
                        && !url.contains("?x-oss-process=image/format,webp")){
                    url += "?x-oss-process=image/format,webp";
                }
                ImageLoader.load(this, url, ivBannerImg);
                // Taps are throttled to one per second.
                RxView.clicks(ivBannerImg)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                if (!TextUtils.isEmpty(detailBean.getBannerAppImageUrl().get(0).getPageUrl())) {
                                    ARouterWithActionUtil.openUrl(CollectionActivity.this, detailBean.getBannerAppImageUrl().get(0).getPageUrl());
                                }
                            }
                        });
                // Old tap areas, and any countdown row, are removed before new ones are added, so
                // repeated results do not stack views.
                flBanner.removeAllViews();
                List<CollectionDetailResponse.AreasBean> areas = detailBean.getBannerAppImageUrl().get(0).getAreas();
                // With no areas the method returns here, after the image and its tap handler are
                // set.
                if (areas == null || areas.size() == 0) {
                    return;
                }
                // Areas are in an 1125 × 420 design. scaleX and scaleY map them to screen width
                // and banner height, rounded to two decimals. On a 1080 px screen, scaleX = 0.96,
                // and a height of 403 gives scaleY = 0.96.
                int with = DensityUtil.getScreenWidth(CollectionActivity.this);
                BigDecimal bigDecimal = new BigDecimal("" + with);
                BigDecimal bannerWidth = new BigDecimal(1125);
                BigDecimal scaleX = bigDecimal.divide(bannerWidth, 2, RoundingMode.HALF_UP);

                BigDecimal bigDecimalHeight = new BigDecimal("" + imageHeight);
                BigDecimal bannerHeight = new BigDecimal(420);
                BigDecimal scaleY = bigDecimalHeight.divide(bannerHeight, 2, RoundingMode.HALF_UP);
                for (int i= 0;i<areas.size();i++) {
                    CollectionDetailResponse.AreasBean areasBean = areas.get(i);
                    // The type-5 area only places the countdown row and gets no tap view.
                    if (areasBean.getEventType()== 5){//倒计时
                        collectionCountDownAreaBean = areasBean;
                        if (collectionCountDownBean!= null){
                            addCollectionCountDownView();
                        }
                        continue;
                    }
                    // addView assigns default FrameLayout params, which are then changed in place.
                    View view = new View(this);
                    flBanner.addView(view);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    BigDecimal widthBigdecimal = new BigDecimal("" + areasBean.getWidth());
                    // Size is the design size × screen scale × the area's own scale. For example,
                    // a width of 300 at scaleX 0.96 and area scale 1 gives 288 px.
                    BigDecimal width = widthBigdecimal.multiply(scaleX);
                    BigDecimal widthScale = new BigDecimal("" + areasBean.getScaleX());
                    layoutParams.width  = width.multiply(widthScale).intValue();
                    BigDecimal heightBigdecimal = new BigDecimal("" + areasBean.getHeight());
                    BigDecimal height = heightBigdecimal.multiply(scaleY);
                    BigDecimal heightScale = new BigDecimal("" + areasBean.getScaleY());
                    layoutParams.height = height.multiply(heightScale).intValue();

                    // The position is scaled by the screen scale only.
                    BigDecimal leftBigdecimal = new BigDecimal("" + areasBean.getLeft());
                    BigDecimal left = leftBigdecimal.multiply(scaleX);
                    BigDecimal topBigdecimal = new BigDecimal("" + areasBean.getTop());
                    BigDecimal top = topBigdecimal.multiply(scaleY);
                    layoutParams.setMargins(left.intValue(),top.intValue(),0,0);
                    RxView.clicks(view)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(o -> clickAction(areasBean));
                    // Only push (7) and calendar (8) areas are logged as viewed. Others skip the
                    // log but keep their tap.
                    TrackEventBuilder trackEventBuilder;
                    if (areasBean.getEventType() == 7) {//push
                        trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_banner")
                                .withEventCategory("product_listing_page")
                                .withEventAction("view")
                                .withEventParam("btn_type", "push");
                    } else if (areasBean.getEventType() == 8) {//日历
                        trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_banner")
                                .withEventCategory("product_listing_page")
                                .withEventAction("view")
                                .withEventParam("btn_type", "calendar");
                    }else {
                        continue;
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder.withEventParam("collectionid", collection_id)
                            .withEventParam("collection_type", collection_type));
                }
            }
        } else {
            rlBanner.setVisibility(View.GONE);
        }
    }
    String collectionurlname;//专题seo标题
    //seo链接
    private String seoUrl;
    /**
     * From the extra "is_category_bag_from". Back and the title back button then go home instead
     * of finishing.
     */
    private boolean isBagFrom;
    private boolean isHomeFrom;
    //分类树id
    private String categoryId;
    /**
     * 3 selects the compact layout and 2 the default. For any other value, neither layout block in
     * convert runs, and only the images and add-bag clicks are bound.
     *
     * Grid column count, 2 or 3. It picks the layout for payload "4" and sets "view_mode" in
     * tracking: "default" for 2, "pure" otherwise.
     */
    int spanCount = 2;

    /**
     * Binds advert rows and product rows. Product rows show the selected SKC's prices, tags and
     * images.
     *
     * Adapter for spu cards in the collection grid. Payloads drive partial updates: "1" refreshes
     * the wish icon, "2" rebinds for the selected skc, "4" applies a column count change and "8"
     * refreshes the count-down.
     */
    public class CollectionAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {
        /**
         * The default layout is given to the base class. onCreateDefViewHolder inflates the actual
         * product and advert layouts.
         */
        public CollectionAdapter() {
            super(R.layout.item_collection);
        }

        /**
         * Full bind. View types of 400000 and up are advert rows. The rest are product rows bound
         * from the selected skc, or the first skc when none is selected.
         */
        @Override
        protected void convert(BaseViewHolder holder, CollectionSpuBean item) {
            //广告位条目
            if (holder.getItemViewType() >= 400000) {
                ImageView advert = holder.getView(R.id.advert_pic);
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) advert.getLayoutParams();
                // Advert height matches the product image height: 163 dp in three columns and 250
                // dp in two.
                imageParams.height = DensityUtil.dip2px(CollectionActivity.this, spanCount == 3 ? 163 : 250);
                advert.setLayoutParams(imageParams);
                ImageLoader.load(mContext, item.getAdvert().getImageUrl(), advert);
                advert.setOnClickListener(v -> {
                    ARouterWithActionUtil.openUrl(mContext, item.getAdvert().getJumpUrl());
                    //集合页专属GA
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackPromotion("Click",
                            item.getAdvert().getAdId(), item.getAdvert().getAdId(),
                            item.getAdvert().getAdId(), holder.getBindingAdapterPosition() + "",
                            "Eco_App_collection", "promo" + collection_name,
                            "", "CategoryActivity");
                    TrackEventBuilder mTrackData = new TrackEventBuilder().
                            withEventName("collection_banner").
                            withEventCategory("product_listing_page").
                            withEventAction("click").
                            withEventLabel("url", item.getAdvert().getJumpUrl()).
                            withEventParam("position", holder.getBindingAdapterPosition() + "").
                            withEventParam("image_url", item.getAdvert().getImageUrl()

                            );
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);

                });


            } else {
                // Product rows without skcs bind nothing.
                if (item.getSkcs() != null && !item.getSkcs().isEmpty()) {
                    CollectionSkcBean skc = null;
                    int colorSelectPosition = 0;
                    for (int i = 0; i < item.getSkcs().size(); i++) {
                        if (item.getSkcs().get(i).isSelect()) {
                            skc = item.getSkcs().get(i);
                            colorSelectPosition = i;
                            break;
                        }
                    }
                    if (skc == null) {
                        skc = item.getSkcs().get(0);
                        colorSelectPosition = 0;
                    }
                    //数据处理
                    int position = holder.getBindingAdapterPosition();
                    CollectionSkcBean recommendBean = skc;
                    // Price choice: the discount price comes from multiPrices
                    // "appSkcDiscountPrice", else the plain field. The old price is "appSkcPrice"
                    // when the retail entry exists but is empty, else the retail entry, else the
                    // retail or plain field. Payloads "2" and "4" use the same order.
                    String discountPrice = null;
                    String skcPrice = null;
                    if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                        discountPrice = recommendBean.getMultiPrices()
                                .get("appSkcDiscountPrice").getShowPriceWithCur();
                    } else {
                        discountPrice = recommendBean.getAppSkcDiscountPrice();
                    }


                    if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcRetailPrice") != null &&
                            TextUtils.isEmpty(recommendBean.getMultiPrices().
                                    get("appSkcRetailPrice").getShowPriceWithCur())
                            && recommendBean.getMultiPrices().get("appSkcPrice") != null) {
                        skcPrice = recommendBean.getMultiPrices().
                                get("appSkcPrice").getShowPriceWithCur();
                    } else if (recommendBean.getMultiPrices() != null
                            && recommendBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                        skcPrice = recommendBean.getMultiPrices().
                                get("appSkcRetailPrice").getShowPriceWithCur();
                    } else {
                        if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                            skcPrice = recommendBean.getAppSkcPrice();
                        } else {
                            skcPrice = recommendBean.getAppSkcRetailPrice();
                        }
                    }

                    ImageView wishBtn = holder.getView(R.id.wish_btn);
                    ImageView ivAddBag = holder.getView(R.id.iv_add_bag);
                    ImageView ivAddBag2 = holder.getView(R.id.iv_add_bag2);
                    ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    ivAddBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

                    // Compact layout hides wish, colours, title, old price, countdown and tags,
                    // and shows only the new price with discount or new-tag styling.
                    if (spanCount == 3) {
                        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                        params0.height = DensityUtil.dip2px(mContext, 4);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                        params1.height = DensityUtil.dip2px(mContext, 4);
                        holder.setGone(R.id.cfl_3, true);
                        holder.setGone(R.id.cfl_2, false);


                        LinearLayout.LayoutParams topView = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                        topView.height = DensityUtil.dip2px(CollectionActivity.this, 163);

                        holder.setGone(R.id.color_layout, false);
                        wishBtn.setVisibility(View.GONE);
                        ivAddBag.setVisibility(View.GONE);
                        ivAddBag2.setVisibility(View.VISIBLE);
                        //倒计时
                        holder.setGone(R.id.ll_count_down, false);
                        holder.setGone(R.id.item_category_old_tv, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        //商品标题
                        holder.setGone(R.id.item_category_title_tv, false);
                        //最新价格
                        holder.setText(R.id.item_category_new_tv, discountPrice);
                        //秒杀折上标签
                        holder.setGone(R.id.ll_discount, false);
                        holder.setGone(R.id.tv_new, false);
                        holder.setGone(R.id.tv_local_sale, false);
                        holder.setGone(R.id.tv_tag1, false);
                        holder.setGone(R.id.tv_tag2, false);
                        holder.setGone(R.id.iv_tag3, false);
                        //folder day
                        holder.setGone(R.id.tv_tag, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        //new tag 区分秒杀和普通
                        if (recommendBean.getTagType() != 0) {
                            if (recommendBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(recommendBean.getDiscountRatio())) {
                                holder.setGone(R.id.ll_discount, true);
                                holder.setText(R.id.watermarket_tv, recommendBean.getDiscountRatio());
                            }

                        } else {
                            if (!TextUtils.isEmpty(recommendBean.getNewTag())) {
                                holder.setGone(R.id.ll_discount, false);
                                TextView tvGoodTitle = holder.getView(R.id.item_category_title_tv);
                                float lineSpacing = tvGoodTitle.getLineSpacingExtra();
                                holder.setText(R.id.item_category_title_tv,
                                        SpanUtil.getNewTagSpan(CollectionActivity.this, recommendBean.getNewTag(),
                                                recommendBean.getTitle(), lineSpacing));
                            }
                        }

                        //预售（红色标签）
                        if (recommendBean.getPreSaleActivity() != null) {
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (recommendBean.getPreSaleActivity().getMultiPrices() != null
                                    && recommendBean.getPreSaleActivity().getMultiPrices().
                                    get("preSalePrice") != null) {
                                holder.setText(R.id.item_category_new_tv,
                                        recommendBean.getPreSaleActivity().getMultiPrices().
                                                get("preSalePrice").getShowPriceWithCur()
                                );

                            }
                            holder.setGone(R.id.item_category_old_tv, false);
                        }

                        //清仓（红色）
                        if (recommendBean.getPriceType() == 2) {
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }


                    } else if (spanCount == 2) {
                        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) holder.getView(R.id.view_price).getLayoutParams();
                        params0.height = DensityUtil.dip2px(mContext, 8);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.getView(R.id.color_layout_padding).getLayoutParams();
                        params1.height = DensityUtil.dip2px(mContext, 12);
                        holder.setGone(R.id.cfl_2, true);
                        holder.setGone(R.id.cfl_3, false);
                        LinearLayout.LayoutParams topView = (LinearLayout.LayoutParams) holder.getView(R.id.top_view).getLayoutParams();
                        topView.height = DensityUtil.dip2px(CollectionActivity.this, 250);
                        // A new ColorAdapter on each bind, given the selected skc code so its
                        // swatch is highlighted.
                        ColorAdapter adapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), position);
                        RecyclerView colorList = holder.getView(R.id.color_list);
                        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(mContext);
                        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        colorList.setLayoutManager(colorLayoutManager);
                        colorList.setAdapter(adapter);
                        adapter.setSkcs(item.getSkcs());
                        // The "more" hint shows while the last swatch is not visible. The scroll
                        // listener below checks again as the list moves.
                        if (colorLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                            holder.setGone(R.id.more, true);
                        } else {
                            holder.setGone(R.id.more, false);
                        }
                        // A single colour hides the swatch row.
                        if (item.getSkcs().size() == 1) {
                            holder.setGone(R.id.color_layout, false);
                        } else {
                            holder.setGone(R.id.color_layout, true);
                        }

                        // Old listeners are cleared because recycled views keep them.
                        colorList.clearOnScrollListeners();
                        colorList.addOnScrollListener(
                                new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        if (colorLayoutManager.findLastVisibleItemPosition() < item.getSkcs().size() - 1) {
                                            holder.setGone(R.id.more, true);
                                        } else {
                                            holder.setGone(R.id.more, false);
                                        }
                                    }
                                }
                        );
                        // Scrolls the swatches so the selected colour is in view.
                        colorList.scrollToPosition(colorSelectPosition);

                        wishBtn.setVisibility(View.VISIBLE);
                        ivAddBag.setVisibility(View.VISIBLE);
                        ivAddBag2.setVisibility(View.GONE);
                        //wishIcon
                        wishBtn.setImageResource(recommendBean.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                        //商品标题
                        holder.setGone(R.id.item_category_title_tv, true);
                        holder.setText(R.id.item_category_title_tv, recommendBean.getTitle());
                        //最新价格
                        holder.setText(R.id.item_category_new_tv, discountPrice);
                        //旧价格
                        holder.setText(R.id.item_category_old_tv, skcPrice);
                        TextView measuredPrice = holder.getView(R.id.item_category_old_tv);
                        measuredPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // The struck-through price shows only when it is set and differs from the
                        // new price.
                        if (!TextUtils.isEmpty(skcPrice) && !TextUtils.equals(discountPrice, skcPrice)) {
                            holder.setGone(R.id.item_category_old_tv, true);
                        } else {
                            holder.setGone(R.id.item_category_old_tv, false);
                        }
                        //1 倒计时
                        if (recommendBean.getCountDown() != null) {
                            holder.setGone(R.id.ll_count_down, true);
                            long timeS = recommendBean.getCountDown();
                            if (timeS > MAX) {
                                //超过99:59:59处理
                                holder.setText(R.id.tv_hour, "99");
                                holder.setText(R.id.tv_minute, "59");
                                holder.setText(R.id.tv_second, "59");
                            } else {
                                int hour = 0;
                                if (timeS / h > 0) {
                                    hour = (int) (timeS / h);
                                    timeS = timeS - hour * h;
                                }
                                int minite = 0;
                                if (timeS / m > 0) {
                                    minite = (int) (timeS / m);
                                    timeS = timeS - minite * m;
                                }
                                int second = 0;
                                if (timeS / s > 0) {
                                    second = (int) (timeS / s);
                                }
                                holder.setText(R.id.tv_hour, formatTime(hour));
                                holder.setText(R.id.tv_minute, formatTime(minite));
                                holder.setText(R.id.tv_second, formatTime(second));
                            }
                        } else {
                            holder.setGone(R.id.ll_count_down, false);
                        }

                        //2 local sale
                        if (recommendBean.getLocalSaleFlag() == 1) {
                            holder.setGone(R.id.tv_local_sale, true);
                        } else {
                            holder.setGone(R.id.tv_local_sale, false);
                        }
                        //3  折上标签
                        holder.setGone(R.id.ll_discount, false);

                        //6  new tag 区分秒杀和普通
                        boolean isExclusiveTag = false;
                        holder.setGone(R.id.tv_new, false);
                        holder.setGone(R.id.tv_tag1, false);
                        holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        // A nonzero tag type with an exclusive-price name shows the name in
                        // tv_tag1 with the sale style and a red price. Otherwise type 1 uses the
                        // flash-sale style and other types the sale style. The badge shows only
                        // with a ratio.
                        if (recommendBean.getTagType() != 0) {
                            if (!TextUtils.isEmpty(recommendBean.getExclusivePriceAvtivityName())) {
                                holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                                isExclusiveTag = true;
                                holder.setGone(R.id.tv_tag1, true);
                                holder.setText(R.id.tv_tag1, recommendBean.getExclusivePriceAvtivityName());
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            } else if (recommendBean.getTagType() == 1) {
                                holder.setGone(R.id.iv_flash_sale, true);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                holder.setGone(R.id.iv_flash_sale, false);
                                holder.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                holder.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(recommendBean.getDiscountRatio())) {
                                holder.setGone(R.id.ll_discount, true);
                                holder.setText(R.id.watermarket_tv, recommendBean.getDiscountRatio());
                            }
                        } else {
                            if (!TextUtils.isEmpty(recommendBean.getNewTag())) {
                                holder.setGone(R.id.ll_discount, false);
                                TextView tvGoodTitle = holder.getView(R.id.item_category_title_tv);
                                float lineSpacing = tvGoodTitle.getLineSpacingExtra();
                                holder.setText(R.id.item_category_title_tv,
                                        SpanUtil.getNewTagSpan(CollectionActivity.this, recommendBean.getNewTag(),
                                                recommendBean.getTitle(), lineSpacing));
                            }
                        }

                        //预售（红色标签）
                        if (recommendBean.getPreSaleActivity() != null) {
                            // Presale overrides the rest: badge hidden, presale price and colour,
                            // old price hidden.
                            holder.setGone(R.id.ll_discount, false);
                            holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (recommendBean.getPreSaleActivity().getMultiPrices() != null
                                    && recommendBean.getPreSaleActivity().getMultiPrices().
                                    get("preSalePrice") != null) {
                                holder.setText(R.id.item_category_new_tv,
                                        recommendBean.getPreSaleActivity().getMultiPrices().
                                                get("preSalePrice").getShowPriceWithCur()
                                );

                            }
                            holder.setGone(R.id.item_category_old_tv, false);
                        }

                        //清仓（红色）
                        if (!isExclusiveTag) {
                            if (recommendBean.getPriceType() == 2) {
                                holder.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                            }
                        }

                        //7.folder day
                        String tagFolder = recommendBean.getSkcShelfDaysTag();
                        if (TextUtils.isEmpty(tagFolder)) {
                            holder.setGone(R.id.tv_tag, false);
                        } else {
                            holder.setGone(R.id.tv_tag, true);
                            holder.setText(R.id.tv_tag, tagFolder);

                        }
                        // isExclusiveTag is passed on so setTagInfo keeps the exclusive name in
                        // tv_tag1.
                        setTagInfo(holder.getView(R.id.tv_tag1), holder.getView(R.id.tv_tag2),
                                holder.getView(R.id.iv_tag3), recommendBean.getTags(), isExclusiveTag);
                        //收藏功能
                        holder.addOnClickListener(R.id.wish_btn);
                    }
                    //商品图片模块
                    PicAdapter adapter = new PicAdapter(CollectionActivity.this, position);
                    adapter.setMedias(recommendBean.getMedias());
                    RecyclerView mediaList = holder.getView(R.id.item_category_image_recyclerview);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mediaList.setLayoutManager(manager);
                    // skc is the same object as recommendBean. Its media position resets to 0 on
                    // every full bind, and the listener then records the first visible image.
                    skc.setMediaPosition(0);
                    mediaList.setAdapter(adapter);
                    mediaList.clearOnScrollListeners();
                    mediaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                RecyclerView.LayoutManager layoutManager = mediaList.getLayoutManager();
                                if (layoutManager instanceof LinearLayoutManager) {
                                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                                    //对第一个可见条目赋值
                                    recommendBean.setMediaPosition(firstVisibleItemPosition);

                                }
                            }
                        }
                    });
                    SnapHelper mPagerSnapHelper2 = new PagerSnapHelper();
                    // Clears any snap helper from an earlier bind. attachToRecyclerView throws
                    // IllegalStateException when a fling listener is already set.
                    mediaList.setOnFlingListener(null);
                    mPagerSnapHelper2.attachToRecyclerView(mediaList);
                    // Row 0's strip is kept for the SCROLL nudge.
                    if (holder.getBindingAdapterPosition() == 0) {
                        firstRecycleView = mediaList;
                    }
                    //加购按钮
                    ImageView addBag = holder.getView(R.id.iv_add_bag);
                    ImageView addBag2 = holder.getView(R.id.iv_add_bag2);
                    ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    ivAddBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                    addBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading dialog shows until setQuickAddBag or
                            // setQuickAddBagFailed hides it.
                            showDialogLoading();
                            //直接调用加购接口
                            mPresenter.quickAddBag(mPresenter.getUserToken(),
                                    recommendBean.getSkcCode(), false,
                                    recommendBean.getItemType(), recommendBean.isHotSupport());

                            // The sale flag uses the plain price fields: "1" only when both are
                            // set and differ.
                            String discountPriceTemp = recommendBean.getAppSkcDiscountPrice();
                            String skcPriceTemp;
                            if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                                skcPriceTemp = recommendBean.getAppSkcPrice();
                            } else {
                                skcPriceTemp = recommendBean.getAppSkcRetailPrice();
                            }

                            TrackEventBuilder mTrackData = new TrackEventBuilder().
                                    withEventName("quick_add_to_cart").
                                    withEventAction("click").
                                    withEventCategory("product_listing_page").
                                    withEventLabel("skccode",
                                            recommendBean.getSkcCode()).
                                    withEventParam("recommendId",
                                            recommendBean.getRecommendationId()).
                                    withEventParam("position",
                                            holder.getBindingAdapterPosition()).
                                    withEventParam("samebody",
                                            item.getSkcs() != null && item.getSkcs().size() > 1 ? "1" : "0").
                                    withEventParam("new",
                                            TextUtils.isEmpty(recommendBean.getNewTag()) ? "0" : "1").
                                    withEventParam("sale",
                                            TextUtils.isEmpty(discountPriceTemp) || TextUtils.isEmpty(skcPriceTemp) ? "0" :
                                                    (TextUtils.equals(discountPriceTemp, skcPriceTemp) ? "0" : "1")).
                                    withEventParam("new_support",
                                            recommendBean.isSupport() ? "1" : "0").
                                    withEventParam("view_mode",
                                            spanCount == 2 ? "default" : "pure").
                                    withEventParam("collection_seotitle",
                                            collectionurlname).
                                    withEventParam("collectionid",
                                            collection_id).
                                    withEventParam("collection_type",
                                            collection_type).
                                    withEventParam("change_picture",
                                            recommendBean.isChangeImg() ? "1" : "0").
                                    withEventParam("flashsale",
                                            recommendBean.isFlashSale() ? "1" : "0").
                                    withEventParam("bestseller_support",
                                            recommendBean.isHotSupport() ? "1" : "0").
                                    withEventParam("is_local_sale",
                                            recommendBean.getLocalSaleFlag() + "");
                            if (null != recommendBean.isSameColorBreak()) {
                                mTrackData.withEventParam("same_color_breakup",
                                        recommendBean.isSameColorBreak() ? "1" : "0");
                            }
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                mTrackData.withEventParam("abtest_id",
                                        mPresenter.getCollectionAbTestId());
                                mTrackData.withEventParam("abtest_variant",
                                        mPresenter.getCollectionAbTestVariant());
                                mTrackData.withEventParam("abtest_intervention",
                                        recommendBean.getAbTest() != null ? recommendBean.getAbTest().getAbTestIntervention() + "" : "0");
                            }
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);

                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                    "App_ProductList",
                                    "quick_cart_open_collection_default",
                                    collection_id,
                                    "Dravetra_Event");
                        }
                    });
                    // Compact-layout add-to-bag. Same request and event as above, with the "pure"
                    // GA label.
                    addBag2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogLoading();
                            //直接调用加购接口
                            mPresenter.quickAddBag(mPresenter.getUserToken(),
                                    recommendBean.getSkcCode(), false,
                                    recommendBean.getItemType(), recommendBean.isHotSupport());

                            String discountPriceTemp = recommendBean.getAppSkcDiscountPrice();
                            String skcPriceTemp;
                            if (TextUtils.isEmpty(recommendBean.getAppSkcRetailPrice())) {
                                skcPriceTemp = recommendBean.getAppSkcPrice();
                            } else {
                                skcPriceTemp = recommendBean.getAppSkcRetailPrice();
                            }

                            TrackEventBuilder mTrackData = new TrackEventBuilder().
                                    withEventName("quick_add_to_cart").
                                    withEventAction("click").
                                    withEventCategory("product_listing_page").
                                    withEventLabel("skccode",
                                            recommendBean.getSkcCode()).
                                    withEventParam("recommendId",
                                            recommendBean.getRecommendationId()).
                                    withEventParam("position",
                                            holder.getBindingAdapterPosition()).
                                    withEventParam("samebody",
                                            item.getSkcs() != null && item.getSkcs().size() > 1 ? "1" : "0").
                                    withEventParam("new",
                                            TextUtils.isEmpty(recommendBean.getNewTag()) ? "0" : "1").
                                    withEventParam("sale",
                                            TextUtils.isEmpty(discountPriceTemp) || TextUtils.isEmpty(skcPriceTemp) ? "0" :
                                                    (TextUtils.equals(discountPriceTemp, skcPriceTemp) ? "0" : "1")).
                                    withEventParam("new_support",
                                            recommendBean.isSupport() ? "1" : "0").
                                    withEventParam("view_mode",
                                            spanCount == 2 ? "default" : "pure").
                                    withEventParam("collection_seotitle",
                                            collectionurlname).
                                    withEventParam("collectionid",
                                            collection_id).
                                    withEventParam("collection_type",
                                            collection_type).
                                    withEventParam("change_picture",
                                            recommendBean.isChangeImg() ? "1" : "0").
                                    withEventParam("flashsale",
                                            recommendBean.isFlashSale() ? "1" : "0").
                                    withEventParam("bestseller_support",
                                            recommendBean.isHotSupport() ? "1" : "0").
                                    withEventParam("is_local_sale",
                                            recommendBean.getLocalSaleFlag() + "");
                            if (null != recommendBean.isSameColorBreak()) {
                                mTrackData.withEventParam("same_color_breakup",
                                        recommendBean.isSameColorBreak() ? "1" : "0");
                            }
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                mTrackData.withEventParam("abtest_id",
                                        mPresenter.getCollectionAbTestId());
                                mTrackData.withEventParam("abtest_variant",
                                        mPresenter.getCollectionAbTestVariant());
                                mTrackData.withEventParam("abtest_intervention",
                                        recommendBean.getAbTest() != null ? recommendBean.getAbTest().getAbTestIntervention() + "" : "0");
                            }
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(mTrackData);
                            //GA埋点
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                    "App_ProductList",
                                    "quick_cart_open_collection_pure",
                                    collection_id,
                                    "Dravetra_Event");
                        }
                    });
                }

            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
            // Partial binds by the first payload: "1" wish icon, "2" rebind for a newly selected
            // skc, "4" relayout after a column change, "8" flash sale countdown. With no payload
            // the full convert runs.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(helper, position, payloads);
                return;
            }
            // Only the first payload is read, so merged notifications act on the first one.
            String fromWhere = payloads.get(0).toString();
            // payload "1": refresh only the wish icon
            if (TextUtils.equals("1", fromWhere)) {
                CollectionSpuBean bean = getData().get(position);
                CollectionSkcBean skc = null;
                for (int i = 0; i < bean.getSkcs().size(); i++) {
                    if (bean.getSkcs().get(i).isSelect()) {
                        skc = bean.getSkcs().get(i);
                        break;
                    }
                }
                if (skc == null) {
                    skc = bean.getSkcs().get(0);
                }
                ImageView button = helper.getView(R.id.wish_btn);
                button.setVisibility(View.VISIBLE);
                button.setImageResource(skc.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                return;
            }
            // payload "2": rebind the whole item for the selected skc
            if (TextUtils.equals("2", fromWhere)) {
                CollectionSpuBean bean = getData().get(position);
                CollectionSkcBean skc = null;
                int preselect = 0;
                for (int i = 0; i < bean.getSkcs().size(); i++) {
                    if (bean.getSkcs().get(i).isSelect()) {
                        skc = bean.getSkcs().get(i);
                        preselect = i;
                        break;
                    }
                }
                if (skc == null) {
                    skc = bean.getSkcs().get(0);
                    preselect = 0;
                }
                ImageView button = helper.getView(R.id.wish_btn);
                // The current binding position goes to ColorAdapter so swatch taps address this
                // row.
                int bindingPosition = helper.getBindingAdapterPosition();
                ColorAdapter colorAdapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), bindingPosition);
                RecyclerView colorList = helper.getView(R.id.color_list);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                colorList.setLayoutManager(manager);
                colorList.setAdapter(colorAdapter);
                colorAdapter.setSkcs(bean.getSkcs());
                if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                    helper.setGone(R.id.more, true);
                } else {
                    helper.setGone(R.id.more, false);
                }
                if (bean.getSkcs().size() == 1) {
                    helper.setGone(R.id.color_layout, false);
                } else {
                    helper.setGone(R.id.color_layout, true);
                }
                colorList.clearOnScrollListeners();
                colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                            helper.setGone(R.id.more, true);
                        } else {
                            helper.setGone(R.id.more, false);
                        }
                    }
                });
                colorList.scrollToPosition(preselect);
                // The image strip keeps the layout manager and snap helper from the full bind.
                // Only its adapter is swapped.
                PicAdapter picAdapter = new PicAdapter(CollectionActivity.this, position);
                picAdapter.setMedias(skc.getMedias());
                RecyclerView recyclerView = helper.getView(R.id.item_category_image_recyclerview);
                recyclerView.setAdapter(picAdapter);
                if (skc.isInWish()) {
                    button.setImageResource(R.drawable.icon_detail_wish_checked_new);
                } else {
                    button.setImageResource(R.drawable.icon_detail_wish_unchecked);
                }
                helper.setGone(R.id.item_category_title_tv, true);
                ((TextView) helper.getView(R.id.item_category_title_tv)).setText(skc.getTitle());
                String newPrice;
                if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                    newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                } else {
                    newPrice = skc.getAppSkcDiscountPrice();
                }
                String oldPrice;
                if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skc.getMultiPrices().get("appSkcPrice") != null) {
                    oldPrice = skc.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null) {
                    oldPrice = skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                } else {
                    if (TextUtils.isEmpty(skc.getAppSkcRetailPrice())) {
                        oldPrice = skc.getAppSkcPrice();
                    } else {
                        oldPrice = skc.getAppSkcRetailPrice();
                    }
                }
                TextView newPriceTv = helper.getView(R.id.item_category_new_tv);
                TextView oldPriceTv = helper.getView(R.id.item_category_old_tv);
                newPriceTv.setText(newPrice);
                oldPriceTv.setText(oldPrice);
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oldPriceTv.setVisibility(!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(oldPrice, newPrice) ? View.VISIBLE : View.GONE);
                if (skc.getCountDown() != null) {
                    helper.setGone(R.id.ll_count_down, true);
                    long countDown = skc.getCountDown();
                    // The same 99:59:59 cap as MAX.
                    if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                        helper.setText(R.id.tv_hour, "99");
                        helper.setText(R.id.tv_minute, "59");
                        helper.setText(R.id.tv_second, "59");
                    } else {
                        int hour = 0;
                        if (countDown / h > 0) {
                            hour = (int) (countDown / h);
                            countDown = countDown % h;
                        }
                        int minute = 0;
                        if (countDown / m > 0) {
                            minute = (int) (countDown / m);
                            countDown = countDown % m;
                        }
                        int second = 0;
                        if (countDown / s > 0) {
                            second = (int) (countDown / s);
                        }

                        helper.setText(R.id.tv_hour, formatTime(hour));
                        helper.setText(R.id.tv_minute, formatTime(minute));
                        helper.setText(R.id.tv_second, formatTime(second));
                    }
                } else {
                    helper.setGone(R.id.ll_count_down, false);
                }
                if (skc.getLocalSaleFlag() == 1) {
                    helper.setGone(R.id.tv_local_sale, true);
                } else {
                    helper.setGone(R.id.tv_local_sale, false);
                }
                TextView watermark = helper.getView(R.id.watermarket_tv);
                helper.setGone(R.id.ll_discount, false);
                helper.setGone(R.id.tv_new, false);
                helper.setGone(R.id.tv_tag1, false);//等活动标签
                newPriceTv.setTextColor(getResources().getColor(R.color.color333333));
                // exclusive keeps the clearance red off and keeps the exclusive name in tv_tag1
                // through setTagInfo.
                boolean exclusive;
                if (skc.getTagType() != 0) {
                    if (!TextUtils.isEmpty(skc.getExclusivePriceAvtivityName())) {
                        newPriceTv.setTextColor(getResources().getColor(R.color.colorEB3C36));
                        helper.setGone(R.id.tv_tag1, true);
                        helper.setText(R.id.tv_tag1, skc.getExclusivePriceAvtivityName());
                        helper.setGone(R.id.iv_flash_sale, false);
                        helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                        helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        exclusive = true;
                    } else {
                        if (skc.getTagType() == 1) {
                            helper.setGone(R.id.iv_flash_sale, true);
                            helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                            helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                        } else {
                            helper.setGone(R.id.iv_flash_sale, false);
                            helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                            helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                        }
                        exclusive = false;
                    }
                    if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                        helper.setGone(R.id.ll_discount, true);
                        watermark.setText(skc.getDiscountRatio());
                    }
                } else {
                    if (!TextUtils.isEmpty(skc.getNewTag())) {
                        helper.setGone(R.id.ll_discount, false);//new取决于tagtype
                        TextView textView = helper.getView(R.id.item_category_title_tv);
                        helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                    }
                    exclusive = false;
                }
                if (skc.getPreSaleActivity() != null) {
                    helper.setGone(R.id.ll_discount, false);
                    helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                    if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                        helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                    }
                    helper.setGone(R.id.item_category_old_tv, false);
                }
                if (!exclusive && skc.getPriceType() == 2) {
                    newPriceTv.setTextColor(getResources().getColor(R.color.colorEB3C36));
                }
                ImageView addBag = helper.getView(R.id.iv_add_bag);
                ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                // Captured for the click handlers, which run after the loop variables change.
                CollectionSkcBean finalSkc = skc;
                addBag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogLoading();
                        mPresenter.quickAddBag(mPresenter.getUserToken(), finalSkc.getSkcCode(), false, finalSkc.getItemType(), finalSkc.isHotSupport());

                        String newTagOld = finalSkc.getAppSkcDiscountPrice();
                        String oldPriceOld;
                        if (TextUtils.isEmpty(finalSkc.getAppSkcRetailPrice())) {
                            oldPriceOld = finalSkc.getAppSkcPrice();
                        } else {
                            oldPriceOld = finalSkc.getAppSkcRetailPrice();
                        }
                        TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("quick_add_to_cart")
                                .withEventAction("click").withEventCategory("product_listing_page")
                                .withEventLabel("skccode", finalSkc.getSkcCode())
                                .withEventParam("position", helper.getBindingAdapterPosition())
                                .withEventParam("recommendId", finalSkc.getRecommendationId())
                                .withEventParam("samebody", bean.getSkcs() != null && bean.getSkcs().size() > 1 ? "1" : "0")
                                .withEventParam("new", TextUtils.isEmpty(finalSkc.getNewTag()) ? "0" : "1")
                                .withEventParam("sale", TextUtils.isEmpty(newTagOld) || TextUtils.isEmpty(oldPriceOld) || TextUtils.equals(newTagOld, oldPriceOld) ? "0" : "1")
                                .withEventParam("new_support", finalSkc.isSupport() ? "1" : "0")
                                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type)
                                .withEventParam("change_picture", finalSkc.isChangeImg() ? "1" : "0")
                                .withEventParam("flashsale", finalSkc.isFlashSale() ? "1" : "0")
                                .withEventParam("is_local_sale", finalSkc.getLocalSaleFlag() + "")
                                .withEventParam("bestseller_support", finalSkc.isHotSupport() ? "1" : "0");
                        if (finalSkc.isSameColorBreak() != null) {
                            eventBuilder.withEventParam("same_color_breakup", finalSkc.isSameColorBreak() ? "1" : "0");
                        }
                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            eventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                            eventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                            eventBuilder.withEventParam("abtest_intervention", finalSkc.getAbTest() != null ? finalSkc.getAbTest().getAbTestIntervention() + "" : "0");
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "quick_cart_open_collection_default", collection_id, "Dravetra_Event");
                    }
                });
                addBag2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogLoading();
                        mPresenter.quickAddBag(mPresenter.getUserToken(), finalSkc.getSkcCode(), false, finalSkc.getItemType(), finalSkc.isHotSupport());

                        String newTagOld = finalSkc.getAppSkcDiscountPrice();
                        String oldPriceOld;
                        if (TextUtils.isEmpty(finalSkc.getAppSkcRetailPrice())) {
                            oldPriceOld = finalSkc.getAppSkcPrice();
                        } else {
                            oldPriceOld = finalSkc.getAppSkcRetailPrice();
                        }
                        TrackEventBuilder eventBuilder = new TrackEventBuilder().withEventName("quick_add_to_cart")
                                .withEventAction("click").withEventCategory("product_listing_page")
                                .withEventLabel("skccode", finalSkc.getSkcCode())
                                .withEventParam("recommendId", finalSkc.getRecommendationId())
                                .withEventParam("position", helper.getBindingAdapterPosition())
                                .withEventParam("samebody", bean.getSkcs() != null && bean.getSkcs().size() > 1 ? "1" : "0")
                                .withEventParam("new", TextUtils.isEmpty(finalSkc.getNewTag()) ? "0" : "1")
                                .withEventParam("sale", TextUtils.isEmpty(newTagOld) || TextUtils.isEmpty(oldPriceOld) || TextUtils.equals(newTagOld, oldPriceOld) ? "0" : "1")
                                .withEventParam("new_support", finalSkc.isSupport() ? "1" : "0")
                                .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type)
                                .withEventParam("change_picture", finalSkc.isChangeImg() ? "1" : "0")
                                .withEventParam("flashsale", finalSkc.isFlashSale() ? "1" : "0")
                                .withEventParam("bestseller_support", finalSkc.isHotSupport() ? "1" : "0")
                                .withEventParam("is_local_sale", finalSkc.getLocalSaleFlag() + "");
                        if (finalSkc.isSameColorBreak() != null) {
                            eventBuilder.withEventParam("same_color_breakup", finalSkc.isSameColorBreak() ? "1" : "0");
                        }
                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            eventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                            eventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                            eventBuilder.withEventParam("abtest_intervention", finalSkc.getAbTest() != null ? finalSkc.getAbTest().getAbTestIntervention() + "" : "0");
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "quick_cart_open_collection_pure", collection_id, "Dravetra_Event");
                    }
                });
                String skcShelfDaysTag = skc.getSkcShelfDaysTag();
                if (TextUtils.isEmpty(skcShelfDaysTag)) {
                    helper.setGone(R.id.tv_tag, false);
                } else {
                    helper.setGone(R.id.tv_tag, true);
                    helper.setText(R.id.tv_tag, skcShelfDaysTag);
                }
                setTagInfo((FontTextView) helper.getView(R.id.tv_tag1), (FontTextView) helper.getView(R.id.tv_tag2), (ImageView) helper.getView(R.id.iv_tag3), skc.getTags(), exclusive);
                return;
            }
            // payload "4": relayout the item for the current span count
            if (TextUtils.equals("4", fromWhere)) {
                if (spanCount == 3) {
                    // Types 300000 to 399999 are products. 400000 and up are adverts.
                    if (helper.getItemViewType() >= 300000 && helper.getItemViewType() < 400000) {//spu
                        ((LinearLayout.LayoutParams) helper.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4);
                        ((LinearLayout.LayoutParams) helper.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 4);
                        helper.setGone(R.id.cfl_3, true);
                        helper.setGone(R.id.cfl_2, false);
                        CollectionSpuBean bean = getData().get(position);
                        CollectionSkcBean skc = null;
                        for (int i = 0; i < bean.getSkcs().size(); i++) {
                            if (bean.getSkcs().get(i).isSelect()) {
                                skc = bean.getSkcs().get(i);
                                break;
                            }
                        }
                        if (skc == null) {
                            skc = bean.getSkcs().get(0);
                        }
                        String newPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            newPrice = skc.getAppSkcDiscountPrice();
                        }
                        ImageView button = helper.getView(R.id.wish_btn);
                        ImageView addBag = helper.getView(R.id.iv_add_bag);
                        ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                        addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        ((LinearLayout.LayoutParams) helper.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(CollectionActivity.this, 163);
                        helper.setGone(R.id.color_layout, false);
                        button.setVisibility(View.GONE);
                        addBag.setVisibility(View.GONE);
                        addBag2.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.item_category_old_tv, false);
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        helper.setGone(R.id.item_category_title_tv, false);
                        helper.setText(R.id.item_category_new_tv, newPrice);
                        helper.setGone(R.id.ll_discount, false);
                        helper.setGone(R.id.tv_new, false);
                        helper.setGone(R.id.tv_local_sale, false);
                        helper.setGone(R.id.tv_tag1, false);
                        helper.setGone(R.id.tv_tag2, false);
                        helper.setGone(R.id.iv_tag3, false);
                        helper.setGone(R.id.tv_tag, false);
                        helper.setGone(R.id.ll_count_down, false);
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        if (skc.getTagType() != 0) {
                            if (skc.getTagType() == 1) {
                                helper.setGone(R.id.iv_flash_sale, true);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                            } else {
                                helper.setGone(R.id.iv_flash_sale, false);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                            }
                            if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                                helper.setGone(R.id.ll_discount, true);
                                helper.setText(R.id.watermarket_tv, skc.getDiscountRatio());
                            }
                        } else if (!TextUtils.isEmpty(skc.getNewTag())) {
                            helper.setGone(R.id.ll_discount, false);
                            TextView textView = helper.getView(R.id.item_category_title_tv);
                            helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                        }
                        if (skc.getPreSaleActivity() != null) {
                            helper.setGone(R.id.ll_discount, false);
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                            }
                            helper.setGone(R.id.item_category_old_tv, false);
                        }
                        if (skc.getPriceType() == 2) {
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }
                        return;
                    }
                    // Anything below the advert range that is not a product is left as is.
                    if (helper.getItemViewType() < 400000) {
                        return;
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.advert_pic).getLayoutParams();
                    // Compact advert height, matching compact product images.
                    layoutParams.height = DensityUtil.dip2px(CollectionActivity.this, 163);
                } else {
                    if (helper.getItemViewType() >= 300000 && helper.getItemViewType() < 400000) {//spu
                        ((LinearLayout.LayoutParams) helper.getView(R.id.view_price).getLayoutParams()).height = DensityUtil.dip2px(mContext, 8);
                        ((LinearLayout.LayoutParams) helper.getView(R.id.color_layout_padding).getLayoutParams()).height = DensityUtil.dip2px(mContext, 12);
                        helper.setGone(R.id.cfl_2, true);
                        helper.setGone(R.id.cfl_3, false);
                        CollectionSpuBean bean = getData().get(position);
                        CollectionSkcBean skc = null;
                        int preselect = 0;
                        for (int i = 0; i < bean.getSkcs().size(); i++) {
                            if (bean.getSkcs().get(i).isSelect()) {
                                skc = bean.getSkcs().get(i);
                                preselect = i;
                                break;
                            }
                        }
                        if (skc == null) {
                            preselect = 0;
                            skc = bean.getSkcs().get(0);
                        }
                        int bindingPosition = helper.getBindingAdapterPosition();
                        String newPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null) {
                            newPrice = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                        } else {
                            newPrice = skc.getAppSkcDiscountPrice();
                        }
                        String oldPrice;
                        if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && skc.getMultiPrices().get("appSkcPrice") != null) {
                            oldPrice = skc.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
                        } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null) {
                            oldPrice = skc.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
                        } else {
                            if (TextUtils.isEmpty(skc.getAppSkcRetailPrice())) {
                                oldPrice = skc.getAppSkcPrice();
                            } else {
                                oldPrice = skc.getAppSkcRetailPrice();
                            }
                        }
                        if (skc.getCountDown() != null) {
                            helper.setGone(R.id.ll_count_down, true);
                            long countDown = skc.getCountDown();
                            if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                                helper.setText(R.id.tv_hour, "99");
                                helper.setText(R.id.tv_minute, "59");
                                helper.setText(R.id.tv_second, "59");
                            } else {
                                int hour = 0;
                                if (countDown / h > 0) {
                                    hour = (int) (countDown / h);
                                    countDown = countDown % h;
                                }
                                int minute = 0;
                                if (countDown / m > 0) {
                                    minute = (int) (countDown / m);
                                    countDown = countDown % m;
                                }
                                int second = 0;
                                if (countDown / s > 0) {
                                    second = (int) (countDown / s);
                                }

                                helper.setText(R.id.tv_hour, formatTime(hour));
                                helper.setText(R.id.tv_minute, formatTime(minute));
                                helper.setText(R.id.tv_second, formatTime(second));
                            }
                        } else {
                            helper.setGone(R.id.ll_count_down, false);
                        }
                        ImageView button = helper.getView(R.id.wish_btn);
                        ImageView addBag = helper.getView(R.id.iv_add_bag);
                        ImageView addBag2 = helper.getView(R.id.iv_add_bag2);
                        addBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        addBag2.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
                        ((LinearLayout.LayoutParams) helper.getView(R.id.top_view).getLayoutParams()).height = DensityUtil.dip2px(CollectionActivity.this, 250);
                        ColorAdapter colorAdapter = new ColorAdapter(CollectionActivity.this, skc.getSkcCode(), bindingPosition);
                        RecyclerView colorList = helper.getView(R.id.color_list);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        colorList.setLayoutManager(manager);
                        colorList.setAdapter(colorAdapter);
                        colorAdapter.setSkcs(bean.getSkcs());
                        if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                            helper.setGone(R.id.more, true);
                        } else {
                            helper.setGone(R.id.more, false);
                        }
                        if (bean.getSkcs().size() == 1) {
                            helper.setGone(R.id.color_layout, false);
                        } else {
                            helper.setGone(R.id.color_layout, true);
                        }
                        colorList.clearOnScrollListeners();
                        colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (manager.findLastVisibleItemPosition() < bean.getSkcs().size() - 1) {
                                    helper.setGone(R.id.more, true);
                                } else {
                                    helper.setGone(R.id.more, false);
                                }
                            }
                        });
                        colorList.scrollToPosition(preselect);

                        button.setVisibility(View.VISIBLE);
                        addBag.setVisibility(View.VISIBLE);
                        addBag2.setVisibility(View.GONE);
                        button.setImageResource(skc.isInWish() ? R.drawable.icon_detail_wish_checked_new : R.drawable.icon_detail_wish_unchecked);
                        helper.setGone(R.id.item_category_title_tv, true);
                        helper.setText(R.id.item_category_title_tv, skc.getTitle());
                        helper.setText(R.id.item_category_new_tv, newPrice);
                        helper.setText(R.id.item_category_old_tv, oldPrice);
                        TextView oldPriceTv = (TextView) helper.getView(R.id.item_category_old_tv);
                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.equals(newPrice, oldPrice)) {
                            helper.setGone(R.id.item_category_old_tv, true);
                        } else {
                            helper.setGone(R.id.item_category_old_tv, false);
                        }
                        if (skc.getLocalSaleFlag() == 1) {
                            helper.setGone(R.id.tv_local_sale, true);
                        } else {
                            helper.setGone(R.id.tv_local_sale, false);
                        }
                        helper.setGone(R.id.ll_discount, false);
                        helper.setGone(R.id.tv_new, false);
                        helper.setGone(R.id.tv_tag1, false);//等活动标签
                        helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.color333333));
                        boolean exclusive;
                        if (skc.getTagType() != 0) {
                            if (!TextUtils.isEmpty(skc.getExclusivePriceAvtivityName())) {
                                helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                                helper.setGone(R.id.tv_tag1, true);
                                helper.setText(R.id.tv_tag1, skc.getExclusivePriceAvtivityName());
                                helper.setGone(R.id.iv_flash_sale, false);
                                helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                exclusive = true;
                            } else {
                                if (skc.getTagType() == 1) {
                                    helper.setGone(R.id.iv_flash_sale, true);
                                    helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorBlack));
                                    helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_flash_sale_tag);
                                } else {
                                    helper.setGone(R.id.iv_flash_sale, false);
                                    helper.setTextColor(R.id.watermarket_tv, getResources().getColor(R.color.colorWhite));
                                    helper.setBackgroundRes(R.id.ll_discount, R.drawable.shape_sale_tag);
                                }
                                exclusive = false;
                            }
                            if (!TextUtils.isEmpty(skc.getDiscountRatio())) {
                                helper.setGone(R.id.ll_discount, true);
                                helper.setText(R.id.watermarket_tv, skc.getDiscountRatio());
                            }
                        } else {
                            if (!TextUtils.isEmpty(skc.getNewTag())) {
                                helper.setGone(R.id.ll_discount, false);//new取决于tagtype
                                TextView textView = helper.getView(R.id.item_category_title_tv);
                                helper.setText(R.id.item_category_title_tv, SpanUtil.buildTagTitle(CollectionActivity.this, skc.getNewTag(), skc.getTitle(), textView.getLineSpacingExtra()));
                            }
                            exclusive = false;
                        }
                        if (skc.getPreSaleActivity() != null) {
                            helper.setGone(R.id.ll_discount, false);
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorC6382D));
                            if (skc.getPreSaleActivity().getMultiPrices() != null && skc.getPreSaleActivity().getMultiPrices().get("preSalePrice") != null) {
                                helper.setText(R.id.item_category_new_tv, skc.getPreSaleActivity().getMultiPrices().get("preSalePrice").getShowPriceWithCur());
                            }
                            helper.setGone(R.id.item_category_old_tv, false);
                        }

                        if (!exclusive && skc.getPriceType() == 2) {
                            helper.setTextColor(R.id.item_category_new_tv, getResources().getColor(R.color.colorEB3C36));
                        }
                        String skcShelfDaysTag = skc.getSkcShelfDaysTag();
                        if (TextUtils.isEmpty(skcShelfDaysTag)) {
                            helper.setGone(R.id.tv_tag, false);
                        } else {
                            helper.setGone(R.id.tv_tag, true);
                            helper.setText(R.id.tv_tag, skcShelfDaysTag);
                        }
                        setTagInfo((FontTextView) helper.getView(R.id.tv_tag1), (FontTextView) helper.getView(R.id.tv_tag2), (ImageView) helper.getView(R.id.iv_tag3), skc.getTags(), exclusive);
                        helper.addOnClickListener(R.id.wish_btn);
                        return;
                    }
                    if (helper.getItemViewType() < 400000) {
                        return;
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.advert_pic).getLayoutParams();
                    // Two-column advert height, matching full product images.
                    layoutParams.height = DensityUtil.dip2px(CollectionActivity.this, 250);
                }
            } else if (TextUtils.equals("8", fromWhere)) {
                // payload "8": refresh the countdown only
                if (spanCount == 2 && helper.getItemViewType() >= 300000 && helper.getItemViewType() < 400000) {
                    helper.setGone(R.id.cfl_2, true);
                    helper.setGone(R.id.cfl_3, false);
                    CollectionSpuBean bean = getData().get(position);
                    // Rows without skcs are skipped.
                    if (bean.getSkcs() == null || bean.getSkcs().isEmpty()) {
                        return;
                    }
                    CollectionSkcBean skc = null;
                    for (int i = 0; i < bean.getSkcs().size(); i++) {
                        if (bean.getSkcs().get(i).isSelect()) {
                            skc = bean.getSkcs().get(i);
                            break;
                        }
                    }
                    if (skc == null) {
                        skc = bean.getSkcs().get(0);
                    }

                    if (skc.getCountDown() != null) {
                        helper.setGone(R.id.ll_count_down, true);
                        long countDown = skc.getCountDown();
                        if (countDown > ((99 * 60 + 59) * 60 + 59) * 1000L) {
                            helper.setText(R.id.tv_hour, "99");
                            helper.setText(R.id.tv_minute, "59");
                            helper.setText(R.id.tv_second, "59");
                        } else {
                            int hour = 0;
                            if (countDown / h > 0) {
                                hour = (int) (countDown / h);
                                countDown = countDown % h;
                            }
                            int minute = 0;
                            if (countDown / m > 0) {
                                minute = (int) (countDown / m);
                                countDown = countDown % m;
                            }
                            int second = 0;
                            if (countDown / s > 0) {
                                second = (int) (countDown / s);
                            }

                            helper.setText(R.id.tv_hour, formatTime(hour));
                            helper.setText(R.id.tv_minute, formatTime(minute));
                            helper.setText(R.id.tv_second, formatTime(second));
                        }
                    } else {
                        helper.setGone(R.id.ll_count_down, false);
                    }
                }
            }
        }


        /**
         * Used by initProductView with an empty list, filled later by setCategory.
         */
        CollectionAdapter(List<CollectionSpuBean> data) {
            super(data);
        }

        @Override
        public int getDefItemViewType(int position) {
            // Gives each position its own type: position + 300000 for products and + 400000 for
            // adverts. Rows never share recycled views, and the two ranges tell the kinds apart.
            return position + (getItem(position).getAdvert() == null ? 300000 : 400000);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View view1;
            // Advert types get the advert layout. All others get the product layout.
            if (viewType >= 400000) {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.item_collection_advert_new, parent, false);
            } else {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new, parent, false);

            }
            return new BaseViewHolder(view1);
        }

    }


    /**
     * Holds the single image view of one media item.
     */
    class PicHolder extends RecyclerView.ViewHolder {
        /**
         * the image.
         */
        public ImageView picView;

        public PicHolder(View v) {
            super(v);
            picView = v.findViewById(R.id.pic);
        }
    }


    /**
     * Image strip of one product row. position is the row's adapter position, used for taps and to
     * pick row 0 for the swipe hint.
     */
    class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private ArrayList medias;
        private Context context;
        private int position;
        private int imageWidth;

        /**
         * Replacing the media redraws the whole strip.
         */
        public void setMedias(ArrayList medias) {
            this.medias = medias;
            notifyDataSetChanged();
        }


        public PicAdapter(Context context, int position) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.position = position;
        }


        @Override
        public int getItemCount() {
            // medias must be set before the strip lays out.
            return medias.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            final PicHolder h = (PicHolder) holder;
            String src = ((MediaBean) medias.get(i)).getSrc();
            // The source url becomes the transition name, and imageViewMap records the view under
            // it.
            h.picView.setTransitionName(src);
            imageViewMap.put(src, h.picView);
            //灰度实验时添加图片压缩参数
            if (TextUtils.equals("image_load_speed_android_B", mPresenter.getImageLoadSpeedGroup())) {
                if (src.contains("cdn-review.dravetra.com")) {
                    src = src + "?x-oss-process=image/resize,w_" + imageWidth;
                }
            }
            // Only the first image of row 0, while the hint is due and the row has more than one
            // image, loads with the first-load animation. Once it is ready, SCROLL is sent after
            // 400 ms and the guide shows.
            if (position == 0 && i == 0 && TextUtils.equals("0", needAnim) && medias.size() > 1) {
                //需要展示图片滚动交互
                ImageLoader.loadWithFirstAnim(context, src, h.picView, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        handler.sendEmptyMessageDelayed(SCROLL, 400);
                        if (TextUtils.equals("0", needAnim))
                            showGuideView(h.picView);
                        return false;
                    }
                });
            } else {
                //不需要展示滑动
                ImageLoader.load(context, src, h.picView);
            }

            // Any image tap opens the product of this row.
            h.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick(position);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = inflater.inflate(R.layout.item_category_image, viewGroup, false);
            return new PicHolder(v);
        }
    }


    /**
     * Holds the swatch image and its selection ring.
     */
    class ColorHolder extends RecyclerView.ViewHolder {
        public View selectBgView;

        public CircleImageView colorView;

        public ColorHolder(View v) {
            super(v);
            selectBgView = v.findViewById(R.id.select_bg);
            colorView = v.findViewById(R.id.color);
        }
    }


    /**
     * Colour swatches of one product. The skc whose code matches selectedSkcCode is highlighted.
     */
    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private ArrayList skcs;
        private String selectedSkcCode;
        private int position;


        public void setSkcs(ArrayList skcs) {
            this.skcs = skcs;
            notifyDataSetChanged();
        }

        public ColorAdapter(Context paramContext, String selectedSkcCode, int position) {
            super();
            inflater = LayoutInflater.from(paramContext);
            this.selectedSkcCode = selectedSkcCode;
            this.position = position;
        }

        public int getItemCount() {
            return this.skcs.size();
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
            ColorHolder h = (ColorHolder) holder;
            final String skcCode = ((CollectionSkcBean) skcs.get(index)).getSkcCode();
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) h.itemView.getLayoutParams();
            params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            h.itemView.setVisibility(View.VISIBLE);
            ImageLoader.load(CollectionActivity.this, ((CollectionSkcBean) this.skcs.get(index)).getIconPath(), h.colorView);

            // Only the matching code shows the ring.
            if (TextUtils.equals(selectedSkcCode, skcCode))
                h.selectBgView.setVisibility(View.VISIBLE);
            else
                h.selectBgView.setVisibility(View.GONE);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A swatch whose skc already has media is selected locally, and the row
                    // rebinds with payload "2".
                    CollectionSpuBean spu = mAdapter.getData().get(position);
                    List medias = spu.getSkcs().get(index).getMedias();
                    if (medias != null && medias.size() > 0) {
                        for (int i = 0; i < spu.getSkcs().size(); i++) {
                            spu.getSkcs().get(i).setSelect(false);
                        }
                        spu.getSkcs().get(index).setSelect(true);
                        mAdapter.notifyItemChanged(position, "2");
                    } else {
                        showDialogLoading();
                        mPresenter.queryCollectionSkcDetail(spu.getSpuCode(), spu.getSkcs().get(index).getSkcCode(), spu, index, position);
                    }
                }
            });
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
            View localView = inflater.inflate(R.layout.item_collection_color, paramViewGroup, false);
            return new ColorHolder(localView);
        }
    }

    @Override
    public void setCollectionSkcDetail(boolean isSuccess, CollectionSkcBean skcBean, CollectionSpuBean collectionSpuBean, int skcPosition, int positionSpu) {
        // Replaces the fetched skc in its product, selects it and rebinds the row with payload
        // "2". A failure only closes the loading dialog.
        cancelDialogLoading();
        if (isSuccess) {
            for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                collectionSpuBean.getSkcs().get(i).setSelect(false);
            }
            collectionSpuBean.getSkcs().set(skcPosition, skcBean);
            collectionSpuBean.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(positionSpu, "2");
            // A countdown on the new skc restarts the flash sale tick.
            if (skcBean.getCountDown()!=null){
                handler.removeMessages(FLASHSALECOUNTDOWN);
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean showSscCode, int atwPosition, boolean skcChecked) {
        cancelDialogLoading();
        // Opens the quick add screen with request 200, passing the product JSON and tracking
        // labels. A null product only closes the loading dialog.
        if (productDetailBean != null) {
            Intent intent = new Intent(this, QuickAddCartReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product detail page");
            bundle.putString("eventName", "popup_add_to_cart");
            bundle.putString("eventCategory", "product_listing_page");
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                bundle.putString("abtest_id", mPresenter.getCollectionAbTestId());
                bundle.putString("abtest_variant", mPresenter.getCollectionAbTestVariant());
            }
            bundle.putString("gaCategory", "App_ProductList");
            // The GA action follows the column count: "pure" for three columns and "default"
            // otherwise.
            bundle.putString("gaAction", spanCount == 3 ? "quick_cart_atw_collection_pure" : "quick_cart_atw_collection_default");

            bundle.putBoolean("showSscCode", showSscCode);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            intent.putExtras(bundle);
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            // The dim layer fades in behind the opening screen and fades out on the result.
            showAnimation();
            if (spanCount == 3) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "quick_cart_view_collection_pure",
                        collection_id, "Dravetra_Event");
            } else {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "quick_cart_view_collection_default",
                        collection_id, "Dravetra_Event");
            }
        }
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer queryNeedUrlJump, Long timeStamp) {
        // Style-9 path. Without a server timestamp the slot is freed and the next popup is
        // checked. With one, the Christmas dialog gets it as its countdown.
        if (timeStamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(bean,queryNeedUrlJump,timeStamp);
    }

    @Override
    public void setTagData() {
        // Called once product tags load, so cards redraw with them.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setText(TextView view, String text, String content, int source) {
        String color;
        // content must be a 7-character "#RRGGBB". Anything else uses "#ff3200".
        if (!TextUtils.isEmpty(content) && content.length() == 7) {
            color = content;
        } else {
            color = "#ff3200";
        }
        int red = Integer.parseInt(color.substring(1, 3), 16);
        int green = Integer.parseInt(color.substring(3, 5), 16);
        int blue = Integer.parseInt(color.substring(5, 7), 16);
        Resources resources = this.getResources();
        Bitmap icon = BitmapFactory.decodeResource(resources, source);
        Bitmap tintedIcon = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig());
        Canvas canvas = new Canvas(tintedIcon);
        Paint paint = new Paint();
        // tint the icon by offsetting its RGB channels with the text color
        float[] matrixValues = new float[]{1.0F, 0.0F, 0.0F, 0.0F, (float) red, 0.0F, 1.0F, 0.0F, 0.0F, (float) green, 0.0F, 0.0F, 1.0F, 0.0F, (float) blue, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(matrixValues);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(icon, new Matrix(), paint);
        view.setTextColor(Color.parseColor(color));
        // Two leading spaces. The image span replaces the first one.
        String spanText = "  " + text;
        SpannableString spannable = new SpannableString(spanText);
        MyImageSpan imageSpan = new MyImageSpan(this, tintedIcon);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannable.setSpan(imageSpan, 0, 1, 17);
        view.setText(spannable);
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean inWish, int spuPosition, int skcPosition,String msg) {
        // Result of submitWish. Wish taps are allowed again whatever the outcome.
        can_click_wish = true;
        cancelDialogLoading();
        // The positions were captured at tap time.
        String skcCode = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).getSkcCode();
        if (isSuccess) {
            // Other screens and this one receive ProductWishEvent, so every matching skc updates.
            EventBus.getDefault().post(new ProductWishEvent(skcCode, inWish));
            mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).setInWish(inWish);
            mAdapter.notifyItemChanged(spuPosition, "1");
            // Keeps the shared wish id list in step with this change.
            WishListIdInternal.getInstance().updateWishListId(inWish, skcCode);
            vibrate(50);
            CollectionSkcBean newSkc = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition);
            // Adds are reported to the two analytics factories with the "appSkcPrice" show price,
            // or "0" when missing.
            if (inWish) {
                String price = "0";
                if (newSkc.getMultiPrices() != null && newSkc.getMultiPrices().get("appSkcPrice") != null &&
                        !TextUtils.isEmpty(newSkc.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                    price = newSkc.getMultiPrices().get("appSkcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(price
                        , newSkc.getSkcCode(),
                        SiteLanguageUtil.getCurrencyCode(),
                        mPresenter.getUserId());
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToWishlist(newSkc.getSkcCode(),
                        newSkc.getTitle(), "category",
                price,"1", "",
                        "CategoryActivity", "App_ProductList", "",
                        "add_to_wishlist_success");
            }
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("add_to_wishlist").withEventCategory("product_listing_page")
                    .withEventAction("click").withEventParam("recommendId", newSkc.getRecommendationId())
                    .withEventParam("skccode", newSkc.getSkcCode()).withEventParam("status", inWish ? "1" : "0")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    public void showAnimation() {
        // Shows the dim layer and fades it in over 300 ms. It becomes clickable to block taps
        // underneath.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * 显示新手指引
     */
    synchronized public void showGuideView(View ivAnim) {
        // The synchronized method and this check make the guide show at most once. "1" is saved
        // before the guide is built.
        if (TextUtils.equals("1", needAnim)) {//不需要展示动画
            return;
        }
        needAnim = "1";
        mPresenter.writeNeedCollectionAnim(needAnim);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ivAnim)
                .setAlpha(150)
                .setHighTargetCorner(0).setHighTargetPadding(5);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList",
                        "Click","collectonImg_slideTip_click", "Dravetra_Event");
            }
        });
        builder.addComponent(new CollectionComponent());
        // Shows the highlight over the given image view with CollectionComponent as its overlay.
        builder.createGuide().show(CollectionActivity.this);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "View", "collectonImg_slideTip_view", "Dravetra_Event");
    }


    @Override
    public boolean showStatusBar() {
        // This page hides the base status bar and draws its own spacer.
        return false;
    }

    private void initSortView() {
        // Both sort headers toggle the panel. Choosing an option closes it, stores its sort and
        // reloads page 1.
        mSortsAdapter = new CollectionSortListAdapter();
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortRecyclerView.setAdapter(mSortsAdapter);

        sortButton.setOnClickListener(view -> checkSortLayout());
        llSort2.setOnClickListener(view -> checkSortLayout());

        mSortsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));

            isShowSortLayout(false);
            List<CategorySortsBean.SortsBean> sortList = adapter.getData();
            mSortsAdapter.setSelectedPosition(position);
            // sortType comes from the tapped option.
            sortType = sortList.get(position).getSort();
            String sortTxt = sortList.get(position).getName();
            mCurrentPage = 1;
            flTop.setVisibility(View.GONE);
            // The loading dialog shows until setCategory or a failure callback hides it.
            showDialogLoading();

            // These arguments must stay in step with loadProductsPage. The AB test id and variant
            // are sent only while the AB site check passes, and "" otherwise.
            mPresenter.queryCollectionList(categoryId, mCurrentPage,
                    PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                    checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "",
                    checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("collection_sort_content")
                    .withEventAction("click").withEventCategory("product_listing_page")
                    .withEventParam("sort_name", sortTxt)
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

        });
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mask tap closes the panel with the same styling as back.
                if (mSortsAdapter.getSelectedPosition() >= 0) {
                    tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                } else {
                    tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
                ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
                ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));

                isShowSortLayout(false);
            }
        });

        // Both filter buttons open the full dialog.
        filterButton.setOnClickListener(view -> checkFilterLayout());
        llFilter2.setOnClickListener(view -> checkFilterLayout());

    }

    private void isShowSortLayout(Boolean flag) {
        // Opening shows the panel and mask, hides flTop and remembers it. Closing restores flTop.
        // Only opening is tracked.
        if (flag) {
            llSortLayout.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
            if (flTop.getVisibility() == View.VISIBLE) {
                isTopLastShow = true;
                flTop.setVisibility(View.GONE);
            }
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("collection_sort").
                    withEventAction("click").withEventCategory("product_listing_page")
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        } else {
            llSortLayout.setVisibility(View.GONE);
            maskLayout.setVisibility(View.GONE);
            if (isTopLastShow) {
                flTop.setVisibility(View.VISIBLE);
                isTopLastShow = false;
            }
        }
    }

    private void itemClick(int position) {
        // Opens product detail for the row's selected skc and tracks it. Advert rows log a
        // promotion instead.
        final CollectionSpuBean model = mAdapter.getItem(position);
        if (model == null) return;

        CollectionSkcBean skcBean = null;
        CollctionAdvertBean adverBean = null;

        // If several skcs are flagged selected, the last one wins. With none flagged, no detail
        // opens.
        if (model.getSkcs() != null && !model.getSkcs().isEmpty()) {
            for (CollectionSkcBean skc : model.getSkcs()) {
                if (skc.isSelect()) {
                    skcBean = skc;
                }
            }
        } else {
            adverBean = model.getAdvert();
        }
        if (skcBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", skcBean.getProductId());
            bundle.putString("categoryId", categoryId);
            bundle.putString("recommendationId", skcBean.getRecommendationId());
            bundle.putString("skcCode", skcBean.getSkcCode());
            bundle.putString("collection_name", "Collection_" + collection_name);
            bundle.putBoolean("isCollectionFrom", true);
            ProductABTestUtil.openProductDetail(this, skcBean.getItemType(), bundle);

            // Tracking price order: discount, retail, then plain show price. Empty if none is set.
            String price = "";
            if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
            } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcRetailPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
            } else if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null
                    && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                price = skcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
            }

            // The recommended sku code is used when present, else the skc code.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Click",
                    TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(), skcBean.getTitle(), price,
                    "collection_list", "Collection_" + collection_name, "", "CategoryActivity");

            String discountPrice = skcBean.getAppSkcDiscountPrice();
            String incomePrice = TextUtils.isEmpty(skcBean.getAppSkcRetailPrice()) ?
                    skcBean.getAppSkcPrice() :
                    skcBean.getAppSkcRetailPrice();

            String videoId = skcBean.getMedias() != null &&
                    skcBean.getMedias().size() > 0 ? skcBean.getMedias().get(0).getUniqueCode() : "";

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("collection_product")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcBean.getSkcCode())
                    .withEventParam("recommendId", skcBean.getRecommendationId())
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("samebody", model.getSkcs() != null && model.getSkcs().size() > 1 ? "1" : "0")
                    .withEventParam("skc_seotitle", skcBean.getTitle())
                    .withEventParam("position", position + "")
                    .withEventParam("new", !TextUtils.isEmpty(skcBean.getNewTag()) ? "1" : "0")
                    .withEventParam("sale", !TextUtils.isEmpty(discountPrice)
                            && !TextUtils.isEmpty(incomePrice)
                            && !TextUtils.equals(discountPrice, incomePrice) ? "1" : "0")
                    .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")
                    .withEventParam("new_support", skcBean.isSupport() ? "1" : "0")
                    .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")
                    .withEventParam("change_picture", skcBean.isChangeImg() ? "1" : "0")
                    .withEventParam("picturevideo_id", videoId)
                    .withEventParam("is_local_sale", skcBean.getLocalSaleFlag() + "")
                    .withEventParam("bestseller_support", skcBean.isHotSupport()?"1":"0");




            if (skcBean.isSameColorBreak() != null) {
                trackEventBuilder.withEventParam("same_color_breakup", skcBean.isSameColorBreak() ? "1" : "0");
            }
            // presale_id is the first activity of type "3".
            if(skcBean.getActivities()!=null && skcBean.getActivities().size()>0){
                String preSaleActivityId = null;
                for(int i =0;i<skcBean.getActivities().size();i++){
                    if(TextUtils.equals("3", skcBean.getActivities().get(i).getType())){
                        preSaleActivityId = skcBean.getActivities().get(i).getActivityId();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(preSaleActivityId)){
                    trackEventBuilder.withEventParam("presale_id",preSaleActivityId);
                }
            }
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                trackEventBuilder.withEventParam("abtest_intervention", skcBean.getAbTest() != null ?
                        skcBean.getAbTest().getAbTestIntervention() + "" : "0");
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        }
        if(adverBean!=null ){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionEvent("Click", collection_name,adverBean.getImageUrl(), collection_name ,position+""
                    ,"Eco_App_collection","promo"+collection_name,"","CategoryActivity");
        }
    }

    // Adds a weekly Wednesday reminder event to the system calendar for the next 30 weeks.
    private void handleCalendarConsent(Boolean aBoolean) throws Exception {
        // Runs only when both permissions were granted. Each of 30 weeks gets an event from 15:00
        // to midnight, with a reminder 3 minutes before, method 1 (alert).
        if (aBoolean) {
            boolean added = false;
            for (int i = 0; i < 30; i++) {
                try {
                    ContentValues event = new ContentValues();
                    Calendar calBegin = Calendar.getInstance();
                    // Adding 7 × i days first picks the week. Setting the weekday then stays
                    // within that week.
                    calBegin.add(Calendar.DAY_OF_YEAR, 7 * i);

                    calBegin.set(Calendar.DAY_OF_WEEK, 4);
                    calBegin.set(Calendar.HOUR_OF_DAY, 15);
                    calBegin.set(Calendar.MINUTE, 0);
                    calBegin.set(Calendar.SECOND, 0);
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.add(Calendar.DAY_OF_YEAR, 7 * i);

                    calEnd.set(Calendar.DAY_OF_WEEK, 4);
                    // Hour 24 rolls over to 00:00 on the next day in a lenient Calendar.
                    calEnd.set(Calendar.HOUR_OF_DAY, 24);
                    calEnd.set(Calendar.MINUTE, 0);
                    calEnd.set(Calendar.SECOND, 0);
                    event.put("title", LanguageChangeManager.getInstance().translate("Crazy_Wednesday_title"));
                    event.put("description", LanguageChangeManager.getInstance().translate("Crazy_Wednesday_time") + " https://link.example/crazy-wednesday");
                    event.put("calendar_id", 1);
                    event.put("dtstart", calBegin.getTimeInMillis());
                    event.put("dtend", calEnd.getTimeInMillis());
                    event.put("eventTimezone", TimeZone.getDefault().getID());

                    ContentResolver cr = getApplicationContext().getContentResolver();
                    Uri uri = cr.insert(Uri.parse("content://com.android.calendar/events"), event);
                    // Only a returned event uri gets a reminder. Any success is enough for the
                    // toast.
                    if (uri != null) {
                        added = true;
                        ContentValues reminder = new ContentValues();
                        reminder.put("event_id", ContentUris.parseId(uri));
                        reminder.put("minutes", 3);
                        reminder.put("method", 1);
                        ContentResolver cr1 = getApplicationContext().getContentResolver();
                        cr1.insert(Uri.parse("content://com.android.calendar/reminders"), reminder);
                    }
                } catch (Exception e) {
                }
            }
            if (added) {
                ToastUtil.showShortToast(CollectionActivity.this, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_success"),2);
            }
            // The consent is tracked even when no event was added.
            TrackEventBuilder builder2 = new TrackEventBuilder()
                    .withEventName("agree")
                    .withEventCategory("sys_calendar_popup")
                    .withEventAction("click")
                    .withEventParam("from", "collectionbanner")
                    .withEventParam("collectionid",collection_id);

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);

        }
    }

    private void backToTopOnClick(View v) {
        // Expands the app bar by resetting its offset, stops any fling and jumps to the top.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            // Resets distance so flTop hides on the next scroll.
            distance = 0;
        }

    }

    private void continueShoppingClick(View v) {
        // Continue shopping goes to home tab 0 and logs the click.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        openActivity(MainActivity.class);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_collection_error_page_view", "Click", "Continue shopping_click", "Dravetra_Event");
    }

    private void backOrFinishClick(View v) {
        // Title back follows the same rule as onBackPressed, without the filter-dialog step.
        if (isBagFrom) {
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
        } else
            finish();
    }

    private void openSearchClick(View v) {
        openActivity(SearchActivity.class);
    }

    private void openLanguageClick(View v) {
        // Title bar bag button. Opens the site's bag list screen with extra "i_w_f_t_b" set to
        // false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    private void firstFilterClick(View v) {
        // A second tap on the open first panel closes it. Otherwise the panel opens for the first
        // filter.
        if (filterMapPosition == 1 && llFilterItem.getVisibility() == View.VISIBLE) {
            hideFilterMapLayout();
        } else {
            filterMapPosition = 1;
            showFilterPopupWindow(firstMapBean);
        }
        filterMapPosition = 1;
    }

    private void secondFilterClick(View v) {
        // Same toggle for the second header filter.
        if (filterMapPosition == 2 && llFilterItem.getVisibility() == View.VISIBLE) {
            hideFilterMapLayout();
        } else {
            filterMapPosition = 2;
            showFilterPopupWindow(secondMapBean);
        }
        filterMapPosition = 2;
    }

    private void loadProductsPage() {
        // Load-more callback. Fetches mCurrentPage, which setCategory has already moved forward
        // after the last full page.
        mPresenter.queryCollectionList(categoryId, mCurrentPage,
                PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
                checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "",
                checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
    }

    private void initProductView() {
        // Reads the saved column count before building the grid and skeleton.
        spanCount = mPresenter.getCollectionSpanCount();
        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CollectionAdapter(new ArrayList<>());
        // Without an item animator, payload rebinds redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        // Load more fires when 8 items remain below the viewport.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(mAdapter);

        // The skeleton uses its own layout manager with the same column count.
        rvHolder.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        rvHolder.setVisibility(View.VISIBLE);
        cslProducts.setVisibility(View.GONE);
        // Ten placeholder cards, with the layout chosen by column count.
        skeleton = Skeleton.bind(rvHolder)
                .adapter(mAdapter)
                .shimmer(true)
                .color(R.color.colorFAFAFA)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(spanCount == 2 ? R.layout.skeleton_item_collection_info : R.layout.skeleton_item_collection_info_new)
                .show();
        // 监听滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                count += dy;
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh keeps sort and filters, drops the banner countdown state and
                // re-queries everything from page 1.
                mCurrentPage = 1;
                flTop.setVisibility(View.GONE);
                handler.removeMessages(COLLECTIONCOUNTDOWN);
                collectionCountDownBean = null;
                collectionCountDownAreaBean = null;
                // Detail is asked with isFilterRefresh true so filter choices stay.
                mPresenter.queryCollectionDetail(categoryId, seoUrl, true);
                mPresenter.queryCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionActiveInfo(categoryId);
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "", checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
                mPresenter.queryAppTopBar(true, mPresenter.getUserId());
            }
        });
        //注册加载更多
        mAdapter.setOnLoadMoreListener(this::loadProductsPage, recyclerView);
        //注册item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.wish_btn:
                        CollectionSpuBean beanspu = mAdapter.getItem(position);
                        int index = 0;
                        CollectionSkcBean beanskc = null;
                        // The last selected skc is used, or the first when none is selected.
                        for (int i = 0; i < beanspu.getSkcs().size(); i++) {
                            if (beanspu.getSkcs().get(i).isSelect()) {
                                beanskc = beanspu.getSkcs().get(i);
                                index = i;
                            }
                        }
                        if (beanskc == null) {
                            beanskc = beanspu.getSkcs().get(0);
                            index = 0;
                        }
                        //用于防止一直点击心心
                        if (!can_click_wish) {
                            return;
                        }
                        // Without a token, login opens with source "collection_product_wishlist".
                        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("login_need_show_site", false);
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "collection_product_wishlist");
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            showDialogLoading();
                            can_click_wish = false;
                            // The new state is the opposite of the current flag. The positions
                            // come back in setWishResult.
                            mPresenter.submitWish(mPresenter.getUserToken(), beanskc.getSkcCode(), !beanskc.isInWish(), position, index);
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        //注册筛选view事件监听
        cfdFilter.setOnApplyListener(new CollectionFilterDialogView.OnApplyListener() {
            @Override
            public void onApply(List<CollectionDetailResponse.FilterMapBean> list, List<CollectionFilterReqBean> listfilter, CollectionDetailResponse.SectionBean skcPriceAggre, int seleteSize) {
                // The dialog returns its filter conditions, price range and checked count. The
                // count drives the badges.
                if (0 == seleteSize) {
                    ivFilter.setVisibility(View.VISIBLE);
                    ivFilter2.setVisibility(View.VISIBLE);
                    tvFilterNum.setVisibility(View.GONE);
                    tvFilterNum2.setVisibility(View.GONE);
                } else {
                    ivFilter.setVisibility(View.GONE);
                    ivFilter2.setVisibility(View.GONE);
                    tvFilterNum.setVisibility(View.VISIBLE);
                    tvFilterNum2.setVisibility(View.VISIBLE);
                    tvFilterNum.setText("" + seleteSize);
                    tvFilterNum2.setText("" + seleteSize);
                }
                //处理tag标签
                if (null != filterTagList) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean bean = filterTagList.get(i);
                        CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                        reqBean.setConditionCode(bean.getCode());
                        List<String> tagConditionValueTemp = new ArrayList<>();
                        if (bean.isChecked()) {
                            tagConditionValueTemp.add(bean.getName());
                        }
                        if (0 != tagConditionValueTemp.size()) {
                            reqBean.setConditionValue(tagConditionValueTemp);
                            listfilter.add(reqBean);
                        }
                    }
                }
                filterList = (ArrayList<CollectionFilterReqBean>) listfilter;
                CollectionActivity.this.skcPriceAggre = skcPriceAggre;
                mCurrentPage = 1;
                flTop.setVisibility(View.GONE);
                showDialogLoading();
                mPresenter.queryCollectionList(categoryId, mCurrentPage, PAGESIZE, sortType, filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen() ? mPresenter.getCollectionAbTestId() : "", checkAbSiteOpen() ? mPresenter.getCollectionAbTestVariant() : "");
                // filterDialogList is replaced with the dialog's list.
                filterDialogList.clear();
                filterDialogList.addAll(list);

                // The header beans are updated by code so their panels show the same choices.
                for (int i = 0; i < filterDialogList.size(); i++) {
                    if (firstMapBean != null && firstMapBean.getCode() == filterDialogList.get(i).getCode()) {
                        firstMapBean.setList(filterDialogList.get(i).getList());
                        firstMapBean.setBeginPrice(filterDialogList.get(i).getBeginPrice());
                        firstMapBean.setEndPrice(filterDialogList.get(i).getEndPrice());
                    }
                    if (secondMapBean != null && secondMapBean.getCode() == filterDialogList.get(i).getCode()) {
                        secondMapBean.setList(filterDialogList.get(i).getList());
                        secondMapBean.setBeginPrice(filterDialogList.get(i).getBeginPrice());
                        secondMapBean.setEndPrice(filterDialogList.get(i).getEndPrice());
                    }
                }
                // 有选中项时加粗显示
                boolean firstChecked = false;
                if (null != firstMapBean && null != firstMapBean.getList()) {
                    for (int i = 0; i < firstMapBean.getList().size(); i++) {
                        if (firstMapBean.getList().get(i).isChecked()) {
                            firstChecked = true;
                            break;
                        }
                    }
                }
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), firstChecked ? "fonts/Satoshi-Bold.otf" : "fonts/Satoshi-Medium.otf"));
                boolean secondChecked = false;
                if (null != secondMapBean && null != secondMapBean.getList()) {
                    for (int i = 0; i < secondMapBean.getList().size(); i++) {
                        if (secondMapBean.getList().get(i).isChecked()) {
                            secondChecked = true;
                            break;
                        }
                    }
                }
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), secondChecked ? "fonts/Satoshi-Bold.otf" : "fonts/Satoshi-Medium.otf"));
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_apply")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            @Override
            public void dismiss() {
                // Closing the dialog restores flTop if it hid it.
                if (isTopLastShow) {
                    flTop.setVisibility(View.VISIBLE);
                    isTopLastShow = false;
                }
            }

            @Override
            public void reset() {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_reset")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
        //筛选view图片点击监听
        cfdFilter.setOnPictureClickListener(new CollectionFilterDialogView.OnPictureClickListener() {
            @Override
            public void onPictureSelected(String silhouette) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_filter")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("silhouetteType", silhouette)
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            @Override
            public void onFilterChanged(String subfilter) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter_content")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventParam("subfilter_name", subfilter)
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
        // Initial icons follow the saved column count.
        if (3 == spanCount) {
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
        } else {
            ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
            ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
        }
        ivSpan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the active mode does nothing.
                if (2 == spanCount) {
                    return;
                }
                spanCount = 2;
                mPresenter.saveCollectionSpanCount(2);
                ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_check);
                ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_uncheck);
                // Switches columns in place and rebinds rows with payload "4".
                if (null != gridLayoutManager) {
                    gridLayoutManager.setSpanCount(2);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "click", "collection_display::default", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "default")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
        ivSpan6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (3 == spanCount) {
                    return;
                }
                spanCount = 3;
                mPresenter.saveCollectionSpanCount(3);
                ivSpan4.setImageResource(R.drawable.ic_collection_span_count_4_uncheck);
                ivSpan6.setImageResource(R.drawable.ic_collection_span_count_6_check);
                if (null != gridLayoutManager) {
                    gridLayoutManager.setSpanCount(3);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "click", "collection_display::more", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "pure")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
                }

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            }
        });
    }
    private FilterTagAdapter filterTagAdapter;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    /**
     * Image views keyed by image url, filled as images bind.
     */
    private Map<String, ImageView> imageViewMap;

    /**
     * The first two header filters from the detail result. Apply and dialog apply keep them in
     * step with filterDialogList.
     */
    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;
    //更多筛选的数据范围
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    /**
     * True while a popup is on screen. checkPopupWindowRecord ignores new results while it is set,
     * and each close path clears it and calls checkAutoPopupConditions.
     */
    private boolean isShowAutoPopup = false;
    /**
     * Pending 10-second hide of the style-3 popup, cancelled by its tap and close handlers.
     */
    private Runnable autoPopupHideRunnable;
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour.
     *
     * 60 * 60 * 1000 = 3600000 ms, one hour.
     */
    private long    hourMillis = 3600 * 1000;


    /**
     * Shows the style-3 inline popup and logs its view. Its button acts like the style-4 confirm.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupWindowCloseClick(bean, ruleId, v));
        // Taps within 500 ms of the last one are dropped.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                llPopup.setVisibility(View.GONE);
                // A tap cancels the auto-hide so it cannot run the popup check a second time.
                handler.removeCallbacks(autoPopupHideRunnable);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType()==1)
                {
                    if (TextUtils.isEmpty(mPresenter.getUserToken()))
                    {
                        autoPopupActivityEvent=bean.getActivityEvent();
                        Intent intent=new Intent(CollectionActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    }
                    else
                    {
                        mPresenter.attendCustomize(bean.getActivityEvent());
                    }
                }
                else if (bean.getAutoPopupType()==0)
                {
                    // An empty link or copy text returns before the click is tracked.
                    if (TextUtils.isEmpty(bean.getLinkUrl()))
                    {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this,bean.getLinkUrl());
                }
                else if (bean.getAutoPopupType()==2)
                {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting()))
                    {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CollectionActivity.this,"app_dialog_coupon_copied",2,true);
                }

                TrackEventBuilder builderclick=new TrackEventBuilder().withEventName("retaining_popup_btn").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":""+bean.getAutoPopupType())
                        .withEventParam("popupStyle",""+bean.getStyle()).withEventParam("activity_event",bean.getActivityEvent()).withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"")
                        .withEventParam("ruleId",""+ruleId).withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builderclick);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // Posted on the page handler. After 10,000 ms it hides the banner and re-runs the popup
        // check, unless the user has already tapped or closed it.
        handler.removeCallbacks(autoPopupHideRunnable);
        autoPopupHideRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
            }
        };
        handler.postDelayed(autoPopupHideRunnable, 10000);
    }

    /**
     * Style-0 push dialog. Open goes to settings. Open and close both free the slot and log.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(bean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener()
        {
            @Override
            public void open()
            {
                openPush(CollectionActivity.this);
                dialog.dismiss();
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                TrackEventBuilder builderclick=new TrackEventBuilder().withEventName("retaining_popup_btn").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":""+bean.getAutoPopupType())
                        .withEventParam("popupStyle",""+bean.getStyle()).withEventParam("activity_event",bean.getActivityEvent()).withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"")
                        .withEventParam("ruleId",""+ruleId).withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builderclick);
            }

            @Override
            public void close()
            {
                dialog.dismiss();
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup_close").withEventAction("click")
                        .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                        .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                        .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                        .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        dialog.show(this.getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Style-1 inline push bar. Its two buttons are bound to the confirm and close handlers above.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId)
    {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushConfirmClick(bean, ruleId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushCloseClick(bean, ruleId, v));
        TrackEventBuilder builder=new TrackEventBuilder().withEventName("retaining_popup").withEventAction("view")
                .withEventCategory("popup").withEventParam("autoPopupType",bean.getStyle()==0||bean.getStyle()==1?"":bean.getAutoPopupType()+"")
                .withEventParam("popupStyle",bean.getStyle()+"").withEventParam("activity_event",bean.getActivityEvent())
                .withEventParam("link",bean.getAutoPopupType()==0?bean.getLinkUrl():"").withEventParam("ruleId",ruleId+"")
                .withEventParam("copy_text",bean.getAutoPopupType()==2?bean.getCopyCopywriting():"").withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Style-9 dialog with a server-time countdown. Close and submit free the slot. Submit runs the
     * same type 0, 1 and 2 actions as the other popups.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean bean,Integer ruleId,Long countdown)
    {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(bean), ruleId!=null?ruleId+"":"", "product_listing_page",countdown);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener()
        {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean)
            {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean)
            {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup=false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType()==1)
                {
                    if (TextUtils.isEmpty(mPresenter.getUserToken()))
                    {
                        autoPopupActivityEvent=bean.getActivityEvent();
                        Intent intent=new Intent(CollectionActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    }
                    else
                    {
                        mPresenter.attendCustomize(bean.getActivityEvent());
                    }
                }
                else if (bean.getAutoPopupType()==0)
                {
                    if (TextUtils.isEmpty(bean.getLinkUrl()))
                    {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionActivity.this,bean.getLinkUrl());
                }
                else if (bean.getAutoPopupType()==2)
                {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting()))
                    {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CollectionActivity.this,"popup_coupon_copy",2,true);
                }
            }
        });
        dialog.show(this.getSupportFragmentManager(), "christmasDialog");
    }

    final boolean checkAbSiteOpen() {
        // True when the current site id is one of the comma-separated ids from the presenter.
        // "A,B" with site "B" gives true, and an empty string gives false. Entries are compared as
        // they stand, without trimming.
        String adElements = mPresenter.getCollectionAbSiteIds();
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(adElements)) {
            String[] split = adElements.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(currentSiteId, split[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void checkFilterLayout() {
        // Closes the sort and header panels first so only the dialog shows.
        if (llSortLayout.getVisibility() == View.VISIBLE) {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        }
        hideFilterMapLayout();
        // Before the first detail result the list is null and nothing opens.
        if (filterDialogList == null) {
            return;
        }
        cfdFilter.setData(filterDialogList);
        cfdFilter.setViewVisibility(View.VISIBLE);
        // flTop is hidden and remembered for the dialog's dismiss callback.
        if (flTop.getVisibility() == View.VISIBLE) {
            isTopLastShow = true;
            flTop.setVisibility(View.GONE);
        }
        //筛选打点
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "View", "FilterPopUp_View", "Dravetra_Event");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("collection_subfilter")
                .withEventAction("click")
                .withEventCategory("product_listing_page")
                .withEventParam("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("collection_type", collection_type);
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getCollectionAbTestId());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getCollectionAbTestVariant());
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void checkSortLayout() {
        // Toggles the sort panel after closing the header filter panel. Opening sets the labels
        // bold and the arrows down.
        hideFilterMapLayout();
        if (llSortLayout.getVisibility() == View.VISIBLE) {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        } else {
            tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            isShowSortLayout(true);
        }
    }

    private void addCollectionCountDownView() {
        // Builds the "ends in" row over the banner. Without both beans, or outside start ≤ now <
        // end, it returns without drawing.
        if (collectionCountDownBean == null || collectionCountDownAreaBean==null) {
            return;
        }
        if (collectionCountDownBean.getStartTime() > collectionCountDownBean.getCurrentTime() ||
                collectionCountDownBean.getCurrentTime() >= collectionCountDownBean.getEndTime()) {
            return;
        }
        // Remaining milliseconds. The COLLECTIONCOUNTDOWN tick then lowers this value.
        collectionCountDownTime = collectionCountDownBean.getEndTime() - collectionCountDownBean.getCurrentTime();
        int width = DensityUtil.getScreenWidth(this);
        // scale factor relative to a 1125px wide design
        BigDecimal widthBigDecimal = new BigDecimal("" + width).divide(new BigDecimal(1125), 2, BigDecimal.ROUND_HALF_UP);
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        flBanner.addView(linearLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // The top margin also uses the width scale, not the banner height scale used for tap
        // areas.
        int left = new BigDecimal("" + collectionCountDownAreaBean.getLeft()).multiply(widthBigDecimal).intValue();
        int top = new BigDecimal("" + collectionCountDownAreaBean.getTop()).multiply(widthBigDecimal).intValue();
        layoutParams.setMargins(left, top, 0, 0);

        //布局
        FontTextView fontTextView = new FontTextView(this);
        // Font size is the design size × scale. 40 at scale 0.96 gives 38 px.
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        fontTextView.setText(LanguageChangeManager.getInstance().translate("homepage_endsin"));
        fontTextView.setGravity(Gravity.CENTER_VERTICAL);
        fontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        fontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(fontTextView);
        LinearLayout.LayoutParams fontTextViewLayoutParams = (LinearLayout.LayoutParams) fontTextView.getLayoutParams();
        fontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 6), 0, 0, 0);

        //天
        tvCountDay = new FontTextView(this);
        tvCountDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountDay.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountDay.setGravity(Gravity.CENTER_VERTICAL);
        String backColor = collectionCountDownBean.getBackColor();
        // #RRGGBBAA -> #AARRGGBB
        if (!TextUtils.isEmpty(backColor) && backColor.length() == 9) {
            // Moves the trailing alpha to the front: "#11223380" becomes "#80112233".
            String alpha = backColor.substring(7, 9);
            String rgb = backColor.substring(0, 7).replace("#", "#" + alpha);
            backColor = rgb;
        }
        // A bad colour only skips the background. The row is still built.
        try {
            tvCountDay.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountDay.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountDay.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountDay);
        LinearLayout.LayoutParams dayLayoutParams = (LinearLayout.LayoutParams) tvCountDay.getLayoutParams();
        dayLayoutParams.setMargins(DensityUtil.dip2px(this, 8), 0, 0, 0);

        FontTextView dayFontTextView = new FontTextView(this);
        dayFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        dayFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_d"));
        dayFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        dayFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        dayFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(dayFontTextView);
        LinearLayout.LayoutParams dayFontTextViewLayoutParams = (LinearLayout.LayoutParams) dayFontTextView.getLayoutParams();
        dayFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //天 : 时
        FontTextView maoyuan = new FontTextView(this);
        maoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        maoyuan.setText(":");
        maoyuan.setGravity(Gravity.CENTER_VERTICAL);
        maoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        maoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(maoyuan);
        LinearLayout.LayoutParams maoyuanLayoutParams = (LinearLayout.LayoutParams) maoyuan.getLayoutParams();
        maoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //时
        tvCountHour = new FontTextView(this);
        tvCountHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountHour.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountHour.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountHour.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountHour.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountHour.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountHour);

        FontTextView hourFontTextView = new FontTextView(this);
        hourFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        hourFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_h"));
        hourFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        hourFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        hourFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(hourFontTextView);
        LinearLayout.LayoutParams hourFontTextViewLayoutParams = (LinearLayout.LayoutParams) hourFontTextView.getLayoutParams();
        hourFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //时 : 分
        FontTextView hourMinuteMaoyuan = new FontTextView(this);
        hourMinuteMaoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        hourMinuteMaoyuan.setText(":");
        hourMinuteMaoyuan.setGravity(Gravity.CENTER_VERTICAL);
        hourMinuteMaoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        hourMinuteMaoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(hourMinuteMaoyuan);
        LinearLayout.LayoutParams hourMinuteMaoyuanLayoutParams = (LinearLayout.LayoutParams) hourMinuteMaoyuan.getLayoutParams();
        hourMinuteMaoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //分
        tvCountMinute = new FontTextView(this);
        tvCountMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountMinute.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountMinute.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountMinute.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountMinute.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountMinute.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountMinute);

        FontTextView minuteFontTextView = new FontTextView(this);
        minuteFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        minuteFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_m"));
        minuteFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        minuteFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        minuteFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(minuteFontTextView);
        LinearLayout.LayoutParams minuteFontTextViewLayoutParams = (LinearLayout.LayoutParams) minuteFontTextView.getLayoutParams();
        minuteFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //分 : 秒
        FontTextView minuteSecondMaoyuan = new FontTextView(this);
        minuteSecondMaoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        minuteSecondMaoyuan.setText(":");
        minuteSecondMaoyuan.setGravity(Gravity.CENTER_VERTICAL);
        minuteSecondMaoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        minuteSecondMaoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(minuteSecondMaoyuan);
        LinearLayout.LayoutParams minuteSecondMaoyuanLayoutParams = (LinearLayout.LayoutParams) minuteSecondMaoyuan.getLayoutParams();
        minuteSecondMaoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //秒
        tvCountSecond = new FontTextView(this);
        tvCountSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountSecond.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountSecond.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountSecond.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountSecond.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountSecond);

        FontTextView secondFontTextView = new FontTextView(this);
        secondFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        secondFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_s"));
        secondFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        secondFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        secondFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(secondFontTextView);
        LinearLayout.LayoutParams secondFontTextViewLayoutParams = (LinearLayout.LayoutParams) secondFontTextView.getLayoutParams();
        secondFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);
        // The tick starts at once and redraws every second.
        handler.removeMessages(COLLECTIONCOUNTDOWN);
        handler.obtainMessage();
        handler.sendEmptyMessage(COLLECTIONCOUNTDOWN);
    }

    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer pageId) {
        // Style 0 push dialog, 1 push bar, 3 inline popup, 4 dialog, 8 tab change dialog, 9 server
        // time first. Other styles free the slot and check again. pageId is passed on as the
        // ruleId in tracking.
        int style = bean.getDetail().getStyle();
        if (style == 0) {
            showAutoPushDialog(bean.getDetail(), pageId);
        } else if (style == 1) {
            showAutoPushWindow(bean.getDetail(), pageId);
        } else if (style == 3) {
            showAutoPopupWindow(bean.getDetail(), pageId);
        } else if (style == 4) {
            showAutoPopupDialog(bean.getDetail(), pageId);
        } else if (style == 8) {
            showTabChangeDialog(bean.getDetail(), pageId);
        } else if (style == 9) {
            mPresenter.queryServerTimestamp(bean.getDetail(), pageId);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }

    private synchronized void checkPopupWindowRecord(String eventName, String eventValue, Integer pageId, AutoPopupWindowQueryBean bean) {
        // One popup at a time. Results that arrive while one shows are dropped.
        if (isShowAutoPopup) {
            return;
        }
        // a tab change popup for another event is not shown here; look for other popups instead
        if (!TextUtils.equals(eventName, mPresenter.getUserId()) && bean != null && bean.getDetail() != null && bean.getDetail().getStyle() == 8) {
            checkAutoPopupConditions();
            return;
        }
        // Set before showing, so checks started by the popup itself see the slot taken.
        isShowAutoPopup = true;
        checkAutoPopupWindow(bean, pageId);
        // Reported and marked as shown after the show call.
        mPresenter.reportEvent(eventName, eventValue, pageId);
        AutoPopupWindowManager.getInstance().markRuleShown(pageId);
    }

    private void checkShowActivity() {
        // Shows the entry only when the stored JSON parses, its status is nonzero, the cached
        // shown flag is true and its show pages include "2".
        String activitySwitch = mPresenter.getActivitySwitchJson();
        if (TextUtils.isEmpty(activitySwitch)) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        switchBean = null;
        try {
            // Invalid JSON counts as switched off.
            switchBean = new Gson().fromJson(activitySwitch, ActivitySwitchBean.class);
        } catch (JsonSyntaxException e) {
            switchBean = null;
        }
        boolean cachedFlag = mPresenter.isWindowShown();
        if (switchBean == null || switchBean.getStatus() == 0 || !cachedFlag) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < switchBean.getShowPage().size(); i++) {
            String page = switchBean.getShowPage().get(i);
            if (!TextUtils.equals(page, "2")) {
                continue;
            }
            flActivity.setVisibility(View.VISIBLE);
            ivActivityClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flActivity.setVisibility(View.GONE);
                    // Closing saves the hidden state for this site and broadcasts it so other
                    // pages hide theirs.
                    mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                    EventBus.getDefault().post(new ActivitySwitchEvent());
                }
            });
            ImageLoader.load(CollectionActivity.this, switchBean.getAppImgUrl(), ivActivityPicture);
            RxView.clicks(ivActivityPicture)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ARouterWithActionUtil.openUrl(CollectionActivity.this, switchBean.getEntranceUrl());
                        }
                    });
            return;
        }
        flActivity.setVisibility(View.GONE);
    }
    /**
     * Parsed switch data, read by the entry tap to get its url.
     */
    private ActivitySwitchBean switchBean;
    private String SOURCE_MEDIA;
    private String skcApp;
    /**
     * 0 before any header tap, 1 for the first header panel, 2 for the second.
     */
    private int filterMapPosition = 0;
    /**
     * Only the first detail result sets the tracking ids.
     */
    private boolean isFirstIn = true;
    /**
     * Top bar clock in seconds, advanced by BANNER_REFRESH.
     */
    private long bannerCurrentTime;
    private HomeBannerViewAdapter bannerViewAdapter;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    private CollectionCountDownBean collectionCountDownBean; // 倒计时对象
    /**
     * Countdown row time left, in milliseconds.
     */
    private long collectionCountDownTime;
    /**
     * Banner area of event type 5 that places the countdown row.
     */
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    //价格区间选区值
    private CollectionDetailResponse.SectionBean skcPriceAggre;


    // Drives the page's timers: header scrolling, page and collection countdowns,
    // banner refresh, the add-to-cart popup countdown and flash-sale item countdowns.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves row 0's image strip 150 px to the right to show that it can be swiped.
            if (msg.what == SCROLL) {
                firstRecycleView.smoothScrollBy(150, 0);
            } else if (msg.what == COUNTDOWN) {
                // Local clock that adds one second per tick. With end 10,000 and now 9,500, it
                // ticks to 10,500 and stops.
                currentTime += 1000;
                setTimeStatus();
                if (currentTime > endTime) {
                    // Only this countdown's pending messages are cleared; the other timers keep
                    // running.
                    handler.removeMessages(COUNTDOWN);
                    return;
                }
                handler.obtainMessage();
                handler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
            } else if (msg.what == BANNER_REFRESH) {
                // Stops when the banner has no data. Nothing restarts it until showTopBar runs
                // again.
                if (bannerView == null || bannerView.getData() == null || bannerView.getData().size() <= 0 || bannerViewAdapter == null)
                    return;
                bannerCurrentTime++;
                bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                bannerViewAdapter.notifyDataSetChanged();
                sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
            } else if (msg.what == COLLECTIONCOUNTDOWN) {
                // Subtracts one second. Under 1000 ms left, the last value is drawn and the tick
                // stops.
                collectionCountDownTime -= 1000;
                setCountDownTime(collectionCountDownTime);
                if (collectionCountDownTime < 1000) {
                    handler.removeMessages(COLLECTIONCOUNTDOWN);
                    return;
                }
                handler.obtainMessage();
                handler.sendEmptyMessageDelayed(COLLECTIONCOUNTDOWN, 1000);
            } else if (msg.what == POPUP_COUNT_DOWN) {
                // The next tick is queued before the zero check. Reaching zero dismisses the
                // dialog and removes that queued tick.
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (addCartPopDialog != null) {
                        addCartPopDialog.dismiss();
                        removeMessages(POPUP_COUNT_DOWN);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                }
            } else if (msg.what == FLASHSALECOUNTDOWN) {
                // Lowers every loaded countdown by 1000 ms and rebinds all rows with payload "8".
                // The tick stops once no skc has a countdown. With no loaded data it stops without
                // re-arming.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    boolean hasCountDown = false;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        CollectionSpuBean spu = mAdapter.getData().get(i);
                        if (spu != null && spu.getSkcs() != null && spu.getSkcs().size() > 0) {
                            for (CollectionSkcBean skc : spu.getSkcs()
                            ) {
                                if (skc.getCountDown() != null) {
                                    hasCountDown = true;
                                    long newTime = skc.getCountDown() - 1000;
                                    skc.setCountDown(newTime);
                                }
                            }
                        }
                    }
                    if (hasCountDown) {
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    } else {
                        removeMessages(FLASHSALECOUNTDOWN);
                    }
                }

            }
        }
    };

}
