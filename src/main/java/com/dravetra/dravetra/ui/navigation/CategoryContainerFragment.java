/*
 * Hosts the category page: a pager of theme pages with a tab bar, a rotating hot-search banner, a
 * live-chat icon and a new-member side bar. initComponent wires the views, shows loading and asks
 * the presenter for site configuration. querySiteConfResult then picks the themes for the current
 * site and language, rebuilds the adapter and tabs, and selects the default or saved theme. Page
 * changes save the theme through the presenter, send tracking and post ThemeChangeEvent, which
 * this fragment also receives; isEventBusChange and fristSelect mark changes the user did not
 * make. From the end of initComponent to onDestroyView, EventBus events trigger re-queries, and a
 * sticky HomeNerUserPopupBean drives the side bar.
 */
package com.dravetra.dravetra.ui.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeNerUserPopupBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.ThemeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.HomeTabRefreshEvent;
import com.dravetra.dravetra.core.eventbus.LiveChatChangeEvent;
import com.dravetra.dravetra.core.eventbus.ThemeChangeEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationScrollViewPager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.dravetra.dravetra.ui.home.home.HomeBannerAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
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
 * Implements the contract's View callbacks, setSearchAssociative and querySiteConfResult, through
 * which the presenter hands back loaded data.
 */
public class CategoryContainerFragment extends BaseAbsFragment<CategoryContainerPresenter> implements CategoryContainerContract.View {


    /**
     * Spacer that initComponent sizes to the status bar height, because setStatusBar makes the
     * status bar transparent and content would otherwise draw under it.
     */
    @BindView(R.id.ll_status)
    View viewStatus;
    @BindView(R.id.tb_theme)
    MyTabLayout tbTheme;
    @BindView(R.id.vp_theme)
    NoAnimationScrollViewPager vpTheme;
    @BindView(R.id.bv_search)
    BannerViewPager<HotSearchResponse.SearchBean> bvSearch;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;

    @BindView(R.id.iv_coupon_littel)
    ImageView ivCouponPgLittle;
    @BindView(R.id.iv_live_chat)
    ImageView ivLiveChat;

    // 进来的默认主题列表
    private List<SiteConfigBean.ThemeInfoBean> tabItemList;

    /**
     * Replaced by a new instance on every querySiteConfResult; its page positions match the tabs
     * built from it and the indexes of tabItemList, which onPageSelected and reportTabView read by
     * pager position.
     */
    private CategoryContainerTabAdapter tabAdapter;

    /**
     * Evening-show flag and sort type sent with the latest querySiteConfig; onThemeChangeEvent
     * compares lastThemeLimit with the event's limit to choose between a re-query and a plain page
     * move.
     */
    private String lastThemeLimit;
    private String lastThemeSortAbType;

    /**
     * Set just before onThemeChangeEvent moves the pager, so onPageSelected skips click tracking
     * for that change and clears the flag.
     */
    private boolean isEventBusChange;

    private boolean fristSelect=false;

    /**
     * Together with isDataFinish, decides whether reportTabView may run, from onResume,
     * onHiddenChanged or the first querySiteConfResult.
     */
    private boolean isShowPage;  // 标识主页是否显示了
    private boolean isDataFinish; // 标识数据是否加载完

    @BindView(R.id.iv_side_bar)
    ImageView ivSideBar;
    @BindView(R.id.fl_side_bar)
    FrameLayout flSideBar;
    @BindView(R.id.iv_side_bar_close)
    ImageView ivSideBarClose;

    /**
     * Last value passed to onHiddenChanged; onResume reads it so a hidden fragment neither
     * restyles the status bar nor reports a view.
     */
    private boolean isHide;


    @Override
    protected int initContentView() {
        return R.layout.fragment_category_container;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(mContext);
        viewStatus.setLayoutParams(layoutParams);

        // Loading stays up until querySiteConfResult calls showContent or showError.
        showLoading(vpTheme);

        isEventBusChange=false;
        tabItemList=new ArrayList<>();

        // Adapter with no theme list, so the pager is attached before site config arrives;
        // querySiteConfResult replaces it. Its scroll listener slides the coupon view at once,
        // without the 500 delay of the later adapter.
        tabAdapter = new CategoryContainerTabAdapter(getChildFragmentManager(),
                mContext,null,lastThemeLimit, new ScrollChangeListener() {
            @Override
            public void onScrollStart() {
                if (flCouponPg!=null&&flCouponPg.getVisibility() == View.VISIBLE && !isSlideInAnimation) {
                    slideIn(flCouponPg, 230);
                }
            }

            @Override
            public void onScrollEnd() {
                if (flCouponPg!=null&&flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation) {
                    slideOut(flCouponPg, 230);
                }
            }
        });
        vpTheme.setAdapter(tabAdapter);
        // Linking the tab bar to the pager makes tab and page follow each other;
        // querySiteConfResult later replaces these tabs with ones carrying custom views.
        tbTheme.setupWithViewPager(vpTheme);

        // isShowCouponIv and isNewCustomer are inherited state, routed here to the coupon views
        // bound in this fragment.
        setShowCouponIv(isShowCouponIv, isNewCustomer);

        tbTheme.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 设置选中的ui
                if (tab.getCustomView() == null) {
                    return;
                }
                // Tabs without a custom view are skipped above; for custom tabs both title
                // indicator views are shown on selection and hidden again in onTabUnselected.
                View titleShort = tab.getCustomView().findViewById(R.id.view_title);
                View titlelong = tab.getCustomView().findViewById(R.id.view_title_3);
                titleShort.setVisibility(View.VISIBLE);
                titlelong.setVisibility(View.VISIBLE);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                View titleShort = tab.getCustomView().findViewById(R.id.view_title);
                View titlelong = tab.getCustomView().findViewById(R.id.view_title_3);
                titleShort.setVisibility(View.GONE);
                titlelong.setVisibility(View.GONE);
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
                // fristSelect marks the page change caused by selecting the default theme in
                // querySiteConfResult, which is not stored as a switch time.
                if (fristSelect) {
                    fristSelect = false;
                } else {
                    mPresenter.saveThemeSwitchTime(System.currentTimeMillis());
                }

                // The selected theme's code is stored through saveCurrentTheme on every page
                // change.
                mPresenter.saveCurrentTheme(tabItemList.get(position).getCode());
                // Every change not made by onThemeChangeEvent is tracked as a head click with the
                // theme code as event name.
                if (isEventBusChange) {
                    isEventBusChange = false;
                } else {
                    String themeCode = tabItemList.get(position).getCode();
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventCategory("head")
                            .withEventName(themeCode)
                            .withEventAction("click")
                            .withEventParam("page_type", "category");
                    // This fragment is itself subscribed to the ThemeChangeEvent posted below;
                    // because that event carries the current flag and position, onThemeChangeEvent
                    // neither re-queries nor moves the pager as long as the flag still equals a
                    // non-empty lastThemeLimit.
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }

                // 发送这个主题变更改事件
                EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(), position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setIndicatorVisibility(8) passes the value of View.GONE. create() comes after adapter
        // and settings; the banner shows nothing until setSearchAssociative calls refreshData.
        bvSearch.setOrientation(1);
        HomeBannerAdapter hotWorkAdapter = new HomeBannerAdapter(mContext);
        bvSearch.setAdapter(hotWorkAdapter);
        bvSearch.setIndicatorVisibility(8);
        bvSearch.setInterval(3000);
        bvSearch.setScrollDuration(200);
        bvSearch.create();

        bvSearch.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads the banner's current data, so with the fallback list the word passed to
                // SearchActivity is the translated hint text.
                List<HotSearchResponse.SearchBean> dataBeanList = bvSearch.getData();
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", dataBeanList.get(position).getHotWord());
                openActivity(SearchActivity.class, bundle);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_categoryPage", "click_search_btn", "top_nav", "Dravetra_Event");
            }
        });

        // 右侧livechat icon
        ivLiveChat.setVisibility(mPresenter.isSiteSwitchOn() ? View.VISIBLE : View.GONE);
        // throttleFirst passes only the first click in each 1000 ms window, so quick repeated taps
        // open the chat once; the icon's view event comes from reportDravetraChatEvent.
        RxView.clicks(ivLiveChat).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToChatActivity();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("chat_icon")
                        .withEventCategory("chat_icon")
                        .withEventAction("click")
                        .withEventParam("page_name", "category_page")
                        .withEventParam("position", "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        // 点击头图进行登录
        RxView.clicks(ivSideBar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The tap opens LoginActivity with loginType 0; onResume hides the bar once the
                // presenter reports a logged-in user.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "Click", "NewMemberSideBar_Click", "Dravetra_Event");

                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 0);
                openActivity(LoginActivity.class, bundle);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        RxView.clicks(ivSideBarClose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The close time is stored through saveSideBarCloseTime. The bean built below has hide
                // set, which showSliderBar treats as a reason to keep the bar hidden.
                Calendar instance = Calendar.getInstance();
                // The sticky post replaces any earlier sticky HomeNerUserPopupBean, so later
                // registrations also receive the closed state instead of the original image data.
                mPresenter.saveSideBarCloseTime(instance.getTimeInMillis()); // 记录下来
                HomeNerUserPopupBean homeNerUserPopupBean = new HomeNerUserPopupBean();
                homeNerUserPopupBean.setHide(true);
                EventBus.getDefault().postSticky(homeNerUserPopupBean);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "Close", "NewMemberSideBar_Close", "Dravetra_Event");
                flSideBar.setVisibility(View.GONE);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("newcomer_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("NewcomerPopupStyle", "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });

        // Hot search words load with the user token and come back through setSearchAssociative.
        mPresenter.loadSearchAssociative(mPresenter.getUserToken());

        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        // The flag and sort type are stored before querying so onThemeChangeEvent can compare
        // against them; the registration right after also delivers any sticky HomeNerUserPopupBean
        // to showSliderBar at once.
        mPresenter.querySiteConfig(lastThemeLimit,lastThemeSortAbType);


         // 注册订阅
        EventBus.getDefault().register(this);
    }

    /**
     * 监听主题变化
     *
     * @param themeChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangeEvent(ThemeChangeEvent themeChangeEvent) {
        // A re-query reads fresh values from SiteLanguageUtil, not the event's limit; with an
        // unchanged limit the event only syncs the pager position.
        if (TextUtils.isEmpty(lastThemeLimit) || !TextUtils.equals(lastThemeLimit, themeChangeEvent.getThemeLimit())) { // 说明有变更
            lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
            lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
            mPresenter.querySiteConfig(lastThemeLimit,lastThemeSortAbType);
        } else {
            // The position check keeps isEventBusChange from being set when setCurrentItem would
            // fire no onPageSelected, which would leave the flag up and silence tracking of the
            // next real change.
            if (vpTheme != null && vpTheme.getCurrentItem() != themeChangeEvent.getPosition()) {
                isEventBusChange = true;
                vpTheme.setCurrentItem(themeChangeEvent.getPosition());
            }
        }
    }

    /**
     * 监听主题变化
     *
     * @param themeRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeRefreshEvent(ThemeRefreshEvent themeRefreshEvent) {
        // Unlike onThemeChangeEvent, always re-queries the site config with both values re-read.
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        mPresenter.querySiteConfig(lastThemeLimit,lastThemeSortAbType);
    }

    /**
     * 监听站点配置变化
     *
     * @param homeTabRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSiteInfoEvent(HomeTabRefreshEvent homeTabRefreshEvent) {
        // A site change re-queries the theme config and reloads the hot search words.
        lastThemeLimit = SiteLanguageUtil.getEveningShowFlag();
        lastThemeSortAbType = SiteLanguageUtil.getThemeSortAbType();
        mPresenter.querySiteConfig(lastThemeLimit,lastThemeSortAbType);
        mPresenter.loadSearchAssociative(mPresenter.getUserToken());
    }

    /**
     * The live-chat icon follows the presenter's site switch on each LiveChatChangeEvent; nothing
     * happens while the icon view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveChatChangeEvent(LiveChatChangeEvent liveChatEvent) {
        if (ivLiveChat == null) {
            return;
        }
        // 右侧livechat icon
        ivLiveChat.setVisibility(mPresenter.isSiteSwitchOn() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        // Unregisters during view teardown, pairing with the register at the end of initComponent.
        super.onDestroyView();
        // 注销订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> searchBeanList) {
        if (bvSearch == null) {
            return;
        }
        List<HotSearchResponse.SearchBean> showList = new ArrayList<>();
        // Null or empty input shows one entry holding the translated search hint; with fewer than
        // two items the loop is stopped, so a single word stays still.
        if (searchBeanList == null || searchBeanList.size() == 0) {
            HotSearchResponse.SearchBean entriesBean = new HotSearchResponse.SearchBean();
            entriesBean.setHotWord(LanguageChangeManager.getInstance().translate("search_inputbox_typing"));
            showList.add(entriesBean);
        } else {
            showList.addAll(searchBeanList);
        }

        bvSearch.refreshData(showList);
        if (showList.size() < 2) {
            bvSearch.stopLoop();
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Returns null when the site switch is off, matching the hidden icon; otherwise the view event
     * mirrors the click tracked in initComponent, with action view.
     */
    @Override
    public TrackEventBuilder reportDravetraChatEvent() {
        if (!mPresenter.isSiteSwitchOn()) {
            return null;
        }
        return new TrackEventBuilder()
                .withEventName("chat_icon")
                .withEventCategory("chat_icon")
                .withEventAction("view")
                .withEventParam("page_name", "category_page")
                .withEventParam("position", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the transparent, dark-font status bar on each resume of a visible fragment.
        if (!isHide) {
            setStatusBar();
        }

        if (!isShowPage&&!isHide) {
            isShowPage = true;
        }

        // The theme bar view is reported on each visible resume once querySiteConfResult has
        // filled the themes.
        if (isDataFinish && !isHide) {
            reportTabView();
        }

        // Hides the side bar after a login, such as one started from the side bar tap.
        if (mPresenter.isLoggedIn()) {
            if (flSideBar != null)
                flSideBar.setVisibility(View.GONE);
        }
    }

    private void setStatusBar() {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing restyles the status bar, marks the page shown and reports the theme bar if data
        // is ready; hiding only clears isShowPage.
        if (!hidden) {
            setStatusBar();
            isShowPage = true;

            if (isDataFinish) {
                reportTabView();
            }

        } else {
            isShowPage = false;
        }

        if (mPresenter.isLoggedIn()) {
            if (flSideBar != null)
                flSideBar.setVisibility(View.GONE);
        }

        // Updated last; the branches above use the hidden argument directly.
        isHide = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop, so a config result arriving while the screen is away does not report a
        // view.
        isShowPage = false;
    }

    private void reportTabView() {
        if (vpTheme == null)
            return;
        // Reports only when the evening-show flag is "b", the same condition querySiteConfResult
        // needs to show the tab bar.
        if (!TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        String currentTime = "";
        // Example: codes A, B and C with the pager on page 1 give themes_all "A,B,C" and
        // point_theme "B"; an empty list sends two empty strings.
        if (tabItemList != null && tabItemList.size() > 0) {
            for (int i = 0; i < tabItemList.size(); i++) {
                stringBuilder.append(tabItemList.get(i).getCode());
                if (i < tabItemList.size() - 1) {
                    stringBuilder.append(",");
                }
            }

            currentTime = tabItemList.get(vpTheme.getCurrentItem()).getCode();

        }

        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("theme_bar")
                .withEventAction("view")
                .withEventCategory("category_app_page")
                .withEventParam("themes_all", stringBuilder.toString())
                .withEventParam("point_theme", currentTime);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    @Override
    public void querySiteConfResult(SiteConfigBean siteConfig, boolean isNoAnim) {
        if (vpTheme == null)
            return;
        if (siteConfig == null) {
            showError();
        } else {
            showContent();

            List<SiteConfigBean.ThemeInfoBean> themeInfoBeanList = new ArrayList<>();

            // Themes come from the site entry whose id equals the current site id, then from its
            // language entry whose code equals the current language; empty ids or codes are
            // skipped and only the first match is used.
            if (siteConfig.getSiteList() != null && siteConfig.getSiteList().size() > 0) {
                // 获取语言的第一不代表就是我们要展示的那一个，应该区分站点id
                SiteConfigBean.SiteListBean siteListBean = null;
                String siteId = SiteLanguageUtil.getCurrentSiteId();
                for (SiteConfigBean.SiteListBean itemSiteListBean : siteConfig.getSiteList()) {
                    if (TextUtils.isEmpty(itemSiteListBean.getSiteId()) || !TextUtils.equals(itemSiteListBean.getSiteId(),siteId)) {
                        continue;
                    } else {
                        siteListBean = itemSiteListBean;
                        break;
                    }
                }

                if (siteListBean != null && siteListBean.getLangs() != null && siteListBean.getLangs().size() > 0) {
                    SiteConfigBean.CurrencyBean currencyBean = null;
                    String language = SiteLanguageUtil.getCurrentLanguage();
                    for (SiteConfigBean.CurrencyBean itemCurrencyBean : siteListBean.getLangs()) {
                        if (TextUtils.isEmpty(itemCurrencyBean.getCode()) || !TextUtils.equals(language,itemCurrencyBean.getCode())) {
                            continue;
                        } else {
                            currencyBean = itemCurrencyBean;
                            break;
                        }
                    }
                    // Only themes with checkFlag "1" are kept, in their configured order.
                    if (currencyBean != null && currencyBean.getThemeInfos() != null && currencyBean.getThemeInfos().size() > 0) {
                        for (int i = 0; i < currencyBean.getThemeInfos().size(); i++) {
                            SiteConfigBean.ThemeInfoBean themeInfoBean = currencyBean.getThemeInfos().get(i);
                            if (!TextUtils.isEmpty(themeInfoBean.getCheckFlag()) && TextUtils.equals(themeInfoBean.getCheckFlag(),"1")) {
                                themeInfoBeanList.add(themeInfoBean);
                            }
                        }
                    }
                }
            }

            // With zero or one theme the tab bar is hidden; with more it shows only when the
            // evening-show flag is "b", while all themes are still paged.
            boolean enableThemeList = true;
            if (themeInfoBeanList.size() <= 1) {
                enableThemeList = false;
                tbTheme.setVisibility(View.GONE);
            } else {
                enableThemeList = true;
                if (TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")) {
                    tbTheme.setVisibility(View.VISIBLE);
                } else {
                    tbTheme.setVisibility(View.GONE);
                }
            }

            // 最终展示的主题
            tabItemList.clear();
            // With fewer than two themes one new, unfilled ThemeInfoBean is used, so the pager
            // always has a page; themeInfoBeanList then holds at most one entry, so selectIndex
            // stays 0 and always indexes tabItemList.
            if (enableThemeList) {
                tabItemList.addAll(themeInfoBeanList);
            } else {
                SiteConfigBean.ThemeInfoBean themeInfoBean = new SiteConfigBean.ThemeInfoBean();
                tabItemList.add(themeInfoBean);
            }

            // The scroll listener delays the coupon slide-in by 500: each scroll start cancels the
            // pending runnable and posts a new one, and scroll end cancels it and slides out only
            // if litterIconCurrentShow records a slide-in, keeping the two paired.
            tabAdapter = new CategoryContainerTabAdapter(getChildFragmentManager(),
                    mContext, tabItemList,lastThemeLimit, new ScrollChangeListener() {
                @Override
                public void onScrollStart() {
                    if (showCouponRunnable != null) {
                        scrollHandler.removeCallbacks(showCouponRunnable);
                    }

                    showCouponRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE && !isSlideInAnimation && !litterIconCurrentShow) {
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

                    if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE && !isSlideOutAnimation && litterIconCurrentShow) {
                        slideOut(flCouponPg, 230);
                        litterIconCurrentShow = false;
                    }
                }
            });
            vpTheme.setAdapter(tabAdapter);
            // Tabs are removed and rebuilt one per theme with custom views from createTabView,
            // which the tab selection listener in initComponent relies on.
            tbTheme.removeAllTabs();
            for (int i = 0; i < tabItemList.size(); i++) {
                TabLayout.Tab tab = tbTheme.newTab();
                tab.setCustomView(tabAdapter.createTabView(i, TextUtils.equals(SiteLanguageUtil.getEveningShowFlag(), "b")));
                tbTheme.addTab(tab);
            }

            // Keeps every theme page alive; four themes give a limit of 4, and the minimum is 1.
            vpTheme.setOffscreenPageLimit(tabItemList.size() > 0 ? tabItemList.size() : 1);

            // 确定默认选中的主题位置
            int selectIndex = 0;
            // Example: themes x, y, z with defaultFlag "1" on y and saved code z give selectIndex
            // 1 here, then 2 from the saved theme, which wins whenever it matches a code.
            for (int i = 0; i < themeInfoBeanList.size(); i++) {
                if (!TextUtils.isEmpty(themeInfoBeanList.get(i).getDefaultFlag()) && TextUtils.equals(themeInfoBeanList.get(i).getDefaultFlag(),"1")) {
                    selectIndex = i;
                    break;
                }
            }

            // 用户配置的默认主题
            String savedLanguage = mPresenter.getCurrentTheme();
            if (!TextUtils.isEmpty(savedLanguage)) {
                for (int i = 0; i < themeInfoBeanList.size(); i++) {
                    if (TextUtils.isEmpty(themeInfoBeanList.get(i).getCode()) || !TextUtils.equals(themeInfoBeanList.get(i).getCode(),savedLanguage)) {
                        continue;
                    } else {
                        selectIndex = i;
                        break;
                    }
                }
            }

            // fristSelect is set only when selecting a tab will really move the pager.
            // onPageSelected then clears it and skips saveThemeSwitchTime once, so choosing the
            // default theme does not count as a user change. If the pager already sits on
            // selectIndex, no page change fires, so the flag must stay false.
            if (tbTheme.getTabCount() > selectIndex) {
                if (vpTheme.getCurrentItem() == selectIndex) {
                    fristSelect = false;
                } else {
                    fristSelect = true;
                    // Selecting the tab moves the linked pager, which runs onPageSelected with
                    // fristSelect set.
                    tbTheme.getTabAt(selectIndex).select();
                }
            }

            if (tabItemList != null && tabItemList.size() > 0) {
                // The chosen theme is saved and posted even when no page change fired.
                // isDataFinish flips once, reporting right away only if the page is shown; later
                // reports come from onResume and onHiddenChanged.
                mPresenter.saveCurrentTheme(tabItemList.get(selectIndex).getCode());
                EventBus.getDefault().post(new ThemeChangeEvent(SiteLanguageUtil.getEveningShowFlag(), mPresenter.getCurrentTheme(),selectIndex));

                if (!isDataFinish) {
                    isDataFinish = true;
                    if (isShowPage)
                        reportTabView();
                }
            } else {
                isDataFinish = false;
            }
        }
    }


    /**
     * Forwards to the inherited four-argument overload with this fragment's coupon frame and small
     * coupon icon.
     */
    public void setShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer) {
        this.setShowCouponIv(isShowCouponIv, isNewCustomer, flCouponPg, ivCouponPgLittle);
    }

    /**
     * Sticky subscriber: runs at registration with the latest posted bean and on each new one; the
     * bar stays hidden for a null bean, a logged-in user, the hide flag or an empty image URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showSliderBar(HomeNerUserPopupBean homeNerUserPopupBean) {
        if (homeNerUserPopupBean == null) {
            flSideBar.setVisibility(View.GONE);
            return;
        }
        if (mPresenter.isLoggedIn()) {
            flSideBar.setVisibility(View.GONE);
            return;
        }

        if (homeNerUserPopupBean.isHide()) {
            flSideBar.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(homeNerUserPopupBean.getSmallImageUrl())) {
            flSideBar.setVisibility(View.GONE);
            return;
        }

        // The image is loaded before the token check, so a stored token still hides the bar after
        // loading.
        ImageLoader.load(mContext, homeNerUserPopupBean.getSmallImageUrl(), ivSideBar);
        // 如果有token，不弹出
        String token = mPresenter.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            flSideBar.setVisibility(View.GONE);
            return;
        }

        // A visible bar has already been reported, so the view events below fire once per time the
        // bar turns visible.
        if (flSideBar.getVisibility() == View.VISIBLE) { // 可见，也就是已经有显示出来过了
            return;
        }

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_HomePage_NewMemberDiscounts", "View", "NewMemberSideBar_View", "Dravetra_Event");
        flSideBar.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("newcomer_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("NewcomerPopupStyle", "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }
}
