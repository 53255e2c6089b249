/*
 * Runs the home screen. It loads the site configuration and builds one theme tab per enabled theme
 * in a ViewPager, rotates hot search words in a banner, and shows several promotional overlays: a
 * side bar for guests, an activity entry, a seven-four window, rule-driven auto popups and a
 * subscribe dialog. Network work goes through the presenter, and its results come back through the
 * HomeContract.View callbacks here. This fragment also exchanges EventBus events with itself and
 * with other screens, registering in initComponent and unregistering in onDestroyView. Auto popups
 * are shown one at a time: isShowAutoPopup is set when one is picked, and every close path clears
 * it and calls checkAutoPopupConditions to move on.
 */
package com.dravetra.dravetra.ui.home.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeNerUserPopupBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.SevenFourWindowBean;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.ThemeRefreshEvent;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.CalendarPermissionEvent;
import com.dravetra.dravetra.core.eventbus.HomeRelaEvent;
import com.dravetra.dravetra.core.eventbus.HomeTabRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LiveChatChangeEvent;
import com.dravetra.dravetra.core.eventbus.SevenFourActivityEvent;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationScrollViewPager;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseAbsFragment<HomePresenter> implements HomeContract.View {

    /**
     * 加车弹窗倒计时
     */
    private static final int POPUP_COUNT_DOWN = 10000010;
    /**
     * Holds the hot search words from setSearchAssociative. A page click opens SearchActivity with
     * the word at the clicked position.
     */
    @BindView(R.id.banner_view_pager)
    BannerViewPager<HotSearchResponse.SearchBean> bannerViewPager;
    @BindView(R.id.view_status)
    View viewStatus;
    /**
     * Shows one page per entry of tabItemList. Its adapter starts empty in initView and is
     * replaced on every successful site config result.
     */
    @BindView(R.id.vp_home)
    NoAnimationScrollViewPager vpHome;
    /**
     * Kept in step with vpHome through setupWithViewPager. Hidden when the site config enables one
     * theme or none.
     */
    @BindView(R.id.tb_theme)
    MyTabLayout tbTheme;
    @BindView(R.id.iv_live_chat)
    ImageView ivLiveChat;
    /**
     * Overlay driven by HomeRelaEvent. showAnimation makes it visible and clickable, and
     * hideAnimation sets it GONE only after its fade ends.
     */
    @BindView(R.id.view_rela)
    View viewRela;
    /**
     * Guest side bar. checkShowSideBar is the only place that makes it visible; login and the
     * close button hide it.
     */
    @BindView(R.id.fr_side_bar)
    FrameLayout flSideBar;
    @BindView(R.id.iv_side_bar)
    ImageView ivSideBar;
    @BindView(R.id.iv_side_bar_close)
    ImageView ivSideBarClose;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.sl_top_bar)
    ShimmerLayout slTopBar;
    @BindView(R.id.sl_content)
    ShimmerLayout slContent;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    /**
     * Activity entry that checkShowActivity fills from the cached activity-switch JSON. While it
     * is visible the side bar stays hidden.
     */
    @BindView(R.id.fr_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity)
    ImageView ivActivityClose;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    /**
     * Seven-four window. checkSevenFourActivity sets it from the cached window JSON on start and
     * on each SevenFourActivityEvent.
     */
    @BindView(R.id.fr_seven_four)
    FrameLayout flSevenFour;
    @BindView(R.id.iv_seven_four_close)
    ImageView ivSevenFourClose;
    @BindView(R.id.iv_seven_four_picture)
    ImageView ivSevenFourPicture;
    /**
     * Small coupon icon that slides in and out as the theme pages scroll. setShowCouponIv and
     * showLittleCouponIv pass it to the base fragment.
     */
    @BindView(R.id.fr_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;


    /**
     * SOURCE_MEDIA comes from the arguments and defaults to app_pages. lastThemeLimit and
     * lastThemeSortAbType keep the values sent in the last querySiteConfig call, so
     * onThemeChangeEvent can see when the evening flag has changed and a new query is needed.
     */
    private String SOURCE_MEDIA, lastThemeLimit, lastThemeSortAbType;
    /**
     * Set to the current time when site config arrives, unless the pageMonitor branch clears
     * pageMonitor instead. onResume only reads it when pageMonitor is still set.
     */
    private long endTime;
    /**
     * Backing list for the theme tabs. After any successful site config it holds at least one
     * entry: either the enabled themes or a single blank ThemeInfoBean. Tab positions, analytics
     * and ThemeChangeEvent positions all index into it.
     */
    private List<SiteConfigBean.ThemeInfoBean> tabItemList;
    /**
     * First created in initView with a null list. querySiteConfResult replaces it with a new
     * adapter over tabItemList each time, so tab views are always made by the adapter currently on
     * vpHome.
     */
    private HomeThemeTabAdapter tabAdapter;
    /**
     * First entry of the cached seven-four window list, or null when the JSON is empty, unparsable
     * or has no windows. The picture click reads this field when it fires, so it opens the URL
     * from the latest parse.
     */
    private SevenFourWindowBean.WindowsBean sevenFourWindowBean;
    /**
     * Parsed activity-switch config from the last checkShowActivity. The picture click reads its
     * entrance URL when it fires.
     */
    private ActivitySwitchBean switchBean;
    /**
     * isShowPage is true while the page is on screen. isHide mirrors the last onHiddenChanged.
     * isDataFinish becomes true once tabs have been built, and together with isShowPage it gates
     * reportTabView. isShowAutoPopup is the one-popup-at-a-time gate. isReportPageViewAgain marks
     * a pending page_view_again report. needTask is consumed on the next visible onResume or
     * onHiddenChanged.
     */
    private boolean isShowPage, isHide, isDataFinish, isShowAutoPopup, isReportPageViewAgain, needTask;//是否需要开启任务
    /**
     * Task id and URL come from the arguments or updateTask. They are passed to TaskSDK when a
     * page view starts and when it stops.
     */
    private int taskId;
    private String taskUrl;
    /**
     * Created lazily and reused by showAutoPopupDialog, which sets new content on every show.
     * onDestroyView cancels it and clears this field, so the next view gets a new Dialog.
     */
    private Dialog addCartPopDialog;
    /**
     * Opens the overlay-permission settings. On return it starts the task page view only if the
     * permission is now granted.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Opens LoginActivity. Its callback gets a non-null Intent only on RESULT_OK and then claims
     * the coupon saved in autoPopupActivityEvent.
     */
    private ActivityResultLauncher<Bundle> loginLauncher;
    /**
     * Digit views of the add-cart dialog countdown. They are assigned only when that dialog has a
     * countdown, and setPopupCountTime does nothing until all four are set.
     */
    private FontTextView tvHour1, tvHour2, tvMinute1, tvMinute2;
    /**
     * The handler only drives the add-cart dialog countdown, one tick per second, keyed by
     * POPUP_COUNT_DOWN. onDestroyView clears its pending messages.
     */
    private Handler handler = new Handler() {
        // Each tick runs in order: decrement, redraw, then schedule the next tick. When the count
        // reaches zero with a dialog present, the dialog is dismissed and the tick just scheduled
        // is removed. For a duration of 3, ticks at 1 s, 2 s and 3 s show 2, 1 and 0, and the 3 s
        // tick closes the dialog, clears the gate and asks for the next auto popup.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == POPUP_COUNT_DOWN) {
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0 && addCartPopDialog != null) {
                    addCartPopDialog.dismiss();
                    removeMessages(POPUP_COUNT_DOWN);
                    isShowAutoPopup = false;
                    checkAutoPopupConditions();
                }
            }
        }
    };
    /**
     * Remaining countdown in ticks of one second. It is loaded from getCountdownDuration and can
     * be shown as two two-digit groups by setPopupCountTime.
     */
    private int popupCountDownTime;
    /**
     * Runs only the 10-second auto-hide of the inline llPopup banner. The close button, the
     * banner's button and a site change all clear it, so a stale hide cannot close a banner shown
     * later.
     */
    private final Handler autoPopupHideHandler = new Handler();
    /**
     * isToPush makes onResume report the notification status after openPush sends the user to
     * settings. fristSelect marks the page change made by querySiteConfResult, so no theme switch
     * time is saved for it. isEventBusChange marks a page change made by onThemeChangeEvent, so it
     * is not tracked as a user tab click. isCheckActivity stays false until checkShowActivity has
     * run, and until then the side bar is kept hidden.
     */
    private boolean isToPush = false, fristSelect = false, isEventBusChange = false, isCheckActivity = false;
    /**
     * Activity event of a coupon popup whose button was pressed while logged out. It is kept so
     * loginLauncher can claim that coupon after a successful login.
     */
    private String autoPopupActivityEvent;
    /**
     * Latest new-user popup config from the sticky EventBus event. A null value keeps the side bar
     * hidden.
     */
    private HomeNerUserPopupBean homeNerUserPopupBean;

    /**
     * Opens this app's system details page through a package URI. NEW_TASK is added because the
     * context passed in need not be an Activity. A failure to start it is left to the caller, and
     * toPermissionSetting catches it.
     */
    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Fallback that opens the general system settings screen. Any exception while starting it is
     * only printed.
     */
    public static void toSystemConfig(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Setup order matters. EventBus registration comes before the loads, so a sticky
     * HomeNerUserPopupBean is delivered at once; it is stored, but the side bar stays hidden
     * because isCheckActivity is still false. The theme config, the activity switch, the
     * seven-four check and the search words are then requested, and their results arrive through
     * the View callbacks.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        isShowAutoPopup = false;
        isReportPageViewAgain = false;
        tabItemList = new ArrayList<>();
        // With no arguments, SOURCE_MEDIA stays null and the task fields keep their defaults
        // (false, 0, null), so no task page view starts.
        if (getArguments() != null) {
            this.SOURCE_MEDIA = getArguments().getString("source_media", "app_pages");
        }
        if (getArguments() != null) {
            this.needTask = getArguments().getBoolean("need_task");
            this.taskId = getArguments().getInt("task_id");
            this.taskUrl = getArguments().getString("task_url");
        }
        // Pushes the status placeholder down by the status bar height, because setStatusBar makes
        // the bar transparent over the content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);
        EventBus.getDefault().register(this);
        initTitle();
        initView();
        getData();
        // Its result reaches setActivitySwitchResult. That posts ActivitySwitchEvent, which leads
        // to checkShowActivity and then to the side bar check.
        mPresenter.loadActivitySwitch(mPresenter.getUserToken());
        checkSevenFourActivity();
        mPresenter.loadSearchAssociative(mPresenter.getUserToken());
        // 设置首页优惠券悬浮与否
        setShowCouponIv(isShowCouponIv, isNewCustomer);
    }

    /**
     * Passes this fragment's coupon views to the base fragment's overload, so callers only give
     * the two flags.
     */
    public void setShowCouponIv(boolean isShow, boolean isNewCustomer) {
        setShowCouponIv(isShow, isNewCustomer, flCouponPg, ivCouponPgLittle);
    }

    /**
     * Public hook for the host to start auto-popup evaluation. It runs the same condition check
     * that every popup close path uses.
     */
    public void checkAutoPopupWindow() {
        checkAutoPopupConditions();
    }

    /**
     * Public hook for the host to start the subscribe popup check. Results arrive in
     * checkShowSubscribePopupWindow.
     */
    public void checkSubscribePopupWindow() {
        checkSubscribePopupConditions();
    }

    /**
     * 检查是否显示7-4活动弹窗
     */
    private void checkSevenFourActivity() {
        // An empty cached JSON hides the window right away, before any parsing.
        String windowsBeanJson = mPresenter.getSevenFourWindowJson();
        if (TextUtils.isEmpty(windowsBeanJson)) {
            flSevenFour.setVisibility(View.GONE);
            return;
        }
        // Cleared before parsing, so a JSON that fails or has no windows leaves no earlier window
        // behind. Only the first window in the list is ever used.
        sevenFourWindowBean = null;
        try {
            SevenFourWindowBean windowBean = new Gson().fromJson(windowsBeanJson, SevenFourWindowBean.class);
            if (windowBean != null && windowBean.getWindows() != null && windowBean.getWindows().size() > 0) {
                sevenFourWindowBean = windowBean.getWindows().get(0);
            }
        } catch (JsonSyntaxException e) {
            sevenFourWindowBean = null;
        }
        // The same presenter flag, isWindowShown, also gates the activity entry in
        // checkShowActivity.
        boolean sevenFourWindow = mPresenter.isWindowShown();
        if (sevenFourWindowBean != null && sevenFourWindow) {
            flSevenFour.setVisibility(View.VISIBLE);
            // 7-4th_popup相关事件报送
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("7-4th_popup",
                    "popup_view",
                    "homepage",
                    "Dravetra_Event");
            // Closing hides the window, saves a hidden state for the current site and logs
            // popup_close. It does not re-run any other overlay check.
            ivSevenFourClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flSevenFour.setVisibility(View.GONE);
                    mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                    // 7-4th_popup相关事件报送
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("7-4th_popup",
                            "popup_close",
                            "homepage",
                            "Dravetra_Event");
                }
            });
            showLittleCouponIv(flCouponPg, ivCouponPgLittle);
            ImageLoader.load(getContext(), sevenFourWindowBean.getPicture(), ivSevenFourPicture);
            // throttleFirst drops any repeat taps within 500 ms of the first, so a double tap
            // opens CMSActivity only once. The page is opened with needToken set to true.
            RxView.clicks(ivSevenFourPicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent intent = new Intent(getContext(), CMSActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", sevenFourWindowBean.getUrl());
                    bundle.putBoolean("needToken", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // 7-4th_popup相关事件报送
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("7-4th_popup",
                            "popup_click",
                            "homepage",
                            "Dravetra_Event");
                }
            });
        } else {
            flSevenFour.setVisibility(View.GONE);
        }
    }

    /**
     * 检查是否有可显示的活动
     */
    private void checkShowActivity() {
        // Set first, so from now on checkShowSideBar is allowed to show the side bar. Every path
        // below that hides the activity entry then calls checkShowSideBar, so exactly one of the
        // two entries gets the chance to appear.
        isCheckActivity = true;
        String activitySwitchJson = mPresenter.getActivitySwitchJson();
        if (TextUtils.isEmpty(activitySwitchJson)) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
            return;
        }
        switchBean = null;
        try {
            switchBean = new Gson().fromJson(activitySwitchJson, ActivitySwitchBean.class);
        } catch (JsonSyntaxException e) {
            switchBean = null;
        }
        // The entry needs a parsed config, a non-zero status and the presenter's window flag. If
        // any of them is missing, control falls back to the side bar.
        boolean showActivity = mPresenter.isWindowShown();
        if (switchBean == null || switchBean.getStatus() == 0 || !showActivity) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
        } else {
            // The entry is shown only when the showPage list holds "1". For example, ["2","1"]
            // shows it on the second element and stops the loop; an empty list or ["2"] falls back
            // to the side bar.
            if (switchBean.getShowPage() != null && switchBean.getShowPage().size() != 0) {
                boolean flag = false;
                for (int i = 0; i < switchBean.getShowPage().size(); i++) {
                    if (TextUtils.equals(switchBean.getShowPage().get(i), "1")) {
                        flActivity.setVisibility(View.VISIBLE);
                        flSideBar.setVisibility(View.GONE);
                        // Closing saves the hidden state and posts ActivitySwitchEvent, so
                        // checkShowActivity runs again through activitySwitchEvent and can then
                        // hand over to the side bar.
                        ivActivityClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                flActivity.setVisibility(View.GONE);
                                mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                                EventBus.getDefault().post(new ActivitySwitchEvent());
                            }
                        });
                        ImageLoader.load(getContext(), switchBean.getAppImgUrl(), ivActivityPicture);
                        RxView.clicks(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ARouterWithActionUtil.openUrl(mContext, switchBean.getEntranceUrl());
                            }
                        });
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    flActivity.setVisibility(View.GONE);
                    checkShowSideBar();
                }
            } else {
                flActivity.setVisibility(View.GONE);
                checkShowSideBar();
            }
        }
    }

    /**
     * The checks run from cheapest to most specific. Before the activity check, for a logged-in
     * user, with no config, or when the config is marked hidden, the bar is forced GONE. While the
     * activity entry is visible it returns with no change, since checkShowActivity already hid the
     * bar.
     */
    private void checkShowSideBar() {
        if (!isCheckActivity) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        if (mPresenter.isLogin()) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        if (homeNerUserPopupBean == null) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        if (homeNerUserPopupBean.isHide()) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        if (flActivity.getVisibility() == View.VISIBLE) {
            return;
        }
        if (TextUtils.isEmpty(homeNerUserPopupBean.getSmallImageUrl())) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        // The image is loaded before the token check, so a user who has a token but is not
        // reported as logged in still gets the image loaded but the bar hidden.
        ImageLoader.load(mContext, homeNerUserPopupBean.getSmallImageUrl(), ivSideBar);
        if (!TextUtils.isEmpty(mPresenter.getUserToken())) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        // An early return when the bar is already visible keeps the view events below from being
        // sent twice for one showing, since this check runs again on each sticky event and
        // activity switch.
        if (flSideBar.getVisibility() == View.VISIBLE) {
            return;
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts"
                , "View"
                , "NewMemberSideBar_View"
                , "Dravetra_Event");
        flSideBar.setVisibility(View.VISIBLE);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("newcomer_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("NewcomerPopupStyle", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    /**
     * Saves the evening flag and the sort A/B type before the query. onThemeChangeEvent later
     * compares incoming events with these values.
     */
    private void getData() {
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConfig(lastThemeLimit, lastThemeSortAbType);

    }

    private void initTitle() {

        // A tap on the side bar opens LoginActivity with loginType 0 through openActivity, not
        // through loginLauncher, so no coupon is claimed afterwards. Repeat taps within 1 s are
        // dropped.
        RxView.clicks(ivSideBar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts"
                        , "Click"
                        , "NewMemberSideBar_Click"
                        , "Dravetra_Event");
                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 0);
                openActivity(LoginActivity.class, bundle);
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });


        RxView.clicks(ivSideBarClose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The close time is saved, and a sticky bean with hide set to true is posted.
                // showSliderBar here stores it, and it is delivered again to anything that
                // registers later, so the bar stays hidden after view recreation.
                Calendar calendar = Calendar.getInstance();
                mPresenter.saveSideBarCloseTime(calendar.getTimeInMillis());
                HomeNerUserPopupBean HomeNerUserPopupBean = new HomeNerUserPopupBean();
                HomeNerUserPopupBean.setHide(true);
                EventBus.getDefault().postSticky(HomeNerUserPopupBean);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts"
                        , "Close"
                        , "NewMemberSideBar_Close"
                        , "Dravetra_Event");
                flSideBar.setVisibility(View.GONE);

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });

    }

    private void initView() {
        // Banner rotation: the indicator is hidden (8 is the View.GONE value), pages advance every
        // 3000 ms, and each slide takes 200 ms. create() must come after the adapter and options
        // are set.
        bannerViewPager.setOrientation(1);
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(mContext);
        bannerViewPager.setAdapter(bannerAdapter);
        bannerViewPager.setIndicatorVisibility(8);
        bannerViewPager.setInterval(3000);
        bannerViewPager.setScrollDuration(200);
        bannerViewPager.create();
        bannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The position indexes the banner's current data, which is always filled by
                // setSearchAssociative, including the single placeholder word when there are no
                // results.
                List<HotSearchResponse.SearchBean> list = bannerViewPager.getData();
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", list.get(position).getHotWord());
                openActivity(SearchActivity.class, bundle);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage", "click_search_btn", "top_nav", "Dravetra_Event");
            }
        });

        // Created with a null list only so the pager has an adapter before the config arrives.
        // querySiteConfResult replaces it. Its scroll listener returns early when scrollHandler is
        // null.
        tabAdapter = new HomeThemeTabAdapter(getChildFragmentManager(), mContext, null, new ScrollChangeListener() {
            @Override
            public void onScrollStart() {
                if (null == scrollHandler) {
                    return;
                }

                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }

                // Each scroll start replaces the pending runnable. The coupon icon slides in 500
                // ms after the latest start, and only when the icon is visible, not already
                // sliding in, and not already shown.
                showCouponRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE && !isSlideInAnimation) {
                            if (!litterIconCurrentShow) {
                                slideIn(flCouponPg, 230L);
                                litterIconCurrentShow = true;
                            }
                        }
                    }
                };
                scrollHandler.postDelayed(showCouponRunnable, 500L);
            }

            @Override
            public void onScrollEnd() {
                // On scroll end any pending slide-in is cancelled. The icon slides out only if it
                // was shown and no slide-out is already running, and litterIconCurrentShow keeps
                // the two directions from repeating.
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation) {
                    if (litterIconCurrentShow) {
                        slideOut(flCouponPg, 230L);
                        litterIconCurrentShow = false;
                    }
                }
            }
        });
        vpHome.setAdapter(tabAdapter);
        tbTheme.setupWithViewPager(vpHome);
        // A selected tab shows both underline views of its custom view, and an unselected one
        // hides them. Tabs with no custom view are skipped.
        tbTheme.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                View view = tab.getCustomView().findViewById(R.id.view_title);
                View vi = tab.getCustomView().findViewById(R.id.view_title_3);
                view.setVisibility(View.VISIBLE);
                vi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                View view = tab.getCustomView().findViewById(R.id.view_title);
                View vi = tab.getCustomView().findViewById(R.id.view_title_3);
                view.setVisibility(View.GONE);
                vi.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called for user swipes or tab taps, for the selection made by
                // querySiteConfResult, and for setCurrentItem calls from onThemeChangeEvent and
                // themeTabDialogEvent.
                Log.e("shopapp", "onPageSelected:" + position);
                // A selection made by querySiteConfResult is flagged by fristSelect. That flag is
                // consumed here, so only later changes save a theme switch time.
                if (fristSelect) {
                    fristSelect = false;
                } else {
                    mPresenter.saveThemeSwitchTime(System.currentTimeMillis());
                }
                // The new theme code is saved before anything reads getCurrentTheme. The
                // ThemeChangeEvent below and auto-popup queries then use the new theme.
                mPresenter.saveCurrentTheme(tabItemList.get(position).getCode());
                // A page change caused by onThemeChangeEvent sets isEventBusChange. The flag is
                // cleared here and the head click event is skipped; the header log below is still
                // sent.
                if (isEventBusChange) {
                    isEventBusChange = false;
                } else {
                    // 用户切换theme tab的操作上报
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventCategory("head")
                            .withEventName(tabItemList.get(position).getCode())
                            .withEventAction("click")
                            .withEventParam("page_type", "firstpage");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("header"
                        , "click"
                        , "page_theme::" + tabItemList.get(position).getCode()
                        , "Dravetra_Event");
                // The event also comes back to this fragment's onThemeChangeEvent. There the limit
                // matches lastThemeLimit and the position is already current, so it only tries a
                // pending page_view_again report.
                EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(), position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The three loading shimmers share one color and angle. querySiteConfResult stops and
        // hides all three when the first result arrives.
        shimmerLayout.setShimmerColor(0xFFFAFAFA);
        shimmerLayout.setShimmerAngle(20);
        slTopBar.setShimmerColor(0xFFFAFAFA);
        slTopBar.setShimmerAngle(20);
        slContent.setShimmerColor(0xFFFAFAFA);
        slContent.setShimmerAngle(20);

        // Set at startup from the presenter. liveChatChangeEvent sets it again when the setting
        // changes.
        ivLiveChat.setVisibility(mPresenter.isLiveChatEnabled() ? View.VISIBLE : View.GONE);
        RxView.clicks(ivLiveChat).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToChatActivity();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("chat_icon")
                        .withEventCategory("chat_icon")
                        .withEventAction("click")
                        .withEventParam("page_name", "app_home_page")
                        .withEventParam("position", "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
    }

    /**
     * Both launchers are registered in onAttach, because Activity Result API registration must
     * happen before the fragment is started. Launching them later from onResume, onHiddenChanged
     * or a popup click then works.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The resultCode is ignored, because the overlay settings screen gives no useful
                // result. Only the permission state after return decides whether the task page
                // view starts.
                if (Settings.canDrawOverlays(mContext)) {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        });
        //登录回调
        loginLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                // Any result other than RESULT_OK maps to null, so cancelling login never claims a
                // coupon.
                if (resultCode == Activity.RESULT_OK) {
                    return intent;
                }
                return null;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                //登录成功返回后领券
                if (result != null) {
                    // autoPopupActivityEvent holds the event from the coupon popup that started
                    // the login, and the coupon is claimed with the restored session.
                    mPresenter.attendCustomize(autoPopupActivityEvent);
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initComponent, so each view lifetime subscribes exactly
        // once. Sticky HomeNerUserPopupBean events are delivered again on the next register.
        EventBus.getDefault().unregister(this);
        // Pending countdown ticks are cleared so none fire against destroyed views. The dialog is
        // cancelled here rather than left open across view recreation.
        handler.removeCallbacksAndMessages(null);
        autoPopupHideHandler.removeCallbacksAndMessages(null);
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
    }

    /**
     * Becoming visible restores the transparent status bar, starts any pending task once (through
     * the overlay settings when permission is missing), and sends the tab bar report if tabs
     * exist. Hiding stops the task page view. Login hides the side bar either way.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar();
            if (needTask) {
                needTask = false;
                // needTask is cleared before launching, so returning to this fragment does not ask
                // for the overlay permission again.
                if (!Settings.canDrawOverlays(mContext)) {
                    launcher.launch(new Bundle());
                } else {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
            isShowPage = true;
            if (isDataFinish) {
                reportTabView();
            }
        } else {
            isShowPage = false;
            TaskSDK.stopPageView(taskUrl);
        }
        if (mPresenter.isLogin()) {
            if (flSideBar != null) {
                flSideBar.setVisibility(View.GONE);
            }
        }
        isHide = hidden;

    }

    /**
     * onResume repeats the visible-state work of onHiddenChanged, but only when the fragment is
     * not hidden. It covers returning from other activities, such as notification settings after
     * openPush.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isToPush is set only by openPush. Reporting here sends the notification status the user
        // left in settings.
        if (isToPush) {
            // push事件上报
            reportPushEvent();
            isToPush = false;
        }

        // A fragment that is not hidden counts as shown again after onStop had cleared isShowPage.
        if (!isShowPage && !isHide) {
            isShowPage = true;
        }
        if (isDataFinish && !isHide) {
            reportTabView();
        }
        if (!isHide) {
            setStatusBar();
            if (needTask) {
                needTask = false;
                if (!Settings.canDrawOverlays(mContext)) {
                    launcher.launch(new Bundle());
                } else {
                    TaskSDK.startPageView(taskUrl, taskId);
                }
            }
        }
        if (mPresenter.isLogin()) {
            if (flSideBar != null) {
                flSideBar.setVisibility(View.GONE);
            }
        }
        if (pageMonitor && endTime != 0) {
            pageMonitor = false;
        }
        // applicationCreateTime is reset on the first resume or the first config result, whichever
        // comes first. Later checks then see zero.
        if (0 != App.getInstance().applicationCreateTime) {
            App.getInstance().applicationCreateTime = 0;
        }
    }

    /**
     * Stops the task page view each time the fragment pauses. onResume or onHiddenChanged starts
     * it again only while needTask is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        TaskSDK.stopPageView(taskUrl);
    }

    /**
     * Clearing isShowPage means a config result that arrives while stopped does not send the tab
     * bar report. The report is sent on the next resume instead.
     */
    @Override
    public void onStop() {
        super.onStop();
        isShowPage = false;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    /**
     * A reload from the error or no-network state runs the same theme query as startup, with
     * freshly read flags.
     */
    @Override
    protected void onReload() {
        getData();
    }

    /**
     * Result of querySiteConfig. It hides the loading shimmers, shows an error state on failure,
     * picks the enabled themes for the current site and language, rebuilds the adapter and tabs,
     * selects the default or saved theme, and posts ThemeChangeEvent.
     */
    @Override
    public void querySiteConfResult(SiteConfigBean siteConfigBean, boolean noNetWork) {
        // A null pager means the view has been destroyed, so late results are dropped before any
        // view is touched.
        if (vpHome == null) {
            return;
        }
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        slTopBar.stopShimmerAnimation();
        slTopBar.setVisibility(View.GONE);
        slContent.stopShimmerAnimation();
        slContent.setVisibility(View.GONE);
        // When the page was destroyed after it started, pageMonitor is cleared. Otherwise the time
        // of the first content is kept in endTime.
        if (pageMonitor && App.getInstance().pageDestoryTime > App.getInstance().pageStartTime) {
            pageMonitor = false;
        } else {
            endTime = System.currentTimeMillis();
        }

        if (0 != App.getInstance().applicationCreateTime) {
            App.getInstance().applicationCreateTime = 0;
        }
        // A null config shows the no-network page only when the presenter flags a missing network.
        // Other failures show the generic error page, and onReload can retry from there.
        if (siteConfigBean == null) {
            if (noNetWork) {
                showNoNetWork();
            } else {
                showError();
            }
            return;
        }
        showContent();
        int showCount = 0;
        // 判断主题配置数量
        List<SiteConfigBean.ThemeInfoBean> themeInfos = new ArrayList<>();
        // The filter needs the matching site id, then the matching language code, then themes
        // whose checkFlag is "1". For themes with flags "1","0","1", two themes are kept; a
        // missing site or language leaves the list empty.
        if (siteConfigBean.getSiteList() != null && siteConfigBean.getSiteList().size() > 0) {
            String siteId = SiteLanguageUtil.getCurrentSiteId();
            SiteConfigBean.SiteListBean siteListBean = null;
            for (SiteConfigBean.SiteListBean bean : siteConfigBean.getSiteList()) {
                if (!TextUtils.isEmpty(bean.getSiteId()) && TextUtils.equals(bean.getSiteId(), siteId)) {
                    siteListBean = bean;
                    break;
                }
            }
            if (siteListBean != null && siteListBean.getLangs() != null && siteListBean.getLangs().size() > 0) {
                String langCode = SiteLanguageUtil.getCurrentLanguage();
                SiteConfigBean.CurrencyBean langsBean = null;
                for (SiteConfigBean.CurrencyBean bean : siteListBean.getLangs()) {
                    if (!TextUtils.isEmpty(bean.getCode()) && TextUtils.equals(langCode, bean.getCode())) {
                        langsBean = bean;
                        break;
                    }
                }
                if (langsBean != null && langsBean.getThemeInfos() != null && langsBean.getThemeInfos().size() > 0) {
                    for (int i = 0; i < langsBean.getThemeInfos().size(); i++) {
                        SiteConfigBean.ThemeInfoBean info = langsBean.getThemeInfos().get(i);
                        if (!TextUtils.isEmpty(info.getCheckFlag()) && TextUtils.equals(info.getCheckFlag(), "1")) {
                            themeInfos.add(info);
                        }
                    }
                }
            }
        }

        // One theme or none hides the tab bar, and a single blank ThemeInfoBean is used as the
        // only page. That blank entry has no code, so the saved theme becomes empty.
        if (themeInfos.size() <= 1) {
            showCount = 0;
            tbTheme.setVisibility(View.GONE);
        } else {
            showCount = 1;
            tbTheme.setVisibility(View.VISIBLE);
        }

        tabItemList.clear();
        if (showCount != 0) {
            tabItemList.addAll(themeInfos);
        } else {
            SiteConfigBean.ThemeInfoBean themeInfoBean = new SiteConfigBean.ThemeInfoBean();
            tabItemList.add(themeInfoBean);
        }

        // A new adapter is built over the rebuilt list. Its scroll listener has the same
        // coupon-icon behavior as the one in initView, but without the null check on
        // scrollHandler.
        tabAdapter = new HomeThemeTabAdapter(getChildFragmentManager(), mContext, tabItemList, new ScrollChangeListener() {
            @Override
            public void onScrollStart() {
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                showCouponRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE && !isSlideInAnimation) {
                            if (!litterIconCurrentShow) {
                                slideIn(flCouponPg, 230L);
                                litterIconCurrentShow = true;
                            }
                        }
                    }
                };
                scrollHandler.postDelayed(showCouponRunnable, 500L);
            }

            @Override
            public void onScrollEnd() {
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                if (null != flCouponPg && flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation) {
                    if (litterIconCurrentShow) {
                        slideOut(flCouponPg, 230L);
                        litterIconCurrentShow = false;
                    }
                }
            }
        });
        vpHome.setAdapter(tabAdapter);
        // setAdapter has just recreated the tabs from the adapter. They are cleared and built
        // again below, so each tab gets the custom view made by this adapter.
        tbTheme.removeAllTabs();

        for (int i = 0; i < tabItemList.size(); i++) {
            TabLayout.Tab tab = tbTheme.newTab();
            // Themes whose showName is "everyday" get the everyday accessibility label, and all
            // others get the vacation label.
            if (TextUtils.equals("everyday", tabItemList.get(i).getShowName())) {
                tab.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_everyday"));
            } else {
                tab.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_vacation"));
            }
            // The second argument is true only when the evening flag equals "b". It is passed to
            // the adapter's theme view.
            tab.setCustomView(tabAdapter.createThemeView(i, TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")));
            tbTheme.addTab(tab);
        }
        // Every theme page is kept in memory, so switching tabs does not rebuild the pages. With
        // three themes the limit is 3; with the blank fallback it is 1.
        vpHome.setOffscreenPageLimit(tabItemList.size() > 0 ? tabItemList.size() : 1);
        // A saved theme overrides the default flag. For example, with themes A (default) and B,
        // and B saved, position 1 is chosen; if the saved code is not in the list, position 0
        // stays for A.
        int position = 0;
        for (int i = 0; i < themeInfos.size(); i++) {
            if (!TextUtils.isEmpty(themeInfos.get(i).getDefaultFlag()) && TextUtils.equals(themeInfos.get(i).getDefaultFlag(), "1")) {
                position = i;
                break;
            }
        }
        String currentActTheme = mPresenter.getCurrentTheme();
        if (!TextUtils.isEmpty(currentActTheme)) {
            for (int i = 0; i < themeInfos.size(); i++) {
                if (!TextUtils.isEmpty(themeInfos.get(i).getCode())
                        && TextUtils.equals(themeInfos.get(i).getCode(), currentActTheme)) {
                    position = i;
                    break;
                }
            }
        }
        // Selecting a different tab calls onPageSelected, so fristSelect is set to keep that
        // change from being saved as a user switch. When the pager is already on the position, no
        // callback comes, and the flag stays false.
        if (tbTheme.getTabCount() > position) {
            if (vpHome.getCurrentItem() == position) {
                fristSelect = false;
            } else {
                fristSelect = true;
                tbTheme.getTabAt(position).select();
            }
        }
        // The chosen theme is saved and announced, even when the tab did not change, so listeners
        // refresh for the new config.
        if (tabItemList != null && tabItemList.size() > 0) {
            mPresenter.saveCurrentTheme(tabItemList.get(position).getCode());
            EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(), position));
            // The tab bar report is sent once, on the first successful build, and only while the
            // page is shown. Later visits report through onResume and onHiddenChanged.
            if (!isDataFinish) {
                isDataFinish = true;
                if (isShowPage) {
                    reportTabView();
                }
            }
        } else {
            isDataFinish = false;
        }
    }


    /**
     * Page id and rule key under which auto-popup rules are looked up for this screen.
     */
    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.HOME_PAGE;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.HOME_PAGE;
    }

    /**
     * Rules for this page arrive here. An empty or null list ends the flow, and otherwise each
     * match is queried for the current theme and token.
     */
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        mPresenter.queryAutoPopupWindow(mPresenter.getCurrentTheme(), mPresenter.getUserToken(), data);
    }

    /**
     * A result that cannot pop or has no detail is dropped without releasing the gate, because no
     * popup was shown for it.
     */
    @Override
    public void queryPopupWindow(String code, String token, Integer ruleId, AutoPopupWindowQueryBean queryBean) {
        if (queryBean == null || !queryBean.isCanPopup() || queryBean.getDetail() == null) {
            return;
        }
        checkPopupWindowRecord(code, token, ruleId, queryBean);
    }

    /**
     * Synchronized with isShowAutoPopup as a one-popup-at-a-time gate. A second result that
     * arrives while one popup is open is dropped.
     */
    private synchronized void checkPopupWindowRecord(String code, String token, Integer ruleId, AutoPopupWindowQueryBean queryBean) {
        if (isShowAutoPopup) {
            return;
        }
        // 切换主题弹窗只在其所属主题下展示
        if (!TextUtils.equals(code, mPresenter.getCurrentTheme()) && queryBean != null && queryBean.getDetail() != null
                && queryBean.getDetail().getStyle() == 8) {
            // A style 8 popup belongs to the theme it was queried for. When the user has since
            // moved to another theme, it is skipped and the next rule is checked instead.
            checkAutoPopupConditions();
            return;
        }
        // The gate is set before dispatch, so popups shown or queried asynchronously count as
        // open. Every close path clears the gate again.
        isShowAutoPopup = true;
        checkAutoPopupWindow(queryBean, ruleId);
        mPresenter.reportPopupAction(code, token, ruleId);
        // The rule is marked as shown, and the presenter reports the popup action for the queried
        // theme and token.
        AutoPopupWindowManager.getInstance().markRuleShown(ruleId);
    }

    /**
     * The subscribe check runs only for users with a token. The newsletter state is then fetched
     * for the current theme.
     */
    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean data) {
        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getCurrentTheme(), data);
    }


    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.HOME_PAGE;
    }

    /**
     * Users who accept both email and SMS marketing are skipped. Otherwise the popup either opens,
     * or is logged as not shown when the site does not allow it.
     */
    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterBean, TopPopInfoBean.PopupBean data) {
        if (userNewsLetterBean == null) {
            return;
        }
        if (userNewsLetterBean.getEmailAcceptsMarketing() == 1 && userNewsLetterBean.getSmsAcceptsMarketing() == 1) {
            return;
        }
        // "-" is the image_url sent when no text entry of type 9 has an image. The first such
        // entry wins.
        String bodyUrl = "-";
        if (data.getPopupTextList() != null && data.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean textBean : data.getPopupTextList()) {
                if (textBean.getType() == 9 && !TextUtils.isEmpty(textBean.getmImgUrl())) {
                    bodyUrl = textBean.getmImgUrl();
                    break;
                }
            }
        }
        // When the site is closed to subscribe popups, the manager is disabled and the view is
        // tracked with popup_show "0". No dialog opens.
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "app_home_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", bodyUrl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            return;
        }
        // The show time is saved before the dialog opens, so the presenter can space out later
        // subscribe popups.
        Calendar calendar = Calendar.getInstance();
        // 记录弹窗时间
        mPresenter.saveSubscribePopupTime(calendar.getTimeInMillis());
        SubscribeCustomerDialog dialog = SubscribeCustomerDialog.newInstance(data.getPopupTextList(), "app_home_page");
        dialog.show(getChildFragmentManager(), "customerDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("subscribe")
                .withEventCategory("popup")
                .withEventAction("view")
                .withEventParam("page_name", "app_home_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", bodyUrl)
                .withEventParam("popup_show", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Called after attendCustomize. Only success shows the coupon-issued toast; a failure stays
     * silent.
     */
    @Override
    public void attendCustomizeResult(boolean success) {
        if (success) {
            ToastUtil.showActivityToastTranslated(getActivity(), "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /**
     * Style 9 needs the server time before its dialog can open. A null timestamp clears the gate
     * and moves on to the next rule.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId, Long serverTimestamp) {
        if (serverTimestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(detail, ruleId, serverTimestamp);
    }

    /**
     * Chat icon view event for the page-view reporter. It returns null when live chat is disabled.
     */
    @Override
    public TrackEventBuilder reportDravetraChatEvent() {
        if (!mPresenter.isLiveChatEnabled()) {
            return null;
        }
        return new TrackEventBuilder()
                .withEventName("chat_icon")
                .withEventCategory("chat_icon")
                .withEventAction("view")
                .withEventParam("page_name", "app_home_page")
                .withEventParam("position", "0");
    }

    /**
     * The flag is set before calling, so when the current theme is still empty the report waits
     * and is sent by the next onThemeChangeEvent.
     */
    public void reportPageViewAgainEvent() {
        isReportPageViewAgain = true;
        reportPageViewAgain();
    }

    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    /**
     * With no words, a single translated placeholder is shown. Rotation is stopped below two
     * items, since there is nothing to rotate.
     */
    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> searchBeans) {
        if (bannerViewPager == null) {
            return;
        }
        List<HotSearchResponse.SearchBean> list = new ArrayList<>();
        if (searchBeans != null && searchBeans.size() != 0) {
            list.addAll(searchBeans);
        } else {
            HotSearchResponse.SearchBean searchBean = new HotSearchResponse.SearchBean();
            searchBean.setHotWord(LanguageChangeManager.getInstance().translate("search_inputbox_typing"));
            list.add(searchBean);
        }
        bannerViewPager.refreshData(list);
        if (list.size() < 2) {
            bannerViewPager.stopLoop();
        }
    }

    /**
     * Page-view event this screen gives to the base fragment's reporter.
     */
    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        return new TrackEventBuilder()
                .withEventName("homepageview")
                .withEventCategory("home_page")
                .withEventAction("page_view");
    }

    /**
     * Asks for calendar write and read permission. If both are granted, it shows a success toast
     * and adds 30 weekly events, each with a 3-minute alert reminder, then tracks the agree click
     * with the event's resource id. A denial does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarPermissionEvent(CalendarPermissionEvent event) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR).subscribe(aBoolean -> {
            if (aBoolean) {
                ToastUtil.showActivityToast(getActivity(), LanguageChangeManager.getInstance().translate("Crazy_Wednesday_success"), 2);
                // Each pass moves i weeks ahead and then sets the weekday to 4, which is
                // Calendar.WEDNESDAY. An exception skips only that week, and the loop goes on.
                for (int i = 0; i < 30; i++) {
                    try {
                        ContentValues values = new ContentValues();
                        Calendar beginCal = Calendar.getInstance();
                        beginCal.add(Calendar.DAY_OF_YEAR, 7 * i);
                        // The start is 15:00:00 on that day. The milliseconds are not reset, so
                        // they keep the value from when the Calendar was created.
                        beginCal.set(Calendar.DAY_OF_WEEK, 4);
                        beginCal.set(Calendar.HOUR_OF_DAY, 15);
                        beginCal.set(Calendar.MINUTE, 0);
                        beginCal.set(Calendar.SECOND, 0);

                        Calendar endCal = Calendar.getInstance();
                        endCal.add(Calendar.DAY_OF_YEAR, 7 * i);
                        endCal.set(Calendar.DAY_OF_WEEK, 4);
                        // HOUR_OF_DAY 24 is accepted by the lenient Calendar and rolls over to
                        // 00:00 of the next day. Each event therefore runs from 15:00 to midnight.
                        endCal.set(Calendar.HOUR_OF_DAY, 24);
                        endCal.set(Calendar.MINUTE, 0);
                        endCal.set(Calendar.SECOND, 0);

                        values.put(CalendarContract.Events.TITLE, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_title"));
                        values.put(CalendarContract.Events.DESCRIPTION, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_time") + " https://app.link.example/crazy-wednesday");
                        values.put(CalendarContract.Events.CALENDAR_ID, 1);
                        values.put(CalendarContract.Events.DTSTART, beginCal.getTimeInMillis());
                        values.put(CalendarContract.Events.DTEND, endCal.getTimeInMillis());
                        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                        Uri uri = getActivity().getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), values);
                        // A null insert result means the event was not created, so no reminder is
                        // added for it.
                        if (uri != null) {
                            ContentValues reminderValues = new ContentValues();
                            reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
                            reminderValues.put(CalendarContract.Reminders.MINUTES, 3);
                            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                            getActivity().getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
                        }
                    } catch (Exception exception) {
                    }
                }
                // 授权日历后上报
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("agree")
                        .withEventCategory("sys_calendar_popup")
                        .withEventAction("click")
                        .withEventParam("from", "homebanner")
                        .withEventParam("resource_id", event.getResourceId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("home page", "HomeFragment");
    }

    @Override
    public String getFirebaseScreenName() {
        return "home page";
    }

    /**
     * Transparent status bar with dark icons. It is applied again each time the fragment becomes
     * visible, because other screens may have changed it.
     */
    private void setStatusBar() {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0F).statusBarDarkFont(true).init();
    }

    /**
     * Inline banner popup, style 3. The close button and the action button both hide it, cancel
     * the 10-second auto-hide and release the gate before acting. The action depends on the popup
     * type: 1 claims a coupon (going through login when there is no token), 0 opens the link, and
     * 2 copies the code to the clipboard.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        tvPopupDesc.setText(detail.getCopywriting());
        tvPopupBtn.setText(detail.getButtonCopywriting());
        // The close listener is replaced on each show, so it always tracks the current detail and
        // rule.
        ivPopupClose.setOnClickListener(v -> {
            autoPopupHideHandler.removeCallbacksAndMessages(null);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //弹窗埋点
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_home_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        // A new throttled click subscription is added each time this popup is shown, on the same
        // button.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                autoPopupHideHandler.removeCallbacksAndMessages(null);
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //如果弹窗须领券
                if (detail.getAutoPopupType() == 1) {
                    //如果未登录，则跳转至登录页
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        // Without a token the event is kept and login opens. loginLauncher's
                        // callback claims the coupon only after a successful login.
                        autoPopupActivityEvent = detail.getActivityEvent();
                        loginLauncher.launch(new Bundle());
                    } else {
                        //领券
                        mPresenter.attendCustomize(detail.getActivityEvent());
                    }
                } else if (detail.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detail.getLinkUrl())) {
                        return;
                    }
                    //跳转相应页面
                    ARouterWithActionUtil.openUrl(mContext, detail.getLinkUrl());


                } else if (detail.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detail.getCopyCopywriting())) {
                        return;
                    }
                    //复制优惠码
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detail.getCopyCopywriting(), detail.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showActivityToastTranslated(getActivity(), "app_dialog_coupon_copied", 2, true);
                }
                //弹窗按钮埋点
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_home_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
        // The view event here and the click events use the same parameters. autoPopupType is
        // filled only for styles other than 0 and 1, link only for type 0, and copy_text only for
        // type 2.
        llPopup.setVisibility(View.VISIBLE);
        //弹窗埋点
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_home_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        //10秒后隐藏弹窗
        autoPopupHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Auto-hide after 10 s when the user does nothing. It releases the gate like a
                // manual close does.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10000);
    }

    /**
     * Add-cart dialog, style 4. The dialog is not cancelable, so it closes only through the close
     * icon, the confirm box, or the end of the countdown, and each of these releases the gate. A
     * missing activity or window returns with the gate still set.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        final Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        // The Dialog is reused across shows. setContentView below replaces the previous layout, so
        // old listeners go away with their views.
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(activity);
        }

        Window window = addCartPopDialog.getWindow();
        if (null == window) {
            return;
        }
        // The background is made transparent first. The dim set to 0 here is replaced later by
        // FLAG_DIM_BEHIND with dimAmount 0.7.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setDimAmount(0);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView close = (ImageView) inflate.findViewById(R.id.iv_close);
        // The countdown tick is removed on close, so it cannot dismiss a dialog shown later for
        // another rule.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //弹窗埋点
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_home_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
        ImageView image = (ImageView) inflate.findViewById(R.id.iv_pop);
        ImageLoader.load(activity, detail.getBigImageSrc(), image);
        TextView desc = (TextView) inflate.findViewById(R.id.tv_desc);
        desc.setText(detail.getCopywriting());
        LinearLayout confirmBox = (LinearLayout) inflate.findViewById(R.id.ll_confirm);
        ImageView copy_icon = (ImageView) inflate.findViewById(R.id.iv_copy);
        // The copy icon is shown only for type 2, the copy-code action.
        if (detail.getAutoPopupType() == 2) {
            copy_icon.setVisibility(View.VISIBLE);
        } else {
            copy_icon.setVisibility(View.GONE);
        }

        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        confirm.setText(detail.getButtonCopywriting());
        // Confirm dismisses, stops the countdown and releases the gate first. Then it acts by
        // popup type, just like the inline popup, using the activity as context.
        confirmBox.setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //如果弹窗须领券
            if (detail.getAutoPopupType() == 1) {
                //如果未登录，则跳转至登录页
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    autoPopupActivityEvent = detail.getActivityEvent();
                    loginLauncher.launch(new Bundle());
                } else {
                    //领券
                    mPresenter.attendCustomize(detail.getActivityEvent());
                }
            } else if (detail.getAutoPopupType() == 0) {
                if (TextUtils.isEmpty(detail.getLinkUrl())) {
                    return;
                }
                //跳转相应页面
                ARouterWithActionUtil.openUrl(activity, detail.getLinkUrl());
            } else if (detail.getAutoPopupType() == 2) {
                if (TextUtils.isEmpty(detail.getCopyCopywriting())) {
                    return;
                }
                //复制优惠码
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(detail.getCopyCopywriting(), detail.getCopyCopywriting());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showActivityToastTranslated(activity, "app_dialog_coupon_copied", 2, true);
            }
            //弹窗按钮埋点
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_home_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        LinearLayout countDownLayout = (LinearLayout) inflate.findViewById(R.id.ll_count_down);
        // Only when the countdown is enabled are the duration loaded and the digit views bound.
        // The first tick comes 1 s after the initial draw.
        if (detail.getCountdownEnable() == 1) {
            popupCountDownTime = detail.getCountdownDuration();
            countDownLayout.setVisibility(View.VISIBLE);
            tvHour1 = (FontTextView) inflate.findViewById(R.id.tv_hour_1);
            tvHour2 = (FontTextView) inflate.findViewById(R.id.tv_hour_2);
            tvMinute1 = (FontTextView) inflate.findViewById(R.id.tv_minute_1);
            tvMinute2 = (FontTextView) inflate.findViewById(R.id.tv_minute_2);
            // Pending ticks from an earlier show are removed before a new first tick is scheduled,
            // so the count never drops twice per second.
            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);

        } else {
            countDownLayout.setVisibility(View.GONE);
        }


        // Back and outside taps cannot close it, so the gate is always released through one of the
        // listeners.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(inflate);

        // The width is fixed at 311 dp, converted for this screen. The dim behind the dialog is
        // set to 0.7.
        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(activity, 311);
        lp.dimAmount = 0.7f;

        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();
        //弹窗埋点
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_home_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * Splits popupCountDownTime into two two-digit groups: the count divided by 60, and the
     * remainder. For 125 the views read 0,2 and 0,5; for 754 they read 1,2 and 3,4. Nothing is
     * drawn until all four digit views are bound.
     */
    private void setPopupCountTime() {
        if (tvHour1 != null && tvHour2 != null && tvMinute1 != null && tvMinute2 != null) {
            int hour = popupCountDownTime / 60;
            int minute = popupCountDownTime - hour * 60;
            if (hour >= 10) {
                int tenHour = hour / 10;
                tvHour1.setText(tenHour + "");
                tvHour2.setText((hour - tenHour * 10) + "");
            } else {
                tvHour1.setText("0");
                tvHour2.setText((hour) + "");
            }

            if (minute >= 10) {
                int tenMinute = minute / 10;
                tvMinute1.setText(tenMinute + "");
                tvMinute2.setText((minute - tenMinute * 10) + "");
            } else {
                tvMinute1.setText("0");
                tvMinute2.setText((minute) + "");
            }

        }
    }

    /**
     * Dispatch by popup style: 0 is the push dialog, 1 the inline push banner, 3 the inline popup,
     * 4 the add-cart dialog, 8 the theme-change dialog, and 9 the dialog that first fetches the
     * server time. Any other style matches no branch and nothing is shown.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer ruleId) {
        if (bean.getDetail().getStyle() == 0) {
            showAutoPushDialog(bean.getDetail(), ruleId);
        } else if (bean.getDetail().getStyle() == 1) {
            showAutoPushWindow(bean.getDetail(), ruleId);
        } else if (bean.getDetail().getStyle() == 3) {
            showAutoPopupWindow(bean.getDetail(), ruleId);
        } else if (bean.getDetail().getStyle() == 4) {
            showAutoPopupDialog(bean.getDetail(), ruleId);
        } else if (bean.getDetail().getStyle() == 8) {
            showTabChangeDialog(bean.getDetail(), ruleId);
        } else if (bean.getDetail().getStyle() == 9) {
            mPresenter.loadServerTimestamp(bean.getDetail(), ruleId);
        }
    }

    /**
     * The detail is passed as JSON, and a null rule id becomes an empty string. Both close and
     * submit release the gate. Submit also posts ThemeTabDialogEvent, which switches the pager to
     * another theme.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detail), ruleId != null ? ruleId + "" : "", "app_home_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean detail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean detail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
            }
        });
        dialog.show(getChildFragmentManager(), "tabChangeDialog");
    }

    /**
     * Built with the server timestamp fetched for style 9. Submit acts by popup type, just like
     * the other popups, but this copy action shows a different toast key.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId, Long serverTimestamp) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(detail), ruleId != null ? ruleId + "" : "", "app_home_page", serverTimestamp);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detail) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //如果弹窗须领券
                if (detail.getAutoPopupType() == 1) {
                    //如果未登录，则跳转至登录页
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        autoPopupActivityEvent = detail.getActivityEvent();
                        loginLauncher.launch(new Bundle());
                    } else {
                        //领券
                        mPresenter.attendCustomize(detail.getActivityEvent());
                    }
                } else if (detail.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detail.getLinkUrl())) {
                        return;
                    }
                    //跳转相应页面
                    ARouterWithActionUtil.openUrl(mContext, detail.getLinkUrl());
                } else if (detail.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detail.getCopyCopywriting())) {
                        return;
                    }
                    //复制优惠码
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detail.getCopyCopywriting(), detail.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showActivityToastTranslated(getActivity(), "popup_coupon_copy", 2, true);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "christmasDialog");
    }

    /**
     * Push-permission dialog, style 0. Open sends the user to notification settings through
     * openPush; both buttons dismiss the dialog, release the gate and track the click.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detail);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //弹窗埋点
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_home_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }

            @Override
            public void open() {
                openPush(mContext);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //弹窗按钮埋点
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_home_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
        dialog.show(getChildFragmentManager(), "PushOpenNotificationNewDialog");
        //弹窗埋点
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_home_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * Sets isToPush first, so onResume reports the notification state once the user returns. From
     * Android O on, it opens the app notification settings, and on older versions it opens the app
     * details page.
     */
    private void openPush(Context context) {
        isToPush = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
     * Falls back to the general settings when the app details page cannot be opened.
     */
    private void toPermissionSetting(Context context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    /**
     * push事件上报
     */
    private void reportPushEvent() {
        // 返回true:开 false:关
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(App.getInstance());
        // Sends 1 when notifications are enabled for the app and 0 otherwise.
        int status = managerCompat.areNotificationsEnabled() ? 1 : 0;
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", status);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Sends the page_view_again event at most once per request. It waits while no current theme is
     * saved, keeping the flag set, so the next ThemeChangeEvent can send it.
     */
    private synchronized void reportPageViewAgain() {
        if (TextUtils.isEmpty(mPresenter.getCurrentTheme())) {
            return;
        }
        if (!isReportPageViewAgain) {
            return;
        }
        isReportPageViewAgain = false;
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("homepageview")
                .withEventCategory("home_page")
                .withEventAction("page_view_again");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * Sends the theme bar view with all theme codes joined by commas and the code of the current
     * page. For codes daily and night on page 1 that gives themes_all "daily,night" and
     * point_theme "night". A destroyed view sends nothing.
     */
    private void reportTabView() {
        if (vpHome == null) {
            return;
        }
        StringBuilder themesAll = new StringBuilder();
        String pointTheme = "";
        if (tabItemList != null && tabItemList.size() > 0) {
            for (int i = 0; i < tabItemList.size(); i++) {
                themesAll.append(tabItemList.get(i).getCode());
                if (i < tabItemList.size() - 1) {
                    themesAll.append(",");
                }
            }
            pointTheme = tabItemList.get(vpHome.getCurrentItem()).getCode();
        }
        // theme bar 展示
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("theme_bar")
                .withEventAction("view")
                .withEventCategory("home_page")
                .withEventParam("themes_all", themesAll.toString())
                .withEventParam("point_theme", pointTheme);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    /**
     * Receives events posted by this fragment and by others. A changed or unset theme limit
     * re-queries the site config. Otherwise only the page moves, and isEventBusChange marks the
     * move so it is not tracked as a user tab click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        reportPageViewAgain();
        // lastThemeLimit is refreshed from SiteLanguageUtil, not from the event, so it matches
        // what the new query sends.
        if (TextUtils.isEmpty(lastThemeLimit) || !TextUtils.equals(lastThemeLimit, event.getThemeLimit())) {
            //theme限制变化时重新获取theme
            lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
            lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
            mPresenter.querySiteConfig(lastThemeLimit, lastThemeSortAbType);
        } else {
            // Moving the pager here calls onPageSelected, which saves the theme and posts
            // ThemeChangeEvent again. That second event finds the position already current and
            // stops.
            if (vpHome != null && vpHome.getCurrentItem() != event.getPosition()) {
                isEventBusChange = true;
                vpHome.setCurrentItem(event.getPosition());
            }
        }


    }


    /**
     * Re-queries themes with the current flags, whether or not they have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeRefreshEvent(ThemeRefreshEvent event) {
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConfig(lastThemeLimit, lastThemeSortAbType);
    }

    /**
     * Replaces the task settings. They take effect on the next visible onResume or
     * onHiddenChanged, which starts the page view and clears needTask.
     */
    public void updateTask(boolean needTask, int taskId, String taskUrl) {
        this.needTask = needTask;
        this.taskId = taskId;
        this.taskUrl = taskUrl;
    }

    /**
     * On a site change, any visible push banner or inline popup is hidden and the gate released.
     * Theme config and search words are then loaded again for the new site.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSiteInfoEvent(HomeTabRefreshEvent event) {
        if (llAutoPush.getVisibility() == View.VISIBLE) {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
        }
        if (llPopup.getVisibility() == View.VISIBLE) {
            autoPopupHideHandler.removeCallbacksAndMessages(null);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
        }
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConfig(lastThemeLimit, lastThemeSortAbType);
        mPresenter.loadSearchAssociative(mPresenter.getUserToken());
    }

    /**
     * Inline push banner, style 1. The button opens notification settings and the close icon only
     * hides the banner. Both release the gate and track the click; unlike style 3, there is no
     * auto-hide.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detail.getCopywriting());
        tvAutoPush.setText(detail.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            openPush(mContext);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //弹窗按钮埋点
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_home_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        ivAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //弹窗关闭埋点
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_home_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        //弹窗埋点
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() != 0 && detail.getStyle() != 1 ? detail.getAutoPopupType() + "" : "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_home_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * Sticky subscription, so the latest new-user config arrives on every register, including
     * right away in initComponent. Each delivery stores the bean and re-runs the side bar check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showSliderBar(HomeNerUserPopupBean homeNerUserPopupBean) {
        this.homeNerUserPopupBean = homeNerUserPopupBean;
        checkShowSideBar();
    }

    /**
     * Posted after the activity switch loads, and when its entry is closed. The activity entry,
     * and after it the side bar, are checked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    /**
     * Posted from elsewhere to fade the viewRela overlay in or out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeRelaEvent(HomeRelaEvent event) {
        if (event.isShow()) {
            showAnimation();
        } else {
            hideAnimation();
        }
    }

    /**
     * Fades in over 300 ms. Clickable is set so taps on the overlay are not passed to the views
     * beneath it.
     */
    public void showAnimation() {
        viewRela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewRela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        viewRela.setClickable(true);
    }

    /**
     * Fades out over 200 ms. The view becomes GONE only when the animation ends, so it stays
     * visible and clickable until then.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewRela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewRela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * A destroyed view is skipped. Otherwise the chat icon follows the presenter's current
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveChatChangeEvent(LiveChatChangeEvent event) {
        if (ivLiveChat == null) {
            return;
        }
        ivLiveChat.setVisibility(mPresenter.isLiveChatEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-reads the cached seven-four JSON and updates the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sevenFourActivityEvent(SevenFourActivityEvent event) {
        checkSevenFourActivity();
    }

    /**
     * Posted when the theme-change dialog is submitted. It moves the pager to the first tab whose
     * code differs from the saved theme. With tabs A and B and A current, it moves to B; if every
     * code matches, nothing moves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void themeTabDialogEvent(ThemeTabDialogEvent event) {
        if (vpHome == null) {
            return;
        }
        if (tabItemList == null || tabItemList.size() <= 0) {
            return;
        }
        String currentTheme = mPresenter.getCurrentTheme();
        int index = -1;
        for (int i = 0; i < tabItemList.size(); i++) {
            if (!TextUtils.equals(tabItemList.get(i).getCode(), currentTheme)) {
                index = i;
                break;
            }
        }
        if (-1 != index) {
            vpHome.setCurrentItem(index);
        }

    }

    /**
     * Sites "1" and "8" always allow the popup, and so does an empty site list. A site on the
     * comma-separated list is allowed only when the switch value equals "569", and a site not on
     * the list is allowed. For example, the list "3,5" blocks site 5 unless the switch is "569",
     * while site 4 passes.
     */
    private boolean isSubscribeOpen() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", siteId) || TextUtils.equals("8", siteId)) {
            return true;
        }


        String onlyShowSite = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(onlyShowSite)) {
            return true;
        }

        String[] onlyShowSiteArray = onlyShowSite.split(",");
        if (onlyShowSiteArray.length > 0) {
            for (int i = 0; i < onlyShowSiteArray.length; i++) {
                if (TextUtils.equals(onlyShowSiteArray[i], siteId)) {
                    if (TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue())) {
                        return false;
                    } else {
                        if (TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
