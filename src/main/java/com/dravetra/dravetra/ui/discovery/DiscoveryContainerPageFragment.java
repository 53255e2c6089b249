/*
 * Runs the discovery "new in" page: it builds a theme tab bar and view pager from the site
 * configuration, shows a vertically scrolling hot-search banner, and manages several overlays: an
 * activity banner, a newcomer side bar, a coupon icon that slides with page scrolling,
 * server-driven auto popups and a subscribe dialog. The presenter runs each query and answers
 * through the View callbacks such as querySiteConfResult, setSearchAssociative, queryPopupWindow
 * and queryUserNewsLetterResult. EventBus links the page to other screens for theme changes, tab
 * refreshes, activity switches, the newcomer bean and live chat. The isShowAutoPopup flag lets
 * only one auto popup be active at a time, and the close and action handlers clear it and call
 * checkAutoPopupConditions so the next rule can run. isDataFinish and isShowPage together decide
 * when the theme bar view is reported.
 */
package com.dravetra.dravetra.ui.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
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
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.ThemeRefreshEvent;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.HomeTabRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LiveChatChangeEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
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
import com.dravetra.dravetra.ui.home.home.HomeBannerAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现 - 新品页
 */
public class DiscoveryContainerPageFragment extends BaseAbsFragment<DiscoveryContainerPagePresenter> implements DiscoveryContainerPageContract.View {

    /**
     * Replaced by a new adapter on every site configuration result; the instance built in
     * initComponent starts with a null item list, so the pager has no real pages until
     * querySiteConfResult arrives.
     */
    private DiscoveryContainerTabAdapter tabAdapter;
    /**
     * Set to true just before querySiteConfResult selects the saved or default tab itself, so the
     * onPageSelected call that follows skips saving a theme switch time; that next page selection
     * resets it.
     */
    private boolean fristSelect = false;
    /**
     * Set when onThemeChangeEvent moves the pager for another screen, so the onPageSelected that
     * follows skips the "head" click tracking event and then clears the flag.
     */
    private boolean isEventBusChange;
    /**
     * Themes behind the tabs, indexed by pager position. After a configuration result it holds
     * either two or more enabled themes or exactly one empty ThemeInfoBean, so the pager always
     * has at least one page.
     */
    private List<SiteConfigBean.ThemeInfoBean> tabItemList;
    /**
     * True once a configuration result has filled the tabs; onHiddenChanged and onResume only
     * report the theme bar when this is set, and querySiteConfResult reports it itself the first
     * time it flips to true while the page is showing.
     */
    private boolean isDataFinish;
    /**
     * Tracks whether the page is on screen: set on resume while not hidden and on
     * onHiddenChanged(false), cleared on hide and in onStop.
     */
    private boolean isShowPage;
    /**
     * Set by openPush before leaving for the system notification settings; the next onResume
     * reports the notification state once and clears it.
     */
    private boolean isToPush;
    /**
     * Last value given to onHiddenChanged; onResume reads it so a hidden fragment that resumes
     * with its activity neither resets the status bar nor reports the theme bar.
     */
    private boolean isHide;
    /**
     * Evening show flag sent with the last querySiteConf call; onThemeChangeEvent compares an
     * event's theme limit with it to choose between reloading the configuration and only moving
     * the pager.
     */
    private String lastThemeLimit;
    /**
     * Sort type sent with the last querySiteConf call; it is always refreshed together with
     * lastThemeLimit.
     */
    private String lastThemeSortAbType;
    /**
     * Bean parsed from the stored activity switch JSON by checkShowActivity; the banner click
     * reads its entrance URL at click time, so it holds the most recently parsed value.
     */
    private ActivitySwitchBean switchBean;
    /**
     * checkShowSideBar keeps the side bar hidden until checkShowActivity has run at least once, so
     * the side bar never shows before the activity banner has been decided.
     */
    private boolean isCheckActivity = false;
    /**
     * Last sticky newcomer bean received by showSliderBar; while it is null the side bar stays
     * hidden.
     */
    private HomeNerUserPopupBean homeNerUserPopupBean;

    /**
     * 是否有其他auto规则弹窗
     */
    private boolean isShowAutoPopup;
    /**
     * 自定义弹窗
     */
    private Dialog addCartPopDialog;
    /**
     * Message code used only for the one-second countdown ticks of the centered auto popup dialog.
     */
    private final static int POPUP_COUNT_DOWN = 10000011;
    /**
     * Remaining countdown value; it starts at the popup's countdown duration, drops by one per
     * tick and is split into two digit pairs by setPopupCountTime.
     */
    private int popupCountDownTime;
    /**
     * Digit views found in the most recently built centered dialog layout; they stay null until a
     * dialog with the countdown enabled is built, and setPopupCountTime does nothing while any of
     * them is null.
     */
    private FontTextView tvHour1, tvHour2, tvMinute1, tvMinute2;
    /**
     * Hides the inline popup ten seconds after it is shown.
     */
    private Runnable popupAutoCloseRunnable;

    /**
     * Handler bound to the looper of the thread that builds the fragment. It serves both the
     * countdown ticks and popupAutoCloseRunnable, and onDestroyView clears all of its pending
     * work.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == POPUP_COUNT_DOWN) {
                // Each tick lowers the value by one, redraws the digits and queues the next tick
                // one second later. For example, a start value of 3 reaches 0 on the third tick,
                // and the dialog is then dismissed.
                popupCountDownTime--;
                setPopupCountTime();
                // The next tick is queued before the zero check; when the dialog is closed below,
                // removeMessages drops that queued tick again so the countdown stops.
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    // Reaching zero closes the dialog the same way the close button does: the
                    // popup slot is released and the next auto popup rule is checked.
                    if (addCartPopDialog != null) {
                        addCartPopDialog.dismiss();
                        removeMessages(POPUP_COUNT_DOWN);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                }
            }
        }
    };

    /**
     * Registered in onAttach; the coupon popups launch it when there is no user token, and its
     * callback claims the coupon for autoPopupActivityEvent.
     */
    private ActivityResultLauncher<Bundle> loginLauncher;

    /**
     * Activity event of the popup that sent the user to log in; the login callback passes it to
     * attendCustomize once login succeeds.
     */
    private String autoPopupActivityEvent;


    /**
     * Theme pager; its adapter is swapped on each configuration result and its selection drives
     * the saved current theme.
     */
    @BindView(R.id.vp_theme)
    NoAnimationScrollViewPager vpTheme;
    @BindView(R.id.tb_theme)
    MyTabLayout tbTheme;
    @BindView(R.id.viewTitle)
    View viewTitle;
    /**
     * Vertical hot-search banner fed by setSearchAssociative; clicking a page searches for that
     * page's hot word.
     */
    @BindView(R.id.bv_search)
    BannerViewPager<HotSearchResponse.SearchBean> bvSearch;
    @BindView(R.id.fl_sideBar)
    FrameLayout flSideBar;
    @BindView(R.id.iv_sideBar)
    ImageView ivSideBar;
    @BindView(R.id.iv_sideBar_close)
    ImageView ivSideBarClose;
    /**
     * Coupon icon container; the base class decides its visibility, and the pager scroll listener
     * slides it in and out.
     */
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;

    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    /**
     * Inline auto popup bar shown by showAutoPopupWindow and hidden after ten seconds, on close,
     * on button click or on a site refresh.
     */
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;

    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.iv_live_chat)
    ImageView ivLiveChat;


    @Override
    protected int initContentView() {
        return R.layout.fragment_discovery_container_page;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Activity result launchers must be registered before the fragment is created, which
        // onAttach satisfies. The contract turns a Bundle into a LoginActivity intent and returns
        // the result intent only for RESULT_OK.
        loginLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                // Cancelled or failed logins map to null, so the callback below does not claim
                // anything.
                if (resultCode == Activity.RESULT_OK) {
                    return intent;
                }
                return null;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Login succeeded, so the coupon for the event saved before the launch is claimed
                // now.
                if (result != null) {
                    //登录成功后进行领取
                    mPresenter.attendCustomize(autoPopupActivityEvent);
                }
            }
        });
    }


    /**
     * Wires the pager, tabs, search banner, side bar buttons and live chat button, sizes the
     * status bar spacer, then starts the activity switch, hot search and site configuration
     * queries and registers for EventBus events.
     */
    @Override
    protected void initComponent(Bundle arguments) {
        //消除弹窗记录
        isShowAutoPopup = false;

        isEventBusChange = false;
        showLoading(vpTheme);
        // isShowCouponIv and isNewCustomer are inherited state; the base overload applies them to
        // the coupon views bound here.
        setShowCouponIv(isShowCouponIv, isNewCustomer);
        tabItemList = new ArrayList<>();
        // While scrolling, the coupon icon slides in after a 500 ms pause, and it slides out when
        // scrolling ends. scrollHandler, showCouponRunnable, isSlideInAnimation,
        // isSlideOutAnimation and litterIconCurrentShow come from the base class.
        tabAdapter = new DiscoveryContainerTabAdapter(getChildFragmentManager(), mContext, null, new ScrollChangeListener() {
            @Override
            public void onScrollStart() {
                // A new scroll start replaces any pending slide-in, so only the latest start can
                // fire.
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                showCouponRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The slide-in runs only if the icon is visible, no slide-in animation is
                        // running and the icon is not already out; litterIconCurrentShow then
                        // records that it is out.
                        if (flCouponPg != null
                                && flCouponPg.getVisibility() == View.VISIBLE
                                && !isSlideInAnimation
                                && !litterIconCurrentShow) {
                            //显示
                            slideIn(flCouponPg, 230);
                            litterIconCurrentShow = true;
                        }
                    }
                };
                // For example, if scrolling ends 300 ms after it starts, onScrollEnd removes this
                // runnable before it runs and the icon never moves.
                scrollHandler.postDelayed(showCouponRunnable, 500);
            }

            @Override
            public void onScrollEnd() {
                // Cancels a slide-in that has not run yet so the icon cannot appear after
                // scrolling has already ended.
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                // Slides out only an icon that was slid in and is not already sliding out, then
                // marks it as back in.
                if (flCouponPg != null
                        && flCouponPg.getVisibility() == View.VISIBLE
                        && !isSlideOutAnimation
                        && litterIconCurrentShow) {
                    //隐藏
                    slideOut(flCouponPg, 230);
                    litterIconCurrentShow = false;
                }
            }
        });
        vpTheme.setAdapter(tabAdapter);
        // Links tab selection with the pager; querySiteConfResult later replaces these tabs with
        // ones that carry custom views.
        tbTheme.setupWithViewPager(vpTheme);
        tbTheme.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view have no indicator views to toggle, so they are
                // skipped.
                if (tab.getCustomView() == null) {
                    return;
                }
                View viewLine = tab.getCustomView().findViewById(R.id.view_title);
                View viewLine2 = tab.getCustomView().findViewById(R.id.view_title_3);
                // Both indicator views of the selected tab are shown; onTabUnselected hides them
                // again, so only the current tab shows them.
                viewLine.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                View viewLine = tab.getCustomView().findViewById(R.id.view_title);
                View viewLine2 = tab.getCustomView().findViewById(R.id.view_title_3);
                viewLine.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpTheme.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A programmatic selection from querySiteConfResult only consumes the flag; any
                // other selection saves the time of the theme switch.
                if (fristSelect) {
                    fristSelect = false;
                } else {
                    mPresenter.saveThemeSwitchTime(System.currentTimeMillis());
                }
                // The selected theme's code becomes the current theme and is broadcast. This
                // fragment also receives its own event, where the limit and position already
                // match, so nothing more happens.
                mPresenter.saveCurrentTheme(tabItemList.get(position).getCode());
                EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(), position));
                // Moves made for a ThemeChangeEvent consume the flag; only other selections send
                // the "head" click event named by the theme code.
                if (isEventBusChange) {
                    isEventBusChange = false;
                } else {
                    TrackEventBuilder eventBuilder = new TrackEventBuilder()
                            .withEventCategory("head")
                            .withEventName(tabItemList.get(position).getCode())
                            .withEventAction("click")
                            .withEventParam("page_type", "newin");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // In the banner library, 1 is the ViewPager2 vertical orientation and 8 is View.GONE, so
        // hot words scroll vertically with no indicator, changing every 3000 ms with a 200 ms
        // animation.
        bvSearch.setOrientation(1);
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(mContext);
        bvSearch.setAdapter(bannerAdapter);
        bvSearch.setIndicatorVisibility(8);
        bvSearch.setInterval(3000);
        bvSearch.setScrollDuration(200);
        bvSearch.create();

        bvSearch.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads the banner's current data so the clicked position matches the list given
                // to refreshData.
                List<HotSearchResponse.SearchBean> data = bvSearch.getData();
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", data.get(position).getHotWord());
                openActivity(SearchActivity.class, bundle);

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_newPage", "click_search_btn", "top_nav",
                        "Dravetra_Event");
            }
        });


        // throttleFirst lets only the first click in each second through, so a double tap opens
        // one login screen.
        RxView.clicks(ivSideBar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "Click",
                        "NewMemberSideBar_Click", "Dravetra_Event");

                Bundle bundle2 = new Bundle();
                bundle2.putInt("loginType", 0);
                openActivity(LoginActivity.class, bundle2);

                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });

        RxView.clicks(ivSideBarClose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Closing the side bar saves the close time and posts a sticky bean with hide set;
                // this fragment's own showSliderBar receives it too, so checkShowSideBar keeps the
                // bar hidden from then on.
                Calendar instance = Calendar.getInstance();
                mPresenter.saveSideBarCloseTime(instance.getTimeInMillis());
                HomeNerUserPopupBean bean = new HomeNerUserPopupBean();
                bean.setHide(true);
                EventBus.getDefault().postSticky(bean);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "Close",
                        "NewMemberSideBar_Close", "Dravetra_Event");
                flSideBar.setVisibility(View.GONE);

                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });


        //设置状态栏高度
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) viewTitle.getLayoutParams();
        // The spacer's height is set to the status bar height so the content starts below the
        // transparent status bar set by setStatusBar.
        titleLayoutParams.height = DensityUtil.getStatusBarHeight(mContext);

        // Results come back through setActivitySwitchResult, setSearchAssociative and
        // querySiteConfResult.
        mPresenter.queryActivitySwitch(mPresenter.getUserToken());
        mPresenter.querySearchAssociative(mPresenter.getUserToken());
        // The flag and sort type are saved before querying so later ThemeChangeEvents can be
        // compared with what was actually loaded.
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConf(lastThemeLimit, lastThemeSortAbType);
        // Registering delivers any sticky HomeNerUserPopupBean that was already posted, so the
        // side bar check can run straight away.
        EventBus.getDefault().register(this);

        //Live Chat
        ivLiveChat.setVisibility(mPresenter.isLiveChatEnabled() ? View.VISIBLE : View.GONE);
        // Throttled to one click per second; each click opens the chat screen and sends a chat
        // icon click event for position 0.
        RxView.clicks(ivLiveChat)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        goToChatActivity();
                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("chat_icon")
                                .withEventCategory("chat_icon")
                                .withEventAction("click")
                                .withEventParam("page_name", "app_new_page")
                                .withEventParam("position", "0");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                    }
                });

    }

    /**
     * Updates the live chat icon whenever the setting changes; the null check covers a view that
     * is no longer bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveChatChangeEvent(LiveChatChangeEvent event) {
        if (ivLiveChat == null) {
            return;
        }
        ivLiveChat.setVisibility(mPresenter.isLiveChatEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Covers show and hide done by fragment transactions, which do not go through onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar();
            isShowPage = true;
            // The theme bar is reported only once tab data exists; otherwise querySiteConfResult
            // reports it when the data arrives.
            if (isDataFinish) {
                reportTabView();
            }
        } else {
            isShowPage = false;
        }
        // A login may have happened on another screen, so the side bar is hidden again each time
        // the page's visibility changes.
        if (mPresenter.isLogin()) {
            if (flSideBar != null) {
                flSideBar.setVisibility(View.GONE);
            }
        }
        isHide = hidden;
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user has come back from the notification settings opened by openPush, so the current
        // notification state is reported once.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }

        // Resuming while not hidden counts as showing the page.
        if (!isShowPage && !isHide) {
            isShowPage = true;
        }
        // The theme bar is reported on every resume while visible, once data is ready.
        if (isDataFinish && !isHide) {
            reportTabView();
        }
        if (!isHide) {
            setStatusBar();
        }
        if (mPresenter.isLogin()) {
            if (flSideBar != null) {
                flSideBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so a configuration result that arrives while the page is stopped does not report
        // the theme bar.
        isShowPage = false;
    }

    /**
     * On a site refresh, any push bar or inline popup that is showing is removed and its slot
     * released, and then, if the new page is enabled, the configuration, hot search and activity
     * switch are queried again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSiteInfoEvent(HomeTabRefreshEvent event) {
        if (llAutoPush.getVisibility() == View.VISIBLE) {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
        }
        if (llPopup.getVisibility() == View.VISIBLE) {
            // Cancels the pending ten-second close so it cannot run later and check the next rule
            // a second time.
            handler.removeCallbacks(popupAutoCloseRunnable);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
        }

        // With the new page disabled the stale overlays are still cleared above, but nothing is
        // reloaded.
        if (SiteLanguageUtil.isNewPageEnabled()) {
            lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
            lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
            mPresenter.querySiteConf(lastThemeLimit, lastThemeSortAbType);
            mPresenter.querySearchAssociative(mPresenter.getUserToken());
            mPresenter.queryActivitySwitch(mPresenter.getUserToken());
        }
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String errorMsg) {
    }


    /**
     * Turns a site configuration into tabs: it picks the site by id, then the language entry,
     * keeps themes whose check flag is "1", rebuilds the adapter and tabs, selects the saved or
     * default theme and broadcasts it.
     */
    @Override
    public void querySiteConfResult(SiteConfigBean siteConfigResponse, boolean fromCache) {
        // The view is gone, so a late result is dropped.
        if (vpTheme == null) {
            return;
        }
        // A null result switches to the error view and leaves the existing tabs unchanged.
        if (siteConfigResponse == null) {
            showError();
            return;
        }
        showContent();
        List<SiteConfigBean.ThemeInfoBean> themeInfoBeans = new ArrayList<>();
        // If the site list, the matching site, its language list, the matching language or its
        // theme list is missing or empty, no theme is added and the page falls back to a single
        // empty theme.
        if (siteConfigResponse.getSiteList() != null
                && siteConfigResponse.getSiteList().size() > 0) {
            SiteConfigBean.SiteListBean siteListBean = null;
            String storedKey = SiteLanguageUtil.getCurrentSiteId();
            for (SiteConfigBean.SiteListBean bean : siteConfigResponse.getSiteList()) {
                // Only the first site whose non-empty id equals the stored current site id is
                // used.
                if (!TextUtils.isEmpty(bean.getSiteId())
                        && TextUtils.equals(bean.getSiteId(), storedKey)) {
                    siteListBean = bean;
                    break;
                }
            }
            if (siteListBean != null
                    && siteListBean.getLangs() != null
                    && siteListBean.getLangs().size() > 0) {
                SiteConfigBean.CurrencyBean currencyBean = null;
                String currentLanguage = SiteLanguageUtil.getCurrentLanguage();
                // The language entry is matched by code against the current language; the first
                // match wins.
                for (SiteConfigBean.CurrencyBean currencyType : siteListBean.getLangs()) {
                    if (!TextUtils.isEmpty(currencyType.getCode())
                            && TextUtils.equals(currentLanguage, currencyType.getCode())) {
                        currencyBean = currencyType;
                        break;
                    }
                }

                if (currencyBean != null
                        && currencyBean.getThemeInfos() != null
                        && currencyBean.getThemeInfos().size() > 0) {
                    for (int i = 0; i < currencyBean.getThemeInfos().size(); i++) {
                        SiteConfigBean.ThemeInfoBean themeInfoBean = currencyBean.getThemeInfos().get(i);
                        // Only themes whose check flag is exactly "1" are kept, in configuration
                        // order; a null or empty flag drops the theme.
                        if (!TextUtils.isEmpty(themeInfoBean.getCheckFlag())) {
                            if (TextUtils.equals(themeInfoBean.getCheckFlag(), "1")) {
                                themeInfoBeans.add(themeInfoBean);
                            }
                        }
                    }
                }
            }
        }
        // At least two themes are needed for tabs, and the bar is shown only when the evening show
        // flag is "b". For example, three themes with flag "a" give three pages but no visible tab
        // bar.
        boolean show = themeInfoBeans.size() > 1;
        if (!show) {
            tbTheme.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")) {
                tbTheme.setVisibility(View.VISIBLE);
            } else {
                tbTheme.setVisibility(View.GONE);
            }
        }
        tabItemList.clear();
        if (show) {
            tabItemList.addAll(themeInfoBeans);
        } else {
            // With zero or one enabled theme the pager gets one page from an empty ThemeInfoBean,
            // whose code is unset.
            SiteConfigBean.ThemeInfoBean themeInfoBean = new SiteConfigBean.ThemeInfoBean();
            tabItemList.add(themeInfoBean);
        }
        // A new adapter is built for the new item list; its scroll listener matches the one in
        // initComponent but also returns early when scrollHandler is null.
        tabAdapter = new DiscoveryContainerTabAdapter(getChildFragmentManager(),
                mContext, tabItemList, new ScrollChangeListener() {
            @Override
            public void onScrollStart() {
                if (scrollHandler == null) {
                    return;
                }
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                showCouponRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (flCouponPg != null
                                && flCouponPg.getVisibility() == View.VISIBLE
                                && !isSlideInAnimation
                                && !litterIconCurrentShow) {
                            //显示
                            slideIn(flCouponPg, 230);
                            litterIconCurrentShow = true;
                        }
                    }
                };
                scrollHandler.postDelayed(showCouponRunnable, 500);
            }

            @Override
            public void onScrollEnd() {
                if (showCouponRunnable != null) {
                    scrollHandler.removeCallbacks(showCouponRunnable);
                }
                if (flCouponPg != null
                        && flCouponPg.getVisibility() == View.VISIBLE
                        && !isSlideOutAnimation
                        && litterIconCurrentShow) {
                    //隐藏
                    slideOut(flCouponPg, 230);
                    litterIconCurrentShow = false;
                }
            }
        });
        vpTheme.setAdapter(tabAdapter);

        // Removes the tabs made by setupWithViewPager and adds one tab per item with a custom view
        // from the adapter, passing whether the evening show flag is "b".
        tbTheme.removeAllTabs();
        for (int i = 0; i < tabItemList.size(); i++) {
            TabLayout.Tab tab = tbTheme.newTab();
            View viewTab = tabAdapter.createTabView(i, TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b"));
            tab.setCustomView(viewTab);
            tbTheme.addTab(tab);
        }

        // Keeps every theme page alive when swiping between them; for example, four themes give a
        // limit of 4, and the value is never below 1.
        vpTheme.setOffscreenPageLimit(tabItemList.size() > 0 ? tabItemList.size() : 1);

        // The tab starts at the first theme whose default flag is "1", or at index 0 if none has
        // it; a non-empty saved theme code that matches a theme overrides that. For example, with
        // themes A, B (default) and C, a saved "C" gives 2, while a saved "X" gives 1.
        int cur = 0;
        for (int i = 0; i < themeInfoBeans.size(); i++) {
            if (!TextUtils.isEmpty(themeInfoBeans.get(i).getDefaultFlag())
                    && TextUtils.equals(themeInfoBeans.get(i).getDefaultFlag(), "1")) {
                cur = i;
                break;
            }
        }
        String storedValue = mPresenter.getCurrentTheme();
        if (!TextUtils.isEmpty(storedValue)) {
            for (int i = 0; i < themeInfoBeans.size(); i++) {
                if (!TextUtils.isEmpty(themeInfoBeans.get(i).getCode())
                        && TextUtils.equals(themeInfoBeans.get(i).getCode(), storedValue)) {
                    cur = i;
                    break;
                }
            }
        }

        // If the pager is already on the chosen index, no selection event follows, so the flag
        // stays false; otherwise the flag is set before select() so onPageSelected does not save a
        // switch time for this automatic choice.
        if (tbTheme.getTabCount() > cur) {
            if (vpTheme.getCurrentItem() == cur) {
                fristSelect = false;
            } else {
                fristSelect = true;
                tbTheme.getTabAt(cur).select();
            }
        }
        // tabItemList always holds at least one item here, so the chosen theme is saved and
        // broadcast. With an empty ThemeInfoBean the saved code is its unset code.
        if (tabItemList != null && tabItemList.size() > 0) {
            mPresenter.saveCurrentTheme(tabItemList.get(cur).getCode());
            EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(), cur));
            // The first time data is ready, the theme bar is reported straight away if the page is
            // already showing; later results do not report it again here.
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
     * An event whose theme limit differs from the one last loaded, or any event while the last
     * limit is empty, reloads the configuration; otherwise only the pager moves to the event's
     * position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        if (TextUtils.isEmpty(lastThemeLimit)
                || !TextUtils.equals(lastThemeLimit, event.getThemeLimit())) {
            lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
            lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
            mPresenter.querySiteConf(lastThemeLimit, lastThemeSortAbType);
        } else {
            if (vpTheme != null && vpTheme.getCurrentItem() != event.getPosition()) {
                // Marks the move as coming from an event so onPageSelected skips the click
                // tracking.
                isEventBusChange = true;
                vpTheme.setCurrentItem(event.getPosition());
            }
        }
    }

    /**
     * Always reloads the configuration with the current evening flag and sort type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeRefreshEvent(ThemeRefreshEvent event) {
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConf(lastThemeLimit, lastThemeSortAbType);
    }


    /**
     * Feeds the hot-search banner. A null or empty list becomes a single translated input hint,
     * and a banner with fewer than two entries stops looping because there is nothing to rotate.
     */
    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> searchBottomValue) {
        List<HotSearchResponse.SearchBean> hotSearchList = new ArrayList<>();
        if (searchBottomValue == null
                || searchBottomValue.size() == 0) {
            HotSearchResponse.SearchBean bean = new HotSearchResponse.SearchBean();
            bean.setHotWord(LanguageChangeManager.getInstance().translate("search_inputbox_typing"));
            hotSearchList.add(bean);
        } else {
            hotSearchList.addAll(searchBottomValue);
        }
        bvSearch.refreshData(hotSearchList);
        if (hotSearchList.size() < 2) {
            bvSearch.stopLoop();
        }
    }


    /**
     * This fragment's own activitySwitchEvent subscriber also receives the event and runs
     * checkShowActivity on the main thread.
     */
    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    /**
     * Unregisters from EventBus, drops queued countdown ticks and the pending auto-close runnable,
     * and cancels the dialog. The dialog field is set to null so the next centered popup builds a
     * new one for the new activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
    }

    /**
     * Passes the coupon container and small icon to the base class overload that applies the flags
     * to them.
     */
    public void setShowCouponIv(boolean showCouponIv, boolean isNewCustomer) {
        setShowCouponIv(showCouponIv, isNewCustomer, flCouponPg, ivCouponPgLittle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    /**
     * Sticky, so a bean posted before registration is delivered on register; each new bean
     * replaces the old one and the side bar is checked again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showSliderBar(HomeNerUserPopupBean bean) {
        homeNerUserPopupBean = bean;

        checkShowSideBar();

    }


    /**
     * 判断活动开关
     */
    private void checkShowActivity() {
        // Marks that the banner decision has run so checkShowSideBar may show the side bar from
        // now on.
        isCheckActivity = true;
        String switchBeanString = mPresenter.getActivitySwitchJson();
        // Each early exit below hides the activity banner and lets the side bar check decide
        // instead.
        if (TextUtils.isEmpty(switchBeanString)) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
            return;
        }
        switchBean = null;
        try {
            // Malformed JSON is handled like a missing switch.
            switchBean = new Gson().fromJson(switchBeanString, ActivitySwitchBean.class);
        } catch (JsonSyntaxException ex) {
            switchBean = null;
        }
        // The close button below saves false for the current site and posts the event again, so
        // this check runs again with the new window state.
        boolean switchFlag = mPresenter.isWindowShown();
        if (switchBean == null
                || switchBean.getStatus() == 0
                || !switchFlag) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
            return;
        }
        if (switchBean.getShowPage() == null
                || switchBean.getShowPage().size() == 0) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
            return;
        }
        boolean isHaveFrag = false;
        for (int i = 0; i < switchBean.getShowPage().size(); i++) {
            // The banner is shown only when the page list contains the entry "9".
            if (TextUtils.equals(switchBean.getShowPage().get(i), "9")) {
                isHaveFrag = true;
                break;
            }
        }
        if (!isHaveFrag) {
            flActivity.setVisibility(View.GONE);
            checkShowSideBar();
            return;
        }
        // The activity banner and the side bar never show together; the banner takes priority
        // here.
        flActivity.setVisibility(View.VISIBLE);
        flSideBar.setVisibility(View.GONE);
        // The close listener is replaced on each check; it hides the banner, saves the closed
        // state for the current site and posts the event again so the side bar check runs.
        ivActivityClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flActivity.setVisibility(View.GONE);
                mPresenter.saveWindowShowState(SiteLanguageUtil.getCurrentSiteId(), false);
                EventBus.getDefault().post(new ActivitySwitchEvent());
            }
        });
        ImageLoader.load(mContext, switchBean.getAppImgUrl(), ivActivityPicture);
        // Opens the entrance URL of the switchBean present at click time, at most once every 500
        // ms.
        RxView.clicks(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ARouterWithActionUtil.openUrl(mContext, switchBean.getEntranceUrl());
                    }
                });
    }

    /**
     * 判断新人侧边栏
     */
    private void checkShowSideBar() {

        // The side bar is shown only after the banner check, only to a user who is not logged in,
        // only with a bean that is not hidden and has a small image URL, only while the banner is
        // hidden, and only with an empty user token.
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
        // The banner is showing, which already hid the side bar, so it is left unchanged.
        if (flActivity.getVisibility() == View.VISIBLE) {
            return;
        }

        if (TextUtils.isEmpty(homeNerUserPopupBean.getSmallImageUrl())) {
            flSideBar.setVisibility(View.GONE);
            return;
        }


        // The image is loaded before the token check, so a user with a token still has the image
        // loaded even though the bar then stays hidden.
        ImageLoader.load(mContext, homeNerUserPopupBean.getSmallImageUrl(), ivSideBar);
        String session = mPresenter.getUserToken();
        if (!TextUtils.isEmpty(session)) {
            flSideBar.setVisibility(View.GONE);
            return;
        }


        // A bar that is already visible returns here, so the view events fire once each time the
        // bar appears.
        if (flSideBar.getVisibility() == View.VISIBLE) {
            return;
        }

        //显示侧边栏
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "View",
                "NewMemberSideBar_View", "Dravetra_Event");
        flSideBar.setVisibility(View.VISIBLE);

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("newcomer_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("NewcomerPopupStyle", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBar() {
        // Gives the page a fully transparent status bar with dark icons; it is called again on
        // resume and when the page is unhidden.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Reports the theme bar only when the evening flag is "b", the only case where the bar can be
     * visible. For example, codes new and trend with the pager on item 1 give themes_all
     * "new,trend" and point_theme "trend".
     */
    private void reportTabView() {
        if (vpTheme == null) {
            return;
        }
        if (!TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Stays empty when there are no tabs, so the event is still sent with empty theme fields.
        String defaultString = "";
        if (tabItemList != null && tabItemList.size() > 0) {
            for (int i = 0; i < tabItemList.size(); i++) {
                stringBuilder.append(tabItemList.get(i).getCode());
                if (i < tabItemList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            defaultString = tabItemList.get(vpTheme.getCurrentItem()).getCode();
        }
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("theme_bar")
                .withEventAction("view")
                .withEventCategory("new_in_app_page")
                .withEventParam("themes_all", stringBuilder.toString())
                .withEventParam("point_theme", defaultString);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Screen names this page reports for analytics.
        return new FirebaseScreenBean("new page", "DiscoveryPageFragment");
    }

    @Override
    public String getFirebaseScreenName() {
        return "newPage";
    }

    @Override
    public TrackEventBuilder reportDravetraChatEvent() {
        // Returns null when live chat is off, so no chat icon view event is built.
        if (!mPresenter.isLiveChatEnabled()) {
            return null;
        }

        return new TrackEventBuilder()
                .withEventName("chat_icon")
                .withEventCategory("chat_icon")
                .withEventAction("view")
                .withEventParam("page_name", "app_new_page")
                .withEventParam("position", "0");
    }


    // 自动弹窗
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {

        // An empty or null rule list does nothing; otherwise the presenter queries the popup rules
        // for the current theme and user token. Exceptions are printed and swallowed so rule
        // checks never crash the page.
        try {
            if (ruleList == null || ruleList.size() == 0) {
                return;
            }
            mPresenter.queryAutoPopupWindow(mPresenter.getCurrentTheme(),
                    mPresenter.getUserToken(), ruleList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Integer getAutoPopupPageId() {
        // Page id that picks which popup rules apply here.
        return Constant.PopupPageId.DISCOVERY;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.DISCOVERY;
    }

    @Override
    public void queryPopupWindow(String storedCode, String storedSession, Integer integer, AutoPopupWindowQueryBean windowQueryBean) {
        // Drops the answer unless it allows a popup and carries a detail.
        if (windowQueryBean == null
                || !windowQueryBean.isCanPopup()
                || windowQueryBean.getDetail() == null) {
            return;
        }

        checkPopupWindowRecord(storedCode, storedSession, integer, windowQueryBean);

    }

    /**
     * Sends status 1 when the app's notifications are enabled and 0 otherwise, read from the
     * application context.
     */
    private void reportPushEvent() {
        boolean isEnable = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        int status = isEnable ? 1 : 0;
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", status);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private synchronized void checkPopupWindowRecord(String storedCode, String storedSession, Integer integer, AutoPopupWindowQueryBean windowQueryBean) {
        // Only one auto popup may be active; any other answer is dropped while the slot is taken.
        if (isShowAutoPopup) {
            return;
        }
        // A tab change popup (style 8) queried for a theme that is no longer current is skipped,
        // and the next rule is checked without taking the slot or recording a showing.
        if (!TextUtils.equals(storedCode, mPresenter.getCurrentTheme())
                && windowQueryBean != null
                && windowQueryBean.getDetail() != null
                && windowQueryBean.getDetail().getStyle() == 8) {
            checkAutoPopupConditions();
            return;
        }
        // The slot is taken before the popup is built so a second answer arriving meanwhile is
        // dropped.
        isShowAutoPopup = true;

        checkAutoPopupWindow(windowQueryBean, integer);

        //上报记录
        mPresenter.submitPopupRecord(storedCode, storedSession, integer);
        AutoPopupWindowManager.getInstance().markRuleShown(integer);
    }

    private void checkAutoPopupWindow(AutoPopupWindowQueryBean windowQueryBean, Integer integer) {
        // Each detail style picks a presentation: 0 a push notification dialog, 1 a push bar, 3 an
        // inline bar, 4 a centered dialog, 8 a tab change dialog, and 9 a dialog that first needs
        // the server time. Other style values show nothing here.
        if (windowQueryBean.getDetail().getStyle() == 0) {
            //推送通知弹窗
            showAutoPushDialog(windowQueryBean.getDetail(), integer);
        } else if (windowQueryBean.getDetail().getStyle() == 1) {
            //推送提示条
            showAutoPushWindow(windowQueryBean.getDetail(), integer);
        } else if (windowQueryBean.getDetail().getStyle() == 3) {
            //页面内弹窗
            showAutoPopupWindow(windowQueryBean.getDetail(), integer);
        } else if (windowQueryBean.getDetail().getStyle() == 4) {
            //居中弹窗
            showAutoPopupDialog(windowQueryBean.getDetail(), integer);
        } else if (windowQueryBean.getDetail().getStyle() == 8) {
            //tab切换弹窗
            showTabChangeDialog(windowQueryBean.getDetail(), integer);
        } else if (windowQueryBean.getDetail().getStyle() == 9) {
            //圣诞弹窗
            mPresenter.queryServerTimestamp(windowQueryBean.getDetail(), integer);
        }
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer integer, Long timestamp) {
        // Without a server time the Christmas dialog is not shown and the popup slot is released.
        if (timestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }

        // The server time goes to the dialog together with the detail and rule id.
        showChristmasDialog(bean, integer, timestamp);
    }

    /**
     * Shows the centered popup in one reused Dialog, with fresh content inflated on each call.
     * Closing, confirming or the countdown reaching zero dismiss it and release the popup slot.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        Activity activity = getActivity();
        // Without an activity there is nothing to attach the dialog to, so nothing is shown.
        if (activity == null) {
            return;
        }
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(activity);
        }
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dim set here is replaced below by a dim of 0.7 before the dialog shows.
        addCartPopDialog.getWindow().setDimAmount(0);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                // In all popup tracking, autoPopupType is left empty for styles 0 and 1, link is
                // sent only for type 0 and copy_text only for type 2.
                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_new_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
        ImageView ivPop = view.findViewById(R.id.iv_pop);
        ImageLoader.load(activity, detail.getBigImageSrc(), ivPop);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(detail.getCopywriting());
        LinearLayout llConfirm = view.findViewById(R.id.ll_confirm);
        ImageView ivCopy = view.findViewById(R.id.iv_copy);
        // The copy icon is shown only for popups whose action copies text.
        if (detail.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView tvBtn = view.findViewById(R.id.confirm);
        tvBtn.setText(detail.getButtonCopywriting());
        // The dialog closes and the slot is released before the action runs. Type 1 claims a
        // coupon, logging in first when there is no token; type 0 opens the link; type 2 copies
        // the text and shows a toast.
        llConfirm.setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            handler.removeMessages(POPUP_COUNT_DOWN);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            if (detail.getAutoPopupType() == 1) {
                //喜提优惠券
                if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                    //跳转登陆页面
                    autoPopupActivityEvent = detail.getActivityEvent();
                    // The login result callback claims the coupon for the event saved just above.
                    loginLauncher.launch(new Bundle());
                } else {
                    //进行领取
                    mPresenter.attendCustomize(detail.getActivityEvent());
                }
            } else if (detail.getAutoPopupType() == 0) {
                //跳转链接
                if (TextUtils.isEmpty(detail.getLinkUrl())) {
                    // An empty link or copy text ends the handler here, so no button click event
                    // is sent.
                    return;
                }
                ARouterWithActionUtil.openUrl(activity, detail.getLinkUrl());
            } else if (detail.getAutoPopupType() == 2) {
                if (TextUtils.isEmpty(detail.getCopyCopywriting())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(detail.getCopyCopywriting(), detail.getCopyCopywriting());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToastTranslated(activity, "app_dialog_coupon_copied", 2, true);
            }

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_new_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        LinearLayout llCountDown = view.findViewById(R.id.ll_count_down);
        // The countdown runs only when its flag is 1. Old ticks are removed before the first
        // redraw so two countdowns never run together, and the first tick comes one second later.
        if (detail.getCountdownEnable() == 1) {
            popupCountDownTime = detail.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = view.findViewById(R.id.tv_hour_1);
            tvHour2 = view.findViewById(R.id.tv_hour_2);
            tvMinute1 = view.findViewById(R.id.tv_minute_1);
            tvMinute2 = view.findViewById(R.id.tv_minute_2);

            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            llCountDown.setVisibility(View.GONE);
        }
        // Back and outside taps cannot dismiss the dialog, so only the paths that release the slot
        // can close it.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(view);

        Window dialogWindow = addCartPopDialog.getWindow();
        //设置Window背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The dialog is 311 dp wide and dims the screen behind it to 0.7.
        layoutParams.width = DensityUtil.dip2px(activity, 311);
        //设置灰度值
        layoutParams.dimAmount = 0.7f;
        dialogWindow.setAttributes(layoutParams);

        addCartPopDialog.show();


        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_new_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }


    /**
     * Splits the countdown value by 60 into two digit pairs, each padded with a leading zero. For
     * example, 754 gives 12 and 34, shown as 1, 2, 3 and 4, while 65 gives 01 and 05.
     */
    private void setPopupCountTime() {
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) {
            return;
        }
        int hour = popupCountDownTime / 60;
        int minute = popupCountDownTime - hour * 60;
        if (hour >= 10) {
            int h1 = hour / 10;
            tvHour1.setText("" + h1);
            tvHour2.setText((hour - h1 * 10) + "");
        } else {
            tvHour1.setText("0");
            tvHour2.setText(hour + "");
        }
        if (minute >= 10) {
            int m1 = minute / 10;
            tvMinute1.setText("" + m1);
            tvMinute2.setText((minute - m1 * 10) + "");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText(minute + "");
        }
    }


    /**
     * Shows the push notification dialog as a child dialog fragment. Open sends the user to the
     * notification settings, and both buttons release the slot and check the next rule.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detail);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void open() {
                openPush(mContext);
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_new_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }

            @Override
            public void close() {
                dialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder eventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", "app_new_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            }
        });
        // The view event is sent when the dialog is shown, before any button is clicked.
        dialog.show(getChildFragmentManager(), "PushOpenNotificationNewDialog");

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_new_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * Shows the push bar inline. Its listeners are replaced on each show; the button opens the
     * notification settings, the close icon only hides the bar, and both release the slot.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detail.getCopywriting());
        tvAutoPush.setText(detail.getButtonCopywriting());

        tvAutoPush.setOnClickListener(view -> {
            llAutoPush.setVisibility(View.GONE);
            openPush(mContext);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_new_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });

        ivAutoPush.setOnClickListener(view -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_new_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_new_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }


    /**
     * Fills and shows the inline popup bar. Closing, the button (at most once per 500 ms) and the
     * ten-second timer each hide it, release the slot and check the next rule.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        tvPopupDesc.setText(detail.getCopywriting());
        tvPopupBtn.setText(detail.getButtonCopywriting());

        ivPopupClose.setOnClickListener(view -> {
            handler.removeCallbacks(popupAutoCloseRunnable);
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                    .withEventParam("popupStyle", detail.getStyle() + "")
                    .withEventParam("activity_event", detail.getActivityEvent())
                    .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                    .withEventParam("ruleId", ruleId + "")
                    .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                    .withEventParam("page_name", "app_new_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        });
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                        // The pending auto-close is cancelled so it cannot check the next rule a
                        // second time.
                        handler.removeCallbacks(popupAutoCloseRunnable);
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();

                        if (detail.getAutoPopupType() == 1) {
                            //喜提优惠券
                            if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                                //跳转登陆页面
                                autoPopupActivityEvent = detail.getActivityEvent();
                                loginLauncher.launch(new Bundle());
                            } else {
                                //进行领取
                                mPresenter.attendCustomize(detail.getActivityEvent());
                            }
                        } else if (detail.getAutoPopupType() == 0) {
                            //跳转链接
                            if (TextUtils.isEmpty(detail.getLinkUrl())) {
                                // An empty link or copy text ends the handler early, so no button
                                // click event is sent.
                                return;
                            }
                            ARouterWithActionUtil.openUrl(mContext, detail.getLinkUrl());
                        } else if (detail.getAutoPopupType() == 2) {
                            if (TextUtils.isEmpty(detail.getCopyCopywriting())) {
                                return;
                            }

                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(detail.getCopyCopywriting(), detail.getCopyCopywriting());
                            clipboard.setPrimaryClip(clip);
                            ToastUtil.showShortToastTranslated(getActivity(), "app_dialog_coupon_copied", 2, true);
                        }
                        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                .withEventName("retaining_popup_btn")
                                .withEventAction("click")
                                .withEventCategory("popup")
                                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                                .withEventParam("popupStyle", detail.getStyle() + "")
                                .withEventParam("activity_event", detail.getActivityEvent())
                                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                                .withEventParam("ruleId", ruleId + "")
                                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                                .withEventParam("page_name", "app_new_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
                    }
                });


        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detail.getStyle() == 0 || detail.getStyle() == 1 ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", "app_new_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

        //10秒后自动关闭
        popupAutoCloseRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

            }
        };
        handler.postDelayed(popupAutoCloseRunnable, 10000);
    }


    /**
     * Opens the system app details page for this package; the new task flag lets a non-activity
     * context start it.
     */
    public static void toApplicationInfo(@NonNull Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }


    /**
     * Falls back to the general settings screen when the app details page cannot be started.
     */
    private void toPermissionSetting(@NonNull Context context) {
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    public static void toSystemConfig(@NonNull Context context) {
        try {
            // A failure here is printed and otherwise ignored, so the click simply does nothing.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPush(@NonNull Context context) {
        // Set before leaving so onResume reports the notification state when the user returns.
        isToPush = true;
        // On API 26 and above the app's own notification settings page opens; older versions fall
        // back to the app details page or, failing that, the general settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);

            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // Users without a token are skipped; otherwise their newsletter status is fetched and
        // answered in queryUserNewsLetterResult together with the same popup bean.
        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
            //未登录不处理
            return;
        }

        //查询用户订阅状态
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getCurrentTheme(), popupBean);
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.DISCOVERY;
    }

    /**
     * Public entry point that runs the base class's subscribe popup check.
     */
    public void checkSubscribePopupWindow() {
        checkSubscribePopupConditions();
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean newsLetterBean, TopPopInfoBean.PopupBean popupBean) {
        // Decides whether to show the subscribe dialog. A null status shows nothing, and users
        // accepting both email and SMS marketing are skipped. A closed switch disables the
        // subscribe manager and reports a view with popup_show 0; otherwise the time is saved, the
        // dialog shown and popup_show 1 reported.
        if (newsLetterBean == null) {
            return;
        }

        if (newsLetterBean.getEmailAcceptsMarketing() == 1 && newsLetterBean.getSmsAcceptsMarketing() == 1) {
            //已订阅，无需再弹窗
            return;
        }
        // The image URL defaults to "-" and takes the first non-empty image of a text entry of
        // type 9.
        String imageUrl = "-";
        if (popupBean.getPopupTextList() != null && popupBean.getPopupTextList().size() > 0) {
            for (TopPopInfoBean.PopupTextListBean textListBean : popupBean.getPopupTextList()) {
                if (textListBean.getType() == 9 && !TextUtils.isEmpty(textListBean.getmImgUrl())) {
                    imageUrl = textListBean.getmImgUrl();
                    break;
                }
            }
        }
        // When the switch is off for this site, the manager is disabled and only the not-shown
        // view event is sent.
        if (!isSubscribeOpen()) {
            SubscribePopupWindowManager.getInstance().setEnabled(false);
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "app_new_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url", imageUrl)
                    .withEventParam("popup_show", "0");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
            return;
        }

        // The showing time is saved before the dialog opens.
        mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());

        SubscribeCustomerDialog
                .newInstance(popupBean.getPopupTextList(), "app_new_page")
                .show(getChildFragmentManager(), "customerDialog");


        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("subscribe")
                .withEventCategory("popup")
                .withEventAction("view")
                .withEventParam("page_name", "app_new_page")
                .withEventParam("subscribe_from", "auto")
                .withEventParam("subscribe_popup_position", "0")
                .withEventParam("image_url", imageUrl)
                .withEventParam("popup_show", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }


    /**
     * 判断订阅弹窗开关
     * 返回true，开关打开
     * 返回false，开关关闭
     */
    private boolean isSubscribeOpen() {
        // Sites "1" and "8" are always open, as is an empty stored list. Otherwise the stored
        // value is a comma-separated list of site ids, and a site in that list is open only when
        // getSubscribeSwitchValue() returns "569". For example, with the list "2,5", site "5" is open only
        // when "569" is stored, while site "3" is open.
        boolean isOpen = true;
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", siteId)
                || TextUtils.equals("8", siteId)) {

            return isOpen;
        }

        String country = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(country)) {
            return isOpen;
        }
        // Entries are compared exactly as split, so " 5" with a space does not match site "5".
        String[] countryList = country.split(",");
        if (countryList.length > 0) {
            boolean isHave = false;
            for (int i = 0; i < countryList.length; i++) {
                if (!TextUtils.equals(countryList[i], siteId)) {
                    continue;
                }
                isHave = true;
                break;
            }
            if (isHave) {
                //同一国家下
                if (TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue()) || !TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569")) {
                    //开关关闭
                    isOpen = false;
                }
            }
        }

        return isOpen;
    }

    @Override
    public void attendCustomizeResult(boolean isSuccess) {
        // Shows the issued coupon toast only on success; a failed claim is silent.
        if (isSuccess) {
            ToastUtil.showLongToastTranslated(getActivity(), "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /**
     * The detail goes to the dialog as JSON, and a null rule id becomes an empty string. Both
     * buttons release the slot; submit also posts the tab dialog and home page switch events and
     * opens MainActivity.
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detail), ruleId == null ? "" : ruleId + "", "app_new_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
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
                // Posts the event that switches to home page index 0 before MainActivity is
                // opened.
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        dialog.show(getChildFragmentManager(), "tabChangeDialog");
    }

    /**
     * The dialog gets the detail as JSON, the rule id (empty when null) and the server time.
     * Submit acts by popup type like the other popups but sends no tracking event here.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean data, Integer ruleId, Long serverTime) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(data), ruleId == null ? "" : ruleId + "", "app_new_page", serverTime);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                // Type 1 claims the coupon, logging in first when there is no token; type 0 opens
                // the link and type 2 copies the text, and an empty link or text does nothing.
                if (bean.getAutoPopupType() == 1) {
                    //喜提优惠券
                    if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                        //跳转登陆页面
                        autoPopupActivityEvent = bean.getActivityEvent();
                        loginLauncher.launch(new Bundle());
                    } else {
                        //进行领取
                        mPresenter.attendCustomize(bean.getActivityEvent());
                    }
                } else if (bean.getAutoPopupType() == 0) {
                    //跳转链接
                    if (TextUtils.isEmpty(bean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(mContext, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) {
                        return;
                    }

                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(getActivity(), "popup_coupon_copy", 2, true);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "christmasDialog");
    }

}
