/*
 * Shows a category navigation screen: a title bar, a row of tabs backed by one
 * NavigationChildFragment per menu entry in a ViewPager, and a promotional top bar with a banner
 * carousel. initComponent asks the presenter for the navigation menu and the top bar data, and the
 * presenter answers through setNavigationNew, setAppTopBarInfo or onFailure. Tab selection, and
 * tabs scrolling into view, send "navigation" tracking events built from tabDataList, which must
 * stay aligned with the tab indices. A Handler ticks a per-second counter into the banner adapter.
 * EventBus events from other pages trigger a reload of both data sets.
 */
package com.dravetra.dravetra.ui.navigation;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryActivity extends BaseAbsActivity<CategoryPresenter> implements CategoryContract.View {

    /**
     * Tag sent with TopBarRefreshDataEvent, so this activity can recognise and skip its own
     * broadcasts in onTopBarRefreshDataEvent.
     */
    private static final String PAGETAG = "categoryActivity";

    @BindView(R.id.my_address_title_bar)
    TopTitleBar mMyAddressTitleBar;
    @BindView(R.id.tabLayout)
    MyTabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    /**
     * Rebuilt together with titles in setNavigationNew; index i of both lists, and of tabDataList,
     * refers to the same tab.
     */
    List<NavigationChildFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    //记录是哪个Tab
    List<CategoryNavBean.MenuListBean> tabDataList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_catergory;
    }

    private CategoryTagAdapter adapter = null;
    private String navId, navName;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The view pager shows a loading state until setNavigationNew calls showContent or
        // onFailure calls showError.
        showLoading(viewPager);
        mMyAddressTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_collection_category1"));
        // The back arrow closes the screen with the same slide-right exit animation as the system
        // back button in onBackPressed.
        mMyAddressTitleBar.setOnActionBackClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.slide_right_out);
        });
        mPresenter.loadCategoryNav(mPresenter.getCurrentTheme(), SiteLanguageUtil.getEveningShowFlag());

        // Registered here and unregistered in onDestroy, so onTopBarRefreshDataEvent only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.setAdapter(bannerViewAdapter);
        bannerView.setIndicatorVisibility(View.GONE);
        bannerView.setInterval(5000);
        bannerView.create();

        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);
                try {
                    List<TopPopInfoBean.TopBarItemBean> datas = bannerView.getData();
                    //只有没有上报过才会上报
                    if (!datas.get(position).isReport()){
                        datas.get(position).setReport(true);
                        //暂时不埋点
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> datas = bannerView.getData();
                    // Items without a link do nothing on click; the rest are routed through
                    // ARouterWithActionUtil.openUrl.
                    if (TextUtils.isEmpty(datas.get(position).getLink())) return;
                    ARouterWithActionUtil.openUrl(CategoryActivity.this,datas.get(position).getLink());
                    //暂时不埋点
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Top bar data comes back through setAppTopBarInfo, separately from the navigation request
        // above.
        mPresenter.loadTopBarInfo(false, mPresenter.getCurrentTheme());
    }

    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> datas) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,R.anim.slide_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void waitLoading() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {
        showError();
    }

    @Override
    protected void onReload() {
        // Retry reloads only the navigation menu; the top bar is left as it was.
        mPresenter.loadCategoryNav(mPresenter.getCurrentTheme(), SiteLanguageUtil.getEveningShowFlag());
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }



    public void setNavigation(NavigationBean navigationBean) {

    }

    /**
     * Sends a "view" tracking event for each tab whose custom view has just become at least partly
     * visible on screen. A view's tag records whether it was visible at the previous check. If the
     * tag is null or false, an event fires and the tag becomes true. A tab still visible at the
     * next check sends nothing, and one scrolled off is reset to false. Example: tab 4 scrolls in
     * (event, tag true), stays during further scrolling (no event), leaves (tag false), then
     * returns (second event).
     */
    private synchronized void checkTitleShow(){
        for(int i = 0;i<tabLayout.getTabCount();i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            if (view.getGlobalVisibleRect(new Rect())) {
                if (view.getTag() == null || !(Boolean) view.getTag()) {
                    // Tab index i doubles as the index into tabDataList, so the menu data must
                    // have one entry per tab in the same order; "absolute_position" comes from the
                    // menu item while "tab_position" is the index.
                    TrackEventBuilder discountBuilder = new TrackEventBuilder().withEventName("navigation")
                            .withEventCategory("head")
                            .withEventAction("view")
                            .withEventLabel("name", navName)
                            .withEventLabel("level", "L0")
                            .withEventLabel("absolute_position", tabDataList.get(i).getPosition())
                            .withEventLabel("tab_position", i)
                            .withEventParam("ele_name", tabDataList.get(i).getMenuName())
                            .withEventParam("url", tabDataList.get(i).getMenuUrl())
                            .withEventParam("collectionid", tabDataList.get(i).getCollectionId())
                            .withEventParam("menu_id", tabDataList.get(i).getMenuId())
                            .withEventParam("navigation_id", navId);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(discountBuilder);
                }
                view.setTag(true);
            }else {
                view.setTag(false);
            }
        }
    }

    @Override
    public void setNavigationNew(List<CategoryNavBean.MenuListBean> datas, String navigationId, String navigationName) {
        showContent();
        this.navId = navigationId;
        this.navName = navigationName;
        // The three lists are cleared and refilled in the same loop order, so a reload after a
        // refresh event replaces the tabs instead of appending to them.
        tabDataList.clear();
        tabDataList.addAll(datas);
        titles.clear();
        fragments.clear();
        for (CategoryNavBean.MenuListBean menuListBean : datas) {
            titles.add(menuListBean.getMenuName());
            NavigationChildFragment navigationFragment = new NavigationChildFragment();
            navigationFragment.setData(menuListBean);
            fragments.add(navigationFragment);
        }
        adapter = new CategoryTagAdapter(getSupportFragmentManager(), fragments, titles,this);
        viewPager.setAdapter(adapter);
        // Keeps every page in memory, so switching tabs never recreates a fragment; with 8 menu
        // entries, all 8 stay attached.
        viewPager.setOffscreenPageLimit(datas.size());
        // setupWithViewPager recreates the tabs from the adapter's titles, so the custom views
        // must be applied afterwards, as the loop below does.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // Dropping the previous listener stops a reload from stacking listeners and sending each
        // click event twice.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // The listener captures navigationId and navigationName from this call, so clicks report
        // the navigation that built the current tabs.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab whose custom view has not been set gets no styling and no event.
                if (tab.getCustomView()==null){
                    return;
                }
                ((TextView)tab.getCustomView().findViewById(R.id.tag_txt)).
                        setTextColor(getResources().getColor(R.color.color333333));
                tab.getCustomView().findViewById(R.id.view_check).setVisibility(View.VISIBLE);
                int position = tab.getPosition();
                // Guards against a tab index beyond the menu data; such a tab is styled but sends
                // no event.
                if (position>= tabDataList.size()) return;
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("navigation")
                        .withEventCategory("head")
                        .withEventAction("click")//行为：点击行为
                        .withEventLabel("name", navigationName)
                        .withEventLabel("level", "L0")
                        .withEventLabel("absolute_position", tabDataList.get(position).getPosition())
                        .withEventLabel("tab_position", position)
                        .withEventParam("ele_name", tabDataList.get(position).getMenuName())
                        .withEventParam("url", tabDataList.get(position).getMenuUrl())
                        .withEventParam("collectionid", tabDataList.get(position).getCollectionId())
                        .withEventParam("menu_id", tabDataList.get(position).getMenuId())
                        .withEventParam("navigation_id", navigationId);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    return;
                }
                ((TextView)tab.getCustomView().findViewById(R.id.tag_txt)).
                        setTextColor(getResources().getColor(R.color.color666666));
                tab.getCustomView().findViewById(R.id.view_check).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null){
                    return;
                }
                ((TextView)tab.getCustomView().findViewById(R.id.tag_txt)).
                        setTextColor(getResources().getColor(R.color.color333333));
                tab.getCustomView().findViewById(R.id.view_check).setVisibility(View.VISIBLE);
                int position = tab.getPosition();
                if (position>= tabDataList.size()) return;
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("navigation")
                        .withEventCategory("head")
                        .withEventAction("click")//行为：点击行为
                        .withEventLabel("name", navigationName)
                        .withEventLabel("level", "L0")
                        .withEventLabel("absolute_position", tabDataList.get(position).getPosition())
                        .withEventLabel("tab_position", position)
                        .withEventParam("ele_name", tabDataList.get(position).getMenuName())
                        .withEventParam("url", tabDataList.get(position).getMenuUrl())
                        .withEventParam("collectionid", tabDataList.get(position).getCollectionId())
                        .withEventParam("menu_id", tabDataList.get(position).getMenuId())
                        .withEventParam("navigation_id", navigationId);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The tab row is shown only with two or more tabs; a single entry hides it, and then no
        // "view" events are sent.
        if (titles.size()>1) {
            // Selecting tab 0 explicitly makes the listener above style it and send a click event,
            // through onTabSelected or onTabReselected depending on whether it was already
            // selected.
            tabLayout.getTabAt(0).select();
            tabLayout.setOnMyScrollChangeListener(new MyTabLayout.OnMyScrollChangeListener() {
                @Override
                public void onScrolled(int x, int y, int xOld, int yOld) {
                    checkTitleShow();
                }
            });

            // Runs checkTitleShow once, after the first layout that gives the tab row a height, to
            // report the tabs visible before any scroll; the listener then removes itself.
            tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tabLayout!=null && tabLayout.getHeight()>0){
                        checkTitleShow();
                        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private HomeBannerViewAdapter bannerViewAdapter;

    /**
     * Message code for the one-second banner tick; it is the only code the handler acts on.
     */
    private static final int BANNER_REFRESH = 100005;

    // Ticks the banner countdown once per second while banner data is present
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case BANNER_REFRESH:
                    // The tick chain stops by itself once the banner has no data, because no next
                    // message is queued.
                    if (bannerView != null && bannerView.getData() != null && bannerView.getData().size() > 0
                            && bannerViewAdapter != null) {
                        // The counter is in seconds: a server timestamp of 90,500 ms starts it at
                        // 90, and three ticks later the adapter receives 93.
                        bannerCurrentTime++;
                        bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                        bannerViewAdapter.notifyDataSetChanged();
                        sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                    }
                    break;
            }
        }
    };

    private void showTopBar(TopPopInfoBean bean){
        // The bar is hidden when the response, its top bar or its item list is missing, when
        // active is 0, or when the list is empty.
        if (bean==null || bean.getTopBar()==null || bean.getTopBar().getActive()==0
                || bean.getTopBar().getTopBarItems()==null || bean.getTopBar().getTopBarItems().size()==0){
            llTopBar.setVisibility(View.GONE);
            return;
        }
        llTopBar.setVisibility(View.VISIBLE);
        TopPopInfoBean.TopBarInfoBean topBar = bean.getTopBar();
        if (topBar==null){
            return;
        }

        if (!TextUtils.isEmpty(topBar.getBackground())) {
            //设置背景色
            llTopBar.setBackgroundColor(Color.parseColor(topBar.getBackground()));
        }

        if (topBar.getTopBarItems() != null) {
            // Cancelling any pending tick before restarting keeps a single tick chain, so repeated
            // top bar loads do not make the counter advance faster than once per second.
            handler.removeMessages(BANNER_REFRESH);

            // Integer division turns the millisecond timestamp into whole seconds;
            // bannerCurrentTime and the adapter start from the same value.
            bannerCurrentTime = topBar.getCurrentTimestamp() / 1000;
            bannerViewAdapter.setCurrentTime(topBar.getCurrentTimestamp() / 1000);

            bannerViewAdapter.setDuration(topBar.getScrollRightTime());
            // The server's scroll-up time becomes the carousel interval, replacing the 5000 set in
            // initComponent.
            bannerView.setInterval(topBar.getScrollUpTime());
            bannerView.refreshData(topBar.getTopBarItems());

            handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
        }
    }

    /**
     * Seconds counter advanced by the handler and reset from the server timestamp in showTopBar.
     */
    private long bannerCurrentTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // Events carrying this page's own tag are ignored, so the broadcast posted in
        // setAppTopBarInfo does not make this screen reload itself in a loop.
        if (TextUtils.equals(PAGETAG, event.getPage())) return;
        // A refresh from any other page reloads both the top bar and the navigation tabs.
        mPresenter.loadTopBarInfo(false, mPresenter.getCurrentTheme());
        mPresenter.loadCategoryNav(mPresenter.getCurrentTheme(), SiteLanguageUtil.getEveningShowFlag());
    }

    @Override
    public void setAppTopBarInfo(boolean isShow, TopPopInfoBean response) {
        // When isShow is true, a refresh event is broadcast to other subscribed pages; either way,
        // the top bar here is shown or hidden by showTopBar.
        if (isShow) {
            EventBus.getDefault().post(new TopBarRefreshDataEvent(PAGETAG));
        }
        showTopBar(response);
    }
}
