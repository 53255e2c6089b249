package com.dravetra.dravetra.ui.pdp;

import android.os.Handler;
import android.text.Layout;
import android.text.TextPaint;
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
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailShippingBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.eventbus.ReviewSupportEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.core.widget.PdpIndicator;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.emarsys.Emarsys;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Product detail page view: receives presenter results and updates the banner, price, reviews,
 * shipping and payment sections.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.shimmer_layout)
    FrameLayout shimmerLayout;
    @BindView(R.id.iv_place_holder)
    ImageView ivPlaceHolder;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.indicator)
    PdpIndicator indicator;
    @BindView(R.id.ll_product_star)
    LinearLayout llProductStar;
    @BindView(R.id.tv_product_star)
    FontTextView tvProductStar;
    @BindView(R.id.review_rating_bar)
    RatingBar reviewRatingBar;
    @BindView(R.id.ll_write_layout)
    LinearLayout llWriteLayout;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.ll_reviews_layout)
    LinearLayout llReviewsLayout;
    @BindView(R.id.tv_point)
    FontTextView tvPoint;
    @BindView(R.id.rl_view_all)
    LinearLayout rlViewAll;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.fl_top_bar_bg)
    FrameLayout flTopBarBg;
    @BindView(R.id.fl_top_bar)
    RelativeLayout flTopBar;
    @BindView(R.id.cll_container)
    CustomerLinearLayout cllContainer;
    @BindView(R.id.rl_pay_later)
    RelativeLayout rlPayLater;
    @BindView(R.id.ll_klarna)
    LinearLayout llKlarna;
    @BindView(R.id.ll_after_pay)
    LinearLayout llAfterPay;
    @BindView(R.id.rl_lighting_deals)
    RelativeLayout rlLightingDeals;
    @BindView(R.id.tv_product_new_price)
    FontTextView tvProductNewPrice;
    @BindView(R.id.tv_product_old_price)
    FontTextView tvProductOldPrice;
    @BindView(R.id.tv_product_discount)
    FontTextView tvProductDiscount;
    @BindView(R.id.tv_product_review_num)
    FontTextView tvProductReviewNum;
    @BindView(R.id.tv_total)
    FontTextView tvTotal;
    @BindView(R.id.fl_dot)
    FrameLayout flDot;
    @BindView(R.id.view_dot_line)
    View viewDotLine;
    @BindView(R.id.wv_after_pay)
    MyWebView wvAfterPay;
    @BindView(R.id.sv_info)
    NestedScrollView svInfo;
    private ProductDetailReviewsAdapterV2 reviewsAdapter;
    private String ratingStarsStr = "";
    private ProductDetailBean.SkuBean showSkuInfo;
    private CommentStarResponse reviewsStartBean;
    private PriceProtectRulesBean priceProtectRulesBean;
    private String productId = "";
    private String skcCode = "";
    private ProductDetailBean.CommodityBean selectSkc;
    private List<String> starSkcCodeList;
    private ArrayList<ReviewListBean> reviewsList = new ArrayList<>();
    private ProductDetailBean productDetailBean;
    private boolean isShippingTitle = false;
    /**
     * Set only by setPaymentType.
     */
    private int showPayMethod = -1;// 1: Afterpay, 2: Klarna, 3: pay later, otherwise none
    private String returnType = "";
    private boolean isFirstIn = true;

    private List<ModelResponse> modelResponseList;
    /**
     * Model info per SKC code.
     */
    private HashMap<String, List<ModelResponse>> modelMap = new HashMap<>();
    /**
     * Shipping info per selected SKC code.
     */
    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap<>();

    private PdpCountDownBean pdpCountDown;
    private String ga_price;
    private String afterPayUrl;
    private String afterPayQaUrl;
    private String afterPayMinAmount;
    private String afterPayMaxAmount;
    private TextPaint promotionTextPaint;

    private String splicer;
    private long endTime;

    @Override
    public void setProductDetail(final ProductDetailBean bean) {
        // The bean is stored before the null check, so a null bean also clears productDetailBean.
        // The tracking call above runs either way.
        productDetailBean = bean;
        if (!TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            mPresenter.sendTrackingEvent(mPresenter.readSavedSettingThirteen(), skcCode);
        }

        // No product: the shimmer placeholder is shown and the content is hidden, and nothing
        // further is loaded.
        if (bean == null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            ivPlaceHolder.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            rvBanner.setVisibility(View.GONE);
            cllContainer.setVisibility(View.GONE);
            return;
        }
        shimmerLayout.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        cllContainer.setVisibility(View.VISIBLE);
        flBanner.setVisibility(View.VISIBLE);
        svInfo.setVisibility(View.VISIBLE);
        flTopBarBg.setVisibility(View.VISIBLE);
        flTopBar.setVisibility(View.VISIBLE);

        // Falls back to " / " when the bean gives no splicer.
        splicer = TextUtils.isEmpty(bean.getSplicer()) ? " / " : bean.getSplicer();

        List<ProductDetailBean.CommodityBean> commodities = bean.getCommodities();
        // With no commodities, the content stays visible but no SKC, price, shipping or tracking
        // work runs.
        if (commodities == null || commodities.size() == 0) {
            return;
        }

        // Rebuilt on every call from the commodity order.
        starSkcCodeList = new ArrayList<>();
        // The selection is matched by skcCode, and the last match wins. If nothing matches,
        // selectSkc keeps any earlier value; the first commodity is used only when it is still
        // null.
        for (int index = 0; index < commodities.size(); index++) {
            if (TextUtils.equals(skcCode, commodities.get(index).getSkcCode())) {
                selectSkc = commodities.get(index);
            }
            starSkcCodeList.add(commodities.get(index).getSkcCode());
        }
        if (selectSkc == null) {
            selectSkc = commodities.get(0);
        }

        ProductDetailBean.ReturnActivityBean activityBean = selectSkc.getReturnActivity();
        if (activityBean != null) {
            // Stored as text, for example "2" for return type 2.
            returnType = selectSkc.getReturnActivity().getReturnType() + "";
        }

        showColorAndSizeInfo(commodities);

        boolean hasExclusiveDeal = false;
        if (selectSkc != null && selectSkc.getExclusiveActivityList() != null
                && selectSkc.getExclusiveActivityList().size() > 0) {
            for (int j = 0; j < selectSkc.getExclusiveActivityList().size(); j++) {
                // discount type 6: show the exclusive price instead of the lightning deal countdown
                if (selectSkc.getExclusiveActivityList().get(j).getDiscountType() == 6) {
                    // A discount type 6 clears pending 100007 messages and the countdown state,
                    // and no countdown is requested below.
                    handler.removeMessages(100007);
                    pdpCountDown = null;
                    rlLightingDeals.setVisibility(View.GONE);
                    hasExclusiveDeal = true;
                    break;
                }
            }
        }
        if (!hasExclusiveDeal) {
            mPresenter.loadActivityCountDown(selectSkc.getSkcCode());
        }

        // When setting thirteen is empty, the view goes out as a "productview" event with the spu
        // code as item. Otherwise the spu code is passed to Emarsys.f().c.
        if (SiteLanguageUtil.isEmarsysReportEnabled()) {
            if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                Map<String, String> souce = new HashMap<>();
                souce.put("item", bean.getSpuCode());
                Emarsys.t("productview", souce);
            } else {
                Emarsys.f().c(bean.getSpuCode());
            }
        }

        // This must leave showSkuInfo non-null, because the first-entry report below dereferences
        // it directly.
        checkShowSku(selectSkc);

        if (selectSkc.getItemPattern() == 2 || selectSkc.getRealItemPattern() == 2) {
            sizeGuideEnterByLanguage(false);
        }

        mPresenter.loadShippingDetail();

        ArrayList<String> colors = new ArrayList<>();
        for (ProductDetailBean.CommodityBean s : commodities) {
            colors.add(s.getSkcCode());
        }
        mPresenter.loadSubscribeInfo(mPresenter.readSavedSettingThirteen(), productId, colors);
        mPresenter.loadLiveChatFlag(mPresenter.readSavedSettingThirteen(), productId);
        // The ambiance load and the "product_view" report happen once per activity instance; later
        // calls skip them.
        if (isFirstIn) {
            mPresenter.loadSkcAmbiance(selectSkc.getSkcCode());
            isFirstIn = false;
            List<AttentiveReportBean> list = new ArrayList<>();
            AttentiveReportBean attentiveReportBean = new AttentiveReportBean();
            String price = "";
            // Price preference: the discountPriceStr show price, else the retailPriceStr show
            // price, else an empty string.
            if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("discountPriceStr") != null
                    && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                price = showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice();
            } else if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPriceStr") != null
                    && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                price = showSkuInfo.getMultiPrices().get("retailPriceStr").getShowPrice();
            }
            attentiveReportBean.setPrice(price);
            attentiveReportBean.setSkcCode(selectSkc.getSkcCode());
            attentiveReportBean.setSpuCode(productDetailBean.getSpuCode());
            list.add(attentiveReportBean);
            mPresenter.submitQuietly(mPresenter.readSavedSettingThirteen(), "product_view", list);
        }

        // endTime is recorded unless pageMonitor is set and the visible time is after the start
        // time. In that case only pageMonitor is cleared, so the next call records endTime.
        if (!pageMonitor || App.getInstance().pageVisibleTime <= App.getInstance().pageStartTime) {
            endTime = System.currentTimeMillis();
        } else {
            pageMonitor = false;
        }

        // Falls back to the SKC code when no SKU is selected.
        DravetraAnalysisManager.getAppFlyAnalysisFactory().logContentView(ga_price, showSkuInfo != null ? showSkuInfo.getSkuCode() : selectSkc.getSkcCode(),
                "category", SiteLanguageUtil.getCurrencyCode(), mPresenter.readSavedSettingFourteen());
        // The Handler is bound to the calling thread's looper. After 200 ms the container stops
        // intercepting touches.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cllContainer.setNeedIntercept(false);
            }
        }, 200);

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("details")
                .withEventCategory("product_detail_page")
                .withEventAction("view")
                .withEventLabel("skccode", skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    @Override
    public void setProductDetailFailed(String msg) {
        cancelDialogLoading();
        showError();
        // The message and duration are handed to ToastUtil through static fields before the page
        // closes.
        ToastUtil.defaultText = msg;
        ToastUtil.duration = 2;
        this.finish();
    }

    @Override
    public void setProductReview(ArrayList<ReviewListBean> list) {
        reviewsList = list;
        // The 268dp review text width is used to estimate how many lines the longest review needs.
        int maxWidth = DensityUtil.dp2px(this, 268);
        int maxLines = 0;
        if (reviewsList != null && reviewsList.size() > 0) {
            for (int i = 0; i < reviewsList.size(); i++) {
                if (TextUtils.isEmpty(reviewsList.get(i).getContent())) {
                    continue;
                }
                // promotionTextPaint must already be set before reviews arrive, because it is used
                // here to measure text.
                int itemWidth = (int) Layout.getDesiredWidth(reviewsList.get(i).getContent(), promotionTextPaint);
                // Ceiling division of the text width by 268dp estimates the line count. For
                // example, 600px over 500px gives 1 with a remainder, so 2 lines. An empty or null
                // list leaves maxLines at 0.
                int itemMaxLines = itemWidth / maxWidth;
                if (itemWidth % maxWidth != 0) {
                    itemMaxLines++;
                }
                if (itemMaxLines > maxLines) {
                    maxLines = itemMaxLines;
                }
            }
        }
        reviewsAdapter.setMaxLines(maxLines);
        reviewsAdapter.setNewData(reviewsList);
    }

    @Override
    public void setProductReviewStar(CommentStarResponse data) {
        reviewsStartBean = data;
        if (reviewsStartBean != null && reviewsStartBean.getComments() != 0) {
            llProductStar.setVisibility(View.VISIBLE);
            llProductStar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            tvProductStar.setText(reviewsStartBean.getProductRating() + "");
            reviewRatingBar.setStar(reviewsStartBean.getProductRating());
            ratingStarsStr = reviewsStartBean.getProductRating() + "";
            if (reviewsStartBean.getComments() == 0) {
                tvProductReviewNum.setText("");
            } else {
                tvProductReviewNum.setText("(" + reviewsStartBean.getComments() + " " + LanguageChangeManager.getInstance().translate("homepage_reviews") + ")");
            }
        } else {
            // With no reviews, the rating bar is filled to 5 and "5" is used for the accessibility
            // text below.
            llProductStar.setVisibility(View.GONE);
            reviewRatingBar.setStarCount(5);
            ratingStarsStr = "5";
        }

        if (reviewsStartBean != null && reviewsStartBean.getComments() != 0) {
            llWriteLayout.setVisibility(View.GONE);
            llReviewsLayout.setVisibility(View.VISIBLE);
            tvViewAll.setVisibility(View.VISIBLE);
            rvReviews.setVisibility(View.VISIBLE);
            tvTotal.setText(reviewsStartBean.getComments() + "");
            String reviewScore = reviewsStartBean.getProductRating() + "";
            // A one-character score gets ".0", so "4" becomes "4.0". Longer values such as "4.5"
            // are kept as they are.
            if (!TextUtils.isEmpty(reviewScore) && reviewScore.length() == 1) {
                reviewScore += ".0";
            }
            ratingStarsStr = reviewScore;
            tvPoint.setText(ratingStarsStr);
        } else {
            tvTotal.setText("");
            llWriteLayout.setVisibility(View.VISIBLE);
            rlViewAll.setVisibility(View.GONE);
            llReviewsLayout.setVisibility(View.GONE);
            tvViewAll.setVisibility(View.GONE);
            rvReviews.setVisibility(View.GONE);
        }

        reviewRatingBar.setContentDescription(ratingStarsStr + " " + LanguageChangeManager.getInstance().translate("ADA_stars"));

        if (llProductStar.getVisibility() == View.VISIBLE) {
            // move the star summary below the price row when both no longer fit on one line
            llProductStar.post(new Runnable() {
                @Override
                public void run() {
                    // Summed width of the price row: new price, a 12dp gap and the star block,
                    // plus the old price and the discount with 4dp each when visible. Above 343dp
                    // the stars wrap below the price; at density 2 that is 686px.
                    int listWidth = tvProductNewPrice.getMeasuredWidth() + DensityUtil.dp2px(PdpV2Activity.this, 12) + llProductStar.getMeasuredWidth();
                    if (tvProductOldPrice.getVisibility() == View.VISIBLE) {
                        listWidth += (tvProductOldPrice.getMeasuredWidth() + DensityUtil.dp2px(PdpV2Activity.this, 4));
                    }
                    if (tvProductDiscount.getVisibility() == View.VISIBLE) {
                        listWidth += (tvProductDiscount.getMeasuredWidth() + DensityUtil.dp2px(PdpV2Activity.this, 4));
                    }
                    RelativeLayout.LayoutParams layout = null;
                    if (listWidth > DensityUtil.dp2px(PdpV2Activity.this, 343)) {
                        layout = (RelativeLayout.LayoutParams) llProductStar.getLayoutParams();
                        // The opposing rules are removed before new ones are added, since
                        // RelativeLayout would otherwise apply both placements at once.
                        layout.removeRule(RelativeLayout.CENTER_VERTICAL);
                        layout.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layout.addRule(RelativeLayout.BELOW, R.id.ll_product_price);
                        layout.setMargins(0, DensityUtil.dp2px(PdpV2Activity.this, 12), 0, 0);
                    } else {
                        layout = (RelativeLayout.LayoutParams) llProductStar.getLayoutParams();
                        layout.removeRule(RelativeLayout.BELOW);
                        layout.addRule(RelativeLayout.CENTER_VERTICAL);
                        layout.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layout.setMargins(DensityUtil.dp2px(PdpV2Activity.this, 12), 0, 0, 0);
                    }
                    llProductStar.setLayoutParams(layout);
                }
            });
        }

        // True-to-size is a percentage; values outside 0..100 leave the line width unchanged.
        if (data != null && data.getTrueToSize() >= 0 && data.getTrueToSize() <= 100) {
            float percent = data.getTrueToSize() / 100f;
            RelativeLayout.LayoutParams layoutParams01 = (RelativeLayout.LayoutParams) flDot.getLayoutParams();
            // The track length is the fl_dot layout width minus 12dp, so that width must be a
            // fixed pixel value. For example, a 200px track at 75 gives a 150px line.
            int dotTotal = layoutParams01.width - DensityUtil.dp2px(this, 12);

            int lineWidth = (int) (dotTotal * percent);
            // Caps the line at the track length against float rounding.
            if (lineWidth >= dotTotal) {
                lineWidth = dotTotal;
            }
            LinearLayout.LayoutParams layoutParams02 = (LinearLayout.LayoutParams) viewDotLine.getLayoutParams();
            layoutParams02.width = lineWidth;
        }
    }

    @Override
    public void setProductReviewSupport(String support, int position) {
        cancelDialogLoading();
        // position must be a valid index into the current reviewsList.
        ReviewListBean bean = reviewsList.get(position);
        EventBus.getDefault().post(new ReviewSupportEvent(bean.getId(), support));

        // Only a support value of "1" is tracked.
        if (!TextUtils.isEmpty(support) && TextUtils.equals(support, "1")) {
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("review_thumbs_up")
                    .withEventCategory("product_detail_page")
                    .withEventAction("click")
                    .withEventParam("skccode", skcCode)
                    .withEventParam("position", position + "");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        }
    }

    @Override
    public void setModelDetail(boolean isModel, List<ModelResponse> modelData) {
        if (isModel) {
            modelResponseList = modelData;
        } else {
            modelResponseList = null;
        }

        // Cached under the current skcCode; a non-model result stores null.
        modelMap.put(skcCode, modelResponseList);

        showModelInfo();
    }

    @Override
    public void setNewSettingInfo(boolean isSuccess, SettingInfoResponse.SettingInfo settingInfo, int code) {
        // Code 1 turns isShippingTitle on; nothing here turns it off again.
        if (code == 1) {
            isShippingTitle = true;
        }
        if (isSuccess) {
            // Only type 1 results are kept, keyed by the selected SKC. An existing entry is
            // updated in place. showSettingInfo runs on failure too.
            if (settingInfo.getType() == 1) {
                if (settingInfoMap.get(selectSkc.getSkcCode()) == null) {
                    ProductDetailShippingBean bean = new ProductDetailShippingBean();
                    bean.setShippingInfo(settingInfo);
                    bean.setShippingLoad(true);
                    settingInfoMap.put(selectSkc.getSkcCode(), bean);
                } else {
                    settingInfoMap.get(selectSkc.getSkcCode()).setShippingLoad(true);
                    settingInfoMap.get(selectSkc.getSkcCode()).setShippingInfo(settingInfo);
                }
            }
        }
        showSettingInfo();
    }

    @Override
    public void setPaymentType(boolean isSuccess, PdpPaymentTypeResponse data, String productPrice) {
        // -1 on failure or a null response, which hides every pay-later row below.
        showPayMethod = (isSuccess && data != null) ? data.getPaymentMode() : -1;
        if (showPayMethod == 2) {
            // klarna
            mPresenter.loadKlarnaInfo(SiteLanguageUtil.getSiteTier(), SiteLanguageUtil.getSiteUuid(),
                    "credit-promotion-badge", "app", SiteLanguageUtil.getLocaleTag(), new BigDecimal(productPrice).multiply(new BigDecimal(100)) + "");
        } else if (showPayMethod == 1) {
            llKlarna.setVisibility(View.GONE);
            rlPayLater.setVisibility(View.GONE);
            llAfterPay.setVisibility(View.VISIBLE);
            // data is non-null here, because mode 1 can only come from a successful, non-null
            // response.
            afterPayUrl = data.getAfterPayFaqUrl();
            afterPayQaUrl = data.getAfterPayQaUrl();
            afterPayMinAmount = data.getAfterPayMinAmount();
            afterPayMaxAmount = data.getAfterPayMaxAmount();
            wvAfterPay.loadUrl("https://api.example/help/afterpay-temp.html?" +
                    "dataMin=" + afterPayMinAmount + "&dataMax=" + afterPayMaxAmount +
                    "&dataLocale=" + SiteLanguageUtil.getLocaleCode() + "&dataCurrency=" + SiteLanguageUtil.getSiteCurrencyCode() +
                    "&dataAmount=" + productPrice);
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

    @Override
    public void setPriceProtectRules(PriceProtectRulesBean priceProtectRulesBean, boolean isPdp) {
        cancelDialogLoading();
        this.priceProtectRulesBean = priceProtectRulesBean;
        // The rules are stored in every case, but the popup is shown only for the PDP caller.
        if (this.priceProtectRulesBean != null && isPdp) {
            showWebPop(this.priceProtectRulesBean.getTip(), this.priceProtectRulesBean.getTitle());
        }
    }
}
