/*
 * Shows one home tab: a list of header modules above a tabbed pager of recommendations, inside a
 * sticky scrolling layout with pull-to-refresh. Loading starts in getData, which asks the
 * presenter for common modules and, when asked to, personal modules. The results come back through
 * setCommonData and setPersonalData, which store them, parse the server time and call
 * setHomeShowData. setHomeShowData picks each module's current timed content, merges personal
 * modules and their children into the common list, and passes the result to the presenter's
 * handleHomePageResponse. setHomePageInfo then refills the shared moduleDataList, builds the
 * recommendation tabs and starts a one-second handler loop, while the upDate and setShopLookInfo
 * callbacks patch single rows in place.
 */
package com.dravetra.dravetra.ui.home;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.base.HomeBaseTimeData;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.SessionProductBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.eventbus.HomeAbTypeEvent;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshEvent;
import com.dravetra.dravetra.core.utils.ScrollCalculatorHelper;
import com.dravetra.dravetra.core.widget.MyLinearLayoutManager;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.core.widget.NoAnimationConsecutiveViewPager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeHeaderModuleAdapter;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendAdapter;
import com.dravetra.dravetra.ui.home.home.view.HomeViewHelper;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseAbsFragment<HomeContentPresenter> implements HomeContentContract.View {
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;

    @BindView(R.id.sl_content)
    ShimmerLayout slContent;

    @BindView(R.id.tl_recommend_product)
    MyTabLayout tlRecommend;

    @BindView(R.id.tv_recommend)
    FontTextView tvRecommend;

    @BindView(R.id.vp_data)
    NoAnimationConsecutiveViewPager vpRecommend;

    @BindView(R.id.view_recommend)
    View viewRecommend;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    /**
     * Theme code from the arguments; passed to both adapters, to every presenter load call and to
     * the refresh tracking event.
     */
    private String themeCode;
    private ScrollChangeListener scrollChangeListener;
    /**
     * Last scroll state handed on to scrollChangeListener.
     */
    private int lastScrollState;
    /**
     * Read with getInt, so a missing argument yields 0 rather than null; sent with each common and
     * personal request.
     */
    private Integer tabId;
    private String tabName;
    /**
     * Position of this tab as given in the arguments; passed to both adapters, and only the value
     * 0 sends the homepage refresh events.
     */
    private int childPosition;
    /**
     * Latest common response. setHomeShowData merges into its data list in place, so after a merge
     * it holds personal modules too; pull-to-refresh sets it to null so no merge happens until
     * fresh common data arrives.
     */
    private BaseBean_New<List<HomeCommonModel>> commonData;
    /**
     * Latest personal response; setPersonalData replaces it, and nothing in this class sets it
     * back to null.
     */
    private BaseBean_New<List<HomeCommonModel>> personalData;
    /**
     * The list instance handed to moduleAdapter at construction; setHomePageInfo clears and
     * refills this same list so the adapter sees new rows without being recreated.
     */
    private List<HomeCommonModel> moduleDataList;
    private HomeHeaderModuleAdapter moduleAdapter;
    /**
     * Titles of the recommendation pages, shared with each HomeRecommendAdapter;
     * setHomeRecommendNavigation clears and refills it before building a new adapter.
     */
    private List<String> recommendTitleList;
    private HomeRecommendAdapter recommendAdapter;
    private boolean isFirst;
    private boolean lastActionUp;
    /**
     * Server time parsed from the id given with the last common or personal response; null when
     * parsing threw or a new load began, in which case each timed slot is checked against its own
     * server timestamp.
     */
    private Long serverTimestamp;

    /**
     * Created in initComponent; the handler loop feeds it the scroll layout once per second.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Message code for the repeating refresh posted to handler; onDestroyView and setHomePageInfo
     * remove pending messages with this code.
     */
    private final int VIDEOREFRESHMSG = 432421;
    /**
     * Each message with VIDEOREFRESHMSG runs the helper's scroll-state check against cslContent
     * with state 0 and posts itself again one second later, so the loop keeps going until its
     * messages are removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VIDEOREFRESHMSG) {
                // Skips the check, but not the reposting, when the helper or the layout is null.
                if (scrollCalculatorHelper != null && cslContent != null) {
                    scrollCalculatorHelper.onScrollStateChanged(cslContent, 0);
                }
                sendEmptyMessageDelayed(VIDEOREFRESHMSG, 1000);
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_content;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments the method returns before any setup, so the helper, the view listeners
        // and the EventBus registration are all skipped.
        if (getArguments() == null) {
            return;
        }
        this.scrollCalculatorHelper = new ScrollCalculatorHelper();
        this.lastActionUp = true;
        this.isFirst = true;
        // tabId and childPosition come from getInt, which gives 0 when the key is missing; the
        // string values may be null.
        this.themeCode = getArguments().getString("themeCode");
        this.tabId = getArguments().getInt("tabId");
        this.tabName = getArguments().getString("tabName");
        this.childPosition = getArguments().getInt("childPosition");
        // initView must run after tabName, themeCode and childPosition are set, because the
        // adapters it creates capture those values.
        initView();
        slContent.setShimmerColor(0xFFFAFAFA);
        slContent.setShimmerAngle(20);
        // Registration lets changeHomeAbType receive HomeAbTypeEvent on the main thread;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(boolean userVisible) {
        super.initData(userVisible);
        // Each initData requests both common and personal data.
        getData(true);
    }

    @Override
    protected void onReload() {
        // Reload also asks for personal data, unlike pull-to-refresh.
        getData(true);
    }


    private synchronized void checkShopLookVisible() {

    }

    /**
     * Walks every tab's custom view and sends one Recommendations view event when a tab comes into
     * view. The view's tag stores whether it was visible at the last check: a null or false tag
     * plus visible now gives an event, then the tag becomes true. For example a tab scrolled into
     * view fires once, stays silent while it remains visible, gets tag false when scrolled out,
     * and fires again when it returns.
     */
    private synchronized void checkReportTopPick() {
        for (int i = 0; i < tlRecommend.getTabCount(); i++) {
            TabLayout.Tab tab = tlRecommend.getTabAt(i);
            if (tab != null) {
                View v = tab.getCustomView();
                if (v != null) {
                    Rect rect = new Rect();
                    // getGlobalVisibleRect returns true when any part of the view is visible on
                    // screen.
                    Boolean isVisible = v.getGlobalVisibleRect(rect);

                    if (isVisible) {
                        if (v.getTag() == null || !(Boolean) v.getTag()) {
                            // The name label comes from the Tab object's tag, which is separate
                            // from the custom view's tag that holds visibility; position is the
                            // tab index as text.
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("Recommendations")
                                    .withEventCategory("home_page")
                                    .withEventAction("view")
                                    .withEventLabel("name", tab.getTag())
                                    .withEventLabel("module_name", "Recommendations")
                                    .withEventParam("position", "" + i);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                        isVisible = true;
                    } else {
                        isVisible = false;
                    }

                    v.setTag(isVisible);
                }
            }
        }
    }

    private void initView() {
        // While a view is stuck at the top the tab strip takes the colorFAFAFA resource, otherwise
        // colorWhite.
        cslContent.setOnStickyChangeListener(new ConsecutiveScrollerLayout.OnStickyChangeListener() {
            @Override
            public void onStickyChange(View oldStick, View newStick) {
                if (newStick != null) {
                    tlRecommend.setBackgroundColor(mContext.getResources().getColor(R.color.colorFAFAFA));
                } else {
                    tlRecommend.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
            }
        });
        // Every vertical scroll change re-checks tab impressions and forwards scroll state changes
        // to scrollChangeListener.
        cslContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View stickyView, int oldScrollY, int newScrollY, int scrollState) {
                // lastActionUp becomes true only for scroll state 0.
                lastActionUp = scrollState == 0;
                checkShopLookVisible();
                checkReportTopPick();
                // lastScrollState makes the listener hear each change of state once; a state other
                // than 0 or 1 is recorded but calls nothing.
                if (scrollChangeListener != null && lastScrollState != scrollState) {
                    if (scrollState == 1) {
                        scrollChangeListener.onScrollEnd();
                    } else if (scrollState == 0) {
                        scrollChangeListener.onScrollStart();
                    }
                    lastScrollState = scrollState;
                }
            }

        });
        moduleDataList = new ArrayList<>();
        // The adapter holds moduleDataList itself plus the lifecycle, tab name and theme code; the
        // overridden hooks only call through to the superclass.
        moduleAdapter = new HomeHeaderModuleAdapter(mContext, getLifecycle(), moduleDataList, tabName, themeCode) {
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);

            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }
        };
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rvHeader.setLayoutManager(manager);
        rvHeader.setAdapter(moduleAdapter);
        rvHeader.setItemAnimator(null); // 取消更新动画

        recommendTitleList = new ArrayList<>();
        // This first adapter has no element list; setHomeRecommendNavigation replaces it once data
        // arrives, while recommendTitleList stays the same shared list.
        this.recommendAdapter = new HomeRecommendAdapter(getChildFragmentManager(), mContext, null, recommendTitleList, tabName, childPosition, themeCode);
        vpRecommend.setAdapter(recommendAdapter);
        // Linking the tab strip to the pager makes tab selection and page selection follow each
        // other.
        tlRecommend.setupWithViewPager(vpRecommend);
        // Selected tabs get the bold asset font and color333333, unselected ones the regular font
        // and color666666; tabs without a custom view are left alone.
        tlRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView mTvTabSelected = tab.getCustomView().findViewById(R.id.tv_title);
                // The typeface is loaded from assets on every selection change.
                Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf");
                mTvTabSelected.setTypeface(myTypeface);
                mTvTabSelected.setTextColor(getResources().getColor(R.color.color333333));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView mTvTabSelected = tab.getCustomView().findViewById(R.id.tv_title);
                mTvTabSelected.setTextColor(getResources().getColor(R.color.color666666));
                Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf");
                mTvTabSelected.setTypeface(myTypeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpRecommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Horizontal scrolling of the tab strip can bring hidden tabs into view, so it re-runs the
        // impression check as well.
        tlRecommend.setOnMyScrollChangeListener(new MyTabLayout.OnMyScrollChangeListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                checkReportTopPick();
            }
        });


        // Pull-to-refresh drops commonData and reloads only the common part; the top bar is told
        // to refresh through EventBus.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With commonData null, a personal response that arrives before the new common one
                // is stored but not merged, because setPersonalData merges only when commonData is
                // set.
                commonData = null;
                // false means no personal request here; setCommonData requests personal data
                // afterwards when its isNewResponse flag is false.
                getData(false);
                EventBus.getDefault().post(new TopBarRefreshEvent());
                // Only the tab at childPosition 0 sends the homepage view event with is_fresh 1
                // and the Firebase pull-down event; the dropdown click event below is sent for
                // every tab.
                if (childPosition == 0) {
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("homepageview")
                            .withEventCategory("home_page")
                            .withEventAction("page_view")
                            .withEventParam("is_fresh", "1")
                            .withUserParam("theme_type", themeCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_homePage", "pull_down_refresh", "app_home_tab_all",  "Dravetra_Event");
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("dropdown")
                        .withEventCategory("head")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

            }
        });

    }

    /**
     * Asks the presenter for common data, and for personal data when isNeedPersonal is true,
     * passing the presenter's token and, for personal data, its currency code. serverTimestamp is
     * set to null after the requests are made; setCommonData and setPersonalData assign it from
     * each response's id.
     */
    private void getData(boolean isNeedPersonal) {
        mPresenter.loadCommonData(mPresenter.getUserToken(), tabId, isNeedPersonal, themeCode);
        if (isNeedPersonal)
            mPresenter.loadPersonalData(mPresenter.getUserToken(), tabId, themeCode, mPresenter.getCurrencyCode());
        serverTimestamp = null;
    }


    /**
     * Builds the module list to show from commonData and personalData and passes it to the
     * presenter. First, for every module that has timer data, the first slot with non-empty data
     * whose time lies in [start, end) replaces the module's data; the time is serverTimestamp when
     * set, else the slot's own server timestamp. For example a slot from 100 to 200 is chosen at
     * 150 and skipped at 200. When personal data exists, its modules are then merged into the
     * common list.
     */
    private void setHomeShowData() {
        // Nothing is shown until common data is present; a personal response on its own waits
        // here.
        if (commonData == null) {
            return;
        }
        BaseBean_New<List<HomeCommonModel>> tempData;
        // Without personal data only the timed slots of common modules are resolved, and the
        // common list is sent as it is.
        if (personalData == null) {
            if (serverTimestamp == null) {
                // Each inner loop stops at the first matching slot, so when slots overlap the
                // earlier one in timerData wins; a module with no matching slot keeps its current
                // data.
                for (int j = 0; j < commonData.getData().size(); j++) {
                    HomeCommonModel homeCommonModel = commonData.getData().get(j);
                    if (homeCommonModel.getTimerData() != null) {
                        for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                            HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                            if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && baseTimeData.getServerTimestamp() >= baseTimeData.getTimerStartTimestamp()
                                    && baseTimeData.getServerTimestamp() < baseTimeData.getTimerEndTimestamp()) {
                                homeCommonModel.setData(baseTimeData.getData());
                                break;
                            }
                        }
                    }
                }
            } else {
                for (int j = 0; j < commonData.getData().size(); j++) {
                    HomeCommonModel homeCommonModel = commonData.getData().get(j);
                    if (homeCommonModel.getTimerData() != null) {
                        for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                            HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                            if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && serverTimestamp >= baseTimeData.getTimerStartTimestamp()
                                    && serverTimestamp < baseTimeData.getTimerEndTimestamp()) {
                                homeCommonModel.setData(baseTimeData.getData());
                                break;
                            }
                        }
                    }
                }
            }
            tempData = new BaseBean_New<>();
        } else {
            // This path also needs common data with a non-null list; personal data with a null
            // list falls back to resolving common slots only.
            if (commonData == null || commonData.getData() == null) {
                return;
            }
            if (personalData == null || personalData.getData() == null) {
                if (serverTimestamp == null) {
                    for (int j = 0; j < commonData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = commonData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && baseTimeData.getServerTimestamp() >= baseTimeData.getTimerStartTimestamp()
                                        && baseTimeData.getServerTimestamp() < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < commonData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = commonData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && serverTimestamp >= baseTimeData.getTimerStartTimestamp()
                                        && serverTimestamp < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                }
                tempData = new BaseBean_New<>();
            } else {
                // Both lists get their timed slots resolved before merging, so the merge works on
                // current content.
                if (serverTimestamp == null) {
                    for (int j = 0; j < commonData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = commonData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && baseTimeData.getServerTimestamp() >= baseTimeData.getTimerStartTimestamp()
                                        && baseTimeData.getServerTimestamp() < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                    for (int j = 0; j < personalData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = personalData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && baseTimeData.getServerTimestamp() >= baseTimeData.getTimerStartTimestamp()
                                        && baseTimeData.getServerTimestamp() < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < commonData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = commonData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && serverTimestamp >= baseTimeData.getTimerStartTimestamp()
                                        && serverTimestamp < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                    for (int j = 0; j < personalData.getData().size(); j++) {
                        HomeCommonModel homeCommonModel = personalData.getData().get(j);
                        if (homeCommonModel.getTimerData() != null) {
                            for (int l = 0; l < homeCommonModel.getTimerData().size(); l++) {
                                HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>> baseTimeData = homeCommonModel.getTimerData().get(l);
                                if (baseTimeData.getData() != null && baseTimeData.getData().size() != 0 && serverTimestamp >= baseTimeData.getTimerStartTimestamp()
                                        && serverTimestamp < baseTimeData.getTimerEndTimestamp()) {
                                    homeCommonModel.setData(baseTimeData.getData());
                                    break;
                                }
                            }
                        }
                    }
                }
                // commonMap maps each common module's index to the module, and every common module
                // gets its list position stored with setPosition, which the merge uses as an
                // insertion or replacement point.
                Map<Integer, HomeCommonModel> commonMap = new HashMap<>();
                int i = 0;
                for (i = 0; i < commonData.getData().size(); i++) {
                    commonData.getData().get(i).setPosition(i);
                    commonMap.put(commonData.getData().get(i).getIndex(), commonData.getData().get(i));
                }

                // Personal modules are handled from last to first. An insertion at a position
                // shifts only the entries at or after it, so the positions stored for modules
                // before it remain accurate for the lookups that follow.
                for (i = personalData.getData().size() - 1; i >= 0; i--) {
                    int position = -1;
                    int index = personalData.getData().get(i).getIndex();
                    // A personal module whose index matches a common module is merged into it
                    // child by child; otherwise it is inserted as a new module.
                    if (commonMap.containsKey(index)
                            && commonMap.get(index) != null) {
                        position = commonMap.get(index).getPosition();
                    }
                    // To place a new module, the map is scanned for the first entry met whose key
                    // is larger than the personal index and whose module id is not 10; that
                    // entry's position becomes the insertion point, and if none is found index2
                    // keeps the raw index. Example: positions 0 to 2 hold indices 0, 2 and 5, and
                    // a personal module has index 3; the only larger key, 5, gives position 2 if
                    // its module id is not 10. With index 6 no key is larger, and since 6 is not
                    // below size 3 the module is appended.
                    if (position == -1) {
                        int index2 = personalData.getData().get(i).getIndex();
                        for (Map.Entry<Integer, HomeCommonModel> hashMap : commonMap.entrySet()) {
                            if (index2 < hashMap.getKey() && hashMap.getValue().getModuleId() != 10) {
                                index2 = hashMap.getValue().getPosition();
                                break;
                            }
                        }
                        // A value at or past the end appends; any smaller value inserts at that
                        // position, shifting later modules back.
                        if (index2 >= commonData.getData().size()) {
                            personalData.getData().get(i).setPosition(commonData.getData().size());
                            commonData.getData().add(personalData.getData().get(i));
                        } else {
                            personalData.getData().get(i).setPosition(index2);
                            commonData.getData().add(index2, personalData.getData().get(i));
                        }
                        // Adding the new module to commonMap lets a later personal module with the
                        // same index merge into it.
                        commonMap.put(personalData.getData().get(i).getIndex(), personalData.getData().get(i));
                    } else {
                        // For a matching module, childDataMap maps each common child's index to
                        // its list position, and the personal children are walked from last to
                        // first.
                        List<HomeModuleBean.HomeCommonModuleBean> childDataList = personalData.getData().get(i).getData();
                        List<HomeModuleBean.HomeCommonModuleBean> parentChildList = commonData.getData().get(position).getData();
                        if (childDataList != null && parentChildList != null) {
                            Map<Integer, Integer> childDataMap = new HashMap<>();
                            for (int k = 0; k < parentChildList.size(); k++) {
                                childDataMap.put(parentChildList.get(k).getIndex(), k);
                            }
                            for (int k = childDataList.size() - 1; k >= 0; k--) {
                                HomeModuleBean.HomeCommonModuleBean dataListBeanChild = childDataList.get(k);
                                // A personal child with a new index is inserted ahead of the first
                                // map entry met with a larger key, or appended when none is found
                                // and its raw index is not below the child count; the map records
                                // where it went. For common children with indices 1 and 4 at
                                // positions 0 and 1, a personal child with index 2 meets only key
                                // 4 and goes to position 1, while one with index 4 replaces the
                                // child at position 1.
                                if (!childDataMap.containsKey(dataListBeanChild.getIndex())
                                        || childDataMap.get(dataListBeanChild.getIndex()) == null) {
                                    int index2 = dataListBeanChild.getIndex();
                                    for (Map.Entry<Integer, Integer> integerIntegerEntry : childDataMap.entrySet()) {
                                        if (index2 < integerIntegerEntry.getKey()) {
                                            index2 = integerIntegerEntry.getValue();
                                            break;
                                        }
                                    }
                                    if (index2 >= commonData.getData().get(position).getData().size()) {
                                        commonData.getData().get(position).getData().add(dataListBeanChild);
                                        childDataMap.put(dataListBeanChild.getIndex(), commonData.getData().get(position).getData().size() - 1);
                                    } else {
                                        commonData.getData().get(position).getData().add(index2, dataListBeanChild);
                                        childDataMap.put(dataListBeanChild.getIndex(), index2);
                                    }
                                } else {
                                    // A child with a known index replaces the common child:
                                    // removed at index1 and added back at the same position, or
                                    // appended when index1 was the last slot.
                                    int index1 = childDataMap.get(dataListBeanChild.getIndex());
                                    commonData.getData().get(position).getData().remove(index1);
                                    if (index1 >= commonData.getData().get(position).getData().size()) {
                                        commonData.getData().get(position).getData().add(dataListBeanChild);
                                    } else {
                                        commonData.getData().get(position).getData().add(index1, dataListBeanChild);
                                    }
                                }
                            }
                        }
                    }
                }
                tempData = new BaseBean_New<>();
            }
        }
        // The response sent on carries commonData's success flag, return info, return code and
        // merged list.
        tempData.setSuccess(commonData.isSuccess());
        tempData.setRetInfo(commonData.getRetInfo());
        tempData.setRetCode(commonData.getRetCode());
        tempData.setData(commonData.getData());
        // The presenter handles the merged response; setHomePageInfo is the view method that
        // receives a module list to display.
        mPresenter.handleHomePageResponse(tempData);


    }


    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setHomePageInfo(List<HomeCommonModel> musicBean, boolean isNetwork) {
        // Every call ends the refresh animation and stops the one-second loop first, so after the
        // restart at the end only one loop is pending.
        refreshLayout.finishRefresh();
        handler.removeMessages(VIDEOREFRESHMSG);
        // Returns before touching views when the list view or the list is gone.
        if (rvHeader == null || moduleDataList == null) {
            return;
        }
        slContent.stopShimmerAnimation();
        slContent.setVisibility(View.GONE);
        // A null list shows the no-network page when isNetwork is true, else the error page, and
        // leaves the old rows in the list.
        if (musicBean == null) {
            if (isNetwork) {
                showNoNetWork();
            } else {
                showError();
            }
            return;
        }
        // The adapter's own list is refilled in place and receives the current serverTimestamp
        // before a full rebind.
        moduleDataList.clear();
        moduleDataList.addAll(musicBean);
        moduleAdapter.setServerTimestamp(serverTimestamp);
        moduleAdapter.notifyDataSetChanged();
        showContent();
        llRecommend.setVisibility(View.VISIBLE);
        HomeModuleBean.HomeCommonModuleBean dataListBean = null;
        // The recommendation pager uses the first child of the first module with id 10 that has
        // children; without one, setHomeRecommendNavigation gets null and hides the tabs.
        for (int i = 0; i < musicBean.size(); i++) {
            HomeCommonModel homeCommonModel = musicBean.get(i);
            if (homeCommonModel.getModuleId() == 10) {
                if (homeCommonModel.getData() != null && homeCommonModel.getData().size() > 0) {
                    dataListBean = homeCommonModel.getData().get(0);
                    break;
                }
            }
        }
        setHomeRecommendNavigation(dataListBean);
        // Restarts the once-per-second scroll check after new content is bound.
        handler.sendEmptyMessage(VIDEOREFRESHMSG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHomeAbType(HomeAbTypeEvent event) {
        // Reloads personal data; the merge then happens in setPersonalData if common data is
        // already stored.
        mPresenter.loadPersonalData(mPresenter.getUserToken(), tabId, themeCode, mPresenter.getCurrencyCode());
    }

    /**
     * Rebuilds the recommendation area from one module child. Without elements, the tab strip is
     * hidden, the pager made invisible and viewRecommend shown. With navigationShow equal to 1
     * every element becomes a page with its own tab; any other value keeps only the first element
     * and hides the tab strip.
     */
    public void setHomeRecommendNavigation(HomeModuleBean.HomeCommonModuleBean data) {
        if (data == null || data.getElementList() == null || data.getElementList().size() == 0) {
            tlRecommend.setVisibility(View.GONE);
            vpRecommend.setVisibility(View.INVISIBLE);
            viewRecommend.setVisibility(View.VISIBLE);
            return;

        }


        List<HomeModuleBean.ElementListBean> navigationList = data.getElementList();

        // An empty or null name hides the title view; otherwise the view shows the name.
        if (TextUtils.isEmpty(data.getName())) {
            tvRecommend.setVisibility(View.GONE);
        } else {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText(data.getName());
        }


        vpRecommend.setVisibility(View.VISIBLE);
        HomeViewHelper.applyTitleStyle(tvRecommend);

        //确定是导航模式
        recommendTitleList.clear();
        List<HomeModuleBean.ElementListBean> tempList = new ArrayList<>();
        if (data.getNavigationShow() == 1) {
            tlRecommend.setVisibility(View.VISIBLE);
            viewRecommend.setVisibility(View.GONE);

            for (int i = 0; i < navigationList.size(); i++) {
                tempList.add(navigationList.get(i));
                recommendTitleList.add(navigationList.get(i).getName());
            }

        } else {
            tlRecommend.setVisibility(View.GONE);
            viewRecommend.setVisibility(View.VISIBLE);
            if (navigationList.size() > 0) {
                tempList.add(navigationList.get(0));
                recommendTitleList.add(navigationList.get(0).getName());
            }
        }

        // A new adapter replaces the old one on every call, built from tempList and the shared
        // title list.
        recommendAdapter = new HomeRecommendAdapter(getChildFragmentManager(), mContext, tempList, recommendTitleList, tabName, childPosition, themeCode);
        vpRecommend.setAdapter(recommendAdapter);

        // Because tlRecommend was linked with setupWithViewPager, tabs are cleared and re-added
        // here with the adapter's custom views, one per title, in the same order as the pages.
        tlRecommend.removeAllTabs();
        for (int i = 0; i < recommendTitleList.size(); i++) {
            TabLayout.Tab tab = tlRecommend.newTab();
            tab.setCustomView(recommendAdapter.createTabView(i, tab));
            tlRecommend.addTab(tab);
        }

        // One page on each side of the current page is kept alive.
        vpRecommend.setOffscreenPageLimit(1);


    }


    @Override
    public void setCommonData(BaseBean_New<List<HomeCommonModel>> data, boolean isNewResponse, String id, String requestId) {
        commonData = data;
        try {
            if (commonData != null && commonData.getData() != null && commonData.getData().size() > 0) {
                for (HomeCommonModel homeCommonModel : commonData.getData()) {
                    homeCommonModel.setRequestSiteId(requestId);
                }
            }

            // For example "1500" gives 1500L, while null or non-numeric text throws
            // NumberFormatException and is caught below.
            serverTimestamp = Long.parseLong(id);
        } catch (Exception e) {
            serverTimestamp = null;
        }

        setHomeShowData();
        if (!isNewResponse) {
            mPresenter.loadPersonalData(mPresenter.getUserToken(), tabId, themeCode, mPresenter.getCurrencyCode());
        }
    }

    @Override
    public void setPersonalData(BaseBean_New<List<HomeCommonModel>> data, String id, String requestId) {
        personalData = data;
        try {
            if (personalData != null && personalData.getData() != null && personalData.getData().size() > 0) {
                for (HomeCommonModel homeCommonModel : personalData.getData()) {
                    homeCommonModel.setRequestSiteId(requestId);
                }
            }

            serverTimestamp = Long.parseLong(id);
        } catch (Exception e) {
            serverTimestamp = null;
        }
        if (commonData != null) {
            setHomeShowData();
        }
    }

    @Override
    public void setShopLookInfo(ShopLookBean shopLookBean, int position) {
        if (shopLookBean == null) {
            for (int i = 0; i < moduleDataList.size(); i++) {
                HomeCommonModel model = moduleDataList.get(i);
                if (model != null && model.getModuleId() == 14 && i == position) {
                    model.setLoad(true);
                    moduleAdapter.notifyItemChanged(position, "" + position);
                }
            }
            return;
        }
        for (int i = 0; i < moduleDataList.size(); i++) {
            HomeCommonModel model = moduleDataList.get(i);
            if (model != null && model.getModuleId() == 14 && i == position) {
                if (model.getData() != null) {
                    for (int j = 0; j < model.getData().size(); j++) {
                        model.getData().get(j).setShopLookBean(shopLookBean);
                    }
                }
                moduleAdapter.notifyItemChanged(position, "" + position);
            }
        }
    }

    @Override
    public void upDateNewInData(int position, List<HomeNewInBean.NewInProductBean> bean, int childPosition, SessionProductBean.FlashSessionInfoBean flashSessionInfo, String utmCampaign) {
        if (bean == null) {
            for (int i = 0; i < moduleDataList.size(); i++) {
                HomeCommonModel model = moduleDataList.get(i);
                if (model != null && model.getModuleId() == 3 && i == position) {
                    model.setLoad(true);
                    moduleAdapter.notifyItemChanged(position, "" + position);
                }
            }
            return;
        }
        for (int i = 0; i < moduleDataList.size(); i++) {
            HomeCommonModel model = moduleDataList.get(i);
            if (model != null && model.getModuleId() == 3 && i == position) {
                if (model.getData() != null) {
                    for (int j = 0; j < model.getData().size(); j++) {
                        HomeModuleBean.HomeCommonModuleBean moduleBean = model.getData().get(j);
                        if (j == childPosition) {
                            moduleBean.setProducts(bean);
                        }
                        if (flashSessionInfo != null) {
                            moduleBean.setActivityId(flashSessionInfo.getActivityId());
                            moduleBean.setCountdownTs(flashSessionInfo.getCountdownTs());
                            moduleBean.setActivityTitle(flashSessionInfo.getActivityTitle());
                        }
                        moduleBean.setAppJumpUrl(utmCampaign);
                    }
                }
                moduleAdapter.notifyItemChanged(position, "" + position);
            }
        }
    }

    @Override
    public void upDateNewInData(int position, List<HomeNewInBean.NewInProductBean> bean, String id) {
        if (bean == null) {
            for (int i = 0; i < moduleDataList.size(); i++) {
                HomeCommonModel model = moduleDataList.get(i);
                if (model != null && model.getModuleId() == 3) {
                    model.setLoad(true);
                    moduleAdapter.notifyItemChanged(position, "" + position);
                }
            }
            return;
        }
        for (int i = 0; i < moduleDataList.size(); i++) {
            HomeCommonModel model = moduleDataList.get(i);
            if (model != null && model.getModuleId() == 3) {
                if (model.getData() != null) {
                    for (int j = 0; j < model.getData().size(); j++) {
                        HomeModuleBean.HomeCommonModuleBean moduleBean = model.getData().get(j);
                        if (!TextUtils.isEmpty(moduleBean.getCollectionId())) {
                            if (TextUtils.equals(moduleBean.getCollectionId(), id)) {
                                moduleBean.setProducts(bean);
                            }
                        }
                    }
                }
                moduleAdapter.notifyItemChanged(position, "" + position);
            }
        }
    }

    @Override
    public void upDateMarketBData(int position, List<HomeNewInBean.NewInProductBean> data, String id) {
        if (data == null) {
            for (int i = 0; i < moduleDataList.size(); i++) {
                HomeCommonModel model = moduleDataList.get(i);
                if (model != null && model.getModuleId() == 15) {
                    model.setLoad(true);
                    moduleAdapter.notifyItemChanged(position, "" + position);
                }
            }
            return;
        }
        for (int i = 0; i < moduleDataList.size(); i++) {
            HomeCommonModel model = moduleDataList.get(i);
            if (model != null && model.getModuleId() == 15) {
                if (model.getData() != null) {
                    for (int j = 0; j < model.getData().size(); j++) {
                        HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = model.getData().get(j);
                        if (homeCommonModuleBean.getElementList() != null && homeCommonModuleBean.getElementList().size() > 0) {
                            for (int k = 0; k < homeCommonModuleBean.getElementList().size(); k++) {
                                HomeModuleBean.ElementListBean elementListBean = homeCommonModuleBean.getElementList().get(k);
                                if (!TextUtils.isEmpty(elementListBean.getCollectionId())) {
                                    if (TextUtils.equals(elementListBean.getCollectionId(), id)) {
                                        elementListBean.setProducts(data);
                                    }
                                }
                            }
                        }
                    }
                }
                moduleAdapter.notifyItemChanged(position, "" + position);
            }
        }
    }

    @Override
    public void upDateMarketCData(int position, List<HomeNewInBean.NewInProductBean> bean, String id) {
        if (bean == null) {
            for (int i = 0; i < moduleDataList.size(); i++) {
                HomeCommonModel model = moduleDataList.get(i);
                if (model != null && model.getModuleId() == 20) {
                    model.setLoad(true);
                    moduleAdapter.notifyItemChanged(position, "" + position);
                }
            }
            return;
        }
        for (int i = 0; i < moduleDataList.size(); i++) {
            HomeCommonModel model = moduleDataList.get(i);
            if (model != null && model.getModuleId() == 20) {
                if (model.getData() != null) {
                    for (int j = 0; j < model.getData().size(); j++) {
                        HomeModuleBean.HomeCommonModuleBean moduleBean = model.getData().get(j);
                        if (!TextUtils.isEmpty(moduleBean.getCollectionId())) {
                            if (TextUtils.equals(moduleBean.getCollectionId(), id)) {
                                moduleBean.setProducts(bean);
                            }
                        }
                    }
                }
                moduleAdapter.notifyItemChanged(position, "" + position);
            }
        }

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // No GA4 screen name is supplied for this fragment.
        return null;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and drops pending loop messages, so no tick runs once the view
        // is destroyed.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeMessages(VIDEOREFRESHMSG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The listener receives onScrollStart and onScrollEnd from the vertical scroll callback in
     * initView; it may be set at any time, since that callback checks for null.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
}
