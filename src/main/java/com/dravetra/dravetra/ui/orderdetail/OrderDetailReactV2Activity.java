/*
 * Hosts the React Native order-detail screen, loaded from a bundled asset, and does the native
 * work that screen asks for: repaying an unpaid order, cancelling it, copying the order number,
 * opening rule pop-ups, tracking parcels and claiming coupons. Public methods take arguments and
 * React Native callbacks and hand network work to the presenter, whose results come back through
 * the view callbacks. Payment runs from checkPayMethodExist through checkPaymentsResult and
 * paySubmitResult to a web, card or Google Pay screen. onActivityResult then confirms the payment
 * and queryResult or queryPayResult opens the result page. The steps share state in fields
 * (orderNo, outTradeNo, tradeNo, tradeToken, selPayMentsBean, googleChannel, orderDetailNewBean),
 * so each step relies on the fields set by the one before it.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.OrderDetailNewBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.eventbus.OrderListRefreshEvent;
import com.dravetra.dravetra.core.eventbus.PayResultAddToBagEvent;
import com.dravetra.dravetra.core.eventbus.RefundSuccessBean;
import com.dravetra.dravetra.core.eventbus.ReloadOrderAndCouponNumEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.afterpay.AfterPaySelfWebActivity;
import com.dravetra.dravetra.ui.afterpay.NuveiWebActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.ExclusiveCouponDialog;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.stripe.android.PaymentConfiguration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter type parameter is what mPresenter is typed as; implementing the contract's View
 * lets that presenter deliver results such as paySubmitResult, queryResult and setOrderTrack back
 * to this screen.
 */
public class OrderDetailReactV2Activity extends BaseAsyncReactActivity<OrderDetailReactV2Presenter> implements OrderDetailReactV2Contract.View {
    /**
     * Channel constants are compared with getPaymentChannel() and method constants with
     * getPayType() or getPaymentMethod(); TextUtils.equals makes each match exact and
     * case-sensitive, so "paypal" would not match PAYMENT_METHOD_PAYPAL.
     */
    private static final String PAYMENT_CHANNEL_NUVEI = "Nuvei";
    private static final String PAYMENT_CHANNEL_STRIPE = "Stripe";
    private static final String PAYMENT_METHOD_KLARNA = "Klarna";
    private static final String PAYMENT_METHOD_PAYPAL = "Paypal";
    private static final String PAYMENT_METHOD_AFTERPAY = "Afterpay";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "Google Pay";
    private static final String PAYMENT_METHOD_CREDIT_CARD = "Credit Card";
    /**
     * Read from the "orderId" intent extra; used as the analytics label and sent with the refund
     * and add-to-bag events, while payment calls use orderNo instead.
     */
    private String orderId;
    /**
     * Taken from the "IsPayFail" extra; when true the title bar back button opens the order
     * history before finishing.
     */
    private boolean isPayFail;
    /**
     * Null until checkPayMethodExist stores the bean; it is then serialized with Gson into every
     * payment result page and read for analytics and the billing address.
     */
    private OrderDetailNewBean orderDetailNewBean;
    /**
     * The payment entry matched in checkPaymentsResult; the Stripe card result branch of
     * onActivityResult reuses its channel and type, so that match must happen before the card
     * screen returns.
     */
    private SelfPaymentsBean.PaymentsBean selPayMentsBean;
    /**
     * outTradeNo and tradeNo come from the PaySubmitBean in paySubmitResult, can be replaced by
     * non-empty values returned from the Nuvei screen, and are passed to every confirmPayment and
     * queryPaymentStatus call.
     */
    private String outTradeNo;
    private String tradeNo;
    /**
     * Set from the Stripe card screen's "tradeToken" extra and passed to submitPayment; it stays
     * null until that screen has returned once.
     */
    private String tradeToken;
    /**
     * Created in isReadyToPay during initComponent, so googlePay depends on initComponent having
     * run.
     */
    private PaymentsClient paymentsClient;
    /**
     * Request code that routes the Google Pay sheet result into the first branch of
     * onActivityResult.
     */
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    /**
     * 1 when the selected Google Pay entry uses the Nuvei channel, otherwise 0; onActivityResult
     * reads it to decide whether to send the whole payment method JSON or only the Stripe token
     * id.
     */
    private int googleChannel = 0;
    /**
     * Used when the result page opens after a cancellation; its return makes onActivityResult emit
     * "cancelOrderSuccess" to JavaScript.
     */
    private final int CANCEL_ORDER_CODE = 777;
    /**
     * Starts from the presenter's setting and is later overwritten by the asynchronous
     * isReadyToPay answer; when false, checkPaymentsResult shows the method picker instead of
     * paying with Google Pay.
     */
    private boolean isShowGooglePay = true;
    private final int STRIPE_CREDIT_CARD_REQUEST_CODE = 900;
    private final int NUVEI_REQUEST_CODE = 800;
    private final int PAYPAL_REQUEST_CODE = 10000;
    /**
     * Kept so queryInstalmentsResult can push instalment data into the picker while it is still
     * showing.
     */
    private EditPayMethodPopupWindow editPayMethodPopupWindow;
    /**
     * Both launchers are registered in initComponent because the Activity Result API only accepts
     * registration before the activity is started; each one's callback fades the overlay out.
     */
    private ActivityResultLauncher<Bundle> preSaleRuleLauncher;
    private ActivityResultLauncher<Bundle> exchangeRuleLauncher;
    /**
     * email and cartType come from the intent and are only forwarded to the payment result pages;
     * they start empty but become null if the extras are absent.
     */
    private String email = "";
    private String cartType = "";
    /**
     * Holds the last successful tracking response and is reset to null when a tracking query
     * fails.
     */
    List<TrackPackageResponse> trackPackageResponse;

    private TopTitleBar mTitleBar;
    /**
     * Dimming overlay faded in while a rule pop-up is open and faded out when the pop-up returns;
     * initComponent brings it to the front so it covers the React Native view.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Set in each onStart and cleared once a page view has been reported, so one page view is sent
     * per start once sku data is known.
     */
    private boolean isReportPageView = false;
    private String orderNo;
    private com.facebook.react.bridge.Callback selfPayCallback;
    private String payMethod;

    /**
     * Reports only when both halves are ready: the flag from onStart and the sku array from
     * orderDetailPageView, so whichever arrives second triggers it. Example: onStart runs first
     * and returns here because skuArray is null; later orderDetailPageView stores the skus, calls
     * this with the flag still true, reports and clears the flag. Coming back to the foreground
     * runs onStart again and reports the stored skus once more.
     */
    private void checkReportPageView() {
        if (!isReportPageView) {
            return;
        }
        if (skuArray == null) {
            return;
        }
        // Cleared before reporting, so a failure while building events still does not cause a
        // repeat report.
        isReportPageView = false;
        try {
            ReadableMap itemMap;
            List<TrackEventBuilder> list = new ArrayList<>();
            // One second_pay page_view event per sku, all sent together as a single batch.
            for (int i = 0; i < skuArray.size(); i++) {
                itemMap = skuArray.getMap(i);
                String price = "";
                // The nested maps may be missing, which throws; the inner catch keeps price as ""
                // so that one item still gets reported.
                try {
                    price = itemMap.getMap("multiPrices").getMap("unitPrice").getString("showPrice");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(new TrackEventBuilder()
                        .withEventName("second_pay")
                        .withEventCategory("second_pay")
                        .withEventAction("page_view")
                        .withEventLabel("orderid", orderId)
                        .withEventLabel("payment_method", payMethod)
                        .withEventParam("skucode", itemMap.getString("sku"))
                        .withEventParam("amount", itemMap.getInt("quantity") + "")
                        .withEventParam("price", price)
                        .withEventParam("activitytype", isPreSale ? "presale" : "other")
                );
            }
            // Sent with the currencyCode that orderDetailPageView stored.
            DravetraAnalysisManager.getDravetraAnalysisFactory().reportPageView(list, currencyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * googlePay支付
     *
     * @param amount
     */
    private void googlePay(String amount, SelfPaymentsBean.PaymentsBean paymentsBean) {
        // Without a payment option there is no merchant id or public key to build a request, so
        // the loading dialog is closed and nothing is launched.
        if (paymentsBean == null || paymentsBean.getOption() == null) {
            cancelPayDialogLoading();
            return;
        }
        // Only an exact "Nuvei" channel selects channel 1; empty or any other channel means 0,
        // which later selects the token-id confirmation.
        if (!TextUtils.isEmpty(paymentsBean.getPaymentChannel()) && TextUtils.equals(PAYMENT_CHANNEL_NUVEI, paymentsBean.getPaymentChannel())) {
            googleChannel = 1;
        } else {
            googleChannel = 0;
        }
        PaymentDataRequest request;
        // The Nuvei request is built with the option's merchant id and the other request with its
        // public key; the amount is the trade amount from the submit response and the currency
        // comes from orderDetailNewBean.
        if (googleChannel == 1) {
            request = GooglePayHelper.buildRequest(this, amount, orderDetailNewBean.getCurrencyCode(), "", "", paymentsBean.getOption().getMerchantId());
        } else {
            request = GooglePayHelper.buildRequest(this, amount, orderDetailNewBean.getCurrencyCode(), paymentsBean.getOption().getPublicKey(), "", "");
        }
        // AutoResolveHelper shows the Google Pay sheet and delivers its outcome to
        // onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
        if (request != null) {
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this,
                    // RequestCode用于回调识别
                    LOAD_PAYMENT_DATA_REQUEST_CODE);
        } else {
            // A null request means the helper could not build one; the user gets a toast and the
            // loading dialog closes.
            ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_pc1"), 2);
            cancelPayDialogLoading();
        }
    }

    /**
     * 是否支持googlePay
     */
    private void isReadyToPay() {
        // Checks in the production environment whether Google Pay with card or tokenized card is
        // usable. The answer arrives asynchronously, so until then isShowGooglePay keeps the
        // presenter value, and on ApiException it keeps it as well.
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
        paymentsClient = Wallet.getPaymentsClient(this, walletOptions);
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result =
                                    task.getResult(ApiException.class);
                            isShowGooglePay = result;
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On Android 8.0 and later it opens this app's notification settings, passing the package name
     * and the application uid as the channel extra; older versions fall back to the app details
     * page through toPermissionSetting.
     */
    public static void openPush(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * Logs a Firebase purchase for the order. Each total prefers the multiPrices showPrice over
     * the plain bean value, and all three must parse as doubles, e.g. "12.50" gives 12.5. A null
     * or non-numeric value throws inside the try, so no purchase is logged.
     */
    private void setPurchaseFirebase(List<GAProductBean> gaProductBeans) {
        if (gaProductBeans == null) {
            return;
        }
        String totalPayAmount = orderDetailNewBean.getTotalPayAmount();
        String totalTax = orderDetailNewBean.getTotalTax();
        String receivableAmount = orderDetailNewBean.getReceivableAmount();
        try {
            // Each multiPrices entry is checked on its own, so a missing key falls back to that
            // one plain total only.
            if (orderDetailNewBean.getMultiPrices() != null && orderDetailNewBean.getMultiPrices().get("totalPayAmount") != null) {
                totalPayAmount = orderDetailNewBean.getMultiPrices().get("totalPayAmount").getShowPrice();
            }
            if (orderDetailNewBean.getMultiPrices() != null && orderDetailNewBean.getMultiPrices().get("totalTax") != null) {
                totalTax = orderDetailNewBean.getMultiPrices().get("totalTax").getShowPrice();
            }
            if (orderDetailNewBean.getMultiPrices() != null && orderDetailNewBean.getMultiPrices().get("receivableAmount") != null) {
                receivableAmount = orderDetailNewBean.getMultiPrices().get("receivableAmount").getShowPrice();
            }
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPurchaseGaProducts(gaProductBeans, orderId,
                    Double.parseDouble(totalPayAmount),
                    Double.parseDouble(totalTax),
                    Double.parseDouble(receivableAmount)

                    , orderDetailNewBean.getTotalDiscountAmount(), mPresenter.getAccessToken(), orderDetailNewBean.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapper used as the title bar action listener once isShowService has enabled chat.
     */
    private void startChatActivity() {
        goToChatActivity();
    }

    /**
     * 跳转系统应用信息页面
     *
     * @param activity
     */
    public static void toApplicationInfo(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 请求权限
     *
     * @param activity
     */
    public static void toPermissionSetting(Activity activity) {
        try {
            toApplicationInfo(activity);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(activity);
        }
    }

    /**
     * 跳转系统设置页面
     *
     * @param activity
     */
    public static void toSystemConfig(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs during creation. It reads the intent, starts the Google Pay check, registers for
     * EventBus (undone in onDestroy), sets the Stripe publishable key before any card screen can
     * open, and registers both result launchers while registration is still allowed.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Keeps the dimming overlay above the React Native content so showAnimation can cover it.
        dialog_rela.bringToFront();
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        cartType = intent.getStringExtra("cartType");
        email = intent.getStringExtra("email");
        // The presenter flag is only a starting value; isReadyToPay replaces it when its task
        // completes.
        isShowGooglePay = mPresenter.isGooglePayEnabled();
        isReadyToPay();
        EventBus.getDefault().register(this);
        // The Stripe SDK reads this configuration, so it is set before StripeCreditCardActivity
        // can be launched.
        PaymentConfiguration.init(this, SiteLanguageUtil.getStripePublishableKey());
        orderId = getIntent().getStringExtra("orderId");
        isPayFail = getIntent().getBooleanExtra("IsPayFail", false);
        // Asks whether customer service is available; the answer arrives in isShowService, which
        // adds the chat action to the title bar.
        mPresenter.isShowService(mPresenter.getAccessToken(), "");
        // The contract copies the given bundle into the intent extras and returns the raw result
        // intent; the callback ignores it and only hides the overlay, whatever the pop-up
        // returned.
        preSaleRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(OrderDetailReactV2Activity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Built the same way as the pre-sale launcher; both the exchange and the refund rule
        // pop-ups use this one.
        exchangeRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(OrderDetailReactV2Activity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
    }

    /**
     * Loads the order detail script from the app assets; getMainComponentName must name the
     * component that script registers.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.order_detail.bundle";
        bundle.scriptUrl = "dravetra.order_detail.bundle";
        return bundle;
    }

    @Override
    protected String getMainComponentName() {
        return "order_detail";
    }

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Inflated without a parent and given top padding equal to the status bar height, because
     * ImmersionBar makes the status bar transparent and content starts beneath it.
     */
    @Override
    protected View setTitleBarView() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_orderDetail_title"));
        // After a failed payment, back first opens the order history so the user lands there
        // instead of the previous screen.
        mTitleBar.setOnActionBackClickListener(view1 -> {
            if (isPayFail) {
                Intent intent = new Intent(OrderDetailReactV2Activity.this, OrderHistoryReactActivity.class);
                startActivity(intent);
            }
            finish();
        });
        return view;
    }


    /**
     * Builds the initial props for the React Native root. orderType is normalized: null, empty or
     * "0" become "0", and any other value becomes "1", e.g. "2" gives "1". extOrderId is added
     * only when non-empty.
     */
    @Override
    protected Bundle setInitProperties() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        String orderType = intent.getStringExtra("orderType");
        bundle.putString("orderId", intent.getStringExtra("orderId"));
        if (!TextUtils.isEmpty(intent.getStringExtra("extOrderId"))) {
            bundle.putString("extOrderId", intent.getStringExtra("extOrderId"));
        }
        boolean isPresale = !TextUtils.isEmpty(orderType) && !TextUtils.equals(orderType, "0");
        if (isPresale) {
            bundle.putString("orderType", "1");
        } else {
            bundle.putString("orderType", "0");
        }
        bundle.putString("status", intent.getStringExtra("status"));
        bundle.putBoolean("isFromPayResult", intent.getBooleanExtra("IsFromPayResult", false));
        bundle.putString("access_token", mPresenter.getAccessToken());
        bundle.putString("cartId", mPresenter.getCartId());
        bundle.putString("countryCode", mPresenter.getCountryCode());
        bundle.putString("currentSign", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("currentSignStr", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        bundle.putBoolean("usingSelfStation", SiteLanguageUtil.isEnabled());
        bundle.putBoolean("newGuideShowStatus", mPresenter.isNewGuideShown());
        return bundle;
    }

    /**
     * Success answers the JavaScript callback with the status (or "Order Cancelled" when it is
     * empty) and isPayment 0, then opens the result page with paypal_result 2 and order_price "0"
     * for a result. Its return emits "cancelOrderSuccess". Failure only shows the reason as a
     * toast.
     */
    @Override
    public void cancelResult(String orderId, com.facebook.react.bridge.Callback callback, boolean success, String status, String failReason) {
        cancelDialogLoading();
        if (success) {
            String message;
            if (TextUtils.isEmpty(status)) {
                message = "Order Cancelled";
            } else {
                message = status;
            }
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("status", message);
            writableMap.putInt("isPayment", 0);
            callback.invoke(writableMap);
            Intent intent = new Intent(OrderDetailReactV2Activity.this, PaymentResultReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 2);
            bundle.putString("orderId", orderId);
            bundle.putString("order_price", "0");
            bundle.putString("orderDetailNewBeanStr", new Gson().toJson(orderDetailNewBean));
            bundle.putString("currency", currencyCode);
            bundle.putString("email", email);
            bundle.putString("cartType", cartType);
            intent.putExtras(bundle);
            startActivityForResult(intent, CANCEL_ORDER_CODE);
        } else {
            ToastUtil.showShortToast(this, failReason, 2);
        }
    }

    /**
     * Runs on the UI thread so it works from any calling thread; the order number serves as both
     * the clip label and the copied text.
     */
    public void copyOrderNumber(String orderNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(orderNumber, orderNumber));
                ToastUtil.showShortToastTranslated(OrderDetailReactV2Activity.this, "app_homepage_copied", 2, true);
            }
        });
    }

    /**
     * Stores orderIdStr before the request, because the coupon dialog's analytics labels read it
     * when setCouponDialogInfo arrives.
     */
    @Override
    public void queryCouponInfoAgain(String orderId, int type) {
        this.orderIdStr = orderId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(String.valueOf(type))) {
                    return;
                }
                showDialogLoading();
                mPresenter.queryCouponInfo(orderId, type);
            }
        });
    }


    /**
     * An empty or null sku array returns before storing anything, so no page view is reported for
     * it. Otherwise it saves the values used by checkReportPageView, by the method picker
     * (isPreSale) and by the result pages (currencyCode), then tries to report.
     */
    public void orderDetailPageView(String payMethod, String currencyCode, ReadableArray skuArray, boolean isPreSale) {
        if (skuArray == null || skuArray.size() == 0) {
            return;
        }
        this.payMethod = payMethod;
        this.currencyCode = currencyCode;
        this.skuArray = skuArray;
        this.isPreSale = isPreSale;
        checkReportPageView();
    }

    /**
     * Routes the submit response in this order: a "USE_SDK" action with an href opens the Nuvei
     * web screen; a "REDIRECT" action with an href opens a browser or the in-app web screen; a
     * Credit Card method confirms at once; anything else starts Google Pay when that is the method
     * and then logs the purchase analytics.
     */
    @Override
    public void paySubmitResult(PaySubmitBean bean, SelfPaymentsBean.PaymentsBean paymentsBean, String channel) {
        cancelDialogLoading();
        cancelPayDialogLoading();
        if (bean == null) {
            return;
        }
        // Saved before branching because every later confirmation and status query needs these
        // ids.
        outTradeNo = bean.getOutTradeNo();
        tradeNo = bean.getTradeNo();
        if (bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail().getAction()) && TextUtils.equals(bean.getDetail().getAction(), "USE_SDK")
                && !TextUtils.isEmpty(bean.getDetail().getHref())) {
            String url = bean.getDetail().getHref();
            Intent intent = new Intent(this, NuveiWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            intent.putExtra("token", mPresenter.getAccessToken());
            startActivityForResult(intent, NUVEI_REQUEST_CODE);
            return;
        }
        if (bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail().getAction()) && TextUtils.equals(bean.getDetail().getAction(), "REDIRECT")
                && !TextUtils.isEmpty(bean.getDetail().getHref())) {
            // Klarna outside the Stripe channel goes to an external browser with no result code,
            // so no confirmation follows from here; launch failures are ignored.
            if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_KLARNA) && !TextUtils.equals(PAYMENT_CHANNEL_STRIPE, channel)) {
                try {
                    Uri uri = Uri.parse(bean.getDetail().getHref());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ignore) {

                }
            } else {
                Intent intent;
                // Klarna through Stripe opens the in-app web screen without a title; PayPal and
                // Afterpay get a translated title, and other redirects get the credit card title.
                if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_KLARNA) && TextUtils.equals(PAYMENT_CHANNEL_STRIPE, channel)) {
                    intent = new Intent(OrderDetailReactV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", bean.getDetail().getHref());
                    intent.putExtra("hideTitle", true);
                } else if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_PAYPAL) ||
                        TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_AFTERPAY)) {
                    intent = new Intent(OrderDetailReactV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", bean.getDetail().getHref());
                    String title;
                    if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_PAYPAL)) {
                        title = LanguageChangeManager.getInstance().translate("app_Paypal");
                    } else {
                        title = LanguageChangeManager.getInstance().translate("app_AfterPay");
                    }
                    intent.putExtra("title", title);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getDetail().getHref());
                    bundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_creditcard"));
                    intent = new Intent(OrderDetailReactV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtras(bundle);
                }
                // All in-app redirects share PAYPAL_REQUEST_CODE, and onActivityResult decides
                // from the returned "result" extra whether to confirm.
                startActivityForResult(intent, PAYPAL_REQUEST_CODE);
            }
        } else if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_CREDIT_CARD)) {
            // 信用卡支付成功后需要调用confirmPay确认支付
            cancelPayDialogLoading();
            // Confirms with empty token and transaction id strings, since this response needs no
            // further user step.
            mPresenter.confirmPayment(outTradeNo, mPresenter.getAccessToken(), tradeNo, "", "", null);
        } else {
            if (TextUtils.equals(bean.getPaymentMethod(), PAYMENT_METHOD_GOOGLE_PAY)) {
                googlePay(bean.getTradeAmount(), paymentsBean);
            }
            // Runs for every method that reaches this branch, not only Google Pay, and for none of
            // the earlier branches.
            postAdjust();
        }
    }

    /**
     * -----GA上报-----处理成功要上报
     */
    public void postAdjust() {
        if (orderDetailNewBean != null && orderDetailNewBean.getItems() != null) {
            try {
                List<GAProductBean> gaProductBeanList = new ArrayList<>();
                for (OrderDetailNewBean.ItemBean itemBean : orderDetailNewBean.getItems()) {
                    String unitPrice = "0";
                    if (itemBean.getMultiPrices() != null && itemBean.getMultiPrices().get("unitPrice") != null
                            && !TextUtils.isEmpty(itemBean.getMultiPrices().get("unitPrice").getShowPrice())) {
                        unitPrice = itemBean.getMultiPrices().get("unitPrice").getShowPrice();
                    }
                    GAProductBean gaProductBean = new GAProductBean(itemBean.getSkc(),
                            itemBean.getSku(),
                            itemBean.getName(),
                            itemBean.getQuantity(),
                            "attribute", unitPrice, "category", Double.parseDouble(unitPrice), itemBean.getSize(), itemBean.getColor(), itemBean.getSku(), "");
                    gaProductBeanList.add(gaProductBean);
                }
                setPurchaseFirebase(gaProductBeanList);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Code "000000" opens the result page with paypal_result 0 and closes this screen.
     * "TRADE.TRADE_PROCESSING" or "990024" schedules one more status query 3 seconds later. Any
     * other code only closes the loading dialog.
     */
    @Override
    public void queryPayResult(QueryPayBean bean, String code) {
        if (TextUtils.equals("000000", code)) {
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            bundle.putString("orderDetailNewBeanStr", new Gson().toJson(orderDetailNewBean));
            bundle.putString("currency", currencyCode);
            bundle.putString("email", email);
            bundle.putString("cartType", cartType);
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else if (TextUtils.equals("TRADE.TRADE_PROCESSING", code) || TextUtils.equals("990024", code)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.queryPaymentStatus(outTradeNo, mPresenter.getAccessToken(), tradeNo);
                }
            }, 3 * 1000);
        } else {
            cancelPayDialogLoading();
        }
    }

    /**
     * Maps the status to paypal_result: a code other than "000000" gives 1; TRADE_SUCCESS gives 0;
     * TRADE_PENDING_CONFIRMATION gives 3; TRADE_PENDING with queryCount below 4 queries again
     * after 5 seconds, and 4 or more gives 3. Any other status, or a null bean, gives 1. Example:
     * TRADE_PENDING with queryCount 4 opens the page with 3.
     */
    @Override
    public void queryResult(QueryPayBean bean, String code, int queryCount) {
        Bundle bundle;
        if (!TextUtils.equals("000000", code)) {
            bundle = new Bundle();
            bundle.putInt("paypal_result", 1);
            bundle.putString("orderId", orderNo);
        } else if (bean != null && TextUtils.equals("TRADE_PENDING", bean.getTradeStatus())) {
            if (queryCount < 4) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.queryPaymentStatus(outTradeNo, mPresenter.getAccessToken(), tradeNo);
                    }
                }, 5 * 1000);
            } else {
                bundle = new Bundle();
                bundle.putInt("paypal_result", 3);
                bundle.putString("orderId", orderNo);
                bundle.putString("orderDetailNewBeanStr", new Gson().toJson(orderDetailNewBean));
                bundle.putString("currency", currencyCode);
                bundle.putString("email", email);
                bundle.putString("cartType", cartType);
                openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
            }
            // This return is needed because the retry path leaves bundle unassigned, and the
            // shared code below would otherwise open a result page.
            return;
        } else if (bean != null && TextUtils.equals("TRADE_SUCCESS", bean.getTradeStatus())) {
            bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
        } else if (bean != null && TextUtils.equals("TRADE_PENDING_CONFIRMATION", bean.getTradeStatus())) {
            bundle = new Bundle();
            bundle.putInt("paypal_result", 3);
            bundle.putString("orderId", orderNo);
        } else {
            bundle = new Bundle();
            bundle.putInt("paypal_result", 1);
            bundle.putString("orderId", orderNo);
        }
        // Extras common to every outcome are added once here, after the branch that chose the
        // result value.
        bundle.putString("orderDetailNewBeanStr", new Gson().toJson(orderDetailNewBean));
        bundle.putString("currency", currencyCode);
        bundle.putString("email", email);
        bundle.putString("cartType", cartType);
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }

    /**
     * The boolean says whether service chat is available; false leaves the title bar without an
     * order action listener.
     */
    @Override
    public void isShowService(boolean cartInfoBean) {
        if (cartInfoBean) {
            if (mTitleBar != null) {
                mTitleBar.setOnActionOrderClickListener(view -> startChatActivity());
            }
        }
    }


    /**
     * Arms the page-view report on every start and sends it at once if the skus are already
     * stored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isReportPageView = true;
        checkReportPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the payment method picker. hasSupport becomes true if any payment has
     * supportInstalment "1". savingAmount is "" when savedAmt is numerically zero, e.g. "0.00",
     * and savedAmtStr otherwise; savedAmt must be numeric text from showSelfStationPayMethod, or
     * BigDecimal throws.
     */
    @Override
    public void queryPaymentsResult(SelfPaymentsBean bean, String channel, com.facebook.react.bridge.Callback callback, String orderNo) {
        cancelDialogLoading();
        if (bean == null || bean.getPayments() == null) {
            return;
        }
        boolean hasSupport = false;
        for (SelfPaymentsBean.PaymentsBean paymentBean : bean.getPayments()) {
            if (!TextUtils.isEmpty(paymentBean.getSupportInstalment()) && TextUtils.equals(paymentBean.getSupportInstalment(), "1")) {
                hasSupport = true;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("beanListStr", new Gson().toJson(bean.getPayments()));
        bundle.putString("payWay", channel);
        bundle.putBoolean("isShowGooglePay", isShowGooglePay);
        bundle.putBoolean("isPreSale", isPreSale);
        bundle.putString("savingAmount", (new BigDecimal(savedAmt).compareTo(BigDecimal.ZERO) == 0 ? "" : savedAmtStr));
        bundle.putString("totalAmount", totalPayStr + "");
        bundle.putBoolean("hasSupport", hasSupport);
        // Choosing a method sends that payment bean as JSON to the JavaScript callback and reports
        // a changepayment click labeled with the chosen pay type.
        editPayMethodPopupWindow = new EditPayMethodPopupWindow(this, (EditPayMethodPopupWindow.OnClickPayMethodListener) paymentsBean -> {
            if (callback != null) {
                callback.invoke(new Gson().toJson(paymentsBean));
            }
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("changepayment")
                    .withEventCategory("second_pay")
                    .withEventAction("click")
                    .withEventLabel("orderid", orderId)
                    .withEventLabel("payment_method", paymentsBean.getPayType());
            DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder, currencyCode);
        });
        editPayMethodPopupWindow.bindData(bundle);
        editPayMethodPopupWindow.showWithAnimation(null);
        // Instalments are requested after the pop-up is shown, because queryInstalmentsResult only
        // updates a picker that is showing.
        if (hasSupport) {
            mPresenter.queryInstalments(mPresenter.getAccessToken(), orderNo);
        }
    }

    /**
     * Finds the first payment whose payType equals the requested channel and remembers it in
     * selPayMentsBean. With no match, or Google Pay while it is unavailable, it shows the picker;
     * a non-Nuvei credit card opens the Stripe card screen; a Nuvei card with a checkout URL
     * submits a redirect; anything else submits the payment directly.
     */
    @Override
    public void checkPaymentsResult(SelfPaymentsBean bean, String channel, com.facebook.react.bridge.Callback callback, String orderNo) {
        if (bean == null || bean.getPayments() == null) {
            cancelDialogLoading();
            return;
        }
        SelfPaymentsBean.PaymentsBean checkPayments = null;
        for (int i = 0; i < bean.getPayments().size(); i++) {
            if (TextUtils.equals(channel, bean.getPayments().get(i).getPayType())) {
                checkPayments = bean.getPayments().get(i);
                selPayMentsBean = bean.getPayments().get(i);
                break;
            }
        }
        // This picker has no savings, total or pre-sale extras and reports no analytics on
        // selection, unlike the one in queryPaymentsResult.
        if (checkPayments == null || (TextUtils.equals(checkPayments.getPayType(), PAYMENT_METHOD_GOOGLE_PAY) && !isShowGooglePay)) {
            cancelDialogLoading();
            boolean hasSupport = false;
            for (SelfPaymentsBean.PaymentsBean paymentBean : bean.getPayments()) {
                if (!TextUtils.isEmpty(paymentBean.getSupportInstalment()) && TextUtils.equals(paymentBean.getSupportInstalment(), "1")) {
                    hasSupport = true;
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("beanListStr", new Gson().toJson(bean.getPayments()));
            bundle.putString("payWay", channel);
            bundle.putBoolean("isShowGooglePay", isShowGooglePay);
            bundle.putBoolean("hasSupport", hasSupport);
            editPayMethodPopupWindow = new EditPayMethodPopupWindow(this, (EditPayMethodPopupWindow.OnClickPayMethodListener) paymentsBean -> {
                if (callback != null) {
                    callback.invoke(new Gson().toJson(paymentsBean));
                }
            });
            editPayMethodPopupWindow.bindData(bundle);
            editPayMethodPopupWindow.showWithAnimation(null);
            if (hasSupport) {
                mPresenter.queryInstalments(mPresenter.getAccessToken(), orderNo);
            }
        } else if (TextUtils.equals(PAYMENT_METHOD_CREDIT_CARD, channel)
                && !TextUtils.isEmpty(checkPayments.getPaymentChannel()) && !TextUtils.equals(PAYMENT_CHANNEL_NUVEI, checkPayments.getPaymentChannel())) {
            Intent intent = new Intent(this, StripeCreditCardActivity.class);
            intent.putExtra("publicKey", checkPayments.getOption().getPublicKey());
            intent.putExtra("orderid", orderNo);
            // The order's billing address is copied field by field into a cart address bean and
            // passed as JSON; without one, the extra is left out.
            if (orderDetailNewBean != null && orderDetailNewBean.getBillingAddress() != null) {
                CartInfoBean.AddressBean addressBean = new CartInfoBean.AddressBean();
                addressBean.setAddress(orderDetailNewBean.getBillingAddress().getAddress1());
                addressBean.setAddress2(orderDetailNewBean.getBillingAddress().getAddress2());
                addressBean.setCountryCode(orderDetailNewBean.getBillingAddress().getCountryCode());
                addressBean.setCity(orderDetailNewBean.getBillingAddress().getCityName());
                addressBean.setState(orderDetailNewBean.getBillingAddress().getProvinceName());
                addressBean.setPostcode(orderDetailNewBean.getBillingAddress().getPostCode());
                addressBean.setFirstName(orderDetailNewBean.getBillingAddress().getFirstName());
                addressBean.setLastName(orderDetailNewBean.getBillingAddress().getLastName());
                addressBean.setPhone(orderDetailNewBean.getBillingAddress().getMobilePhone());
                intent.putExtra("billingAddress", new Gson().toJson(addressBean));
            }
            startActivityForResult(intent, STRIPE_CREDIT_CARD_REQUEST_CODE);
        } else if (TextUtils.equals(checkPayments.getPayType(), PAYMENT_METHOD_CREDIT_CARD)
                && TextUtils.equals(PAYMENT_CHANNEL_NUVEI, checkPayments.getPaymentChannel())
                && checkPayments.getOption() != null && !TextUtils.isEmpty(checkPayments.getOption().getCheckoutUrl())) {
            // Fills the checkout URL template's placeholders from the payment option and the order
            // number; the payment method is URI-encoded, e.g. "Credit Card" becomes
            // "Credit%20Card".
            String url = checkPayments.getOption().getCheckoutUrl();
            url = url
                    .replace("${merchantId}", checkPayments.getOption().getMerchantId())
                    .replace("${merchantSiteId}", checkPayments.getOption().getMerchantSiteId())
                    .replace("${env}", checkPayments.getOption().getEnv())
                    .replace("${orderNo}", orderNo)
                    .replace("${nuiveLangCode}", checkPayments.getOption().getBffNuveiLangCode())
                    .replace("${paymentChannel}", checkPayments.getPaymentChannel())
                    .replace("${paymentMethod}", Uri.encode(checkPayments.getPayType()));
            // The token is appended with "&", so the template must already contain a query string.
            url += "&token=" + mPresenter.getAccessToken();
            mPresenter.submitRedirectPayment(mPresenter.getAccessToken(), mPresenter.getUserId(), orderNo,
                    checkPayments.getPaymentChannel(), checkPayments.getPayType(), url);
        } else {
            // The direct submit passes the current tradeToken, which is still null unless a Stripe
            // card screen has returned earlier; the response arrives in paySubmitResult.
            mPresenter.submitPayment(orderNo, checkPayments.getPaymentChannel(), checkPayments.getPayType(), mPresenter.getAccessToken(),
                    tradeToken, checkPayments, null, null,
                    null, null, null, null, null, null);
        }
    }


    /**
     * Success opens the tracking screen with the i_o value and the packages as JSON. Failure
     * clears the stored response and shows a dialog for code "ORS400004" or a toast for anything
     * else.
     */
    @Override
    public void setOrderTrack(boolean result, String i_o, String resultCode, String resultMessage, List<TrackPackageResponse> trackPackageResponses) {

        cancelDialogLoading();
        if (result) {
            trackPackageResponse = trackPackageResponses;
            Bundle bundle = new Bundle();
            bundle.putString("i_o", i_o);
            bundle.putString("value", new Gson().toJson(trackPackageResponses));
            openActivity(TrackReactActivity.class, bundle);
        } else {
            trackPackageResponse = null;
            if (!TextUtils.isEmpty(resultCode) && TextUtils.equals(resultCode, "ORS400004")) {
                DraveTraDialog.getInstance().show(this, () -> {

                }, null, resultMessage, false, 18);
            } else {
                ToastUtil.showShortToast(this, resultMessage, 3);
            }
        }
    }

    /**
     * Shows the exclusive coupon dialog and reports its view. Both buttons post
     * OrderListRefreshEvent so order lists reload; orderIdStr labels every event and was set by
     * queryCouponInfo or queryCouponInfoAgain.
     */
    @Override
    public void setCouponDialogInfo(ExclusiveCouponBean bean) {
        cancelDialogLoading();
        if (bean == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExclusiveCouponDialog exclusiveCouponDialog = ExclusiveCouponDialog.newInstance(bean);
                exclusiveCouponDialog.setOnClickListener(new ExclusiveCouponDialog.SetOnClickListener() {
                    @Override
                    public void onRemember() {
                        EventBus.getDefault().post(new OrderListRefreshEvent());
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("i_can_remember")
                                .withEventCategory("popup")
                                .withEventAction("click")
                                .withEventLabel("orderid", orderIdStr)
                                .withEventParam("page_name", "order_detail_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder);
                    }

                    @Override
                    public void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfoBean) {
                        EventBus.getDefault().post(new OrderListRefreshEvent());
                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("put_it_in_my_account")
                                .withEventCategory("popup")
                                .withEventAction("click")
                                .withEventLabel("orderid", orderIdStr)
                                .withEventParam("page_name", "order_detail_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder);
                        Bundle bundle = new Bundle();
                        bundle.putString("couponid", couponInfoBean.getCouponId());
                        ToastUtil.showShortToast(OrderDetailReactV2Activity.this, LanguageChangeManager.getInstance().translate("toast_account"), 3);
                        // The coupon page opens 3 seconds after the toast, giving it time to be
                        // read; the coupon id goes along as "couponid".
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(CouponReactActivity.class, bundle);
                            }
                        }, 3000);
                    }
                });
                exclusiveCouponDialog.show(getSupportFragmentManager(), "coupondialog");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collecting_vouchers_succ")
                        .withEventCategory("popup")
                        .withEventAction("view")
                        .withEventLabel("orderid", orderIdStr)
                        .withEventParam("page_name", "order_detail_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder);
            }
        });
    }

    @Override
    public void setCouponDialogInfoFail(String reason) {
        cancelDialogLoading();
        ToastUtil.showShortToast(this, reason, 2);
    }

    /**
     * Updates only a picker that is showing; empty lists, a picker never created, or one already
     * closed are ignored.
     */
    @Override
    public void queryInstalmentsResult(List<InstalmentsBean> instalmentsBeans) {
        if (instalmentsBeans == null || instalmentsBeans.size() == 0) {
            return;
        }
        if (editPayMethodPopupWindow != null && editPayMethodPopupWindow.isShowing()) {
            editPayMethodPopupWindow.updateInstalments(instalmentsBeans);
        }
    }

    /**
     * 处理支付返回
     *
     * @param requestCode 请求码
     * @param resultCode  请求结果码
     * @param data        请求数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                // Reads paymentMethodData from the Google Pay JSON. Nuvei gets that whole object
                // as a string, while Stripe's tokenizationData.token is itself a JSON string whose
                // "id" is sent. Missing data or PaymentData closes the loading dialog.
                case Activity.RESULT_OK:
                    try {
                        if (data != null) {
                            PaymentData paymentData = PaymentData.getFromIntent(data);
                            if (paymentData != null) {
                                String json = paymentData.toJson();
                                JSONObject paymentDataJSON = new JSONObject(json);
                                paymentDataJSON = paymentDataJSON.getJSONObject("paymentMethodData");

                                if (googleChannel == 1) {
                                    // nuvei googlePay
                                    mPresenter.confirmPayment(outTradeNo, mPresenter.getAccessToken(), tradeNo, paymentDataJSON.toString(), "", null);
                                } else {
                                    // stripe googlePay，取token的id确认支付
                                    String token = paymentDataJSON.getJSONObject("tokenizationData").getString("token");
                                    String tokenId = new JSONObject(token).getString("id");
                                    mPresenter.confirmPayment(outTradeNo, mPresenter.getAccessToken(), tradeNo, tokenId, "", null);
                                }
                            } else {
                                cancelPayDialogLoading();
                            }
                        } else {
                            cancelPayDialogLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The user closed the Google Pay sheet; loading stops and a cancellation toast is
                // shown.
                case Activity.RESULT_CANCELED:
                    cancelPayDialogLoading();
                    ToastUtil.showShortToast(this, "Payment Cancellation", 2);
                    break;
                // Google Pay reported an error; loading stops and a translated error toast is
                // shown.
                case AutoResolveHelper.RESULT_ERROR:
                    cancelPayDialogLoading();
                    AutoResolveHelper.getStatusFromIntent(data);
                    ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_gpae"), 2);
                    break;
                default:
                    // Do nothing.
            }
            return;
        }
        // The ids returned by the Nuvei screen replace the stored ones only when non-empty, and
        // the transaction id is sent in the confirmation.
        if (requestCode == NUVEI_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                showPayDialogLoading();
                String transactionId = data.getStringExtra("transactionId");
                if (!TextUtils.isEmpty(data.getStringExtra("tradeNo"))) {
                    tradeNo = data.getStringExtra("tradeNo");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("outTradeNo"))) {
                    outTradeNo = data.getStringExtra("outTradeNo");
                }
                mPresenter.confirmPayment(outTradeNo, mPresenter.getAccessToken(), tradeNo, "", transactionId, null);
            } else {
                cancelPayDialogLoading();
            }
            return;
        }
        // Runs whatever the result code is; the event is emitted only when a React context exists,
        // otherwise it is dropped.
        if (requestCode == CANCEL_ORDER_CODE) {
            if (getReactInstanceManager().getCurrentReactContext() != null) {
                WritableMap writableMap = Arguments.createMap();
                getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("cancelOrderSuccess", writableMap);
            }
            return;
        }
        // Forwards the card's expiry, last four digits, brand and Forter token into submitPayment,
        // using the channel and type of selPayMentsBean chosen in checkPaymentsResult; a cancel or
        // missing data only closes the loading dialog.
        if (requestCode == STRIPE_CREDIT_CARD_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                showPayDialogLoading();
                tradeToken = data.getStringExtra("tradeToken");
                // 处理信用卡返回
                String expiryYear = data.getStringExtra("expiryYear");
                String expiryMonth = data.getStringExtra("expiryMonth");
                String last4 = data.getStringExtra("last4");
                String brand = data.getStringExtra("brand");
                String forterToken = data.getStringExtra("forterTokenId");
                mPresenter.submitPayment(orderNo, selPayMentsBean.getPaymentChannel(), selPayMentsBean.getPayType(), mPresenter.getAccessToken(),
                        tradeToken, selPayMentsBean, expiryYear, expiryMonth,
                        last4, brand, forterToken, null, null, null);
            } else {
                cancelPayDialogLoading();
            }
            return;
        }
        // A returned "result" of 2 stops loading; any other value, including the default 0,
        // confirms the payment.
        if (requestCode == PAYPAL_REQUEST_CODE) {
            showPayDialogLoading();
            int result = data.getIntExtra("result", 0);
            if (result == 2) {
                cancelPayDialogLoading();
            } else {
                mPresenter.confirmPayment(outTradeNo, mPresenter.getAccessToken(), tradeNo, "", "", null);
            }
        }
    }

    /**
     * Swaps ${sessionToken} in the checkout URL for the session token (empty when null) and opens
     * the Nuvei web screen, whose result is handled like the other Nuvei payments.
     */
    @Override
    public void initPaymentResult(boolean result, String sessionToken, String checkoutUrl) {
        if (!result) {
            return;
        }
        Intent intent = new Intent(this, NuveiWebActivity.class);
        intent.putExtra("url", checkoutUrl.replace("${sessionToken}", sessionToken == null ? "" : sessionToken));
        intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
        intent.putExtra("token", mPresenter.getAccessToken());
        startActivityForResult(intent, NUVEI_REQUEST_CODE);
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Closes this screen when another part of the app switches to the home page; delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * Tells JavaScript to refresh after a refund, sending this order's id; without a React context
     * the event is lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccess(RefundSuccessBean event) {
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("orderId", orderId);
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("returnSuccessToRefresh", writableMap);
        }
    }

    /**
     * Forwards the result page's add-to-bag request to JavaScript as "orderDetailAddToBag" with
     * this order's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addToBagAgain(PayResultAddToBagEvent event) {
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("orderId", orderId);
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("orderDetailAddToBag", writableMap);
        }
    }

    /**
     * Stores the cart id and count in the presenter.
     */
    public void refreshCartId(String cartId, Integer count) {
        mPresenter.setCartCount(count);
        mPresenter.setCartId(cartId);
    }

    /**
     * Posts ReloadOrderAndCouponNumEvent before unregistering, so other subscribers can refresh
     * their order and coupon counts.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ReloadOrderAndCouponNumEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {

        return new FirebaseScreenBean("order detail page", "OrderDetailReactActivity");
    }

    /**
     * Fades the overlay in over 300 ms; making it clickable lets it consume taps while a rule
     * pop-up is open.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Stops taking taps at once but becomes GONE only when the 200 ms fade ends, so it stays
     * visible during the animation.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Reads totals from resultValue's nested multiPrices map: totalPay and totalPayStr from
     * totalPayAmount, and savedAmt and savedAmtStr from totalTax. Both entries must exist, or the
     * lookups throw. A missing showPrice becomes the text "null" through concatenation. It then
     * loads the methods, which arrive in queryPaymentsResult.
     */
    public void showSelfStationPayMethod(String orderNo, String
            payWay, Map<String, Object> resultValue, com.facebook.react.bridge.Callback payCallback) {
        Map<String, Object> multiPrices = (Map<String, Object>) resultValue.get("multiPrices");
        Map<String, Object> totalPayAmount = (Map<String, Object>) multiPrices.get("totalPayAmount");
        Map<String, Object> totalTax = (Map<String, Object>) multiPrices.get("totalTax");
        this.totalPay = totalPayAmount.get("showPrice") + "";
        this.totalPayStr = totalPayAmount.get("showPriceWithCur") + "";
        this.savedAmt = totalTax.get("showPrice") + "";
        this.savedAmtStr = totalTax.get("showPriceWithCur") + "";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogLoading();
                mPresenter.loadSelfStationPayMethods(orderNo, mPresenter.getAccessToken(), payWay, payCallback);
            }
        });
    }

    /**
     * Order id used to label the coupon dialog events; set before each coupon query.
     */
    private String orderIdStr;

    /**
     * Same as queryCouponInfoAgain: stores the id, then on the UI thread shows loading and asks
     * the presenter; the outcome arrives in setCouponDialogInfo or setCouponDialogInfoFail.
     */
    public void queryCouponInfo(String orderId, int fromType) {
        this.orderIdStr = orderId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(String.valueOf(fromType))) {
                    return;
                }
                showDialogLoading();
                mPresenter.queryCouponInfo(orderId, fromType);
            }
        });
    }

    /**
     * skuArray, isPreSale and currencyCode come from orderDetailPageView; the totals come from
     * showSelfStationPayMethod, and checkPayMethodExist also overwrites totalPay.
     */
    private ReadableArray skuArray;
    private boolean isPreSale;
    private String currencyCode;
    private String totalPay;
    private String totalPayStr;
    private String savedAmt;
    private String savedAmtStr;

    /**
     * Stores the order bean, order number and method before the asynchronous request, because the
     * payment callbacks and onActivityResult read these fields later. It then starts the payment
     * and reports analytics.
     */
    public void checkPayMethodExist(String orderid, String str, String subtotal1, boolean isPreSale, com.facebook.react.bridge.Callback payCallback, OrderDetailNewBean orderDetailNewBean) {
        this.orderDetailNewBean = orderDetailNewBean;
        this.orderNo = orderid;
        this.payMethod = str;
        this.totalPay = subtotal1;
        this.selfPayCallback = payCallback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogLoading();
                mPresenter.payOrder(orderid, mPresenter.getAccessToken(), str, payCallback);
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("paynow")
                        .withEventCategory("order_detail_page")
                        .withEventAction("click")
                        .withEventParam("orderid", orderid)
                        .withEventParam("activitytype", isPreSale ? "presale" : "other");
                DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder);

                if (orderDetailNewBean != null && orderDetailNewBean.getItems() != null) {
                    String singleMinus;
                    // Discount defaults to "0" when multiPrices or its totalDiscountAmount entry
                    // is missing.
                    if (orderDetailNewBean.getMultiPrices() == null || orderDetailNewBean.getMultiPrices().get("totalDiscountAmount") == null) {
                        singleMinus = "0";
                    } else {
                        singleMinus = orderDetailNewBean.getMultiPrices().get("totalDiscountAmount").getShowPrice();
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddPaymentInfo(orderDetailNewBean.getItems(), singleMinus, str, "OrderDetailActivity", orderDetailNewBean.getCurrencyCode());
                    List<TrackEventBuilder> list = new ArrayList<>();
                    // One paynow event per item, priced from its unitPrice showPrice or "" when
                    // absent, sent as a single batch.
                    for (int i = 0; i < orderDetailNewBean.getItems().size(); i++) {
                        OrderDetailNewBean.ItemBean itemBean = orderDetailNewBean.getItems().get(i);
                        String unitPrice = "";
                        if (itemBean.getMultiPrices() != null && itemBean.getMultiPrices().get("unitPrice") != null) {
                            unitPrice = itemBean.getMultiPrices().get("unitPrice").getShowPrice();
                        }
                        list.add(new TrackEventBuilder()
                                .withEventName("paynow")
                                .withEventCategory("second_pay")
                                .withEventAction("click")
                                .withEventLabel("orderid", orderid)
                                .withEventLabel("payment_method", str)
                                .withEventParam("skccode", itemBean.getSkc())
                                .withEventParam("skucode", itemBean.getSku())
                                .withEventParam("amount", itemBean.getQuantity())
                                .withEventParam("price", unitPrice)
                        );
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().reportPageView(list, currencyCode);
                }
            }
        });

    }

    /**
     * Asks for confirmation; only the second action cancels, passing str to the presenter, and the
     * result arrives in cancelResult with the same callback.
     */
    public void showForceDialog(String orderId, String str, com.facebook.react.bridge.Callback callback) {
        DraveTraDialog.getInstance().show(this, () -> {
        }, () -> {
            showDialogLoading();
            mPresenter.cancelOrder(mPresenter.getAccessToken(), str, callback);
        }, LanguageChangeManager.getInstance().translate("app_dialog_cancel_order_confirm"), false, 9);

    }

    /**
     * The rule text is translated content placed in the "url" extra; both literal backslash-n
     * pairs and real newlines become "<br>", e.g. "A\nB" gives "A<br>B". isOrderRule is set, and
     * the overlay fades in alongside the pop-up.
     */
    public void showExchangeRuleAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                String url = LanguageChangeManager.getInstance().translate("app_orderDetail_serPopInfo");
                url = url.replace("\\n", "<br>");
                url = url.replace("\n", "<br>");
                bundle.putString("url",
                        url);
                bundle.putString("title", LanguageChangeManager.getInstance().translate("app_orderDetail_serPopTitle"));
                bundle.putInt("type", 2);
                bundle.putBoolean("isOrderRule", true);
                exchangeRuleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * Same flow as the exchange rule but with the return policy text, reusing the exchange
     * launcher, so its close also hides the overlay.
     */
    public void showRefuldRuleAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                String url = LanguageChangeManager.getInstance().translate("afs_returnpolicy_content");
                url = url.replace("\\n", "<br>");
                url = url.replace("\n", "<br>");
                bundle.putString("url",
                        url);
                bundle.putString("title", LanguageChangeManager.getInstance().translate("afs_returnpolicy_title"));
                bundle.putInt("type", 2);
                bundle.putBoolean("isOrderRule", true);
                exchangeRuleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * An empty rule URL shows nothing; otherwise the page opens through the pre-sale launcher
     * without the isOrderRule flag.
     */
    public void showPreSaleRuleDialog(String ruleUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(ruleUrl)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", ruleUrl);
                bundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_order_detail_rule"));
                bundle.putInt("type", 2);
                preSaleRuleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * Saves that the exchange notice was shown, through the presenter on the UI thread.
     */
    public void saveOrderDetailExchangeShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.saveExchangeShowStatus(true);
            }
        });
    }

    /**
     * Shows loading, asks the presenter for tracking data (delivered to setOrderTrack) and reports
     * a track click tagged presale or other.
     */
    public void trackOrder(String orderId, boolean isPreSale) {
        showDialogLoading();
        mPresenter.queryOrderTrack(mPresenter.getAccessToken(), orderId);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("track")
                .withEventCategory("order_detail_page")
                .withEventAction("click")
                .withEventParam("orderid", orderId)
                .withEventParam("activitytype", isPreSale ? "presale" : "other");
        DravetraAnalysisManager.getDravetraAnalysisFactory().reportEvent(trackEventBuilder);
    }

    /**
     * Opens the card list screen.
     */
    public void noHaveCard() {
        openActivity(CardListReactActivity.class);
    }
}
