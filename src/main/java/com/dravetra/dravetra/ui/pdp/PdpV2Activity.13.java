package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailShippingBean;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivityV2;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter>
        implements ProductDetailNewContract.View {
    @BindView(R.id.iv_wish)
    ImageView ivWish;
    @BindView(R.id.ll_product_star)
    LinearLayout llProductStar;
    @BindView(R.id.tv_product_name)
    FontTextView tvProductName;
    @BindView(R.id.tv_product_old_price)
    FontTextView tvProductOldPrice;
    @BindView(R.id.tv_product_new_price)
    FontTextView tvProductNewPrice;
    @BindView(R.id.tv_product_discount)
    FontTextView tvProductDiscount;
    @BindView(R.id.im_2_new)
    ImageView iv2New;
    @BindView(R.id.tv_return_new)
    FontTextView tvReturnNew;
    @BindView(R.id.tv_return_new_2)
    FontTextView tvReturnNew2;
    @BindView(R.id.rl_pdp_return_new)
    RelativeLayout rlPdpReturnNew;
    @BindView(R.id.tv_shipping_new_1)
    FontTextView tvShippingNew1;
    @BindView(R.id.rl_pdp_shipping_new)
    RelativeLayout rlPdpShippingNew;
    @BindView(R.id.ll_promotion_tag)
    LinearLayout llPromotionTag;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.ll_promotion_exclusive)
    LinearLayout llPromotionExclusive;
    @BindView(R.id.tv_promotion_exclusive)
    FontTextView tvPromotionExclusive;
    @BindView(R.id.tv_promotion_exclusive_tip)
    FontTextView tvPromotionExclusiveTip;
    @BindView(R.id.ll_return_un_login)
    LinearLayout llReturnUnLogin;

    private boolean isWishlist;
    private ShippingLineBean lineBean;
    private ProductDetailBean productDetailBean;
    private FreeReturnInfoBean returnInfoBean;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;
    private String splicer;

    String shippingPrompt = "";
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    private boolean isShowNewCustomerCouponDialog = false;
    CouponV4Dialog couponV4Dialog = null;
    private String skcCode = "";
    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap<>();
    private String shippingDetail = ""; //shipping详情
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private boolean isQueryShippingLine = false;
    private boolean isShippingTitle = false;



    /**
     * Fills the name, price, discount and promotion block for the given SKU. When both prices are
     * present and differ, selectSkc must be non-null, because it is read without a check.
     */
    private void showProductInfo(ProductDetailBean.SkuBean selectSkuSave) {
        isWishlist = isInWishList();
        if (isWishlist) {
            ivWish.setImageResource(R.drawable.ic_product_v2_wished);
        } else {
            ivWish.setImageResource(R.drawable.ic_prodct_v2_wish);
        }

        tvProductName.setText(selectSkuSave.getTitle());

        Map<String, ProductDetailBean.NewPriceBean> multiPrices = selectSkuSave.getMultiPrices();

        //白菜价
        ProductDetailBean.NewPriceBean discountPrice = null;
        if (multiPrices != null && multiPrices.containsKey("discountPriceStr")) {
            discountPrice = multiPrices.get("discountPriceStr");
        }

        //划线价
        ProductDetailBean.NewPriceBean retailPrice = null;
        if (multiPrices != null && multiPrices.containsKey("retailPriceStr")) {
            retailPrice = multiPrices.get("retailPriceStr");
        }

        String discountPriceString = "";
        if (discountPrice != null) {
            discountPriceString = discountPrice.getShowPriceWithCur();
        }
        String retailPriceString = "";
        if (retailPrice != null) {
            retailPriceString = retailPrice.getShowPriceWithCur();
        }
        // The old price is always drawn struck through. The flag is set even when that view ends
        // up hidden.
        tvProductOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // With both price strings empty, both price views are hidden. Otherwise the new price is
        // always shown.
        if (!TextUtils.isEmpty(retailPriceString) || !TextUtils.isEmpty(discountPriceString)) {
            // Any difference counts here, including one empty string. Both views are then set from
            // the two strings as they are.
            if (!TextUtils.equals(retailPriceString, discountPriceString)) {
                tvProductOldPrice.setText(retailPriceString);
                tvProductNewPrice.setText(discountPriceString);

                tvProductOldPrice.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + retailPriceString);
                // Clearing the node text makes a screen reader announce only the content
                // description, e.g. "Previous price was $40.00", not the bare "$40.00" plus the
                // description.
                tvProductOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(tvProductOldPrice.getContentDescription());
                    }
                });
                tvProductNewPrice.setContentDescription(discountPriceString);

                tvProductOldPrice.setVisibility(View.VISIBLE);
            } else {
                // Equal or single-price case: the discount price is preferred, and the retail
                // price is the fallback.
                if (!TextUtils.isEmpty(discountPriceString)) {
                    tvProductNewPrice.setText(discountPriceString);

                    tvProductNewPrice.setContentDescription(discountPriceString);
                } else {
                    tvProductNewPrice.setText(retailPriceString);

                    tvProductNewPrice.setContentDescription(retailPriceString);
                }

                tvProductOldPrice.setVisibility(View.GONE);
            }

            tvProductNewPrice.setVisibility(View.VISIBLE);
        } else {
            tvProductNewPrice.setVisibility(View.GONE);
            tvProductOldPrice.setVisibility(View.GONE);
        }
        // Resets the colour on every call. The exclusive-activity branch below turns it red, and
        // without this reset a later SKU would stay red.
        tvProductNewPrice.setTextColor(getResources().getColor(R.color.color1F1F1F));

        // The discount badge and promotion row need two distinct, non-empty prices. A single price
        // never shows either.
        if (!TextUtils.isEmpty(retailPriceString) && !TextUtils.isEmpty(discountPriceString) && !TextUtils.equals(discountPriceString, retailPriceString)) {
            //折扣标签
            if (!TextUtils.isEmpty(selectSkc.getDiscountRatio())) {
                tvProductDiscount.setVisibility(View.VISIBLE);
                tvProductDiscount.setText(selectSkc.getDiscountRatio());

                tvProductDiscount.setContentDescription(selectSkc.getDiscountRatio() + LanguageChangeManager.getInstance().translate("%OFF"));
                tvProductDiscount.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(tvProductDiscount.getContentDescription());
                    }
                });
            } else {
                tvProductDiscount.setVisibility(View.GONE);
            }
            //折扣活动
            if (selectSkc.getExclusiveActivity() != null && !TextUtils.isEmpty(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName())) {
                tvProductNewPrice.setTextColor(getResources().getColor(R.color.colorFF3B30));

                llPromotionTag.setVisibility(View.GONE);
                llPromotion.setVisibility(View.VISIBLE);
                llPromotionExclusive.setVisibility(View.VISIBLE);
                tvPromotionExclusive.setText(selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName());
                tvPromotionExclusiveTip.setText(selectSkc.getExclusiveActivity().getLimitDesc());

                llPromotion.setOnClickListener(v -> onPromotionClick(v));
            } else {
                llPromotion.setVisibility(View.GONE);
                // Without an exclusive activity, only the badge style changes: a flash-sale style
                // or the regular discount style.
                if (selectSkc.isFlashSale()) {
                    tvProductDiscount.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tvProductDiscount.setBackgroundResource(R.drawable.shape_flash_sale_tag_new);
                } else {
                    tvProductDiscount.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvProductDiscount.setBackgroundResource(R.drawable.shape_product_discount_new);
                }
            }
        } else {
            tvProductDiscount.setVisibility(View.GONE);
            llPromotion.setVisibility(View.GONE);
        }

        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // opens the reviews page once.
        RxView.a(llProductStar)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gotoReviewsPage();
                    }
                });

    }

    /**
     * Shows the return row only when the selected SKC has a return activity. returnInfoBean must
     * then be non-null, since its title is read in every branch.
     */
    private void showReturn() {
        if (selectSkc != null && selectSkc.getReturnActivity() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvReturnNew.getLayoutParams();
            // The detailed return layout applies when returns are blocked (type 2) or setting
            // thirteen holds a value. Otherwise the not-logged-in hint is shown under the title.
            if (2 == selectSkc.getReturnActivity().getReturnType() || !TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                if (2 == selectSkc.getReturnActivity().getReturnType()) {//不能退货
                    iv2New.setImageResource(R.drawable.icon_pdp_cannot_return_v2);
                    tvReturnNew.setText(returnInfoBean.getTitle());

                    // With no second line, the title is centred vertically in the row.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    tvReturnNew.setLayoutParams(layoutParams);

                    tvReturnNew2.setVisibility(View.GONE);

                    rlPdpReturnNew.setVisibility(View.VISIBLE);
                    llReturnUnLogin.setVisibility(View.GONE);
                } else if (1 == selectSkc.getReturnActivity().getReturnType()) {
                    iv2New.setImageResource(R.drawable.icon_pdp_return_new_v2);
                    tvReturnNew.setText(returnInfoBean.getTitle());

                    if (TextUtils.isEmpty(returnInfoBean.getPrompt())) {
                        tvReturnNew2.setVisibility(View.GONE);

                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        tvReturnNew.setLayoutParams(layoutParams);
                    } else {
                        tvReturnNew2.setVisibility(View.VISIBLE);
                        tvReturnNew2.setText(returnInfoBean.getPrompt());
                    }

                    rlPdpReturnNew.setVisibility(View.VISIBLE);
                    llReturnUnLogin.setVisibility(View.GONE);
                } else {
                    iv2New.setImageResource(R.drawable.icon_pdp_return_new_v2);
                    tvReturnNew.setText(returnInfoBean.getTitle());

                    if (TextUtils.isEmpty(returnInfoBean.getPrompt())) {
                        tvReturnNew2.setVisibility(View.GONE);

                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        tvReturnNew.setLayoutParams(layoutParams);
                    } else {
                        tvReturnNew2.setVisibility(View.VISIBLE);
                        tvReturnNew2.setText(returnInfoBean.getPrompt());
                    }

                    rlPdpReturnNew.setVisibility(View.VISIBLE);
                    llReturnUnLogin.setVisibility(View.GONE);
                }
            } else {

                iv2New.setImageResource(R.drawable.icon_pdp_return_new_v2);
                tvReturnNew.setText(returnInfoBean.getTitle());

                tvReturnNew2.setVisibility(View.GONE);
                rlPdpReturnNew.setVisibility(View.VISIBLE);
                llReturnUnLogin.setVisibility(View.VISIBLE);
            }
        } else {
            rlPdpReturnNew.setVisibility(View.GONE);
        }
    }

    // Shipping
    private void showSettingInfo() {
        if (isShippingTitle && isQueryShippingLine) {
            ProductDetailShippingBean productDetailShippingBean = null;
            // settingInfoMap is keyed by SKC code. A missing entry or missing shipping info hides
            // the shipping row.
            if (this.settingInfoMap != null && this.settingInfoMap.get(selectSkc.getSkcCode()) != null)
                productDetailShippingBean = this.settingInfoMap.get(selectSkc.getSkcCode());
            SettingInfoResponse.SettingInfo shippingInfo = null;
            if (productDetailShippingBean != null)
                shippingInfo = productDetailShippingBean.getShippingInfo();
            if (shippingInfo != null) {
                rlPdpShippingNew.setVisibility(View.VISIBLE);
                tvShippingNew1.setText(shippingInfo.getTitle());
                shippingPrompt = shippingInfo.getPrompt();
                showPdpShippingInfoSubTitle(false);

                String title = shippingInfo.getTitle();
                //点击事件
                RxView.a(rlPdpShippingNew)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // An empty shippingDetail means the detail has not arrived yet, so
                                // the tap only shows a loading dialog.
                                if (TextUtils.isEmpty(shippingDetail)) {
                                    showDialogLoading();
                                } else {
                                    // "empty" marks a detail request that returned nothing. The
                                    // tap shows an error toast and opens nothing.
                                    if (TextUtils.equals(shippingDetail, "empty")) {
                                        ToastUtil.showShortToast(PdpV2Activity.this, LanguageChangeManager.getInstance().translate("pdp_detail_shippinginfo_error"), 2);
                                        return;
                                    }
                                    Intent intent = new Intent(PdpV2Activity.this, ShippingReactActivityV2.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shippingDetail", shippingDetail);
                                    // Passes "" when no shipping line is loaded, rather than a
                                    // JSON null.
                                    bundle.putString("shippingExTime", (lineBean == null ? "" : new Gson().toJson(lineBean)));
                                    // Local-sale text is sent only when freight info exists and
                                    // the selected SKU has local stock. Otherwise both keys carry
                                    // "".
                                    if (productDetailBean != null && productDetailBean.getFreight() != null && selectSku != null && selectSku.isHasLocalSaleStock()) {
                                        bundle.putString("localSaleTitle", productDetailBean.getFreight().getServiceTitle());
                                        bundle.putString("localSaleDesc", productDetailBean.getFreight().getServiceDescription());
                                    } else {
                                        bundle.putString("localSaleTitle", "");
                                        bundle.putString("localSaleDesc", "");
                                    }
                                    bundle.putString("usingNewStyle", "1");
                                    intent.putExtras(bundle);

                                    // Request code 200 identifies this result in onActivityResult.
                                    startActivityForResult(intent, 200);
                                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                                    showAnimation();
                                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                            .withEventName("brand_service")
                                            .withEventCategory("product_detail_page")
                                            .withEventAction("click")
                                            .withEventLabel("skccode", skcCode)
                                            .withEventParam("type", "shipping")
                                            .withEventParam("position", "0")
                                            .withEventParam("name", title);

                                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                                    TrackEventBuilder trackEventBuilder2 = new TrackEventBuilder()
                                            .withEventName("free_expedited_shipping")
                                            .withEventCategory("product_detail_page")
                                            .withEventAction("click")
                                            .withEventLabel("skccode", skcCode);
                                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder2);
                                }
                            }
                        });
            } else {
                rlPdpShippingNew.setVisibility(View.GONE);
            }

            // A view event is sent each time this method leaves the row visible, not once per
            // page.
            if (rlPdpShippingNew.getVisibility() == View.VISIBLE) {
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("free_expedited_shipping")
                        .withEventCategory("product_detail_page")
                        .withEventAction("view")
                        .withEventLabel("skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        }
    }

    /**
     * Fills mTableSizeList in place with the size-guide rows for the given SKU and current
     * skcCode. When there is nothing to show, it hides ll_size_info and leaves the list empty.
     */
    private void showSizeInfo(ProductDetailBean.SkuBean mSkuSize, LinearLayout ll_size_info, RecyclerView size_guide_community, List<ProductGuideAttributeBean> mTableSizeList, String splice) {
        mTableSizeList.clear();
        // The lookup uses the skcCode field, not selectSkc, so skcCode must already point to the
        // SKC whose sizes are shown.
        ProductSizeGuideMapBean sizeGuideBubbleBeanMap = sizeGuideMap.get(skcCode);
        SizeGuideBubbleResponse sizeGuideBubbleBean = null;
        List<String> value = null;
        if (sizeGuideBubbleBeanMap != null)
            sizeGuideBubbleBean = sizeGuideBubbleBeanMap.getSizeGuideBubbleResponse();
        // Hidden when the guide flag is 0, there are no bubbles, or the SKU has neither a local
        // nor a standard size.
        if (mSkuSize == null || sizeGuideBubbleBean == null || sizeGuideBubbleBean.getSizeGuideFlag() == 0 || sizeGuideBubbleBean.getBubbles() == null || (TextUtils.isEmpty(mSkuSize.getLocalSize()) && TextUtils.isEmpty(mSkuSize.getStandardSize()))) {
            ll_size_info.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < sizeGuideBubbleBean.getBubbles().size(); i++) {
                SizeGuideBubbleResponse.BubbleBean bubbleBean = sizeGuideBubbleBean.getBubbles().get(i);


                // The first bubble that matches wins. With no splice the key must equal the local
                // or standard size, e.g. "M".
                if (TextUtils.isEmpty(splice)) {

                    if (!TextUtils.isEmpty(mSkuSize.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), mSkuSize.getLocalSize())
                            || (!TextUtils.isEmpty(mSkuSize.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), mSkuSize.getStandardSize()))) {
                        value = bubbleBean.getValue();
                        break;
                    }
                } else {
                    // With a splice the key is size + splicer + splice. For example, "M", "-" and
                    // "Tall" give "M-Tall".
                    if ((!TextUtils.isEmpty(mSkuSize.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), mSkuSize.getLocalSize() + splicer + splice))
                            || (!TextUtils.isEmpty(mSkuSize.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), mSkuSize.getStandardSize() + splicer + splice))) {
                        value = bubbleBean.getValue();
                        break;
                    }
                }
            }

            // A matched bubble with an empty value list hides the section, the same as no match.
            if (value != null && value.size() > 0) {
                ll_size_info.setVisibility(View.VISIBLE);
                size_guide_community.setVisibility(View.VISIBLE);
                mTableSizeList.clear();
                List<ProductGuideAttributeBean> productGuideAttributeBeans = new ArrayList<>();
                for (int z = 0; z < value.size(); z++) {
                    String eleInfo = value.get(z);
                    // Each entry is "key:value" with optional <strong> tags. For example,
                    // "<strong>Bust</strong>:34in" gives key "Bust" and value "34in". For "a:b:c",
                    // only "a" and "b" are used.
                    String[] split = eleInfo.replace("<strong>", "").replace("</strong>", "").split(":");
                    ProductGuideAttributeBean productGuideAttributeBean = new ProductGuideAttributeBean();
                    String sizeName1 = split[0];
                    if (sizeName1 != null) {
                        productGuideAttributeBean.setKey(sizeName1);
                    }
                    // an entry without ":" has no value part
                    String sizeInfo1 = split.length > 1 ? split[1] : null;
                    if (sizeInfo1 != null) {
                        productGuideAttributeBean.setValue(sizeInfo1);
                    }
                    productGuideAttributeBeans.add(productGuideAttributeBean);
                }
                mTableSizeList.addAll(productGuideAttributeBeans);
            } else {
                ll_size_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records which coupon setting applies, then shows the coupon dialog. Setting twenty-eight is
     * copied into setting five for a logged-in user without a customer coupon, and into setting
     * four otherwise. This happens only when setting thirteen is non-empty.
     */
    private void showNewCustomerCouponDialog(boolean hasCustomerCoupon, boolean isLogin) {
        String activeId = mPresenter.readSavedSettingThirteen();
        if (!TextUtils.isEmpty(activeId)) {
            if (!hasCustomerCoupon && isLogin) {
                mPresenter.saveSettingFive(mPresenter.readSavedSettingTwentyEight());
            } else {
                mPresenter.saveSettingFour(mPresenter.readSavedSettingTwentyEight());
            }
        }

        couponV4Dialog = CouponV4Dialog.newInstance(PdpV2Activity.this);
        couponV4Dialog.setGuest(hasCustomerCoupon);
        couponV4Dialog.setHasCoupon(isLogin);
        couponV4Dialog.setOnSubmitClickListener(new CouponV4Dialog.OnSubmitClickListener() {

            @Override
            public void onBackgroundClick() {
                // Once the dialog has flipped, further background taps are ignored, so the attend
                // request is sent at most once per flip.
                if (couponV4Dialog.isFlipped()) {
                    return;
                }

                couponV4Dialog.showLoading();
                // Joins the new-customer activity list when hasCustomerCoupon is true, and the
                // old-customer list otherwise.
                mPresenter.joinBatchAttends(hasCustomerCoupon ? activityEventsNew : activityEventsOld);
            }

            @Override
            public void onShopNowClick() {
                isShowNewCustomerCouponDialog = false;
            }

            @Override
            public void onCloseClick() {
                // Closing an unflipped dialog while logged out leaves the floating coupon icon
                // visible, so the offer stays reachable.
                if (!couponV4Dialog.isFlipped() && !isLogin) {
                    setShowCouponIv(true, hasCustomerCoupon);
                }

                // Both close and shop-now clear the flag, which lets the dialog be shown again
                // later.
                isShowNewCustomerCouponDialog = false;

                // A logged-in user without a customer coupon closes the dialog without a close
                // event.
                if (hasCustomerCoupon || !isLogin) {
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("close_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("page_type", "pdp")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        });
        couponV4Dialog.show(getSupportFragmentManager(), "couponV4Dialog");
    }


}
