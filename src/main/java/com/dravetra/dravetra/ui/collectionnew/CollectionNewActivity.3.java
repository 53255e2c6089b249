package com.dravetra.dravetra.ui.collectionnew;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View {
    /**
     * Used as the message code for countdown messages on handler; a pull-to-refresh removes all
     * pending messages with this code before it requests new countdown data.
     */
    private static int COLLECTIONCOUNTDOWN = 40000;

    @BindView(R.id.ttb_bar)
    TopTitleBar ttbBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_filter)
    FontTextView tvFilter;
    @BindView(R.id.cs_content)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.tv_tryAgain)
    FontTextView tvTryAgain;
    @BindView(R.id.rv_filter_tag)
    RecyclerView rvFilterTag;
    @BindView(R.id.refresh_layout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_local_sale)
    LinearLayout llLocalSale;
    @BindView(R.id.ll_shimmer2)
    LinearLayout llShimmer2;
    @BindView(R.id.ll_shimmer3)
    LinearLayout llShimmer3;
    @BindView(R.id.shimmer2)
    ShimmerLayout shimmer2;
    @BindView(R.id.shimmer3)
    ShimmerLayout shimmer3;
    @BindView(R.id.iv_span2)
    ImageView ivSpan2;
    @BindView(R.id.iv_span3)
    ImageView ivSpan3;
    @BindView(R.id.bvp_top_bar)
    BannerViewPager<TopPopInfoBean.TopBarItemBean> bvpTopBar;
    @BindView(R.id.ttb_bar_shim2)
    TopTitleBar ttbBarShim2;
    @BindView(R.id.ttb_bar_shim3)
    TopTitleBar ttbBarShim3;

    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;

    private StaggeredGridLayoutManager gridLayoutManager;
    private CollectionNewAdapter mAdapter;
    private CollectionFilterTagAdapter tagAdapter;
    private CollectionScrollCalculatorHelper calculatorHelper;


    private int mCurrentPage = 1;
    private int spanCount = 2;
    private String collection_id;
    private String collection_name;
    private String collectionurlname;
    private String collection_type;
    private List<CategorySortsBean.SortsBean> sortList;
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private CollectionDetailResponse.SectionBean skcPriceAgree;
    private CollectionFilterDialog collectionFilterDialog;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    private String sortType = "";
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private String seoUrl;
    private String categoryId;
    private String skcApp;

    private String skcFeed;//推荐的skc

    private HomeBannerViewAdapter bannerViewAdapter;


    private String totalNum;//聚合页总的数量

    private ActivityResultLauncher<Bundle> launcher;
    private int taskId;
    private String taskUrl;

    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private CollectionCountDownBean collectionCountDownBean;

    private ActivityResultLauncher<Bundle> addBagLauncher;


    private int recommendFlag;// abtest 流量组

    private String skcFeedAbTestId;//skc推荐abtest id
    private String skcFeedAbTestVariant;//skc推荐abtest Variant

    //local sales
    private CollectionDetailResponse.FilterTagsBean localSaleBean;

    /**
     * 3600000 ms is 60 × 60 × 1000.
     */
    private long h = 3600000L;
    /**
     * 1000 ms is one second.
     */
    private long s = 1000L;
    /**
     * Passed to the adapter as well. The guide view on first-picture click appears only when this
     * equals "0", so with "1" that call never runs.
     */
    private String needAnim = "1";

    private void initView() {
        sortList = new ArrayList<>();

        ttbBar.setOnActionBackClickListener(this::onTopBarBackClick);
        ttbBar.setOnActionSearchClickListener(this::onTopBarSearchClick);
        ttbBar.setTitleBagNum(mPresenter.getStoredCount2());
        ttbBar.setOnActionBagClickListener(this::onTopBarBagClick);

        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only on a real change of scroll state, so repeated callbacks with the same
                // state do not restart the slide animations.
                if (lastScrollState != newState) {
                    // This return skips the update of lastScrollState at the end, so the next
                    // callback is treated as a change again.
                    if (scrollHandler == null) return;
                    // When a drag starts, any pending re-show of the coupon badge is cancelled and
                    // the badge slides out.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        //滑动
                        if (showCouponRunnable != null)
                            scrollHandler.removeCallbacks(showCouponRunnable);
                        if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                            // The two flags stop a second slide-out while one is running or after
                            // the badge is already hidden. litterIconCurrentShow is cleared right
                            // after the call so the next drag does nothing.
                            if (!isSlideOutAnimation && litterIconCurrentShow) {

                                slideOut(flCouponPg, 230L);
                                litterIconCurrentShow = false;
                            }
                        }


                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滑动
                        if (showCouponRunnable != null)
                            scrollHandler.removeCallbacks(showCouponRunnable);


                        // Each idle state replaces the previous runnable. Only the last stop
                        // schedules a re-show, and a drag within the 500 ms delay cancels it.
                        showCouponRunnable = new Runnable() {
                            @Override
                            public void run() {

                                if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                                    // Mirrors the slide-out guard: it slides in only when no
                                    // slide-in is running and the badge is currently out.
                                    if (!isSlideInAnimation && !litterIconCurrentShow) {
                                        slideIn(flCouponPg, 230L);
                                        litterIconCurrentShow = true;
                                    }
                                }
                            }
                        };

                        // The badge comes back 500 ms after scrolling stops, not at once.
                        scrollHandler.postDelayed(showCouponRunnable, 500L);


                    }
                }
                lastScrollState = newState;

            }
        });

        // The grid size is restored from the presenter's stored value. The icons are set only for
        // 2 or 3, but any value other than 2 shows the 3-column shimmer below.
        spanCount = mPresenter.getStoredCount1();
        if (spanCount == 2) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
        } else if (spanCount == 3) {
            ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
            ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
        }

        if (spanCount == 2) {
            llShimmer2.setVisibility(View.VISIBLE);
            llShimmer3.setVisibility(View.GONE);

            // ARGB value: fully opaque (ff) with fa in each colour channel.
            shimmer2.setShimmerColor(0xfffafafa);
            shimmer2.setShimmerAngle(20);
            ttbBarShim2.setOnActionBackClickListener(this::onShimmer2BackClick);
            ttbBarShim2.setOnActionSearchClickListener(this::onShimmer2SearchClick);
            ttbBarShim2.setTitleBagNum(mPresenter.getStoredCount2());
            ttbBarShim2.setOnActionBagClickListener(this::onShimmer2BagClick);
            // The placeholder title bar wires the same back, search and bag actions as the real
            // bar, so those actions still work while the skeleton is shown.
            ttbBarShim2.setTitleName("");
        } else {
            llShimmer2.setVisibility(View.GONE);
            llShimmer3.setVisibility(View.VISIBLE);

            shimmer3.setShimmerColor(0xfffafafa);
            shimmer3.setShimmerAngle(20);
            ttbBarShim3.setOnActionBackClickListener(this::onShimmer3BackClick);
            ttbBarShim3.setOnActionSearchClickListener(this::onShimmer3SearchClick);
            ttbBarShim3.setTitleBagNum(mPresenter.getStoredCount2());
            ttbBarShim3.setOnActionBagClickListener(this::onShimmer3BagClick);
            ttbBarShim3.setTitleName("");
        }

        // The real content starts hidden, and the shimmer placeholder chosen above is what the
        // user sees.
        cslContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty("CollectionCard_Cversion") && (TextUtils.equals("CollectionCard_Cversion", "CollectionCard_Cversion") || TextUtils.equals("CollectionCard_Cversion", "CollectionCard_Dversion"))) {
            rvProduct.setPadding(DensityUtil.dpToPx(this, 3.5f), 0, DensityUtil.dpToPx(this, 3.5f), 0);
        } else {
            rvProduct.setPadding(DensityUtil.dpToPx(this, 12), 0, DensityUtil.dpToPx(this, 12), 0);
        }

        // This override sends impression events every time a card's holder attaches. An item
        // scrolled out and back in is reported again.
        mAdapter = new CollectionNewAdapter(spanCount, needAnim, "CollectionCard_Cversion") {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The layout position counts header rows, so the header count is subtracted to get
                // the data index. For example, with 1 header, layout position 3 is item 2. A
                // negative result is a header, and nothing is sent for it.
                int position = holder.getLayoutPosition() - mAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }

                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                if (collectionSpuBean == null) {
                    return;
                }
                CollectionSkcBean collectionSkcBean = null;
                CollctionAdvertBean advertBean = null;
                // A card is either a product with skcs or an advert. An empty or null skc list
                // makes it an advert. If several skcs are marked selected, the loop keeps the last
                // one.
                if (collectionSpuBean.getSkcs() != null && !collectionSpuBean.getSkcs().isEmpty()) {
                    for (CollectionSkcBean skcBean :
                            collectionSpuBean.getSkcs()) {
                        if (skcBean.isSelect()) {
                            collectionSkcBean = skcBean;
                        }
                    }
                } else {
                    advertBean = collectionSpuBean.getAdvert();
                }

                if (collectionSkcBean != null) {
                    String price = "";
                    // The display price falls back in order: discount, then retail, then base
                    // price. The first non-empty showPrice wins, and it stays "" when all three
                    // are missing.
                    if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
                    } else if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcRetailPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
                    } else if (collectionSkcBean.getMultiPrices() != null && null != collectionSkcBean.getMultiPrices().get("appSkcPrice") && !TextUtils.isEmpty(collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                        price = collectionSkcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
                    }
                    // The reported id is the recommended sku code when present, otherwise the skc
                    // code.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackProductImpression("Impression", TextUtils.isEmpty(collectionSkcBean.getRecommendSkuCode()) ? collectionSkcBean.getSkcCode() : collectionSkcBean.getRecommendSkuCode(),
                            collectionSkcBean.getTitle(), price, "collection_list", !TextUtils.isEmpty(collection_name) ? "Collection_" + collection_name
                                    : "Collection_", "", "CategoryActivity");
                    String price_presale = collectionSkcBean.getAppSkcDiscountPrice();
                    // Original price is the retail price, or the base price when retail is empty.
                    // It is compared with the discount price for the "sale" flag below.
                    String price_original = TextUtils.isEmpty(collectionSkcBean.getAppSkcRetailPrice()) ? collectionSkcBean.getAppSkcPrice() : collectionSkcBean.getAppSkcRetailPrice();

                    // The first media's unique code, or "" when the skc has no media.
                    String pictureVideoId = (collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0) ? collectionSkcBean.getMedias().get(0).getUniqueCode() : "";

                    // samebody is "1" only when the spu has more than one skc. sale is "1" only
                    // when both prices are present and differ. view_mode is "default" for 2
                    // columns and "pure" for anything else.
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_product")
                            .withEventCategory("product_listing_page")
                            .withEventAction("product_view")
                            .withEventLabel("collection_seotitle", collectionurlname)
                            .withEventLabel("collectionid", collection_id)
                            .withEventLabel("collection_type", collection_type)
                            .withEventParam("skccode", collectionSkcBean.getSkcCode())
                            .withEventParam("recommendId", collectionSkcBean.getRecommendationId())
                            .withEventParam("samebody", collectionSpuBean.getSkcs() != null && collectionSpuBean.getSkcs().size() > 1 ? "1" : "0")
                            .withEventParam("skc_seotitle", collectionSkcBean.getTitle())
                            .withEventParam("position", "" + position)
                            .withEventParam("strategy_source", collectionSkcBean.getMark())
                            .withEventParam("collection_main_skccode", skcFeed)
                            .withEventParam("new", !TextUtils.isEmpty(collectionSkcBean.getNewTag()) ? "1" : "0")
                            .withEventParam("sale", !TextUtils.isEmpty(price_presale) && !TextUtils.isEmpty(price_original) && !TextUtils.equals(price_presale, price_original) ? "1" : "0")

                            .withEventParam("flashsale", collectionSkcBean.isFlashSale() ? "1" : "0")
                            .withEventParam("new_support", collectionSkcBean.isSupport() ? "1" : "0")
                            .withEventParam("view_mode", CollectionNewActivity.this.spanCount == 2 ? "default" : "pure")//标识default  还是 pure
                            .withEventParam("change_picture", collectionSkcBean.isChangeImg() ? "1" : "0")//changepic 字段
                            .withEventParam("picturevideo_id", pictureVideoId)//picturevideo_id 字段
                            .withEventParam("is_local_sale", collectionSkcBean.getLocalSaleFlag() + "")
                            .withEventParam("bestseller_support", collectionSkcBean.isHotSupport() ? "1" : "0")
                            .withEventParam("is_specificproducts_totop", collectionSkcBean.getTopFlag() + "")
                            .withEventParam("is_lock_product", collectionSkcBean.getLockFlag() + "");

                    // resource_type is "2" when the first media's type is "2", otherwise "1". It
                    // is omitted entirely when there is no media.
                    if (collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0) {
                        trackEventBuilder.withEventParam("resource_type", TextUtils.equals(collectionSkcBean.getMedias().get(0).getType(), "2") ? "2" : "1");
                    }

                    if (collectionSkcBean.getLibraryManageIds() != null && collectionSkcBean.getLibraryManageIds().size() > 0) {
                        trackEventBuilder.withEventParam("photograph_no", trackEventDataUtil(collectionSkcBean.getLibraryManageIds()));
                    }

                    // isSameColorBreak() can be null, so the parameter is left out rather than
                    // reported as "0".
                    if (collectionSkcBean.isSameColorBreak() != null) {
                        trackEventBuilder.withEventParam("same_color_breakup", collectionSkcBean.isSameColorBreak() ? "1" : "0");
                    }

                    // Only the first activity of type "3" supplies presale_id. The parameter is
                    // omitted when no such activity exists or its id is empty.
                    if (collectionSkcBean.getActivities() != null && collectionSkcBean.getActivities().size() > 0) {//有预售时添加埋点参数  presale_id
                        String presaleId = null;
                        for (int i = 0; i < collectionSkcBean.getActivities().size(); i++) {
                            if (TextUtils.equals("3", collectionSkcBean.getActivities().get(i).getType())) {
                                presaleId = collectionSkcBean.getActivities().get(i).getActivityId();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(presaleId)) {
                            trackEventBuilder.withEventParam("presale_id", presaleId);
                        }

                    }

                    // The three A/B sources are tried in this order, and only the first open one
                    // is reported. All require recommendFlag == 1. Only the first two add
                    // abtest_intervention, which is "0" when the skc has no abTest data. Every
                    // event in this class uses this same precedence, so changes must be repeated
                    // in each copy.
                    if (recommendFlag == 1 && checkAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                        trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                    } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                        trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                    } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                        trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                    }

                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }

                // Advert impressions are reported to both analytics back ends with the data
                // position.
                if (advertBean != null) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Impression", advertBean.getAdId(), advertBean.getAdId(), advertBean.getAdId(), position + "", "Eco_App_collection", "promo" + collection_name, "", "CategoryActivity");
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_banner")
                            .withEventCategory("product_listing_page")
                            .withEventAction("view")
                            .withEventLabel("module_name", "adbanner")//加一个标识：adbanner
                            .withEventLabel("url", advertBean.getJumpUrl())
                            .withEventParam("position", "" + position)
                            .withEventParam("image_url", advertBean.getImageUrl())
                            .withEventParam("resource_id", advertBean.getAdId())
                            .withEventParam("jump_url", advertBean.getJumpUrl())
                            .withEventParam("collecionid", advertBean.getCollectId());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }
            }
        };
        // Load-more starts when the list is within 8 items of its end, not only at the very
        // bottom.
        mAdapter.setPreLoadNumber(8);
        mAdapter.setLoadMoreView(new LoadMoreView());
        // The layout manager is kept so the span buttons can change its column count in place.
        gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvProduct.setLayoutManager(gridLayoutManager);
        // Item changes and payload updates are applied without animation.
        rvProduct.setItemAnimator(null);
        rvProduct.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new CollectionNewAdapter.OnItemClickListener() {
            @Override
            public void onSkcClick(CollectionSkcBean collectionSkcBean, boolean hasAlso, int position, boolean isSameProduct) {
                // The loading dialog is shown before the quick-add request. The position and flags
                // go with the request so the result can be tied back to this card.
                showDialogLoading();
                mPresenter.quickAddBag(mPresenter.getStoredText15(), collectionSkcBean.getSkcCode(), true, collectionSkcBean.getItemType(), collectionSkcBean.isHotSupport(), position, collectionSkcBean.getTopFlag(), collectionSkcBean.getLockFlag());


                String price_presale = collectionSkcBean.getAppSkcDiscountPrice();
                String price_original = TextUtils.isEmpty(collectionSkcBean.getAppSkcRetailPrice()) ? collectionSkcBean.getAppSkcPrice() : collectionSkcBean.getAppSkcRetailPrice();

                String firstPicture = collectionSkcBean.getMedias() != null && collectionSkcBean.getMedias().size() > 0 ? collectionSkcBean.getMedias().get(0).getSrc() : null;
                // price carries the discount price and price_off carries the original price,
                // derived as in the impression event.
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory(spanCount == 2 ? "default_mode" : "pure_mode")
                        .withEventLabel("skccode", collectionSkcBean.getSkcCode())
                        .withEventParam("page_name", "product_listing_page")
                        .withEventParam("module_name", spanCount == 2 ? "default_mode" : "pure_mode")
                        .withEventParam("position", position)
                        .withEventParam("skccode", collectionSkcBean.getSkcCode())
                        .withEventParam("first_picture", firstPicture)
                        .withEventParam("recommendId", collectionSkcBean.getRecommendationId())
                        .withEventParam("samebody", isSameProduct ? "1" : "0")
                        .withEventParam("price", price_presale)
                        .withEventParam("price_off", price_original)
                        .withEventParam("skc_seotitle", collectionSkcBean.getTitle())
                        .withEventParam("new", !TextUtils.isEmpty(collectionSkcBean.getNewTag()) ? "1" : "0")
                        .withEventParam("sale", !TextUtils.isEmpty(price_presale) && !TextUtils.isEmpty(price_original) && !TextUtils.equals(price_presale, price_original) ? "1" : "0")
                        .withEventParam("new_support", collectionSkcBean.isSupport() ? "1" : "0")
                        .withEventParam("view_mode", spanCount == 2 ? "default" : "pure")//标识default  还是 pure
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("change_picture", collectionSkcBean.isChangeImg() ? "1" : "0")//changepic 字段
                        .withEventParam("flashsale", collectionSkcBean.isFlashSale() ? "1" : "0")
                        .withEventParam("bestseller_support", collectionSkcBean.isHotSupport() ? "1" : "0")
                        .withEventParam("is_specificproducts_totop", collectionSkcBean.getTopFlag() + "")//是否置顶标识
                        .withEventParam("is_lock_product", collectionSkcBean.getLockFlag() + "")//是丶否为locking product 锁定
                        .withEventParam("is_local_sale", collectionSkcBean.getLocalSaleFlag() + "")
                        .withEventParam("fbc", mPresenter.getStoredText18())
                        .withEventParam("fbp", mPresenter.getStoredText19())
                        .withEventParam("event_id", mPresenter.getStoredText17())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());

                if (collectionSkcBean.isSameColorBreak() != null) {
                    trackEventBuilder.withEventParam("same_color_breakup", collectionSkcBean.isSameColorBreak() ? "1" : "0");
                }
                // Same A/B precedence as the impression event.
                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                    trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                    trackEventBuilder.withEventParam("abtest_intervention", collectionSkcBean.getAbTest() == null ? "0" : collectionSkcBean.getAbTest().getAbTestIntervention() + "");
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }

            @Override
            public void onColorClick(int position, int colorPosition) {
                // The video calculator drops its tracked picture adapter before the card is
                // rebound with another colour.
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);

                CollectionSpuBean collectionSpuBean = mAdapter.getData().get(position);
                List<MediaBean> skcMedias = collectionSpuBean.getSkcs().get(colorPosition).getMedias();
                // If the chosen colour already has media, the selection is switched locally and
                // only that item is refreshed with payload "2", leaving exactly one skc selected.
                // Otherwise the skc detail is fetched first, with both positions passed so the
                // result can update the right card.
                if (skcMedias != null && skcMedias.size() > 0) {
                    for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                        collectionSpuBean.getSkcs().get(i).setSelect(false);
                    }
                    collectionSpuBean.getSkcs().get(colorPosition).setSelect(true);
                    mAdapter.notifyItemChanged(position, "2");
                } else {
                    showDialogLoading();
                    mPresenter.queryCollectionSkcDetail(collectionSpuBean.getSpuCode(), collectionSpuBean.getSkcs().get(colorPosition).getSkcCode(), collectionSpuBean, colorPosition, position);
                }
            }

            @Override
            public void onWishClick(int position) {
                // wish接口
                CollectionSpuBean collectionSpuBean = mAdapter.getItem(position);
                // Expects one skc to be marked selected. If several are, the last one is used, and
                // colorPosition stays 0 when none matches.
                int colorPosition = 0;
                CollectionSkcBean collectionSkcBean = null;
                for (int i = 0; i < collectionSpuBean.getSkcs().size(); i++) {
                    if (collectionSpuBean.getSkcs().get(i).isSelect()) {
                        collectionSkcBean = collectionSpuBean.getSkcs().get(i);
                        colorPosition = i;
                    }
                }

                // When getStoredText15() is empty, the login page opens instead of sending the
                // wish request. Otherwise the request asks for the opposite of the current
                // isInWish state.
                if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_need_show_site", false);
                    bundle.putInt("loginType", 0);
                    bundle.putString("sourceName", "2");
                    openActivity(LoginActivity.class, bundle);
                } else {
                    showDialogLoading();
                    mPresenter.updateWish(mPresenter.getStoredText15(), collectionSkcBean.getSkcCode(), !collectionSkcBean.isInWish(), position, colorPosition);
                }
            }

            @Override
            public void onPictureClick(int position) {
                itemClick(position);
            }

            @Override
            public void onAdvertClick(CollctionAdvertBean collctionAdvertBean, int position) {
                ARouterWithActionUtil.openUrl(CollectionNewActivity.this, collctionAdvertBean.getJumpUrl());

                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Click", collctionAdvertBean.getAdId(), collctionAdvertBean.getAdId(), collctionAdvertBean.getAdId(), position + "", "Eco_App_collection", "promo" + collection_name, "", "CategoryActivity");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_banner")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("module_name", "adbanner")
                        .withEventLabel("url", collctionAdvertBean.getJumpUrl())
                        .withEventParam("position", "" + position)
                        .withEventParam("image_url", collctionAdvertBean.getImageUrl())
                        .withEventParam("resource_id", collctionAdvertBean.getAdId())
                        .withEventParam("jump_url", collctionAdvertBean.getJumpUrl())
                        .withEventParam("collecionid", collctionAdvertBean.getCollectId());
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }

            @Override
            public void onPictureAdapterBound(CollectionPictureAdapter pictureAdapter) {
                // Only picture adapters that contain video are handed to the calculator. Binding a
                // card without video clears the tracked one.
                if (calculatorHelper == null) return;

                if (!pictureAdapter.hasVideo())
                    calculatorHelper.setPictureAdapter(null);
                else
                    calculatorHelper.setPictureAdapter(pictureAdapter);
            }

            @Override
            public void onFirstPictureClick(View view, RecyclerView rv) {
                // 400 ms after the first picture is tapped, the inner list scrolls 150 px to the
                // right.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.smoothScrollBy(150, 0);
                    }
                }, 400);
                if (TextUtils.equals("0", needAnim))
                    showGuideView(view);
            }
        });

        // Any vertical scroll of the outer layout drops the tracked picture adapter.
        cslContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                if (calculatorHelper == null) return;

                calculatorHelper.setPictureAdapter(null);
            }
        });
        filterTagList = new ArrayList<>();
        // Tag impressions are sent on every attach, like product impressions. Positions outside
        // the tag list are ignored.
        tagAdapter = new CollectionFilterTagAdapter(this, filterTagList) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= filterTagList.size()) {
                    return;
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "view", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("view")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("quickfilter_name", filterTagList.get(position).getName());

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        };
        rvFilterTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFilterTag.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new CollectionFilterTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tags are single-select: tapping a checked tag unchecks it, and tapping another
                // unchecks all and checks that one. checked keeps the state before the tap, for
                // the click event below.
                boolean checked = filterTagList.get(position).isChecked();
                if (checked) {
                    filterTagList.get(position).setChecked(false);
                } else {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        filterTagList.get(i).setChecked(false);
                    }
                    filterTagList.get(position).setChecked(true);
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "product_list_filter", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
                tagAdapter.notifyDataSetChanged();
                ArrayList<CollectionFilterReqBean> list = new ArrayList<>();
                // The whole filter request is rebuilt from the dialog state, the tags and the
                // local-sale switch. A new empty section is created each time, so the price range
                // is cleared unless the code-9999 entry sets a bound.
                skcPriceAgree = new CollectionDetailResponse.SectionBean();
                for (int i = 0; i < filterDialogList.size(); i++) {
                    CollectionDetailResponse.FilterMapBean filterMapBean = filterDialogList.get(i);
                    if (filterMapBean.getCode() == 9999) {
                        if (filterMapBean.getBeginPrice() != null || filterMapBean.getEndPrice() != null) {
                            // A missing bound falls back to the section's own limit. For example,
                            // with begin 20 and no end, the range is "20" to the section maximum.
                            skcPriceAgree.setMinSkcPrice(filterMapBean.getBeginPrice() == null ? filterMapBean.getSection().getMinSkcPrice() : filterMapBean.getBeginPrice() + "");
                            skcPriceAgree.setMaxSkcPrice(filterMapBean.getEndPrice() == null ? filterMapBean.getSection().getMaxSkcPrice() : filterMapBean.getEndPrice() + "");
                        }
                    } else {
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        int code = filterMapBean.getCode();
                        req.setConditionCode(code);
                        List<String> strs = new ArrayList<>();
                        // Code 9 sends item names and every other code sends item values. Groups
                        // with nothing checked are left out of the request.
                        for (int j = 0; j < filterMapBean.getList().size(); j++) {
                            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(j);
                            if (filterMapListBean.isChecked())
                                strs.add(code == 9 ? filterMapListBean.getName() : filterMapListBean.getValue());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                if (filterTagList != null) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        req.setConditionCode(filterTagsBean.getCode());
                        List<String> strs = new ArrayList<>();
                        if (filterTagsBean.isChecked()) {
                            strs.add(filterTagsBean.getName());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                // The inner size check always passes, since one name was just added.
                if (localSaleBean != null && localSaleBean.isChecked()) {
                    CollectionFilterReqBean req = new CollectionFilterReqBean();
                    req.setConditionCode(localSaleBean.getCode());
                    List<String> strs = new ArrayList<>();
                    strs.add(localSaleBean.getName());
                    if (strs.size() != 0) {
                        req.setConditionValue(strs);
                        list.add(req);
                    }
                }

                // Any filter change restarts at page 1 with a page size of 14.
                filterList = list;
                mCurrentPage = 1;
                showDialogLoading();
                mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);

                // The quick-filter click event is sent only when the tap checked a tag, not when
                // it unchecked one.
                if (!checked) {
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("collection_quickfilter")
                            .withEventAction("click")
                            .withEventCategory("product_listing_page")
                            .withEventParam("collection_seotitle", collectionurlname)
                            .withEventParam("collectionid", collection_id)
                            .withEventParam("collection_type", collection_type)
                            .withEventParam("quickfilter_name", filterTagList.get(position).getName());

                    if (recommendFlag == 1 && checkAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                    } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                        trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                    } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                        trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                        trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                }
            }
        });

        // overlay permission page; the task is started once the permission is granted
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
                if (Settings.canDrawOverlays(CollectionNewActivity.this)) {
                    TaskSDK.startTask(taskUrl, taskId);
                }
            }
        });

        // The Bundle passed to launch becomes the extras of the quick-add screen. Any return from
        // that screen, including a cancel, calls hideAnimation().
        addBagLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CollectionNewActivity.this, QuickAddCartReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });

        bannerViewAdapter = new HomeBannerViewAdapter();
        bvpTopBar.setAdapter(bannerViewAdapter);
        bvpTopBar.setIndicatorVisibility(View.GONE);
        // The top banner advances every 5000 ms. create() comes after the adapter and options are
        // set.
        bvpTopBar.setInterval(5000);
        bvpTopBar.create();
        bvpTopBar.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setSelectedPosition(position);
                try {
                    List<TopPopInfoBean.TopBarItemBean> data = bvpTopBar.getData();
                    // Each banner item is marked once reported, so its view event goes out once
                    // per item and not on every auto-scroll loop. Errors here are caught and only
                    // printed, so a bad position does not stop the banner.
                    if (!data.get(position).isReport()) {
                        data.get(position).setReport(true);
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "product_listing_page")
                                .withEventParam("position", "" + position)
                                .withEventParam("topbar_2c_name", data.get(position).getContent())
                                .withEventParam("jump_url", data.get(position).getLink())
                                .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bvpTopBar.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> data = bvpTopBar.getData();
                    // Items without a link ignore taps, and no click event is sent for them.
                    if (TextUtils.isEmpty(data.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, data.get(position).getLink());
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "product_listing_page")
                            .withEventParam("position", "" + position)
                            .withEventParam("topbar_2c_name", data.get(position).getContent())
                            .withEventParam("jump_url", data.get(position).getLink())
                            .withEventParam("collectionid", TextUtils.isEmpty(collection_id) ? categoryId : collection_id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pending countdown messages and the stored countdown data are cleared before new
                // data is requested, so an old countdown does not keep running. The detail,
                // countdown, first page and page config are all requested again.
                mCurrentPage = 1;
                handler.removeMessages(COLLECTIONCOUNTDOWN);
                collectionCountDownBean = null;
                collectionCountDownAreaBean = null;
                mPresenter.queryCollectionDetail(categoryId, seoUrl, skcFeed, getAbId(), getSceneId(), skcApp, true);
                mPresenter.queryCollectionCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                mPresenter.queryPageConfig(true, mPresenter.getPageConfigKey());
            }
        });

        mAdapter.setOnLoadMoreListener(this::loadNextPage, rvProduct);

        ivSpan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the active mode does nothing. Otherwise the choice is stored in the
                // presenter for the next launch, and every item is rebound with payload "4"
                // instead of recreating the adapter.
                if (2 == spanCount) return;
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);
                spanCount = 2;
                mPresenter.setStoredCount1(2);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_check);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_uncheck);
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(2);
                    mAdapter.updateSpanCount(2);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "click", "collection_display::default", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "default")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        ivSpan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the 2-column button, for 3 columns.
                if (3 == spanCount) return;
                if (calculatorHelper != null)
                    calculatorHelper.setPictureAdapter(null);
                spanCount = 3;
                mPresenter.setStoredCount1(3);
                ivSpan2.setImageResource(R.drawable.ic_collection_span_2_uncheck);
                ivSpan3.setImageResource(R.drawable.ic_collection_span_3_check);
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(3);
                    mAdapter.updateSpanCount(3);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "4");
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "click", "collection_display::more", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("view_mode")
                        .withEventCategory("product_listing_page")
                        .withEventAction("click")
                        .withEventLabel("view_mode", "pure")
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        // throttleFirst ignores taps within 500 ms of the first, so a double tap opens one dialog.
        RxView.clicks(llSort).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The dialog receives a JSON copy of sortList. The list is only replaced when the
                // user picks an item.
                CollectionSortDialog dialog = CollectionSortDialog.newInstance(new Gson().toJson(sortList));
                dialog.setOnItemClickListener(new CollectionSortDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(List<CategorySortsBean.SortsBean> list) {
                        sortList.clear();
                        sortList.addAll(list);
                        String sortName = "";
                        for (CategorySortsBean.SortsBean sortsBean :
                                list) {
                            // The first checked entry supplies the sort key. If none is checked,
                            // sortType keeps its previous value and sortName stays "".
                            if (sortsBean.isChecked()) {
                                sortType = sortsBean.getSort();
                                sortName = sortsBean.getName();
                                break;
                            }
                        }
                        mCurrentPage = 1;
                        showDialogLoading();
                        mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("product_list_page", "product_list_filter", "select_sort::" + sortType, "Dravetra_Event");

                        TrackEventBuilder req = new TrackEventBuilder()
                                .withEventName("collection_sort_content")
                                .withEventAction("click")
                                .withEventCategory("product_listing_page")
                                .withEventParam("sort_name", sortName)
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type);

                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            req.withEventParam("abtest_id", mPresenter.getStoredText4());
                            req.withEventParam("abtest_variant", mPresenter.getStoredText6());
                        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                            req.withEventParam("abtest_id", mPresenter.getStoredText20());
                            req.withEventParam("abtest_variant", mPresenter.getStoredText22());
                        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                            req.withEventParam("abtest_id", skcFeedAbTestId);
                            req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
                    }
                });
                dialog.show(getSupportFragmentManager(), "collectionSortDialog");

                TrackEventBuilder req = new TrackEventBuilder()
                        .withEventName("collection_sort")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getStoredText4());
                    req.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getStoredText20());
                    req.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    req.withEventParam("abtest_id", skcFeedAbTestId);
                    req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
            }
        });

        RxView.clicks(llFilter).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The dialog works on a JSON copy of filterDialogList. The copy is written back
                // only on apply, after the query has been started.
                collectionFilterDialog = CollectionFilterDialog.newInstance(new Gson().toJson(filterDialogList));
                collectionFilterDialog.setNum(totalNum);
                collectionFilterDialog.setOnApplyListener(new CollectionFilterDialog.OnApplyListener() {
                    @Override
                    public void onApply(List<CollectionDetailResponse.FilterMapBean> list, List<CollectionFilterReqBean> newList, CollectionDetailResponse.SectionBean sectionBean, int selectedCount) {
                        // The label shows the selected count in brackets, for example "(3)" after
                        // the translated text, and plain text when the count is 0.
                        if (selectedCount == 0) {
                            tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter"));
                        } else {
                            tvFilter.setText(LanguageChangeManager.getInstance().translate("app_collection_filter") + "(" + selectedCount + ")");
                        }

                        // The dialog's own conditions are extended with the checked tag and
                        // local-sale entries, so the request matches what the tag path builds.
                        if (filterTagList != null) {
                            for (int i = 0; i < filterTagList.size(); i++) {
                                CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                                CollectionFilterReqBean req = new CollectionFilterReqBean();
                                req.setConditionCode(filterTagsBean.getCode());
                                List<String> strs = new ArrayList<>();
                                if (filterTagsBean.isChecked()) {
                                    strs.add(filterTagsBean.getName());
                                }
                                if (strs.size() != 0) {
                                    req.setConditionValue(strs);
                                    newList.add(req);
                                }
                            }
                        }
                        if (localSaleBean != null && localSaleBean.isChecked()) {
                            CollectionFilterReqBean req = new CollectionFilterReqBean();
                            req.setConditionCode(localSaleBean.getCode());
                            List<String> strs = new ArrayList<>();
                            strs.add(localSaleBean.getName());
                            if (strs.size() != 0) {
                                req.setConditionValue(strs);
                                newList.add(req);
                            }
                        }

                        // The cast requires the dialog to hand over an ArrayList; any other List
                        // type fails here at runtime.
                        filterList = (ArrayList<CollectionFilterReqBean>) newList;
                        skcPriceAgree = sectionBean;
                        mCurrentPage = 1;
                        showDialogLoading();
                        mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
                        filterDialogList.clear();
                        filterDialogList.addAll(list);
                    }

                    @Override
                    public void dismiss(int action) {
                        TrackEventBuilder trackEventBuilder;
                        // Action 0 is reset; every other value is reported as apply.
                        if (action == 0) {//重置
                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("collection_subfilter_reset")
                                    .withEventAction("click")
                                    .withEventCategory("product_listing_page")
                                    .withEventParam("collection_seotitle", collectionurlname)
                                    .withEventParam("collectionid", collection_id)
                                    .withEventParam("collection_type", collection_type);
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                            }
                        } else {//apply
                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("collection_subfilter_apply")
                                    .withEventAction("click")
                                    .withEventCategory("product_listing_page")
                                    .withEventParam("collection_seotitle", collectionurlname)
                                    .withEventParam("collectionid", collection_id)
                                    .withEventParam("collection_type", collection_type);
                            if (recommendFlag == 1 && checkAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                            }
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                });
                collectionFilterDialog.setOnPictureClickListener(new CollectionFilterDialog.OnPictureClickListener() {
                    @Override
                    public void onPictureClick(String name) {
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("collection_subfilter_content")
                                .withEventCategory("product_listing_page")
                                .withEventAction("click")
                                .withEventParam("subfilter_name", name)
                                .withEventParam("collection_seotitle", collectionurlname)
                                .withEventParam("collectionid", collection_id)
                                .withEventParam("collection_type", collection_type);

                        if (recommendFlag == 1 && checkAbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                            trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                            trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                        }

                        DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
                    }
                });
                collectionFilterDialog.show(getSupportFragmentManager(), "collectionFilterDialog");

                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCustomEvent("App_ProductListPage_Filter", "View", "FilterPopUp_View", "Dravetra_Event");

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_subfilter")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                    trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(trackEventBuilder);
            }
        });

        RxView.clicks(tvTryAgain).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Retry reloads the sort options with their translated names, the detail, the
                // countdown and the first page.
                showDialogLoading();
                mCurrentPage = 1;
                mPresenter.buildCategorySorts(LanguageChangeManager.getInstance().translate("app_dialog_recommended_1"), LanguageChangeManager.getInstance().translate("collection_sort_bestseller"), LanguageChangeManager.getInstance().translate("collection_sort_lowtohigh"),
                        LanguageChangeManager.getInstance().translate("collection_sort_hightolow"), LanguageChangeManager.getInstance().translate("collection_sort_newtoold"), LanguageChangeManager.getInstance().translate("app_collection_oldtonew"));
                mPresenter.queryCollectionDetail(categoryId, seoUrl, skcFeed, getAbId(), getSceneId(), skcApp, false);
                mPresenter.queryCollectionCountDown(categoryId, seoUrl);
                mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);
            }
        });

        RxView.clicks(llLocalSale).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Does nothing until localSaleBean has been set. The background shows the new
                // checked state.
                if (localSaleBean == null) return;
                if (localSaleBean.isChecked()) {
                    localSaleBean.setChecked(false);
                    llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new));
                } else {
                    localSaleBean.setChecked(true);
                    llLocalSale.setBackground(getResources().getDrawable(R.drawable.shape_collection_sort_new_check));
                }
                ArrayList<CollectionFilterReqBean> list = new ArrayList<>();
                skcPriceAgree = new CollectionDetailResponse.SectionBean();
                for (int i = 0; i < filterDialogList.size(); i++) {
                    CollectionDetailResponse.FilterMapBean filterMapBean = filterDialogList.get(i);
                    // On this path the price range comes from the first checked item's begin and
                    // end, not from beginPrice and endPrice as in the tag path.
                    if (filterMapBean.getCode() == 9999) {
                        for (int k = 0; k < filterMapBean.getList().size(); k++) {
                            if (filterMapBean.getList().get(k).isChecked()) {
                                skcPriceAgree.setMinSkcPrice(filterMapBean.getList().get(k).getBegin());
                                skcPriceAgree.setMaxSkcPrice(filterMapBean.getList().get(k).getEnd());
                                break;
                            }
                        }

                    } else {
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        int code = filterMapBean.getCode();
                        req.setConditionCode(code);
                        List<String> strs = new ArrayList<>();
                        for (int j = 0; j < filterMapBean.getList().size(); j++) {
                            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(j);
                            if (filterMapListBean.isChecked())
                                strs.add(code == 9 ? filterMapListBean.getName() : filterMapListBean.getValue());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }
                if (filterTagList != null) {
                    for (int i = 0; i < filterTagList.size(); i++) {
                        CollectionDetailResponse.FilterTagsBean filterTagsBean = filterTagList.get(i);
                        CollectionFilterReqBean req = new CollectionFilterReqBean();
                        req.setConditionCode(filterTagsBean.getCode());
                        List<String> strs = new ArrayList<>();
                        if (filterTagsBean.isChecked()) {
                            strs.add(filterTagsBean.getName());
                        }
                        if (strs.size() != 0) {
                            req.setConditionValue(strs);
                            list.add(req);
                        }
                    }
                }

                if (localSaleBean != null && localSaleBean.isChecked()) {
                    CollectionFilterReqBean req = new CollectionFilterReqBean();
                    req.setConditionCode(localSaleBean.getCode());
                    List<String> strs = new ArrayList<>();
                    strs.add(localSaleBean.getName());
                    if (strs.size() != 0) {
                        req.setConditionValue(strs);
                        list.add(req);
                    }
                }

                filterList = list;
                mCurrentPage = 1;
                showDialogLoading();
                mPresenter.queryCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp, getAbId(), getSceneId(), mPresenter.getPictureVideoAbTestVariant(), skcFeed);


                // Unlike the tag path, this event is sent on both checking and unchecking.
                TrackEventBuilder req = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type)
                        .withEventParam("quickfilter_name", localSaleBean == null ? "" : localSaleBean.getName());

                if (recommendFlag == 1 && checkAbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getStoredText4());
                    req.withEventParam("abtest_variant", mPresenter.getStoredText6());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                    req.withEventParam("abtest_id", mPresenter.getStoredText20());
                    req.withEventParam("abtest_variant", mPresenter.getStoredText22());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                    req.withEventParam("abtest_id", skcFeedAbTestId);
                    req.withEventParam("abtest_variant", skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().sendTrackEvent(req);
            }
        });
    }
}
