/*
 * Hosts a React Native order-detail page, loaded from a bundled asset, and acts as its native
 * side. The page calls public methods on this activity to track, cancel, copy, pay, show rule
 * sheets, open refund or exchange and fetch coupons. Each method hands the work to the presenter,
 * which answers through the View callbacks below. Payment runs in two steps. checkOrder stores the
 * order and the chosen method, the presenter checks the products, and checkOrderProduct starts the
 * card, PayPal, Google Pay or AfterPay flow. Web and wallet results come back through
 * onActivityResult, and every charge result ends in payResult, which reports analytics and
 * replaces this screen with the result screen. Shared fields carry the order, pay method and
 * page-view data between these calls.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.App;
import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.DraveTraContentBean;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.OrderDetailNewBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayresultSuccessBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.OrderListRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.afterpay.AfterPayWebActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.ExclusiveCouponDialog;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.orderexchange.OrderExchangeReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.refund.OrderRefundReactActivity;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Token;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native host for the order_detail React component; the presenter type pairs it with
 * OrderDetailReactContract for all network work.
 */
public class OrderDetailReactActivity extends BaseAsyncReactActivity<OrderDetailReactPresenter>
        implements OrderDetailReactContract.View {

    /**
     * Full-screen overlay that dims the page while a rule sheet is open; showAnimation fades it in
     * and hideAnimation fades it out.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Request code for the Google Pay sheet; onActivityResult also uses the literal codes 2
     * (pay-method picker), 300 (AfterPay web) and 400 (PayPal web).
     */
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    private TopTitleBar mTitleBar;
    private String orderId;
    /**
     * Id of the card flagged default in the last list loaded by getUseCardList; null means no
     * default card has been found.
     */
    private String cardToken;
    /**
     * Pay method chosen by the page: 1 card, 2 PayPal, 4 Google Pay, 5 AfterPay, and any other
     * value takes the card path; setPurchase reads it again to describe the purchase.
     */
    private int selectId;
    /**
     * React callback waiting for the pay-method picker; it is invoked at most once and then
     * cleared in onActivityResult.
     */
    private Callback selectCallback;

    /**
     * Set by checkOrder and read by every payment path, payResult and the analytics methods, so
     * checkOrder must run before any of them.
     */
    private OrderDetailBean orderDetailBean;
    private ShopifyIdParentBean shopifyIdParentBean;
    /**
     * Starts true and becomes false after a successful subscribe; once false, a failed product
     * check only toasts its message instead of offering the subscribe dialog again.
     */
    private boolean isEnough = true;
    /**
     * Rule sheets (refund, exchange, pre-sale) opened for the page; on return only the overlay
     * fades out. Registered in initComponent, before the activity starts.
     */
    private ActivityResultLauncher<Bundle> ruleLauncher;
    /**
     * Armed in onStart and cleared by checkReportPageView; together with skuArray it limits
     * page-view reports to one per start once data exists.
     */
    private boolean isReportPageView = false;
    /**
     * Page-view data stored by orderDetailPageView; null until the page sends a non-empty SKU
     * list.
     */
    private ReadableArray skuArray;
    private String payMethod;
    private String currencyCode;
    /**
     * Also copied into the pay-method sheet bundle by queryPaymentsResult.
     */
    private boolean isPreSale;
    /**
     * Amount from showSelfStationPayMethod, passed to the pay-method sheet as totalAmount.
     */
    private String totalPay;
    /**
     * Latest pay-method sheet; queryInstalmentsResult fills it in only while it is still showing.
     */
    private EditPayMethodPopupWindow editPayMethodPopupWindow;


    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The script is read from app assets; path and URL carry the same file name.
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.order-detail.bundle";
        rnBundle.scriptUrl = "dravetra.order-detail.bundle";
        return rnBundle;
    }


    @Override
    protected String getMainComponentName() {
        // Must match the component name the JS bundle registers, or React Native cannot mount the
        // page.
        return "order_detail";
    }

    @Override
    protected Bundle setInitProperties() {
        // Initial props for the page: the order id from the "o_Id" extra, the order status and the
        // user's access token.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", intent.getStringExtra("o_Id"));
        bundle.putString("status", intent.getStringExtra("status"));
        bundle.putString("access_token", mPresenter.readUserToken());
        return bundle;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Re-initialises the Branch session with the inherited referral listener each time the
        // activity is created.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        // Registration is paired with the unregister in onDestroy; it lets SwitchHomePageEvent
        // close this page.
        EventBus.getDefault().register(this);
        // Stripe must be configured before the Google Pay token is parsed with Token.fromJson in
        // onActivityResult.
        PaymentConfiguration.init(this, GooglePayHelper.PUBLISHABLE_KEY);
        setGABasics(mPresenter.readUserToken(), "OrderDetailActivity", mPresenter.readUserFBAppId());

        TanTan.getDefaultInstance(this).reportCommonEvent(new TanTanParamBean("view", "01"),
                new EventParamBean("", "order_detail_page", "6001"));
        // Same extra as the initial props; the page-view report and the GA purchase hit use it.
        orderId = getIntent().getStringExtra("o_Id");
        // Raises the overlay above the React root view so the fade covers the page.
        dialog_rela.bringToFront();
        // registerForActivityResult must run before the activity starts, which is why this is done
        // in initComponent. The contract turns the page's Bundle into extras for
        // WebViewDialogStyleActivity and returns the result intent unchanged. The result callback
        // ignores the intent and only fades the overlay out.
        ruleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle bundle) {
                Intent intent = new Intent(OrderDetailReactActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, result -> hideAnimation());
    }

    @Override
    protected View setTitleBarView() {
        // Title bar for the page: back finishes and records a "Header/Return" event, and the order
        // action opens live chat.
        View mView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = mView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(getString(R.string.order_history));
        mTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        mTitleBar.setOnActionOrderClickListener(v -> startChatActivity());
        return mView;
    }

    /**
     * Opens the LiveChat window in group "4", filling the visitor's name and email from the
     * presenter.
     */
    private void startChatActivity() {
        Intent intentLicenseActivity = new Intent(this, ChatWindowActivity.class);
        intentLicenseActivity.putExtra("KEY_GROUP_ID", "4");
        intentLicenseActivity.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        intentLicenseActivity.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
        intentLicenseActivity.putExtra("KEY_VISITOR_EMAIL", mPresenter.readUserEmail());
        intentLicenseActivity.putExtra("myParam", "Android Rules!");
        startActivity(intentLicenseActivity);
    }

    /**
     * Shows the loading dialog; setOrderTrack hides it and handles the answer.
     */
    public void trackOrder(String orderId) {
        showDialogLoading();
        mPresenter.getTract(mPresenter.readUserToken(), orderId);
    }

    @Override
    public void setOrderTrack(boolean isSuccess, String orderId, String msg, TrackPackageParentBean trackPackageParentBean) {
        cancelDialogLoading();
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("i_o", orderId);
            bundle.putParcelable("value", trackPackageParentBean);
            openActivity(TrackReactActivity.class, bundle);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 3);
        }
    }

    /**
     * First payment step: keeps the order, Shopify ids and pay method for later steps, then asks
     * the presenter to check the products. The presenter passes selectId back into
     * checkOrderProduct.
     */
    public void checkOrder(OrderDetailBean bean, ShopifyIdParentBean shopifyIdParentBean, int selectId, String productInfoList) {
        this.orderDetailBean = bean;
        this.shopifyIdParentBean = shopifyIdParentBean;
        this.selectId = selectId;
        mPresenter.checkOrderProduct(selectId, mPresenter.readUserToken(), productInfoList);
    }

    @Override
    public void checkOrderProduct(int selectId, boolean isSuccess, String msg) {
        if (isSuccess) {
            if (selectId == 1) {
                // Loads saved cards; the presenter answers with getUseCardList or noHaveCard.
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));
            } else if (selectId == 2) {
                showPayDialogLoading();
                // Creates a PayPal payment for the order; addPayPalInfo receives the approval
                // links.
                mPresenter.dualPaymentPaypal(mPresenter.readUserToken(), orderDetailBean.getId_order(), "");
                Adjust.trackEvent(new AdjustEvent("r5gyyw"));
            } else if (selectId == 4) {
                // Builds the Google Pay request from the order total in USD against the production
                // environment. resolveTask opens the wallet sheet, and its result comes back in
                // onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
                PaymentDataRequest request = GooglePayHelper.createPaymentDataRequest(
                        this, orderDetailBean.getPaypalData().getOrder_total_price() + "", "USD");
                PaymentsClient paymentsClient = Wallet.getPaymentsClient(this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build());
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request),
                        this, LOAD_PAYMENT_DATA_REQUEST_CODE);
                Adjust.trackEvent(new AdjustEvent("yb37we"));
            } else if (selectId == 5) {
                showPayDialogLoading();
                // Creates an AfterPay checkout for the cart and order with two fixed return URLs;
                // addAfterPayInfo receives the redirect.
                mPresenter.addAfterPay(mPresenter.readUserToken(), mPresenter.readUserCartId(),
                        orderDetailBean.getId_order(), "https://example.com/", "https://example.com/");
                Adjust.trackEvent(new AdjustEvent("bn6g0s"));
            } else {
                // Any other pay method value is handled exactly like the card path.
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));
            }
        } else {
            // A failed check after a successful subscribe only shows the server message; before
            // that, the user is offered a subscription for the order's products.
            if (!isEnough) {
                ToastUtil.showNormal_custom_time(this, msg, 2);
                return;
            }
            showOrderDialog(orderDetailBean);
        }
    }

    /**
     * Subscription offer for an order whose products failed the check. It shows the first
     * product's image, the total item count and the product total. Subscribe sends every product's
     * id and SKU to subscribeSku, and setSubscribeResult handles the answer. The order must hold
     * at least one product, since get(0) is read.
     */
    private void showOrderDialog(OrderDetailBean bean) {
        List<OrderDetailBean.ProductsBean> dataList = bean.getProducts();
        final Dialog orderDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_checkout_subscribe, null);
        TextView subscribe = view.findViewById(R.id.subscribe);
        ImageView cancel = view.findViewById(R.id.close_btn);
        final ImageView thumbnail = view.findViewById(R.id.thumbnail);
        ImageLoader.load(this, dataList.get(0).getImg_url(), thumbnail);
        final TextView number = view.findViewById(R.id.number);
        // Sums the quantity strings with parseInt, so a non-numeric quantity throws. Quantities 2
        // and 1 give m = 3 and "3 items"; a single unit gives "1 item".
        int m = 0;
        for (OrderDetailBean.ProductsBean orderProduct : dataList) {
            m += Integer.parseInt(orderProduct.getQuantity());
        }
        if (m > 1) {
            number.setText(Html.fromHtml("Total：<font color='#222222'>" + m + "</font> items"));
        } else {
            number.setText(Html.fromHtml("Total：<font color='#222222'>" + m + "</font> item"));
        }
        TextView price = view.findViewById(R.id.price);
        price.setText(bean.getTotal_products());
        cancel.setOnClickListener(v -> orderDialog.dismiss());
        subscribe.setOnClickListener(v -> {
            ProductSubscribeUtilParentBean parentBean = new ProductSubscribeUtilParentBean();
            parentBean.setToken(mPresenter.readUserToken());
            List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> mList = new ArrayList<>();
            for (OrderDetailBean.ProductsBean orderProduct : dataList) {
                ProductSubscribeUtilParentBean.ProductSubscribeUtilBean peerServiceListBean =
                        new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                peerServiceListBean.setProductId(orderProduct.getId_product());
                peerServiceListBean.setProductSku(orderProduct.getSku());
                mList.add(peerServiceListBean);
            }
            parentBean.setProductInfoList(mList);
            mPresenter.subscribeSku(mPresenter.readUserToken(), parentBean);
            orderDialog.dismiss();
            showDialogLoading();
        });
        orderDialog.setCancelable(true);
        orderDialog.setContentView(view);
        Window dialogWindow = orderDialog.getWindow();
        // A zero ColorDrawable is transparent, so only the inflated layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Fixes the dialog at 250 dp converted to pixels; the height stays as the window default.
        p.width = DensityUtil.dip2px(this, 250);
        dialogWindow.setAttributes(p);
        orderDialog.show();
    }

    @Override
    public void dualPaymentStripe(boolean isSuccess) {
        payResult(isSuccess);
    }

    /**
     * Common end of every payment. On success it posts PayresultSuccessBean, then sends Adjust/GA
     * and Branch/fb purchase analytics. Success or failure, it hides the pay loading and opens the
     * result screen, closing this one. Every method passes its outcome under the "paypal_result"
     * key.
     */
    private void payResult(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new PayresultSuccessBean());
            postAdjust(orderDetailBean, shopifyIdParentBean);
            setPurchase(orderDetailBean.getId_order());
        }
        cancelPayDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", orderDetailBean.getId_order());
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }

    /**
     * Builds a Branch PURCHASE event and an fb_mobile_purchase event from the order's products.
     * The whole body is inside a catch-all, so a bad price or quantity only prints a stack trace
     * and payResult still opens the result screen.
     */
    public void setPurchase(String orderIds) {
        List<OrderDetailBean.ProductsBean> carts = orderDetailBean.getProducts();
        try {
            List<BranchUniversalObject> branchUniversalObjectList = new ArrayList<>();
            List<DraveTraContentBean> jsonList = new ArrayList<>();
            for (OrderDetailBean.ProductsBean carListBean : carts) {
                String priceS = carListBean.getPrice();
                // Prices arrive as display strings; "$12.50" becomes "12.50", which parses to 12.5
                // for the Branch metadata.
                if (priceS.contains("$")) {
                    priceS = priceS.replace("$", "");
                }
                DraveTraContentBean jsonBean = new DraveTraContentBean();
                jsonBean.setId(carListBean.getSku());
                jsonBean.setItem_price(priceS);
                jsonBean.setQuantity(Integer.parseInt(carListBean.getQuantity()));
                jsonList.add(jsonBean);
                BranchUniversalObject universalObject = new BranchUniversalObject()
                        .setContentMetadata(new ContentMetadata()
                                .setPrice(Double.parseDouble(priceS), CurrencyType.USD)
                                .setProductBrand("shopbrand")
                                .setProductName(carListBean.getName())
                                .setSku(carListBean.getSku())
                                .setProductVariant(carListBean.getColor() + "/" + carListBean.getSize())
                                .setQuantity(Double.parseDouble(carListBean.getQuantity() + "")));
                branchUniversalObjectList.add(universalObject);
            }
            // Shipping and tax come from the PayPal data block, and revenue comes from
            // ga_total_paid parsed as a double.
            setBranchEventCommerce_purchase(this,
                    BRANCH_STANDARD_EVENT.PURCHASE, branchUniversalObjectList, "",
                    "PAY SUCCESS" + "", orderDetailBean.getPaypalData().getTotal_shipping_price(),
                    orderDetailBean.getPaypalData().getTotal_tax_priceX(),
                    Double.parseDouble(orderDetailBean.getGa_total_paid()), orderIds);

            // fb埋点
            Bundle fb = new Bundle();
            fb.putString("fb_currency", "USD");
            fb.putString("fb_content", new Gson().toJson(jsonList));
            fb.putString("fb_content_type", "product");
            fb.putString("fb_order_id", orderIds);
            // The description follows the pay method; ids other than 1, 2, 4 and 5 leave
            // fb_description unset.
            if (selectId == 1) {
                fb.putString("fb_description", getString(R.string.Credit_card));
            } else if (selectId == 2) {
                fb.putString("fb_description", getString(R.string.paypal));
            } else if (selectId == 4) {
                fb.putString("fb_description", getString(R.string.google_pay));
            } else if (selectId == 5) {
                fb.putString("fb_description", getString(R.string.after_pay_txt));
            }
            // The event value is the same ga_total_paid figure sent to Branch.
            facebookEvents("fb_mobile_purchase", Double.parseDouble(orderDetailBean.getGa_total_paid()), fb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dualPaymentPayPalPay(boolean isSuccess) {
        payResult(isSuccess);
    }

    @Override
    public void dualPaymentGooglePay(boolean isSuccess) {
        payResult(isSuccess);
    }

    @Override
    public void getUseCardList(List<CardListBean.CardsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIs_default()) {
                cardToken = list.get(i).getId_card();
            }
        }
        if (cardToken == null) {
            UsualDialog usualDialog = new UsualDialog();
            usualDialog.setMessage(getString(R.string.checkout_card_list_is_null));
            usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
            });
            usualDialog.setOnPositiveClickListener(getString(R.string.checkout_go_to),
                    () -> openActivity(CardListActivity.class));
            usualDialog.show(getSupportFragmentManager(), "UsualDialog");
        } else {
            UsualDialog usualDialog = new UsualDialog();
            usualDialog.setMessage(getString(R.string.order_confirm_pay_msg));
            usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
            });
            usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                showPayDialogLoading();
                mPresenter.dualPaymentStripe(mPresenter.readUserToken(), orderDetailBean.getId_order(), cardToken);
            });
            usualDialog.show(getSupportFragmentManager(), "UsualDialog");
        }
    }

    @Override
    public void noHaveCard() {
        openActivity(CardListActivity.class);
    }

    @Override
    public void addAfterPayInfo(boolean isSuccess, AfterPayBean afterPayBean, String msg) {
        cancelPayDialogLoading();
        if (isSuccess && afterPayBean != null) {
            Intent intent = new Intent(this, AfterPayWebActivity.class);
            intent.putExtra("url", afterPayBean.getRedirectCheckoutUrl());
            startActivityForResult(intent, 300);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void dualPaymentAfterPay(boolean isSuccess) {
        payResult(isSuccess);
    }


    @Override
    public void addPayPalInfo(boolean isSuccess, PayPalPayBean payPalBean, String msg) {
        cancelPayDialogLoading();
        if (isSuccess) {
            List<PayPalPayBean.PayPalBeanUrl> list = payPalBean.getLinks();
            String redirectUrl = "";
            for (PayPalPayBean.PayPalBeanUrl url : list) {
                if (!TextUtils.isEmpty(url.getMethod()) && url.getMethod().toLowerCase().equals("redirect")) {
                    if (!TextUtils.isEmpty(url.getRel()) && url.getRel().toLowerCase().equals("approval_url")) {
                        redirectUrl = url.getHref();
                    }
                }
            }
            if (TextUtils.isEmpty(redirectUrl)) {
                ToastUtil.showNormal_custom_time(this, "Error", 2);
                return;
            }
            Intent intent = new Intent(this, AfterPayWebActivity.class);
            intent.putExtra("url", redirectUrl);
            intent.putExtra("title", getString(R.string.paypal));
            startActivityForResult(intent, 400);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void setSubscribeResult(boolean status, String msg) {
        if (status) {
            isEnough = false;
        }
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, msg, 2);
    }

    /**
     * Confirmation before cancelling an order. The view's negative button carries "Yes, cancel"
     * and starts the cancel, while the positive button only dismisses. Back and outside taps do
     * nothing because the dialog is not cancelable. The page's callback travels through the
     * presenter into cancelResult.
     */
    public void showForceDialog(String msg, String orderId, Callback callback) {
        final Dialog forceDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_usual, null);
        TextView message = view.findViewById(R.id.usual_dialog_message);
        message.setText(msg);
        TextView negative = view.findViewById(R.id.usual_dialog_negative);
        negative.setText("Yes, cancel");
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(v -> {
            showDialogLoading();
            mPresenter.cancelOrder(mPresenter.readUserToken(), orderId, callback);
            forceDialog.dismiss();
        });
        TextView positive = view.findViewById(R.id.usual_dialog_positive);
        positive.setText("No, don’t cancel");
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(v -> forceDialog.dismiss());
        forceDialog.setCancelable(false);
        forceDialog.setContentView(view);
        Window dialogWindow = forceDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DensityUtil.dip2px(this, 280);
        dialogWindow.setAttributes(p);
        forceDialog.show();
    }

    @Override
    public void cancelResult(String orderId, Callback callback, boolean isSuccess, String status, String errorMessage) {
        cancelDialogLoading();
        if (isSuccess) {
            if (TextUtils.isEmpty(status)) {
                status = "Canceled";
            }
            EventBus.getDefault().post(new CancelOrderEvent(orderId, status));
            WritableMap map = Arguments.createMap();
            map.putString("status", status);
            map.putInt("isPayment", 0);
            callback.invoke(map);
        } else {
            ToastUtil.showNormal_custom_time(this, errorMessage, 2);
        }
    }

    /**
     * Keeps the page's callback for the picker result and opens PaymentMethodActivity under
     * request code 2 with the current method, country and total.
     */
    public void changePayMethod(Integer selectedId, String addressCountryCode, String totalPrice, Callback selectCallback) {
        this.selectCallback = selectCallback;
        Intent intent = new Intent(this, PaymentMethodActivity.class);
        intent.putExtra("selectId", selectedId);
        intent.putExtra("address_country_code", addressCountryCode);
        intent.putExtra("totalPrice", totalPrice);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent e) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initComponent.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends purchase analytics in three parts: a hand-built Google Analytics hit posted by the
     * presenter, an Adjust revenue event with SKU and Shopify ids, and a second Adjust event whose
     * revenue adds the discounts back. Exceptions in the GA part are swallowed, so the Adjust
     * events are still sent.
     */
    public void postAdjust(OrderDetailBean orderDetailBean, ShopifyIdParentBean shopifyIdParentBean) {
        ArrayList<GAProductBean> listData = new ArrayList<>();
        try {
            List<OrderDetailBean.ProductsBean> dataList = orderDetailBean.getProducts();
            for (OrderDetailBean.ProductsBean cartListBean : dataList) {
                // As in setPurchase, a leading "$" is dropped before parsing; the GAProductBean
                // keeps both the raw price and the parsed value.
                String ss = cartListBean.getPrice();
                if (ss.contains("$")) {
                    ss = ss.replace("$", "");
                }
                GAProductBean orderProductBean = new GAProductBean(cartListBean.getId_product(),
                        cartListBean.getId_product_attribute(), cartListBean.getName(), Integer.parseInt(cartListBean.getQuantity()),
                        "attribute", cartListBean.getPrice(), "category", Double.parseDouble(ss),
                        cartListBean.getSize(), cartListBean.getColor(), cartListBean.getSku());
                listData.add(orderProductBean);
            }
            int productSize = listData.size();
            String urlProduct = "";
            // Adds one block of product fields per item, numbered from 1. With two products this
            // gives "&pr1id=…&pr1ps=1…&pr2id=…&pr2ps=2…". The ps field repeats the position, and
            // the brand and variant fields are fixed text.
            for (int i = 0; i < productSize; i++) {
                String pro_no = i + 1 + "";
                urlProduct = urlProduct + "&pr" + pro_no + "id=" + listData.get(i).getId_product_attribute()
                        + "&pr" + pro_no + "nm=" + listData.get(i).getName()
                        + "&pr" + pro_no + "ca=" + listData.get(i).getCategory()
                        + "&pr" + pro_no + "br=SHOPBRAND"
                        + "&pr" + pro_no + "va=variant"
                        + "&pr" + pro_no + "pr=" + listData.get(i).getGa_price()
                        + "&pr" + pro_no + "ps=" + pro_no + ""
                        + "&pr" + pro_no + "qt=" + listData.get(i).getQuantity() + "";
            }
            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
            // Measurement-protocol query string: cid comes from the app tracker, ti is the orderId
            // from the intent, and tcc is the discount total with "$" removed. z is a
            // cache-buster: Math.random()*9+1 lies in [1,10), so z runs from 100000 to 999999.
            String postUrl = "v=1&tid=UA-XXXXXXXX-X&cid=" + tracker.get("&cid") + "&uid=" + mPresenter.readUserToken()
                    + "&t=event&dl=https://api.shop.example/payment.php&dh=https://api.shop.example/&dp=payment.php"
                    + "&dt=" + mTitleBar.getTitleName() + "&pa=purchase"
                    + "&ni=1&ec=Ecommerce&ea=Purchase&el=PaySuccess&cd1=" + mPresenter.readUserToken() + ""
                    + "&cd2=" + tracker.get("&cid") + ""
                    + "&cd5=Android" + "&cd6=" + APKVersionCodeUtils.getVersionName(this) + ""
                    + "&cd7=" + mPresenter.readUserFBAppId() + ""
                    + "&cd8=OrderDetailReactActivity&cd9=" + mPresenter.readGoogleId() + ""
                    + "&ti=" + orderId + ""
                    + "&tr=" + orderDetailBean.getPaypalData().getOrder_total_price() + ""
                    + "&ts=" + orderDetailBean.getPaypalData().getTotal_shipping_price() + ""
                    + "&tcc=" + orderDetailBean.getTotal_discounts().replace("$", "") + ""
                    + "&tt=" + orderDetailBean.getPaypalData().getTotal_tax_priceX() + "&cu=USD" + urlProduct
                    + "&z=" + (int) ((Math.random() * 9 + 1) * 100000);
            mPresenter.setGaPurchase(postUrl);
        } catch (Exception e) {

        }

        List<OrderDetailBean.ProductsBean> listParent = orderDetailBean.getProducts();
        List<ShopifyIdParentBean.ShopifyIdBean> listShopify = new ArrayList<>();
        // A null parent or null list leaves listShopify empty, so no shopify_ids parameter is
        // added.
        if (shopifyIdParentBean != null) {
            if (shopifyIdParentBean.getList() != null) {
                listShopify = shopifyIdParentBean.getList();
            }
        }
        // Main Adjust purchase event. item_ids is the JSON array of SKUs, added only when products
        // exist, and revenue is ga_total_paid in USD.
        AdjustEvent adjustEventReal = new AdjustEvent("6o7q2y");
        adjustEventReal.setOrderId(orderDetailBean.getId_order());
        adjustEventReal.addPartnerParameter("fb_content_type", "product");
        if (listParent != null) {
            if (listParent.size() != 0) {
                List<String> ids = new ArrayList<>();
                for (OrderDetailBean.ProductsBean dataParent : listParent) {
                    ids.add(dataParent.getSku());
                }
                adjustEventReal.addPartnerParameter("item_ids", new Gson().toJson(ids));
            }
        }

        if (listShopify != null) {
            if (listShopify.size() != 0) {
                List<String> ids = new ArrayList<>();
                for (ShopifyIdParentBean.ShopifyIdBean shopifyBean : listShopify) {
                    ids.add(shopifyBean.getConcatResult());
                }
                adjustEventReal.addPartnerParameter("shopify_ids", new Gson().toJson(ids));
            }
        }
        adjustEventReal.setRevenue(Double.parseDouble(orderDetailBean.getGa_total_paid()), "USD");
        Adjust.trackEvent(adjustEventReal);

        // Revenue before discounts: ga_total_paid "40.00" with total_discounts "$5.00" gives 40.0
        // + 5.0 = 45.0 USD.
        AdjustEvent adjustEventTwo = new AdjustEvent("d7e7si");
        adjustEventTwo.setRevenue(Double.parseDouble(orderDetailBean.getGa_total_paid())
                + Double.parseDouble(orderDetailBean.getTotal_discounts().replace("$", "")), "USD");
        Adjust.trackEvent(adjustEventTwo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // With gateway tokenization, the wallet token field holds a Stripe token as
                    // JSON. Its id is charged through orderGooglePay, whose result arrives in
                    // dualPaymentGooglePay. A JSON error only prints and leaves no loading dialog
                    // shown.
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    String paymentInfo = paymentData.toJson();
                    // if using gateway tokenization, pass this token without modification
                    try {
                        JSONObject jsonObject = new JSONObject(paymentInfo);
                        String tokenizationData = jsonObject.getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
                        Token token = Token.fromJson(new JSONObject(tokenizationData));
                        if (token != null) {
                            showPayDialogLoading();
                            mPresenter.orderGooglePay(mPresenter.readUserToken(), orderDetailBean.getId_order(), token.getId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    //用户取消付款
                    ToastUtil.showNormal_custom_time(this, "Payment Cancellation", 2);
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    AutoResolveHelper.getStatusFromIntent(data);
                    ToastUtil.showNormal_custom_time(this, getString(R.string.google_pay_error), 2);
                    break;
            }
        } else if (requestCode == 2) {
            // Answers the page only when the picker returned OK with data and a callback is
            // waiting. payWay defaults to 1. The callback is cleared because a React Native
            // callback may be invoked only once.
            if (resultCode == Activity.RESULT_OK && data != null && selectCallback != null) {
                WritableMap map = Arguments.createMap();
                map.putInt("selectId", data.getIntExtra("payWay", 1));
                map.putString("selectImage", data.getStringExtra("image"));
                selectCallback.invoke(map);
                selectCallback = null;
            }
        } else if (requestCode == 300) {
            // The AfterPay web page reports a "result" of 2 for cancel and 1 for confirm; any
            // other value asks the server to cancel. data is read without a null check, so this
            // path expects the web activity to always return an intent.
            showPayDialogLoading();
            int status = data.getIntExtra("result", 0);
            if (status == 2) {
                //取消
                cancelDialogLoading();
                return;
            } else {
                // orderToken and status come from the query, and merchantId is the first path
                // segment. For a result URL with path "/m1/done?orderToken=t&status=s", merchantId
                // is "m1" and no segments leave it "".
                String resultUrl = data.getStringExtra("resultUrl");
                Uri uri = Uri.parse(resultUrl);
                String orderToken = uri.getQueryParameter("orderToken");
                String statusStr = uri.getQueryParameter("status");
                List<String> paths = uri.getPathSegments();
                String merchantId = "";
                if (paths != null && !paths.isEmpty()) {
                    merchantId = paths.get(0);
                }
                if (status == 1) {
                    mPresenter.confirmAfterPay(mPresenter.readUserToken(), statusStr, orderToken, merchantId);
                } else {
                    mPresenter.cancelAfterPay(mPresenter.readUserToken(), statusStr, orderToken, merchantId);
                }
            }
        } else if (requestCode == 400) {
            // A PayPal result of 2 means the user cancelled and only the loading is hidden.
            // Otherwise paymentId and PayerID from the return URL confirm the payment, whose
            // result arrives in dualPaymentPayPalPay.
            showPayDialogLoading();
            int status = data.getIntExtra("result", 0);
            if (status == 2) {
                //取消
                cancelPayDialogLoading();
                return;
            } else {
                String resultUrl = data.getStringExtra("resultUrl");
                Uri uri = Uri.parse(resultUrl);
                String paymentId = uri.getQueryParameter("paymentId");
                String token = uri.getQueryParameter("PayerID");
                mPresenter.confirmPayPalPay(mPresenter.readUserToken(), paymentId, token, orderDetailBean.getId_order());

            }
        }
    }

    /**
     * May be called off the UI thread by the page, so the work is posted to it.
     */
    public void copyOrderNumber(String orderNumber) {
        // As in OrderDetailReactV2Activity: posted to the UI thread, the order number is also the
        // clip label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(orderNumber, orderNumber));
                ToastUtil.showNormal_custom_time(OrderDetailReactActivity.this, LanguageChangeManager.getInstance().translate("app_homepage_copied"), 2);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isReportPageView = true;
        checkReportPageView();
    }

    private void checkReportPageView() {
        if (!isReportPageView) {
            return;
        }
        if (skuArray == null) {
            return;
        }
        // Disarmed before building the events, so a failure below does not cause a repeat report
        // in the same start.
        isReportPageView = false;
        try {
            ReadableMap itemMap;
            List<TrackEventBuilder> list = new ArrayList<>();
            // One second_pay page_view event per SKU with its order id, pay method, quantity and
            // pre-sale flag. A missing multiPrices.unitPrice.showPrice only leaves price as "",
            // and the other SKUs are still sent.
            for (int i = 0; i < skuArray.size(); i++) {
                itemMap = skuArray.getMap(i);
                String price = "";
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
            DravetraAnalysisManager.getDravetraAnalysisFactory().reportPageView(list, currencyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty or null SKU list is ignored and earlier data is kept; otherwise the data is stored
     * and a report is tried for the current start.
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
     * Shows the exchange rule text in the web sheet. Both the two-character sequence "\n" and real
     * newlines become <br> so the text renders as HTML lines. The slide transition and overlay
     * fade run right after launch, and ruleLauncher's result fades the overlay out again.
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
                ruleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * Same flow as the exchange sheet, using the return-policy title and text.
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
                ruleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * Opens a pre-sale rule page by URL; unlike the two text sheets it has no isOrderRule flag. An
     * empty URL returns before launching, so the overlay is never shown.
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
                ruleLauncher.launch(bundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    public void saveOrderDetailExchangeShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores through the presenter that the exchange entry has been shown on this
                // page.
                mPresenter.saveExchangeShowStatus(true);
            }
        });
    }

    /**
     * Opens the refund sheet with the Bundle the page built (the keys of jumpToRefundInfo, which the
     * sheet's refundNext passes on to the refund application).
     */
    public void openOrderRefundPage(Bundle bundle) {
        openActivity(OrderRefundReactActivity.class, bundle);
    }

    /**
     * Opens the exchange's product pick page with the Bundle the page built (the keys of
     * jumpToExchangeApply, which that page passes on to the exchange application).
     */
    public void openOrderExchangePage(Bundle bundle) {
        openActivity(OrderExchangeReactActivity.class, bundle);
    }

    /**
     * The page's "pay now" with the chosen pay method: this host pays through its self-station
     * pay method sheet, whose pick goes back to the page through payCallback.
     */
    public void checkPayMethodExist(String orderNo, String payMethod, String payAmount, boolean isPreSale, Callback payCallback, OrderDetailNewBean orderDetailNewBean) {
        showSelfStationPayMethod(orderNo, payMethod, payAmount, payCallback);
    }

    /**
     * Lets the user pick a self-station pay method (as OrderDetailReactV2Activity, which takes the
     * whole price map); the pick goes back to the page through payCallback.
     */
    public void showSelfStationPayMethod(String orderNo, String payWay, String payAmount, Callback payCallback) {
        // Stored before the UI post so that queryPaymentsResult, which runs later, can pass it to
        // the sheet.
        this.totalPay = payAmount;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is hidden in queryPaymentsResult, including when the
                // presenter returns no payments.
                showDialogLoading();
                mPresenter.loadSelfStationPayMethods(orderNo, mPresenter.readUserToken(), payWay, payCallback);
            }
        });
    }

    @Override
    public void queryPaymentsResult(SelfPaymentsBean bean, String channel, Callback callback, String orderNo) {
        cancelDialogLoading();
        if (bean == null || bean.getPayments() == null) {
            return;
        }
        boolean hasSupport = false;
        for (SelfPaymentsBean.PaymentsBean paymentBean : bean.getPayments()) {
            if (TextUtils.equals(paymentBean.getSupportInstalment(), "1")) {
                hasSupport = true;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("beanListStr", new Gson().toJson(bean.getPayments()));
        bundle.putString("payWay", channel);
        bundle.putBoolean("isPreSale", isPreSale);
        bundle.putString("totalAmount", totalPay + "");
        bundle.putBoolean("hasSupport", hasSupport);
        // Each call replaces the held sheet, so queryInstalmentsResult always targets the newest
        // one.
        editPayMethodPopupWindow = new EditPayMethodPopupWindow(this, (EditPayMethodPopupWindow.OnClickPayMethodListener) paymentsBean -> {
            if (callback != null) {
                callback.invoke(new Gson().toJson(paymentsBean));
            }
        });
        editPayMethodPopupWindow.bindData(bundle);
        editPayMethodPopupWindow.showWithAnimation(null);
        if (hasSupport) {
            mPresenter.queryInstalments(mPresenter.readUserToken(), orderNo);
        }
    }

    @Override
    public void queryInstalmentsResult(List<InstalmentsBean> instalmentsBeans) {
        if (instalmentsBeans == null || instalmentsBeans.size() == 0) {
            return;
        }
        if (editPayMethodPopupWindow != null && editPayMethodPopupWindow.isShowing()) {
            editPayMethodPopupWindow.updateInstalments(instalmentsBeans);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades out over 200 ms and sets GONE only when the animation ends; clickable is cleared at
     * once so touches reach the page during the fade.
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
     * Joins the order's coupon activity and shows the coupon won (as
     * OrderDetailReactV2Activity.queryCouponInfo); an empty orderId shows nothing.
     */
    public void queryCouponInfo(String orderId, int fromType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the UI post, so an empty id does nothing, not even show
                // the loading dialog.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                showDialogLoading();
                mPresenter.queryCouponInfo(orderId, fromType);
            }
        });
    }

    @Override
    public void setCouponDialogInfo(ExclusiveCouponBean bean) {
        cancelDialogLoading();
        if (bean == null) {
            return;
        }
        ExclusiveCouponDialog exclusiveCouponDialog = ExclusiveCouponDialog.newInstance(bean);
        exclusiveCouponDialog.setOnClickListener(new ExclusiveCouponDialog.SetOnClickListener() {
            @Override
            public void onRemember() {
                EventBus.getDefault().post(new OrderListRefreshEvent());
            }

            @Override
            public void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfoBean) {
                EventBus.getDefault().post(new OrderListRefreshEvent());
                Bundle bundle = new Bundle();
                bundle.putString("couponid", couponInfoBean.getCouponId());
                com.dravetra.dravetra.language.util.ToastUtil.showShortToast(OrderDetailReactActivity.this, LanguageChangeManager.getInstance().translate("toast_account"), 3);
                // A Handler with no arguments binds to the current thread's looper, which is the
                // main thread in this dialog callback.
                new Handler().postDelayed(() -> openActivity(CouponReactActivity.class, bundle), 3000);
            }
        });
        exclusiveCouponDialog.show(getSupportFragmentManager(), "coupondialog");
    }

    @Override
    public void setCouponDialogInfoFail(String reason) {
        cancelDialogLoading();
        com.dravetra.dravetra.language.util.ToastUtil.showShortToast(this, reason, 2);
    }
}
