package com.dravetra.dravetra.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttentiveReportBean;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.eventbus.ReviewSupportEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.emarsys.Emarsys;
import com.google.gson.Gson;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情新界面
 */

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {


    private String afterPayUrl;//afterPay跳转url

    private String afterPayQaUrl;//afterPay跳转url

    private String afterPayMinAmount;

    private String afterPayMaxAmount;


    private int showPayMethod = -1;//展示支付方式 -1无 1afterPay 2klarna 3payPal

    /**
     * Shows at most one pay-later block: 1 afterPay, 2 Klarna, 3 payPal, anything else none.
     */
    @Override
    public void setPaymentType(boolean isLogin, PdpPaymentTypeResponse pdpPayTypeBean, String unitPrice) {
        // Not logged in, or no payment bean, means -1, so every pay-later block is hidden in the
        // final branch.
        showPayMethod = (isLogin && pdpPayTypeBean != null) ? pdpPayTypeBean.getPaymentMode() : -1;
        if (showPayMethod == 2) {
            // Klarna expects the amount in minor units, so the price is scaled by 100, e.g.
            // "12.99" becomes "1299.00". A null unitPrice throws here, and so does an empty or
            // non-numeric one.
            mPresenter.loadKlarnaInfo(SiteLanguageUtil.getSiteTier(), SiteLanguageUtil.getSiteUuid(), "credit-promotion-badge", "app", SiteLanguageUtil.getLocaleTag(), "" + new BigDecimal(unitPrice).multiply(new BigDecimal(100)));
        } else if (showPayMethod == 1) {
            llKlarna.setVisibility(View.GONE);
            rlPayLater.setVisibility(View.GONE);
            llAfterPay.setVisibility(View.VISIBLE);
            afterPayUrl = pdpPayTypeBean.getAfterPayFaqUrl();
            afterPayQaUrl = pdpPayTypeBean.getAfterPayQaUrl();
            afterPayMinAmount = pdpPayTypeBean.getAfterPayMinAmount();//afterpay下限
            afterPayMaxAmount = pdpPayTypeBean.getAfterPayMaxAmount();//afterpay上限
            // The afterPay page gets the limits, locale, currency and the unit price as query
            // values.
            String urlHtml = "https://newappapi.shop.example/help/afterpay-temp.html?dataMin=" + afterPayMinAmount + "&dataMax=" + afterPayMaxAmount + "&dataLocale=" + SiteLanguageUtil.getLocaleCode() + "&dataCurrency=" + SiteLanguageUtil.getSiteCurrencyCode() + "&dataAmount=" + unitPrice;
            wvAfterPay.loadUrl(urlHtml);
        } else if (showPayMethod == 3) {
            llKlarna.setVisibility(View.GONE);
            rlPayLater.setVisibility(View.VISIBLE);
            llAfterPay.setVisibility(View.GONE);
        } else {
            llKlarna.setVisibility(View.GONE);
            rlPayLater.setVisibility(View.GONE);
            llAfterPay.setVisibility(View.GONE);
        }
    }


    @BindView(R.id.ivPlaceHolder)
    ImageView ivPlaceHolder;


    @BindView(R.id.tvTotal)
    FontTextView tvTotal;

    @BindView(R.id.tvPoint)
    FontTextView tvPoint;

    @BindView(R.id.llReviewsLayout)
    LinearLayout llReviewsLayout;

    @BindView(R.id.llWriteLayout)
    LinearLayout llWriteLayout;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.reviewRatingBar)
    RatingBar reviewRatingBar;

    @BindView(R.id.flTopBarBg)
    FrameLayout flTopBarBg;

    @BindView(R.id.llLeft)
    LinearLayout llLeft;


    @BindView(R.id.tvCircle)
    FontTextView tvCircle;

    private String productId = "";
    private String skcCode = "";

    @BindView(R.id.tvReviewSum)
    TextView tvReviewSum;

    private CommentStarResponse reviewsStartBean;

    private String ga_price;//GA商品价格

    private String collectionName;//集合名称，用于打点

    private ProductDetailReviewsAdapter reviewsAdapter;

    private ArrayList<ReviewListBean> reviewsList = new ArrayList<>();

    @BindView(R.id.llRoot)
    LinearLayout llRoot;


    private ProductDetailBean.SkuBean showSkuInfo;

    @BindView(R.id.wvAfterPay)
    MyWebView wvAfterPay;

    private String returnType = "";//选中skc的售后标识

    private String origionCagegoryId = "";//原始分类id

    private boolean isFirstIn = true;//是否是首次进入商详


    @BindView(R.id.logoTopTitleBar)
    TopTitleBar logoTopTitleBar;

    private FloatingActionButton shareButton;

    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean productDetailBean;

    private PriceProtectRulesBean priceProtectRulesBean;

    private long endTime;

    @BindView(R.id.pdpEcoImg)
    ImageView pdpEcoImg;

    @BindView(R.id.flTopBar)
    RelativeLayout flTopBar;

    @BindView(R.id.rlPayLater)
    RelativeLayout rlPayLater;//payPal

    @BindView(R.id.tvEcoInfo)
    FontTextView tvEcoInfo;//是否环保信息

    @BindView(R.id.nestedScrollView)
    NestedScrollView svInfo;

    @BindView(R.id.llKlarna)
    LinearLayout llKlarna;

    @BindView(R.id.llAfterPay)
    LinearLayout llAfterPay;

    @BindView(R.id.rlLightingDeals)
    RelativeLayout rlLightingDeals;

    @BindView(R.id.flBanner)
    FrameLayout flBanner;

    @BindView(R.id.cllContainer)
    CustomerLinearLayout cllContainer;

    @BindView(R.id.rvBanner)
    RecyclerView rvBanner;

    @BindView(R.id.shimmerLayout)
    ShimmerLayout shimmerLayout;

    @BindView(R.id.slLeft)
    ShimmerLayout slLeft;

    private String splicer;

    private PdpCountDownBean pdpCountDown;


    @Override
    public void setPriceProtectRules(PriceProtectRulesBean priceProtectRulesBean, boolean showPop) {
        // The loading dialog is closed even when no rules arrive. The popup needs both the rules
        // and showPop.
        cancelDialogLoading();
        this.priceProtectRulesBean = priceProtectRulesBean;
        if (priceProtectRulesBean != null && showPop) {
            showWebPop(priceProtectRulesBean.getTip(), this.priceProtectRulesBean.getTitle());
        }
    }


    /**
     * Fills the page from a detail response, or shows the placeholder when it is null, and then
     * starts the dependent loads.
     */
    @Override
    public void setProductDetail(ProductDetailBean productDetail) {
        productDetailBean = productDetail;
        // This tracking call runs before the null check, so it fires even when loading produced no
        // detail.
        if (!TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            mPresenter.sendTrackingEvent(mPresenter.readSavedSettingThirteen(), skcCode);
        }
        // A null detail puts the page back into its shimmer placeholder state, with content,
        // banner and indicator hidden.
        if (productDetail == null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.n();
            slLeft.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            slLeft.n();
            llRoot.setVisibility(View.GONE);
            ivPlaceHolder.setVisibility(View.VISIBLE);
            tvCircle.setVisibility(View.GONE);
            rvBanner.setVisibility(View.GONE);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            slLeft.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.VISIBLE);
            logoTopTitleBar.setVisibility(View.GONE);
            flBanner.setVisibility(View.VISIBLE);
            svInfo.setVisibility(View.VISIBLE);
            flTopBarBg.setVisibility(View.VISIBLE);
            flTopBar.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            // An empty splicer from the server falls back to " / ".
            splicer = TextUtils.isEmpty(productDetail.getSplicer()) ? " / " : productDetail.getSplicer();
            List<ProductDetailBean.CommodityBean> commodities = productDetail.getCommodities();
            if (commodities != null && commodities.size() != 0) {
                List<String> skuCodes = new ArrayList<>();
                // If several commodities share skcCode, the last match wins. Every code is
                // collected so reviews can be loaded across all colours.
                for (int i = 0; i < commodities.size(); i++) {
                    if (TextUtils.equals(skcCode, commodities.get(i).getSkcCode())) {
                        selectSkc = commodities.get(i);
                    }
                    skuCodes.add(commodities.get(i).getSkcCode());
                }
                // No commodity matched skcCode, so the first one is used. selectSkc is a field and
                // is never cleared, so on a later call a selection kept from before wins over this
                // fallback.
                if (selectSkc == null) {
                    selectSkc = commodities.get(0);
                }
                ProductDetailBean.ReturnActivityBean returnActivityBean = this.selectSkc.getReturnActivity();
                if (returnActivityBean != null) {
                    // The return type is kept as a string, e.g. 2 becomes "2". It stays at its
                    // previous value when the SKC has no return activity.
                    returnType = this.selectSkc.getReturnActivity().getReturnType() + "";
                }
                // Only flag value 1 counts as eco-friendly. Any other value hides both eco views.
                if (selectSkc.getEnvironmentalFlag() == 1) {//是否环保
                    tvEcoInfo.setVisibility(View.VISIBLE);
                    pdpEcoImg.setVisibility(View.VISIBLE);
                } else {
                    tvEcoInfo.setVisibility(View.GONE);
                    pdpEcoImg.setVisibility(View.GONE);
                }
                showColorAndSizeInfo(commodities);
                if (selectSkc != null && selectSkc.getExclusiveActivityList() != null && selectSkc.getExclusiveActivityList().size() > 0) {
                    boolean hasIdx = false;
                    for (int i = 0; i < selectSkc.getExclusiveActivityList().size(); i++) {
                        if (selectSkc.getExclusiveActivityList().get(i).getDiscountType() == 6) {
                            hasIdx = true;
                            break;
                        }
                    }
                    // Any exclusive activity with discount type 6 suppresses the lightning-deal
                    // countdown. It drops the pending 100007 message, the cached countdown and the
                    // banner instead of requesting a new one.
                    if (hasIdx) {
                        handler.removeMessages(100007);
                        pdpCountDown = null;
                        rlLightingDeals.setVisibility(View.GONE);
                    } else {
                        mPresenter.loadActivityCountDown(selectSkc.getSkcCode());
                    }
                } else {
                    mPresenter.loadActivityCountDown(selectSkc.getSkcCode());
                }
                // With no value in setting thirteen, a "productview" event keyed by SPU code is
                // tracked. Otherwise the SPU code goes through the other call.
                if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                    Map<String, String> payload = new HashMap<>();
                    payload.put("item", productDetail.getSpuCode());
                    Emarsys.t("productview", payload);
                } else {
                    Emarsys.f().c(productDetail.getSpuCode());
                }
                // Runs before the price lookup below, which reads showSkuInfo.
                checkShowSku(selectSkc);
                mPresenter.loadReviewStar(skcCode, skuCodes);
                mPresenter.loadProductReviews(skcCode, 1, 3, mPresenter.getUserEmail(), 0, skuCodes);
                String price = "";
                // The discount price is preferred, then the retail price. If neither has a
                // non-empty show price, an empty string is sent to loadPaymentType.
                if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = showSkuInfo.getMultiPrices().get("discountPrice").getShowPrice();
                } else if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPrice") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice())) {
                    price = showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
                }
                mPresenter.loadPaymentType(price);
                mPresenter.loadShippingDetail();
                List<String> skcCodeList = new ArrayList<>();
                for (ProductDetailBean.CommodityBean bean : commodities) {
                    skcCodeList.add(bean.getSkcCode());
                }

                mPresenter.loadSubscribeInfo(mPresenter.readSavedSettingThirteen(), productId, skcCodeList);
                mPresenter.loadLiveChatFlag(mPresenter.readSavedSettingThirteen(), productId);

                // Ambiance loading and the "product_view" report happen only once per activity
                // instance. Later detail refreshes, such as a colour switch, skip them.
                if (isFirstIn) {
                    mPresenter.loadSkcAmbiance(selectSkc.getSkcCode());
                    isFirstIn = false;
                    List<AttentiveReportBean> attentiveReportBeans = new ArrayList<>();
                    AttentiveReportBean bean = new AttentiveReportBean();
                    String productPrice = "";
                    // This uses the "Str" price keys, unlike the price sent to loadPaymentType
                    // above.
                    if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("discountPriceStr") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                        productPrice = showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice();
                    } else if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPriceStr") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                        productPrice = showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPrice();
                    }
                    bean.setPrice(productPrice);
                    bean.setSkcCode(selectSkc.getSkcCode());
                    bean.setSpuCode(productDetailBean.getSpuCode());
                    attentiveReportBeans.add(bean);
                    mPresenter.submitQuietly(mPresenter.readSavedSettingThirteen(), "product_view", attentiveReportBeans);
                }
                // Once the page became visible after its start time, monitoring is switched off
                // and endTime is left unchanged. Otherwise the load end is stamped now.
                if (pageMonitor) {
                    if (App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
                        pageMonitor = false;
                    } else {
                        endTime = System.currentTimeMillis();

                    }
                } else {
                    endTime = System.currentTimeMillis();
                }
                // Products not opened from a collection are reported under
                // "notCollectionProductList".
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logViewItem(selectSkc.getSkcCode(), selectSkc.getTitle(), "category", ga_price, TextUtils.isEmpty(collectionName) ? "notCollectionProductList" : collectionName, "ProductDetailActivity");
                // The content id prefers the displayed SKU code and falls back to the SKC code
                // when no SKU is shown.
                DravetraAnalysisManager.getAppFlyAnalysisFactory().logContentView(ga_price, showSkuInfo != null ? showSkuInfo.getSkuCode() : selectSkc.getSkcCode(), "category", SiteLanguageUtil.getCurrencyCode(), mPresenter.readSavedSettingFourteen());
                // Interception is turned off 200 ms after the content is shown, so until then the
                // container keeps its earlier interception setting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cllContainer.setNeedIntercept(false);
                    }
                }, 200);
            }
        }
    }

    /**
     * The message and duration are only stored in ToastUtil's static fields, and the activity then
     * closes.
     */
    @Override
    public void setProductDetailFailed(String message) {
        cancelDialogLoading();
        showError();
        ToastUtil.defaultText = message;
        ToastUtil.duration = 2;
        finish();
    }



    @Override
    public void setProductReview(ArrayList<ReviewListBean> list) {
        // The list is replaced rather than appended, so later positions index into this newest
        // list.
        reviewsList = list;
        reviewsAdapter.setNewData(list);
    }


    @Override
    public void setProductReviewStar(CommentStarResponse reviewsStartBean) {
        this.reviewsStartBean = reviewsStartBean;
        // With no star data, the count is cleared and both bars are reset to 5 stars.
        if (reviewsStartBean == null) {
            tvReviewSum.setText("");
            ratingBar.setStarCount(5);
            reviewRatingBar.setStarCount(5);
        } else {
            ratingBar.setStar(reviewsStartBean.getProductRating());
            reviewRatingBar.setStar(this.reviewsStartBean.getProductRating());
            if (this.reviewsStartBean.getComments() == 0) {
                tvReviewSum.setText("");
            } else {
                tvReviewSum.setText("(" + this.reviewsStartBean.getComments() + ")");
            }
        }

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "ViewAll_View", "Dravetra_Event", mPresenter.readSavedSettingFifteen());
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "ViewAllReviews_View", "Dravetra_Event", mPresenter.readSavedSettingFifteen());
        // With no reviews, the write-a-review prompt replaces the review list and arrow.
        if (this.reviewsStartBean == null || this.reviewsStartBean.getComments() == 0) {
            tvTotal.setText("");
            llWriteLayout.setVisibility(View.VISIBLE);
            llReviewsLayout.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            llWriteLayout.setVisibility(View.GONE);
            llReviewsLayout.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            tvTotal.setText("(" + this.reviewsStartBean.getComments() + ")");
            // A one-character rating gains a decimal, e.g. "4" becomes "4.0". Longer text such as
            // "4.5" is left as is.
            String point = this.reviewsStartBean.getProductRating() + "";
            if (!TextUtils.isEmpty(point) && point.length() == 1) {
                point += ".0";
            }
            tvPoint.setText(point);
            ratingBar.setStar(this.reviewsStartBean.getProductRating());
        }
    }


    @Override
    public void setProductReviewSupport(String type, int position) {
        cancelDialogLoading();
        // position must be a valid index into the current reviewsList, or this throws.
        ReviewListBean bean = reviewsList.get(position);
        EventBus.getDefault().l(new ReviewSupportEvent(bean.getId(), type));
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("review_thumbs_up")
                .withEventCategory("product_detail_page")
                .withEventAction("click")
                .withEventParam("skccode", skcCode)
                .withEventParam("status", type);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    @Override
    public void setProductSimilarProduct(List<CommodityRecommendBean.SkcBean> skc) {
        cancelDialogLoading();
        // With no similar products nothing opens, although the dialog has already been closed.
        if (skc == null) {
            return;
        }
        Intent intent = new Intent(this, ProductSimilarActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("origionCategoryId", origionCagegoryId);
        bundle.putString("skcCode", skcCode);
        // The products travel as a JSON string in the extras. The result comes back with request
        // code 200.
        bundle.putString("skcData", new Gson().toJson(skc));
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

}
