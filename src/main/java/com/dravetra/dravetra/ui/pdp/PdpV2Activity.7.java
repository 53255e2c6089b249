package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailRecommendAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Product detail page; shows recommendations, reviews, fit advice and the size guide, and takes
 * presenter results through ProductDetailNewContract.View.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_view_all)
    LinearLayout rlViewAll;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.rl_view_all_new)
    RelativeLayout rlViewAllNew;
    @BindView(R.id.rl_first_write)
    RelativeLayout rlFirstWrite;
    @BindView(R.id.reviews_spotlight)
    RelativeLayout reviewSpotlight;
    @BindView(R.id.tv_product_size_guide)
    FontTextView tvProductSizeGuide;
    @BindView(R.id.tv_fit_guide_m1)
    FontTextView tvFitGuideM1;
    @BindView(R.id.ll_fit_size)
    LinearLayout llFitSize;
    @BindView(R.id.tv_true_to_size)
    FontTextView tvTureToSize;

    private ProductDetailRecommendAdapter recommandAdapter;
    private ProductDetailReviewsAdapterV2 reviewsAdapter;
    private MeasurementListBean.RecommendSizeResultBean recommendResult;
    private String categoryId = "";
    private String skcCode = "";
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private ProductDetailModelNewAdapter modelAdapter;
    private ProductDetailBean.CommodityBean selectSkc;
    List<MeasurementListBean.MeasurementBean> measurements = new ArrayList<>();
    private boolean isCollectionFrom;
    private String collectionName;
    private boolean isRecommendSizeFrom;
    private String appSizeImgUrl = "";
    /**
     * 评论列表中被点击的位置
     */
    int mClickReviewPos = -1;
    /**
     * Created on first open of the fit window and kept for later opens.
     */
    PdpFitSizeWindow pdpFitSizeWindow;
    
    /**
     * Sets up "you may also like": a two-column list that reports each item's first appearance,
     * opens the tapped product and handles quick add to bag.
     */
    private void initRecommendList() {
        recommandAdapter = new ProductDetailRecommendAdapter(PdpV2Activity.this) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // getLayoutPosition gives -1 while the holder has no laid-out position; nothing is
                // reported then.
                if (position < 0) {
                    return;
                }
                CommodityRecommendBean.SkcBean skcBean = recommandAdapter.getItem(position);
                if (skcBean == null) {
                    return;
                }
                if (skcBean.isReport()) {
                    return;
                }
                try {
                    // The flag is set before the event is built, so a recommended item is reported
                    // at most once per bean, even if tracking throws; later attaches of the same
                    // item while scrolling return early.
                    skcBean.setReport(true);
                    String productMediaId = "";
                    if (skcBean.getMedias() != null && skcBean.getMedias().size() > 0) {
                        CommodityRecommendBean.MediaBean mediaBean = skcBean.getMedias().get(0);
                        productMediaId = mediaBean.getUniqueCode();
                    }
                    // "sale" is "1" only when both prices are non-empty and differ, e.g. discount
                    // "19.99" against retail "29.99" gives "1", while equal prices or a missing
                    // one give "0". In this event and the click event, "new" is "1" when the new
                    // tag is empty.
                    TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                            .withEventName("you_may_also_like")
                            .withEventCategory("product_detail_page")
                            .withEventAction("product_view")
                            .withEventLabel("main_skccode", skcCode)
                            .withEventParam("skccode", skcBean.getSkcCode())
                            .withEventParam("strategy_source", skcBean.getStrategySource())
                            .withEventParam("recommendId", skcBean.getRecommendationId())
                            .withEventParam("position", position + "")
                            .withEventParam("picturevideo_id", productMediaId)
                            .withEventParam("sale", !TextUtils.isEmpty(skcBean.getSkcDiscountPrice()) && !TextUtils.isEmpty(skcBean.getSkcRetailPrice()) && !TextUtils.equals(skcBean.getSkcDiscountPrice(), skcBean.getSkcRetailPrice()) ? "1" : "0")
                            .withEventParam("flashsale", skcBean.isFlashSale() ? "1" : "0")
                            .withEventParam("new", TextUtils.isEmpty(skcBean.getNewTag()) ? "1" : "0");
                    // The A/B test id and variant are added only when checkAbSiteOpen() is true;
                    // the variant is whatever readSavedSettingNine returns.
                    if (checkAbSiteOpen()) {
                        eventTrackBuilder
                                .withEventParam("abtest_id", "umayalsoliketuijian")
                                .withEventParam("abtest_variant", mPresenter.readSavedSettingNine());
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .trackEvent(eventTrackBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Loading more is asked for once the list is within 8 items of its end; it starts
        // disabled, so loadMoreRecommendations runs only after load more is enabled.
        recommandAdapter.setPreLoadNumber(8);
        LoadMoreView loadMore = new LoadMoreView();
        recommandAdapter.setLoadMoreView(loadMore);
        recommandAdapter.setEnableLoadMore(false);
        // Recommendations show in two vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(recommandAdapter);
        // The listener is bound to rvData after the adapter is attached to it.
        recommandAdapter.setOnLoadMoreListener(() -> loadMoreRecommendations(), rvData);
        recommandAdapter.setOnRecommendItemClickListener(new ProductDetailRecommendAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(CommodityRecommendBean.SkcBean item, int position) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", item.getProductId());
                    if (!TextUtils.isEmpty(categoryId)) {
                        bundle.putString("categoryId", categoryId);
                    }
                    bundle.putString("skcCode", item.getSkcCode());
                    bundle.putString("recommendationId", item.getRecommendationId());
                    bundle.putString("collection_name", "ProductDetail_YouMayAlsoLike");
                    ProductABTestUtil.openProductDetail(PdpV2Activity.this, item.getItemType(), bundle);
                }
                try {
                    String productMediaId = "";
                    if (item.getMedias() != null && item.getMedias().size() > 0) {
                        CommodityRecommendBean.MediaBean mediaBean = item.getMedias().get(0);
                        productMediaId = mediaBean.getUniqueCode();
                    }
                    TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                            .withEventName("you_may_also_like")
                            .withEventCategory("product_detail_page")
                            .withEventAction("click")
                            .withEventLabel("skccode", item.getSkcCode())
                            .withEventParam("recommendId", item.getRecommendationId())
                            .withEventParam("strategy_source", item.getStrategySource())
                            .withEventParam("main_skccode", skcCode)
                            .withEventParam("position", position + "")
                            .withEventParam("picturevideo_id", productMediaId)
                            .withEventParam("sale", !TextUtils.isEmpty(item.getSkcDiscountPrice()) && !TextUtils.isEmpty(item.getSkcRetailPrice()) && !TextUtils.equals(item.getSkcDiscountPrice(), item.getSkcRetailPrice()) ? "1" : "0")
                            .withEventParam("flashsale", item.isFlashSale() ? "1" : "0")
                            .withEventParam("new", TextUtils.isEmpty(item.getNewTag()) ? "1" : "0");
                    if (checkAbSiteOpen()) {
                        eventTrackBuilder
                                .withEventParam("abtest_id", "umayalsoliketuijian")
                                .withEventParam("abtest_variant", mPresenter.readSavedSettingNine());
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .trackEvent(eventTrackBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAddBagClick(CommodityRecommendBean.SkcBean data, int position) {
                if (data != null) {
                    // The loading dialog goes up before the quick-add request; the presenter gets
                    // the customer id, the skc and fixed source labels for this page.
                    showDialogLoading();
                    mPresenter.loadMixMatchDetail(
                            mPresenter.readSavedSettingThirteen(),
                            data.getSkcCode(),
                            false,
                            data.getItemType(),
                            "waterfall_popup_add_to_cart",
                            "product_detail_page",
                            "App_ProductDetailPage",
                            "quick_cart_atw_pdp_recommend",
                            "you_may_also_like");


                    String discountStr = data.getSkcDiscountPrice();
                    String retailStr = data.getSkcRetailPrice();
                    // In this event "new" is "1" when the new tag is non-empty, and "position" is
                    // passed as an int rather than a string.
                    TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                            .withEventName("waterfall_quick_add_to_cart")
                            .withEventAction("click")
                            .withEventCategory("product_detail_page")
                            .withEventLabel("skccode", data.getSkcCode())
                            .withEventParam("position", position)
                            .withEventParam("recommendId", data.getRecommendationId())
                            .withEventParam("new", !TextUtils.isEmpty(data.getNewTag()) ? "1" : "0")
                            .withEventParam("sale", !TextUtils.isEmpty(discountStr) && !TextUtils.isEmpty(retailStr) && !TextUtils.equals(discountStr, retailStr) ? "1" : "0")
                            .withEventParam("flashsale", data.isFlashSale() ? "1" : "0");
                    DravetraAnalysisManager.getDravetraAnalysisFactory()
                            .trackEvent(eventTrackBuilder);
                }
            }
        });
    }

    /**
     * Sets up the horizontal review strip, its one-time view events, the throttled buttons that
     * open the review list, and the write-review entries that send signed-out users to login
     * first.
     */
    private void initReviewList() {
        tvTureToSize.setText(LanguageChangeManager.getInstance().translate("pdp_isreview_suggest") + ":" + LanguageChangeManager.getInstance().translate("pdp_isreview_truetosize"));
        // Site "2" gets a 10sp write label, every other site 12sp.
        if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2")) {
            tvWrite.setTextSize(10);
        } else {
            tvWrite.setTextSize(12);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PdpV2Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReviews.setLayoutManager(layoutManager);
        reviewsAdapter = new ProductDetailReviewsAdapterV2() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // Both bounds are checked here because getItem's result is used below without a
                // null check.
                if (position < 0 || position >= reviewsAdapter.getItemCount()) {
                    return;
                }
                ReviewListBean reviewListBean = reviewsAdapter.getItem(position);
                if (reviewListBean.isReportAnalysis()) {
                    return;
                }
                // Marked before sending, so each review bean produces one "review" view event no
                // matter how often its view is reattached.
                reviewListBean.setReportAnalysis(true);
                TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                        .withEventName("review")
                        .withEventAction("view")
                        .withEventCategory("product_detail_page")
                        .withEventParam("skccode", skcCode)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory()
                        .trackEvent(eventTrackBuilder);
            }
        };
        rvReviews.setAdapter(reviewsAdapter);
        reviewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mClickReviewPos holds the tapped review only while gotoReviewsPage runs and is
                // set back to -1 right after, so that call must read it synchronously; every other
                // caller of gotoReviewsPage sees -1.
                mClickReviewPos = position;
                gotoReviewsPage();
                mClickReviewPos = -1;
            }
        });
        // throttleFirst lets the first tap through and drops taps for the next 1000 ms, so a
        // double tap cannot open login or the write page twice.
        RxView.a(rlFirstWrite)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // An empty customer id sends the user to login tagged "pdp_writeareview"
                        // instead of the write page; the "write_review" event is tracked in both
                        // cases.
                        String mCustomerId = mPresenter.readSavedSettingThirteen();
                        if (TextUtils.isEmpty(mCustomerId)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "pdp_writeareview");
                            bundle.putBoolean("login_need_show_site", false);
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            gotoWriteReviewPage();
                        }
                        TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                                .withEventName("write_review")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory()
                                .trackEvent(eventTrackBuilder);
                    }
                });
        RxView.a(rlViewAll)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                    }
                });
        // These two entries use a shorter 500 ms throttle than the other review buttons.
        RxView.a(rlViewAllNew)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                    }
                });
        RxView.a(reviewSpotlight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                    }
                });
        // Same login check as the first-review button, but no event is tracked here.
        RxView.a(tvWrite)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String mCustomerId = mPresenter.readSavedSettingThirteen();
                        if (TextUtils.isEmpty(mCustomerId)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginType", 0);
                            bundle.putString("sourceName", "pdp_writeareview");
                            bundle.putBoolean("login_need_show_site", false);
                            openActivity(LoginActivity.class, bundle);
                        } else {
                            gotoWriteReviewPage();
                        }
                    }
                });
    }

    
    /**
     * Underlines the two size links and wires the fit window and the size guide screen, both
     * throttled to one open per second.
     */
    private void initSizeGuide() {
        // setFlags replaces every paint flag, so any flag set before is cleared; anti-aliasing is
        // passed again together with the underline so text stays smooth.
        tvProductSizeGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvFitGuideM1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        RxView.a(llFitSize)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The row forwards to tvFitGuideM1, whose own 1000 ms throttle still
                        // applies, so tapping the row and the label within one second opens the
                        // window once.
                        tvFitGuideM1.performClick();
                    }
                });
        RxView.a(tvFitGuideM1).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The fit window opens only when measurements are loaded; the "size_fit"
                        // click event below is sent either way.
                        if (measurements != null && !measurements.isEmpty()) {
                            // The window is built once and reused; commodity, recommendation,
                            // image and measurements are bound again on every open, so it always
                            // shows the current skc.
                            if (pdpFitSizeWindow == null) {
                                pdpFitSizeWindow = new PdpFitSizeWindow(PdpV2Activity.this, new PdpFitSizeWindow.WindowListener() {
                                    @Override
                                    public void onSubmit(List list) {
                                        TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                                                .withEventName("size_fit_setting")
                                                .withEventCategory("product_detail_page")
                                                .withEventAction("click");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory()
                                                .trackEvent(eventTrackBuilder);
                                        mPresenter.submitMeasurements(list);
                                    }

                                    @Override
                                    public void onAddToBag(String skuCode) {
                                        // The flag is set before the lookup and stays true even
                                        // when no sku matches and only the failure toast is shown.
                                        isRecommendSizeFrom = true;
                                        ProductDetailBean.SkuBean skuBeanToCart = null;
                                        if (selectSkc != null && selectSkc.getSkus() != null && selectSkc.getSkus().size() > 0) {
                                            for (ProductDetailBean.SkuBean skuBean : selectSkc.getSkus()) {
                                                if (TextUtils.equals(skuCode, skuBean.getSkuCode())) {
                                                    skuBeanToCart = skuBean;
                                                    break;
                                                }
                                            }
                                        }
                                        // The sku must belong to the currently selected skc; with
                                        // no match, or no selected skc, no cart request is made
                                        // and "add_failed" is shown.
                                        if (skuBeanToCart != null) {
                                            showDialogLoading();
                                            mPresenter.addToCart(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwelve(),
                                                    skuBeanToCart.getSkuCode(), SiteLanguageUtil.getIsoCode(), categoryId, isCollectionFrom, collectionName);
                                        } else {
                                            ToastUtil.showContextToastTranslated(getApplicationContext(), "add_failed", 2, true);
                                        }
                                    }
                                });
                            }
                            pdpFitSizeWindow.setRecommendResult(recommendResult);
                            pdpFitSizeWindow.bindCommodity(selectSkc);
                            pdpFitSizeWindow.setModelImageUrl(appSizeImgUrl);
                            pdpFitSizeWindow.setMeasurements(measurements);
                            pdpFitSizeWindow.showAnimated(null);
                            TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                                    .withEventName("size_fit_setting")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("view");
                            DravetraAnalysisManager.getDravetraAnalysisFactory()
                                    .trackEvent(eventTrackBuilder);
                        }
                        TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                                .withEventName("size_fit")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory()
                                .trackEvent(eventTrackBuilder);
                    }
                });
        RxView.a(tvProductSizeGuide).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Size guide data is keyed by the current skcCode; a missing entry shows
                        // the loading dialog, the same as status 0.
                        ProductSizeGuideMapBean mapBean = sizeGuideMap.get(skcCode);
                        if (mapBean != null) {
                            ProductDetailSizeGuideResponse productDetailSizeGuideResponse = mapBean.getProductDetailSizeGuideResponse();
                            SizeGuideMeasureResponse sizeGuideMeasureResponse = mapBean.getSizeGuideMeasureResponse();
                            SizeGuideMeasureResponse bodySizeGuideMeasureResponse = mapBean.getBodySizeGuideMeasureResponse();
                            // Status 0 shows loading, 3 and 2 show their translated error toasts,
                            // and any other value opens the size guide.
                            if (mapBean.getStatus() == 0) {
                                showDialogLoading();
                            } else if (mapBean.getStatus() == 3) {
                                ToastUtil.showShortToast(PdpV2Activity.this, LanguageChangeManager.getInstance().translate("pdp_detail_sizeguide_error"), 2);
                            } else if (mapBean.getStatus() == 2) {
                                ToastUtil.showShortToast(PdpV2Activity.this, LanguageChangeManager.getInstance().translate("pdp_detail_shippinginfo_error"), 2);
                            } else {
                                Intent goSizeGuide = new Intent(PdpV2Activity.this, ProductDetailSizeGuideActivity.class);
                                Bundle bundle = new Bundle();
                                // The model list is sent as JSON; an empty list is written as
                                // "[]".
                                String modelSizeBeanJson = new Gson().toJson(modelAdapter.getData().isEmpty() ? new ArrayList<>() : modelAdapter.getData());
                                bundle.putString("modelSizeBean", modelSizeBeanJson);
                                // Gson writes a null response as the string "null", so the size
                                // guide screen can receive that text for an absent part.
                                bundle.putString("productSizeConvertBean", new Gson().toJson(productDetailSizeGuideResponse));
                                bundle.putString("sizeGuideMeasureResponse", new Gson().toJson(sizeGuideMeasureResponse));
                                bundle.putString("bodySizeGuideMeasureResponse", new Gson().toJson(bodySizeGuideMeasureResponse));
                                bundle.putInt("usingNewStyle", 1);
                                bundle.putBoolean("isVerAnim", true);
                                goSizeGuide.putExtras(bundle);
                                // Request code 200 tags the result coming back from the size guide
                                // screen.
                                startActivityForResult(goSizeGuide, 200);
                                // overridePendingTransition has to follow startActivityForResult
                                // directly to replace the default transition with the bottom
                                // slide.
                                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                                showAnimation();
                                TrackEventBuilder eventTrackBuilder = new TrackEventBuilder()
                                        .withEventName("sizeguide")
                                        .withEventCategory("product_detail_page")
                                        .withEventAction("click")
                                        .withEventLabel("skccode", skcCode);
                                DravetraAnalysisManager.getDravetraAnalysisFactory()
                                        .trackEvent(eventTrackBuilder);
                            }
                        } else {
                            showDialogLoading();
                        }
                    }
                });
    }

}
