package com.dravetra.dravetra.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen that wires the mix-and-match strip, the two model lists, the after-pay tip
 * and the "you may also like" grid, and reports impressions and clicks from each.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
  @BindView
  RecyclerView rvMixMatch;
  @BindView
  LinearLayout llAfterPay;
  @BindView
  MyWebView wvAfterPay;

  @BindView
  RecyclerView rvModelNew;
  @BindView
  RecyclerView rvModel;
  @BindView
  RecyclerView rvData;

  /**
   * Mix-and-match impressions are skipped while this or its flow product list is null.
   */
  private MixMatchResponse mixMatchResponse;
  private MixMatchAdapter mixMatchAdapter;

  private ProductDetailModelAdapter modelNewAdapter;
  private ProductDetailModelAdapter modelAdapter;
  private ProductDetailRecommendAdapter recommandAdapter;

  private String afterPayUrl;
  private String afterPayQaUrl;

  /**
   * These start as empty strings, so event labels and bundles built before they are set carry ""
   * rather than null.
   */
  private String categoryId="";
  private String skcCode="";
  private String recommendAbTest = "";
  private void initMixMatchInfo() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    // The impression is logged on every attach. Unlike the recommend grid there is no report flag,
    // so scrolling an item out and back logs it again.
    mixMatchAdapter = new MixMatchAdapter(new ArrayList<>()) {
      @Override
      public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder that is no longer bound reports a negative position and cannot be mapped to an
        // item.
        int position = holder.getLayoutPosition();
        if (position < 0)
          return;

        if (null == mixMatchResponse || null == mixMatchResponse.getMixFlowProduct())
          return;
        MixMatchResponse.MixFlowProduct flowProduct = mixMatchAdapter.getItem(position);
        if (null == flowProduct || null == flowProduct.getCommodities()) return;

        // Only the first commodity of a flow product is reported. The others only count toward
        // "samebody".
        if (flowProduct.getCommodities().get(0) == null) return;
        MixMatchResponse.Commodities commodities = flowProduct.getCommodities().get(0);

        // This stays empty when no SKU is flagged as recommended, and the event then falls back to
        // the SKC code.
        String skuCode = "";
        if (commodities.getSkus() != null && commodities.getSkus().size() > 0) {
          for (int j = 0; j < commodities.getSkus().size(); j++) {
            if (commodities.getSkus().get(j).isRecommend()) {
              skuCode = commodities.getSkus().get(j).getSkuCode();
              break;
            }
          }
        }

        String skuPrice = "";
        if (commodities.getPriceDetail() != null && commodities.getPriceDetail().getMultiPrices() != null) {
          Map<String, MixMatchResponse.MixNewPriceBean> mPriceMap = commodities.getPriceDetail().getMultiPrices();
          if (mPriceMap.get("skcDiscountPrice") != null)
            skuPrice = ((MixMatchResponse.MixNewPriceBean) mPriceMap
                .get("skcDiscountPrice")).getShowPrice();
        }
        // The label joins the title, the main SKC and this item's SKC. For example, title "Dress",
        // main "A1" and item "B2" give "Product_Dress_A1_B2".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logMixMatchProductEvent(
            "Impression",
            TextUtils.isEmpty(skuCode) ? commodities.getSkcCode() : skuCode,
            commodities.getTitle(),
            skuPrice,
            "Product_" + commodities.getTitle() + "_" + skcCode + "_" + commodities.getSkcCode(),
            "MIX&MATCH",
            "",
            "");

        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        String seoTitle = commodities.getSeo() != null ? commodities.getSeo().getSeoTitle() : "";
        String newSkcPrice = commodities.getSkcDiscountPrice();
        String skcPrice = commodities.getSkcRetailPrice();

        // Marks are joined with commas and no trailing comma, so ["x","y"] gives "x,y". It is
        // empty when there are no marks.
        StringBuilder sb = new StringBuilder();
        if (commodities.getMarks() != null && commodities.getMarks().size() > 0) {
          for (int i = 0; i < commodities.getMarks().size(); i++) {
            sb.append(commodities.getMarks().get(i) + "");
            if (i < commodities.getMarks().size() - 1)
              sb.append(",");
          }
        }

        // "sale" is "1" only when both prices are present and differ. "samebody" is "1" when the
        // flow product holds more than one commodity.
        eventBuilder.withEventName("buy_it_with")
            .withEventCategory("product_detail_page")
            .withEventAction("product_view")
            .withEventLabel("main_skccode", skcCode)
            .withEventLabel("theme_tag", flowProduct.getMainSkcTab())
            .withEventParam("skccode", commodities.getSkcCode())
            .withEventParam("new", commodities.isNewProduct() ? "1" : "0")
            .withEventParam("samebody", flowProduct.getCommodities().size() > 1 ? "1" : "0")
            .withEventParam("skc_seotitle", seoTitle)
            .withEventParam("position", position + "")
            .withEventParam("sale", (TextUtils.isEmpty(newSkcPrice) || TextUtils.isEmpty(skcPrice) || TextUtils.equals(newSkcPrice, skcPrice)) ? "0" : "1")
            .withEventParam("flashsale", commodities.isFlashSale() ? "1" : "0")
            .withEventParam("strategy_source", sb.toString())
            .withEventParam("abtest_id", "114")
            .withEventParam("abtest_variant", mPresenter.readSavedSettingSeventeen());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
      }
    };

    rvMixMatch.setLayoutManager(linearLayoutManager);
    rvMixMatch.setAdapter(mixMatchAdapter);
  }

  private void initModelInfo() {
    rvModel.setLayoutManager(new LinearLayoutManager(this));
    modelAdapter = new ProductDetailModelAdapter();
    rvModel.setAdapter(modelAdapter);

    rvModelNew.setLayoutManager(new LinearLayoutManager(this));
    modelNewAdapter = new ProductDetailModelAdapter();
    rvModelNew.setAdapter(modelNewAdapter);
  }

  private void initPayMethodTip() {
    WebSettings mWebSettings = wvAfterPay.getSettings();
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setMixedContentMode(WebSettings.LOAD_ALWAYS_ALLOW);
    wvAfterPay.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after every finished load, including redirects, so each page gets the #fafafa
        // body background.
        wvAfterPay.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#fafafa'};getSub();");
      }
    });

    // Taps within one second of the last handled tap are dropped, so a double tap opens only one
    // screen.
    RxView.a(llAfterPay)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>(){
          @Override
          public void accept(Object o) {
            // The URLs are read at tap time, so whatever values were set last are the ones passed
            // on.
            Bundle bundle = new Bundle();
            bundle.putString("url", afterPayUrl);
            bundle.putString("name", LanguageChangeManager.getInstance().translate("pdp_detail_aboutafterpay"));
            bundle.putString("afterPay_FAQ", afterPayQaUrl);
            openActivity(SupportDetailActivity.class, bundle);
          }
        });
  }

  private void initRecommendList() {
    recommandAdapter = new ProductDetailRecommendAdapter(this) {
      @Override
      public void onViewAttachedToWindow(Holder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (position < 0)
          return;
        CommodityRecommendBean.SkcBean item = recommandAdapter.getItem(position);
        // The report flag limits each item to one impression for as long as the item object lives.
        if (item == null || item.isReport()) return;
        try {
          // The flag is set before any tracking work, so an exception further down still prevents
          // a retry on the next attach.
          item.setReport(true);
          String skuCode = "";
          if (item.getSkus() != null) {
            for (int j = 0; j < item.getSkus().size(); j++) {
              if (item.getSkus().get(j).isRecommend()) {
                skuCode = item.getSkus().get(j).getSkuCode();
                break;
              }
            }
          }
          // Impressions send "0" when the discount price is missing or blank. The click path below
          // sends "" instead.
          String skuPrice = "0";
          if (item.getPriceDetail() != null && item.getPriceDetail().getMultiPrices() != null) {
            Map<String, CommodityRecommendBean.RecommendPriceBean> mPriceMap = item.getPriceDetail().getMultiPrices();
            if (mPriceMap.get("skcDiscountPrice") != null && !TextUtils.isEmpty(mPriceMap
                .get("skcDiscountPrice").getShowPrice())) {
              skuPrice = mPriceMap
                  .get("skcDiscountPrice").getShowPrice();
            } else {
              skuPrice = "0";
            }
          }

          // The flag is "true" whenever the saved setting is non-empty, whatever its content.
          String ABTestEnable = TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())
              ? "false"
              : "true";
          DravetraAnalysisManager.getFirebaseAnalysisFactory().logRecommendProductEvent(
              "Impression",
              TextUtils.isEmpty(skuCode) ? item.getProductId(): skuCode,
              item.getTitle(),
              skuPrice,
              "productdetail_list",
              "ProductDetail_YouMayAlsoLike",
              recommendAbTest,
              "ProductDetailActivity",
              "App_ProductDetail_YouMayAlsoLike",
              "Product_" + item.getTitle(),
              item.getSkcCode(),
              skcCode,
              ABTestEnable);

          String uniqueCode = "";
          if (item.getMedias() != null && item.getMedias().size() > 0) {
            uniqueCode = item.getMedias().get(0).getUniqueCode();
          }

          TrackEventBuilder eventBuilder = new TrackEventBuilder()
              .withEventName("you_may_also_like")
              .withEventCategory("product_detail_page")
              .withEventAction("product_view")
              .withEventLabel("main_skccode", skcCode)
              .withEventParam("skccode", item.getSkcCode())
              .withEventParam("recommendId", item.getRecommendationId())
              .withEventParam("position", position + "")
              .withEventParam("picturevideo_id", uniqueCode)
              .withEventParam("sale", (TextUtils.isEmpty(item.getSkcDiscountPrice()) || TextUtils.isEmpty(item.getSkcRetailPrice()) || TextUtils.equals(item.getSkcDiscountPrice(), item.getSkcRetailPrice())) ? "0" : "1")
              .withEventParam("flashsale", item.isFlashSale() ? "1" : "0")
              .withEventParam("new", TextUtils.isEmpty(item.getNewTag()) ? "1" : "0");

          // A/B fields are attached only when the site check passes, so events may lack abtest_id
          // entirely.
          if (checkAbSiteOpen()) {
            eventBuilder.withEventParam("abtest_id", "umayalsoliketuijian")
                .withEventParam("abtest_variant", mPresenter.readSavedSettingNine());
          }
          DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    // Loading starts 8 items before the end, but load-more stays off until it is enabled
    // elsewhere.
    recommandAdapter.setPreLoadNumber(8);
    recommandAdapter.setLoadMoreView(new LoadMoreView());
    recommandAdapter.setEnableLoadMore(false);

    // The grid has two columns of varying height.
    final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    rvData.setLayoutManager(staggeredGridLayoutManager);
    rvData.setAdapter(recommandAdapter);
    // The load-more listener is bound to rvData, which must already have its adapter set.
    recommandAdapter.setOnLoadMoreListener(this::loadMoreRecommendList, rvData);
    recommandAdapter.setOnItemClickListener(new ProductDetailRecommendAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(CommodityRecommendBean.SkcBean item, int position) {
        if (item != null) {
          Bundle bundle = new Bundle();
          bundle.putString("productId", item.getProductId());
          // categoryId is passed only when non-empty, so the next screen sees the key missing
          // rather than blank.
          if (!TextUtils.isEmpty(categoryId)) {
            bundle.putString("categoryId", categoryId);
          }
          bundle.putString("skcCode", item.getSkcCode());
          bundle.putString("recommendationId", item.getRecommendationId());
          bundle.putString("collection_name", "ProductDetail_YouMayAlsoLike");
          ProductABTestUtil.openProductDetail(ProductDetailNewActivity.this, item.getItemType(), bundle);
        }
        // Tracking runs after navigation has started. Any exception here is caught, so the
        // navigation stands.
        try {
          String skuCode = "";
          if (item.getSkus() != null) {
            for (int j = 0; j < item.getSkus().size(); j++) {
              if (item.getSkus().get(j).isRecommend()) {
                skuCode = item.getSkus().get(j).getSkuCode();
                break;
              }
            }
          }

          String skuPrice = "";
          if (item.getPriceDetail() != null && item.getPriceDetail().getMultiPrices() != null) {
            Map<String, CommodityRecommendBean.RecommendPriceBean> mPriceMap = item.getPriceDetail().getMultiPrices();
            if (mPriceMap.get("skcDiscountPrice") != null) {
              skuPrice = mPriceMap
                  .get("skcDiscountPrice").getShowPrice();

            }
          }
          String ABTestEnable = TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())
              ? "false"
              : "true";
          DravetraAnalysisManager.getFirebaseAnalysisFactory().logRecommendProductEvent(
              "Click",
              TextUtils.isEmpty(skuCode) ? item.getProductId() : skuCode,
              item.getTitle(),
              skuPrice,
              "productdetail_list",
              "ProductDetail_YouMayAlsoLike",
              recommendAbTest,
              "ProductDetailActivity",
              "App_ProductDetail_YouMayAlsoLike",
              "Product_" + item.getTitle(),
              item.getSkcCode(),
              skcCode,
              ABTestEnable);

          String uniqueCode = "";
          if (item.getMedias() != null && item.getMedias().size() > 0) {
            uniqueCode = item.getMedias().get(0).getUniqueCode();
          }
          // Unlike the impression event, the item SKC is the label here and the main SKC is a
          // parameter.
          TrackEventBuilder eventBuilder = new TrackEventBuilder()
              .withEventName("you_may_also_like")
              .withEventCategory("product_detail_page")
              .withEventAction("click")
              .withEventLabel("skccode", item.getSkcCode())
              .withEventParam("recommendId", item.getRecommendationId())
              .withEventParam("main_skccode", skcCode)
              .withEventParam("position", position + "")
              .withEventParam("picturevideo_id", uniqueCode)
              .withEventParam("sale", (TextUtils.isEmpty(item.getSkcDiscountPrice()) || TextUtils.isEmpty(item.getSkcRetailPrice()) || TextUtils.equals(item.getSkcDiscountPrice(), item.getSkcRetailPrice())) ? "0" : "1")
              .withEventParam("flashsale", item.isFlashSale() ? "1" : "0")
              .withEventParam("new", TextUtils.isEmpty(item.getNewTag()) ? "1" : "0");

          if (checkAbSiteOpen()) {
            eventBuilder.withEventParam("abtest_id", "umayalsoliketuijian")
                .withEventParam("abtest_variant", mPresenter.readSavedSettingNine());
          }
          DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onAddBagClick(CommodityRecommendBean.SkcBean item, int position) {
        if (item != null) {
          // The loading dialog is shown before the request for the item's detail starts.
          showDialogLoading();
          // The trailing strings tag where this add-to-cart came from.
          mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(), item.getSkcCode(), false,
                                        item.getItemType(),
                                        "waterfall_popup_add_to_cart",
                                        "product_detail_page",
                                        "App_ProductDetailPage",
                                        "quick_cart_atw_pdp_recommend",
                                        "you_may_also_like");

          CommodityRecommendBean.PriceDetailBean priceDetail = item.getPriceDetail();
          Map<String, CommodityRecommendBean.RecommendPriceBean> multiPrices = null;
          if (priceDetail != null && priceDetail.getMultiPrices() != null) {
            multiPrices = priceDetail.getMultiPrices();
          }
          CommodityRecommendBean.RecommendPriceBean skcDiscountPrice = null;
          CommodityRecommendBean.RecommendPriceBean skcRetailPrice = null;
          if (multiPrices != null) {
            // This path reads the "...Str" price keys, not "skcDiscountPrice" as the other events
            // do. Missing keys leave the price as "".
            if (multiPrices.containsKey("skcDiscountPriceStr")) {
              skcDiscountPrice = multiPrices.get("skcDiscountPriceStr");
            }
            if (multiPrices.containsKey("skcRetailPriceStr")) {
              skcRetailPrice = multiPrices.get("skcRetailPriceStr");
            }
          }
          String showPriceWithCur = skcDiscountPrice != null ? skcDiscountPrice.getShowPriceWithCur() : "";
          String showPriceWithCur1 = skcRetailPrice != null ? skcRetailPrice.getShowPriceWithCur() : "";

          // first image-type media, null when there is none
          String firstImage = null;
          if (item.getMedias() != null && !item.getMedias().isEmpty()) {
            for (CommodityRecommendBean.MediaBean media : item.getMedias()) {
              if (media.getType() == 1) {
                firstImage = media.getSrc();
                break;
              }
            }
          }
          // first_picture may be null when no media matches.
          TrackEventBuilder eventBuilder = new TrackEventBuilder()
              .withEventName("add_to_cart_popup")
              .withEventAction("click")
              .withEventCategory("you_may_also_like")
              .withEventLabel("skccode", item.getSkcCode())
              .withEventParam("page_name", "product_detail_page")
              .withEventParam("module_name", "you_may_also_like")
              .withEventParam("skccode", item.getSkcCode())
              .withEventParam("position", position +"")
              .withEventParam("first_picture", firstImage)
              .withEventParam("price", showPriceWithCur)
              .withEventParam("price_off", showPriceWithCur1)
              .withEventParam("skc_seotitle", item.getTitle())
              .withEventParam("recommendId", item.getRecommendationId())
              .withEventParam("new", TextUtils.isEmpty(item.getNewTag()) ? "0" : "1")
              .withEventParam("sale", TextUtils.isEmpty(showPriceWithCur) || TextUtils.isEmpty(showPriceWithCur1) || TextUtils.equals(showPriceWithCur, showPriceWithCur1) ? "0" : "1")
              .withEventParam("flashsale", item.isFlashSale() ? "1" : "0")
              .withEventParam("fbc", mPresenter.readSavedSettingTwentyTwo())
              .withEventParam("fbp", mPresenter.readSavedSettingTwentyThree())
              .withEventParam("event_id", mPresenter.readSavedSettingTwentyOne())
              .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());

          DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        }
      }
    });
  }
}
