/*
 * Shows one home theme page: a rotating top-bar banner above a tab strip whose pages come from
 * HomeTabAdapter. initComponent reads the themeCode argument, records the site, currency and
 * token, registers for EventBus events and asks HomeThemePresenter for both the top bar and the
 * tab list. The presenter answers through setAppTopBarInfo and setTabInfo. Refresh events reload
 * only when forced or when site, currency or token changed since the last load. A Handler advances
 * a per-second clock that the banner adapter reads, and banner and tab views are logged to
 * analytics.
 */
package com.dravetra.dravetra.ui.home.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationViewPager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.dravetra.dravetra.ui.home.HomeTabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeThemeFragment extends BaseAbsFragment<HomeThemePresenter> implements HomeThemeContract.View {

    @BindView(R.id.tl_home)
    MyTabLayout tlHome;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.vp_home)
    NoAnimationViewPager vpHome;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.sl_top_bar)
    ShimmerLayout slTopBar;
    @BindView(R.id.sl_content)
    ShimmerLayout slContent;

    /**
     * Stays null when the fragment has no arguments, or becomes "" when the arguments lack the
     * key; it is passed unchanged to every presenter call and adapter.
     */
    private String themeCode;

    /**
     * The same list object is handed to every HomeTabAdapter built here, so clearing and refilling
     * it in setTabInfo also changes what the earlier adapter sees.
     */
    private List<String> titleList;
    private HomeTabAdapter tabAdapter;
    private HomeBannerViewAdapter bannerViewAdapter;
    /**
     * Server time in seconds, seeded in showTopBar from the top bar's timestamp divided by 1000
     * (5_000_123 gives 5000) and then incremented once per tick.
     */
    private long bannerCurrentTime;

    private static final int BANNER_REFRESH = 100002;

    private ScrollChangeListener scrollChangeListener;

    /**
     * Baseline of the last load; refresh compares these three with the current values to decide
     * whether a reload is needed.
     */
    private String lastSiteId;
    private String lastCurrency;
    private String lastToken;

    // Ticks the banner countdown once per second while banner data is present
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_REFRESH) {
                if (null != bannerView && null != bannerView.getData() &&
                        bannerView.getData().size() > 0 && null != bannerViewAdapter) {
                    // The clock keeps advancing only while the banner holds data; once the list is
                    // empty or null nothing is rescheduled and the chain of messages ends.
                    bannerCurrentTime++;
                    bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                    bannerViewAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                }
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_theme;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // themeCode must be read before initView and getData, because both pass it on to the
        // adapter and the presenter.
        if (getArguments() != null) {
            themeCode = getArguments().getString("themeCode", "");
        }
        // The baseline is captured before the first load so that a later refresh with unchanged
        // values does not reload.
        lastSiteId = SiteLanguageUtil.getCurrentSiteId();
        lastCurrency = SiteLanguageUtil.getCurrencyCode();
        lastToken = mPresenter.getToken();
        // Registered before loading, so a top-bar event posted during the first load is already
        // delivered here.
        EventBus.getDefault().register(this);
        initView();
        getData();
    }

    /**
     * Reloads when the caller forces it, or when the current site id, currency or login state
     * differs from the baseline.
     */
    public void refresh(boolean isUserChangeRegionOrLanguage) {
        if (!isUserChangeRegionOrLanguage) {
            // Token state counts as unchanged when both tokens are empty, or both are non-empty
            // and equal; a last token of "" and a current null match, while "" against "abc" or
            // "abc" against "xyz" counts as a change.
            if (!(TextUtils.equals(lastSiteId, SiteLanguageUtil.getCurrentSiteId()) &&
                    ((TextUtils.isEmpty(lastToken) && TextUtils.isEmpty(mPresenter.getToken()))
                            || (!TextUtils.isEmpty(lastToken) && !TextUtils.isEmpty(mPresenter.getToken()) && TextUtils.equals(lastToken, mPresenter.getToken()))) &&
                    TextUtils.equals(lastCurrency, SiteLanguageUtil.getCurrencyCode()))) {
                isUserChangeRegionOrLanguage = true;
            }
        }

        if (isUserChangeRegionOrLanguage) {
            // The baseline is updated before getData so that a second refresh arriving before the
            // responses does not trigger yet another reload.
            lastToken = mPresenter.getToken();
            lastSiteId = SiteLanguageUtil.getCurrentSiteId();
            lastCurrency = SiteLanguageUtil.getCurrencyCode();
            getData();
        }
    }

    /**
     * Both requests are sent independently, so the top bar and the tabs may arrive in either
     * order; the tab request uses the token read at call time.
     */
    private void getData() {
        mPresenter.loadTopBarInfo(false, themeCode);
        mPresenter.loadTabInfo(mPresenter.getToken(), themeCode);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    protected void onReload() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HomeRefreshEvent event) {
        // The event's purchase flag is used as the force flag for refresh.
        refresh(event.isPurchase());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // This fragment posts the event with page "home" itself after a forced top-bar load, so
        // ignoring that page stops it from reloading in answer to its own broadcast.
        if (TextUtils.equals(event.getPage(), "home")) {
            return;
        }
        mPresenter.loadTopBarInfo(false, themeCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshEvent(TopBarRefreshEvent event) {
        // Loading with isRefresh true makes setAppTopBarInfo broadcast
        // TopBarRefreshDataEvent("home"), so other pages reload their top bar while this one skips
        // it.
        mPresenter.loadTopBarInfo(true, themeCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        titleList = new ArrayList<>();
        // The first adapter gets no tab items; the real adapter is built in setTabInfo once the
        // tab list arrives.
        tabAdapter = new HomeTabAdapter(getChildFragmentManager(), mContext, titleList, null, themeCode, scrollChangeListener);
        vpHome.setAdapter(tabAdapter);
        tlHome.setupWithViewPager(vpHome);
        tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view get no styling; only tabs added in setTabInfo carry
                // one.
                if (null == tab.getCustomView()) {
                    return;
                }
                FontTextView title = tab.getCustomView().findViewById(R.id.tv_title);
                title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Black.otf"));
                title.setTextColor(getResources().getColor(R.color.color333333));
                title.setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.view_title).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    return;
                }
                FontTextView title = tab.getCustomView().findViewById(R.id.tv_title);
                title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));
                title.setTextColor(getResources().getColor(R.color.color666666));
                tab.getCustomView().findViewById(R.id.view_title).setVisibility(View.GONE);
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

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each horizontal scroll of the tab strip rechecks which tabs are on screen, so tabs
        // scrolled into view get logged.
        tlHome.setOnMyScrollChangeListener(new MyTabLayout.OnMyScrollChangeListener() {
            @Override
            public void onScrolled(int left, int top, int oldLeft, int oldTop) {
                checkReport();
            }
        });
        tlHome.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered through passes where the strip still has zero
                // height and removes itself after the first check with a real height, so the
                // initial check runs exactly once.
                if (tlHome != null && tlHome.getHeight() > 0) {
                    checkReport();
                    tlHome.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.setAdapter(bannerViewAdapter);
        bannerView.setIndicatorVisibility(8);
        bannerView.setInterval(4000);
        bannerView.create();
        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter is told the visible position before the view is logged.
                bannerViewAdapter.setPosition(position);
                try {
                    List<TopPopInfoBean.TopBarItemBean> dataList = bannerView.getData();
                    // The report flag lives on the item object, so each item logs one view until
                    // refreshData replaces the list with new items from a later load.
                    if (!dataList.get(position).isReport()) {
                        dataList.get(position).setReport(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage", "View", "topBar_banner_view", "Dravetra_Event");
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("position", "" + position)
                                .withEventParam("topbar_2c_name", dataList.get(position).getContent())
                                .withEventParam("jump_url", dataList.get(position).getLink())
                                .withEventParam("page_name", "homepage")
                                .withUserParam("theme_type", themeCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View page, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> dataList = bannerView.getData();
                    // Items without a link ignore clicks and log nothing.
                    if (TextUtils.isEmpty(dataList.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(mContext, dataList.get(position).getLink());
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage", "Click", "topBar_banner_click", "Dravetra_Event");
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("position", "" + position)
                            .withEventParam("topbar_2c_name", dataList.get(position).getContent())
                            .withEventParam("jump_url", dataList.get(position).getLink())
                            .withEventParam("page_name", "homepage");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both shimmer placeholders get the same color and angle.
        slTopBar.setShimmerColor(0xfffafafa);
        slTopBar.setShimmerAngle(20);

        slContent.setShimmerColor(0xfffafafa);
        slContent.setShimmerAngle(20);
    }

    // Reports each tab once when it becomes visible on screen; the view tag remembers visibility
    private synchronized void checkReport(){
        if (tlHome == null) {
            return;
        }
        for (int i = 0; i < tlHome.getTabCount(); i++) {
            TabLayout.Tab tab = tlHome.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    // A tab is logged when it is on screen and its view tag is not already true;
                    // leaving the screen resets the tag to false, so a tab that scrolls out and
                    // back in is logged again.
                    if (view.getGlobalVisibleRect(new Rect())) {
                        if (view.getTag() == null || !(Boolean) view.getTag()) {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage", "View", "Home_" + tab.getTag() + "_View", "Dravetra_Event");
                        }
                        view.setTag(true);
                    } else {
                        view.setTag(false);
                    }
                }
            }
        }
    }

    @Override
    public void setTabInfo(boolean isSuccess, HomeTabInfoBean bean, boolean isError) {
        // Skips responses that arrive before initView has filled titleList or after the views were
        // unbound.
        if (vpHome == null || titleList == null) {
            return;
        }
        slContent.setVisibility(View.GONE);
        // The presenter sets isError only for connection and unknown-host failures, so those show
        // the no-network page and every other failure shows the error page.
        if (!isSuccess) {
        	if(isError){
        		showNoNetWork();
        	} else{
        		showError();
        	}
            return;
        }
        showContent();
        if (bean.isShowTab()) {
            tlHome.setVisibility(View.VISIBLE);
            viewDivide.setVisibility(View.VISIBLE);
        } else {
            tlHome.setVisibility(View.GONE);
            viewDivide.setVisibility(View.GONE);
        }
        // Every tab item is kept in server order; titleList and filterList stay index-aligned, so
        // the title at index i belongs to the page at index i.
        titleList.clear();
        List<HomeTabInfoBean.HomepageTabItemListBean> dataList = bean.getHomepageTabItemList();
        List<HomeTabInfoBean.HomepageTabItemListBean> filterList = new ArrayList<>();
        if (null != dataList && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                HomeTabInfoBean.HomepageTabItemListBean item = dataList.get(i);
                titleList.add(item.getTabName());
                filterList.add(item);
            }
        }
        // A new adapter is built because the page list changed, and it picks up whatever
        // scrollChangeListener is set at this moment.
        tabAdapter = new HomeTabAdapter(getChildFragmentManager(), mContext, titleList, filterList, themeCode, scrollChangeListener);
        vpHome.setAdapter(tabAdapter);
        // Existing tabs are removed and one custom-view tab per title is added; the tab's tag is
        // its title, which checkReport puts into the event name.
        tlHome.removeAllTabs();
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tlHome.newTab();
            tab.setCustomView(tabAdapter.createTabView(i));
            tab.setTag(titleList.get(i));
            tlHome.addTab(tab);

        }
        // Every page is kept alive, for example three tabs give a limit of 3; an empty list still
        // uses 1.
        vpHome.setOffscreenPageLimit(filterList.size() > 0 ? filterList.size() : 1);
    }

    /**
     * Must be called before initComponent for the first adapter to receive the listener; later
     * adapters read the field when setTabInfo runs.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public void setAppTopBarInfo(boolean isRefresh, TopPopInfoBean bean) {
        if (isRefresh) {
            // Only forced loads broadcast; the "home" page value lets onTopBarRefreshDataEvent
            // here skip the echo.
            EventBus.getDefault().post(new TopBarRefreshDataEvent("home"));
        }
        showTopBar(bean);
    }

    private void showTopBar(TopPopInfoBean bean) {
        // A missing bean, an inactive top bar or an empty item list hides the bar and its shimmer;
        // the presenter passes null on any failure, so errors land here too.
        if (null == bean || null == bean.getTopBar() || bean.getTopBar().getActive() == 0
                || null == bean.getTopBar().getTopBarItems() || bean.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            slTopBar.setVisibility(View.GONE);
            return;
        }

        List<TopPopInfoBean.TopBarItemBean> dataList = new ArrayList<>();
        for (int i = 0; i < bean.getTopBar().getTopBarItems().size(); i++) {
            TopPopInfoBean.TopBarItemBean item = bean.getTopBar().getTopBarItems().get(i);
            // Countdown 0 is always shown, 1 is shown from its start time and 2 from its preheat
            // start time until its end time, and after the end 1 and 2 are shown only if isShow is
            // set; any other countdown value is dropped. With current 5000, start 4000 and end
            // 6000, a countdown-1 item is shown; at current 7000 with isShow false it is dropped.
            if (item.getCountdown() == 0) {
                dataList.add(item);
            } else if (item.getCountdown() == 1) {
                if (item.getStartTimestamp() <= bean.getTopBar().getCurrentTimestamp() && bean.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    dataList.add(item);
                } else if (bean.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    dataList.add(item);
                }
            } else if (item.getCountdown() == 2) {
                if (item.getPreheatStartTime() <= bean.getTopBar().getCurrentTimestamp() && bean.getTopBar().getCurrentTimestamp() < item.getEndTimestamp()) {
                    dataList.add(item);
                } else if (bean.getTopBar().getCurrentTimestamp() >= item.getEndTimestamp() && item.isShow()) {
                    dataList.add(item);
                }
            }
        }

        // Nothing passed the time filter, so the bar is hidden and the shimmer is made invisible.
        if (dataList.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            slTopBar.setVisibility(View.INVISIBLE);
            return;
        }

        llTopBar.setVisibility(View.VISIBLE);
        slTopBar.setVisibility(View.INVISIBLE);

        TopPopInfoBean.TopBarInfoBean topBar = bean.getTopBar();
        if (null == topBar) {
            return;
        }

        // An empty background keeps the current color; a string Color.parseColor rejects falls
        // back to black.
        if (!TextUtils.isEmpty(topBar.getBackground())) {
            try {
                llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
            } catch (Exception | Error e) {
                llTopBar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
            }
        }

        // Pending ticks are removed before the clock is reseeded, so a reload restarts one
        // per-second chain instead of adding a second one.
        handler.removeMessages(BANNER_REFRESH);
        bannerCurrentTime = topBar.getCurrentTimestamp() / 1000L;
        bannerViewAdapter.setCurrentTime(topBar.getCurrentTimestamp() / 1000L);
        // The adapter receives the top bar's scroll-right time, while the scroll-up time replaces
        // the 4000 ms interval set in initView.
        bannerViewAdapter.setDuration(topBar.getScrollRightTime());
        bannerView.setInterval(topBar.getScrollUpTime());
        bannerView.refreshData(dataList);
        handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
    }
}
