package com.dravetra.dravetra.ui.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailShippingBean;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen; renders prices, sale tags, promotion rows, rating placement and the
 * shipping row for the selected SKU and SKC.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    @BindView(R.id.iv_wish)
    ImageView ivWish;

    @BindView(R.id.iv_flash_sale)
    ImageView ivFlashSale;

    @BindView(R.id.ll_promotion_a)
    LinearLayout llPromotionA;
    @BindView(R.id.tv_promotion_a1)
    FontTextView tvPromotionA1;
    @BindView(R.id.tv_promotion_a2)
    FontTextView tvPromotionA2;
    @BindView(R.id.tv_promotion_a3)
    FontTextView tvPromotionA3;
    @BindView(R.id.ll_promotion_a_exclusive)
    LinearLayout llPromotionAExclusive;
    @BindView(R.id.tv_promotion_a_exclusive)
    FontTextView tvPromotionAExclusive;
    @BindView(R.id.tv_promotion_a_exclusive_tip)
    FontTextView tvPromotionAExclusiveTip;
    @BindView(R.id.ll_promotion_b)
    LinearLayout llPromotionB;
    @BindView(R.id.tv_promotion_b1)
    FontTextView tvPromotionB1;
    @BindView(R.id.tv_promotion_b2)
    FontTextView tvPromotionB2;
    @BindView(R.id.tv_promotion_b3)
    FontTextView tvPromotionB3;
    @BindView(R.id.ll_promotion_b_exclusive)
    LinearLayout llPromotionBExclusive;
    @BindView(R.id.tv_promotion_b_exclusive)
    FontTextView tvPromotionBExclusive;
    @BindView(R.id.tv_promotion_b_exclusive_tip)
    FontTextView tvPromotionBExclusiveTip;

    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_rating)
    LinearLayout llRating;

    @BindView(R.id.rl_pdp_shipping_new)
    RelativeLayout rlPdpShippingNew;
    @BindView(R.id.tv_shipping_new1)
    FontTextView tvShippingNew1;
    @BindView(R.id.tv_shipping_new2)
    FontTextView tvShippingNew2;

    private boolean isWishlist;
    private ProductDetailBean.SkuBean selectSku;
    private ProductDetailBean.CommodityBean selectSkc;
    private String skcCode = "";
    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap<>();
    private String shippingDetail = "";
    private ProductDetailBean productDetailBean;
    /**
     * Both this flag and isShippingTitle must be true before showSettingInfo draws anything.
     */
    private boolean isQueryShippingLine = false;

    private boolean isShippingTitle = false;
    /**
     * Only "A" selects the A promotion layout; any other value selects B.
     */
    private String promotionType = "A";
    private ShippingLineBean lineBean;

    /**
     * Redraws price, discount tag and promotion rows for one SKU; called again whenever the shown
     * SKU changes.
     */
    private void showProductInfo(ProductDetailBean.SkuBean skuBean) {

        isWishlist = isInWishList();
        if (isWishlist) {
            ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
        } else {
            ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
        }

        /*
         * 展示 market price 和 actual price
         */
        String marketPrice = "";
        String actualPrice = "";
        ProductDetailBean.NewPriceBean marketPriceBean = null;
        ProductDetailBean.NewPriceBean actualPriceBean = null;
        // A missing map or key leaves that price as "", which hides its view below.
        Map<String, ProductDetailBean.NewPriceBean> multiPrices = skuBean.getMultiPrices();
        if (multiPrices != null && multiPrices.containsKey("discountPriceStr")) {
            marketPriceBean = multiPrices.get("discountPriceStr");
        }
        if (multiPrices != null && multiPrices.containsKey("retailPriceStr")) {
            actualPriceBean = multiPrices.get("retailPriceStr");
        }
        if (marketPriceBean != null) {
            marketPrice = marketPriceBean.getShowPriceWithCur();
        }
        if (actualPriceBean != null) {
            actualPrice = actualPriceBean.getShowPriceWithCur();
        }

        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through.
        tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (TextUtils.isEmpty(actualPrice) && TextUtils.isEmpty(marketPrice)) {
            tvNew.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
        } else {
            // Differing prices show both, retail struck through; equal prices show one value and
            // hide the old price.
            if (!TextUtils.equals(actualPrice, marketPrice)) {
                tvOld.setText(actualPrice);
                tvNew.setText(marketPrice);
                tvOld.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(marketPrice)) {
                    tvNew.setText(marketPrice);
                } else {
                    tvNew.setText(actualPrice);
                }
                tvOld.setVisibility(View.GONE);
            }
            tvNew.setVisibility(View.VISIBLE);
        }

        //priceType 为 2 或存在 discountType 为 6 的活动时，价格显示为红色
        boolean hasSeckill = false;
        if (selectSkc != null && selectSkc.getExclusiveActivityList() != null && selectSkc.getExclusiveActivityList().size() > 0) {
            for (int i = 0; i < selectSkc.getExclusiveActivityList().size(); i++) {
                // Stops at the first discountType 6 entry; one such entry is enough to make the
                // price red.
                if (selectSkc.getExclusiveActivityList().get(i).getDiscountType() == 6) {
                    hasSeckill = true;
                    break;
                }
            }
        }

        if (selectSkc.getPriceType() == 2 || hasSeckill) {
            tvNew.setTextColor(getResources().getColor(R.color.colorEB3C36));
        } else {
            tvNew.setTextColor(getResources().getColor(R.color.color333333));
        }

        // Sale tag and promotion rows appear only when both prices are present and differ.
        if (!TextUtils.isEmpty(marketPrice) && !TextUtils.isEmpty(actualPrice) && !TextUtils.equals(actualPrice, marketPrice)) {
            if (!TextUtils.isEmpty(selectSkc.getDiscountRatio())) {
                llDiscount.setVisibility(View.VISIBLE);
                tvMark.setText(selectSkc.getDiscountRatio());
            } else {
                llDiscount.setVisibility(View.GONE);
            }

            // A named exclusive activity takes precedence over the flash sale tag and clears all
            // six A/B text views, leaving only the exclusive row visible.
            if (selectSkc.getExclusiveActivity() != null && !TextUtils.isEmpty(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName())) {
                llDiscount.setBackgroundResource(R.drawable.shape_sale_tag);
                ivFlashSale.setVisibility(View.GONE);
                tvMark.setTextColor(getResources().getColor(R.color.colorWhite));
                tvPromotionA1.setVisibility(View.GONE);
                tvPromotionA2.setVisibility(View.GONE);
                tvPromotionA3.setVisibility(View.GONE);
                tvPromotionB1.setVisibility(View.GONE);
                tvPromotionB2.setVisibility(View.GONE);
                tvPromotionB3.setVisibility(View.GONE);

                if (TextUtils.equals(promotionType, "A")) {
                    llPromotionA.setVisibility(View.VISIBLE);
                    llPromotionB.setVisibility(View.GONE);
                    llPromotionAExclusive.setVisibility(View.VISIBLE);
                    tvPromotionAExclusive.setText(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName());
                    tvPromotionAExclusiveTip.setText(selectSkc.getExclusiveActivity().getLimitDesc());

                    // The listener reads selectSkc when tapped, not when bound, so it shows the
                    // activity of the SKC selected at that moment.
                    llPromotionA.setOnClickListener(view -> {
                        showProductTag(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName(), selectSkc.getExclusiveActivity().getExclusivePriceDesc());
                    });
                } else {
                    llPromotionB.setVisibility(View.VISIBLE);
                    llPromotionA.setVisibility(View.GONE);
                    llPromotionBExclusive.setVisibility(View.VISIBLE);
                    tvPromotionBExclusive.setText(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName());
                    tvPromotionBExclusiveTip.setText(selectSkc.getExclusiveActivity().getLimitDesc());

                    llPromotionB.setOnClickListener(view -> {
                        showProductTag(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName(), selectSkc.getExclusiveActivity().getExclusivePriceDesc());
                    });
                }
                // Logged each time this branch renders, not once per page.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithSkc("App_ProductDetailPage", "View", "pdp_promo_tags", "Dravetra_Event", skcCode);

            } else {
                llPromotionA.setVisibility(View.GONE);
                llPromotionB.setVisibility(View.GONE);
                if (selectSkc.isFlashSale()) {
                    ivFlashSale.setVisibility(View.VISIBLE);
                    tvMark.setTextColor(getResources().getColor(R.color.colorBlack));
                    llDiscount.setBackgroundResource(R.drawable.shape_flash_sale_tag);
                } else {
                    ivFlashSale.setVisibility(View.GONE);
                    tvMark.setTextColor(getResources().getColor(R.color.colorWhite));
                    llDiscount.setBackgroundResource(R.drawable.shape_sale_tag);
                }
            }
        } else {
            llDiscount.setVisibility(View.GONE);
            llPromotionA.setVisibility(View.GONE);
            llPromotionB.setVisibility(View.GONE);
        }

        // throttleFirst keeps only the first tap in any one-second window, so a quick double tap
        // opens the reviews page once.
        RxView.a(llRating)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        gotoReviewsPage();
                    }
                });

        // Posted so that measured widths exist after layout; before layout they would read 0.
        llPrice.post(new Runnable() {
            @Override
            public void run() {
                // Rating drops 8dp below the price when the price row is wider than 62% of the
                // screen, e.g. over 669.6px on a 1080px screen.
                if (llPrice.getMeasuredWidth() > DensityUtil.getScreenWidth(ProductDetailNewActivity.this) * 0.62) {
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llRating.getLayoutParams();
                    linearParams.setMargins(0, DensityUtil.dp2px(ProductDetailNewActivity.this, 8), 0, 0);
                    llRating.setLayoutParams(linearParams);
                } else {
                    // It also drops when price plus rating exceed screen width minus 32dp, e.g.
                    // 500 + 500 > 1080 - 96 at density 3; otherwise it sits on the same line with
                    // zero margin.
                    if (llPrice.getMeasuredWidth() + llRating.getMeasuredWidth() > DensityUtil.getScreenWidth(ProductDetailNewActivity.this) - DensityUtil.dp2px(ProductDetailNewActivity.this, 32)) {
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llRating.getLayoutParams();
                        linearParams.setMargins(0, DensityUtil.dp2px(ProductDetailNewActivity.this, 8), 0, 0);
                        llRating.setLayoutParams(linearParams);
                    } else {
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llRating.getLayoutParams();
                        linearParams.setMargins(0, 0, 0, 0);
                        llRating.setLayoutParams(linearParams);
                    }
                }
            }
        });
    }

    /**
     * Draws the shipping row for the selected SKC; does nothing until both shipping flags are set.
     */
    private void showSettingInfo() {
        if (!isShippingTitle || !isQueryShippingLine) {
            return;
        }

        SettingInfoResponse.SettingInfo settingInfo = null;
        // Looked up by the selected SKC code; no entry or no shipping info hides the row.
        if (settingInfoMap != null && settingInfoMap.get(selectSkc.getSkcCode()) != null) {
            settingInfo = settingInfoMap.get(selectSkc.getSkcCode()).getShippingInfo();
        }
        if (settingInfo != null) {
            rlPdpShippingNew.setVisibility(View.VISIBLE);
            tvShippingNew1.setText(settingInfo.getTitle());

            if (lineBean != null && !TextUtils.isEmpty(lineBean.getDeliveryDateDesc())) {
                // Fills the "{time}" placeholder and colors the inserted text, e.g. "Get it by
                // {time}" with "Fri" becomes "Get it by Fri" with the span over indexes 10 to 13.
                String newDateText = lineBean.getDeliveryDateDesc().replace("{time}", lineBean.getDeliveryDateReplace());
                SpannableString spannableString = new SpannableString(newDateText);
                // indexOf finds the first occurrence, so the span lands earlier if the same text
                // already appears before the placeholder.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1F1F1F)), newDateText.indexOf(lineBean.getDeliveryDateReplace()), newDateText.indexOf(lineBean.getDeliveryDateReplace()) + lineBean.getDeliveryDateReplace().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvShippingNew2.setText(spannableString);
            } else {
                tvShippingNew2.setText(settingInfo.getPrompt());
            }

            // Captured when the row is drawn, so the click event reports this title.
            String shippingTitle = settingInfo.getTitle();
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "Shipping_View",
                    "Dravetra_Event", mPresenter.readSavedSettingFifteen());
            RxView.a(rlPdpShippingNew)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {

                            // shippingDetail still holding its initial "" shows the loading
                            // dialog; the literal "empty" shows the error toast; neither opens the
                            // shipping page.
                            if (TextUtils.isEmpty(shippingDetail)) {
                                showDialogLoading();
                                return;
                            } else if (TextUtils.equals(shippingDetail, "empty")) {
                                ToastUtil.showToast(ProductDetailNewActivity.this, LanguageChangeManager.getInstance().translate("pdp_detail_shippinginfo_error"), 2);
                                return;
                            }
                            Intent intent = new Intent(ProductDetailNewActivity.this, ShippingReactActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("shippingDetail", shippingDetail);
                            // Serialized delivery line, or "" when there is none, so the key is
                            // always present.
                            bundle.putString("shippingExTime", lineBean == null ? "" : new Gson().toJson(lineBean));
                            // Local sale text is sent only when freight exists and the selected
                            // SKU has local sale stock; otherwise both keys carry "".
                            if (productDetailBean != null && productDetailBean.getFreight() != null && selectSku != null && selectSku.isHasLocalSaleStock()) {
                                bundle.putString("localSaleTitle", productDetailBean.getFreight().getServiceTitle());
                                bundle.putString("localSaleDesc", productDetailBean.getFreight().getServiceDescription());
                            } else {
                                bundle.putString("localSaleTitle", "");
                                bundle.putString("localSaleDesc", "");
                            }
                            intent.putExtras(bundle);
                            // overridePendingTransition must follow startActivityForResult to
                            // apply the bottom slide to this transition.
                            startActivityForResult(intent, 200);
                            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                            showAnimation();

                            TrackEventBuilder trackBuilder = new TrackEventBuilder()
                                    .withEventName("brand_service")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", skcCode)
                                    .withEventParam("type", "shipping")
                                    .withEventParam("position", "0")
                                    .withEventParam("name", shippingTitle);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackBuilder);
                        }
                    });
        } else {
            rlPdpShippingNew.setVisibility(View.GONE);
        }

        // Logged whether or not the shipping row is shown, but only once both shipping flags are
        // set.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "ProduceDetail_View",
                "Dravetra_Event", mPresenter.readSavedSettingFifteen());
    }


}
