package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.emarsys.Emarsys;
import com.google.gson.Gson;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Self-checkout screen. It shows the price breakdown from the checkout response, handles the
 * category popup, and sends checkout tracking to Emarsys, the app's analytics and Firebase.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    @BindView(R.id.ll_subtotal)
    LinearLayout llSubtotal;
    @BindView(R.id.ll_retail_price)
    LinearLayout llRetailPrice;
    @BindView(R.id.ll_commadiy_tax)
    LinearLayout llCommadiyTax;
    @BindView(R.id.ll_taxes)
    LinearLayout llTax;
    @BindView(R.id.ll_shippingtax)
    LinearLayout llShippingTax;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_shipping_discount)
    LinearLayout llShippingDiscount;
    @BindView(R.id.ll_savings)
    LinearLayout llSavings;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ll_order_summary)
    LinearLayout llOrderSummary;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.spacer_summary)
    View spacerSummary;
    @BindView(R.id.iv_taxinfo)
    ImageView ivTaxInfo;

    @BindView(R.id.tv_sub_total_price)
    FontTextView tvSubTotalPrice;
    @BindView(R.id.tv_retail_price)
    FontTextView tvRetailPrice;
    @BindView(R.id.tv_total_savings)
    FontTextView tvTotalSavings;
    @BindView(R.id.tv_shipping_amount)
    FontTextView tvShippingAmount;
    @BindView(R.id.tv_shipping_price)
    FontTextView tvShippingPrice;
    @BindView(R.id.tv_shippingtax_price)
    FontTextView tvTaxPrice;
    @BindView(R.id.tv_discount_price)
    FontTextView tvDiscountPrice;
    @BindView(R.id.tv_savings_price)
    FontTextView tvSavingsPrice;
    @BindView(R.id.tv_total)
    FontTextView tvTotal;
    @BindView(R.id.tv_page_total_price)
    FontTextView tvPageTotalPrice;

    private BuyItWithProductAdapter buyItWithProductAdapter;

    private String cart2Id;
    private CartInfoBean cartInfoBean; // checkout 接口返回商品信息
    private boolean isShowAutoPopup;//是否已经显示过自动弹窗
    TrackEventBuilder addBuilder=null;
    /**
     * One instance is reused by every showPrices call.
     */
    AmountDetailBean amountDetailBean=new AmountDetailBean();




    /**
     * Set once upLoadEmarsys has run, whether or not reporting is enabled.
     */
    private boolean isReportEmarsys;


    /**
     * 展示金额明细和order summary
     */
    private void showPrices() {
        spacerSummary.setVisibility(View.VISIBLE);
        llOrderSummary.setVisibility(View.VISIBLE);

        // amountDetailBean and the views are reused across calls. Nearly every row below writes
        // its value or sets GONE with "", so the previous order's amounts do not linger.
        if (cartInfoBean!=null&&cartInfoBean.getMultiPrices()!=null) {
            amountDetailBean.setPreSale(false);
            // 1、商品总价
            if (cartInfoBean.getMultiPrices().get("totalAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur())) {
                tvSubTotalPrice.setText(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
                amountDetailBean.setSubtotalPrice(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
            } else {
                llSubtotal.setVisibility(View.GONE);
                amountDetailBean.setSubtotalPrice("");
            }

            // totalSavings 和零售价（删除线处理）
            if(cartInfoBean.getCartHeader() == null) {
                tvTotalSavings.setVisibility(View.GONE);
                llRetailPrice.setVisibility(View.GONE);
                amountDetailBean.setSavingsPrice("");
                amountDetailBean.setRetailPrice("");
            }else{
                // Made visible first, and the savings check below then decides the final state.
                tvTotalSavings.setVisibility(View.VISIBLE);
                    // getShowPrice is parsed with new BigDecimal, so it must be a plain decimal
                    // string. getShowPriceWithCur carries the currency and is only displayed.
                    // Savings show only when strictly above zero.
                    if (cartInfoBean.getCartHeader().getMultiPrices().get("savings") != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur())
                            && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice()) && new BigDecimal(cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                        tvTotalSavings.setVisibility(View.VISIBLE);
                        // The text is the translated "total_savings" label, a space and the
                        // amount. The same string goes into the bean.
                        String savingsStr=LanguageChangeManager.getInstance().translate("total_savings") + " " + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur();
                        tvTotalSavings.setText(savingsStr);
                        amountDetailBean.setSavingAmount(savingsStr);
                    } else {
                        tvTotalSavings.setVisibility(View.GONE);
                        amountDetailBean.setSavingAmount("");
                    }
                   // setFlags replaces all paint flags, so the retail price keeps only
                   // strike-through and anti-aliasing.
                   tvRetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice") != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur())
                            && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPrice())) {
                        String retailPriceStr=cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur();
                        if (!TextUtils.isEmpty(retailPriceStr)&&new BigDecimal(cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                            llRetailPrice.setVisibility(View.VISIBLE);
                            tvRetailPrice.setText(retailPriceStr);
                            amountDetailBean.setRetailPrice(retailPriceStr);
                        } else {
                            amountDetailBean.setRetailPrice("");
                            llRetailPrice.setVisibility(View.GONE);
                        }
                    } else {
                        amountDetailBean.setRetailPrice("");
                        llRetailPrice.setVisibility(View.GONE);
                    }
            }
            // Tax：商品税
            llCommadiyTax.setVisibility(View.GONE);
            amountDetailBean.setCommadiyTaxPrice("");

            // freightAmount  运费
            if (cartInfoBean.getMultiPrices().get("freightAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur())) {
                String shippingAmount = cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur();
                tvShippingAmount.setText(shippingAmount);
                tvShippingPrice.setText(shippingAmount);
                amountDetailBean.setShippingPrice(shippingAmount);
            }

            // Tax：shipping_tax 运费税，保留隐藏状态
            llShippingTax.setVisibility(View.GONE);
            amountDetailBean.setShippingTaxPrice("");

            //shippingdiscount:运费抵扣：shippingdiscount,保留隐藏状态
                llShippingDiscount.setVisibility(View.GONE);
                amountDetailBean.setShippingDiscountPrice("");


            //activityAmount：活动抵扣，<=0不展示
            if (cartInfoBean.getMultiPrices().get("activityAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("activityAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("activityAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llSavings.setVisibility(View.VISIBLE);
                // A minus sign is put before the currency string, so "$3.00" shows as "-$3.00".
                // Coupons below follow the same rule.
                tvSavingsPrice.setText("-" + cartInfoBean.getMultiPrices().get("activityAmount").getShowPriceWithCur());
                amountDetailBean.setSavingsPrice("-" + cartInfoBean.getMultiPrices().get("activityAmount").getShowPriceWithCur());
            } else {
                llSavings.setVisibility(View.GONE);
                amountDetailBean.setSavingsPrice("");
            }

            // couponAmount(优惠券抵扣)，<=0不展示
            if (cartInfoBean.getMultiPrices().get("couponAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("couponAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("couponAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llDiscount.setVisibility(View.VISIBLE);
                String couponAmount=cartInfoBean.getMultiPrices().get("couponAmount").getShowPriceWithCur();

                tvDiscountPrice.setText("-" + couponAmount);
                amountDetailBean.setDiscountPrice("-" + couponAmount);
            } else {
                llDiscount.setVisibility(View.GONE);
                amountDetailBean.setDiscountPrice("");
            }



           //points：积分，保留隐藏状态
                llPoints.setVisibility(View.GONE);
                amountDetailBean.setPointsPrice("");


            //Tax：totalTaxAmount税费，<=0不展示
            if (cartInfoBean.getMultiPrices().get("totalTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice())
                    && new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0) {
                llTax.setVisibility(View.VISIBLE);
                String totalTaxAmount=cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur();
                tvTaxPrice.setText(totalTaxAmount);
                amountDetailBean.setTaxPrice(totalTaxAmount);
            } else {
                llTax.setVisibility(View.GONE);
                amountDetailBean.setTaxPrice("");
            }
            /*税费说明*/
            ivTaxInfo.setVisibility(View.VISIBLE);
            ivTaxInfo.setOnClickListener(view -> onTaxInfoClick(view));
            //payAmount:总计
            if (cartInfoBean.getMultiPrices().get("payAmount") != null && cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur() != null) {
                tvTotal.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
                tvPageTotalPrice.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
                amountDetailBean.setTotalAmount(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
            }
        }
    }

    /**
     * 弹出切换品类弹窗
     *
     * @param detailBean   弹窗数据
     * @param popupVersion 唯一版本号
     */
    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer popupVersion) {
        // A null version is passed as an empty string. "check_payment_page" is the page tag given
        // to the dialog.
        TabChangeDialog tabChangeDialog = TabChangeDialog.newInstance(new Gson().toJson(detailBean), popupVersion != null ? popupVersion + "" : "", "check_payment_page");
        tabChangeDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                // Close and submit both clear the flag and recheck the conditions, so another auto
                // popup can still show.
                isShowAutoPopup = false;
                checkAutoPopupConditions();//重新检查自动弹窗条件

            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();//重新检查自动弹窗条件

                // Both events are posted before MainActivity is opened. SwitchHomePageEvent
                // carries 0.
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        tabChangeDialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    /**
     * 跳转到订单详情页
     * @param orderId
     */
    private void skipToOrderDetail(String orderId) {
        // Payment success is tracked before leaving. finish() removes checkout from the back
        // stack, so back does not return here.
        paymentSuccessToTrackEvent();
        Intent intent = new Intent(CheckOutSelfV2Activity.this, OrderDetailReactActivity.class);
        intent.putExtra("orderId", orderId);  // 订单ID
        intent.putExtra("orderType", "1");  // 订单类型
        intent.putExtra("IsFromPayResult", true);  // 是否从支付结果页跳转
        // IsPayFail is always true on this path.
        intent.putExtra("IsPayFail", true);  // 是否支付失败
        intent.putExtra("email", mPresenter.getEmail());
        // cartType falls back to "" when no checkout data has loaded.
        intent.putExtra("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
        startActivity(intent);
        finish();
    }






    /**
     * Opens this app's details screen in system settings. NEW_TASK lets a non-Activity context
     * start it.
     */
    public static void toApplicationInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<packageName>" URI that identifies this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 跳转到应用的权限设置页面
     */
    private void toPermissionSetting(Context contex) {
        // Falls back to the general settings screen if the details screen cannot be started.
        try {
            toApplicationInfo(contex);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(contex);
        }
    }

    /**
     * 跳转到系统设置界面
     *
     * @param context
     */
    public static void toSystemConfig(Context context) {
        // Failures are only printed, and the caller gets no signal.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upLoadEmarsys() {

        // This is set before the enabled check, so the event counts as handled even when the site
        // has reporting off.
        isReportEmarsys=true;
        if (!SiteLanguageUtil.isEmarsysReportEnabled()) {
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("cart_id", cart2Id);
        // cartInfoBean is dereferenced without a null check, so it must be loaded before this
        // call.
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                // Keys are 1-based: the first product gives sku_1, price_1, quantity_1 and so on.
                int k = i + 1;
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                String price = "";
                String discountPrice="";
                // arrivalPrice is preferred and discountPrice is the fallback. Otherwise price
                // stays "".
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }

                // saleprice takes sellPrice's show price as is, with no empty check.
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("sellPrice") != null) {
                    //sale price
                    discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                }

                parameters.put("sku_" + k, productBean.getSkuCode());
                parameters.put("price_" + k, price);
                parameters.put("saleprice_" + k, discountPrice);
                parameters.put("quantity_" + k, productBean.getSkuNum());
                parameters.put("skuName_" + k, productBean.getTitle());
                parameters.put("jumpPath_" + k, productBean.getJumpPath());
                parameters.put("imageSrc_" + k, productBean.getImageSrc());
            }
        }
        //本地商品也上报
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                int k = i + 1;
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String skuDiscount ="" ;//sale price
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("sellPrice") != null) {
                    skuDiscount = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                }
                String price = "";
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                parameters.put("sku_" + k, productBean.getSkuCode());
                parameters.put("price_" + k, price);
                parameters.put("saleprice_" + k, skuDiscount);
                parameters.put("quantity_" + k, productBean.getSkuNum());
                parameters.put("skuName_" + k, productBean.getTitle());
                parameters.put("jumpPath_" + k, productBean.getJumpPath());
                parameters.put("imageSrc_" + k, productBean.getImageSrc());
            }
        }
        Emarsys.trackCustomEvent("begin_checkout", parameters);


    }

    /**
     * Returns true when the number is wrong, and also for empty input. Spaces are stripped first,
     * so "4111 1111 1111 1111" is checked as 16 digits and passes.
     */
    public boolean checkCardError(String number) {
        if (TextUtils.isEmpty(number)) {
            return true;
        }
        number = number.replace(" ", "").trim();
        // This is tested before the length guard and the two-digit rules, so a lone "4" returns
        // true here and never reaches substring.
        if (number.startsWith("4")) { // visa卡 4 开头 13 16 位
            return (number.length() != 13 && number.length() != 16);
        } else if (number.length() < 2) {
            return true;
        }
        // The first two characters must be digits, because Integer.parseInt throws
        // NumberFormatException otherwise. For "5425..." this gives 54.
        int second2Num = Integer.parseInt(number.substring(0, 2));
        // Branch order matters: these ranges win over every later prefix test, so a 16-digit
        // "52..." number passes and a 15-digit one fails.
        if ((second2Num >= 50 && second2Num <= 59) || number.startsWith("67") || (second2Num >= 22 && second2Num <= 27)) { //50-59、67、22-27 开头 16位
            return (number.length() != 16);
        } else if (number.startsWith("34") || number.startsWith("37")) { //American Express：34，37开头，总长度15位
            return (number.length() != 15);
        } else if (number.startsWith("60") || number.startsWith("64") || number.startsWith("65")) {
            return (number.length() != 16);
        } else if (number.startsWith("30") || number.startsWith("36") || number.startsWith("38") || number.startsWith("39")) {
            return (number.length() != 14);
        }
        // Only prefixes not matched above get here. Both 62 and 35 accept 16 or 19 digits.
        if (number.startsWith("62")) {//银联 16位或19位
            return !((number.length() == 16) || (number.length() == 19));
        } else if (number.startsWith("35")) {
            return !((number.length() == 16) || (number.length() == 19));
        }else {
            // Any other prefix accepts 13 digits or 16 to 19 digits.
            return !(number.length() == 13 || number.length() == 16 || number.length() == 17 || number.length() == 18 || number.length() == 19);
        }
    }

    @Override
    public void addCart2SkuSuccess(String cart2Id,String checkOutType,String selectedSku,String skuCode) {
        // The order is: mark the chosen sku, send the pending add-to-cart event if one is set,
        // then reload checkout with the new sku.
        buyItWithProductAdapter.setSelectedSkuCode(skuCode);
        if (addBuilder!=null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(addBuilder);
        }
        // The cart2Id parameter, not the field, is passed to the reload.
        mPresenter.loadCheckoutInfo(checkOutType, cart2Id, selectedSku);
    }

    @Override
    public void attendCustomizeResult(boolean isSuccess) {
        // A failed result shows nothing.
        if (isSuccess) {
            ToastUtil.showLongToastTranslated(CheckOutSelfV2Activity.this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /*shipping 支付页面数据上报*/
    private boolean isShippingMethodReport;//防止重复上报
    private boolean isReportStep2;//防止重复上报firebase
    /**
     * Reported as the position in the shipping method event.
     */
    private int currentSelectedShippingPosition;


    /**
     * Reports the shipping method view at most once per activity instance. It requires a loaded
     * cartInfoBean.
     */
    private void uploadShippingInfoTrackEvent() {
        if (isShippingMethodReport) {
            return;
        }
        if (cartInfoBean.getAddress()!= null && cartInfoBean.getAddress().getModeList()!=null && cartInfoBean.getAddress().getModeList().size()>0 ) {
            // The flag is set only when modes exist, so a call with an empty list can still report
            // on a later call.
            isShippingMethodReport = true;
            String shippingPrice="";
            String shippingType="";
            // Name and price come from the first mode, while position comes from
            // currentSelectedShippingPosition. The name stays empty when that mode has no
            // shippingAmount.
            if (cartInfoBean.getAddress().getModeList().get(0).getMultiPrices()!=null&&cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount")!=null) {
                shippingPrice = cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount").getShowPrice();
                shippingType=cartInfoBean.getAddress().getModeList().get(0).getShippingTypeDesc();
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("shippingmethod")
                    .withEventCategory("check_payment_page").withEventAction("view").withEventLabel("cart2id", cart2Id)
                    .withEventLabel("name",shippingType)
                    .withEventParam("price", shippingPrice).withEventParam("position",currentSelectedShippingPosition+"");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            // Firebase checkout step "2" has its own flag, so it is sent at most once even if
            // isShippingMethodReport is cleared.
            if (!isReportStep2) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCheckoutStep("2", cartInfoBean);
                    isReportStep2=true;
            }

            }
        }



}
