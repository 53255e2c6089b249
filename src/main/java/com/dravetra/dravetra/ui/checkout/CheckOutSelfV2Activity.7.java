package com.dravetra.dravetra.ui.checkout;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import java.math.BigDecimal;
import java.util.List;

/**
 * Checkout screen that shows either the normal price breakdown (clNormal, llCommon) or the presale
 * breakdown (llPre, llPreSale), plus the payment method list. Only one of the two layouts is
 * visible at a time.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    private String cart2Id;
    private CartInfoBean cartInfoBean;

    @BindView(R.id.clNormal)
    RelativeLayout clNormal;
    @BindView(R.id.ivCommadiyTaxDown)
    ImageView ivCommadiyTaxDown;
    @BindView(R.id.ivDiscountDown)
    ImageView ivDiscountDown;
    @BindView(R.id.ivGiftCardDown)
    ImageView ivGiftCardDown;
    @BindView(R.id.ivPointsDown)
    ImageView ivPointsDown;
    @BindView(R.id.ivRetailDown)
    ImageView ivRetailDown;
    @BindView(R.id.ivSavingsDown)
    ImageView ivSavingsDown;
    @BindView(R.id.ivShippingDiscountDown)
    ImageView ivShippingDiscountDown;
    @BindView(R.id.ivShippingDown)
    ImageView ivShippingDown;
    @BindView(R.id.ivShippingTaxDown)
    ImageView ivShippingTaxDown;
    @BindView(R.id.ivSubtotalDown)
    ImageView ivSubtotalDown;
    @BindView(R.id.ivTaxDown)
    ImageView ivTaxDown;
    @BindView(R.id.ivTotalAmtDown)
    ImageView ivTotalAmtDown;
    @BindView(R.id.llCommadiyTax)
    LinearLayout llCommadiyTax;
    @BindView(R.id.llCommon)
    LinearLayout llCommon;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.llGiftDeduction)
    LinearLayout llGiftDeduction;
    @BindView(R.id.llPaymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R.id.llPoints)
    LinearLayout llPoints;
    @BindView(R.id.llRetailPrice)
    LinearLayout llRetailPrice;
    @BindView(R.id.llShippingDiscount)
    LinearLayout llShippingDiscount;
    @BindView(R.id.llShippingMethod)
    LinearLayout llShippingMethod;
    @BindView(R.id.llShippingTax)
    LinearLayout llShippingTax;
    @BindView(R.id.llTax)
    LinearLayout llTax;

    private CheckoutPayMethodV2Adapter payMethodAdapter;
    private CartInfoBean.PaymentBean paymentBean;
    private List<CartInfoBean.ModeListBean> shippingMethodList;

    @BindView(R.id.spacerPaymentMethod)
    View spacerPaymentMethod;

    @BindView(R.id.llPreSale)
    LinearLayout llPreSale;

    @BindView(R.id.tvPrePrice)
    FontTextView tvPrePrice;
    @BindView(R.id.tvPrePayAmount)
    FontTextView tvPrePayAmount;
    @BindView(R.id.tvShippingAddressPreTip)
    FontTextView tvShippingAddressPreTip;

    @BindView(R.id.tvPreRestDes)
    FontTextView tvPreRestDes;
    @BindView(R.id.tvPreRestAmount)
    FontTextView tvPreRestAmount;
    @BindView(R.id.tvPreSecondAmount)
    FontTextView tvPreSecondAmount;
    @BindView(R.id.tvPreShippingName)
    FontTextView tvPreShippingName;
    @BindView(R.id.tvPreShippingAmount)
    FontTextView tvPreShippingAmount;

    @BindView(R.id.llPre)
    LinearLayout llPre;
    @BindView(R.id.tvPreShippingTax)
    FontTextView tvPreShippingTax;
    @BindView(R.id.tvPreProductTax)
    FontTextView tvPreProductTax;
    @BindView(R.id.llPreTaxAmount)
    LinearLayout llPreTaxAmount;
    @BindView(R.id.tvPreTaxAmount)
    FontTextView tvPreTaxAmount;

    /**
     * Created once and mutated in place. showPreSalePrice sets its presale flag on every call.
     */
    AmountDetailBean amountDetailBean = new AmountDetailBean();
    /**
     * Set to true when any payment method supports instalments. It is never reset to false in this
     * class.
     */
    boolean hasSupportTag;

    /**
     * In presale mode the arrow icons of visible rows become INVISIBLE, which keeps their space so
     * the rows stay aligned. Icons of hidden rows are left as they were. Outside presale every
     * arrow is GONE and takes no space.
     */
    private void showPadding(boolean isPre) {
        if (isPre) {
            if (llRetailPrice.getVisibility() == View.VISIBLE) {
                ivRetailDown.setVisibility(View.INVISIBLE);
            }
            // Subtotal and total arrows are hidden whatever the visibility of their rows.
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
            if (llPoints.getVisibility() == View.VISIBLE) {
                ivPointsDown.setVisibility(View.INVISIBLE);
            }
            if (llShippingTax.getVisibility() == View.VISIBLE) {
                ivShippingTaxDown.setVisibility(View.INVISIBLE);
            }

            if (llCommadiyTax.getVisibility() == View.VISIBLE) {
                ivCommadiyTaxDown.setVisibility(View.INVISIBLE);
            }

            if (llShippingDiscount.getVisibility() == View.VISIBLE) {
                ivShippingDiscountDown.setVisibility(View.INVISIBLE);
            }

            if (llDiscount.getVisibility() == View.VISIBLE) {
                ivDiscountDown.setVisibility(View.INVISIBLE);
            }

            ivTotalAmtDown.setVisibility(View.INVISIBLE);

            // Savings is the only arrow shown in presale mode.
            ivSavingsDown.setVisibility(View.VISIBLE);
        } else {
            ivSavingsDown.setVisibility(View.GONE);
            ivRetailDown.setVisibility(View.GONE);
            ivCommadiyTaxDown.setVisibility(View.GONE);
            ivGiftCardDown.setVisibility(View.GONE);
            ivShippingDown.setVisibility(View.GONE);
            ivSubtotalDown.setVisibility(View.GONE);
            ivShippingTaxDown.setVisibility(View.GONE);
            ivShippingDiscountDown.setVisibility(View.GONE);
            ivDiscountDown.setVisibility(View.GONE);
            ivPointsDown.setVisibility(View.GONE);
            ivTaxDown.setVisibility(View.GONE);
            ivTotalAmtDown.setVisibility(View.GONE);
        }
    }


    /**
     * 展示支付方式
     * @param isShowOCR
     */
    private void showPayMethod(boolean isShowOCR) {
        // Hidden when there is no cart, no payment data, an empty pay list, or a zero-order flag
        // of "1". The spacer is not hidden on this path; it keeps its previous visibility.
        if (cartInfoBean == null || cartInfoBean.getPayment() == null ||
                cartInfoBean.getPayment().getPayList() == null ||
                cartInfoBean.getPayment().getPayList().size() == 0
                || (!TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag())&&
                TextUtils.equals(cartInfoBean.getZeroOrderFlag(),"1"))) {
            llPaymentMethod.setVisibility(View.GONE);
        } else {
            spacerPaymentMethod.setVisibility(View.VISIBLE);
            llPaymentMethod.setVisibility(View.VISIBLE);
            boolean is_instalment = false;
            paymentBean = cartInfoBean.getPayment();
            // Sends one payment_method view event per listed method, so duplicate entries are
            // tracked twice.
            for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                //支付方式上报
                TrackEventBuilder trackPayment = new TrackEventBuilder().withEventName("payment_method")
                        .withEventCategory("check_payment_page").withEventAction("view")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", payListBean.getPaymentChannel())
                        .withEventParam("payment_type", payListBean.getPayType());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackPayment);


                // A single method with supportInstalment "1" is enough to mark the whole list as
                // instalment-capable.
                if (!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")
                ) {
                    if (!is_instalment)
                        is_instalment = true;
                }
                //展示ocr
                if (isShowOCR && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")
                        && !TextUtils.equals("Nuvei",payListBean.getPaymentChannel()) && TextUtils.equals("Credit Card",payListBean.getPayType())) {

                    //ocr埋点上报
                    TrackEventBuilder trackOCR = new TrackEventBuilder().withEventName("ocr_icon")
                            .withEventCategory("check_payment_page").withEventAction("view")
                            .withEventLabel("camera_auth",ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "1" : "0");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackOCR);
                }
            }

            // The adapter gets the instalment flag and payment data before any refresh, so a
            // redraw uses both.
            payMethodAdapter.setSupportInstalment(is_instalment);
            payMethodAdapter.setPaymentBean(paymentBean);

            // On the instalment path the adapter is not notified here. The presenter is asked for
            // instalment options using the cart's payAmount show price instead.
            if (is_instalment) {
                hasSupportTag = true;
                mPresenter.queryCart2Instalments(mPresenter.getStoredValueI2(), cart2Id, cartInfoBean.getMultiPrices().get("payAmount").getShowPrice());
            } else {
                payMethodAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     *  预售、正常购物流 区分
     * @param addressBean
     */
    private void showPreOrderInfo(CartInfoBean.AddressBean addressBean){
        // Requires cartInfoBean to be set. Whether presale info is null picks the layout.
        if (cartInfoBean.getPreSaleInfo() == null) {
            llPre.setVisibility(View.GONE);
            llPreSale.setVisibility(View.GONE);
            clNormal.setVisibility(View.VISIBLE);
            llCommon.setVisibility(View.VISIBLE);
            tvShippingAddressPreTip.setVisibility(View.GONE);
        } else {
            llPre.setVisibility(View.VISIBLE);
            llPreSale.setVisibility(View.VISIBLE);
            clNormal.setVisibility(View.GONE);
            llCommon.setVisibility(View.GONE);

            //更新预售地址信息
            if(addressBean != null && !TextUtils.isEmpty(addressBean.getAid()) && addressBean.getModeList() != null){
                tvShippingAddressPreTip.setVisibility(View.VISIBLE);
            }else{
                tvShippingAddressPreTip.setVisibility(View.GONE);
            }

            //埋点上报
            if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("checkout_page", "view", cartInfoBean.getProducts().get(0).getActivityId(),
                                "Dravetra_Event");
            }

        }
    }


    //预售价格金额信息更新
    private void showPreSalePrice(){
        // Without presale prices only the presale flag is cleared. The presale labels keep
        // whatever they showed before.
        if (cartInfoBean == null || cartInfoBean.getPreSaleInfo() == null || cartInfoBean.getPreSaleInfo().getMultiPrices() == null) {
            amountDetailBean.setPreSale(false);
        } else {
            amountDetailBean.setPreSale(true);

            //预售订单的商品价格
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount")!=null) {
                tvPrePrice.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());
            }

            //预售订单的剩余支付时间
            try {
                String restPayTips = LanguageChangeManager.getInstance().translate("app_Pay2");
                if (!TextUtils.isEmpty(restPayTips)) {
                    restPayTips = restPayTips.replace("${amount}", formatTime(Long.parseLong(cartInfoBean.getPreSaleInfo().getFinalPaymentStartTime())));
                }
                tvPreRestDes.setText(restPayTips);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //预售订单总金额
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("totalFinalPayAmount")!=null) {
                tvPreRestAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("totalFinalPayAmount").getShowPriceWithCur());
            }

            //预售订单商品尾款二阶段所需支付的金额
            if (cartInfoBean.getPreSaleInfo() != null && cartInfoBean.getPreSaleInfo().getMultiPrices() != null
                    && cartInfoBean.getPreSaleInfo().getMultiPrices().get("productFinalPayAmount")!=null) {
                tvPreSecondAmount.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("productFinalPayAmount").getShowPriceWithCur());
            }

            String shippingTypeDesc = null;
            String showPrice = null;

            //所选择的物流方式
            if (shippingMethodList != null && shippingMethodList.size() > 0) {
                // The first checked method with a non-empty shipping show price wins. If none
                // matches, both shipping labels below are cleared.
                for (int i = 0; i < shippingMethodList.size(); i++) {
                    CartInfoBean.ModeListBean modeListBean = shippingMethodList.get(i);
                    if (TextUtils.equals(modeListBean.getCheckFlag(), "1")
                            && modeListBean.getMultiPrices() != null && modeListBean.getMultiPrices().get("shippingAmount")!= null
                            && !TextUtils.isEmpty(modeListBean.getMultiPrices().get("shippingAmount").getShowPrice())) {
                        showPrice = modeListBean.getMultiPrices().get("shippingAmount").getShowPriceWithCur();
                        shippingTypeDesc = modeListBean.getShippingTypeDesc();
                        break;
                    }
                }
            }

            tvPreShippingName.setText(TextUtils.isEmpty(shippingTypeDesc) ? "" : shippingTypeDesc);
            tvPreShippingAmount.setText(TextUtils.isEmpty(showPrice) ? "" : showPrice);

            //还需支付得金额
            tvPrePayAmount.setText(SiteLanguageUtil.getCurrencyCode() + " " + cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());

            //含税展示处理
            if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                    && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
                // A total tax of zero (for example "0.00") hides the tax row, as does a missing or
                // empty total tax.
                BigDecimal totalTaxAmount = new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice());
                if (totalTaxAmount.compareTo(BigDecimal.ZERO) != 0) {
                    //运费 货值 含税标识
                    if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") || TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                        // Both flags "1": both tips are shown with no separate tax row. The return
                        // keeps the product tip from being hidden at the end of the method.
                        if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") && TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                            llPreTaxAmount.setVisibility(View.GONE);
                            tvPreShippingTax.setVisibility(View.VISIBLE);
                            tvPreProductTax.setVisibility(View.VISIBLE);

                            String preFreigtTaxText = LanguageChangeManager.getInstance().translate("app_ias");
                            if (!TextUtils.isEmpty(preFreigtTaxText)) {
                                preFreigtTaxText = preFreigtTaxText.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                            }
                            tvPreShippingTax.setText(preFreigtTaxText);

                            String preProductText = LanguageChangeManager.getInstance().translate("app_iact");
                            if (!TextUtils.isEmpty(preProductText)) {
                                preProductText = preProductText.replace("${amount}", cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                            }

                            tvPreProductTax.setText(preProductText);
                            return;
                        } else {
                            // Exactly one flag is "1": the tax row shows the tax part that is not
                            // already included. Example: shipping included, so the tip shows
                            // freightTaxAmount and the row shows taxAmount.
                            llPreTaxAmount.setVisibility(View.VISIBLE);

                            if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1")) {
                                //运费含税
                                tvPreShippingTax.setVisibility(View.VISIBLE);
                                String tipText1 = LanguageChangeManager.getInstance().translate("app_ias");
                                if (!TextUtils.isEmpty(tipText1)) {
                                    tipText1 = tipText1.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                                }
                                tvPreShippingTax.setText(tipText1);

                                tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                            } else {
                                tvPreShippingTax.setVisibility(View.GONE);
                            }

                            if (TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                                //货品含税
                                tvPreProductTax.setVisibility(View.VISIBLE);
                                String tipText2 = LanguageChangeManager.getInstance().translate("app_iact");
                                if (!TextUtils.isEmpty(tipText2)) {
                                    tipText2 = tipText2.replace("${amount}", cartInfoBean.getMultiPrices().get("taxAmount").getShowPriceWithCur());
                                }
                                tvPreProductTax.setText(tipText2);

                                // Product included, so the row shows freightTaxAmount. The return
                                // keeps the product tip visible.
                                tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                                return;
                            }
                        }

                    } else {
                        // Neither flag is "1": the row shows the full total tax and no shipping
                        // tip.
                        llPreTaxAmount.setVisibility(View.VISIBLE);
                        if (cartInfoBean.getMultiPrices().get("totalTaxAmount") != null &&
                                !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur()))
                            tvPreTaxAmount.setText(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
                        tvPreShippingTax.setVisibility(View.GONE);
                    }

                } else {
                    llPreTaxAmount.setVisibility(View.GONE);
                    tvPreShippingTax.setVisibility(View.GONE);
                }
            } else {
                llPreTaxAmount.setVisibility(View.GONE);
                tvPreShippingTax.setVisibility(View.GONE);
            }
            // Reached by every path that did not return, so the product tax tip is hidden there.
            tvPreProductTax.setVisibility(View.GONE);

        }
    }

}
