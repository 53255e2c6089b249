package com.dravetra.dravetra.ui.checkout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.SpanApiVerifier;
import com.dravetra.dravetra.core.utils.TypefaceSpanCompat;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import java.math.BigDecimal;
import java.util.List;

/**
 * Checkout screen. It renders payment methods, prices, tax and pre-sale amounts from cartInfoBean
 * and rotates the buy-it-with suggestion.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter>
        implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {

    /**
     * Set to true in showPayMethod when any payment method supports installments.
     */
    boolean hasSupportTag = false;

    @BindView
    ImageView ivShippingDown;
    @BindView
    ImageView ivSubtotalDown;
    @BindView
    ImageView ivGiftCardDown;
    @BindView
    ImageView ivTaxDown;
    @BindView
    ImageView ivSavingsDown;
    @BindView
    ImageView ivRetailDown;
    @BindView
    LinearLayout llRetailPrice;
    @BindView
    LinearLayout llTax;
    @BindView
    LinearLayout llSavings;
    @BindView
    LinearLayout llGiftDeduction;
    @BindView
    LinearLayout llShippingMethod;
    @BindView
    LinearLayout llPaymentMethod;
    @BindView
    LinearLayout llPreTaxAmount;

    @BindView
    FontTextView tvRetailPrice;
    @BindView
    FontTextView tvSubTotalPrice;
    @BindView
    FontTextView tvShippingTitle;
    @BindView
    FontTextView tvShippingPrice;
    @BindView
    FontTextView tvSavingsPrice;
    @BindView
    FontTextView tvTaxPrice;
    @BindView
    FontTextView tvTotalSavings;
    @BindView
    FontTextView tvTotal;
    @BindView
    FontTextView tvPrePrice;
    @BindView
    FontTextView tvPreProductTax;
    @BindView
    FontTextView tvPreShippingTax;
    @BindView
    FontTextView tvPreShippingName;
    @BindView
    FontTextView tvPreShippingAmount;

    @BindView
    FontTextView tvPreRestAmount;
    @BindView
    FontTextView tvPreRestDes;
    @BindView
    FontTextView tvPreSecondAmount;
    @BindView
    FontTextView tvPreTaxAmount;
    @BindView
    ImageView ivTaxInfo;
    @BindView
    FontTextView tvPrePayAmount;

    private List<CartInfoBean.PayListBean> payMethodList;
    private CheckoutPayMethodAdapter payMethodAdapter;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    private WithBuyRespBean.SkusBean withBuySkuBean;
    private CartInfoBean cartInfoBean;
    private String cart2Id;

    private void showNextBuyItWith() {
        if (withBuySkuBean == null || withBuySkuBeanList == null
                || withBuySkuBeanList.size() == 0) {
            return;
        }
        // Advances to the next item and wraps to the start. With 3 items and the current one at
        // position 2, (2 + 1) % 3 = 0. If the current item is not in the list, indexOf gives -1
        // and the result is 0, the first item.
        int index = (withBuySkuBeanList.indexOf(withBuySkuBean) + 1) % withBuySkuBeanList.size();
        if (index < 0 || index >= withBuySkuBeanList.size()) {
            return;
        }
        // The field is updated before display and tracking, so the view event reports the newly
        // shown item.
        withBuySkuBean = withBuySkuBeanList.get(index);
        showBuyItWithInfo(withBuySkuBeanList.get(index), false, withBuySkuBeanList.size());
        String showPrice = "";
        // The tracked price prefers arrivalPrice, then discountPrice, then sellPrice. It stays
        // empty when none of them is present.
        if (withBuySkuBean.getMultiPrices() != null) {
            if (withBuySkuBean.getMultiPrices().get("arrivalPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPrice();
            } else if (withBuySkuBean.getMultiPrices().get("discountPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPrice();
            } else if (withBuySkuBean.getMultiPrices().get("sellPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("sellPrice").getShowPrice();
            }
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackProductEvent(
                "view",
                withBuySkuBean.getSkcCode(),
                withBuySkuBean.getTitle(),
                showPrice,
                "checkout_buy_it_with",
                "checkout_buy_it_with",
                "",
                "App_CheckOut",
                "");
    }


    /**
     * When expanded, arrows of visible rows become INVISIBLE and keep their layout space. When
     * collapsed, every arrow becomes GONE and frees its space.
     */
    private void showPadding(boolean isAllExpand) {
        if (isAllExpand) {
            if (llRetailPrice.getVisibility() == View.VISIBLE) {
                ivRetailDown.setVisibility(View.INVISIBLE);
            }
            ivSubtotalDown.setVisibility(View.INVISIBLE);
            if (llShippingMethod.getVisibility() == View.VISIBLE) {
                ivShippingDown.setVisibility(View.INVISIBLE);
            }
            if (llGiftDeduction.getVisibility() == View.VISIBLE) {
                ivGiftCardDown.setVisibility(View.INVISIBLE);
            }
            if (llTax.getVisibility() == View.VISIBLE) {
                ivTaxDown.setVisibility(View.INVISIBLE);
            }
        } else {
            ivRetailDown.setVisibility(View.GONE);
            ivTaxDown.setVisibility(View.GONE);
            ivGiftCardDown.setVisibility(View.GONE);
            ivSavingsDown.setVisibility(View.GONE);
            ivShippingDown.setVisibility(View.GONE);
            ivSubtotalDown.setVisibility(View.GONE);
        }

    }

    private void showPayMethod() {

        // Any zeroOrderFlag other than "1", including null or empty, counts as a non-zero order.
        // The payment section needs at least one pay method.
        if (cartInfoBean != null && cartInfoBean.getPayment() != null
                && cartInfoBean.getPayment().getPayList() != null
                && cartInfoBean.getPayment().getPayList().size() != 0
                && (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag()) || !TextUtils.equals(cartInfoBean.getZeroOrderFlag(), "1"))
        ) {
            llPaymentMethod.setVisibility(View.VISIBLE);
            payMethodList.clear();
            payMethodList.addAll(cartInfoBean.getPayment().getPayList());

            boolean installmentEnabled = false;
            // Installments are enabled when any single method has supportInstalment "1". The loop
            // stops at the first match.
            for (CartInfoBean.PayListBean bean : cartInfoBean.getPayment().getPayList()) {
                if (!TextUtils.isEmpty(bean.getSupportInstalment())
                        && TextUtils.equals(bean.getSupportInstalment(), "1")) {
                    installmentEnabled = true;
                    break;
                }
            }
            payMethodAdapter.setInstallmentEnabled(installmentEnabled);
            payMethodAdapter.setBillingInfo(cartInfoBean.getPayment());
            payMethodAdapter.notifyDataSetChanged();
            if (installmentEnabled) {
                // 设置标志位 true 需要调用接口获取值。
                hasSupportTag = true;
                // Assumes the cart's multiPrices holds a payAmount entry whenever installments are
                // enabled.
                mPresenter.queryCart2Instalments(
                        mPresenter.getInstalmentConfig(),
                        cart2Id,
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice());
            }
        } else {
            llPaymentMethod.setVisibility(View.GONE);
        }
    }

    /**
     * Returns silently without pre-sale prices. Past this check, depositAmount,
     * totalFinalPayAmount and productFinalPayAmount are expected to be present.
     */
    private void showPreSalePrice() {
        if (cartInfoBean == null || cartInfoBean.getPreSaleInfo() == null || cartInfoBean.getPreSaleInfo().getMultiPrices() == null) {
            return;
        }
        tvPrePrice.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());
        // finalPaymentStartTime is parsed as a long. A null or non-numeric value throws here. The
        // exception is only printed, the description text is left as it was, and the remaining
        // prices are still set.
        try {
            String amount = LanguageChangeManager.getInstance().translate("app_Pay2");
            if (!TextUtils.isEmpty(amount)) {
                amount = amount.replace("${amount}", formatTime(Long.parseLong(cartInfoBean.getPreSaleInfo().getFinalPaymentStartTime())));
            }
            tvPreRestDes.setText(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPreRestAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("totalFinalPayAmount").getShowPriceWithCur());
        tvPreSecondAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("productFinalPayAmount").getShowPriceWithCur());

        String shippingName = null;
        String shippingAmount = null;
        // The first checked shipping mode with a non-empty shippingAmount wins. With none, both
        // shipping views are set to empty text.
        if (shippingMethodList != null && shippingMethodList.size() > 0) {
            for (int i = 0; i < shippingMethodList.size(); i++) {
                CartInfoBean.ModeListBean bean = shippingMethodList.get(i);
                if (TextUtils.equals(bean.getCheckFlag(), "1")
                        && bean.getMultiPrices() != null
                        && bean.getMultiPrices().get("shippingAmount") != null
                        && !TextUtils.isEmpty(bean.getMultiPrices().get("shippingAmount").getShowPrice())
                ) {
                    shippingName = bean.getShippingTypeDesc();
                    shippingAmount = bean.getMultiPrices().get("shippingAmount").getShowPriceWithCur();
                    break;
                }
            }
        }
        tvPreShippingName.setText(TextUtils.isEmpty(shippingName) ? "" : shippingName);
        tvPreShippingAmount.setText(TextUtils.isEmpty(shippingAmount) ? "" : shippingAmount);

        // The text is the currency code, a space, then the deposit display string.
        tvPrePayAmount.setText(SiteLanguageUtil.getCurrencyCode() + " " + cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());

        if (cartInfoBean.getMultiPrices() != null
                && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
            // compareTo ignores scale, so "0.00" counts as zero. getShowPrice must parse as a
            // BigDecimal even though only getShowPriceWithCur was checked for emptiness. A zero
            // total tax hides all three pre-sale tax views.
            if (new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) == 0) {
                llPreTaxAmount.setVisibility(View.GONE);
                tvPreShippingTax.setVisibility(View.GONE);
                tvPreProductTax.setVisibility(View.GONE);
            } else {
                // Both flags "1" shows separate shipping-tax and product-tax lines and no amount
                // row. Exactly one "1" shows that component's included line, and the amount row
                // carries the other component's tax. Neither shows the amount row with the total
                // tax.
                if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") || TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                    if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") && TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                        llPreTaxAmount.setVisibility(View.GONE);
                        tvPreShippingTax.setVisibility(View.VISIBLE);
                        tvPreProductTax.setVisibility(View.VISIBLE);
                        String freightIncluded = LanguageChangeManager.getInstance().translate("app_ias");
                        if (!TextUtils.isEmpty(freightIncluded)) {
                            freightIncluded = freightIncluded.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                        }
                        tvPreShippingTax.setText(freightIncluded);

                        String actIncluded = LanguageChangeManager.getInstance().translate("app_iact");
                        if (!TextUtils.isEmpty(actIncluded)) {
                            actIncluded = actIncluded.replace("${amount}",
                                    cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                        }
                        tvPreProductTax.setText(actIncluded);
                    } else {
                        llPreTaxAmount.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1")) {
                            tvPreShippingTax.setVisibility(View.VISIBLE);
                            String freightIncluded = LanguageChangeManager.getInstance().translate("app_ias");
                            if (!TextUtils.isEmpty(freightIncluded)) {
                                freightIncluded = freightIncluded.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                            }
                            tvPreShippingTax.setText(freightIncluded);
                            // Only freight tax is included here, so the separate row shows the
                            // product taxAmount.
                            tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                        } else {
                            tvPreShippingTax.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                            tvPreProductTax.setVisibility(View.VISIBLE);
                            String actIncluded = LanguageChangeManager.getInstance().translate("app_iact");
                            if (!TextUtils.isEmpty(actIncluded)) {
                                actIncluded = actIncluded.replace("${amount}",
                                        cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                            }
                            tvPreProductTax.setText(actIncluded);
                            // Only product tax is included here, so the separate row shows
                            // freightTaxAmount.
                            tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                        } else {
                            tvPreProductTax.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvPreProductTax.setVisibility(View.GONE);
                    llPreTaxAmount.setVisibility(View.VISIBLE);
                    tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
                    tvPreShippingTax.setVisibility(View.GONE);
                }
            }
        } else {
            llPreTaxAmount.setVisibility(View.GONE);
            tvPreShippingTax.setVisibility(View.GONE);
            tvPreProductTax.setVisibility(View.GONE);
        }

    }

    private void showPrices() {
        if (cartInfoBean == null || cartInfoBean.getMultiPrices() == null) {
            return;
        }

        tvSubTotalPrice.setText(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
        if (cartInfoBean.getCartHeader() == null) {
            llSavings.setVisibility(View.GONE);
            llRetailPrice.setVisibility(View.GONE);
        } else {
            llSavings.setVisibility(View.VISIBLE);
            tvSavingsPrice.setText("-" + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur());
            tvSavingsPrice.setText("-" + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur());

            // setFlags replaces every existing paint flag, leaving only anti-aliasing and
            // strike-through.
            tvRetailPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            String retailPrice = cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur();

            // The retail row is shown only on site "9" with a positive totalRetailPrice. Otherwise
            // it is hidden.
            if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(),"9")
                    && !TextUtils.isEmpty(retailPrice)
                    && new BigDecimal(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llRetailPrice.setVisibility(View.VISIBLE);
                tvRetailPrice.setText(retailPrice);
            } else {
                llRetailPrice.setVisibility(View.GONE);
            }
        }
        tvShippingPrice.setText(cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur());
        // The shipping title appears only when freight is above zero and currentSplit is "1".
        if (new BigDecimal(cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0
                && cartInfoBean.getCartHeader() != null
                && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit())
                && TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
            tvShippingTitle.setVisibility(View.VISIBLE);

            String freightAmount = cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur();
            // "{}" in the translated template is replaced by the freight amount, and the result is
            // wrapped in parentheses.
            String feeAmount = "(" + LanguageChangeManager.getInstance().translate("shipping_method_shipping_amount").replace("{}", freightAmount) + ")";
            SpannableString spannableString = new SpannableString(feeAmount);
            // Bold font span for the amount, only available from API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (feeAmount.indexOf(freightAmount) > -1)) {
                SpanApiVerifier.verify();
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf");
                spannableString.setSpan(TypefaceSpanCompat.create(typeface), feeAmount.indexOf(freightAmount), feeAmount.indexOf(freightAmount) + freightAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvShippingTitle.setText(spannableString);

        } else {
            tvShippingTitle.setVisibility(View.GONE);
        }
        if (cartInfoBean.getMultiPrices() != null
                && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {

            // Both flags "1" shows an inline include-tax note and hides the tax row. Exactly one
            // "1" hides both views. Neither shows the tax row with the total tax.
            if (new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) != 0) {
                if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") || TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {

                    if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") && TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                        llTax.setVisibility(View.GONE);
                        tvTotalSavings.setVisibility(View.VISIBLE);
                        String taxInfo = LanguageChangeManager.getInstance().translate("include_tax");
                        String taxPrice = cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur();
                        if (!TextUtils.isEmpty(taxInfo)) {
                            taxInfo = taxInfo.replace("{tax_amount}", taxPrice);
                        }
                        SpannableString spannableString = new SpannableString(taxInfo);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorFF7456));
                        // The colour span is added only when the tax amount appears in the
                        // translated text. A template without {tax_amount} is shown uncoloured.
                        if (taxInfo.contains(taxPrice)) {
                            spannableString.setSpan(foregroundColorSpan, taxInfo.indexOf(taxPrice), taxInfo.indexOf(taxPrice) + taxPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvTotalSavings.setText(spannableString);
                    } else {
                        llTax.setVisibility(View.GONE);
                        tvTotalSavings.setVisibility(View.GONE);
                    }
                } else {
                    llTax.setVisibility(View.VISIBLE);
                    tvTotalSavings.setVisibility(View.GONE);
                    tvTaxPrice.setText(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
                }

            } else {
                llTax.setVisibility(View.GONE);
                tvTotalSavings.setVisibility(View.GONE);
            }

        } else {
            llTax.setVisibility(View.GONE);
            tvTotalSavings.setVisibility(View.GONE);
        }

        // On other sites the info icon is INVISIBLE rather than GONE, so it still holds its place
        // in the layout.
        boolean taxSiteVisible = TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "9");
        if (taxSiteVisible) {
            ivTaxInfo.setVisibility(View.VISIBLE);
        } else {
            ivTaxInfo.setVisibility(View.INVISIBLE);
        }
        // The listener reads cartInfoBean when clicked, so it uses whatever cart the field holds
        // at that moment. Each showPrices call replaces the previous listener.
        ivTaxInfo.setOnClickListener(view -> {
            if (cartInfoBean.getMultiPrices() != null
                    && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                    && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
                showMoreTaxTips(this, cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
            }
        });
        // Assumes payAmount is always present in the cart prices.
        tvTotal.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
    }

}
