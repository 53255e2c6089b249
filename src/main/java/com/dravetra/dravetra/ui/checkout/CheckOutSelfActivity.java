/*
 * Drives a checkout screen from one server-priced cart snapshot, cartInfoBean, which
 * getCheckoutInfoSuccess stores and then renders through the show and check methods. Most user
 * actions call a presenter request whose result leads back to getCheckoutInfo and a fresh render:
 * changing the address, shipping mode, payment method, coupon, gift card or buy-with item. Paying
 * runs as a chain. The submit click validates the snapshot and confirmOrder returns an order
 * number to confirmOrderResult. paySubmit or initPayment then picks a web, wallet or card flow,
 * onActivityResult feeds its outcome to a pay query, and the query callbacks open the payment
 * result page or the order detail page and close this screen. Auto popups run one at a time behind
 * isShowAutoPopup, and every dismissal calls checkAutoPopupConditions to move to the next rule,
 * while one Handler ticks the flash-sale countdowns and the popup dialog countdown.
 */
package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.widget.ArrowPopupWindow;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.coupon.event.CouponResultEvent;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.gms.wallet.PaymentsClient;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ActivityModel;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CommoditiesBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.CheckoutAddressRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutCouponRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutEvent;
import com.dravetra.dravetra.core.eventbus.ConfirmOrderEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.AnimatorManagerUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.SpanApiVerifier;
import com.dravetra.dravetra.core.utils.TypefaceSpanCompat;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.afterpay.AfterPaySelfWebActivity;
import com.dravetra.dravetra.ui.afterpay.NuveiWebActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.CheckGiftCardFailDialog;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardActivity;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.PaymentConfiguration;
import io.reactivex.functions.Consumer;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen. Each check method below reads the cart snapshot in cartInfoBean and returns, or
 * shows a default state, while it is null.
 *
 * Checkout payment page. It is the view for CheckoutSelfPresenter and receives submits from
 * StripeWorldLineDialog.
 *
 * This checkout screen is the view for CheckoutSelfPresenter and receives submit clicks from
 * StripeWorldLineDialog.
 *
 * Checkout screen that shows the "buy it with" recommendation card and several retaining popups:
 * an inline banner, a Christmas dialog, a push-permission dialog and an auto-push bar. It also
 * receives submit clicks from the Stripe/Worldline dialog.
 *
 * Checkout screen. It renders payment methods, prices, tax and pre-sale amounts from cartInfoBean
 * and rotates the buy-it-with suggestion.
 *
 * Checkout screen. It renders the priced cart, runs the auto popups, confirms the order and routes
 * to payment or the result page.
 *
 * Checkout screen acting as the View of CheckoutSelfContract, driven by CheckoutSelfPresenter. It
 * also implements StripeWorldLineDialog.OnSubmitClickListener, so the raw-card dialog opened from
 * the submit handler can report back to it.
 *
 * Checkout screen for a self-built payment flow. It reacts to presenter callbacks, reloads
 * checkout info after coupon or gift card changes, and ends by opening PaymentResultReactActivity
 * and closing itself.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    private static final String PAYMENT_CHANNEL_STRIPE = "Stripe";
    private final static String PAYMENT_CHANNEL_NUVEI = "Nuvei";
    private static final String PAYMENT_METHOD_CREDIT_CARD = "Credit Card";
    private static final String PAYMENT_METHOD_PAYPAL = "Paypal";
    private static final String PAYMENT_METHOD_KLARNA = "Klarna";
    private static final String PAYMENT_METHOD_AFTERPAY = "Afterpay";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "Google Pay";

    /**
     * Tap window in milliseconds for isFastClick. With the last accepted tap at 1000, a tap at
     * 1299 is dropped and one at 1300 is accepted, because the check is a strict less-than.
     */
    private static final long DEFAULT_INTERVAL = 300;
    /**
     * This stays empty until an address with a non-empty aid has been shown.
     *
     * Starts as "" rather than null, so the address screens always receive a string under
     * "selectedAddressId".
     */
    private String ship_add_id = "";

    /**
     * Loading image laid over the submit button while an order is confirmed or paid. It is shown
     * together with clRoot.setNeedIntercept(true), and cancelIntercepter hides it again and turns
     * interception off.
     */
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.iv_shipping_address_tip)
    ImageView ivShippingAddressTip;//地址栏的小三角
    @BindView(R.id.tv_gift_card_apply)
    FontTextView tvApply;//优惠券apply文本
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    /**
     * Bottom-bar amount on pre-sale carts. showPreSalePrice fills it with the site currency code,
     * a space and the deposit text, so the deposit rather than the full total is shown here.
     */
    @BindView(R.id.tv_pre_pay_amount)
    FontTextView tvPrePayAmount;
    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * List of local-sale products. showShippingBag shows it, with its header, only when the local
     * product list has items.
     */
    @BindView(R.id.rv_local_sale)
    RecyclerView rvLocalSale;
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;
    @BindView(R.id.view_local_sale)
    View viewLocalSale;
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;
    /**
     * Second shipping-mode list, for the local-sale group. showAddress fills it from the local
     * product's mode list whether or not the address-level list is shown.
     */
    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;
    @BindView(R.id.ll_shipping_method_local_sale)
    LinearLayout llShippingMethodLocalSale;
    /**
     * Payment method list. Its adapter shares payMethodList with this class, so the list object
     * must be refilled in place.
     */
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.ll_payment_method)
    LinearLayout llPaymentMethod;
    @BindView(R.id.tv_subtotal_price)
    FontTextView tvSubTotalPrice;
    @BindView(R.id.tv_savings_price)
    FontTextView tvSavingsPrice;
    @BindView(R.id.ll_savings)
    LinearLayout llSavings;
    @BindView(R.id.tv_retail_price)
    FontTextView tvRetailPrice;
    @BindView(R.id.ll_retail_price)
    LinearLayout llRetailPrice;
    @BindView(R.id.tv_shipping_price)
    FontTextView tvShippingPrice;
    @BindView(R.id.tv_total_savings)
    FontTextView tvTotalSavings;
    @BindView(R.id.tv_total)
    FontTextView tvTotal;
    @BindView(R.id.tv_gift_card_price)
    FontTextView tvGiftDisPrice;//礼品卡金额折扣
    @BindView(R.id.tv_shipping_title)
    FontTextView tvShippingTitle;
    @BindView(R.id.tv_shipping_address_name)
    FontTextView tvShippingAddressName;
    @BindView(R.id.tv_shipping_address_phone)
    FontTextView tvShippingAddressPhone;
    @BindView(R.id.tv_shipping_address_po_box)
    FontTextView tvShippingAddressPoBox;
    @BindView(R.id.tv_shipping_address_1)
    FontTextView tvShippingAddress1;
    @BindView(R.id.tv_shipping_address_2)
    FontTextView tvShippingAddress2;
    @BindView(R.id.tv_shipping_address_country)
    FontTextView tvShippingAddressCountry;
    @BindView(R.id.tv_separate)
    FontTextView tvSeparate;
    @BindView(R.id.tv_shipping_tip)
    FontTextView tvShippingTip;
    @BindView(R.id.tv_shipping_address_add)
    FontTextView tvShippingAddressAdd;
    @BindView(R.id.tv_coupon)
    FontTextView tvCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_point)
    FontTextView tvCouponPoint;
    @BindView(R.id.ll_coupon_point)
    LinearLayout llCouponPoint;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_shipping_address)
    LinearLayout llShippingAddress;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    /**
     * Normal (not pre-sale) price block. checkIsPreSale swaps it with llPre and llPreSale, so
     * after each render only one of the two layouts is visible.
     */
    @BindView(R.id.cl_normal)
    ConstraintLayout clNormal;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.ll_gift_card_deduction)
    LinearLayout llGiftDeduction;
    @BindView(R.id.iv_savings_down)
    ImageView ivSavingsDown;
    @BindView(R.id.iv_subtotal_down)
    ImageView ivSubtotalDown;
    @BindView(R.id.iv_retail_down)
    ImageView ivRetailDown;
    @BindView(R.id.iv_tax_down)
    ImageView ivTaxDown;
    @BindView(R.id.iv_shipping_down)
    ImageView ivShippingDown;
    @BindView(R.id.iv_gift_card_down)
    ImageView ivGiftCardDown;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_combination)
    FontTextView tvCombination;
    @BindView(R.id.tv_other)
    FontTextView tvOther;
    @BindView(R.id.rv_promtions)
    RecyclerView rvPromtions;
    @BindView(R.id.ll_promtions_infos)
    LinearLayout llPromtionsInfos;
    @BindView(R.id.cl_buy_with)
    ConstraintLayout clBuyWith;
    @BindView(R.id.tv_buy_with_product_name)
    FontTextView tvBuyWithProductName;
    @BindView(R.id.tv_buy_with_color)
    FontTextView tvBuyWithColor;
    @BindView(R.id.tv_buy_with_old_price)
    FontTextView tvBuyWithOldPrice;
    @BindView(R.id.tv_buy_with_new_price)
    FontTextView tvBuyWithNewPrice;
    @BindView(R.id.tv_card_number)
    FontTextView tvCardNumber;
    @BindView(R.id.tv_card_balance)
    FontTextView tvCardBalance;
    @BindView(R.id.tv_card_remove)
    FontTextView tvCardRemove;
    @BindView(R.id.rl_gift_card)
    RelativeLayout rlGiftCard;
    @BindView(R.id.rl_gift_card_empty)
    RelativeLayout rlGiftCardEmpty;
    /**
     * Root layout whose touch interception is switched on while a payment is in progress. The page
     * then takes no taps until cancelIntercepter switches it off.
     */
    @BindView(R.id.cl_root) CustomerConstraintLayout clRoot;
    @BindView(R.id.tv_buy_with_change)
    FontTextView tvBuyWithChange;
    @BindView(R.id.tv_buy_with_product_remove)
    FontTextView tvBuyWithProductRemove;
    @BindView(R.id.tv_buy_with_product_add)
    FontTextView tvBuyWithProductAdd;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.view_buy_with)
    View viewBuyWith;
    @BindView(R.id.iv_buy_with_product)
    ImageView ivBuyWithProduct;
    @BindView(R.id.iv_buy_with_refresh)
    ImageView ivBuyWithRefresh;
    @BindView(R.id.iv_buy_with_refundable)
    ImageView ivBuyWithRefundable;
    @BindView(R.id.tv_buy_with_refundable)
    FontTextView tvBuyWithRefundable;
    @BindView(R.id.iv_buy_with_question)
    ImageView ivBuyWithQuestion;
    @BindView(R.id.view_root)
    View viewRoot;
    /**
     * Dim overlay shown behind screens opened from here. showAnimation fades it in and makes it
     * clickable, and hideAnimation fades it out when the launched screen returns.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    /**
     * Bottom push bar used by auto popups of style 1; showAutoPushWindow fills it and its two
     * handlers hide it.
     */
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.tv_tax_price)
    FontTextView tvTaxPrice;
    @BindView(R.id.iv_tax_info)
    ImageView ivTaxInfo;
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    /**
     * Scrolling container. The submit handler scrolls it to the payment list when no usable
     * payment method is chosen.
     */
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.tv_pre_price)
    FontTextView tvPrePrice;
    @BindView(R.id.tv_pre_product_tax)
    FontTextView tvPreProductTax;
    @BindView(R.id.ll_pre_tax_amount)
    LinearLayout llPreTaxAmount;
    @BindView(R.id.tv_pre_second_amount)
    FontTextView tvPreSecondAmount;
    @BindView(R.id.tv_pre_rest_title)
    FontTextView tvPreRestTitle;
    @BindView(R.id.tv_pre_rest_amount)
    FontTextView tvPreRestAmount;
    @BindView(R.id.tv_pre_rest_des)
    FontTextView tvPreRestDes;
    @BindView(R.id.tv_pre_shipping_amount)
    FontTextView tvPreShippingAmount;
    @BindView(R.id.tv_pre_tax_amount)
    FontTextView tvPreTaxAmount;
    @BindView(R.id.tv_pre_shipping_tax)
    FontTextView tvPreShippingTax;
    @BindView(R.id.tv_pre_shipping_name)
    FontTextView tvPreShippingName;
    @BindView(R.id.tv_shipping_address_pre_tip)
    FontTextView tvShippingAddressPreTip;
    @BindView(R.id.tv_shipping_method_pre_tip)
    FontTextView tvShippingMethodPreTip;
    @BindView(R.id.tv_shipping_method_tip)
    FontTextView tvShippingMethodTip;
    @BindView(R.id.tv_shipping_method_rule)
    FontTextView tvShippingMethodRule;
    @BindView(R.id.ll_pre_sale)
    LinearLayout llPreSale;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the separate and combined shipment tabs. showAddress shows it only when the cart's
     * switch config allows splitting.
     */
    @BindView(R.id.sv_separate)
    HorizontalScrollView svSeparate;
    @BindView(R.id.ll_shipping_address_tip)
    LinearLayout llShoppingAddressTip;
    @BindView(R.id.tv_subtotal_tip)
    FontTextView tvSubTotalTip;
    /**
     * Inline banner used by auto popups of style 3. It hides itself ten seconds after
     * showAutoPopupWindow shows it, unless a click hides it first.
     */
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;


    /**
     * 返回（拼接）选择运送方式
     */
    private String getShippingMethodGroup() {
        // Joins the checked local-sale mode and the checked address-level mode, in that order.
        // Local "Standard" with address "Express" gives "Standard,Express", and with only an
        // address mode checked the result is "Express". When neither list has a checked mode the
        // method returns null, because secondSelectStr stays null; only a missing snapshot gives
        // "".
        if (cartInfoBean == null) return "";
        String firstSelectStr = null;
        String secondSelectStr = null;
        // 商品层选择的运输方式
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null) {
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getLocalProduct().getModeList()) {
                // A mode counts as chosen when its checkFlag is exactly "1". The first such mode
                // in the list is used and any later one is ignored.
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(), "1")) {
                    firstSelectStr = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        // 地址层选择的运输方式
        if (cartInfoBean.getAddress() != null && cartInfoBean.getAddress().getModeList() != null) {
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getAddress().getModeList()) {
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(), "1")) {
                    secondSelectStr = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(firstSelectStr) && !TextUtils.isEmpty(secondSelectStr)) {
            return firstSelectStr + "," + secondSelectStr;
        } else if (TextUtils.isEmpty(firstSelectStr)) {
            return secondSelectStr;
        } else {
            return firstSelectStr;
        }
    }
    @BindView(R.id.tv_reward_point)
    FontTextView tvRewardPoint;
    @BindView(R.id.iv_reward_point_tip)
    ImageView ivRewardPointTip;
    @BindView(R.id.ll_reward_point)
    LinearLayout llRewardPoint;

    /**
     * Digit views of the popup dialog's countdown, looked up from its inflated layout in
     * showAutoPopupDialog. They stay null until then, so setPopupCountTime returns early while any
     * of them is null.
     */
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    /**
     * Time of the latest successful checkout load, set in getCheckoutInfoSuccess. onResume takes a
     * non-zero value as the signal that page monitoring can stop.
     */
    private long endTime;

    /**
     * Trade identifiers returned by paySubmit and passed to every pay query. A Nuvei web result
     * may replace them with the values it returns.
     */
    private String tradeNo;
    private String outTradeNo;
    /**
     * Order number set by confirmOrderResult. Both the payment result page and the order detail
     * page receive it.
     */
    private String orderNo;
    /**
     * Cart id read from the launching intent in initComponent. Every presenter call on this screen
     * passes it.
     */
    private String cart2Id;

    /**
     * Moves the buy-with card to the suggestion after the current one and logs an item view for
     * it. The change link and the refresh icon both call this, and it does nothing while there is
     * no current suggestion or list.
     */
    private void showNextBuyItWith() {
        if (withBuySkuBean == null || withBuySkuBeanList == null
                || withBuySkuBeanList.size() == 0) {
            return;
        }
        // The next index wraps around the list. With three suggestions and the current one at
        // index 2, (2 + 1) % 3 gives 0, the first. A current bean that is no longer in the list
        // gives indexOf -1 and so index 0.
        int index = (withBuySkuBeanList.indexOf(withBuySkuBean) + 1) % withBuySkuBeanList.size();
        if (index < 0 || index >= withBuySkuBeanList.size()) {
            return;
        }
        withBuySkuBean = withBuySkuBeanList.get(index);
        // isAdd is false, so the card offers Add and, when there is more than one suggestion, the
        // change controls.
        showBuyItWithInfo(withBuySkuBeanList.get(index), false, withBuySkuBeanList.size());
        String showPrice = "";
        // Price for the analytics event: the first of arrivalPrice, discountPrice and sellPrice
        // present in the map. Unlike showBuyItWithInfo, an entry that exists but has an empty show
        // price still wins here.
        if (withBuySkuBean.getMultiPrices() != null) {
            if (withBuySkuBean.getMultiPrices().get("arrivalPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPrice();
            } else if (withBuySkuBean.getMultiPrices().get("discountPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPrice();
            } else if (withBuySkuBean.getMultiPrices().get("sellPrice") != null) {
                showPrice = withBuySkuBean.getMultiPrices().get("sellPrice").getShowPrice();
            }
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logItemSelectWithCategory3(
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
     * Sets the down-arrow icons of the price rows. With true, the arrows of visible rows become
     * INVISIBLE, which keeps their space but draws nothing. With false, all six arrows are GONE
     * and take no space. setShowPromotions passes its own flag, and initComponent starts with
     * false.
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

    /**
     * Fills the payment method list from the snapshot. When any method supports instalments, it
     * also asks the presenter for the instalment plans.
     */
    private void showPayMethod() {

        // The payment section shows only when the cart has at least one payment method and is not
        // a zero-amount order. A zeroOrderFlag of "1" hides the whole section.
        if (cartInfoBean != null && cartInfoBean.getPayment() != null
                && cartInfoBean.getPayment().getPayList() != null
                && cartInfoBean.getPayment().getPayList().size() != 0
                && (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag()) || !TextUtils.equals(cartInfoBean.getZeroOrderFlag(), "1"))
        ) {
            llPaymentMethod.setVisibility(View.VISIBLE);
            // The adapter was built around this same list object in initComponent, so the list is
            // refilled with clear and addAll. Assigning a new list would leave the adapter showing
            // the old rows.
            payMethodList.clear();
            payMethodList.addAll(cartInfoBean.getPayment().getPayList());

            boolean installmentEnabled = false;
            // Instalments are enabled for the adapter as soon as any one method reports
            // supportInstalment "1".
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
            // hasSupportTag keeps the loading dialog up: getCheckoutInfoSuccess skips
            // cancelDialogLoading while it is true. queryCart2InstalmentsResult clears it and
            // closes the dialog once the plans arrive. The request sends the payAmount show price,
            // so the prices map must contain "payAmount" here.
            if (installmentEnabled) {
                // 设置标志位 true 需要调用接口获取值。
                hasSupportTag = true;
                mPresenter.queryCart2Instalments(
                        mPresenter.getToken(),
                        cart2Id,
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice());
            }
        } else {
            llPaymentMethod.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the pre-sale block: the deposit, the final payment amounts and date, the chosen
     * shipping line, the bottom-bar deposit and the tax lines.
     */
    private void showPreSalePrice() {
        if (cartInfoBean == null || cartInfoBean.getPreSaleInfo() == null || cartInfoBean.getPreSaleInfo().getMultiPrices() == null) {
            return;
        }
        // The pre-sale prices map is read for depositAmount, totalFinalPayAmount and
        // productFinalPayAmount without presence checks, so all three must be present.
        tvPrePrice.setText(cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());
        // The app_Pay2 template gets its "${amount}" placeholder replaced by the date of
        // finalPaymentStartTime, read as epoch milliseconds and formatted by formatTime. If the
        // value is not a number, the exception is caught and tvPreRestDes keeps its earlier text.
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
        // shippingMethodList is the address-level list that showAddress fills.
        // getCheckoutInfoSuccess calls showAddress before this method, so the list already
        // reflects the current snapshot. The first checked mode with a non-empty shipping amount
        // supplies the name and amount; without one, both fields are cleared.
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

        tvPrePayAmount.setText(SiteLanguageUtil.getCurrencyCode() + " " + cartInfoBean.getPreSaleInfo().getMultiPrices().get("depositAmount").getShowPriceWithCur());

        // Tax layout for pre-sale carts. Zero total tax hides all three tax views. Both
        // freightTaxInc and totalAmountTaxInc at "1" show two "included" lines and no tax row.
        // Exactly one flag at "1" gives the included part its line, while the row shows the other
        // part. Neither flag shows one row with totalTaxAmount.
        if (cartInfoBean.getMultiPrices() != null
                && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
            // BigDecimal.compareTo ignores scale, so a show price of "0.00" counts as zero. A show
            // price that is not a plain number would throw NumberFormatException.
            if (new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) == 0) {
                llPreTaxAmount.setVisibility(View.GONE);
                tvPreShippingTax.setVisibility(View.GONE);
                tvPreProductTax.setVisibility(View.GONE);
            } else {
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
                        // Exactly one flag is "1" here. Included freight tax makes the row show
                        // the product tax (taxAmount); included product tax makes it show the
                        // freight tax (freightTaxAmount). So in this branch the row carries the
                        // part that has no "included" line.
                        llPreTaxAmount.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1")) {
                            tvPreShippingTax.setVisibility(View.VISIBLE);
                            String freightIncluded = LanguageChangeManager.getInstance().translate("app_ias");
                            if (!TextUtils.isEmpty(freightIncluded)) {
                                freightIncluded = freightIncluded.replace("${amount}", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPriceWithCur());
                            }
                            tvPreShippingTax.setText(freightIncluded);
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

    /**
     * Fills the normal price block: subtotal, savings, retail, shipping note, tax and total.
     */
    private void showPrices() {
        if (cartInfoBean == null || cartInfoBean.getMultiPrices() == null) {
            return;
        }

        // The totalAmount, freightAmount and payAmount entries are read without presence checks,
        // so a present prices map is expected to hold all three.
        tvSubTotalPrice.setText(cartInfoBean.getMultiPrices().get("totalAmount").getShowPriceWithCur());
        // Without a cart header there is no savings or retail figure to show, so both rows are
        // hidden.
        if (cartInfoBean.getCartHeader() == null) {
            llSavings.setVisibility(View.GONE);
            llRetailPrice.setVisibility(View.GONE);
        } else {
            llSavings.setVisibility(View.VISIBLE);
            tvSavingsPrice.setText("-" + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur());
            tvSavingsPrice.setText("-" + cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPriceWithCur());

            // setFlags replaces every paint flag, leaving only anti-aliasing and strike-through on
            // the retail total.
            tvRetailPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            String retailPrice = cartInfoBean.getCartHeader().getMultiPrices().get("totalRetailPrice").getShowPriceWithCur();

            // The struck-through retail total appears only on site id "9", and only when its
            // numeric show price is above zero. Everywhere else the row is hidden.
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
        // The shipping note shows only when freight is above zero and the cart header's
        // currentSplit is "1". Its text is the "shipping_method_shipping_amount" translation with
        // "{}" replaced by the freight amount, in parentheses. A template "Shipping {}" and
        // "$5.00" give "(Shipping $5.00)", and the "$5.00" part is then set in the bold font.
        if (new BigDecimal(cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice()).compareTo(BigDecimal.ZERO) > 0
                && cartInfoBean.getCartHeader() != null
                && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit())
                && TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
            tvShippingTitle.setVisibility(View.VISIBLE);

            String freightAmount = cartInfoBean.getMultiPrices().get("freightAmount").getShowPriceWithCur();
            String feeAmount = "(" + LanguageChangeManager.getInstance().translate("shipping_method_shipping_amount").replace("{}", freightAmount) + ")";
            SpannableString spannableString = new SpannableString(feeAmount);
            // Bold font span for the amount, only available from API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (feeAmount.indexOf(freightAmount) > -1)) {
                SpanApiVerifier.verify();
                // The font is read from assets on every render that reaches this branch.
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf");
                spannableString.setSpan(TypefaceSpanCompat.create(typeface), feeAmount.indexOf(freightAmount), feeAmount.indexOf(freightAmount) + freightAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvShippingTitle.setText(spannableString);

        } else {
            tvShippingTitle.setVisibility(View.GONE);
        }
        // Tax on the normal layout. Non-zero tax with both inclusion flags at "1" shows one line
        // under the total, built from "include_tax" with the amount coloured. Only one flag at "1"
        // shows neither that line nor the tax row. Neither flag shows the tax row with
        // totalTaxAmount. Zero or missing tax hides both.
        if (cartInfoBean.getMultiPrices() != null
                && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {

            if (new BigDecimal(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice()).compareTo(BigDecimal.ZERO) != 0) {
                if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") || TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {

                    if (TextUtils.equals(cartInfoBean.getFreightTaxInc(), "1") && TextUtils.equals(cartInfoBean.getTotalAmountTaxInc(), "1")) {
                        llTax.setVisibility(View.GONE);
                        tvTotalSavings.setVisibility(View.VISIBLE);
                        String taxInfo = LanguageChangeManager.getInstance().translate("include_tax");
                        String taxPrice = cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur();
                        if (!TextUtils.isEmpty(taxInfo)) {
                            // For example, "Incl. {tax_amount} tax" with "$3.20" gives "Incl.
                            // $3.20 tax". The contains check below keeps indexOf from returning -1
                            // when a translation has no placeholder; the text is then shown
                            // uncoloured.
                            taxInfo = taxInfo.replace("{tax_amount}", taxPrice);
                        }
                        SpannableString spannableString = new SpannableString(taxInfo);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorFF7456));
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

        // Off site "9" the info icon is INVISIBLE rather than GONE, so it keeps its space in the
        // tax row.
        boolean taxSiteVisible = TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "9");
        if (taxSiteVisible) {
            ivTaxInfo.setVisibility(View.VISIBLE);
        } else {
            ivTaxInfo.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every render and reads cartInfoBean only when tapped, so
        // the tip follows the latest snapshot. It opens only when a totalTaxAmount text exists.
        ivTaxInfo.setOnClickListener(view -> {
            if (cartInfoBean.getMultiPrices() != null
                    && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null
                    && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur())) {
                showMoreTaxTips(this, cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPriceWithCur());
            }
        });
        // The total shown is the snapshot's payAmount entry.
        tvTotal.setText(cartInfoBean.getMultiPrices().get("payAmount").getShowPriceWithCur());
    }



    /**
     * Chooses between the normal and pre-sale layouts and sets the two pre-sale shipping tips.
     */
    private void checkIsPreSale(CartInfoBean.AddressBean addressBean) {
        if (cartInfoBean == null) {
            return;
        }
        // A cart without preSaleInfo uses the normal layout and hides both pre-sale tips. With
        // preSaleInfo, the normal and common blocks are hidden and the pre-sale blocks shown.
        if (cartInfoBean.getPreSaleInfo() == null) {
            llPre.setVisibility(View.GONE);
            llPreSale.setVisibility(View.GONE);
            clNormal.setVisibility(View.VISIBLE);
            llCommon.setVisibility(View.VISIBLE);
            tvShippingMethodPreTip.setVisibility(View.GONE);
            tvShippingAddressPreTip.setVisibility(View.GONE);
        } else {
            llPre.setVisibility(View.VISIBLE);
            llPreSale.setVisibility(View.VISIBLE);
            clNormal.setVisibility(View.GONE);
            llCommon.setVisibility(View.GONE);

            // The shipping-method tip needs a saved address, meaning a non-empty aid. The address
            // tip also needs that address to carry a mode list, even an empty one.
            if ((addressBean != null) && (!TextUtils.isEmpty(addressBean.getAid()))) {
                tvShippingMethodPreTip.setVisibility(View.VISIBLE);
            } else {
                tvShippingMethodPreTip.setVisibility(View.GONE);
            }

            if ((addressBean != null)
                    && (!TextUtils.isEmpty(addressBean.getAid()))
                    && (addressBean.getModeList() != null)) {
                tvShippingAddressPreTip.setVisibility(View.VISIBLE);
            } else {
                tvShippingAddressPreTip.setVisibility(View.GONE);
            }

            // 预售结算页浏览上报
            if (cartInfoBean.getProducts() != null
                    && cartInfoBean.getProducts().size() > 0) {
                // This runs on every successful load of a pre-sale cart, so each refresh logs
                // another "checkout_page" view, keyed by the first product's activity id.
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(0);
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("checkout_page", "view", productBean.getActivityId(),  "Dravetra_Event");
            }
        }
    }

    /**
     * 检查并记录自动弹框，当前Cart只弹一次
     */
    private synchronized void checkPopupWindowRecord(
            String activityId,
            String skuCode,
            Integer activityType,
            AutoPopupWindowQueryBean bean) {
        // 如果当前Cart已弹过，不再弹
        if (isShowAutoPopup) {
            return;
        }

        // queryPopupWindow passes its pageName argument in as activityId, so this compares that
        // value with the user id. A style 8 popup whose value differs is skipped: the flag stays
        // unset and checkAutoPopupConditions moves to the next rule.
        if (!TextUtils.equals(activityId, mPresenter.getUserId())
                && (bean != null && bean.getDetail() != null && bean.getDetail().getStyle() == 8)) {
            checkAutoPopupConditions();
            return;
        }

        // The flag is set before anything is shown, so another call while this popup is up returns
        // at the top. Every dismissal path resets it to false and asks for the next rule.
        isShowAutoPopup = true;
        checkAutoPopupWindow(bean, activityType);

       mPresenter.updateCartItem(activityId, skuCode, activityType);

        // Records the rule as shown in the shared popup manager, keyed by the value received as
        // activityType.
        AutoPopupWindowManager.getInstance().markRuleShown(activityType);
    }

    /**
     * Sets the coupon or points row from the snapshot and the loaded coupon list, and may send the
     * first page view.
     */
    private void checkCoupon() {
        // With no snapshot yet, the row shows its default state: a plus icon and the
        // "app_Couponavailable1" text.
        if (cartInfoBean == null) {
            ivCoupon.setImageResource(R.drawable.ic_checkout_plus);
            tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_Couponavailable1"));
            tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
            return;
        }

        // Sends the first page view once both the cart and the coupon list are in. onStart sets
        // isReportPageView when it cannot report yet. Whichever of the coupon result or the
        // checkout result arrives last then reports here, and dataFinish stops later renders from
        // repeating it.
        if (couponLoaded
                && !dataFinish
                && isReportPageView) {
            dataFinish = true;
            reportPageView();
        }

        // The coupon row is visible only when the coupon info's supportCode is "1".
        if (cartInfoBean.getCouponInfo() == null
                || TextUtils.isEmpty(cartInfoBean.getCouponInfo().getSupportCode())
                || !TextUtils.equals(cartInfoBean.getCouponInfo().getSupportCode(), "1")) {
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            viewCoupon.setVisibility(View.VISIBLE);
        }

        // 是否有可用的优惠券
        boolean usableFlag = couponListBean != null
                && couponListBean.getUseableList() != null
                && couponListBean.getUseableList().size() != 0;

        // Applied coupons take priority over points: the row shows the server's usedCodeShow text
        // with the sale icon.
        if (cartInfoBean.getCouponInfo() != null
                && cartInfoBean.getCouponInfo().getCoupons() != null
                && cartInfoBean.getCouponInfo().getCoupons().size() != 0) {

        ivCoupon.setImageResource(R.drawable.coupon_icon_sale);
        tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
        tvCoupon.setText(cartInfoBean.getCouponInfo().getUsedCodeShow());
        } else {
            // 是否支持积分
            if (cartInfoBean.getCartHeader() != null
                    && cartInfoBean.getCartHeader().getPointsUsed().equals("1")) {
                // Points replace the coupon prompt when the cart header reports pointsUsed "1".
                // The points row becomes visible even without a pointsActivity; tvCoupon and
                // tvCouponPoint then keep their earlier text.
                ivCoupon.setImageResource(R.drawable.ic_checkout_point);
                if (cartInfoBean.getPointsActivity() != null
                        && !TextUtils.isEmpty(cartInfoBean.getPointsActivity().getPointsNum())) {
                    tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_PointsRedemption"));
                    tvCouponPoint.setText(cartInfoBean.getPointsActivity().getPointsNum());
                }
                llCouponPoint.setVisibility(View.VISIBLE);
            } else {
                llCouponPoint.setVisibility(View.GONE);
                // In the case with no coupon applied and no points, the icon shows whether the
                // loaded coupon list has any usable coupon: a sale icon if so, a plus icon if not
                // or if the list has not arrived.
                if (usableFlag) {
                    ivCoupon.setImageResource(R.drawable.coupon_icon_sale);
                } else {
                    ivCoupon.setImageResource(R.drawable.ic_checkout_plus);
                }
                tvCoupon.setText(LanguageChangeManager.getInstance().translate("app_Couponavailable1"));
            }
            tvCoupon.setTextColor(getResources().getColor(R.color.color1F1F1F));
        }
    }

    /**
     * begin_checkout 事件上报，每次只报一次
     */
    private void checkReportEmarsys() {
        if (cartInfoBean == null) {
            return;
        }
        // The flag is set before the site check, so begin_checkout is attempted once per screen
        // instance. Later refreshes skip it even when reporting is disabled for the site.
        if (isReportEmarsys) {
            return;
        }
        isReportEmarsys = true;
        if (SiteLanguageUtil.isEmarsysReportEnabled()) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("cart_id", cart2Id);
            if (cartInfoBean.getProducts() != null
                    && cartInfoBean.getProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                    // Per-item price is the arrivalPrice text if non-empty, else the discountPrice
                    // text if non-empty, else empty; saleprice is the sellPrice text. Keys are
                    // numbered from 1, so two products give sku_1 … imageSrc_1 and sku_2 …
                    // imageSrc_2.
                    String finalStr1 = "";
                    String discountPrice = "";
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("sellPrice") != null) {
                        discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                    }
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("arrivalPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("discountPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    eventMap.put("sku_" + (i + 1), productBean.getSkuCode());
                    eventMap.put("price_" + (i + 1), finalStr1);
                    eventMap.put("saleprice_" + (i + 1), discountPrice);
                    eventMap.put("quantity_" + (i + 1), productBean.getSkuNum());
                    eventMap.put("skuName_" + (i + 1), productBean.getTitle());
                    eventMap.put("jumpPath_" + (i + 1), productBean.getJumpPath());
                    eventMap.put("imageSrc_" + (i + 1), productBean.getImageSrc());
                }
            }
            if (cartInfoBean.getLocalProduct() != null
                    && cartInfoBean.getLocalProduct().getLocalProducts() != null
                    && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                    // Local items continue numbering after the regular products.
                    int keyIndex = (cartInfoBean.getProducts() != null ? cartInfoBean.getProducts().size() : 0) + i + 1;
                    // With two regular products, the first local product gets keyIndex 2 + 0 + 1 =
                    // 3, so its keys start at sku_3.
                    String finalStr1 = "";
                    String discountPrice = "";
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("sellPrice") != null) {
                        discountPrice = productBean.getMultiPrices().get("sellPrice").getShowPrice();
                    }
                    if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("arrivalPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                    } else if (productBean.getMultiPrices() != null
                            && productBean.getMultiPrices().get("discountPrice") != null
                            && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                        finalStr1 = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                    }
                    eventMap.put("sku_" + keyIndex, productBean.getSkuCode());
                    eventMap.put("price_" + keyIndex, finalStr1);
                    eventMap.put("saleprice_" + keyIndex, discountPrice);
                    eventMap.put("quantity_" + keyIndex, productBean.getSkuNum());
                    eventMap.put("skuName_" + keyIndex, productBean.getTitle());
                    eventMap.put("jumpPath_" + keyIndex, productBean.getJumpPath());
                    eventMap.put("imageSrc_" + keyIndex, productBean.getImageSrc());
                }
            }
            Emarsys.trackCustomEvent(
                    "begin_checkout",
                    eventMap
            );
        }
    }

    /**
     * 判断是否有GiftCard，有则显示卡号和余额，没有显示空状态
     */
    private void checkShowGiftCard() {
        if (cartInfoBean == null) {
            return;
        }

        // The gift card section is off unless switchConfig.useCardShow is "1"; in that case even
        // the empty-state row is hidden.
        if (cartInfoBean.getSwitchConfig() == null
                || TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getUseCardShow())
                || !TextUtils.equals(cartInfoBean.getSwitchConfig().getUseCardShow(), "1")) {
            llGiftDeduction.setVisibility(View.GONE);
            rlGiftCard.setVisibility(View.GONE);
            rlGiftCardEmpty.setVisibility(View.GONE);
            return;
        }

        // Showing an applied card needs both a card number and a balance. Otherwise the empty row
        // is shown so a card can be added.
        if (cartInfoBean.getGiftCardUseInfo() == null
                || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getCardNo())
                || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getBalance())) {
            llGiftDeduction.setVisibility(View.GONE);
            rlGiftCard.setVisibility(View.GONE);
            rlGiftCardEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // isGiftCard lets recDeliveryFailed show the gift card failure dialog for its two card
        // error codes. getCheckoutInfoSuccess resets it to false just before this call, so it is
        // true only while the current snapshot has a card applied.
        isGiftCard = true;
        rlGiftCard.setVisibility(View.VISIBLE);
        llGiftDeduction.setVisibility(View.VISIBLE);
        rlGiftCardEmpty.setVisibility(View.GONE);
        tvCardNumber.setText(cartInfoBean.getGiftCardUseInfo().getCardNo());
        // When balanceBean is set, the balance shown comes from its remainingAmount price.
        // Otherwise the cart's gift card info balance is shown.
        giftCardBalance = balanceBean != null
                ? balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur()
                : cartInfoBean.getGiftCardUseInfo().getBalance();
        tvCardBalance.setText(LanguageChangeManager.getInstance().translate("giftcard_balance_amount") + giftCardBalance);

        // The deduction row stays visible only when the cart header has a cardUsedAmount entry,
        // whose amount is shown with a leading minus sign.
        if ((cartInfoBean.getCartHeader() != null)
                && (cartInfoBean.getCartHeader().getMultiPrices() != null)
                && (cartInfoBean.getCartHeader().getMultiPrices().containsKey("cardUsedAmount"))) {
            String cardUsedAmount =
                    cartInfoBean.getCartHeader().getMultiPrices().get("cardUsedAmount").getShowPriceWithCur();
            tvGiftDisPrice.setText("-" + cardUsedAmount);
        } else {
            llGiftDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a purchase to the Emarsys predict API with every regular and local item.
     * paySubmitResult calls it with the order number as eventName.
     */
    private void dualPayGA(String eventName) {
        if (cartInfoBean == null) {
            return;
        }
        // Nothing is sent when both the regular and local lists are empty or missing, or when
        // Emarsys reporting is off for the site.
        if ((cartInfoBean.getProducts() == null || cartInfoBean.getProducts().size() == 0)
                && (cartInfoBean.getLocalProduct() == null || cartInfoBean.getLocalProduct().getLocalProducts() == null || cartInfoBean.getLocalProduct().getLocalProducts().size() == 0)) {
            return;
        }

        if (!SiteLanguageUtil.isEmarsysReportEnabled()) {
            return;
        }

        List<CartItem> cartItems = new ArrayList<>();
        if (cartInfoBean.getProducts() != null
                && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
                // Item price starts from the bean's own discountPrice field. It is replaced by the
                // arrivalPrice show price, or failing that the discountPrice show price, when one
                // of them has text.
                String item1Price = productBean.getDiscountPrice();
                String item1Quantity = productBean.getSkuNum();
                String item1ItemId = productBean.getSkuCode();
                if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("arrivalPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("discountPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                // Copied into an effectively final local so the anonymous CartItem below can
                // capture it.
                String finalItem1Price = item1Price;
                cartItems.add(
                        new CartItem() {
                            @Override
                            public double getQuantity() {
                                // Quantity and price are parsed when the library calls these
                                // getters, not while the list is built. A skuNum of "2" yields 2.0
                                // and an empty price yields 0; text that is not a number throws at
                                // that later call.
                                return Integer.parseInt(item1Quantity);
                            }

                            @Override
                            public double getPrice() {
                                return TextUtils.isEmpty(finalItem1Price) ? 0 : Double.parseDouble(finalItem1Price);
                            }

                            @Override
                            public String getItemId() {
                                return item1ItemId;
                            }
                        }
                );
            }
        }

        if (cartInfoBean.getLocalProduct() != null
                && cartInfoBean.getLocalProduct().getLocalProducts() != null
                && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                String item1Price = productBean.getDiscountPrice();
                String item1Quantity = productBean.getSkuNum();
                String item1ItemId = productBean.getSkuCode();
                if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("arrivalPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                } else if ((productBean.getMultiPrices() != null) && (productBean.getMultiPrices().get("discountPrice") != null) && !TextUtils.isEmpty(productBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    item1Price = productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                String finalItem1Price = item1Price;
                cartItems.add(
                        new CartItem() {
                            @Override
                            public double getQuantity() {
                                return Integer.parseInt(item1Quantity);
                            }

                            @Override
                            public double getPrice() {
                                return TextUtils.isEmpty(finalItem1Price) ? 0 : Double.parseDouble(finalItem1Price);
                            }

                            @Override
                            public String getItemId() {
                                return item1ItemId;
                            }
                        }
                );
            }
        }
        // String concatenation turns a null order number into the text "null".
        Emarsys.getPredict().trackPurchase("" + eventName, cartItems);
    }

    /**
     * 筛选活动数据
     */
    private List<ActivityModel> filterActivitiesPro(List<CartInfoBean.OrderActivityBean> activityBeans) {
        // Every activity becomes one model, so nothing is filtered out. Each model gets the
        // activity name, the discount type, the totalDiscountAmount text when present and one
        // image entry per matching order line.
        List<ActivityModel> models = new ArrayList<>();
        for (CartInfoBean.OrderActivityBean bean : activityBeans) {
            ActivityModel activityModel = new ActivityModel();
            activityModel.setActivityName(bean.getActivityName());
            activityModel.setDiscountType(bean.getDiscountType());

            if (bean.getMultiPrices() != null && bean.getMultiPrices().containsKey("totalDiscountAmount")) {
                activityModel.setShowPriceStr(bean.getMultiPrices().get("totalDiscountAmount").getShowPriceWithCur());
            }

            //图片集合
            List<ActivityModel.ProductInfoModel> productInfoModels = new ArrayList<>();
            if (bean.getOrderLineDetails() != null && bean.getOrderLineDetails().size() > 0) {
                // Order lines are matched to cart products by itemNo, first in the regular list
                // and then in the local list, stopping at the first match in each. An itemNo found
                // in both lists adds two images, and one found in neither adds none.
                for (CartInfoBean.OrderLineDetail orderLineDetail : bean.getOrderLineDetails()) {
                    String skuCode = orderLineDetail.getSkuCode();
                    String orderItemNo = orderLineDetail.getItemNo();
                    //pro的sku对应图片
                    if (cartInfoBean != null && cartInfoBean.getProducts() != null) {
                        for (CartInfoBean.ProductBean sku : cartInfoBean.getProducts()) {
                            if (orderItemNo.equals(sku.getItemNo())) {
                                ActivityModel.ProductInfoModel model = new ActivityModel.ProductInfoModel();
                                model.setSkuCode(skuCode);
                                model.setProductImgUrl(sku.getImageSrc());
                                productInfoModels.add(model);
                                break;
                            }
                        }
                    }
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null) {
                        for (CartInfoBean.ProductBean sku : cartInfoBean.getLocalProduct().getLocalProducts()) {
                            if (orderItemNo.equals(sku.getItemNo())) {
                                ActivityModel.ProductInfoModel model = new ActivityModel.ProductInfoModel();
                                model.setSkuCode(skuCode);
                                model.setProductImgUrl(sku.getImageSrc());
                                productInfoModels.add(model);
                                break;
                            }
                        }
                    }
                }
            }
            activityModel.setProductInfoModels(productInfoModels);
            models.add(activityModel);
        }
        return models;
    }
    /**
     * Balance text last shown on the gift card row, taken from balanceBean when set and from the
     * cart otherwise.
     */
    private String giftCardBalance;
    private CheckoutSelfProductAdapter productAdapter;
    private CheckoutSelfProductAdapter localSaleAdapter; //local
    private CheckoutShippingMethodAdapter shippingMethodAdapter;
    private CheckoutShippingMethodAdapter localSaleShippingMethodAdapter;
    private CheckoutPayMethodAdapter payMethodAdapter; //支付方式RV的adapter
    /**
     * Launchers for the address, coupon and help screens, registered in initComponent. Each
     * callback only fades the overlay out when its screen returns.
     */
    private ActivityResultLauncher<Bundle> addressLauncher;
    private ActivityResultLauncher<Bundle> couponLauncher;
    private ActivityResultLauncher<Bundle> questionLauncher;
    /**
     * Result of the last balance query. Once set it is kept, so later renders show its
     * remainingAmount instead of the cart's own balance text.
     */
    private GiftCardBalanceBean balanceBean;
    /**
     * The suggestion shown on the buy-with card. showBuyItWith and showNextBuyItWith set it, and
     * the Add and Remove clicks read it.
     */
    private WithBuyRespBean.SkusBean withBuySkuBean;

    /**
     * Fills the buy-with card for one suggestion: buttons, image, title, colour and size, refund
     * notice and prices, logging view events for the buttons shown.
     */
    private void showBuyItWithInfo(WithBuyRespBean.SkusBean skusBean, boolean isAdd, int lens) {
        // isAdd true means the suggestion is already in the cart, having come from the cart's
        // buyWithProds, so only Remove is offered. The Add view stays INVISIBLE to keep its space,
        // and the change controls are hidden.
        if (isAdd) {
            tvBuyWithChange.setVisibility(View.GONE);
            ivBuyWithRefresh.setVisibility(View.GONE);
            tvBuyWithProductAdd.setVisibility(View.INVISIBLE);
            tvBuyWithProductRemove.setVisibility(View.VISIBLE);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("add_to_bag")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("type", "remove");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        } else {
            // The change link and refresh icon appear only when there is more than one suggestion
            // to rotate through.
            if (lens > 1) {
                tvBuyWithChange.setVisibility(View.VISIBLE);
                ivBuyWithRefresh.setVisibility(View.VISIBLE);
            } else {
                tvBuyWithChange.setVisibility(View.GONE);
                ivBuyWithRefresh.setVisibility(View.GONE);
            }

            tvBuyWithProductAdd.setVisibility(View.VISIBLE);
            tvBuyWithProductRemove.setVisibility(View.GONE);
            TrackEventBuilder changeBuilder = new TrackEventBuilder()
                    .withEventName("change")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(changeBuilder);
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("add_to_bag")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("type", "add");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }


        ImageLoader.loadWithWidth(this, skusBean.getImageSrc(), 320, ivBuyWithProduct);
        tvBuyWithProductName.setText(skusBean.getTitle());
        tvBuyWithColor.setText(skusBean.getColor() + "/" + skusBean.getSize());
        // No notice shows when refundable is empty or "1". Any other value shows the icon and the
        // server's refundableText.
        if (TextUtils.isEmpty(skusBean.getRefundable()) || TextUtils.equals(skusBean.getRefundable(), "1")) {
            ivBuyWithRefundable.setVisibility(View.GONE);
            tvBuyWithRefundable.setVisibility(View.GONE);
        } else {
            ivBuyWithRefundable.setVisibility(View.VISIBLE);
            tvBuyWithRefundable.setVisibility(View.VISIBLE);
            tvBuyWithRefundable.setText(skusBean.getRefundableText());
        }

        // 数据判断异常忽略
        if (skusBean.getMultiPrices() == null) return;
        /**
         * 新老价格判断逻辑
         *首先保证到达价格存在的情况下，到达价格作为商品价格显示
         * 如果到达价格为空，判定折后价存在，那么现实折后餐数，并显示原价
         */
        String showNew = "", showOld = "";

        // New price is arrivalPrice, else discountPrice. Old price is sellPrice, except that
        // discountPrice becomes the old price when arrival and discount both exist and differ.
        // Arrival "$8", discount "$10" and sell "$12" give new "$8" and old "$10". Arrival "$10",
        // discount "$10" and sell "$12" give new "$10" and old "$12".
        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            showNew = skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            showNew = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        if (skusBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            showOld = skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }
        /**
         * 到达价格和折后价格都存在且不相等时，划线价以折后价格为准
         */
        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())
                && skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())
                && !TextUtils.equals(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            showOld = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }


        // 没有到达价和折后价时只显示原价
        if (TextUtils.isEmpty(showNew)) {
            tvBuyWithNewPrice.setText(showOld);
            tvBuyWithOldPrice.setVisibility(View.GONE);
            tvBuyWithNewPrice.setContentDescription(showOld);
        } else {
            tvBuyWithNewPrice.setText(showNew);
            tvBuyWithNewPrice.setContentDescription(showNew);
            if (TextUtils.isEmpty(showOld)) {
                tvBuyWithOldPrice.setVisibility(View.GONE);
            } else {
                tvBuyWithOldPrice.setText(showOld);
                tvBuyWithOldPrice.setVisibility(View.VISIBLE);
                String specialPrice = LanguageChangeManager.getInstance().translate("Previous price was");
                tvBuyWithOldPrice.setContentDescription(specialPrice + showOld);
                // Clearing the node text makes screen readers announce only the content
                // description, "Previous price was" followed by the amount, not the bare
                // struck-through number.
                tvBuyWithOldPrice.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(view, info);
                        info.setText(null);
                        info.setContentDescription(tvBuyWithOldPrice.getContentDescription());
                    }
                });
            }
            // Strike-through is set whenever a new price exists, even while the old-price view is
            // hidden.
            tvBuyWithOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Shows the inline retaining banner for style 3. A close click, a button click and the
     * ten-second timer each hide it, clear isShowAutoPopup and ask for the next rule.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupCloseClick(detailBean, ruleId, v));
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap acts once.
        RxView.clicks(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The pending auto-hide is cancelled first, so the timer cannot later hide a
                // banner or ask for another rule.
                handler.removeCallbacks(autoPopupHideRunnable);
                llPopup.setVisibility(View.GONE);
                // The flag is reset and the next rule requested before the action runs, so the
                // popup queue moves on even when the action below returns early.
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (detailBean == null) {
                    return;
                }
                if (detailBean.getAutoPopupType() == 1) {
                    //活动
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                } else if (detailBean.getAutoPopupType() == 0) {
                    //网页
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CheckOutSelfActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    //复制
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShortToastTranslated(CheckOutSelfActivity.this, "app_dialog_coupon_copied", 2, true);
                }
                // Click tracking is skipped when the link or the copy text is missing, because
                // those cases return above.
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detailBean.getStyle() + "")
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // 10 秒后自动隐藏
        handler.removeCallbacks(autoPopupHideRunnable);
        // Only one hide timer is kept. Any earlier one was removed just above, and this one
        // replaces the field so the close and button handlers can cancel it.
        autoPopupHideRunnable = new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        };
        handler.postDelayed(autoPopupHideRunnable, 10 * 1000);
    }

    /**
     * Shows the style 9 dialog once queryServerTimestamp has supplied its end time. The rule id is
     * passed as text, or "" when null. Close and submit both clear isShowAutoPopup and ask for the
     * next rule.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, Long endTime) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(detailBean), ruleId != null ? ruleId + "" : "", "check_payment_page", endTime);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (detailBean.getAutoPopupType() == 1) {
                    //活动
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                } else if (detailBean.getAutoPopupType() == 0) {
                    //网页
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CheckOutSelfActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    //复制
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    clipboard.setPrimaryClip(clip);
                    // The copy toast here uses the "popup_coupon_copy" key, unlike the
                    // "app_dialog_coupon_copied" key of the other popups.
                    ToastUtil.showShortToastTranslated(CheckOutSelfActivity.this, "popup_coupon_copy", 2, true);
                }
            }
        });

        dialog.show(fragmentManager, "christmasDialog");
    }

    /**
     * Shows the style 0 notification prompt. Both buttons dismiss it and move the popup queue on.
     * Open also goes to notification settings through openPush, which makes onResume report the
     * resulting permission state.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PushOpenNotificationNewDialog dialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        dialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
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
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void open() {
                openPush(CheckOutSelfActivity.this);
                dialog.dismiss();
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
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });

        dialog.show(fragmentManager, "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Fills the buy-with card from a list of suggestions and logs a tips view. An empty or missing
     * list hides the card and its divider.
     */
    private void showBuyItWith(List<WithBuyRespBean.SkusBean> skusBeans, boolean isAdd) {
        if (skusBeans == null || skusBeans.size() == 0) {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
            return;
        }
        clBuyWith.setVisibility(View.VISIBLE);
        viewBuyWith.setVisibility(View.VISIBLE);

        //存在选中的
        WithBuyRespBean.SkusBean selectBean = null;
        // A suggestion that was already showing stays selected if the new list still contains its
        // skuCode; otherwise the first entry is used. With B showing and a new list of A, B and C,
        // the card keeps B.
        if (withBuySkuBean != null) {
            for (WithBuyRespBean.SkusBean skusBean : skusBeans) {
                if (TextUtils.equals(skusBean.getSkuCode(), withBuySkuBean.getSkuCode())) {
                    selectBean = skusBean;
                    break;
                }
            }
        }
        if (selectBean == null) {
            selectBean = skusBeans.get(0);
        }
        withBuySkuBean = selectBean;
        showBuyItWithInfo(selectBean, isAdd, skusBeans.size());

        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("tips")
                .withEventCategory("check_payment_page")
                .withEventAction("view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the style 1 bottom push bar. Its button opens notification settings and its close icon
     * hides it, both through the onAutoPush handlers.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBeanpop, Integer ruleId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(detailBeanpop.getCopywriting());
        tvAutoPush.setText(detailBeanpop.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushButtonClick(detailBeanpop, ruleId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushCloseClick(detailBeanpop, ruleId, v));
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBeanpop.getStyle() == 0 || detailBeanpop.getStyle() == 1 ? "" : detailBeanpop.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBeanpop.getStyle() + "")
                .withEventParam("activity_event", detailBeanpop.getActivityEvent())
                .withEventParam("link", detailBeanpop.getAutoPopupType() == 0 ? detailBeanpop.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBeanpop.getAutoPopupType() == 2 ? detailBeanpop.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }
    private CartInfoBean cartInfoBean; //存储后台返回的算价结果
    /**
     * These lists are created once in initComponent and handed to their adapters. Renders must
     * refill them with clear and addAll, never replace them.
     */
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private List<CartInfoBean.PayListBean> payMethodList;
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    /**
     * Activity type of the fetched buy-with list, parsed as an int when Add is tapped.
     */
    private String withBuyActivityType;
    /**
     * Latest coupon list. checkCoupon uses it to pick the icon and reportPageView to count usable
     * coupons.
     */
    private CouponListBean couponListBean;
    private PromtionAdapter mPromtionAdapter;
    private boolean isGiftCard;
    /**
     * True after the first coupon list result; it is part of the condition for sending the first
     * page view.
     */
    private boolean couponLoaded;
    /**
     * True until the order list is first laid out. While true, getCheckoutInfoSuccess leaves the
     * loading dialog alone and getCheckoutInfoFailedPop retries a full load.
     */
    boolean isFirstRander = true;

    /**
     * True while an instalment query started by showPayMethod is pending.
     */
    boolean hasSupportTag = false;

    @Override
    public void getCheckoutInfoFailed(String errorCode, String message) {
        cancelDialogLoading();
        // The message goes to ToastUtil's static duration and default text fields rather than
        // being shown here, and the screen then closes.
        ToastUtil.duration = 2;
        ToastUtil.defaultText = message;
        finish();
    }

    @Override
    public void getCheckoutInfoFailedPop(CartInfoBean bean) {
        cancelDialogLoading();
        // A response with errors and a switch config shows the error dialog with images of the
        // failing items. Confirming it closes this screen.
        if (bean != null && bean.getErrors() != null && bean.getErrors().size() != 0 && bean.getSwitchConfig() != null) {

            // Products are indexed by skuCode, local ones after regular ones, so a local product
            // replaces a regular one with the same skuCode. Errors whose skuCode matches neither
            // list add no image.
            Map<String, CartInfoBean.ProductBean> map = new HashMap<>();
            if (bean.getProducts() != null) {
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    map.put(bean.getProducts().get(i).getSkuCode(), bean.getProducts().get(i));
                }
            }
            if(bean.getLocalProduct() != null && bean.getLocalProduct().getLocalProducts() != null){
                for (CartInfoBean.ProductBean p :bean.getLocalProduct().getLocalProducts()){
                    map.put(p.getSkuCode(),p);
                }
            }

            List<String> imgList = new ArrayList<>();
            for (CartInfoBean.ErrorsBean b : bean.getErrors()) {
                if (map.get(b.getSkuCode()) != null) {
                    imgList.add(map.get(b.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog dialog = CheckOutErrorDialog.newInstance(new Gson().toJson(imgList));
            dialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    CheckOutSelfActivity.this.finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "errorDialog");
        } else {
            // Before the first render completes, the whole load is retried, checkout info and
            // coupons both. After it, a failure only closes the loading dialog.
            if (isFirstRander) {
                showDialogLoading();
                initData();
            }
        }

    }

    @Override
    public void getCheckoutInfoSuccess(CartInfoBean cartInfoBean) {

        // Making the order list visible lets it lay out. That fires the one-shot layout listener
        // from initComponent, which closes the first loading dialog.
        llOrders.setVisibility(View.VISIBLE);

        // Page timing: once the page has become visible after it started, monitoring stops.
        // Otherwise endTime records this load, and without monitoring endTime is refreshed on
        // every load.
        if (pageMonitor) {
            if (App.getInstance().pageVisibleTime > App.getInstance().pageStartTime) {
                pageMonitor = false;
            } else {
                endTime = System.currentTimeMillis();
            }
        } else {
            endTime = System.currentTimeMillis();
        }


        if (cartInfoBean == null)
            return;
        this.cartInfoBean = cartInfoBean;
        // Reset before checkShowGiftCard, which sets it again only when the new snapshot has a
        // card applied.
        isGiftCard = false;
        checkShowGiftCard();


        checkReportEmarsys();
        // Sent once per screen, and only once the address has at least one shipping mode. It
        // carries the mode count and the first mode's shipping amount. Checkout step 2 goes to
        // Firebase at the same moment, behind its own flag.
        if (!isShippingMethodReport) {


            if (this.cartInfoBean.getAddress() != null && this.cartInfoBean.getAddress().getModeList() != null && this.cartInfoBean.getAddress().getModeList().size() > 0) {
                isShippingMethodReport = true;
                String shippingFee = "";
                if (this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices() != null && this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount") != null) {
                    shippingFee = this.cartInfoBean.getAddress().getModeList().get(0).getMultiPrices().get("shippingAmount").getShowPrice();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("view")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("amount", this.cartInfoBean.getAddress().getModeList().size() + "")
                        .withEventParam("first_price", shippingFee);

                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                if (!isReportStep2) {
                    //只上报一次
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().reportCheckoutStep("2", cartInfoBean);
                    isReportStep2 = true;
                }

            }


        }

        if (this.cartInfoBean.getCouponGift() != null && !TextUtils.isEmpty(this.cartInfoBean.getCouponGift().getSoldOutTip())) {
            ToastUtil.showShortToast(this, this.cartInfoBean.getCouponGift().getSoldOutTip(), 2);
        }

        // A shippingAddrFlag of "2" opens the address editor straight away on the current address,
        // with sceneType 1 and type true. These are the extras used for a manual shipping-address
        // edit.
        if (!TextUtils.isEmpty(this.cartInfoBean.getShippingAddrFlag()) && TextUtils.equals("2", this.cartInfoBean.getShippingAddrFlag())) {
            Bundle data = new Bundle();
            data.putString("cart2Id", cart2Id);
            data.putParcelable("checkout_address_shipping_info", this.cartInfoBean.getAddress());
            data.putString("selectedAddressId", this.cartInfoBean.getAddress().getAid());
            data.putInt("sceneType", 1);
            data.putBoolean("isCheckout",true);
            data.putBoolean("type",true);
            addressLauncher.launch(data);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }

        // couponChange "1" shows a notice; its confirm button does nothing beyond closing the
        // dialog.
        if (!TextUtils.isEmpty(this.cartInfoBean.getCouponChange()) && TextUtils.equals(this.cartInfoBean.getCouponChange(), "1")) {
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {

                }
            }, null, LanguageChangeManager.getInstance().translate("app_stccbattsm"), false, 1);

        }


        // Render order matters. showAddress fills shippingMethodList before showPreSalePrice reads
        // it, and checkIsPreSale picks the visible layout before both price methods fill their
        // views.
        CartInfoBean.AddressBean address = cartInfoBean.getAddress();

        //地址展示
        showAddress(address);
        //支付方式
        showPayMethod();
        showShippingBag();
        //判断是否是预售
        checkIsPreSale(address);

        checkCoupon();

        //价格明细展示
        showPrices();

        showPreSalePrice();

        // Later loads close their loading dialog here unless an instalment query is still pending.
        // The first load's dialog is closed by the layout listener instead.
        if (!isFirstRander && !hasSupportTag) {
            cancelDialogLoading();
        }

        //刷新积分
        mPresenter.getCalPointsTips(cart2Id, mPresenter.getToken());

        // Items already in the cart are shown in the added state. Otherwise, with buyWithShow "1",
        // a list is fetched and getWithBuyList shows it. Otherwise the card is hidden.
        if (this.cartInfoBean.getBuyWithProds() != null && this.cartInfoBean.getBuyWithProds().size() != 0) {
            withBuySkuBeanList = this.cartInfoBean.getBuyWithProds();
            showBuyItWith(this.cartInfoBean.getBuyWithProds(), true);
        } else if (this.cartInfoBean.getSwitchConfig() != null && TextUtils.equals(this.cartInfoBean.getSwitchConfig().getBuyWithShow(), "1")) {
            mPresenter.getWithBuyList2(cart2Id, mPresenter.getToken());
        } else {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
        }

        // Promotions come from the cart's activities. With none, the savings row loses its click
        // listener and the list is hidden.
        if (this.cartInfoBean.getActivities() != null && this.cartInfoBean.getActivities().size() > 0) {
            setShowPromotions(true, filterActivitiesPro(this.cartInfoBean.getActivities()));
        } else {
            setShowPromotions(false, null);
        }
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("checkout page", "CheckOutActivity");
    }

    public void filterFreeProductsShow(BaseQuickAdapter adapter, List<CartInfoBean.ProductBean> productBeans) {

        // Drops items with prodType 2 from what the list shows, while the snapshot keeps them.
        // Items A (type 1) and B (type 2) display only A. A null or empty list leaves the
        // adapter's previous data in place.
        if (productBeans != null && productBeans.size() > 0) {
            List<CartInfoBean.ProductBean> listShow = new ArrayList<>();
            for (CartInfoBean.ProductBean bean : productBeans) {
                if (bean.getProdType() != 2) {
                    listShow.add(bean);
                }
            }
            adapter.setNewData(listShow);
        }

    }

    /**
     * Formats epoch milliseconds as a date with a site-dependent field order.
     */
    public String formatTime(long time) {

        SimpleDateFormat simpleDateFormat;
        // Sites "2" and "3" use day/month/year and all other sites year/month/day. The formatter
        // uses the device's default time zone and locale.
        if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")) {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    @Override
    public void getWithBuyList(WithBuyRespBean bean) {
        List<WithBuyRespBean.SkusBean> beans = null;
        // A null response clears the suggestion list and hides the card. Otherwise the list and
        // its activity type are stored and shown in the not-added state.
        if (bean == null) {
            withBuySkuBeanList = null;
        } else {
            this.withBuyActivityType = bean.getActivityType();
            withBuySkuBeanList = bean.getSkus();
            beans = bean.getSkus();
        }
        showBuyItWith(beans, false);
    }

    @Override
    public Integer getAutoPopupPageId() {
        return Constant.PopupPageId.CHECKOUT;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return Constant.PopupRuleKey.CHECKOUT;
    }

    @Override
    public Integer getSubscribePopupPageId() {
        return Constant.PopupPageId.CHECKOUT;
    }

    @Override
    public void getCalPointsTipsResult(CartCalPointsTipsBean bean) {
        // The points line appears only with a result and switchConfig.orderPointsShow "1";
        // otherwise it is hidden.
        if (bean != null && cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getOrderPointsShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getOrderPointsShow(), "1")) {
            llRewardPoint.setVisibility(View.VISIBLE);

            String points = bean.getPoints();
            // For example, tips "Earn ${points} points" with points "120" become "Earn 120
            // points". The first "120" (characters 5 to 8) is then colored.
            // A null points, or tips without them, leave the text uncoloured.
            String content = points == null ? bean.getPointsTips() : bean.getPointsTips().replace("${points}", points);
            SpannableString mostHelpfulSpanString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorB78126));
            int pointsStart = points == null ? -1 : content.indexOf(points);
            if (pointsStart >= 0) {
                mostHelpfulSpanString.setSpan(colorSpan,
                        pointsStart,
                        pointsStart + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvRewardPoint.setText(mostHelpfulSpanString);
            // The tip icon's listener is replaced on each result, so the tip shows the latest
            // alertTips.
            ivRewardPointTip.setOnClickListener(v -> showRewardPointTip(bean, v));
        } else {
            llRewardPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmOrderResultFailed(ConfirmOrderResponse response) {
        cancelIntercepter();
        cancelDialogLoading();
        // Without a cart or without errors, only the lock and loading are cleared. errorModelType
        // "1" reloads the checkout and shows an out-of-stock toast. Any other type shows the error
        // dialog with the failing items' images, and confirming it closes the screen.
        if (cartInfoBean != null && response.getErrors() != null && response.getErrors().size() != 0) {
            if (TextUtils.equals(response.getErrorModelType(), "1")) {
                showDialogLoading();
                mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
                ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_stock"), 2);
            } else {

                Map<String, CartInfoBean.ProductBean> map = new HashMap<>();
                if (cartInfoBean.getProducts() != null) {
                    for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                        map.put(cartInfoBean.getProducts().get(i).getSkuCode(), cartInfoBean.getProducts().get(i));
                    }
                }
                if(cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null){
                    for (CartInfoBean.ProductBean p :cartInfoBean.getLocalProduct().getLocalProducts()){
                        map.put(p.getSkuCode(),p);
                    }
                }

                List<String> imgList = new ArrayList<>();
                for (ConfirmOrderResponse.ErrorsBean b : response.getErrors()) {
                    if (map.get(b.getSkuCode()) != null) {
                        imgList.add(map.get(b.getSkuCode()).getImageSrc());
                    }
                }
                CheckOutErrorDialog dialog = CheckOutErrorDialog.newInstance(new Gson().toJson(imgList));
                dialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                    @Override
                    public void onSubmit() {
                        CheckOutSelfActivity.this.finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), "errorDialog");

            }
        }
    }

    /**
     * Fades the overlay out when a launched screen returns.
     */
    public void hideAnimation() {
        // Fades from opaque to clear in 200 ms and marks the overlay GONE at the end. It stops
        // being clickable at once, so taps reach the page during the fade.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);

            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
    }


    /**
     * Static, so the last click time is shared by every instance of this activity and outlives a
     * recreated instance.
     *
     * Static, so one click window is shared by every instance of this activity.
     */
    private static long lastClickTime; //上一次点击的时间
    /**
     * Created in isReadyToPay during setContentView and reused by googlePay.
     */
    private PaymentsClient paymentsClient;
    //是否有自动弹窗
    private boolean isShowAutoPopup; //是否展示自动推送弹窗
    /**
     * Pending auto-hide of the inline banner, kept so close and button clicks can cancel it.
     */
    private Runnable autoPopupHideRunnable;
    /**
     * Countdown value of the popup dialog. It is loaded from countdownDuration and lowered by one
     * on each POPUP_COUNT_DOWN message.
     */
    private int popupCountDownTime; //自动推送窗倒计时时间
    /**
     * Popup dialog for style 4. It is created on first use and reused, and onDestroy cancels it.
     */
    private Dialog addCartPopDialog; //自动推送窗
    /**
     * Message code of the popup countdown tick on handler.
     */
    private final static int POPUP_COUNT_DOWN = 1000009;
    /**
     * Request codes of the payment screens; the gift card screen uses the literal 500 instead.
     */
    private final int PAYPAL_REQUEST_CODE = 400;
    private final int STRIPE_CREDIT_CARD_REQUEST_CODE = 700;
    private final int NUVEI_REQUEST_CODE = 900;
    private final int CREDIT_CARD_3DS_REQUEST_CODE = 1100;
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    /**
     * google pay
     */
    private int googleChannel = 0;

    /**
     * Opens the Google Pay sheet for the checked method after paySubmitResult has chosen Google
     * Pay.
     */
    private void googlePay() {
        // Without a payment list there is nothing to pay with, so the submit lock is released.
        if (cartInfoBean == null || cartInfoBean.getPayment() == null || cartInfoBean.getPayment().getPayList() == null || cartInfoBean.getPayment().getPayList().size() == 0) {
            cancelIntercepter();
            return;
        }

        // 传递 token 支付
        CartInfoBean.OptionBean bean = null;
        CartInfoBean.PayListBean mPayBean = null;
        // The method with checkFlag "1" supplies the options for the request; without one, the
        // lock is released.
        for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
            if (cartInfoBean.getPayment().getPayList().get(i) != null && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag() != null
                    && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                bean = cartInfoBean.getPayment().getPayList().get(i).getOption();
                mPayBean = cartInfoBean.getPayment().getPayList().get(i);
                break;
            }
        }
        if (bean == null || mPayBean == null) {
            cancelIntercepter();
            return;
        }
        PaymentDataRequest request;
        // A Nuvei channel builds the request with its merchantId; any other channel uses its
        // publicKey. googleChannel records the choice so onActivityResult knows which token format
        // comes back.
        if (!TextUtils.isEmpty(mPayBean.getPaymentChannel()) && TextUtils.equals("Nuvei", mPayBean.getPaymentChannel())) {
            googleChannel = 1;//1Nuvei
            request = GooglePayHelper.createPaymentDataRequest(this,
                    cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                    cartInfoBean.getCurrencyCode(), "", "", bean.getMerchantId());
        } else {
            googleChannel = 0;
            request = GooglePayHelper.createPaymentDataRequest(this,
                    cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                    cartInfoBean.getCurrencyCode(), bean.getPublicKey(), "", "");
        }
        // A null request means GooglePayHelper could not build one, so a toast is shown and the
        // lock released.
        if (request == null) {
            ToastUtil.showActivityToast(this, LanguageChangeManager.getInstance().translate("app_pc1"), 2);
            cancelIntercepter();
            return;
        }
        Task<PaymentData> task = paymentsClient.loadPaymentData(request);
        // AutoResolveHelper shows the sheet and delivers the outcome to onActivityResult under
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * 判断是否点击过快
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only accepted taps move lastClickTime. With taps at 0, 200 and 400 ms, the second is
        // dropped (200 < 300). The third is accepted (400 ≥ 300) because the dropped tap left
        // lastClickTime at 0.
        if (timeD < DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void isReadyToPay() {
        // Checks Google Pay readiness in the production environment, for card and tokenized-card
        // methods. The callback updates the flag and refreshes the adapter only when readiness
        // differs from the stored value, and checks for a null adapter. An ApiException is printed
        // and leaves the flag as it was.
        paymentsClient =
                Wallet.getPaymentsClient(this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build());
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result = task.getResult(ApiException.class);
                            if ((isShowGooglePay && !result) || (!isShowGooglePay && result)) {
                                isShowGooglePay = result;
                                if (payMethodAdapter != null) {
                                    payMethodAdapter.setGooglePayEnabled(isShowGooglePay);
                                    payMethodAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    private boolean isSubscribeOpen() {
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        // Sites "1" and "8" are always open, and so is any site when no subscribe site list is
        // configured. A listed site is open only when the subscribe switch value equals "569", and
        // an unlisted site is open. With ids "4,5", site "5" and switch "569" the result is true;
        // an empty switch gives false.
        if (TextUtils.equals("1", currentSiteId) || TextUtils.equals("8", currentSiteId)) {
            return true;
        }
        String subscribeSiteIds = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(subscribeSiteIds)) return true;
        String[] split = subscribeSiteIds.split(",");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals(split[i], currentSiteId)) {
                    return !TextUtils.isEmpty(mPresenter.getSubscribeSwitchValue()) && TextUtils.equals(mPresenter.getSubscribeSwitchValue(), "569");
                }
            }
        }
        return true;
    }

    private void calPointsTipsClick(CartCalPointsTipsBean msg, View view) {
        DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {

            }
        }, null, msg.getAlertTips(), false, 1);

    }

    private void returnButtonClick(View view) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("return_lastpage_returnbtn")
                .withEventCategory("check_payment_page")
                .withEventAction("click");
        eventBuilder.withEventLabel("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        finish();
    }

    private void autoPopupButtonClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (centerWindowDetailData.getAutoPopupType() == 1) {
            mPresenter.attendCustomize(centerWindowDetailData.getActivityEvent());
        } else if (centerWindowDetailData.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(centerWindowDetailData.getLinkUrl())) return;
            ARouterWithActionUtil.openUrl(this, centerWindowDetailData.getLinkUrl());
        } else if (centerWindowDetailData.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(centerWindowDetailData.getCopyCopywriting())) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(centerWindowDetailData.getCopyCopywriting(), centerWindowDetailData.getCopyCopywriting());//新建一个剪贴数据集包含一个普通文本数据条目
            clipboard.setPrimaryClip(clipData);//把clip对象放在剪贴板中
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void autoPopupCloseClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }
    /**
     * Card token from the Stripe card screen's result, later passed to paySubmit. It stays null in
     * the other flows.
     */
    private String tradeToken;
    /**
     * Pin and, below, number of the card last chosen on the gift card screen in this instance;
     * number has its spaces removed. The remove click sends both back.
     */
    private String encryptPin = "";

    private String number = "";

    /**
     * Wires the screen once: status bar and overlay, event registration, Stripe setup, every click
     * handler, the list adapters, the result launchers and the one-shot layout listener.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Transparent status bar with dark icons. viewRoot below is sized to the status bar height
        // so the content starts beneath it.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // Brings the dim overlay above its siblings so it covers the page when shown.
        dialog_rela.bringToFront();
        isShowAutoPopup = false;
        tvCardRemove.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvApply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Registers for the address, coupon and refresh events handled below; onDestroy
        // unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Stripe needs the site's publishable key set before the card screen or card dialog is
        // used.
        PaymentConfiguration.init(
                CheckOutSelfActivity.this,
                SiteLanguageUtil.getStripePublishableKey()
        );
        // The loading image stays hidden until a submit shows it.
        ImageLoader.loadLocalRes(this, R.drawable.ic_button_loading, ivSubmit);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewRoot.getLayoutParams();
        params.height = DensityUtil.getStatusBarHeight(this);
        viewRoot.setLayoutParams(params);
        clRoot.setNeedIntercept(false);
        cart2Id = getIntent().getStringExtra("cart2Id");
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_cc1"));
        topTitleBar.setOnActionBackClickListener(view -> onBackClick(view));
        // Removing the card sends the stored number and pin to setUseGiftCard, whose result
        // reloads the checkout. throttleFirst drops repeat taps within 500 ms.
        RxView.clicks(tvCardRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.setUseGiftCard(number, encryptPin, cart2Id, mPresenter.getToken(), null);
                    }
                });
        // Opens the card entry screen under request code 500, and onActivityResult reads the
        // number and pin it returns. Note the extra key is "card2Id".
        RxView.clicks(rlGiftCardEmpty)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Intent intent = new Intent(CheckOutSelfActivity.this, ChangeGiftCardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("card2Id", cart2Id);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 500);
                        showAnimation();
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    }
                });
        // Submit handler, throttled to one tap per second. It checks the payment choice, logs
        // paynow_click per item, checks the address and delivery modes, then takes either the card
        // flow or a plain confirmOrder.
        RxView.clicks(llSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (null == cartInfoBean) {
                            return;
                        }
                        CartInfoBean.PayListBean payListBean = null;
                        // A payment method must be chosen unless zeroOrderFlag is set to something
                        // other than "0". A Google Pay choice on a device that is not ready counts
                        // as none: the page scrolls to the payment list and a prompt is shown.
                        if (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag())
                                || TextUtils.equals(cartInfoBean.getZeroOrderFlag(), "0")) {
                            for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
                                if (null != cartInfoBean.getPayment().getPayList().get(i)
                                        && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag())
                                        && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                                    payListBean = cartInfoBean.getPayment().getPayList().get(i);
                                    break;
                                }
                            }
                            if (null == payListBean || (!isShowGooglePay && TextUtils.equals("Google Pay", payListBean.getPayType()))) {
                                cslContent.scrollToChild(llPaymentMethod);
                                ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("app_pspm"), 2);
                                return;
                            }
                        }
                        // Click events are sent before the address and delivery checks below, so a
                        // tap that is then refused is still logged.
                        List<TrackEventBuilder> datas = new ArrayList<>();
                        if (null != cartInfoBean.getProducts() && cartInfoBean.getProducts().size() > 0) {
                            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                                CartInfoBean.ProductBean product = cartInfoBean.getProducts().get(i);
                                String price = "";
                                if (null != product.getMultiPrices() && product.getMultiPrices().get("arrivalPrice") != null) {
                                    price = product.getMultiPrices().get("arrivalPrice").getShowPrice();
                                } else if (null != product.getMultiPrices() && product.getMultiPrices().get("discountPrice") != null) {
                                    price = product.getMultiPrices().get("discountPrice").getShowPrice();
                                }
                                TrackEventBuilder builder = new TrackEventBuilder()
                                        .withEventName("paynow_click")
                                        .withEventCategory("check_payment_page")
                                        .withEventAction("click")
                                        .withEventLabel("cart2id", cart2Id)
                                        .withEventLabel("payment_method", null == payListBean ? "" : payListBean.getPayType())
                                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode())
                                        .withEventParam("skucode", product.getSkuCode())
                                        .withEventParam("skccode", product.getSkcCode())
                                        .withEventParam("amount", product.getSkuNum())
                                        .withEventParam("price", price)
                                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                                        .withEventParam("fbc", mPresenter.getFbc())
                                        .withEventParam("fbp", mPresenter.getFbp())
                                        .withEventParam("event_id", mPresenter.getEventId())
                                        .withEventParam("pixel_id", mPresenter.getPixelId())
                                        .withEventParam("currency", mPresenter.getCurrency())
                                        .withEventParam("action_source", "app")
                                        .withEventParam("gclid", mPresenter.getGclid())
                                        .withEventParam("gbraid", mPresenter.getGbraid())
                                        .withEventParam("wbraid", mPresenter.getWbraid())
                                        .withEventParam("att", mPresenter.getAtt());
                                if (!TextUtils.isEmpty(product.getActivityId())) {
                                    builder.withEventParam("presale_id", product.getActivityId());
                                }
                                datas.add(builder);
                            }
                        }
                        if (null != cartInfoBean.getLocalProduct() && null != cartInfoBean.getLocalProduct().getLocalProducts() && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                                CartInfoBean.ProductBean product = cartInfoBean.getLocalProduct().getLocalProducts().get(i);
                                String price = "";
                                if (null != product.getMultiPrices() && product.getMultiPrices().get("arrivalPrice") != null) {
                                    price = product.getMultiPrices().get("arrivalPrice").getShowPrice();
                                } else if (null != product.getMultiPrices() && product.getMultiPrices().get("discountPrice") != null) {
                                    price = product.getMultiPrices().get("discountPrice").getShowPrice();
                                }
                                TrackEventBuilder builder = new TrackEventBuilder()
                                        .withEventName("paynow_click")
                                        .withEventCategory("check_payment_page")
                                        .withEventAction("click")
                                        .withEventLabel("cart2id", cart2Id)
                                        .withEventLabel("payment_method", null == payListBean ? "" : payListBean.getPayType())
                                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode())
                                        .withEventParam("skucode", product.getSkuCode())
                                        .withEventParam("skccode", product.getSkcCode())
                                        .withEventParam("amount", product.getSkuNum())
                                        .withEventParam("price", price)
                                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                                        .withEventParam("fbc", mPresenter.getFbc())
                                        .withEventParam("fbp", mPresenter.getFbp())
                                        .withEventParam("event_id", mPresenter.getEventId())
                                        .withEventParam("pixel_id", mPresenter.getPixelId())
                                        .withEventParam("currency", mPresenter.getCurrency())
                                        .withEventParam("action_source", "app")
                                        .withEventParam("gclid", mPresenter.getGclid())
                                        .withEventParam("gbraid", mPresenter.getGbraid())
                                        .withEventParam("wbraid", mPresenter.getWbraid())
                                        .withEventParam("att", mPresenter.getAtt());
                                if (!TextUtils.isEmpty(product.getActivityId())) {
                                    builder.withEventParam("presale_id", product.getActivityId());
                                }
                                datas.add(builder);
                            }
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(datas);
                        // A saved address, with a non-empty aid, is required.
                        if (null == cartInfoBean
                                || null == cartInfoBean.getAddress()
                                || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
                            ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("app_pssa"), 2);
                            return;
                        }
                        // Delivery modes are enforced only when the switch config asks.
                        // commonDeliveryCheck "1" needs a checked address-level mode, and
                        // localDeliveryCheck "1" a checked local mode. The local check is tested
                        // first, and both failures show the same toast.
                        boolean isCommonOk = true;
                        boolean isLocanOk = true;
                        if (null != cartInfoBean.getSwitchConfig()
                                && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck())
                                && TextUtils.equals(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck(), "1")) {
                            isCommonOk = false;
                            if (null != cartInfoBean.getAddress()
                                    && (null != cartInfoBean.getAddress().getModeList() && cartInfoBean.getAddress().getModeList().size() > 0)) {
                                for (int i = 0; i < cartInfoBean.getAddress().getModeList().size(); i++) {
                                    if (TextUtils.equals(cartInfoBean.getAddress().getModeList().get(i).getCheckFlag(), "1")) {
                                        isCommonOk = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (null != cartInfoBean.getSwitchConfig()
                                && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck())
                                && TextUtils.equals(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck(), "1")) {
                            isLocanOk = false;
                            if (null != cartInfoBean.getLocalProduct()
                                    && null != cartInfoBean.getLocalProduct().getModeList()
                                    && cartInfoBean.getLocalProduct().getModeList().size() > 0) {
                                for (int i = 0; i < cartInfoBean.getLocalProduct().getModeList().size(); i++) {
                                    if (TextUtils.equals(cartInfoBean.getLocalProduct().getModeList().get(i).getCheckFlag(), "1")) {
                                        isLocanOk = true;
                                        break;
                                    }
                                }
                            }
                            if (!isLocanOk) {
                                ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_transportation"), 2);
                                return;
                            }
                        }
                        boolean canSubmit = isCommonOk;
                        if (!canSubmit) {
                            ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_transportation"), 2);
                            return;
                        }
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackCheckoutStep("3", cartInfoBean);
                        if (null != payListBean) {
                            // Card payments on a named channel other than Nuvei collect the card
                            // before the order is confirmed. With raw card support the dialog
                            // collects it and calls submit. Otherwise StripeCreditCardActivity
                            // returns a token to onActivityResult, which then confirms the order.
                            if (TextUtils.equals("Credit Card", payListBean.getPayType())
                                    && !TextUtils.isEmpty(payListBean.getPaymentChannel())
                                    && !TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
                                if (null != payListBean.getOption() && payListBean.getOption().isSupportRawCardData()) {
                                    StripeWorldLineDialog stripeWorldLineDialog = StripeWorldLineDialog.newInstance(payListBean.getOption().getEncryptKey(), null, "");
                                    stripeWorldLineDialog.show(getSupportFragmentManager(), "stripeWorldLineDialog");
                                    return;
                                } else {
                                    clRoot.setNeedIntercept(true);
                                    ivSubmit.setVisibility(View.VISIBLE);
                                    Intent intent = new Intent(CheckOutSelfActivity.this, StripeCreditCardActivity.class);
                                    intent.putExtra("publicKey", payListBean.getOption().getPublicKey());
                                    intent.putExtra("cart2id", cart2Id);
                                    // The card screen gets the billing address as JSON, built
                                    // field by field from the cart's payment section.
                                    if (null != cartInfoBean && null != cartInfoBean.getPayment()) {
                                        CartInfoBean.AddressBean addressBean = new CartInfoBean.AddressBean();
                                        addressBean.setPostcode(cartInfoBean.getPayment().getPostcode());
                                        addressBean.setAddress(cartInfoBean.getPayment().getAddress());
                                        addressBean.setAddress2(cartInfoBean.getPayment().getAddress2());
                                        addressBean.setFirstName(cartInfoBean.getPayment().getFirstName());
                                        addressBean.setLastName(cartInfoBean.getPayment().getLastName());
                                        addressBean.setCountryCode(cartInfoBean.getPayment().getCountryCode());
                                        addressBean.setState(cartInfoBean.getPayment().getState());
                                        addressBean.setCity(cartInfoBean.getPayment().getCity());
                                        addressBean.setPhone(cartInfoBean.getPayment().getPhone());
                                        intent.putExtra("billingAddress", new Gson().toJson(addressBean));
                                    }
                                    startActivityForResult(intent, STRIPE_CREDIT_CARD_REQUEST_CODE);
                                    return;
                                }
                            }
                        }
                        // All other methods confirm the order straight away. The lock and the
                        // loading image stay on until a later step releases them.
                        clRoot.setNeedIntercept(true);
                        ivSubmit.setVisibility(View.VISIBLE);
                        mPresenter.confirmOrder(cart2Id, mPresenter.getToken(), null, null, null, null, null, null, null, null);
                    }
                });
        localSaleShippingMethodList = new ArrayList<>();
        localSaleShippingMethodAdapter = new CheckoutShippingMethodAdapter(this, localSaleShippingMethodList);
        rvShippingMethodLocalSale.setLayoutManager(new LinearLayoutManager(this));
        rvShippingMethodLocalSale.setAdapter(localSaleShippingMethodAdapter);
        // Tapping a local-sale mode submits it: modeType "1" is sent as "2" and any other value as
        // "1", together with the cart's split mode.
        localSaleShippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CheckOutSelfActivity.this.showDialogLoading();
                mPresenter.submitDeliveryInfo(cart2Id, mPresenter.getToken(), null,
                        localSaleShippingMethodList.get(position).getShippingType(),
                        localSaleShippingMethodList.get(position).getShippingActualType(),
                        TextUtils.equals(localSaleShippingMethodList.get(position).getModeType(), "1") ? "2" : "1",
                        cartInfoBean.getSwitchConfig().getSplitMode());
            }
        });

        shippingMethodList = new ArrayList<>();
        shippingMethodAdapter = new CheckoutShippingMethodAdapter(this, shippingMethodList);
        rvShippingMethod.setLayoutManager(new LinearLayoutManager(this));
        rvShippingMethod.setAdapter(shippingMethodAdapter);
        // Tapping an address-level mode sends the same submission, plus a click event with the
        // mode name, its shipping amount and its position.
        shippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CheckOutSelfActivity.this.showDialogLoading();
                mPresenter.submitDeliveryInfo(cart2Id, mPresenter.getToken(), null,
                        shippingMethodList.get(position).getShippingType(),
                        shippingMethodList.get(position).getShippingActualType(),
                        TextUtils.equals(shippingMethodList.get(position).getModeType(), "1") ? "2" : "1",
                        cartInfoBean.getSwitchConfig().getSplitMode());
                String price = "";
                if (null != shippingMethodList.get(position).getMultiPrices() && null != shippingMethodList.get(position).getMultiPrices().get("shippingAmount")) {
                    price = shippingMethodList.get(position).getMultiPrices().get("shippingAmount").getShowPrice();
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("name", shippingMethodList.get(position).getShippingTypeDesc())
                        .withEventParam("price", price)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });

        payMethodList = new ArrayList<>();
        payMethodAdapter = new CheckoutPayMethodAdapter(this, payMethodList, isShowGooglePay) {

            // Logs a view event for each payment row as it attaches. The position check skips
            // holders whose layout position is -1 or outside the list, and any exception from the
            // row data is only printed.
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < payMethodList.size()) {
                    try {
                        CartInfoBean.PayListBean payListBean = payMethodList.get(position);
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("payment_method")
                                .withEventCategory("check_payment_page")
                                .withEventAction("view")
                                .withEventLabel("cart2id", cart2Id)
                                .withEventParam("payment_channel", payListBean.getPaymentChannel())
                                .withEventParam("payment_type", payListBean.getPayType());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Lets up to ten rows of view type 0 wait in the pool for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        rvPaymentMethod.setRecycledViewPool(viewPool);
        rvPaymentMethod.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new CheckoutPayMethodAdapter.OnItemClickListener() {
            @Override
            public void onMethodSelected(int position) {
                // Uses the shared 300 ms isFastClick window rather than an RxView throttle.
                if (isFastClick()) {
                    return;
                }
                CheckOutSelfActivity.this.showDialogLoading();
                // The choice is sent to the server by pay type with loading shown; the adapter
                // itself is not changed here.
                mPresenter.submitDeliveryOption(cart2Id, mPresenter.getToken(), null, payMethodList.get(position).getPayType());
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("payment_method")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", payMethodList.get(position).getPaymentChannel())
                        .withEventParam("payment_type", payMethodList.get(position).getPayType());
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void onBillingClicked(int pos) {
                // Billing editor: the same launcher as the shipping editor, but with type false
                // and the cart's payment section as checkout_address_info. ship_add_id is sent as
                // the selected address.
                Bundle bundle = new Bundle();
                bundle.putString("selectedAddressId", ship_add_id);
                bundle.putString("cart2Id", cart2Id);
                bundle.putParcelable("checkout_address_info", cartInfoBean.getPayment());
                bundle.putInt("sceneType", 1);
                bundle.putBoolean("isCheckout", true);
                bundle.putBoolean("type", false);
                addressLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });

        productAdapter = new CheckoutSelfProductAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productAdapter);

        localSaleAdapter = new CheckoutSelfProductAdapter();
        rvLocalSale.setLayoutManager(new LinearLayoutManager(this));
        rvLocalSale.setAdapter(localSaleAdapter);
        // Changing the shipping address opens the address list directly, without the overlay.
        // selectedAddressIlegal is 1 when shippingAddrFlag is "1" and 0 otherwise.
        llShoppingAddressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckOutSelfActivity.this, MyAddressReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cart2Id", cart2Id);
                bundle.putString("selectedAddressId", ship_add_id);
                bundle.putInt("selectedAddressIlegal", null != cartInfoBean && !TextUtils.isEmpty(cartInfoBean.getShippingAddrFlag()) && TextUtils.equals("1", cartInfoBean.getShippingAddrFlag()) ? 1 : 0);
                bundle.putInt("sceneType", 1);
                bundle.putBoolean("isCheckout", true);
                bundle.putBoolean("type", true);
                intent.putExtras(bundle);
                startActivity(intent);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("shipping_address_edit")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventParam("cart2id", cart2Id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });

        // Adding a first address opens the editor with needCheck false.
        RxView.clicks(tvShippingAddressAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cart2Id", cart2Id);
                        bundle.putBoolean("type", true);
                        bundle.putBoolean("needCheck", false);
                        bundle.putBoolean("isCheckout", true);
                        addressLauncher.launch(bundle);
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();
                    }
                });

        // Asks for the coupon list with showCoupons true; queryCouponListResult then opens the
        // coupon screen.
        RxView.clicks(llCoupon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.queryCouponList(cart2Id, mPresenter.getToken(), true);
                    }
                });

        // The third argument picks the shipment mode for the reload: "1" here for separate, "0" in
        // the combination handler below.
        RxView.clicks(tvSeparate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), "1");
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("separate_shipment")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click")
                                .withEventLabel("cart2id", cart2Id)
                                .withEventParam("shipping_method_group", getShippingMethodGroup())
                                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });

        RxView.clicks(tvCombination)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), "0");
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("combination_shipment")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click")
                                .withEventLabel("cart2id", cart2Id)
                                .withEventParam("shipping_method_group", getShippingMethodGroup())
                                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });

        // Adds the shown suggestion to the cart as one unit. Nothing happens without a suggestion,
        // or when the cart already holds buy-with items, since the card then offers Remove.
        RxView.clicks(tvBuyWithProductAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (null == withBuySkuBean) {
                            return;
                        }
                        if (null != cartInfoBean
                                && null != cartInfoBean.getBuyWithProds()
                                && cartInfoBean.getBuyWithProds().size() > 0) {
                            return;
                        }
                        CheckOutSelfActivity.this.showDialogLoading();
                        List<CommoditiesBean> commod = new ArrayList<>();
                        CommoditiesBean commoditiesBean = new CommoditiesBean();
                        commoditiesBean.setActivityId(withBuySkuBean.getActivityId());
                        commoditiesBean.setAddModule("1");
                        commoditiesBean.setSourceName(withBuySkuBean.getSourceName());
                        commoditiesBean.setActivityType(Integer.parseInt(withBuyActivityType));
                        commoditiesBean.setSkuCode(withBuySkuBean.getSkuCode());
                        commoditiesBean.setSkuNum("1");
                        commoditiesBean.setItemNo(withBuySkuBean.getItemNo());
                        commod.add(commoditiesBean);
                        mPresenter.submitCartItemSelectState(mPresenter.getToken(), cart2Id, null, commod);
                        // Tracking prices follow the display rule of showBuyItWithInfo. price is
                        // arrival, else discount. price_off is sell, or discount when arrival and
                        // discount differ.
                        if (null != withBuySkuBean.getMultiPrices()) {
                            String price = "";
                            if (null != withBuySkuBean.getMultiPrices().get("arrivalPrice")
                                    && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                                price = withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
                            } else if (null != withBuySkuBean.getMultiPrices().get("discountPrice")
                                    && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                                price = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
                            }
                            String priceOff = "";
                            if (null != withBuySkuBean.getMultiPrices().get("sellPrice")
                                    && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                                priceOff = withBuySkuBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
                            }
                            if (null != withBuySkuBean.getMultiPrices().get("arrivalPrice")
                                    && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())
                                    && null != withBuySkuBean.getMultiPrices().get("discountPrice")
                                    && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())
                                    && !TextUtils.equals(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                                priceOff = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
                            }
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("add_to_bag")
                                    .withEventCategory("check_payment_page")
                                    .withEventAction("click")
                                    .withEventLabel("skucode", withBuySkuBean.getSkuCode())
                                    .withEventParam("skccode", withBuySkuBean.getSkcCode())
                                    .withEventParam("skc_seotitle", withBuySkuBean.getTitle())
                                    .withEventParam("first_picture", withBuySkuBean.getImageSrc())
                                    .withEventParam("price", price)
                                    .withEventParam("price_off", priceOff);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                        }
                    }
                });

        RxView.clicks(tvBuyWithProductRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (null == withBuySkuBean) {
                            return;
                        }
                        CheckOutSelfActivity.this.showDialogLoading();
                        // Removal is sent only when the cart holds buy-with items, using the shown
                        // suggestion's itemNo.
                        if (null != cartInfoBean
                                && null != cartInfoBean.getBuyWithProds()
                                && cartInfoBean.getBuyWithProds().size() > 0) {
                            mPresenter.checkDeliveryAddress(mPresenter.getToken(), cart2Id, null, withBuySkuBean.getItemNo());
                            String price = "";
                            String priceOff = "";
                            if (null != withBuySkuBean.getMultiPrices()) {
                                if (null != withBuySkuBean.getMultiPrices().get("arrivalPrice")
                                        && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                                    price = withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
                                } else if (null != withBuySkuBean.getMultiPrices().get("discountPrice")
                                        && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                                    price = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
                                }
                                if (null != withBuySkuBean.getMultiPrices().get("sellPrice")
                                        && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                                    priceOff = withBuySkuBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
                                }
                                if (null != withBuySkuBean.getMultiPrices().get("arrivalPrice")
                                        && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())
                                        && null != withBuySkuBean.getMultiPrices().get("discountPrice")
                                        && !TextUtils.isEmpty(withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())
                                        && !TextUtils.equals(withBuySkuBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                                    priceOff = withBuySkuBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
                                }
                            }
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("remove_from_bag")
                                    .withEventCategory("check_payment_page")
                                    .withEventAction("click")
                                    .withEventLabel("skucode", withBuySkuBean.getSkuCode())
                                    .withEventParam("skc_seotitle", withBuySkuBean.getTitle())
                                    .withEventParam("skccode", withBuySkuBean.getSkcCode())
                                    .withEventParam("first_picture", withBuySkuBean.getImageSrc())
                                    .withEventParam("price", price)
                                    .withEventParam("price_off", priceOff);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                        }
                    }
                });
        // The change link and the refresh icon do the same: rotate to the next suggestion and log
        // a change click.
        RxView.clicks(tvBuyWithChange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showNextBuyItWith();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("change")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });
        RxView.clicks(ivBuyWithRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showNextBuyItWith();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("change")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });
        // Underline and anti-aliasing for the Remove link.
        tvBuyWithProductRemove.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // registerForActivityResult must run before the activity reaches STARTED, so the three
        // launchers are created here. Each passes its Bundle as intent extras and returns the
        // result intent unchanged.
        questionLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(CheckOutSelfActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        addressLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(CheckOutSelfActivity.this, AddAddressActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        couponLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(CheckOutSelfActivity.this, CouponPopupReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Opens the buy-with help page in the dialog-style web view, with both the URL and the
        // title taken from translations.
        RxView.clicks(ivBuyWithQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x"));
                        bundle.putString("title", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x_x"));
                        bundle.putInt("type", 2);
                        questionLauncher.launch(bundle);
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                        showAnimation();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("tips")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });

        // Hide the loading dialog once the order list has been laid out for the first time
        llOrders.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.e("dravetra", "show all");
                // Marks the first render done, so from now on getCheckoutInfoSuccess closes the
                // loading dialog itself.
                isFirstRander = false;
                CheckOutSelfActivity.this.cancelDialogLoading();
                llOrders.removeOnLayoutChangeListener(this);
            }
        });
        org.greenrobot.eventbus.EventBus.getDefault().post(new CheckoutEvent());
        // Price-row arrows start hidden; setShowPromotions sets them once the cart's activities
        // are known.
        showPadding(false);
    }
    /**
     * True while the promotion list is expanded. It starts expanded and keeps its state across
     * reloads.
     */
    private boolean isExpandPromtion = true;
    /**
     * Set by onStart when the first page view has to wait for data.
     */
    private boolean isReportPageView = false;
    /**
     * True once the first page view has been sent.
     */
    private boolean dataFinish = false;
    /**
     * Set when the user is sent to notification settings; onResume reports the permission state
     * and clears it.
     */
    private boolean isToPush = false;

    private void autoPushButtonClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        llAutoPush.setVisibility(View.GONE);
        openPush(this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void autoPushCloseClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void priceTipsClick(View view) {
        DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {

            }
        }, null, LanguageChangeManager.getInstance().translate("app_tmig"), false, 1);
    }

    /**
     * 打开push设置
     */
    private void openPush(Context context) {
        isToPush = true;
        // API 26 and up open this app's notification settings directly. Older versions go to the
        // app details screen, with system settings as the fallback. FLAG_ACTIVITY_NEW_TASK lets
        // the call work from any Context.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * check_payment_page 页浏览埋点
     */
    private void reportPageView() {
        if (cartInfoBean == null) return;
        int coupon_available = 0;//优惠券可用个数， 为0传0 不展示也传0
        // Counts usable coupons in the loaded list, if any.
        if (couponListBean != null && couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
            coupon_available = couponListBean.getUseableList().size();
        }
        String totalPrice = "";
        if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null) {
            totalPrice = cartInfoBean.getMultiPrices().get("payAmount").getShowPrice();
        }
        // presale_id is the first product's activity id, added only when non-empty.
        String presaleId = null;
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            presaleId = cartInfoBean.getProducts().get(0).getActivityId();
        }
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("check_payment_page")
                .withEventCategory("check_payment_page")
                .withEventAction("page_view")
                .withEventLabel("cart2id", cart2Id)
                .withEventParam("totalprice", totalPrice)
                .withEventParam("coupon_available", coupon_available + "")
                .withEventParam("shipping_method_group", getShippingMethodGroup())
                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());//运输方式TAB是否显示
        if (!TextUtils.isEmpty(presaleId)) {
            eventBuilder.withEventParam("presale_id", presaleId);
        }
        // Location fields are sent only with a saved address. Without one, an extra "information"
        // page view is sent at the end.
        if (cartInfoBean.getAddress() != null && !TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            eventBuilder
                    .withEventParam("country", cartInfoBean.getAddress().getCountry())
                    .withEventParam("state", cartInfoBean.getAddress().getState())
                    .withEventParam("city", cartInfoBean.getAddress().getCity())
                    .withEventParam("postcode", cartInfoBean.getAddress().getPostcode());
        }
        if(null != cartInfoBean.getMultiPrices()) {
            if (cartInfoBean.getMultiPrices().get("taxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice())){
                eventBuilder.withEventParam("sale_tax", cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice());
            }
            if (cartInfoBean.getMultiPrices().get("freightTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice())){
                eventBuilder.withEventParam("shipping_tax", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice());
            }
        }
        // The inclusion flags are sent as raw strings and may be null.
        eventBuilder.withEventParam("shipping_tax_Inc", cartInfoBean.getFreightTaxInc());
        eventBuilder.withEventParam("sale_tax_Inc", cartInfoBean.getTotalAmountTaxInc());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        if(null == cartInfoBean.getAddress() || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())){
            TrackEventBuilder eventBuilder1 = new TrackEventBuilder()
                    .withEventName("information")
                    .withEventCategory("checkout_information")
                    .withEventAction("page_view")
                    .withEventLabel("cart2id", cart2Id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder1);
        }
    }

    /**
     * push事件埋点
     */
    private void reportPushEvent() {
        // status is 1 when notifications are enabled for the app and 0 otherwise, as
        // NotificationManagerCompat reports it.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        int status = areNotificationsEnabled ? 1 : 0;
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", status);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * 自动弹窗倒计时
     */
    private void setPopupCountTime() {
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) return;
        // Splits the value by 60 into two two-digit groups. 125 gives 2 and 5, shown as "0","2"
        // and "0","5". 600 gives 10 and 0, shown as "1","0" and "0","0".
        int hour = popupCountDownTime;
        hour = hour / 60;
        int min = popupCountDownTime - hour * 60;
        if (hour >= 10) {
            int x = hour / 10;
            tvHour1.setText(x + "");
            tvHour2.setText(hour - 10 * x + "");
        }else {
            tvHour1.setText("0");
            tvHour2.setText(hour + "");
        }
        if (min >= 10) {
            int x = min / 10;
            tvMinute1.setText(x + "");
            tvMinute2.setText(min - 10 * x + "");
        }else {
            tvMinute1.setText("0");
            tvMinute2.setText(min + "");
        }
    }
    /**
     * Each of these flags limits its report to once per screen instance.
     */
    private boolean isReportEmarsys = false;
    private boolean isShippingMethodReport = false;
    private boolean isReportStep2 = false;
    /**
     * Whether Google Pay may be chosen. It starts from the presenter's flag in setContentView and
     * is then updated by the readiness check.
     */
    private boolean isShowGooglePay; //是否展示google pay

    @Override
    protected int setContentView() {
        // The Google Pay flag is read, and the readiness check started, when the layout id is
        // requested. The callback therefore checks for a payMethodAdapter that may not exist yet.
        isShowGooglePay = mPresenter.isGooglePayEnabled();
        isReadyToPay();
        return R.layout.activity_check_out_self;
    }


    @Override
    public void queryPopupWindow(String pageName, String cartType,
            Integer delayTime, AutoPopupWindowQueryBean data) {
        // Forwards only popups that may be shown and carry details. The three values are passed in
        // order as activityId, skuCode and activityType.
        if (data != null && data.isCanPopup() && data.getDetail() != null) {
            checkPopupWindowRecord(pageName, cartType, delayTime, data);
        }
    }

    @Override
    public void queryResult(QueryPayBean data, String resultCode, int time) {
        // Outcome of a polled payment status. A result code other than "000000" opens the result
        // page as failed (paypal_result 1). TRADE_SUCCESS gives 0, TRADE_PENDING_CONFIRMATION
        // gives 3 and any other status gives 1.
        if (!TextUtils.equals("000000", resultCode)) {
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 1);
            bundle.putString("orderId", orderNo);
            // order_price is the payAmount show price when present and non-empty, else the cart's
            // plain payAmount field. Every branch below builds the same bundle.
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                    cartInfoBean.getMultiPrices().get("payAmount") != null &&
                    !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                    cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
                    cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                    cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                bundle.putString("localProductList",
                        new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
        } else {
            if (data != null && TextUtils.equals("TRADE_PENDING", data.getTradeStatus())) {
                // time counts the polls so far. From 0 to 3 another query goes out after five
                // seconds; at 4 or more the result page opens as pending (3).
                if (time < 4){
                    // Poll the payment status again after a short delay
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mPresenter.queryPay(outTradeNo,mPresenter.getToken(),tradeNo);
                        }
                    }, 5000);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("paypal_result",3);
                    bundle.putString("orderId", orderNo);
                    bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                            cartInfoBean.getMultiPrices().get("payAmount") != null &&
                            !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                            cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                    bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
                    if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
                            cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                            cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
                        bundle.putString("localProductList",
                                new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));

                    }
                    bundle.putString("currency",cartInfoBean.getCurrencyCode());
                    bundle.putBoolean("isCheckout",true);
                    bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                    bundle.putString("email", mPresenter.getEmail());
                    openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
                }
            } else if (data != null && TextUtils.equals("TRADE_SUCCESS", data.getTradeStatus())) {
                Bundle bundle = new Bundle();
                bundle.putInt("paypal_result", 0);
                bundle.putString("orderId", orderNo);
                bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                        cartInfoBean.getMultiPrices().get("payAmount") != null &&
                        !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
                if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                    bundle.putString("localProductList",
                            new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                }
                bundle.putString("currency", cartInfoBean.getCurrencyCode());
                bundle.putBoolean("isCheckout", true);
                bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                bundle.putString("email", mPresenter.getEmail());
                openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
            } else if (data != null && TextUtils
                    .equals("TRADE_PENDING_CONFIRMATION", data.getTradeStatus())){
                Bundle bundle = new Bundle();
                bundle.putInt("paypal_result",3);
                bundle.putString("orderId", orderNo);
                bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                        cartInfoBean.getMultiPrices().get("payAmount") != null &&
                        !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
                if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
                    bundle.putString("localProductList",
                            new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                }
                bundle.putString("currency",cartInfoBean.getCurrencyCode());
                bundle.putBoolean("isCheckout",true);
                bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                bundle.putString("email", mPresenter.getEmail());
                openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("paypal_result",1);
                bundle.putString("orderId", orderNo);
                bundle.putString("order_price", cartInfoBean.getMultiPrices() != null &&
                        cartInfoBean.getMultiPrices().get("payAmount") != null &&
                        !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ?
                        cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
                bundle.putString("productList",new Gson().toJson(cartInfoBean.getProducts()));
                if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts() != null &&
                        cartInfoBean.getLocalProduct().getLocalProducts().size() > 0){
                    bundle.putString("localProductList",
                            new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
                }
                bundle.putString("currency",cartInfoBean.getCurrencyCode());
                bundle.putBoolean("isCheckout",true);
                bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
                bundle.putString("email", mPresenter.getEmail());
                openActivityAndCloseThis(PaymentResultReactActivity.class,bundle);
            }
        }
    }

    @Override
    public void queryUserNewsLetterResult(UserNewsLetterBean bean,
            TopPopInfoBean.PopupBean popBean) {

        if (bean == null) return;

        // Prompts only when the user has not accepted both email and SMS marketing.
        if (bean.getEmailAcceptsMarketing() != 1 || bean.getSmsAcceptsMarketing() != 1) {

            // image_url for tracking is the image of the first popup text of type 9, or "-" when
            // there is none.
            String cartType = "-";
            if (popBean.getPopupTextList() != null && popBean.getPopupTextList().size()>0){
                for (TopPopInfoBean.PopupTextListBean popupTextListBean : popBean.getPopupTextList()){
                    if (popupTextListBean.getType() == 9 && !TextUtils
                            .isEmpty(popupTextListBean.getmImgUrl())){
                        cartType = popupTextListBean.getmImgUrl();
                        break;
                    }
                }
            }

            // When subscription is closed for this site, the subscribe popup manager is disabled
            // and a view is logged with popup_show "0" instead of showing the dialog.
            if (!isSubscribeOpen()){
                SubscribePopupWindowManager.getInstance().setEnabled(false);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("subscribe")
                        .withEventCategory("popup")
                        .withEventAction("view")
                        .withEventParam("page_name", "check_payment_page")
                        .withEventParam("subscribe_from", "auto")
                        .withEventParam("subscribe_popup_position", "0")
                        .withEventParam("image_url",cartType)
                        .withEventParam("popup_show", "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                return;
            }
            // The show time is saved before the dialog opens.
            mPresenter.saveSubscribePopupTime(Calendar.getInstance().getTimeInMillis());
            SubscribeCustomerDialog dialog = SubscribeCustomerDialog
                    .newInstance(popBean.getPopupTextList(), "check_payment_page");
            dialog.show(getSupportFragmentManager(), "customerDialog");
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("subscribe")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("page_name", "check_payment_page")
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "0")
                    .withEventParam("image_url",cartType)
                    .withEventParam("popup_show", "1");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }
    }

    @Override
    public void recDeliveryFailed(String errorCode, String errorMessage) {
        cancelDialogLoading();
        cancelIntercepter();
        // Routes delivery errors by code. The first three show a dialog whose confirm reloads the
        // checkout, and SCFS000029 shows a plain dialog. The two card codes show the gift card
        // failure dialog, but only while a card is applied. SCFS012001 closes on confirm and
        // reloads on cancel, SCFS000053 reloads on confirm and closes on cancel, and any other
        // code with a message becomes a toast.
        if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0008")
            ||!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0009")
            ||!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS0A0010")){
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.getCheckoutInfo(cart2Id,  mPresenter.getToken(),null);
                }
            },null,errorMessage,false,11);
        }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000029")){
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {

                }
            },null,errorMessage,false,11);
        }else if ((!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000007")&&isGiftCard)
            ||(!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000006")&&isGiftCard)){
            // The failure dialog shows the first regular product's image. Confirming opens
            // GiftCardActivity and closes this screen.
            CheckGiftCardFailDialog selectSubmitDialog =
                    CheckGiftCardFailDialog
                            .newInstance(cartInfoBean.getProducts().get(0).getImageSrc());
            selectSubmitDialog.setSelectListener(new CheckGiftCardFailDialog.OnSelectClickListener() {
                @Override
                public void onConfirm() {
                    openActivityAndCloseThis(GiftCardActivity.class);
                }
            });
            selectSubmitDialog.show(getSupportFragmentManager(), "checkgiftcardfail");
            return;
        }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS012001")){
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    finish();
                }
            },new DraveTraDialog.onDialogCancel(){

                @Override
                public void cancel() {
                    mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
                }
            },LanguageChangeManager.getInstance().translate("app_tpotaihc"),false,16);
        }else if (!TextUtils.isEmpty(errorCode)&&TextUtils.equals(errorCode, "SCFS000053")){
            DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    mPresenter.getCheckoutInfo(cart2Id,  mPresenter.getToken(),null);
                }
            },new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                    finish();
                }
            },LanguageChangeManager.getInstance().translate("payNow_freeGiftACT_removePopup"),false,20);
        }else if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(errorMessage)){
            ToastUtil.showActivityToast(this, errorMessage, 2);
        }
    }

    @Override
    public void useCouponResult(boolean isSuccess) {
        // Reloads whether or not the coupon was applied, so the row shows the server's state.
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(),null);
    }

    @Override
    public void setGiftCardBalance(GiftCardBalanceBean bean) {
        if (bean != null){
            balanceBean = bean;
            // A null result changes nothing. Otherwise the balance is kept for checkShowGiftCard
            // and the checkout reloaded.
            mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(),null);
        }
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer count, Long timestamp) {
        // Without a timestamp the style 9 popup is skipped and the next rule checked.
        if (timestamp == null) {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            return;
        }
        showChristmasDialog(detail, count, timestamp);
    }

    @Override
    public void setUseGiftCardResult(boolean isSuccess) {
        // Reloads regardless of success.
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(),null);
    }


    @Override
    public void submit(String paymentMethodType, String result,
            SelfPaymentsBean.PaymentsBean mCardData, String paymentMethodName) {
        // Called by StripeWorldLineDialog with the collected card data. The environment sent with
        // the order uses the screen size as the window size, plus colour depth and time-zone
        // offset. The device id comes from the Forter SDK.
        EnvironmentInfoBean environmentInfoBean = new EnvironmentInfoBean();
        environmentInfoBean.setColorDepth(DensityUtil.getColorDepth(this));
        environmentInfoBean.setScreenHeight(DensityUtil.getScreenHeight(this));
        environmentInfoBean.setScreenWidth(DensityUtil.getScreenWidth(this));
        environmentInfoBean.setWindowWidth(DensityUtil.getScreenWidth(this));
        environmentInfoBean.setWindowHeight(DensityUtil.getScreenHeight(this));
        environmentInfoBean.setTimeZoneOffset(DensityUtil.getTimeZoneOffset());
        clRoot.setNeedIntercept(true);
        ivSubmit.setVisibility(View.VISIBLE);
        mPresenter.confirmOrder(cart2Id,mPresenter.getToken(),null,null,
                null,null,ForterIntegrationUtils.getDeviceUID(this),paymentMethodType,result,environmentInfoBean);
    }

    public void showAnimation() {
        // Fades the overlay in over 300 ms. Making it clickable stops taps from reaching the page
        // underneath.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        animScaleX.setDuration(300);
        animScaleX.start();

        dialog_rela.setClickable(true);
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    private void cancelIntercepter() {
        // Undoes the submit lock: hides the loading image and lets touches through again.
        ivSubmit.setVisibility(View.GONE);
        clRoot.setNeedIntercept(false);
    }
    /**
     * Dispatches a popup by style. 0 is the notification dialog, 1 the bottom bar, 3 the inline
     * banner, 4 the image dialog and 8 the tab-change dialog. 9 first asks for a server timestamp
     * and then shows the countdown dialog. Any other style is skipped and the next rule checked.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer integer) {
        // 来判断弹窗类型的style

        if (bean.getDetail().getStyle() == 0) {
            showAutoPushDialog(bean.getDetail(), integer);
        } else if (bean.getDetail().getStyle() == 1) {
            showAutoPushWindow(bean.getDetail(), integer);
        } else if (bean.getDetail().getStyle() == 3) {
            showAutoPopupWindow(bean.getDetail(), integer);
        } else if (bean.getDetail().getStyle() == 4) {
            showAutoPopupDialog(bean.getDetail(), integer);
        } else if (bean.getDetail().getStyle() == 8) {
            showTabChangeDialog(bean.getDetail(), integer);
        } else if (bean.getDetail().getStyle() == 9) {
            mPresenter.queryServerTimestamp(bean.getDetail(), integer);
        } else {
            isShowAutoPopup = false;
            checkAutoPopupConditions();
        }
    }
    /**
     * Message code of the flash-sale countdown tick.
     */
    private int FLASHSALECOUNTDOWN = 12200;
    /**
     * Created with the no-argument constructor while the activity is built, so messages run on the
     * main thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == FLASHSALECOUNTDOWN) {
                // Each tick takes 1000 ms off every row showing a positive countdown, repaints
                // both lists with payload "1" and schedules the next tick. When no row changed, no
                // tick is scheduled and the countdown stops. For example, 2500 goes to 1500, 500,
                // then -500, and the next tick finds nothing positive and stops.
                if (productAdapter.getData() != null && productAdapter.getData().size() > 0 || localSaleAdapter.getData() != null && localSaleAdapter.getData().size() > 0) {
                    boolean isRefresh = false;
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        if (productAdapter.getData().get(i).isShowCountDown() && productAdapter.getData().get(i).getCountDown() > 0) {
                            productAdapter.getData().get(i).setCountDown(productAdapter.getData().get(i).getCountDown() - 1000);
                            isRefresh = true;
                        }
                    }
                    for (int i = 0; i < localSaleAdapter.getData().size(); i++) {
                        if (localSaleAdapter.getData().get(i).isShowCountDown() && localSaleAdapter.getData().get(i).getCountDown() > 0) {
                            localSaleAdapter.getData().get(i).setCountDown(localSaleAdapter.getData().get(i).getCountDown() - 1000);
                            isRefresh = true;
                        }
                    }
                    if (isRefresh) {
                        localSaleAdapter.notifyItemRangeChanged(0, localSaleAdapter.getData().size(), "1");
                        productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size(), "1");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    }
                }
            } else if (msg.what == POPUP_COUNT_DOWN) {
                // The next tick is scheduled before the check. When the count reaches zero with a
                // dialog present, removeMessages cancels that tick, the dialog closes and the next
                // rule is checked. Starting from 2, the ticks give 1 and then 0, which closes it.
                popupCountDownTime--;
                setPopupCountTime();
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (addCartPopDialog != null) {
                        addCartPopDialog.dismiss();
                        removeMessages(POPUP_COUNT_DOWN);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                    }
                }
            }
        }
    };

    @Override
    protected void initData() {
        // Checkout info and the coupon list load in parallel. false makes the coupon result update
        // the row without opening the coupon screen.
        showDialogLoading();
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
        mPresenter.queryCouponList(cart2Id, mPresenter.getToken(), false);
    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        showError();
        ToastUtil.showShortToast(this, msg, 2);
    }

    @Override
    public void paySubmitResult(PaySubmitBean paySubmitBean, String paySubmitResult, String currencyCode, String paySubmitChannel, CartInfoBean.PayListBean payListBean) {
        // Without a submit result the lock is released and the order detail page opens, flagged as
        // a payment failure.
        if (paySubmitBean == null) {
            cancelIntercepter();
            skipToOrderDetail("" + orderNo);
            return;
        }
        // The trade numbers are kept for the pay queries and may later be replaced by a Nuvei
        // result.
        outTradeNo = paySubmitBean.getOutTradeNo();
        tradeNo = paySubmitBean.getTradeNo();

        //清空上一次记录的位置
        mPresenter.saveSelectedIndex(0);

        // Purchase analytics go out at submit time, before the payment outcome is known.
        setPurchaseFirebase(orderNo);
        dualPayGA(orderNo);

        // Routes by the server's action. USE_SDK with a link opens the Nuvei web screen. REDIRECT
        // with a link opens a web screen chosen by method. Without either, a Credit Card payment
        // is queried at once and Google Pay opens the wallet sheet; other combinations do nothing
        // here.
        if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction())
                && TextUtils.equals(paySubmitBean.getDetail().getAction(), "USE_SDK")
                && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) {
            String url = paySubmitBean.getDetail().getHref();
            Intent mIntent = new Intent(CheckOutSelfActivity.this, NuveiWebActivity.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("token", mPresenter.getToken());
            mIntent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            startActivityForResult(mIntent, NUVEI_REQUEST_CODE);
        } else if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction())
                && TextUtils.equals(paySubmitBean.getDetail().getAction(), "REDIRECT")
                && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) {

            // 特殊处理 klarna
            if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && !TextUtils.equals("Stripe", paySubmitChannel)) {
                // A Klarna redirect on a channel other than Stripe opens in an external browser
                // and this screen closes. A failure to start the browser is ignored.
                try {
                    Uri uri = Uri.parse(paySubmitBean.getDetail().getHref());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                    finish();
                } catch (Exception e) {
                }
            } else {
                Intent mIntent;
                // Klarna on Stripe, Paypal and Afterpay share the web screen and
                // PAYPAL_REQUEST_CODE. Klarna hides the title bar, while the other two get a
                // translated title. Every other redirect is treated as a card 3DS page under
                // CREDIT_CARD_3DS_REQUEST_CODE.
                if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna")
                        && TextUtils.equals("Stripe", paySubmitChannel)) {
                    mIntent = new Intent(CheckOutSelfActivity.this, AfterPaySelfWebActivity.class);
                    mIntent.putExtra("url", paySubmitBean.getDetail().getHref());
                    mIntent.putExtra("hideTitle", true);
                } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal")
                        || TextUtils.equals(paySubmitBean.getPaymentMethod(), "Afterpay")) {
                    mIntent = new Intent(CheckOutSelfActivity.this, AfterPaySelfWebActivity.class);
                    mIntent.putExtra("url", paySubmitBean.getDetail().getHref());
                    mIntent.putExtra("title", TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal") ? LanguageChangeManager.getInstance().translate("app_Paypal") : LanguageChangeManager.getInstance().translate("app_AfterPay"));
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", paySubmitBean.getDetail().getHref());
                    mBundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_creditcard"));
                    mIntent = new Intent(CheckOutSelfActivity.this, AfterPaySelfWebActivity.class);
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, CREDIT_CARD_3DS_REQUEST_CODE);
                    return;
                }
                startActivityForResult(mIntent, PAYPAL_REQUEST_CODE);
            }
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Credit Card")) {
            mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", null);
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Google Pay")) {
            //google pay
            googlePay();
        }

    }

    @Override
    public void queryCart2InstalmentsResult(List<InstalmentsBean> list) {
        // Clears the pending flag and closes the loading dialog even when the list is empty.
        hasSupportTag = false;
        cancelDialogLoading();
        if (list == null || list.size() == 0) {
            return;
        }
        if (cartInfoBean == null || cartInfoBean.getPayment() == null || cartInfoBean.getPayment().getPayList() == null || cartInfoBean.getPayment().getPayList().size() == 0) {
            return;
        }
        // Plans are matched to methods by method name plus channel, so "Klarna" with "Stripe"
        // gives the key "KlarnaStripe". A matched method always gets the learn-more URL. The
        // description, per-instalment amount and period count are copied only when it supports
        // instalments ("1").
        Map<String, InstalmentsBean> instalmentsBeanMap = new HashMap<>();
        for (InstalmentsBean bean : list) {
            instalmentsBeanMap.put(bean.getPaymentMethod() + bean.getPaymentChannel(), bean);
        }
        for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
            InstalmentsBean instalmentsBean = instalmentsBeanMap.get(payListBean.getPayType() + payListBean.getPaymentChannel());
            if (instalmentsBean != null) {
                if (!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")) {
                    payListBean.setNewDescription(instalmentsBean.getDescription());
                    payListBean.setInstallmentItemAmount(instalmentsBean.getInstallmentItemAmount());
                    payListBean.setTotalPeriods(instalmentsBean.getTotalPeriods());
                }
                payListBean.setLearnMoreUrl(instalmentsBean.getLearnMoreUrl());
            }
        }

        // The beans in the snapshot were changed above, so refilling the adapter list from the
        // snapshot picks up the new fields. Payload "1" asks for a partial rebind.
        payMethodList.clear();
        payMethodList.addAll(cartInfoBean.getPayment().getPayList());
        payMethodAdapter.notifyItemRangeChanged(0, payMethodList.size(), "1");
    }

    @Override
    public void initPaymentResult(boolean paysuccess, String sessionToken, String url) {
        // On success the Nuvei page opens with "${sessionToken}" in the URL replaced by the token,
        // or by "" when it is null. On failure the order detail page opens as unpaid.
        if (paysuccess) {
            Intent mIntent = new Intent(CheckOutSelfActivity.this, NuveiWebActivity.class);
            mIntent.putExtra("url", url.replace("${sessionToken}", sessionToken == null ? "" : sessionToken));
            mIntent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            mIntent.putExtra("token", mPresenter.getToken());
            startActivityForResult(mIntent, NUVEI_REQUEST_CODE);
        } else {
            cancelIntercepter();
            skipToOrderDetail("" + orderNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google Pay outcome. The Nuvei channel sends the whole paymentMethodData JSON; any other
        // channel reads its token string as JSON and sends that string's "id" field. Cancel and
        // error open the order detail page as unpaid.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (data == null) {
                        cancelIntercepter();
                        skipToOrderDetail("" + orderNo);
                        return;
                    }
                    final PaymentData paymentData = PaymentData.getFromIntent(data);
                    if (paymentData == null) {
                        cancelIntercepter();
                        skipToOrderDetail("" + orderNo);
                        return;
                    }
                    String paymentInfo = paymentData.toJson();
                    JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");
                    if (googleChannel == 1) {
                        mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, paymentMethodData.toString(), "", null);
                    } else {
                        // For example, a token string {"id":"tok_1","type":"card"} sends tok_1.
                        String tokenizationData = paymentMethodData.getJSONObject("tokenizationData").getString("token");
                        String gatewayToken = new JSONObject(tokenizationData).getString("id");
                        mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, gatewayToken, "", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                cancelIntercepter();
                skipToOrderDetail("" + orderNo);
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                //支付失败
                cancelIntercepter();
                skipToOrderDetail("" + orderNo);
            }
        } else if (requestCode == PAYPAL_REQUEST_CODE) {
            if (data == null) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
                return;
            }
            // The web screen's "result" extra is 0 when missing. 0 and 2 mean the payment did not
            // complete; any other value triggers a pay query.
            int result = data.getIntExtra("result", 0);
            if (result == 0 || result == 2) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
            } else {
                mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", null);
            }
        } else if (requestCode == CREDIT_CARD_3DS_REQUEST_CODE) {
            if (data == null) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
                return;
            }
            // For 3DS only result 2 counts as failure. Otherwise the optional additionalParamsStr
            // JSON object becomes a string map sent with the query, empty when absent.
            int result = data.getIntExtra("result", 0);
            if (result == 2) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
            } else {
                Map<String, String> additionalParams = new HashMap<>();
                String additionalParamsStr = data.getStringExtra("additionalParamsStr");
                if (!TextUtils.isEmpty(additionalParamsStr)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    additionalParams = gson.fromJson(additionalParamsStr, type);
                }
                mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", additionalParams);
            }
        } else if (requestCode == NUVEI_REQUEST_CODE) {
            // Nuvei returns a transaction id and may return new trade numbers, which replace the
            // stored ones only when non-empty.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String transactionId = data.getStringExtra("transactionId");
                if (!TextUtils.isEmpty(data.getStringExtra("tradeNo"))) {
                    tradeNo = data.getStringExtra("tradeNo");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("outTradeNo"))) {
                    outTradeNo = data.getStringExtra("outTradeNo");
                }
                mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", transactionId, null);
            } else {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
            }
        } else if (requestCode == STRIPE_CREDIT_CARD_REQUEST_CODE) {
            // The card screen returns a token and card details, and the order is then confirmed
            // with them. tradeToken is kept for the later paySubmit.
            if (resultCode == Activity.RESULT_OK && data != null) {
                tradeToken = data.getStringExtra("tradeToken");
                String year = data.getStringExtra("expiryYear");
                String month = data.getStringExtra("expiryMonth");
                String last4 = data.getStringExtra("last4");
                String brand = data.getStringExtra("brand");
                String forterTokenId = data.getStringExtra("forterTokenId");
                mPresenter.confirmOrder(cart2Id, mPresenter.getToken(), year, month, last4, brand, forterTokenId, null, null, null);
            } else {
                cancelIntercepter();
            }
        } else if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {
                hideAnimation();
                if (data == null) {
                    rlGiftCardEmpty.setVisibility(View.VISIBLE);
                    rlGiftCard.setVisibility(View.GONE);
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    rlGiftCardEmpty.setVisibility(View.VISIBLE);
                    rlGiftCard.setVisibility(View.GONE);
                    return;
                }
                String fullNumber = bundle.getString("number");
                encryptPin = bundle.getString("pin");
                number = "";
                // card number without the spaces
                String[] split = fullNumber.split(" ");
                for (int i = 0; i < split.length; i++) {
                    number += split[i];
                }
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(encryptPin)) {
                    showDialogLoading();
                    tvCardNumber.setText(fullNumber);
                    mPresenter.getGiftCardBalance(number, encryptPin);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, drops every pending countdown tick and cancels the popup
        // dialog. handler is set to null afterwards.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Until coupons and checkout have both loaded and the first view is sent, the report is
        // left to checkCoupon. After that, every onStart, such as a return from another screen,
        // reports a new page view.
        if (!couponLoaded || !dataFinish) {
            isReportPageView = true;
        } else {
            reportPageView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the notification state once after returning from the settings opened by
        // openPush.
        if (isToPush) {
            reportPushEvent();
            isToPush = false;
        }
        if (pageMonitor && endTime != 0) {
            pageMonitor = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void queryPayResult(QueryPayBean queryPayBean, String result) {
        // "000000" opens the result page as paid. The two processing codes query again after three
        // seconds. Any other result opens the order detail page as unpaid.
        if (TextUtils.equals("000000", result)) {
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            bundle.putString("order_price", (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice())) ? (cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else if (TextUtils.equals("TRADE.TRADE_PROCESSING", result) || TextUtils.equals("990024", result)) {
            // 支付处理中
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.queryPay(outTradeNo, mPresenter.getToken(), tradeNo);
                }
            }, 3000);
        } else {
            cancelIntercepter();
            skipToOrderDetail(orderNo);
        }
    }

    @Override
    public void queryCouponListResult(CouponListBean bean, boolean showCoupons) {
        // Marks the coupon list loaded and refreshes the row, which may also send the first page
        // view.
        cancelDialogLoading();
        couponListBean = bean;
        couponLoaded = true;
        checkCoupon();
        if (showCoupons) {
            Bundle bundle = new Bundle();
            // The coupon screen gets the list as JSON, with the cart id set on it and sceneType
            // "checkout".
            bean.setCart2Id(cart2Id);
            bundle.putString("data", new Gson().toJson(bean));
            bundle.putString("sceneType", "checkout");
            couponLauncher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();

            int count = (bean.getUseableList() != null ? bean.getUseableList().size() : 0);
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("check_coupon")
                    .withEventCategory("check_payment_page")
                    .withEventAction("click")
                    .withEventLabel("cart2id", cart2Id)
                    .withEventParam("coupon_available", "" + count);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        }
    }


    /**
     * Fills both product lists, marks flash-sale countdowns and restarts the countdown tick.
     */
    private void showShippingBag() {
        // Returns only when neither list exists; an empty list still runs through and hides its
        // section.
        if (cartInfoBean == null || (cartInfoBean.getProducts() == null && (cartInfoBean.getLocalProduct() == null || cartInfoBean.getLocalProduct().getLocalProducts() == null))) {
            return;
        }
        // A product shows a countdown when an activity has discount type 12 and a positive
        // countdown; with several, the last in the list sets the value. Products are highlighted
        // on pre-sale carts.
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                if (cartInfoBean.getProducts().get(i).getActivities() != null && cartInfoBean.getProducts().get(i).getActivities().size() > 0) {
                    for (int j = 0; j < cartInfoBean.getProducts().get(i).getActivities().size(); j++) {
                        if (cartInfoBean.getProducts().get(i).getActivities().get(j).getCountdown() > 0 && cartInfoBean.getProducts().get(i).getActivities().get(j).getDiscountType() == 12) {
                            cartInfoBean.getProducts().get(i).setCountDown(cartInfoBean.getProducts().get(i).getActivities().get(j).getCountdown());
                            cartInfoBean.getProducts().get(i).setShowCountDown(true);
                        }
                    }
                }
            }
            productAdapter.setHighlighted(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(productAdapter, cartInfoBean.getProducts());
            rvProduct.setVisibility(View.VISIBLE);
        } else {
            rvProduct.setVisibility(View.GONE);
        }


        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            tvLocalSale.setVisibility(View.VISIBLE);
            rvLocalSale.setVisibility(View.VISIBLE);
            //展示分割view
            if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                // The local section's divider and "other" label appear only when regular products
                // are listed too.
                viewLocalSale.setVisibility(View.VISIBLE);
                tvOther.setVisibility(View.VISIBLE);
            } else {
                viewLocalSale.setVisibility(View.GONE);
                tvOther.setVisibility(View.GONE);
            }
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                    for (int j = 0; j < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); j++) {
                        if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getCountdown() > 0 && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getDiscountType() == 12) {
                            cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(j).getCountdown());
                            cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                        }
                    }
                }
            }
            localSaleAdapter.setHighlighted(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(localSaleAdapter, cartInfoBean.getLocalProduct().getLocalProducts());
        } else {
            tvLocalSale.setVisibility(View.GONE);
            rvLocalSale.setVisibility(View.GONE);
            viewLocalSale.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
        }
        // removeMessages first keeps reloads from running two ticks at once; the tick restarts one
        // second later.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
    }

    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean detail, Integer secondTime) {
        // Shows the style 8 dialog; the rule value arrives as secondTime. Submit posts
        // ThemeTabDialogEvent and SwitchHomePageEvent(0) and opens MainActivity, leaving this
        // screen in the stack.
        TabChangeDialog dialog = TabChangeDialog.newInstance(new Gson().toJson(detail), secondTime != null ? secondTime + "" : "", "check_payment_page");
        dialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);

            }

        });
        dialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutCouponRefresh(CheckoutCouponRefreshEvent event) {
        // Reloads with loading shown whenever a coupon refresh event arrives on the main thread.
        showDialogLoading();
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
    }


    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        // Queries the popups for the returned rules, and each result arrives in queryPopupWindow.
        // An empty list queries nothing.
        if (ruleList != null && ruleList.size() != 0) {
            mPresenter.queryPopupWindow2(mPresenter.getUserId(), mPresenter.getToken(), ruleList);
        }
    }


    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // The subscribe check needs a signed-in token.
        if (TextUtils.isEmpty(mPresenter.getToken())) {
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getToken(), mPresenter.getUserId(), popupBean);
    }


    @Override
    public void confirmOrderResult(ConfirmOrderResponse confirmOrderResponse, String paymentType, String intervalTimes, String totalCount, String identifyCardNumber, String bankCode, String cupsIssuingBank, String applyType, EnvironmentInfoBean environmentInfoBean) {
        if (confirmOrderResponse == null) {
            cancelIntercepter();
            return;
        }
        // The order number is kept for the result and order detail pages. The cart and home
        // screens are told to refresh before payment starts.
        orderNo = confirmOrderResponse.getOrderNo();
        //通知购物车刷新数据
        EventBus.getDefault().post(new ConfirmOrderEvent());
        EventBus.getDefault().post(new HomeRefreshEvent(true));



        // paymentIsRequired 0 means nothing is left to pay, so the result page opens as paid at
        // once.
        if (confirmOrderResponse.getPaymentIsRequired() == 0) {
            cancelIntercepter();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            bundle.putString("order_price", cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) ? cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
                bundle.putString("localProductList", new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency", cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout", true);
            bundle.putString("cartType", cartInfoBean != null ? cartInfoBean.getCartType() : "");
            bundle.putString("email", mPresenter.getEmail());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            CartInfoBean.PayListBean payMethod = null;
            if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
                    if (cartInfoBean.getPayment().getPayList().get(i) != null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                        payMethod = cartInfoBean.getPayment().getPayList().get(i);
                        break;
                    }
                }
            }
            // Payment follows the method with checkFlag "1". With none checked, the method returns
            // here.
            if (payMethod == null) return;
            // A Nuvei card payment with a checkout URL template gets its placeholders filled and
            // the token appended. "…?m=${merchantId}&o=${orderNo}" with merchant "M1" and order
            // "A1" becomes "…?m=M1&o=A1&token=…". The method name is URL-encoded, so "Credit Card"
            // becomes "Credit%20Card".
            if (TextUtils.equals(payMethod.getPayType(), "Credit Card") && TextUtils.equals("Nuvei", payMethod.getPaymentChannel()) && payMethod.getOption() != null && !TextUtils.isEmpty(payMethod.getOption().getCheckoutUrl())) {
                //拼接链接
                String checkoutUrl = payMethod.getOption().getCheckoutUrl()
                        .replace("${merchantId}", payMethod.getOption().getMerchantId())
                        .replace("${merchantSiteId}", payMethod.getOption().getMerchantSiteId())
                        .replace("${env}", payMethod.getOption().getEnv())
                        .replace("${orderNo}", orderNo)
                        .replace("${nuiveLangCode}", payMethod.getOption().getBffNuveiLangCode())
                        .replace("${paymentChannel}", payMethod.getPaymentChannel())
                        .replace("${paymentMethod}", Uri.encode(payMethod.getPayType()))
                        + "&token=" + mPresenter.getToken();
                mPresenter.initPayment(mPresenter.getToken(), mPresenter.getUserId(), orderNo, payMethod.getPaymentChannel(), payMethod.getPayType(),checkoutUrl);
            } else {
                // Other methods go to paySubmit. tradeToken is set only by the Stripe card flow
                // and is null otherwise.
                mPresenter.paySubmit(confirmOrderResponse.getOrderNo(), payMethod.getPaymentChannel(), payMethod.getPayType(), mPresenter.getToken(), tradeToken, payMethod, paymentType, intervalTimes, totalCount, identifyCardNumber, bankCode, cupsIssuingBank, applyType, environmentInfoBean);
            }
            // paynow events go out per item with the new order id, after the payment request has
            // started.
            List<TrackEventBuilder> builderList = new ArrayList<>();
            if (cartInfoBean != null && cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
                for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                    CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(i);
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
                            .withEventLabel("payment_method", payMethod.getPayType())
                            .withEventParam("skucode", productBean.getSkuCode())
                            .withEventParam("skccode", productBean.getSkcCode())
                            .withEventParam("amount", productBean.getSkuNum() + "")
                            .withEventParam("price", price)
                            .withEventParam("shipping_method_group", getShippingMethodGroup());

                    if (!TextUtils.isEmpty(productBean.getActivityId())) {
                        builder.withEventParam("presale_id", productBean.getActivityId());
                    }
                    builderList.add(builder);


                }
            }
            if (cartInfoBean != null && cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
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
                            .withEventLabel("payment_method", payMethod.getPayType())
                            .withEventParam("skucode", productBean.getSkuCode())
                            .withEventParam("skccode", productBean.getSkcCode())
                            .withEventParam("amount", productBean.getSkuNum() + "")
                            .withEventParam("price", price)
                            .withEventParam("shipping_method_group", getShippingMethodGroup());

                    if (!TextUtils.isEmpty(productBean.getActivityId())) {
                        builder.withEventParam("presale_id", productBean.getActivityId());
                    }
                    builderList.add(builder);

                }
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(builderList);
        }

    }

    @Override
    public void attendCustomizeResult(boolean subscribeCreateResult) {
        // A toast is shown only on success.
        if (subscribeCreateResult) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    /**
     * Opens the order detail page flagged as reached from a failed payment, then closes this
     * screen.
     */
    private void skipToOrderDetail(String orderNo) {
        Intent intent = new Intent(this, OrderDetailReactV2Activity.class);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("orderType", "1");
        intent.putExtra("IsFromPayResult", true);
        intent.putExtra("IsPayFail", true);
        intent.putExtra("email", mPresenter.getEmail());
        intent.putExtra("cartType", cartInfoBean == null ? "" : cartInfoBean.getCartType());
        startActivity(intent);
        finish();
    }

    /**
     * 应用信息界面
     *
     * @param activity 上下文
     */
    public static void toApplicationInfo(Context activity) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the settings screen.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }


    /**
     * 跳转该应用的系统权限界面
     */
    //跳转到 应用界面，失败则跳转到 系统设置界面
    private void toPermissionSetting(Context activity) {
        try {
            toApplicationInfo(activity);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(activity);
        }

    }

    /**
     * 跳转到 手机系统的设置界面
     *
     * @param activity 上下文
     */
    public static void toSystemConfig(Context activity) {
        try {
            // A failure to open system settings is only printed.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the purchase to Firebase with the cart totals and a combined coupon label.
     */
    private void setPurchaseFirebase(String coupicon) {
        // The parameter receives the order number from paySubmitResult. It is sent as the order id
        // and also starts the coupon label: order "A1", first coupon id "C9" and savings 5 give
        // "A1+C9(5.0)".
        if (cartInfoBean != null && cartInfoBean.getProducts() != null) {
            String coupon_name = "";
            if (cartInfoBean != null && cartInfoBean.getCouponInfo() != null && cartInfoBean.getCouponInfo().getCoupons() != null
                    && cartInfoBean.getCouponInfo().getCoupons().size() > 0) {
                coupon_name = cartInfoBean.getCouponInfo().getCoupons().get(0).getId();
            }
            double totalTaxes = 0;
            double totalShipping = 0;
            double discountPrice = 0;
            double payAmountNum = 0;
            // Values are parsed in order inside one try. A pay amount that fails to parse leaves
            // the tax, shipping and savings figures at 0 as well.
            try {
                String payAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null ? cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() : "";
                String totalTaxAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("totalTaxAmount") != null ? cartInfoBean.getMultiPrices().get("totalTaxAmount").getShowPrice() : "";
                String shippingAmount = cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("freightAmount") != null ? cartInfoBean.getMultiPrices().get("freightAmount").getShowPrice() : "";

                payAmountNum = !TextUtils.isEmpty(payAmount) ? Double.parseDouble(payAmount) : 0.0;
                totalTaxes = !TextUtils.isEmpty(totalTaxAmount) ? Double.parseDouble(totalTaxAmount) : 0.0;
                totalShipping = !TextUtils.isEmpty(shippingAmount) ? Double.parseDouble(shippingAmount) : 0.0;

                String discountAmount = "";
                if (cartInfoBean.getCartHeader() != null && cartInfoBean.getCartHeader().getMultiPrices() != null
                        && cartInfoBean.getCartHeader().getMultiPrices().get("savings") != null) {
                    discountAmount = cartInfoBean.getCartHeader().getMultiPrices().get("savings").getShowPrice();
                    discountPrice = !TextUtils.isEmpty(discountAmount) ? Double.parseDouble(discountAmount) : 0;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPurchaseOrder(cartInfoBean.getProducts(), coupicon, payAmountNum, totalTaxes, totalShipping, coupicon+"+"+coupon_name+"("+discountPrice+")", mPresenter.getToken());
        }
    }

    /**
     * Shows or hides the promotion list under the savings row.
     */
    private void setShowPromotions(boolean showSavings, List<ActivityModel> promotions) {
        // The arrows follow the promotion state. The adapter is created on the first call and
        // updated on later ones.
        showPadding(showSavings);
        if (showSavings) {
            ivSavingsDown.setVisibility(View.VISIBLE);
            llPromtionsInfos.setVisibility(View.VISIBLE);
            if (mPromtionAdapter == null) {
                mPromtionAdapter = new PromtionAdapter(this, promotions);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rvPromtions.setLayoutManager(layoutManager);
                rvPromtions.setAdapter(mPromtionAdapter);
            } else {
                mPromtionAdapter.setPromotions(promotions);
                mPromtionAdapter.notifyDataSetChanged();
            }

            // The click listener is replaced on each call. It rotates the arrow 180 degrees,
            // collapses or expands the list and flips isExpandPromtion.
            llSavings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isExpandPromtion) {
                        AnimatorManagerUtil.rotate(ivSavingsDown, false, 180);
                        AnimatorManagerUtil.collapse(llPromtionsInfos);
                    } else {
                        AnimatorManagerUtil.rotate(ivSavingsDown, true, 180);
                        AnimatorManagerUtil.expand(llPromtionsInfos);
                    }

                    isExpandPromtion = !isExpandPromtion;
                }
            });

        } else {
            llSavings.setOnClickListener(null);
            llPromtionsInfos.setVisibility(View.GONE);
        }

    }
    /**
     * 地址显示
     */
    private void showAddress(CartInfoBean.AddressBean addressBean) {
        // Without a saved address, the add button replaces the address card, and both
        // shipping-mode sections and the disclaimer are hidden. shippingMethodList keeps its
        // earlier contents in that case.
        if (addressBean == null || TextUtils.isEmpty(addressBean.getAid())) {
            tvShippingAddressAdd.setVisibility(View.VISIBLE);
            llShippingAddress.setVisibility(View.GONE);
            ivShippingAddressTip.setVisibility(View.GONE);
            llShippingMethod.setVisibility(View.GONE);
            llShippingMethodLocalSale.setVisibility(View.GONE);
            tvShippingMethodRule.setVisibility(View.GONE);
        } else {
            // Remembered so the address screens can mark this address as selected.
            ship_add_id = addressBean.getAid();
            tvShippingAddressAdd.setVisibility(View.GONE);
            llShippingAddress.setVisibility(View.VISIBLE);

            ivShippingAddressTip.setVisibility(View.VISIBLE);
            tvShippingAddressName.setText(addressBean.getFirstName() + " " + addressBean.getLastName());

            if (TextUtils.isEmpty(addressBean.getPhone())) {
                tvShippingAddressPhone.setVisibility(View.GONE);
            } else {
                tvShippingAddressPhone.setVisibility(View.VISIBLE);
                tvShippingAddressPhone.setText(addressBean.getPhone());
            }
            if (TextUtils.isEmpty(addressBean.getDisclaimerCopy())) {
                tvShippingMethodRule.setVisibility(View.GONE);
            } else {
                tvShippingMethodRule.setVisibility(View.VISIBLE);
                tvShippingMethodRule.setText(addressBean.getDisclaimerCopy());
            }

            tvShippingAddress1.setText(addressBean.getAddress());
            if (TextUtils.isEmpty(addressBean.getAddress2())) {
                tvShippingAddress2.setVisibility(View.GONE);
            } else {
                tvShippingAddress2.setVisibility(View.VISIBLE);
                tvShippingAddress2.setText(addressBean.getAddress2());
            }
            if (TextUtils.isEmpty(addressBean.getPoBoxNo())) {
                tvShippingAddressPoBox.setVisibility(View.GONE);
            } else {
                tvShippingAddressPoBox.setVisibility(View.VISIBLE);
                tvShippingAddressPoBox.setText(addressBean.getPoBoxNo());
            }
            // One line of city, state, country and postcode, joined by spaces. A null part prints
            // as "null".
            tvShippingAddressCountry.setText(addressBean.getCity() + " " + addressBean.getState() + " " + addressBean.getCountry() + " " + addressBean.getPostcode());


            // Split tabs need supportSplit "1". The highlighted tab follows the cart header's
            // currentSplit: "1" marks separate, anything else combined.
            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
                svSeparate.setVisibility(View.VISIBLE);
                if (cartInfoBean.getCartHeader() != null && !TextUtils.isEmpty(cartInfoBean.getCartHeader().getCurrentSplit()) && TextUtils.equals(cartInfoBean.getCartHeader().getCurrentSplit(), "1")) {
                    tvCombination.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                    tvSeparate.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                } else {
                    tvSeparate.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    tvSeparate.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_uncheck));
                    tvCombination.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvCombination.setBackground(getResources().getDrawable(R.drawable.shape_checkout_separate_check));
                }
            } else {
                svSeparate.setVisibility(View.GONE);
            }

            // Address-level modes show only with transportShow "1" and at least one mode. The
            // local modes below depend only on the local product's list.
            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow())
                    && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")
                    && addressBean.getModeList() != null && addressBean.getModeList().size() != 0) {
                llShippingMethod.setVisibility(View.VISIBLE);
                shippingMethodList.clear();
                shippingMethodList.addAll(addressBean.getModeList());
                shippingMethodAdapter.notifyDataSetChanged();
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }

            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null
                    && cartInfoBean.getLocalProduct().getModeList().size() != 0 ) {
                localSaleShippingMethodList.clear();
                localSaleShippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                localSaleShippingMethodAdapter.notifyDataSetChanged();
                rvShippingMethodLocalSale.setVisibility(View.VISIBLE);
                llShippingMethodLocalSale.setVisibility(View.VISIBLE);
            } else {
                rvShippingMethodLocalSale.setVisibility(View.GONE);
                llShippingMethodLocalSale .setVisibility(View.GONE);
            }
        }
    }

    /**
     *  弹窗显示
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer ruleId) {
        // One Dialog is created on first use and reused, and its content view is rebuilt on every
        // call.
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) return;

        // The dim set here is later overridden by the dimAmount of 0.7 in the window attributes.
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0);
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                handler.removeMessages(POPUP_COUNT_DOWN);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });
        ImageView ivCoupon = rootView.findViewById(R.id.iv_pop);
        ImageLoader.load(this, bean.getBigImageSrc(), ivCoupon);
        TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());
        LinearLayout llConfirm = rootView.findViewById(R.id.ll_confirm);
        ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
        // The copy icon marks type 2 popups, whose button copies text.
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }

        TextView tvButton = rootView.findViewById(R.id.confirm);
        tvButton.setText(bean.getButtonCopywriting());
        llConfirm.setOnClickListener(v -> handlePopupConfirm(bean, ruleId, v));
        LinearLayout llCountDown = rootView.findViewById(R.id.ll_count_down);
        // With the countdown on, the digit views are taken from this layout and the tick
        // restarted. removeMessages first stops a tick left from an earlier dialog.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = rootView.findViewById(R.id.tv_hour_1);
            tvHour2 = rootView.findViewById(R.id.tv_hour_2);
            tvMinute1 = rootView.findViewById(R.id.tv_minute_1);
            tvMinute2 = rootView.findViewById(R.id.tv_minute_2);

            handler.removeMessages(POPUP_COUNT_DOWN);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
        } else {
            llCountDown.setVisibility(View.GONE);
        }

        // Not cancelable, so it closes only through the close icon, the confirm button or the
        // countdown reaching zero.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(rootView);

        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // 311 dp wide, with 70% dimming behind.
        params.width = DensityUtil.dip2px(this, 311);
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        addCartPopDialog.show();

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", bean.getStyle() == 0 || bean.getStyle() == 1? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(@NonNull CheckoutRefreshEvent event) {
        // Address events from the address screens. A shipping address is submitted as is. A
        // billing address is submitted with the currently checked pay type, or "" when none is
        // checked.
        if (TextUtils.equals("idShippingAddress", event.getKey())) {
            if (event.getAddressBean() != null) {
                showDialogLoading();
                mPresenter.submitAddress(cart2Id, mPresenter.getToken(), null, event.getAddressBean());//提交用户的地址
            }
        } else if (TextUtils.equals("idBillingAddress", event.getKey())) {
            if (event.getAddressBean() != null) {
                showDialogLoading();
                String payType = "";
                if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                    for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                        if (payListBean != null && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
                            payType = payListBean.getPayType();
                            break;
                        }
                    }
                }

                mPresenter.submitAddressDelivery(cart2Id, mPresenter.getToken(), null, payType, event.getAddressBean());//提交用户的地址
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutAddressRefreshEvent(CheckoutAddressRefreshEvent event) {
        // Reloads without showing the loading dialog.
        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponResultEvent event) {
        // Reloads after a coupon result.
        if (event != null) {
            mPresenter.getCheckoutInfo(cart2Id, mPresenter.getToken(), null);//刷新checkout页面的数据
        }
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
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        finish();
    }

    /**
     * Closes the inline retaining banner; the next popup rule is checked.
     */
    private void onAutoPopupCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View view) {
        // Cancelling the timer keeps it from later hiding a newer banner or asking for another
        // rule.
        handler.removeCallbacks(autoPopupHideRunnable);
        llPopup.setVisibility(View.GONE);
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
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * 自动弹窗-开启推送
     */
    private void onAutoPushButtonClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View view) {
        // Hides the bar, opens notification settings and moves the popup queue on.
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
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * 自动弹窗-关闭
     */
    private void onAutoPushCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View view) {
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
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * The popup dialog's button: closes it, then acts on the type as the inline banner does (1 joins
     * the activity, 0 opens the link, 2 copies the text).
     */
    private void handlePopupConfirm(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View view) {
        addCartPopDialog.dismiss();
        // Stops the countdown so a pending tick cannot act on the dismissed dialog.
        handler.removeMessages(POPUP_COUNT_DOWN);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (detailBean.getAutoPopupType() == 1) {
            mPresenter.attendCustomize(detailBean.getActivityEvent());
        } else if (detailBean.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(CheckOutSelfActivity.this, detailBean.getLinkUrl());
        } else if (detailBean.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showShortToastTranslated(CheckOutSelfActivity.this, "app_dialog_coupon_copied", 2, true);
        }
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle", detailBean.getStyle() + "")
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    private void showRewardPointTip(CartCalPointsTipsBean bean, View view) {
        // Shows the points tip anchored to the info icon beside the points line.
        new ArrowPopupWindow(this, bean.getAlertTips()).showAtAnchor(ivRewardPointTip);
    }

    /**
     * The tax info icon's tip; shown only when the cart has a total tax amount.
     */
    private void showMoreTaxTips(Context context, String taxAmount) {
        new ArrowPopupWindow(context, LanguageChangeManager.getInstance().translate("app_tmig")).showAtAnchor(ivTaxInfo);
    }
}
