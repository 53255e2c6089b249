/*
 * Shows one tab of home recommendations as a two-column staggered grid, loading pages through the
 * presenter and sending view and click events to analytics. initComponent reads the arguments,
 * builds the adapter with its impression tracking and click callbacks, shows a skeleton and asks
 * for page 1. Each response arrives in setHomeRecommendProduct, which replaces or appends the list
 * and sets the load-more state. currentPage and offset are shared by the load-more listener and
 * that callback: offset from each successful response goes out with the next request, and
 * currentPage is moved back when a later page fails. A Handler advances countdown banners once per
 * second.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.ScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MyStaggeredGridLayoutManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendFragment extends BaseAbsFragment<HomeRecommendPresenter> implements HomeRecommendContract.View {

    /**
     * Message code for the one-second countdown tick; the handler reacts to no other code.
     */
    private static final int BANNER_REFRESH = 100003;
    /**
     * Items requested per page; it is sent to the presenter as a string.
     */
    final private int pageSize = 20;
    private RecyclerViewSkeletonScreen skeleton;
    private HomeRecommendProductAdapter adapter;

    private String sort;
    private String itemId;
    private int recommendPosition, tabPosition;
    private String title, tabName;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    private MyStaggeredGridLayoutManager layoutManager;
    ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * Offset from the last successful response, passed back with each later request; it is 0
     * before the first response.
     */
    private int offset;
    /**
     * Page counter starting at 1; page 1 replaces the list and any later page appends to it.
     */
    private int currentPage;
    private String dataSource;
    private String themeCode;
    /**
     * Clock in seconds handed to the adapter for countdown banners; it is set from a server
     * timestamp divided by 1000 and then rises by one on each tick.
     */
    private long bannerCurrentTime;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_REFRESH) {
                // The tick reschedules itself only while the list has data and the view is bound,
                // so the chain stops for good once either fails. It redraws every item with
                // payload "1", so the adapter can update items in place instead of rebinding them
                // fully.
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0 && rvProduct != null) {
                    bannerCurrentTime++;
                    adapter.setCurrentTime(bannerCurrentTime);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(),"1");
                    sendEmptyMessageDelayed(BANNER_REFRESH,1 * 1000);
                }
            }
        }
    };

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Without arguments, nothing below runs: no helper, adapter, skeleton or first request is
        // created.
        if (getArguments() == null) {
            return;
        }

        scrollCalculatorHelper = new ScrollCalculatorHelper();
        sort = getArguments().getString("sort");
        itemId = getArguments().getString("itemId");
        recommendPosition = getArguments().getInt("recommendPosition");
        tabPosition = getArguments().getInt("tabPosition");
        title = getArguments().getString("title");
        tabName = getArguments().getString("tabName");
        themeCode = getArguments().getString("themeCode");
        // dataSource is "0" only when the presenter's A/B value equals "A"; any other value, null
        // included, gives "1".
        dataSource = "0";
        if(!TextUtils.equals(mPresenter.getHomeRecommendAb(), "A")){
            dataSource = "1";
        }
        layoutManager = new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });
        // This adapter subclass reports impressions when a holder is attached to the window.
        // Scrolling back attaches a holder again, so the report flags kept on each bean make sure
        // a bean is reported only once. Beans from a fresh page-1 load start unflagged.
        adapter = new HomeRecommendProductAdapter(SiteLanguageUtil.getCurrencySymbolFallback(),itemId) {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The layout position can be -1 or point past the data, for example at the
                // load-more footer, so only real data rows are tracked.
                if (position >= 0 && position < adapter.getData().size()) {
                    HomeRecommendProductBean.RecommendDataListBean bean = adapter.getItem(position);
                    if (bean == null) {
                        return;
                    }
                    TrackEventBuilder builder = new TrackEventBuilder();
                    if (bean.getDataType() == 0) {//商品数据
                        HomeRecommendProductBean.ProductsBean productsBean = bean.getProduct();

                        // The flag is set before tracking, so this bean never sends a second
                        // impression, even after the event is built.
                        if (productsBean.isReport()) {
                            return;
                        }
                        productsBean.setReport(true);
                        builder = builder.withEventName("recommended")
                                .withEventCategory("home_page")
                                .withEventAction("product_view")
                                .withEventLabel("module_name", "Recommendations")
                                .withEventParam("skccode", productsBean.getSkcCode())
                                .withEventParam("position", position + "")
                                .withEventParam("top_tab", tabName)
                                .withEventParam("sub_tab", title)
                                .withEventParam("recommendId", productsBean.getRecommendationId())
                                .withEventParam("ele_type", bean.getDataType())
                                .withUserParam("theme_type", themeCode);
                        builder = appendAbBuilder(builder);
                        // The pre-sale id is the activity id of the first activity whose type is
                        // "3". For types ["1","3","3"], index 1 wins because the loop breaks
                        // there. With no match, no presale_id parameter is added.
                        String pre_sale_id = null;
                        if (productsBean.getPriceDetail() != null && productsBean.getPriceDetail().getActivities() != null
                                && productsBean.getPriceDetail().getActivities().size() > 0) {
                            for (int index = 0; index < productsBean.getPriceDetail().getActivities().size(); index++) {
                                if (TextUtils.equals("3", productsBean.getPriceDetail().getActivities().get(index).getType())) {
                                    pre_sale_id = productsBean.getPriceDetail().getActivities().get(index).getActivityId();
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(pre_sale_id)) {
                            builder.withEventParam("presale_id", pre_sale_id);
                        }
                    } else {// 广告推荐位数据
                        HomeRecommendProductBean.AdvertisingPositionDTOBean productsBean = bean.getAdvertisingPositionDTO();

                        // Both clauses need type 1 and layoutStyle 2 and differ only in
                        // countdownType 0 or 1. Ads of that shape send no impression from here and
                        // are not flagged.
                        if (((productsBean.getType() == 1 && productsBean.getCountdownType() == 0 && productsBean.getLayoutStyle() == 2) ||
                                 (productsBean.getType() == 1 && productsBean.getCountdownType() == 1 && productsBean.getLayoutStyle() == 2))) {
                            return;
                        }

                        if (productsBean.isReportEvent()) {
                            return;
                        }
                        productsBean.setReportEvent(true);

                        builder = builder.withEventName("recommended")
                                .withEventCategory("home_page")
                                .withEventAction("product_view")
                                .withEventLabel("module_name", "Recommendations")
                                .withEventParam("collectionid", productsBean.getCollectionId())
                                .withEventParam("url", productsBean.getLinkUrl())
                                .withEventParam("position", position + "")
                                .withEventParam("top_tab", tabName)
                                .withEventParam("sub_tab", title)
                                .withEventParam("ad_type", productsBean.getType() + "")
                                .withEventParam("ad_remark", productsBean.getRemark())
                                .withEventParam("ele_type", bean.getDataType())
                                .withUserParam("theme_type", themeCode);
                        builder = appendAbBuilder(builder);
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }
        };
        // Load more is asked for when the last 8 items come into view, using the listener below,
        // which is tied to rvProduct.
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setPreLoadNumber(8);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is increased before the request; if that page fails,
                    // setHomeRecommendProduct moves it back so the same page is asked for again.
                    currentPage = currentPage +1;
                    mPresenter.loadHomeRecommendProduct(isAbScope(),mPresenter.getUserToken(), itemId, pageSize + "", currentPage + "", sort, dataSource, offset, themeCode);
                }
            }, rvProduct);

        adapter.setItemImageClickListener(new HomeRecommendProductAdapter.OnItemImageClick() {
                @Override
                public void onCountDownPageChanged(HomeRecommendProductBean.AdvertisingPositionDTOBean bean, int position) {
                    // The position indexes respSpuList and must have at least one SKC. The check
                    // comes before the flag, so an invalid position does not use up the banner's
                    // single impression.
                    if (bean.getRespSpuList() == null || bean.getRespSpuList().size() <= position ||
                            bean.getRespSpuList().get(position).getSkcs() == null || bean.getRespSpuList().get(position).getSkcs().size() == 0) {
                        return;
                    }
                    // The flag is kept on the banner bean, not per page, so only the first valid
                    // page change of a banner is logged.
                    if (bean.isReport()) {
                        return;
                    }
                    bean.setReport(true);
                    // The reported sku is the first SKC code of the SPU at that position. The
                    // creative slot is built as name_remark_position.
                    String skuId = bean.getRespSpuList().get(position).getSkcs().get(0).getSkcCode();
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("View",bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_homePage", bean.getName() + "_" + bean.getRemark() + "_" + position,"","homePage",position + "",skuId);
                }

                @Override
                public void onAdvertisingClick(String collectionId, String targetUrl, HomeRecommendProductBean.AdvertisingPositionDTOBean bean, int position) {
                    // An empty targetUrl opens the collection screen for collectionId in a new
                    // task. Otherwise the URL is routed.
                    if (TextUtils.isEmpty(targetUrl)) {
                        Intent intent = new Intent(mContext, SiteLanguageUtil.getCollectionNewActivityClass());
                        intent.putExtra("categoryId", collectionId);
                        intent.putExtra("is_h_f", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ARouterWithActionUtil.openUrl(mContext, targetUrl);
                    }

                    String skuId = "";
                    // Position -1 is logged as position 0 with an empty sku.
                    if (position == -1) {
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("Click",bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_homePage", bean.getName() + "_" + bean.getRemark() + "_" +0,"","homePage", 0 + "",skuId);
                    } else {
                        // On an invalid SPU index the method returns here, after navigating but
                        // before any click event, so the internal track below is skipped as well.
                        if (bean.getRespSpuList() == null || bean.getRespSpuList().size() <= position ||
                                bean.getRespSpuList().get(position).getSkcs() == null || bean.getRespSpuList().get(position).getSkcs().size() == 0) {
                            return;
                        }
                        skuId = bean.getRespSpuList().get(position).getSkcs().get(0).getSkcCode();
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("Click",bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_homePage", bean.getName() + "_" + bean.getRemark() + "_" + position,"","homePage", position + "",skuId);
                    }

                    // Position -1 is reported as "0" here too, matching the Firebase log above.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("recommended")
                            .withEventCategory("home_page")
                            .withEventAction("click")
                            .withEventLabel("module_name", "Recommendations")
                            .withEventParam("collectionid", bean.getCollectionId())
                            .withEventParam("position", position == -1 ? "0" : position + "")
                            .withEventParam("url", bean.getLinkUrl())
                            .withEventParam("ele_type", "1")
                            .withEventParam("ad_type", bean.getType())
                            .withEventParam("sub_collectionid", bean.getCollectionId())
                            .withEventParam("sub_url", bean.getLinkUrl())
                            .withEventParam("ad_remark", bean.getRemark())
                            .withEventParam("top_tab", tabName)
                            .withEventParam("sub_tab", title);
                    builder = appendAbBuilder(builder);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }

                @Override
                public void onProductClick(HomeRecommendProductBean.ProductsBean bean, int position) {
                    // Navigation happens before any analytics, so a failure in tracking cannot
                    // stop the product screen from opening.
                    goToProductDetail(bean);

                    // The price comes from the "skcDiscountPriceStr" entry and stays null when the
                    // price detail, the map or that entry is missing.
                    String price = null;
                    if (bean.getPriceDetail() != null && bean.getPriceDetail().getMultiPrices() != null
                            && bean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null) {
                        price = bean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPrice();
                    }
                    // The item id is the recommended sku code when present and the SKC code
                    // otherwise. The list name joins tabName and title, for example
                    // "Home_Recommendations For You_Women_New".
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectEvent("Click",
                            TextUtils.isEmpty(bean.getRecommendedSkuCode()) ? bean.getSkcCode() : bean.getRecommendedSkuCode(),
                            bean.getProductName(),
                            price, "Home_Recommendations For You_" + tabName + "_" + title, "App_homePage",
                            "home recommendation_" + tabName + "_" + title, "Home_Recommendations For You_" + tabName + "_" + title,"homePage", "homePage");
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("recommended")
                            .withEventCategory("home_page")
                            .withEventAction("click")
                            .withEventLabel("module_name", "Recommendations")
                            .withEventParam("skccode",  bean.getSkcCode())
                            .withEventParam("recommendId", bean.getRecommendationId())
                            .withEventParam("position", position + "")
                            .withEventParam("top_tab", tabName)
                            .withEventParam("sub_tab", title)
                            .withEventParam("ele_type", "0");
                    builder = appendAbBuilder(builder);
                    String pre_sale_id = null;
                    if (bean.getPriceDetail() != null && bean.getPriceDetail().getActivities() != null
                            && bean.getPriceDetail().getActivities().size() > 0) {
                        for (int index = 0; index < bean.getPriceDetail().getActivities().size(); index++) {
                            if (TextUtils.equals("3", bean.getPriceDetail().getActivities().get(index).getType())) {
                                pre_sale_id = bean.getPriceDetail().getActivities().get(index).getActivityId();
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(pre_sale_id)) {
                        builder.withEventParam("presale_id", pre_sale_id);
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }

                @Override
                public void onAddToBagClick(HomeRecommendProductBean.ProductsBean bean, int position) {
                    // This method only posts an AddBagQuick event on the default EventBus and
                    // tracks it. The add itself is left to subscribers of that event.
                    AddBagQuick addBagQuick = new AddBagQuick(bean.getSkcCode(), "App_homePage", "quick_cart_atw_home_recommend",
                            "waterfall_quick_add_to_cart",
                            "waterfall_popup_add_to_cart",
                            "home_page",
                            "home_page",
                            "waterfall");
                    EventBus.getDefault().post(addBagQuick);

                    // Without price detail the event above is still posted, but no tracking is
                    // sent.
                    if (bean.getPriceDetail() == null) {
                        return;
                    }

                    String price = null;
                    if (bean.getPriceDetail().getMultiPrices() != null
                            && bean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr") != null) {
                        price = bean.getPriceDetail().getMultiPrices().get("skcDiscountPriceStr").getShowPriceWithCur();
                    }
                    String retailPrice = null;
                    if (bean.getPriceDetail().getMultiPrices() != null
                            && bean.getPriceDetail().getMultiPrices().get("skcRetailPriceStr") != null) {
                        retailPrice = bean.getPriceDetail().getMultiPrices().get("skcRetailPriceStr").getShowPriceWithCur();
                    }
                    // sale is "1" only when both prices are non-empty and differ, for example
                    // "$10" against "$15". A missing price or equal strings give "0". new is "1"
                    // when newTag is non-empty.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("waterfall")
                            .withEventLabel("skccode", bean.getSkcCode())
                            .withEventParam("skccode",  bean.getSkcCode())
                            .withEventParam("page_name",  "home_page")
                            .withEventParam("module_name",  "waterfall")
                            .withEventParam("first_picture",  bean.getImageUrl())
                            .withEventParam("price",  price)
                            .withEventParam("price_off",  retailPrice)
                            .withEventParam("skc_seotitle", bean.getProductName())
                            .withEventParam("new", !TextUtils.isEmpty(bean.getNewTag()) ? "1" : "0")
                            .withEventParam("position", position + "")
                            .withEventParam("sale", (!TextUtils.isEmpty(price)
                                    && !TextUtils.isEmpty(retailPrice)) && !TextUtils.equals(price, retailPrice) ? "1" : "0")
                            .withEventParam("flashsale", bean.isFlashSale() ? "1" : "0")
                            .withEventParam("recommendId", bean.getRecommendationId())
                            .withEventParam("fbc", mPresenter.getFbc())
                            .withEventParam("fbp", mPresenter.getFbp())
                            .withEventParam("event_id", mPresenter.getEventId())
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    builder = appendAbBuilder(builder);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            });
            // Ten placeholder rows shimmer over the grid until the first response hides them,
            // whether it succeeds or fails.
            skeleton = Skeleton.bind(rvProduct)
                    .adapter(adapter)
                    .shimmer(true)
                    .color(R.color.colorFAFAFA)
                    .angle(20)
                    .frozen(false)
                    .duration(1000)
                    .count(10)
                    .load(R.layout.skeleton_item_discovery_calendar)
                    .show();
            // The first request uses page 1 and the current offset, which is 0 unless a response
            // has already set it.
            currentPage = 1;
            mPresenter.loadHomeRecommendProduct(isAbScope(),mPresenter.getUserToken(), itemId, pageSize + "", currentPage + "", sort, dataSource, offset, themeCode);
    }

    /**
     * Returns the builder unchanged. Every internal tracking path passes through it just before
     * track.
     */
    TrackEventBuilder appendAbBuilder(TrackEventBuilder builder) {
        return builder;
    }

    @Override
    public void setHomeRecommendProduct(boolean success, HomeRecommendProductBean bean) {
        // A response counts as success only with a non-null recommendation list. An empty list
        // still takes this branch.
        if (success && bean != null && bean.getRecommendDataList() != null) {
            // The offset is saved only on success, so a failed request leaves the last good offset
            // for the retry.
            offset = bean.getOffset();
            if (currentPage == 1) {
                skeleton.hide();
                adapter.setSourceTag(SiteLanguageUtil.getCurrencySymbolFallback());
                adapter.setNewData(bean.getRecommendDataList());

                // This listener removes itself only after a layout that has items, then starts
                // playback from position 0. Layouts with zero items leave it waiting.
                layoutManager.setOnLayoutCompletedListener(new MyStaggeredGridLayoutManager.OnLayoutCompletedListener() {
                        @Override
                        public void onLayoutDone(RecyclerView.State state) {
                            if (layoutManager.getItemCount() > 0) {
                                layoutManager.setOnLayoutCompletedListener(null);
                                scrollCalculatorHelper.startPlay(rvProduct, 0);
                            }
                        }
                    });
            } else {
                // Later pages are appended, so newPageStart below marks where this page begins.
                adapter.addData(bean.getRecommendDataList());
            }

            if(adapter.getData() != null){
                // Any pending tick is removed before one may be scheduled again, so only one tick
                // chain runs. Without this, each page would start another chain and the clock
                // would run faster.
                handler.removeMessages(BANNER_REFRESH);
                boolean haveCountDownBannerFlag = false;
                // After appending 20 items to 20 existing ones the size is 40, so newPageStart is
                // 20. On page 1 it is 0.
                int newPageStart = adapter.getData().size() - bean.getRecommendDataList().size();
                // The loop does not break, so the last countdown banner of the newly loaded page
                // with a server timestamp sets the clock. A timestamp of 12345678 ms becomes 12345 s.
                for(int i = 0; i < adapter.getData().size(); i++){
                    // Only countdownType 0 banners with a timestamp count. A banner on an older
                    // page still sets the flag and restarts the tick, but it keeps the current
                    // clock instead of resetting it.
                    if(adapter.getData().get(i).getDataType() == 1 && adapter.getData().get(i).getAdvertisingPositionDTO() != null
                            && adapter.getData().get(i).getAdvertisingPositionDTO().getCountdownType() == 0){
                        if(adapter.getData().get(i).getAdvertisingPositionDTO().getServerTimestamp() != null){
                            haveCountDownBannerFlag = true;
                            if (i >= newPageStart) {
                                bannerCurrentTime = adapter.getData().get(i).getAdvertisingPositionDTO().getServerTimestamp() / 1000;
                            }
                        }
                    }
                }
                // With no such banner in the whole list the tick stays stopped, because it was
                // removed above.
                if(haveCountDownBannerFlag){
                    adapter.setCurrentTime(bannerCurrentTime);
                    handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1 * 1000);
                }

            }

            // More pages load while currentPage is below totalPage. With totalPage 3, page 2 ends
            // in loadMoreComplete and page 3 ends in loadMoreEnd.
            adapter.setEnableLoadMore(currentPage < bean.getTotalPage());
            if (currentPage < bean.getTotalPage()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // A failed first page hides the skeleton and shows an empty list. A failed later page
            // moves the counter back and marks load-more as failed, so the next request asks for
            // the same page.
            if (currentPage == 1) {
                skeleton.hide();
                adapter.setNewData(null);
            } else {
                currentPage = currentPage - 1;
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * The collection_name uses the same tabName and title format as the click analytics.
     */
    private void goToProductDetail(HomeRecommendProductBean.ProductsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("skcCode", bean.getSkcCode());
        bundle.putString("recommendationId", bean.getRecommendationId());
        bundle.putString("collection_name", "Home_Recommendations For You_" + tabName + "_" + title);
        ProductABTestUtil.startProductDetail(mContext, bean.getItemType(), bundle);
    }

    /**
     * True only when the current site id is exactly "1". A null or empty id gives false.
     */
    private boolean checkAbSiteOpen() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.isEmpty(siteId)) {
            return false;
        }
        return TextUtils.equals(siteId, "1");
    }

    /**
     * True only for the first tab at recommend position 0 on site "1". The result is the first
     * argument of every load request.
     */
    boolean isAbScope() {
        return tabPosition == 0 && recommendPosition == 0 && checkAbSiteOpen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is null until initComponent runs with arguments, so resuming without them
        // starts no playback.
        if (scrollCalculatorHelper != null) {
            scrollCalculatorHelper.startPlay(rvProduct, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the helper is playing in the list, under the same null guard as
        // onResume.
        if (scrollCalculatorHelper != null) {
            scrollCalculatorHelper.pausePlay(rvProduct);
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }
}
