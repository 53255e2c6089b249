/*
 * Builds the discovery page from five sections: a top notice bar carousel, an image banner, a "new
 * in" block, a featured block and a tabbed recommend pager, all stacked in one
 * ConsecutiveScrollerLayout. initComponent wires every section first and then asks the presenter
 * for page data and top bar data, and the presenter answers through setAppNewPage and
 * setAppTopBarInfo. Those callbacks refill lists that the adapters share, then redraw the
 * adapters. A main-thread Handler ticks once a second to advance the top bar clock. Scroll
 * callbacks keep the title strips in step with their content and send analytics view events, each
 * time a tracked view goes from hidden to on screen.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.imageloader.HomeBannerImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.MyTabLayout;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.ScrollChangeListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed view for the discovery page; the presenter type comes from the generic argument
 * and is reached through mPresenter.
 */
public class DiscoveryPageFragment extends BaseAbsFragment<DiscoveryPagePresenter> implements DiscoveryPageContract.View {
    /**
     * Page key sent in TopBarRefreshDataEvent and compared on receipt, so this fragment can tell
     * its own refresh broadcast from another page's.
     */
    private static final String PAGETAG = "discovery";
    /**
     * True from a featured title tap until the content scroll settles to idle; while set,
     * checkFeaturedViewPosition leaves the title selection alone so the scroll it started does not
     * move the highlight to another title.
     */
    private boolean leftClick = false;
    /**
     * Optional outside listener told when the content scroll moves between idle and dragging; null
     * until setScrollChangeListener is called.
     */
    private ScrollChangeListener scrollChangeListener;
    /**
     * Last scroll state handed on to scrollChangeListener.
     */
    private int lastScrollState;
    /**
     * Tab titles shown by the recommend pager; this same list instance is handed to every
     * DiscoveryRecommendAdapter built here, and it is refilled in place.
     */
    private List<String> recommendTitleList;
    private DiscoveryRecommendAdapter recommendAdapter;
    private DiscoveryNewInTitleAdapter newInTitleAdapter;
    private DiscoveryNewInProductAdapter newInProductAdapter;
    private DiscoveryFeaturedTitleAdapter featuredTitleAdapter;
    private DiscoveryFeaturedCardAdapter featuredCardAdapter;
    /**
     * One list instance shared by the new-in title adapter and product adapter, so a single clear
     * and addAll followed by two notifies keeps the title strip and the product pager aligned
     * index for index.
     */
    private List<DiscoveryResponse.SubModuleListBean> newInList;
    /**
     * Shared in the same way by the featured title adapter and card adapter; row i of the title
     * strip and row i of the card list come from the same entry.
     */
    private List<DiscoveryResponse.FeaturedListBean> featuredList;
    /**
     * Prefix for new-in analytics labels; it stays empty until the first page load, so an early
     * label reads like "_Dresses".
     */
    private String newInModuleTitle = "";
    /**
     * Recommend module title, used as an analytics prefix and passed to the recommend adapter;
     * empty until data arrives.
     */
    private String recommendTitle = "";
    //recommend
    @BindView(R.id.tl_recommend)
    MyTabLayout tlRecommend;
    @BindView(R.id.vp_recommend)
    ConsecutiveViewPager vpRecommend;
    //new in
    @BindView(R.id.ll_new_in)
    LinearLayout llNewIn;
    @BindView(R.id.tv_new_in)
    FontTextView tvNewIn;
    @BindView(R.id.rv_new_in_title)
    RecyclerView rvNewInTitle;
    @BindView(R.id.rv_new_in_product)
    RecyclerView rvNewInProduct;
    //featured
    @BindView(R.id.rv_featured_title)
    RecyclerView rvFeaturedTitle;
    @BindView(R.id.rv_featured)
    RecyclerView rvFeatured;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    //END
    @BindView(R.id.shimmer)
    ShimmerLayout shimmer;
    @BindView(R.id.slContent)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.svFeatured)
    NestedScrollView svFeatured;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerView)
    BannerViewPager bannerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing data for the image banner click and page listeners; positions from the banner index
     * straight into this list.
     */
    private List<DiscoveryResponse.BannerListBean> bannerList;
    private HomeBannerViewAdapter bannerViewAdapter;
    /**
     * Theme filter read from the fragment arguments and passed on every presenter load and to the
     * recommend adapter; it stays null if the fragment has no arguments.
     */
    private String themeCode;
    /**
     * The what code of the one-second tick message that advances the top bar clock.
     */
    private static final int BANNER_REFRESH = 100003;

    /**
     * Top bar clock in seconds. showTopBar sets it to the server timestamp divided by 1000, and
     * each tick adds one.
     */
    private long bannerCurrentTime;

    @Override
    protected int initContentView() {
        return R.layout.fragment_discovery_page;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // themeCode has to be set before the init methods run, since initRecommend passes it into
        // the first recommend adapter.
        if (getArguments() != null) {
            themeCode = getArguments().getString("themeCode", "");
        }
        // Every section is wired before the loads start, so the presenter callbacks always find
        // adapters and lists ready to fill.
        initTitle();
        initBanner();
        initNewIn();
        initFeatured();
        initRecommend();
        // Page content and top bar data load separately; false marks this as a first load, so no
        // refresh broadcast goes out.
        mPresenter.loadNewPage(themeCode);
        mPresenter.loadTopBarInfo(false, themeCode);

        // Registered here and unregistered in onDestroyView, so events reach only a fragment that
        // has a live view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onReload() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // A refresh broadcast posted by this page is skipped; reloading on it would repeat the
        // load that setAppTopBarInfo has just shown.
        if (TextUtils.equals(PAGETAG, event.getPage())) {
            return;
        }
        // Another page refreshed its top bar, so this page fetches the bar again to stay in step.
        mPresenter.loadTopBarInfo(false, themeCode);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // Retry reloads only the page content; the top bar keeps its last state.
        mPresenter.loadNewPage(themeCode);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Pending ticks are dropped so no tick runs against views after they are destroyed. The
        // handler is kept for a view recreated from the back stack and released in onDestroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the view is gone; showTopBar and the tick both go through this field,
        // so nothing may use it after this point.
        handler = null;
    }

    /**
     * Built with no Looper, so it binds to the thread that creates the fragment and runs
     * handleMessage there, which is where the views are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick bumps the clock, passes it to the top bar adapter and redraws it, then
            // books the next tick one second later. The chain stops by itself once the carousel
            // has no data or the adapter is missing, because no new message is booked.
            if (msg.what == BANNER_REFRESH) {
                if (bannerView != null) {
                    if (bannerView.getData() != null && bannerView.getData().size() > 0) {
                        if (bannerViewAdapter != null) {
                            bannerCurrentTime++;
                            bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                            bannerViewAdapter.notifyDataSetChanged();
                            sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts the loading placeholder, wires pull-to-refresh and the back-to-top button, and builds
     * the top bar carousel together with its view and click tracking.
     */
    private void initTitle() {
        // The shimmer stays up until setAppNewPage gets usable data, which hides it and shows
        // refreshLayout.
        shimmer.setShimmerColor(0xFFFAFAFA);
        shimmer.setShimmerAngle(20);
        shimmer.startShimmerAnimation();

        // A pull refresh reloads both sources; true makes setAppTopBarInfo broadcast the refresh
        // to other pages.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadNewPage(themeCode);
                mPresenter.loadTopBarInfo(true, themeCode);
            }
        });

        // throttleFirst passes the first tap and drops any others inside the next second, so fast
        // taps cause one scroll back to the image banner.
        RxView.clicks(ivTop)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        slContent.scrollToChild(banner);
                    }
                });

        // The top bar carousel's adapter also keeps the clock and the selected position, which the
        // tick and onPageSelected push into it.
        bannerViewAdapter = new HomeBannerViewAdapter();
        bannerView.setAdapter(bannerViewAdapter);
        bannerView.setPageMargin(8);
        bannerView.setInterval(5000);
        bannerView.create();
        // On each page change, the adapter is given the new position. A view event is sent only
        // the first time each item is shown, which the item's own report flag enforces.
        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);
                // Any exception thrown while reading the item, for example a position past the end
                // of the data list, is printed and dropped, so the pager keeps working.
                try {
                    List<TopPopInfoBean.TopBarItemBean> datas = bannerView.getData();
                    if (!datas.get(position).isReport()) {
                        datas.get(position).setReport(true);

                        TrackEventBuilder builder = new TrackEventBuilder().withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("position", position + "")//第几个
                                .withEventParam("topbar_2c_name", datas.get(position).getContent())//顶部通告栏文案
                                .withEventParam("jump_url", datas.get(position).getLink())//跳转链接
                                .withEventParam("page_name", "newpage");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackBuilder(builder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A tap opens the item's link through the router and then logs a click; an item with an
        // empty link does nothing and logs nothing.
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> datas = bannerView.getData();
                    if (TextUtils.isEmpty(datas.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(mContext, datas.get(position).getLink());
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")//view,click
                            .withEventLabel("topbar_name", "")
                            .withEventParam("position", position + "")//点击第几个
                            .withEventParam("topbar_2c_name", datas.get(position).getContent())//顶部通告栏文案
                            .withEventParam("jump_url", datas.get(position).getLink())//跳转链接
                            .withEventParam("page_name", "newpage");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackBuilder(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the image banner's style, image loader and five-second autoplay, along with its
     * click and first-view tracking.
     */
    private void initBanner() {
        bannerList = new ArrayList<>();
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new HomeBannerImageLoader());
        banner.setDelayTime(5000);
        // The position check guards against a click that comes before bannerList holds an entry at
        // that index. A click opens the category screen for the item's collect id.
        banner.setOnBannerListener(position -> {
            if (bannerList != null && position < bannerList.size()) {
                DiscoveryResponse.BannerListBean item = bannerList.get(position);
                setGoCategoryActivity(item.getCollectId());

                // The query string is removed before the URL is logged, so "a.jpg?w=300" is logged
                // as "a.jpg"; a URL with no "?" is kept as it is.
                String bannerPic = item.getBakUrl();
                if (!TextUtils.isEmpty(bannerPic)) {
                    String[] split = bannerPic.split("\\?");
                    if (split.length > 0) {
                        bannerPic = split[0];
                    }
                }
                // The position is logged from 1, so the first slide reports "1".
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .trackBanner("Click", item.getId(), bannerPic, bannerPic, position + 1 + "",
                                "App_newPage", "NEW_top_banner_click",
                                "", "newPage");
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unlike the click handler, this has no bounds check and relies on the banner only
                // choosing indices of the list it was given. Each item reports at most one view,
                // tracked by its report flag.
                DiscoveryResponse.BannerListBean item = bannerList.get(position);
                if (item.isReport()) return;
                item.setReport(true);
                String bannerPic = item.getBakUrl();
                if (!TextUtils.isEmpty(bannerPic)) {
                    String[] split = bannerPic.split("\\?");
                    if (split.length > 0) {
                        bannerPic = split[0];
                    }
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBanner("View", item.getId(), bannerPic, bannerPic,
                        position + 1 + "", "App_newPage", "NEW_top_banner_view", "", "newPage");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Wires the new-in title strip and the horizontal product pager, which share newInList and
     * stay in step with each other, plus the product tracking callbacks.
     */
    private void initNewIn() {
        newInList = new ArrayList<>();
        newInTitleAdapter = new DiscoveryNewInTitleAdapter(mContext, newInList);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rvNewInTitle.setLayoutManager(linearLayoutManager1);
        rvNewInTitle.setAdapter(newInTitleAdapter);

        // Subclassed in place to send view events whenever a sub-module page attaches to the
        // window, for example when it snaps into view or is laid out again.
        newInProductAdapter = new DiscoveryNewInProductAdapter(mContext, newInList) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                int layoutPosition = holder.getLayoutPosition();
                // The layout position is checked against newInList because it can be -1, or stale
                // after the list is refilled.
                if (layoutPosition >= 0 && layoutPosition < newInList.size()) {
                    List<DiscoveryResponse.ProductListBean> productListBeans = newInList.get(layoutPosition).getProductList();
                    if (productListBeans != null) {
                        for (int i = 0; i < productListBeans.size(); i++) {
                            List<DiscoveryResponse.SkcBean> skcs = productListBeans.get(i).getSkcs();
                            if (skcs == null || skcs.size() == 0) continue;
                            DiscoveryResponse.SkcBean skcBean = skcs.get(0);
                            // The price label comes from the "skcPrice" entry, or is empty if the
                            // map or that entry is missing. The item id is the recommend SKU code
                            // when there is one, and the SKC code otherwise.
                            String price = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null ?
                                    skcBean.getMultiPrices().get("skcPrice").getShowPrice() : "";
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithLabel("View",
                                    TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(),
                                    skcBean.getTitle(), price, newInModuleTitle + "_" + newInList.get(layoutPosition).getTitle(),
                                    newInModuleTitle + "_" + newInList.get(layoutPosition).getTitle(), "", "App_newPage",
                                    newInModuleTitle + "_" + newInList.get(layoutPosition).getTitle(), "newPage");
                        }
                    }
                }
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvNewInProduct.setLayoutManager(linearLayoutManager2);
        rvNewInProduct.setAdapter(newInProductAdapter);

        // PagerSnapHelper makes each fling stop on exactly one sub-module page, which the idle
        // handler below reads as the current selection.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvNewInProduct);

        /**
         * RecyclerView左右联动
         */
        rvNewInProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Syncing only at idle means the title highlight changes once per settled swipe
                // and not on every pixel of movement.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        if (recyclerView.getLayoutManager() == null) return;
                        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (view == null) return;
                        if (view.getLayoutParams() == null) return;
                        // The snapped child's adapter position is the sub-module index, and the
                        // same index selects the matching title, because both adapters use
                        // newInList.
                        int currentSelect = ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();

                        newInTitleAdapter.setSelectedPosition(currentSelect);
                        newInTitleAdapter.notifyDataSetChanged();
                        rvNewInTitle.smoothScrollToPosition(currentSelect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A title tap selects it and scrolls both the title strip and the product pager to that
        // index, which is the reverse of the snap sync above.
        newInTitleAdapter.setOnItemClickListener(position -> {
            newInTitleAdapter.setSelectedPosition(position);
            newInTitleAdapter.notifyDataSetChanged();
            rvNewInTitle.smoothScrollToPosition(position);
            rvNewInProduct.smoothScrollToPosition(position);
            DiscoveryResponse.SubModuleListBean subModuleListBean = newInList.get(position);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "Click", subModuleListBean.getTitle() + "_click", "Dravetra_Event");
        });

        // Titles that scroll sideways into view report their first view here; vertical page
        // scrolling is covered by the content scroll listener.
        rvNewInTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkModule2TitleVisible();
            }
        });

        // View all opens the sub-module's category; a product tap opens its detail screen through
        // the item type check; add to bag posts a quick-add event and logs a detailed event.
        newInProductAdapter.setOnItemClickListener(new DiscoveryNewInProductAdapter.OnItemClickListener() {
            @Override
            public void onViewAll(String code, String title) {
                setGoCategoryActivity(code);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "Click", newInModuleTitle + "_" + title + "_ViewAll", "Dravetra_Event");
            }

            @Override
            public void onProductItemClick(String title, DiscoveryResponse.SkcBean skcBean, String skcCode, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("skcCode", skcCode);
                // The SKC code is the only extra; the item type decides which detail screen
                // ProductABTestUtil opens.
                ProductABTestUtil.navigateByItemType(mContext, skcBean.getItemType(), bundle);

                String price = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null ?
                        skcBean.getMultiPrices().get("skcPrice").getShowPrice() : "";
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithLabel("Click",
                        TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(),
                        skcBean.getTitle(), price, newInModuleTitle + "_" + title, newInModuleTitle + "_" + title, "",
                        "App_newPage", newInModuleTitle + "_" + title, "newPage");
            }

            @Override
            public void onProductAddBagClick(String title, DiscoveryResponse.SkcBean skcBean, String skcCode, int position) {
                // Add to bag itself is done by whatever subscribes to AddBagQuick; this method
                // only posts the request and then logs it.
                EventBus.getDefault().post(new AddBagQuick(skcCode, "App_newPage",
                        "quick_cart_atw_new_new_in", "singleproduct_quick_add_to_cart", "singleproduct_popup_add_to_cart", "new_page", "new_page", "singleproduct_new"));

                Map<String, MultiPricesBean> multiPrices = skcBean.getMultiPrices();

                multiPrices = multiPrices != null ? skcBean.getMultiPrices() : null;

                // The discount and retail prices are read from the "appSkcDiscountPrice" and
                // "appSkcRetailPrice" keys; if a key is missing, that price string becomes empty.
                MultiPricesBean price = multiPrices != null && multiPrices.containsKey("appSkcDiscountPrice") ? multiPrices.get("appSkcDiscountPrice") : null;
                MultiPricesBean priceOff = multiPrices != null && multiPrices.containsKey("appSkcRetailPrice") ? multiPrices.get("appSkcRetailPrice") : null;

                // "sale" below is "1" only when both strings are non-empty and differ: "$8" and
                // "$12" give "1", "$12" and "$12" give "0", and a missing price gives "0".
                String strPrice = price != null && !TextUtils.isEmpty(price.getShowPriceWithCur()) ? price.getShowPriceWithCur() : "";
                String strPriceOff = priceOff != null && !TextUtils.isEmpty(priceOff.getShowPriceWithCur()) ? priceOff.getShowPriceWithCur() : "";

                String first_picture = "";

                // The first media entry whose type is "1" supplies first_picture; if there is
                // none, the value stays empty.
                List<DiscoveryResponse.MediaBean> mediaBeans = skcBean.getMedias();
                if (mediaBeans != null && mediaBeans.size() > 0) {
                    for (int i = 0; i < mediaBeans.size(); i++) {
                        String mediaType = mediaBeans.get(i).getType();//媒体类型，1:图片
                        if (TextUtils.equals(mediaType, "1")) {
                            first_picture = mediaBeans.get(i).getSrc();
                            break;
                        }
                    }
                }
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("add_to_cart_popup")//事件名称
                        .withEventAction("click")//事件标识按钮
                        .withEventCategory("singleproduct_new")//组件名称
                        .withEventLabel("skccode", skcBean.getSkcCode())
                        .withEventParam("page_name", "new_page")//页面名称
                        .withEventParam("module_name", "singleproduct_new")//组件名称
                        .withEventParam("skccode", skcBean.getSkcCode())//skccode
                        .withEventParam("position", position)//商品位置
                        .withEventParam("new", "")//是否新品 默认为空
                        .withEventParam("sale", !TextUtils.isEmpty(strPrice) && !TextUtils.isEmpty(strPriceOff) && !TextUtils.equals(strPrice, strPriceOff) ? "1" : "0")//是否打折商品   1 打折
                        .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")//是否秒杀商品 1 秒杀
                        .withEventParam("first_picture", first_picture)//展示第一张图片链接
                        .withEventParam("price", strPrice)
                        .withEventParam("price_off", strPriceOff)
                        .withEventParam("skc_seotitle", skcBean.getTitle())//skc的title
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());//货币
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackBuilder(builder);
            }
        });
    }

    /**
     * Wires the featured title strip and the vertical card list, which share featuredList, and
     * adds the page-level scroll handling that keeps the selected title matched to the card in
     * view.
     */
    private void initFeatured() {
        featuredList = new ArrayList<>();
        featuredTitleAdapter = new DiscoveryFeaturedTitleAdapter(mContext, featuredList);
        featuredCardAdapter = new DiscoveryFeaturedCardAdapter(mContext, featuredList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFeaturedTitle.setLayoutManager(linearLayoutManager);
        rvFeaturedTitle.setAdapter(featuredTitleAdapter);
        rvFeaturedTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkModule3TitleVisible();
            }
        });

        rvFeatured.setLayoutManager(new LinearLayoutManager(mContext));
        rvFeatured.setAdapter(featuredCardAdapter);
        // A title tap sets leftClick first, so the scroll it starts does not move the highlight
        // while the page is moving.
        featuredTitleAdapter.setOnItemClickListener(position -> {
            leftClick = true;
            featuredTitleAdapter.setSelectedPosition(position);
            featuredTitleAdapter.notifyDataSetChanged();
            rvFeaturedTitle.smoothScrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvFeatured.getLayoutManager();
            if (layoutManager == null) return;
            // The scroll offset starts at 40dp and has the height of every card above the tapped
            // one taken off. At density 3, 40dp is 120px; tapping index 2 with laid-out cards of
            // 500px and 600px gives 120 - 1100 = -980. Cards that findViewByPosition cannot find
            // are skipped and add nothing.
            int dp40 = DensityUtil.dip2px(mContext, 40.0F);

            if (position > 0) {
                for (int i = 0; i < position; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    if (findViewByPosition != null) {
                        dp40 -= getRealHeight(findViewByPosition);
                    }
                }
            }
            // The layout scrolls to the featured container plus that offset, which places the
            // tapped card near the top under the sticky header.
            slContent.scrollToChildWithOffset(svFeatured, dp40);

            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "Click", featuredList.get(position).getTitle() + "_click", "Dravetra_Event");
        });
        // The back-to-top arrow is shown only while a next sticky child exists, and hidden when
        // there is none.
        slContent.setOnStickyChangeListener(new ConsecutiveScrollerLayout.OnStickyChangeListener() {
            @Override
            public void onStickyChange(View currentSticky, View nextSticky) {
                ivTop.setVisibility(nextSticky != null ? View.VISIBLE : View.GONE);
            }
        });
        slContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            // Runs on every vertical scroll step of the page. A non-idle state syncs the featured
            // title to the card in view, and an idle state ends the tap-driven scroll period.
            // Every step then checks for newly visible sections, titles, cards and tabs.
            @Override
            public void onScrollChange(View view, int x, int y, int scrollState) {
                // 0: idle, 1: dragging
                if (scrollState == 0) {
                    leftClick = false;
                } else {
                    checkFeaturedViewPosition();
                }

                checkModuleView();
                checkModule2TitleVisible();
                checkModule3TitleVisible();
                checkModule3CardVisible();
                checkReportRecommendTitle();
                // The outside listener is told only when the state changes from the last state
                // sent on, not on every scroll step, and lastScrollState records what was last
                // sent.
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
        rvNewInProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A card tap opens its category, an SKC tap opens product detail, and add to bag posts a
        // quick-add event and logs the same fields as the new-in path, under the theme module
        // name.
        featuredCardAdapter.setOnItemClickListener(new DiscoveryFeaturedCardAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(String code, String title) {
                setGoCategoryActivity(code);
            }

            @Override
            public void onSkcClick(String code, String title, DiscoveryResponse.SkcBean skcBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("skcCode", code);
                ProductABTestUtil.navigateByItemType(mContext, skcBean.getItemType(), bundle);
            }

            @Override
            public void onSkcAddToBag(String code, String title, DiscoveryResponse.SkcBean skcBean, int position) {
                EventBus.getDefault().post(new AddBagQuick(code, "App_newPage",
                        "quick_cart_atw_new_feature", "singleproduct_quick_add_to_cart", "singleproduct_popup_add_to_cart", "new_page", "new_page", "singleproduct_theme"));

                String first_picture = "";

                List<DiscoveryResponse.MediaBean> mediaBeans = skcBean.getMedias();
                if (mediaBeans != null && mediaBeans.size() > 0) {
                    for (int i = 0; i < mediaBeans.size(); i++) {
                        String mediaType = mediaBeans.get(i).getType();//媒体类型，1:图片
                        if (TextUtils.equals(mediaType, "1")) {
                            first_picture = mediaBeans.get(i).getSrc();
                            break;
                        }
                    }
                }
                // Same price reading as the new-in add to bag: missing keys give empty strings,
                // and "sale" is "1" only for two non-empty prices that differ.
                Map<String, MultiPricesBean> multiPrices = skcBean.getMultiPrices();

                multiPrices = multiPrices != null ? skcBean.getMultiPrices() : null;

                MultiPricesBean price = multiPrices != null && multiPrices.containsKey("appSkcDiscountPrice") ? multiPrices.get("appSkcDiscountPrice") : null;
                MultiPricesBean priceOff = multiPrices != null && multiPrices.containsKey("appSkcRetailPrice") ? multiPrices.get("appSkcRetailPrice") : null;

                String strPrice = price != null && !TextUtils.isEmpty(price.getShowPriceWithCur()) ? price.getShowPriceWithCur() : "";
                String strPriceOff = priceOff != null && !TextUtils.isEmpty(priceOff.getShowPriceWithCur()) ? priceOff.getShowPriceWithCur() : "";

                TrackEventBuilder builder = new TrackEventBuilder().withEventName("add_to_cart_popup")//事件名称
                        .withEventAction("click")//事件标识按钮
                        .withEventCategory("singleproduct_theme")//组件名称
                        .withEventLabel("skccode", skcBean.getSkcCode())
                        .withEventParam("page_name", "new_page")//页面名称
                        .withEventParam("module_name", "singleproduct_theme")//组件名称
                        .withEventParam("skccode", skcBean.getSkcCode())//skccode
                        .withEventParam("position", position)//商品位置
                        .withEventParam("new", "")//是否新品 默认为空
                        .withEventParam("sale", !TextUtils.isEmpty(strPrice) && !TextUtils.isEmpty(strPriceOff) && !TextUtils.equals(strPrice, strPriceOff) ? "1" : "0")//是否打折商品   1 打折
                        .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")//是否秒杀商品 1 秒杀
                        .withEventParam("first_picture", first_picture)//展示第一张图片链接
                        .withEventParam("price", strPrice)
                        .withEventParam("price_off", strPriceOff)
                        .withEventParam("skc_seotitle", skcBean.getTitle())//skc的title
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());//货币
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackBuilder(builder);
            }
        });

    }

    /**
     * Sets up the recommend pager and its tab strip with no data yet; setAppNewPage later replaces
     * the adapter and rebuilds the tabs.
     */
    private void initRecommend() {
        recommendTitleList = new ArrayList<>();

        // Built with null titles and an empty title list so the pager has an adapter before the
        // first response arrives.
        recommendAdapter = new DiscoveryRecommendAdapter(getChildFragmentManager(), mContext, null,
                recommendTitleList, recommendTitle, themeCode);

        vpRecommend.setAdapter(recommendAdapter);

        // Binds the tabs to the pager; setAppNewPage later removes these tabs and adds its own
        // custom-view tabs.
        tlRecommend.setupWithViewPager(vpRecommend);

        // Horizontal scrolling of the tab strip can bring tabs into view, so it runs the same tab
        // view reporting as page scrolling.
        tlRecommend.setOnMyScrollChangeListener(new MyTabLayout.OnMyScrollChangeListener() {
            @Override
            public void onScrolled(int dx, int dy, int oldx, int oldy) {
                checkReportRecommendTitle();
            }
        });

        // Selecting a tab switches its label to the bold font and dark colour, unselecting
        // switches it back to regular and grey, and a selection logs a click with the tab's tag,
        // the title set in setAppNewPage.
        tlRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));
                tv_title.setTextColor(getResources().getColor(R.color.color333333));

                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "Click", tab.getTag() + "_Click", "Dravetra_Event");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.color666666));
                tv_title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf"));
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
                int pageCount = recommendTitleList.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void setAppNewPage(boolean isNetData, DiscoveryResponse data) {
        // Refresh is finished before the data checks, so the pull indicator stops on failure as
        // well as on success.
        refreshLayout.finishRefresh();
        // Failed or empty responses show the error state and leave the shimmer and all current
        // sections as they are.
        if (!isNetData || data == null) {
            showError();
            return;
        }

        shimmer.stopShimmerAnimation();
        shimmer.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        // Each block below shows or hides its own section on its own, so a response missing one
        // module still shows the rest.
        if (data.getBannerModule() != null && data.getBannerModule().getBannerList() != null) {
            banner.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(data.getBannerModule().getBannerList());
            setBannerData(bannerList);
        } else {
            banner.setVisibility(View.GONE);
        }

        // New-in is hidden when the module, its sub-module list, or that list's entries are
        // missing; otherwise the shared list is refilled and both adapters are redrawn.
        if (data.getNewInModule() == null || data.getNewInModule().getSubModuleList() == null || data.getNewInModule().getSubModuleList().size() == 0) {
            tvNewIn.setVisibility(View.GONE);
            rvNewInTitle.setVisibility(View.GONE);
            rvNewInProduct.setVisibility(View.GONE);
        } else {
            tvNewIn.setVisibility(View.VISIBLE);
            rvNewInTitle.setVisibility(View.VISIBLE);
            rvNewInProduct.setVisibility(View.VISIBLE);
            DiscoveryResponse.NewInModuleBean newInModule = data.getNewInModule();
            newInModuleTitle = newInModule.getTitle();
            tvNewIn.setText(newInModule.getTitle());
            newInList.clear();
            newInList.addAll(newInModule.getSubModuleList());
            newInTitleAdapter.notifyDataSetChanged();
            // The module background colour is given to the product adapter before the redraw, so
            // new pages use it.
            newInProductAdapter.setContentBackgroundColor(newInModule.getBakColor());
            newInProductAdapter.notifyDataSetChanged();
        }

        // Only a missing featured module hides the section; a module with a null feature list
        // stays visible with an empty shared list.
        if (data.getFeaturedModule() == null) {
            rvFeaturedTitle.setVisibility(View.GONE);
            rvFeatured.setVisibility(View.GONE);
        } else {
            rvFeaturedTitle.setVisibility(View.VISIBLE);
            rvFeatured.setVisibility(View.VISIBLE);
            featuredList.clear();
            if (data.getFeaturedModule().getFeatureList() != null) {
                featuredList.addAll(data.getFeaturedModule().getFeatureList());
            }
            featuredTitleAdapter.notifyDataSetChanged();
            featuredCardAdapter.notifyDataSetChanged();
        }

        // The recommend section is hidden only when the module itself is missing.
        if (data.getRecommendModule() == null) {
            tvRecommend.setVisibility(View.GONE);
            tlRecommend.setVisibility(View.GONE);
            vpRecommend.setVisibility(View.GONE);
        } else {
            tvRecommend.setVisibility(View.VISIBLE);
            tlRecommend.setVisibility(View.VISIBLE);
            vpRecommend.setVisibility(View.VISIBLE);
            DiscoveryResponse.RecommendModuleBean recommendModule = data.getRecommendModule();
            tvRecommend.setText(recommendModule.getTitle());

            recommendTitle = recommendModule.getTitle();
            recommendTitleList.clear();
            List<String> datas = recommendModule.getNavTitleList();
            List<String> titles = new ArrayList<>();
            // With the nav flag on, every nav title becomes a tab and the strip is shown. With it
            // off, only the first title is kept and the strip is hidden, which leaves a single
            // page.
            if (recommendModule.isNavShowFlag()) {
                tlRecommend.setVisibility(View.VISIBLE);
                for (int i = 0; datas != null && i < datas.size(); i++) {
                    recommendTitleList.add(datas.get(i));
                    titles.add(datas.get(i));
                }
            } else {
                tlRecommend.setVisibility(View.GONE);
                if (datas != null && datas.size() > 0) {
                    recommendTitleList.add(datas.get(0));
                    titles.add(datas.get(0));
                }
            }

            // A new adapter is built and attached on each load, and the same recommendTitleList
            // instance, filled above, is passed to it.
            recommendAdapter = new DiscoveryRecommendAdapter(getChildFragmentManager(), mContext, titles,
                    recommendTitleList, recommendTitle, themeCode);
            vpRecommend.setAdapter(recommendAdapter);

            // Tabs are rebuilt by hand so each has the adapter's custom view; the tag set on each
            // tab is the title that the select listener and checkReportRecommendTitle put in their
            // labels.
            tlRecommend.removeAllTabs();
            for (int i = 0; i < recommendTitleList.size(); i++) {
                TabLayout.Tab tab = tlRecommend.newTab();
                View tabView = recommendAdapter.createTabView(i, tab);
                tab.setCustomView(tabView);
                tab.setTag(recommendTitleList.get(i));
                tlRecommend.addTab(tab);
            }

            // Keeps every page alive. With 3 titles the limit is 3; with none it falls back to 1,
            // since the pager needs a positive limit.
            vpRecommend.setOffscreenPageLimit(titles.size() > 0 ? titles.size() : 1);
        }
    }

    /**
     * Gives the banner one image URL per banner entry, in list order, so a banner position indexes
     * straight into bannerList; start begins playback with the new images.
     */
    private void setBannerData(List<DiscoveryResponse.BannerListBean> datas) {

        List<String> images = new ArrayList<>();
        int maxSize = datas.size();
        for (int i = 0; i < maxSize; i++) {
            images.add(datas.get(i).getBakUrl());
        }
        banner.setImages(images);
        banner.start();

    }

    /**
     * Picks the top bar items that should show at the server's current time, then reseeds the
     * clock and the carousel and restarts the one-second tick. If the bar is inactive or has no
     * items, or none qualify, the bar is hidden.
     */
    private void showTopBar(TopPopInfoBean data) {
        if (data == null || data.getTopBar() == null || data.getTopBar().getActive() == 0 || data.getTopBar().getTopBarItems() == null || data.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }

        //开始时间,结束时间，是否持续显示
        List<TopPopInfoBean.TopBarItemBean> datas = new ArrayList<>();
        // Countdown value 0 always shows. Values 1 and 2 show inside their window up to the end
        // time, with value 1 starting at the start time and value 2 at the preheat time. After the
        // end time either one shows only if its show flag is set. Any other value is dropped. For
        // example, with start 100, end 200 and now 150 an item shows; with now 250 and show false
        // it does not.
        for (int i = 0; i < data.getTopBar().getTopBarItems().size(); i++) {
            TopPopInfoBean.TopBarItemBean topBarItemBean = data.getTopBar().getTopBarItems().get(i);
            if (topBarItemBean.getCountdown() == 1) {
                if (topBarItemBean.getStartTimestamp() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()) {
                    datas.add(topBarItemBean);
                } else if (data.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow()) {
                    datas.add(topBarItemBean);
                }
            } else if (topBarItemBean.getCountdown() == 2) {
                if (topBarItemBean.getPreheatStartTime() <= data.getTopBar().getCurrentTimestamp() && data.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()) {
                    datas.add(topBarItemBean);
                } else if (data.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow()) {
                    datas.add(topBarItemBean);
                }
            } else if (topBarItemBean.getCountdown() == 0) {
                datas.add(topBarItemBean);
            }
        }

        // All items may be filtered out even when the bar itself is active, which also hides the
        // bar.
        if (datas.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        llTopBar.setVisibility(View.VISIBLE);

        TopPopInfoBean.TopBarInfoBean item = data.getTopBar();

        if (item == null) return;

        // A colour string that Color.parseColor cannot read falls back to black; an empty string
        // keeps whatever background the bar already has.
        if (!TextUtils.isEmpty(item.getBackground())) {
            try {
                llTopBar.setBackgroundColor(Color.parseColor(item.getBackground()));
            } catch (Exception e) {
                llTopBar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
            }
        }

        // Pending ticks are removed before a new one is booked, so a repeat call does not leave
        // two tick chains running at double speed.
        handler.removeMessages(BANNER_REFRESH);
        // The server time is in milliseconds and the clock counts seconds, so 90,500 ms starts the
        // clock at 90.
        bannerCurrentTime = item.getCurrentTimestamp() / 1000;
        bannerViewAdapter.setCurrentTime(item.getCurrentTimestamp() / 1000);
        bannerViewAdapter.setDuration(item.getScrollRightTime());
        bannerView.setInterval(item.getScrollUpTime());
        bannerView.refreshData(datas);

        // The first tick is booked one second out, and handleMessage keeps booking the next for as
        // long as the carousel has data.
        handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
    }

    @Override
    public void setAppTopBarInfo(boolean isRefresh, TopPopInfoBean data) {
        // Only a user refresh broadcasts; onTopBarRefreshDataEvent drops this page's own tag, so
        // the broadcast reaches other pages only.
        if (isRefresh) {
            EventBus.getDefault().post(new TopBarRefreshDataEvent(PAGETAG));
        }
        showTopBar(data);
    }

    /**
     * Opens the collection screen class given by SiteLanguageUtil for a category code and marks it
     * with is_h_f set to true.
     */
    public void setGoCategoryActivity(String code) {
        Intent intent = new Intent(mContext, SiteLanguageUtil.getCollectionNewActivityClass());
        intent.putExtra("categoryId", code);
        intent.putExtra("is_h_f", true);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    //滚动
    private synchronized void checkModuleView() {
        // Each section view keeps its last visibility as a Boolean tag. A view event is sent only
        // when a section goes from hidden, or never checked, to having a visible rectangle on
        // screen. Scrolling with a section already in view sends nothing more, and scrolling it
        // out and back sends one more event.
        boolean visibility = llNewIn.getGlobalVisibleRect(new Rect());
        if (visibility) {
            if (llNewIn.getTag() == null || !((Boolean) llNewIn.getTag()))
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", newInModuleTitle + "_view", "Dravetra_Event");
        }
        llNewIn.setTag(visibility);

        visibility = svFeatured.getGlobalVisibleRect(new Rect());
        if (visibility) {
            if (svFeatured.getTag() == null || !((Boolean) svFeatured.getTag()))
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", "Features_view", "Dravetra_Event");
        }
        svFeatured.setTag(visibility);

        visibility = vpRecommend.getGlobalVisibleRect(new Rect());
        if (visibility) {
            if (vpRecommend.getTag() == null || !((Boolean) vpRecommend.getTag()))
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", recommendTitle + "_view", "Dravetra_Event");
        }
        vpRecommend.setTag(visibility);

    }

    /**
     * Applies the same hidden-to-visible rule to each recommend tab's custom view, using the tab
     * title from its tag in the label. Tabs with no custom view are skipped.
     */
    private synchronized void checkReportRecommendTitle() {
        for (int i = 0; i < tlRecommend.getTabCount(); i++) {
            TabLayout.Tab tabAt = tlRecommend.getTabAt(i);
            if (tabAt == null) continue;
            View customView = tabAt.getCustomView();
            if (customView == null) continue;
            boolean visibility = customView.getGlobalVisibleRect(new Rect());
            if (visibility) {
                if (customView.getTag() == null || !((Boolean) customView.getTag()))
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", recommendTitle + "_" + tabAt.getTag() + "_View", "Dravetra_Event");
            }
            customView.setTag(visibility);
        }
    }

    /**
     * Runs the hidden-to-visible check on every new-in title child attached to the strip. The
     * child's adapter position picks the sub-module title, and children whose position is
     * NO_POSITION are tagged but send nothing.
     */
    private synchronized void checkModule2TitleVisible() {
        int childCount = rvNewInTitle.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rvNewInTitle.getChildAt(i);
            boolean visibility = childAt.getGlobalVisibleRect(new Rect());
            if (visibility) {
                int position = rvNewInTitle.getChildAdapterPosition(childAt);
                if ((childAt.getTag() == null || !((Boolean) childAt.getTag())) && position != RecyclerView.NO_POSITION) {
                    DiscoveryResponse.SubModuleListBean subModuleListBean = newInList.get(position);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", subModuleListBean.getTitle() + "_view", "Dravetra_Event");
                }
                visibility = true;
            }
            childAt.setTag(visibility);
        }
    }

    /**
     * Same per-child check for the featured title strip, with the title taken from featuredList at
     * the child's adapter position.
     */
    private synchronized void checkModule3TitleVisible() {
        int childCount = rvFeaturedTitle.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rvFeaturedTitle.getChildAt(i);
            boolean visibility = childAt.getGlobalVisibleRect(new Rect());
            if (visibility) {
                int position = rvFeaturedTitle.getChildAdapterPosition(childAt);
                if ((childAt.getTag() == null || !((Boolean) childAt.getTag())) && position != RecyclerView.NO_POSITION) {
                    DiscoveryResponse.FeaturedListBean featuredListBean = featuredList.get(position);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", featuredListBean.getTitle() + "_view", "Dravetra_Event");
                }
                visibility = true;
            }
            childAt.setTag(visibility);
        }
    }

    /**
     * For each attached featured card row that has just become visible, sends a view for every
     * card in the entry and an item view for the first SKC of each product on those cards.
     */
    private synchronized void checkModule3CardVisible() {
        int childCount = rvFeatured.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rvFeatured.getChildAt(i);
            boolean visibility = childAt.getGlobalVisibleRect(new Rect());
            if (visibility) {
                // The tag is still updated for rows already shown, so a row sends again only after
                // it leaves the screen and comes back.
                if (childAt.getTag() == null || !((Boolean) childAt.getTag())) {
                    {
                        List<DiscoveryResponse.CardListBean> cardListBeans = featuredList.get(i).getCardList();
                        if (cardListBeans != null) {
                            for (int j = 0; j < cardListBeans.size(); j++) {
                                DiscoveryResponse.CardListBean cardListBean = cardListBeans.get(j);
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_newPage", "View", cardListBean.getTitle() + "_view", "Dravetra_Event");

                                List<DiscoveryResponse.ProductListBean> productListBeans = cardListBean.getProductList();
                                if (productListBeans == null) continue;
                                for (int k = 0; k < productListBeans.size(); k++) {
                                    List<DiscoveryResponse.SkcBean> skcs = productListBeans.get(k).getSkcs();
                                    if (skcs == null || skcs.size() == 0) continue;
                                    DiscoveryResponse.SkcBean skcBean = skcs.get(0);
                                    String price = skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null ? skcBean.getMultiPrices().get("skcPrice").getShowPrice() : "";
                                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithLabel("View",
                                            TextUtils.isEmpty(skcBean.getRecommendSkuCode()) ? skcBean.getSkcCode() : skcBean.getRecommendSkuCode(),
                                            skcBean.getTitle(), price, "Features_" + cardListBean.getTitle(), "Features_" + cardListBean.getTitle(), "",
                                            "App_newPage", "Features_" + cardListBean.getTitle(), "newPage");
                                }
                            }
                        }
                    }
                }
                visibility = true;
            }
            childAt.setTag(visibility);
        }
    }

    /**
     * Finds the first laid-out featured card whose bottom edge reaches at least 88dp plus the
     * status bar height from the top of the window, and makes its title the selected one.
     */
    private void checkFeaturedViewPosition() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvFeatured.getLayoutManager();
        if (linearLayoutManager == null) return;
        for (int i = 0; i < featuredList.size(); i++) {
            View findViewByPosition = linearLayoutManager.findViewByPosition(i);
            if (findViewByPosition != null) {
                int[] location = new int[2];
                findViewByPosition.getLocationInWindow(location);
                // At density 3 with a 72px status bar, the line is 264 + 72 = 336px. A card whose
                // bottom is at 300 has scrolled past and is skipped; the next card, with its
                // bottom at 900, wins and the loop stops.
                if (location[1] + findViewByPosition.getHeight() >= DensityUtil.dip2px(mContext, 88.0F) + DensityUtil.getStatusBarHeight(mContext)) {
                    // The selection changes only when it differs from the current one and no
                    // title-tap scroll is running, which avoids needless redraws and changes
                    // during that scroll.
                    if (!leftClick && i != featuredTitleAdapter.getSelectedPosition()) {
                        featuredTitleAdapter.setSelectedPosition(i);
                        featuredTitleAdapter.notifyDataSetChanged();
                        rvFeaturedTitle.smoothScrollToPosition(i);
                    }
                    break;
                }
            }
        }
    }

    // 传递各个模块高度，用于滚动定位
    public int getRealHeight(View view) {
        // The view must be a LinearLayout; this cast throws on any other view type. The view is
        // measured again on its own terms, and the measured height is returned for the offset
        // built in the featured title click.
        LinearLayout itemView = (LinearLayout) view;

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With a parent spec of 0, which is UNSPECIFIED, a fixed layout width gives an exact width
        // and MATCH_PARENT or WRAP_CONTENT leave the width unbounded.
        int widthChildSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int heightChildSpec;
        // A fixed positive height is measured exactly; MATCH_PARENT and WRAP_CONTENT, which are
        // negative constants, are measured unbounded, so the content decides the height.
        if (lpHeight > 0) {
            heightChildSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            heightChildSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        // Measuring changes the view's stored measured size, which the next layout pass replaces.
        itemView.measure(widthChildSpec, heightChildSpec);
        int height = itemView.getMeasuredHeight();
        return height;
    }


    /**
     * Sets or replaces the single listener that the content scroll handler notifies of idle and
     * dragging changes; passing null stops the notices.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
}
