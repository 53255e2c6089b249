/*
 * Shows a paged two-column staggered grid of recommended products and ad banners for one theme,
 * loaded through the presenter. initComponent reads the arguments, builds the adapter with
 * exposure logging, wires paging, click and add-to-bag listeners, shows a skeleton and requests
 * page 1. setDiscoveryRecommend then replaces or appends each page. currentPage is the shared
 * paging state: it is raised before each load-more request and lowered again when that page fails.
 * While countdown banners with a server timestamp are present, a main-thread Handler advances
 * bannerCurrentTime once a second and repaints the items.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;
import com.dravetra.dravetra.core.eventbus.AddBagQuick;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View so the presenter can push page results back through
 * setDiscoveryRecommend; mPresenter is inherited from the base fragment.
 */
public class DiscoveryRecommendFragment extends BaseAbsFragment<DiscoveryRecommendPresenter> implements DiscoveryRecommendContract.View {

    /**
     * Set by the view binding class in this package and nulled on unbind, which is why the
     * countdown handler checks it before repainting.
     */
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Placeholder rows shown until the first page answers; both the success and failure paths for
     * page 1 hide it.
     */
    private RecyclerViewSkeletonScreen skeleton;
    /**
     * Joined with title as moduleTitle + "_" + title in item analytics labels; a missing argument
     * is concatenated as the text "null".
     */
    private String moduleTitle;//模块标题

    /**
     * One-based page index: set to 1 before the first request and raised before each load-more.
     * setDiscoveryRecommend lowers it when a later page fails, so the retry asks for the same
     * page.
     */
    private int currentPage;        //当前页
    /**
     * Sent with every request; whether more pages exist is decided from the response total, not
     * from this size.
     */
    private final int pageSize = 20;   //每页条目数
    /**
     * Comes from the arguments and defaults to an empty string when the key is absent.
     */
    private String themeCode;

    /**
     * Passed to the presenter as the status argument of loadRecommend and used in analytics
     * labels.
     */
    private String title; // 子标签
    private DiscoveryRecommendProductAdapter adapter;

    /**
     * Message code for the one-second banner tick; setDiscoveryRecommend removes any pending one
     * before scheduling, so a new page does not start a second chain.
     */
    private static final int BANNER_REFRESH = 100003;
    /**
     * Countdown clock in seconds, seeded from a banner's server timestamp in milliseconds divided
     * by 1000 and raised by one on each tick.
     */
    private long bannerCurrentTime;

    @Override
    protected int initContentView() {
        return R.layout.fragment_discovery_recommend;
    }

    /**
     * Returns before anything is built when the fragment has no arguments, so in that case no
     * adapter, listeners or request exist.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        if (getArguments() == null) return;
        themeCode = getArguments().getString("themeCode", "");
        // The anonymous subclass hooks view attachment to log an impression each time a product or
        // ad row scrolls into view.
        adapter = new DiscoveryRecommendProductAdapter(SiteLanguageUtil.getCurrencySymbolFallback()) {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                //滑动到曝光位置
                int layoutPosition = holder.getLayoutPosition();
                // The layout position can be negative, or equal to the data size for the load-more
                // footer, so only rows backed by data are logged.
                if (layoutPosition < 0 || layoutPosition >= adapter.getData().size())
                    return;
                NewArrivalsBean.ProductListBean productListBean = adapter.getItem(layoutPosition);
                if (productListBean == null)
                    return;
                // Type 0 is a product row; every other value is handled as an ad position.
                int dataType = productListBean.getDataType();
                if (dataType == 0) {
                    DiscoveryResponse.ProductListBean data = productListBean.getProduct();
                    if (data == null)
                        return;
                    List<DiscoveryResponse.SkcBean> skcs = data.getSkcs();
                    if (skcs == null || skcs.size() == 0)
                        return;
                    // Only the first SKC is logged; the price is the "skcPrice" show price, or an
                    // empty string when that entry is missing.
                    DiscoveryResponse.SkcBean skcBean = skcs.get(0);
                    String price = "";
                    if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("skcPrice") != null) {
                        MultiPricesBean detailPriceBean = skcBean.getMultiPrices().get("skcPrice");
                        price = detailPriceBean.getShowPrice();
                    }
                    String skcCode = skcBean.getSkcCode();
                    // A non-empty recommend SKU code replaces the SKC code in the log.
                    if (!TextUtils.isEmpty(skcBean.getRecommendSkuCode())) {
                        skcCode = skcBean.getRecommendSkuCode();
                    }
                    // Category, list and label share one value; for example moduleTitle "New" and
                    // title "Dresses" give "New_Dresses".
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithLabel("View",
                            skcCode, skcBean.getTitle(), price, moduleTitle+"_"+title,
                            moduleTitle+"_"+title, "",
                            "App_newPage",
                            moduleTitle+"_"+title, "newPage");
                } else {
                    HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPositionDTOBean = productListBean.getAdvertisingPosition();
                    if (advertisingPositionDTOBean == null)
                        return;
                    // Type-1 ads with layout style 2 and countdown type 0 or 1 are not logged on
                    // attach; all other ads are.
                    if (advertisingPositionDTOBean.getType() == 1) {
                        if ((advertisingPositionDTOBean.getCountdownType() == 0 && advertisingPositionDTOBean.getLayoutStyle() == 2)
                                || advertisingPositionDTOBean.getCountdownType() == 1 && advertisingPositionDTOBean.getLayoutStyle() == 2) {
                            return;
                        }
                    }
                    // The label is name_remark_position; for example name "Sale", remark "A" at
                    // position 3 gives "Sale_A_3".
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("View",
                            advertisingPositionDTOBean.getName(), advertisingPositionDTOBean.getName(), advertisingPositionDTOBean.getName(),
                            advertisingPositionDTOBean.getRemark(), "App_newPage",
                            advertisingPositionDTOBean.getName() + "_" + advertisingPositionDTOBean.getRemark() + "_" +
                                    layoutPosition, "", "newPage", layoutPosition + "", "");
                }
            }
        };
        // Two vertical columns with no spacing from the item decoration.
        rvProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvProduct.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(getContext()).setHorizontalSpan(0).setVerticalSpan(0)));
        rvProduct.setAdapter(adapter);

        if (getArguments() == null) return;
        title = getArguments().getString("title");
        moduleTitle = getArguments().getString("moduleTitle");
        adapter.setLoadMoreView(new LoadMoreView());
        // Load-more fires when the user is within 8 items of the end, before the footer itself is
        // reached.
        adapter.setPreLoadNumber(8);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; a failed answer lowers it again in
                // setDiscoveryRecommend.
                currentPage++;
                mPresenter.loadRecommend(title, pageSize, currentPage, themeCode);
            }
        }, rvProduct);
        adapter.setOnItemImageClickListener(new DiscoveryRecommendProductAdapter.OnItemImageClick() {
            @Override
            public void onPageSelected3(HomeRecommendProductBean.AdvertisingPositionDTOBean bean, int position) {
                // Logs a banner page view only when the position maps to an SPU with at least one
                // SKC. The bean's report flag then blocks further view logs for the same banner.
                if (bean.getRespSpuList() != null && bean.getRespSpuList().size() > position && bean.getRespSpuList().get(position).getSkcs() != null && bean.getRespSpuList().get(position).getSkcs().size() != 0) {
                    if (bean.isReport()) {
                        return;
                    }
                    bean.setReport(true);
                    String productSkcCode = bean.getRespSpuList().get(position).getSkcs().get(0).getSkcCode();
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("View",
                            bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_newPage",
                            bean.getName() + "_" + bean.getRemark() + "_" +
                                    position, "", "newPage", position + "", productSkcCode);
                }
            }

            @Override
            public void onBannerItemClick(String categoryId, String routeUrl, HomeRecommendProductBean.AdvertisingPositionDTOBean bean, int position) {
                // With no route URL, opens the category collection screen for categoryId in a new
                // task; otherwise the route URL is opened. Navigation happens before any logging
                // and whether or not logging follows.
                if (TextUtils.isEmpty(routeUrl)) {
                    Intent categoryIntent = new Intent(mContext, SiteLanguageUtil.getCollectionNewActivityClass());
                    categoryIntent.putExtra("categoryId", categoryId);
                    categoryIntent.putExtra("is_h_f", true);
                    categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(categoryIntent);
                } else {
                    ARouterWithActionUtil.openUrl(mContext, routeUrl);
                }

                // Position -1 is logged with position "0" and no SKC, while its label still ends
                // in "-1", for example "Sale_A_-1".
                if (position == -1) {
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("Click",
                            bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_newPage",
                            bean.getName() + "_" + bean.getRemark() + "_" +
                                    position, "", "newPage", 0 + "", "");
                    return;
                }
                // Clicks whose position has no SPU with an SKC navigate but are not logged.
                if (bean.getRespSpuList() == null
                        || bean.getRespSpuList().size() <= position
                        || bean.getRespSpuList().get(position).getSkcs() == null
                        || bean.getRespSpuList().get(position).getSkcs().size() == 0) {
                    return;
                }
                String skcCode = bean.getRespSpuList().get(position).getSkcs().get(0).getSkcCode();
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionAds("Click",
                        bean.getName(), bean.getName(), bean.getName(), bean.getRemark(), "App_newPage",
                        bean.getName() + "_" + bean.getRemark() + "_" +
                                position, "", "newPage", position + "", skcCode);
            }

            @Override
            public void onAddToBag(NewArrivalsBean.ProductListBean bean, int position) {
                DiscoveryResponse.ProductListBean data = bean.getProduct();
                if (data == null)
                    return;
                List<DiscoveryResponse.SkcBean> skcs = data.getSkcs();
                if (skcs == null || skcs.size() == 0)
                    return;
                // Quick add always uses the first SKC, and the event is posted to the default
                // EventBus for subscribers elsewhere.
                EventBus.getDefault().post(new AddBagQuick(skcs.get(0).getSkcCode(), "App_newPage", "quick_cart_atw_new_recommend",
                        "waterfall_quick_add_to_cart", "waterfall_popup_add_to_cart", "new_page",
                        "new_page", "waterfall_popup_add_to_cart"));
                String price = null;
                String marketPrice = null;
                // The discount and retail prices both include the currency and stay null when
                // their entries are absent.
                if (skcs.get(0).getMultiPrices() != null && skcs.get(0).getMultiPrices().get("appSkcDiscountPrice") != null) {
                    MultiPricesBean skcDiscountPriceBean = skcs.get(0).getMultiPrices().get("appSkcDiscountPrice");
                    price = skcDiscountPriceBean.getShowPriceWithCur();
                }
                if (skcs.get(0).getMultiPrices() != null && skcs.get(0).getMultiPrices().get("appSkcRetailPrice") != null) {
                    MultiPricesBean multiPricesBean = skcs.get(0).getMultiPrices().get("appSkcRetailPrice");
                    marketPrice = multiPricesBean.getShowPriceWithCur();
                }
                // Takes the source of the first media entry whose type is "1"; it stays null when
                // there is none.
                String first_picture = null;
                List<DiscoveryResponse.MediaBean> skcMedia = skcs.get(0).getMedias();
                if (skcMedia != null && skcMedia.size() > 0) {
                    for (int j = 0; j < skcMedia.size(); j++) {
                        DiscoveryResponse.MediaBean mediaBean = skcMedia.get(j);
                        if (TextUtils.equals(mediaBean.getType(), "1")) {
                            first_picture = skcMedia.get(j).getSrc();
                            break;
                        }
                    }
                }
                //埋点
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("add_to_cart_popup")
                        .withEventAction("click")
                        .withEventCategory("waterfall_popup_add_to_cart")
                        .withEventLabel("skccode", skcs.get(0).getSkcCode())
                        .withEventParam("page_name", "new_page")
                        .withEventParam("module_name", "waterfall_popup_add_to_cart")
                        .withEventParam("skccode", skcs.get(0).getSkcCode())
                        .withEventParam("position", position)
                        .withEventParam("samebody", skcs.size() > 1 ? "1" : "0")
                        .withEventParam("new", "")
                        .withEventParam("sale", !TextUtils.isEmpty(price) && !TextUtils.isEmpty(marketPrice) && !TextUtils.equals(price, marketPrice) ? "1" : "0")
                        .withEventParam("flashsale", skcs.get(0).isFlashSale() ? "1" : "0")
                        .withEventParam("first_picture", first_picture)
                        .withEventParam("price", price)
                        .withEventParam("price_off", marketPrice)
                        .withEventParam("skc_seotitle", skcs.get(0).getTitle())
                        .withEventParam("fbc", mPresenter.getFbc())
                        .withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                // The sale flag is "1" only when both prices are present and differ. For example,
                // "$10" against "$15" gives "1", while equal or missing prices give "0". samebody
                // is "1" when the product has more than one SKC.
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void onSkcClick(String skcCode, int position, DiscoveryResponse.SkcBean bean) {
                // Navigation uses the skcCode passed to the callback, while the analytics use the
                // bean's own SKC code or its recommend SKU code.
                Bundle bundle = new Bundle();
                bundle.putString("skcCode", skcCode);
                // 跳转
                ProductABTestUtil.startProductDetail(mContext, bean.getItemType(), bundle);
                String price = "";
                if (bean.getMultiPrices() != null && bean.getMultiPrices().get("skcPrice") != null) {
                    MultiPricesBean detailPriceBean = bean.getMultiPrices().get("skcPrice");
                    price = detailPriceBean.getShowPrice();
                }
                String skcCodeGA = bean.getSkcCode();
                if (!TextUtils.isEmpty(bean.getRecommendSkuCode())) {
                    skcCodeGA = bean.getRecommendSkuCode();
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithLabel("Click",
                        skcCodeGA, bean.getTitle(), price, moduleTitle+"_"+title,
                        moduleTitle+"_"+title, "",
                        "App_newPage",
                        moduleTitle+"_"+title, "newPage");
            }
        });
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

        currentPage = 1;
        // First request; its answer arrives in setDiscoveryRecommend with currentPage still 1.
        mPresenter.loadRecommend(title, pageSize, currentPage, themeCode);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Left empty; request errors still reach the view through setDiscoveryRecommend(false, null)
     * from the presenter.
     */
    @Override
    public void onFailure(String msg) {

    }


    @Override
    public void setDiscoveryRecommend(boolean isSuccess, NewArrivalsBean bean) {
        if (isSuccess && bean != null && bean.getProductList() != null) {
            // Page 1 hides the skeleton, refreshes the currency symbol and replaces the list;
            // later pages are appended.
            if (currentPage == 1) {
                skeleton.hide();
                adapter.setSource(SiteLanguageUtil.getCurrencySymbolFallback());
                adapter.setNewData(bean.getProductList());
            } else {
                adapter.addData(bean.getProductList());
            }
            if (adapter.getData() != null) {
                // Scans the whole list, not only the new page. The last countdown-type-0 ad with a
                // timestamp sets the clock; for example 5000 ms gives 5 seconds.
                handler.removeMessages(BANNER_REFRESH);
                boolean isRefresh = false;
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (adapter.getData().get(j).getDataType() == 1) {
                        if (adapter.getData().get(j).getAdvertisingPosition() != null
                                && adapter.getData().get(j).getAdvertisingPosition().getCountdownType() == 0) {
                            if (adapter.getData().get(j).getAdvertisingPosition().getServerTimestamp() != null) {
                                long time = adapter.getData().get(j)
                                        .getAdvertisingPosition().getServerTimestamp() / 1000;
                                bannerCurrentTime = time;
                                isRefresh = true;
                            }
                        }
                    }
                }
                // With no such banner, no tick is scheduled, and the earlier one was removed, so
                // any running countdown stops.
                if (isRefresh) {
                    adapter.setCurrentTime(bannerCurrentTime);
                    handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                }
            }
            // Paging continues while the list is shorter than the total. With a total of 45, the
            // pages give 20, 40, then 45 items, and the third answer ends loading.
            adapter.setEnableLoadMore(adapter.getData().size() >= bean.getTotal() ? false : true);
            if (adapter.getData().size() < bean.getTotal()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // A failed first page clears the list. A failed later page rolls back currentPage and
            // shows the load-more failure so the user can retry.
            if (currentPage == 1) {
                skeleton.hide();
                adapter.setNewData(null);
            } else {
                currentPage--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    //倒计时主线程(轮播图)
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick re-sends itself only while the adapter has data and the view is bound, so
            // the chain stops otherwise. Every item, the footer included, is notified with payload
            // "1".
            if (msg.what == BANNER_REFRESH) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0 && rvProduct != null) {
                    bannerCurrentTime++;
                    adapter.setCurrentTime(bannerCurrentTime);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "1");
                    sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                }
            }
        }
    };
}
