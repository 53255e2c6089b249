package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ArrowPopupWindow;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    /**
     * Request code passed to AutoResolveHelper.resolveTask. The Google Pay sheet's result comes
     * back to onActivityResult under this code, so it must not clash with other request codes of
     * this activity.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;

    @BindView(R.id.ivTaxInfo)
    ImageView ivTaxInfo;
    @BindView(R.id.ivRewardPointTip)
    ImageView ivRewardPointTip;
    @BindView(R.id.ivShippingMethod)
    ImageView ivShippingMethod;
    @BindView(R.id.ivShippingMethodLocalSale)
    ImageView ivShippingMethodLocalSale;

    @BindView(R.id.svSeparate)
    HorizontalScrollView svSeparate;
    @BindView(R.id.tvSeparate)
    FontTextView tvSeparate;
    @BindView(R.id.tvCombination)
    FontTextView tvCombination;

    @BindView(R.id.llPopup)
    LinearLayout llPopup;
    @BindView(R.id.llAutoPush)
    LinearLayout llAutoPush;
    @BindView(R.id.llOrders)
    LinearLayout llOrders;
    @BindView(R.id.llShippingAmt)
    LinearLayout llShippingAmt;
    @BindView(R.id.llShippingMethod)
    LinearLayout llShippingMethod;
    @BindView(R.id.llShippingMethodLocalSale)
    LinearLayout llShippingMethodLocalSale;
    @BindView(R.id.llShippingMethodProduct)
    LinearLayout llShippingMethodProduct;
    @BindView(R.id.llTopBar)
    LinearLayout llTopBar;
    @BindView(R.id.localSaleLayout)
    LinearLayout localSaleLayout;
    @BindView(R.id.shippingAmtLine)
    View shippingAmtLine;

    private Dialog addCartPopDialog;
    private String cart2Id;
    private String orderNo;
    private CheckoutPayMethodV2Adapter payMethodAdapter;

    private CheckoutShippingMethodV2Adapter shippingMethodAdapter;

    /**
     * Each auto-popup handler clears this before calling checkAutoPopupConditions.
     */
    private boolean isShowAutoPopup;

    /**
     * Starts false. isReadyToPay changes it only when the wallet answer differs from it.
     */
    private boolean isShowGooglePay;
    private String couponCode;

    /**
     * 初始化Google Pay客户端
     */
    private void isReadyToPay() {
        // This is where paymentsClient is set, in the production wallet environment. googlePay
        // calls loadPaymentData on it, so this must have run first.
        paymentsClient = Wallet.getPaymentsClient(
                this,
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
        // Asks whether the device can pay with a plain card or a tokenized card.
        IsReadyToPayRequest readyToPayRequest =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();

        Task<Boolean> readyToPayTask = paymentsClient.isReadyToPay(readyToPayRequest);
        readyToPayTask.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            // Throws ApiException when the task failed. isShowGooglePay and the
                            // adapter then stay as they were.
                            boolean result = task.getResult(ApiException.class);
                            // This is the same as isShowGooglePay != result. The adapter is
                            // refreshed only when availability actually changes, not on every
                            // answer. With a null adapter the flag is still updated.
                            if ((isShowGooglePay && !result) || (!isShowGooglePay && result)) {
                                isShowGooglePay = result;
                                if (payMethodAdapter != null) {
                                    payMethodAdapter.setShowGooglePay(isShowGooglePay);
                                    payMethodAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                        }
                    }
                });

    }

    private PaymentsClient paymentsClient;
    private int googleChannel;

    private CartInfoBean cartInfoBean;

    /**
     * google pay
     */
    private void googlePay() {
        // Every early exit of this method calls cancelIntercepter, including when the pay list is
        // missing or empty.
        if (cartInfoBean == null ||
                cartInfoBean.getPayment() == null ||
                cartInfoBean.getPayment().getPayList() == null ||
                cartInfoBean.getPayment().getPayList().size() == 0) {
            cancelIntercepter();
            return;
        }
        //根据选中参数得到渠道,appKey，appSecretKey
        CartInfoBean.PayListBean payListBean = null;
        CartInfoBean.OptionBean optionBean = null;
        // The first entry whose checkFlag is "1" wins. Null entries and entries without a flag are
        // skipped. If none is checked, or the checked one has no option, the method stops.
        for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
            if (cartInfoBean.getPayment().getPayList().get(i) != null &&
                    cartInfoBean.getPayment().getPayList().get(i).getCheckFlag() != null &&
                    cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                payListBean = cartInfoBean.getPayment().getPayList().get(i);
                optionBean = cartInfoBean.getPayment().getPayList().get(i).getOption();
                break;
            }
        }
        if (optionBean == null || payListBean == null) {
            cancelIntercepter();
            return;
        }


        String appKey;
        String appSecretKey;
        // Nuvei sets googleChannel 1 and passes the merchant id in the last key slot with an empty
        // app key. Every other channel sets 0 and passes the public key with an empty last slot.
        // The comparison is case-sensitive, so "nuvei" takes the else branch.
        if (!TextUtils.isEmpty(payListBean.getPaymentChannel()) && TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
            googleChannel = 1;
            appKey = "";
            appSecretKey = optionBean.getMerchantId();
        } else {
            googleChannel = 0;
            appKey = optionBean.getPublicKey();
            appSecretKey = "";
        }

        // The charged amount is the display string of the cart's payAmount price, in the cart's
        // currency code.
        PaymentDataRequest request = GooglePayHelper.createPaymentDataRequest(this, cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                cartInfoBean.getCurrencyCode(), appKey, "", appSecretKey);
        // A null request shows the translated app_pc1 toast and cancels instead of opening the
        // sheet.
        if (request == null) {
            ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_pc1"), 2);
            cancelIntercepter();
            return;
        }
        // Opens the Google Pay sheet. Its outcome arrives in onActivityResult with
        // LOAD_PAYMENT_DATA_REQUEST_CODE rather than on this task.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    private void gotoSetting() {
        // Same action as Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The package URI selects the
        // details page of this app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    // 2 to 51 letters or spaces, not only spaces
    private boolean isName(String name) {
        // Null is rejected rather than throwing.
        if (name == null) {
            return false;
        }
        // Only ASCII letters count, so "Jo Li" matches while "J", "   " and "Zoë" do not, and a
        // 52-character name fails too. The pattern is compiled again on every call.
        return Pattern.compile("^(?!\\s*$)[a-zA-Z ]{2,51}$").matcher(name).matches();
    }


    boolean marqueeViewClose = false;
    /**
     * googlePay declares a local of the same name, so picking a method there does not set this
     * field. paymentSuccessToTrackEvent reads this field for payment_method.
     */
    CartInfoBean.PayListBean payListBean = null;

    /**
     * 付款成功埋点：第三方付款成功后，选中的sku分别上报
     */
    private void paymentSuccessToTrackEvent() {
        // Builds one paynow event per SKU, regular products first, then local-sale products. All
        // of them are sent together in one trackEvents call, and with no products at all the list
        // is sent empty.
        List<TrackEventBuilder> eventBuilders = new ArrayList<>();
        if (cartInfoBean != null && cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                // Price prefers arrivalPrice, falls back to discountPrice, and stays "" when
                // neither exists.
                String price = "";
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("paynow")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("orderid", orderNo)
                        .withEventLabel("payment_method", payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("amount", productBean.getSkuNum() + "")
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("is_pre_sale", "0");

                // is_pre_sale starts as "0" and is set again to "1", together with presale_id,
                // when the product has an activity id.
                if (!TextUtils.isEmpty(productBean.getActivityId())) {
                    builder.withEventParam("presale_id", productBean.getActivityId());
                    builder.withEventParam("is_pre_sale", "1");
                }

                // The coupon code is added only when one is set.
                if (!TextUtils.isEmpty(couponCode)) {
                    builder.withEventParam("couponcode", couponCode);
                }
                // 组合
                if (1 == productBean.getItemPattern()) {
                    // The combination parent SKC is reported only for itemPattern 1 with parent
                    // info present.
                    if (productBean.getParentInfo() != null) {
                        builder.withEventParam("combination_skc", productBean.getParentInfo().getSkcCode());
                    }
                }
                eventBuilders.add(builder);
            }

        }
        // Same fields and rules as the loop above, for local-sale products.
        if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String price = "";
                if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("arrivalPrice") != null) {
                    price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if (productBean.getMultiPrices() != null && productBean.getMultiPrices().get("discountPrice") != null) {
                    price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("paynow")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("orderid", orderNo)
                        .withEventLabel("payment_method", payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("amount", productBean.getSkuNum() + "")
                        .withEventParam("price", price)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("pixel_id", mPresenter.getPixelId())
                        .withEventParam("is_pre_sale", "0");

                if (!TextUtils.isEmpty(productBean.getActivityId())) {
                    builder.withEventParam("presale_id", productBean.getActivityId());
                    builder.withEventParam("is_pre_sale", "1");
                }

                if (!TextUtils.isEmpty(couponCode)) {
                    builder.withEventParam("couponcode", couponCode);
                }
                // 组合
                if (1 == productBean.getItemPattern()) {
                    if (productBean.getParentInfo() != null) {
                        builder.withEventParam("combination_skc", productBean.getParentInfo().getSkcCode());
                    }
                }
                eventBuilders.add(builder);
            }

        }

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(eventBuilders);
    }

    /**
     * Needs cartInfoBean set, and shippingMethodAdapter set whenever supportSplit is "1". The
     * toggle shows only when supportSplit is "1". The separate layout applies only when
     * currentSplit is also "1". That branch returns early, and every other case falls through to
     * the reset below.
     */
    private void judgeMixShippingVisiable() {
        if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
            svSeparate.setVisibility(View.VISIBLE);
            if (cartInfoBean.getCartHeader() != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit()) &&
                    TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
                tvCombination.setTextColor(getResources().getColor(R.color.color1F1F1F));
                tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                tvSeparate.setTextColor(getResources().getColor(R.color.colorWhite));
                tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                // Layout type 1 is the separate layout and 0 the combined one. When the toggle is
                // hidden, the adapter's type is left unchanged.
                shippingMethodAdapter.setLayoutType(1);
                llOrders.setBackgroundResource(R.drawable.shape_corner_border_green_4);
                // Left, top and bottom padding are 12dp each, and the right edge is covered by the
                // 12dp right margins set below. For example, 12dp is 36px at density 3.
                localSaleLayout.setPadding(DensityUtil.dp2px(this, 12), DensityUtil.dp2px(this, 12), 0, DensityUtil.dp2px(this, 12));
                llShippingMethodProduct.setPadding(DensityUtil.dp2px(this, 12), DensityUtil.dp2px(this, 12), 0, DensityUtil.dp2px(this, 12));
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llShippingMethodLocalSale.getLayoutParams();
                layoutParams1.setMargins(0, 0, DensityUtil.dp2px(this, 12), 0);
                llShippingMethodLocalSale.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShippingMethod.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 12), 0);
                llShippingMethod.setLayoutParams(layoutParams);
                shippingAmtLine.setVisibility(View.VISIBLE);
                llShippingAmt.setVisibility(View.VISIBLE);
                localSaleLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                tvSeparate.setTextColor(getResources().getColor(R.color.color1F1F1F));
                tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                tvCombination.setTextColor(getResources().getColor(R.color.colorWhite));
                tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                shippingMethodAdapter.setLayoutType(0);
            }
        } else {
            svSeparate.setVisibility(View.GONE);
        }
        // Undoes the separate layout: no padding or margin and no green border, with local sale,
        // the line and the shipping amount hidden.
        llShippingMethodProduct.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShippingMethod.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        llShippingMethod.setLayoutParams(layoutParams);
        llOrders.setBackground(null);
        localSaleLayout.setVisibility(View.GONE);
        shippingAmtLine.setVisibility(View.GONE);
        llShippingAmt.setVisibility(View.GONE);
    }

    private void showCalPointsTip(CartCalPointsTipsBean calPointsTipsBean, View view) {
        // The popup anchors on ivRewardPointTip whatever view was clicked.
        new ArrowPopupWindow(this, calPointsTipsBean.getAlertTips()).showAtAnchor(ivRewardPointTip);
    }


    /**
     * 点击返回按钮，返回上一页
     */
    private void onBackClick(View view) {
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("return_lastpage_returnbtn")
                .withEventCategory("check_payment_page")
                .withEventAction("click")
                .withEventLabel("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        finish();
    }

    private String shippingMethodTips = "";

    private void onShippingMethodTipClick(View view) {
        // Both shipping tips show the same shippingMethodTips text, each anchored on its own icon.
        new ArrowPopupWindow(this, shippingMethodTips).showAtAnchor(ivShippingMethod);
    }

    private void onShippingMethodLocalSaleTipClick(View view) {
        new ArrowPopupWindow(this, shippingMethodTips).showAtAnchor(ivShippingMethodLocalSale);
    }

    private void onMarqueeCloseClick(View view) {
        marqueeViewClose = true;
        // Besides hiding the bar now, this records through the presenter, for this cart2Id, that
        // it was closed.
        mPresenter.setStoredFlag(cart2Id, false);
        llTopBar.setVisibility(View.GONE);
    }

    /**
     * 点击自动弹窗按钮
     */
    private void onAutoPopupDialogButtonClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {

        // Closing and rechecking run before the type switch, so the popup is gone even when an
        // empty link or empty copy text returns early. Those early returns skip the tracking
        // event. Type 1 checks the activity, 0 opens the link and 2 copies the text. Any other
        // type only closes and tracks.
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (detailBean.getAutoPopupType() == 1) {
            mPresenter.checkCustomizeAttend(detailBean.getActivityEvent());
        } else if (detailBean.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
        } else if (detailBean.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy text is used as both the clip label and the clip content.
            ClipData clipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
            cm.setPrimaryClip(clipData);
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }


        // autoPopupType is sent empty for styles 0 and 1. link is sent only for type 0 and
        // copy_text only for type 2. A null RuleId is sent as "null".
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 点击自动弹窗关闭按钮
     */
    private void onAutoPopupWindowCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        // Same parameters as the button event, under the close event name.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 自动弹窗-开启推送
     */
    private void onAutoPushButtonClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        // Hides the push prompt and opens the settings before clearing the flag and rechecking.
        llAutoPush.setVisibility(View.GONE);
        openPush(this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * 自动弹窗-关闭
     */
    private void onAutoPushCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer RuleId, View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", RuleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    private void onTaxInfoClick(View view) {
        new ArrowPopupWindow(this, LanguageChangeManager.getInstance().translate("app_tmig")).showAtAnchor(ivTaxInfo);
    }


    private boolean isToPush;

    //跳转推送设置
    private void openPush(Context context) {
        // Set before either branch, so it is true after any call.
        this.isToPush = true;
        // Per-app notification settings exist from API 26. Older versions go to
        // toPermissionSetting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            // NEW_TASK lets this start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }
}
