package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.HighLightGSYVideoPlayer;
import com.dravetra.dravetra.core.widget.HighLightImageListener;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.ProductHighLightDialog;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.pdp.details.DetailsHelper;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactActivityV2;
import com.dravetra.dravetra.ui.support.CMSHalfScreenV2Activity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. It wires the click, scroll and attach handlers for the media, model,
 * highlight, mix-and-match, return, price-protection and payment sections, and reports each
 * interaction as a "product_detail_page" tracking event.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView
    RecyclerView rvHotMedia;
    @BindView
    RelativeLayout rlPdpItemDetails;
    @BindView
    RecyclerView rvProductModel;
    @BindView
    RecyclerView rvProductModelIn;
    @BindView
    MyWebView wvAfterPay;
    @BindView
    LinearLayout llAfterPay;
    @BindView
    FontTextView tvHighLightViewLess;
    @BindView
    FontTextView tvHighLightViewMore;
    @BindView
    RecyclerView rvHighLight;
    @BindView
    RecyclerView rvHighLightVideo;
    @BindView
    RelativeLayout rlPdpReturnNew;
    @BindView
    RelativeLayout rlPdpPriceProtection;
    @BindView
    RecyclerView rvMixMatch;
    @BindView
    FontTextView tvReturnUnLogin;


    private List<HotMediaBean.MediasBean> hotMediaList;
    private ProductDetailHotMediaNewAdapter hotMediaAdapter;
    private ProductDetailModelNewAdapter modelAdapter;
    private ProductModelInfoInAdapter infoInAdapter;
    /**
     * Starts as "" rather than null, so every tracking event and bundle that reads it gets a
     * non-null string until it is reassigned.
     */
    private String skcCode = "";
    private ProductDetailBean productDetailBean;
    private ProductDetailBean.CommodityBean selectSkc;


    //HighLight
    private ProductHighLightAdapter highLightAdapter;
    private List<ProductDetailBean.HighLightBean> highLightList;
    DetailsHelper detailsHelper;
    private String returnType = "";
    private FreeReturnInfoBean returnInfoBean;

    private PriceProtectRulesBean priceProtectRulesBean;
    private MixMatchResponse mixMatchResponse;

    private void initInfo() {

        tvReturnUnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // throttleFirst passes the first click and drops any more for 500 ms, so a double tap
        // opens the login screen and logs "sign_for_return" only once.
        RxView.clicks(tvReturnUnLogin).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 0);
                //不显示站点信息
                bundle.putBoolean("login_need_show_site", false);
                openActivity(LoginActivity.class, bundle);

                //统计  sign_for_return
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("sign_for_return")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        //Return
        RxView.clicks(rlPdpReturnNew)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Empty defaults make a missing bean take the same path as a bean with
                        // blank text, which is the fetch in the else branch.
                        String tip = "";
                        String title = "";
                        if (returnInfoBean != null) {
                            tip = returnInfoBean.getTip();
                            title = returnInfoBean.getTitle();
                        }
                        // The page opens from cached data only when both tip and title are
                        // non-empty. If either is missing, the data is fetched again behind a
                        // loading dialog.
                        if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                            Intent intent = new Intent(PdpV2Activity.this, CMSHalfScreenV2Activity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", tip);
                            bundle.putString("name", title);
                            intent.putExtras(bundle);
                            // Request code 200 is also used by the item-details launch, so
                            // onActivityResult cannot tell these two screens apart by code alone.
                            startActivityForResult(intent, 200);
                            // The transition override has to come right after the start call to
                            // apply to this launch.
                            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                            showAnimation();

                            //统计
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("brand_service")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", skcCode)
                                    .withEventParam("type", "returns")
                                    .withEventParam("position", "1")
                                    .withEventParam("name", title);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                            TrackEventBuilder builder1 = new TrackEventBuilder()
                                    .withEventName("returns_exchange")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", skcCode);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                        } else {
                            showDialogLoading();
                            // selectSkc must already be set when the cache is empty. A click
                            // before that throws here.
                            mPresenter.loadFreeReturnInfo(selectSkc.getSkcCode(), returnType, true);
                        }
                    }
                });
        //Price Protection
        RxView.clicks(rlPdpPriceProtection)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        String tip = "";
                        String title = "";
                        // Same rule as the return row: cached tip and title are used only when
                        // both are non-empty, otherwise the rules are reloaded.
                        if (priceProtectRulesBean != null) {
                            tip = priceProtectRulesBean.getTip();
                            title = priceProtectRulesBean.getTitle();
                        }
                        if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(title)) {
                            showWebPop(tip, title);
                        } else {
                            showDialogLoading();
                            mPresenter.loadPriceProtectRules(selectSkc.getSkcCode(), true);
                        }
                    }
                });
    }

    private void initItemDetails() {
        // A longer 1000 ms throttle than the return rows, because each launch serializes the tab
        // data and starts a full screen.
        RxView.clicks(rlPdpItemDetails)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The description is written into detailsHelper before the bundle is
                        // built, so "desc" below carries the currently selected SKC's text.
                        detailsHelper.PDP_DETAILS_DESC = selectSkc.getDescription();
                        Intent intent = new Intent(PdpV2Activity.this, DetailsReactActivityV2.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tab", detailsHelper.getTabsJson());
                        bundle.putString("desc", detailsHelper.PDP_DETAILS_DESC);
                        bundle.putString("ci", detailsHelper.PDP_DETAILS_CI);
                        bundle.putString("pi", detailsHelper.PDP_DETAILS_PI);
                        bundle.putString("skc", skcCode);
                        bundle.putString("envFlag", selectSkc.getEnvironmentalFlag() + "");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("details")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    }
                });
    }

    private void initModelInfo() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductModel.setLayoutManager(layoutManager);


        modelAdapter = new ProductDetailModelNewAdapter();
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps at most one recycled view of type 0 in this list's own pool, so swiping through
        // model pages does not cache more than one spare view.
        pool.setMaxRecycledViews(0, 1);
        rvProductModel.setRecycledViewPool(pool);
        rvProductModel.setAdapter(modelAdapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes the list page one model at a time. The idle handler below reads
        // the snapped view to learn the page index.
        snapHelper.attachToRecyclerView(rvProductModel);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(PdpV2Activity.this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductModelIn.setLayoutManager(layoutManager1);

        infoInAdapter = new ProductModelInfoInAdapter();
        rvProductModelIn.setAdapter(infoInAdapter);
        rvProductModel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        // findSnapView can return null. getChildAdapterPosition then yields
                        // NO_POSITION (-1), which the range check below rejects.
                        View snapView = snapHelper.findSnapView(layoutManager);
                        int pos = rvProductModel.getChildAdapterPosition(snapView);
                        if (pos >= 0 && pos < modelAdapter.getItemCount()) {
                            ModelResponse response = modelAdapter.getItem(pos);
                            if (response != null) {
                                // The thumbnail strip's selection follows the snapped page index,
                                // so both adapters must list models in the same order.
                                infoInAdapter.setSelectedPosition(pos);
                                infoInAdapter.notifyDataSetChanged();

                                TrackEventBuilder builder = new TrackEventBuilder()
                                        .withEventName("changemodel")
                                        .withEventCategory("product_detail_page")
                                        .withEventAction("click")
                                        .withEventLabel("skccode", skcCode)
                                        .withEventParam("color", modelAdapter.getItem(pos).getName());
                                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                            }
                        }


                        break;

                }
            }
        });
    }

    private void initHotMedia() {
        hotMediaList = new ArrayList<>();
        hotMediaAdapter = new ProductDetailHotMediaNewAdapter(this, hotMediaList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PdpV2Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotMedia.setLayoutManager(layoutManager);
        rvHotMedia.setAdapter(hotMediaAdapter);

        hotMediaAdapter.setOnItemClickListener(new ProductDetailHotMediaNewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The whole list is serialized on every click. clickPosition indexes into this
                // serialized list, so the two must stay in step.
                String hotMediaListStr = new Gson().toJson(hotMediaList);
                bundle.putString("hotMediaListStr", hotMediaListStr);
                bundle.putInt("clickPosition", position);
                bundle.putString("productData", new Gson().toJson(productDetailBean));
                bundle.putString("skcCode", skcCode);
                openActivity(ProductHotMediaActivity.class, bundle);

                //统计
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("style_gallery")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
    }

    private void initHighLight() {
        highLightList = new ArrayList<>();
        highLightAdapter = new ProductHighLightAdapter(this, highLightList) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout position can be -1 or stale while items change. The bounds check stops
                // those attaches from logging a view event.
                int position = holder.getLayoutPosition();
                //统计
                if (position >= 0 && position < highLightList.size()) {
                    // This fires on every attach, so scrolling an item off and back on screen logs
                    // "highlights_icon" view again.
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("highlights_icon")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(PdpV2Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHighLight.setLayoutManager(layoutManager);
        rvHighLight.setAdapter(highLightAdapter);

        highLightAdapter.setOnItemClickListener(new ProductHighLightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final ProductDetailBean.HighLightBean highLight) {
                // The loading dialog covers the image-size lookup and is cancelled inside its
                // callback.
                showDialogLoading();
                ImageLoader.getImageSize(PdpV2Activity.this, highLight.getImage(), new HighLightImageListener() {
                    @Override
                    public void onPositionChanged(int width, int height) {
                        cancelDialogLoading();
                        int imgWidth = width;
                        int imgHeight = height;
                        // If the size comes back zero or negative, the loading dialog is still
                        // dismissed but no highlight dialog opens.
                        if (imgWidth > 0 && imgHeight > 0) {
                            ProductHighLightDialog productHighLightDialog = ProductHighLightDialog.create(
                                    highLight.getExplain(),
                                    highLight.getImage(), highLight.getJumpUrl(), skcCode, imgWidth, imgHeight);
                            productHighLightDialog.show(getSupportFragmentManager(),
                                    "productHighLightDialog");
                        }


                    }
                });


                //统计
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("highlights_icon")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click")
                        .withEventParam("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        //HightLightVideo
        highLightVideoList = new ArrayList<>();
        videoHighLightAdapter = new ProductVideoHighLightAdapter(this, highLightVideoList) {
            @Override
            public void onViewAttachedToWindow(final Holder holder) {
                super.onViewAttachedToWindow(holder);
            }
        };
        // No orientation is set, so this list uses LinearLayoutManager's default vertical layout.
        LinearLayoutManager layoutManager_1 = new LinearLayoutManager(PdpV2Activity.this);
        rvHighLightVideo.setLayoutManager(layoutManager_1);
        rvHighLightVideo.setAdapter(videoHighLightAdapter);

        tvHighLightViewLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHighLightViewLess.setVisibility(View.GONE);
                tvHighLightViewMore.setVisibility(View.VISIBLE);
                // Collapsing shrinks the list and then releases its video players, so nothing
                // keeps playing while hidden.
                setRecyclerViewHeight(true);
                releaseHighLightVideo(rvHighLightVideo);

                //统计
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("highlights_picturevideo_collapse")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        tvHighLightViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHighLightViewLess.setVisibility(View.VISIBLE);
                tvHighLightViewMore.setVisibility(View.GONE);
                // Expanding only restores the height. The players released on collapse are not
                // restarted here.
                setRecyclerViewHeight(false);

                //统计
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("highlights_picturevideo_expand")
                        .withEventCategory("product_detail_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
    }

    /**
     * Marks every HighLightGSYVideoPlayer inside the group (searched recursively) with a FALSE tag.
     *
     * @param viewGroup HIGHLIGHT视窗所在ViewGroup
     */
    private synchronized void initHighVideoVisible(ViewGroup viewGroup) {
        // Depth-first walk. A HighLightGSYVideoPlayer gets the FALSE tag and is not searched
        // further, so players nested inside another player stay untagged.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (viewGroup.getChildAt(i) instanceof HighLightGSYVideoPlayer) {
                viewGroup.getChildAt(i).setTag(false);
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                initHighVideoVisible((ViewGroup) viewGroup.getChildAt(i));
            }
        }
    }

    private List<HighLightBean.HighLightsBean> highLightVideoList;
    private ProductVideoHighLightAdapter videoHighLightAdapter;

    private PdpMixMatchAdapter mixMatchAdapter;

    private void initMixMatchInfo() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mixMatchAdapter = new PdpMixMatchAdapter(new ArrayList<>()) {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout position doubles as the reported "position" parameter below.
                int pos = holder.getLayoutPosition();
                //统计
                if (pos >= 0 && mixMatchResponse != null && mixMatchResponse.getMixFlowProduct() != null) {
                    MixMatchResponse.MixFlowProduct product = mixMatchAdapter.getItem(pos);
                    if (product != null && product.getCommodities() != null) {
                        ArrayList<MixMatchResponse.Commodities> commodities = product.getCommodities();
                        //统计
                        if (commodities.get(0) != null) {
                            // Only the first commodity of each product is reported. The rest count
                            // only toward "samebody".
                            MixMatchResponse.Commodities commodityBean = product.getCommodities().get(0);
                            String seoTitle = "";
                            if (commodityBean != null && commodityBean.getSeo() != null) {
                                seoTitle = commodityBean.getSeo().getSeoTitle();
                            }
                            String discountPrice = commodityBean.getSkcDiscountPrice();
                            String originPrice = commodityBean.getSkcRetailPrice();

                            // Joins the marks with commas and no trailing separator. For example,
                            // marks [3, 7] become "3,7", and null or empty marks become "".
                            StringBuilder strategySource = new StringBuilder();
                            if (commodityBean.getMarks() != null && commodityBean.getMarks().size() > 0) {
                                for (int i = 0; i < commodityBean.getMarks().size(); i++) {
                                    strategySource.append(commodityBean.getMarks().get(i) + "");
                                    if (i < commodityBean.getMarks().size() - 1) {
                                        strategySource.append(",");
                                    }
                                }
                            }

                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("buy_it_with")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("product_view")
                                    .withEventLabel("main_skccode", skcCode)
                                    .withEventLabel("theme_tag", product.getMainSkcTab())
                                    .withEventParam("skccode", commodityBean.getSkcCode())
                                    .withEventParam("new", commodityBean.isNewProduct() ? "1" : "0")
                                    .withEventParam("samebody", product.getCommodities().size() > 1 ? "1" : "0")
                                    .withEventParam("skc_seotitle", seoTitle)
                                    .withEventParam("position", pos + "")
                                    .withEventParam("sale", !TextUtils.isEmpty(discountPrice) && !TextUtils.isEmpty(originPrice) && !TextUtils.equals(discountPrice, originPrice) ? "1" : "0")
                                    .withEventParam("flashsale", commodityBean.isFlashSale() ? "1" : "0");
                            builder.withEventParam("strategy_source", strategySource.toString());

                            // The A/B test id is fixed, and the variant comes from the presenter's
                            // saved setting.
                            builder.withEventParam("abtest_id", "umayalsoliketuijian");
                            builder.withEventParam("abtest_variant", mPresenter.readSavedSettingEighteen());
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        }
                    }
                }
            }
        };
        rvMixMatch.setLayoutManager(manager);
        rvMixMatch.setAdapter(mixMatchAdapter);
    }

    private String afterPayUrl;
    private String afterPayQaUrl;

    private void initPayMethodTip() {
        WebSettings webSettings = wvAfterPay.getSettings();
        // JavaScript must be on for the javascript: URL in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wvAfterPay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including redirects, and repaints the page body
                // to #fafafa.
                wvAfterPay.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#fafafa'};getSub();");
            }
        });


        RxView.clicks(llAfterPay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Bundle bundle = new Bundle();
                        // afterPayUrl and afterPayQaUrl are read at click time, so the values
                        // passed are whatever was set last, or null if they were never set.
                        bundle.putString("url", afterPayUrl);
                        bundle.putString("name", LanguageChangeManager.getInstance().translate("pdp_detail_aboutafterpay"));
                        bundle.putString("afterPay_FAQ", afterPayQaUrl);
                        openActivity(SupportDetailActivity.class, bundle);
                    }
                });
    }
}
