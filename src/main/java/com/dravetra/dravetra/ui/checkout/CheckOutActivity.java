/*
 * Runs the checkout screen. It loads the settlement summary through the presenter and shows the
 * addresses, carriers, payment methods, coupon and totals. On submit it checks the cart, then
 * branches on `selectId`: a Stripe card charge, PayPal or AfterPay through a web page (request
 * codes 400 and 300), Google Pay through the Wallet client (request code 53), or a free order when
 * the total is zero. Presenter callbacks fill shared fields such as `orderId`, `ga_total_price`,
 * `details` and `mGAList`, which the later purchase reporting in `dualPayGA` and `setPurchase`
 * reads. After a payment result, `dualPaySkip` or `dualPaymentFree` opens the result screen and
 * closes this one, while `need_refresh` and `can_back` control reloading on restart and leaving by
 * back press.
 */
package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.PurchaseEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.DraveTraContentBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.PayresultSuccessBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.SettleAccountsBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.CenteredImageSpan;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.afterpay.AfterPayWebActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodAdapter;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodAdapter;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Token;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back into the CheckoutContract.View methods below with the outcome of each
 * request, so most screen state changes happen in those callbacks rather than in click handlers.
 */
public class CheckOutActivity extends BaseAbsActivity<CheckoutPresenter> implements CheckoutContract.View {

    @BindView(R.id.checkout_bill_info_click)
    RelativeLayout checkout_bill_info_click;
    @BindView(R.id.checkout_ship_method_context)
    TextView checkout_ship_method_context;
    @BindView(R.id.ship_method_rlv)
    RecyclerView ship_method_rlv;
    @BindView(R.id.checkout_ship_info_click)
    RelativeLayout checkout_ship_info_click;
    @BindView(R.id.bag_coupon_code_tv)
    TextView mBagCouponCodeTv;
    @BindView(R.id.bag_coupon_select)
    LinearLayout mBagCouponSelect;
    @BindView(R.id.checkout_ship_method_click)
    RelativeLayout checkout_ship_method_click;
    @BindView(R.id.checkout_linear)
    LinearLayout checkout_linear;
    @BindView(R.id.checkout_btn_submit)
    TextView checkout_btn_submit;
    @BindView(R.id.checkout_order_subtotal_price)
    TextView checkout_order_subtotal_price;
    @BindView(R.id.checkout_payment_method_click)
    RelativeLayout checkout_payment_method_click;
    @BindView(R.id.checkout_savings_tv)
    TextView checkoutSavingsTv;
    @BindView(R.id.checkout_shipping_price)
    TextView checkout_shipping_price;
    @BindView(R.id.checkout_title_bar)
    TopTitleBar checkout_title_bar;
    @BindView(R.id.tax_parent)
    View mTaxParent;
    @BindView(R.id.checkout_tax_price)
    TextView checkout_tax_price;
    @BindView(R.id.checkout_total_price)
    TextView checkout_total_price;
    @BindView(R.id.rlv_payment_method)
    RecyclerView rlv_payment_method;
    @BindView(R.id.shop_address_img)
    ImageView shop_address_img;
    @BindView(R.id.shop_address_address)
    TextView shop_address_address;
    @BindView(R.id.shop_address_city)
    TextView shop_address_city;
    @BindView(R.id.shop_address_country)
    TextView shop_address_country;
    @BindView(R.id.shop_address_name)
    TextView shop_address_name;
    @BindView(R.id.bill_address_img)
    ImageView bill_address_img;
    @BindView(R.id.bill_address_address)
    TextView bill_address_address;
    @BindView(R.id.bill_address_city)
    TextView bill_address_city;
    @BindView(R.id.bill_address_country)
    TextView bill_address_country;
    @BindView(R.id.bill_address_name)
    TextView bill_address_name;
    @BindView(R.id.shop_address_rll)
    RelativeLayout shop_address_rll;
    @BindView(R.id.bill_address_rll)
    RelativeLayout bill_address_rll;
    @BindView(R.id.coupon_notify)
    ImageView coupon_notify;
    @BindView(R.id.checkout_ship_info_select)
    TextView checkout_ship_info_select;
    @BindView(R.id.checkout_bill_info_select)
    TextView checkout_bill_info_select;
    @BindView(R.id.checkout_ship_method_sign)
    TextView checkout_ship_method_sign;


    /**
     * Passed to AutoResolveHelper when loading Google Pay data and matched again in
     * onActivityResult to read the PaymentData that comes back.
     */
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;

    /**
     * onActivityResult does nothing for this request; the coupon change shows up because onRestart
     * reloads the settlement summary while need_refresh is true.
     */
    private final int COUPON_REQUEST = 55;

    //支付方式 1 信用卡 2paypal 4googlepay 5afterpay
    private int selectId = 1;

    /**
     * Lists the carriers returned by getLogisticsMode and highlights the current carrier id; a tap
     * on an item starts a carrier change through the presenter.
     */
    private ShipMethodAdapter shipMethodAdapter;

    private String countryCode;
    /**
     * Holds the server order id from the AfterPay, PayPal, Stripe or Google Pay flow. The PayPal
     * confirm call and the unpaid-order screens read it later; 0 means no order has been stored
     * yet.
     */
    private int orderId;
    private String orderToken;
    /**
     * Carrier id from the last successful settlement; setGAInfo compares it against each carrier's
     * id to find the name to report.
     */
    private String id_carrier;
    /**
     * Id of the applied coupon, taken from the first discount in the settlement and cleared after
     * a successful delete; an empty value makes the coupon row open the picker instead of the
     * delete dialog.
     */
    private String couponId;
    private String couponName;
    private String carriers_name;
    /**
     * Order lines from the settlement; cleared and refilled only when the response carries a
     * non-null list, and read by the purchase reporting, setPurchase and the subscribe dialog's
     * item count.
     */
    private List<SettleAccountsBean.DetailsBean> details = new ArrayList<>();
    private List<SettleAccountsBean.CarriersBean> carriers;
    private AddressBean.AddressesBean shipping_address;
    private AddressBean.AddressesBean billing_address;
    /**
     * Payment methods from the latest settlement; isShowAfterPay may insert AfterPay into this
     * list, and handleList filters it before it reaches the adapter.
     */
    private List<PaymentMethodBean.PaymentTypeBean> paymentTypeBeans;
    /**
     * Numeric order total in USD from the settlement; a value of exactly 0 routes submit to the
     * free-order call whatever method is selected.
     */
    private double ga_total_price;
    private int id_cart;
    private double ga_total_discount_price;
    /**
     * Turns false after a successful subscription, so a later failed cart check shows the server
     * message instead of opening the subscribe dialog again.
     */
    private boolean isEnough = true;
    /**
     * Display subtotal, set only at the end of a successful settlement, and shown with "US"
     * removed in the subscribe dialog.
     */
    private String sub_total;
    /**
     * Set from the Google Pay readiness check; while false, handleList hides the method with id 4.
     */
    private boolean isShowGooglePay;
    private double mGAship;
    private double mGAtax;
    private String total_discount_price;
    private List<DraveTraContentBean> draveTraContentBeans;
    private PaymentMethodAdapter mAdapter;
    private List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> productSubscribeUtilBeans;
    private String img_url;
    /**
     * Cleared before the PayPal or AfterPay web page opens, so returning from it does not trigger
     * the onRestart reload; set true again when the page reports result 2.
     */
    private boolean need_refresh = true;
    /**
     * Analytics product list rebuilt from details on each successful settlement; the GA checkout
     * steps and the purchase hit read it.
     */
    private List<GAProductBean> mGAList;
    /**
     * The three flags make setGAInfo report the address, carrier and payment-method checkout steps
     * at most once each. GAToPayMethod also gates the step-4 report on later payment-method taps.
     */
    private boolean GAToAddress;
    private boolean GAToCarrier;
    private boolean GAToPayMethod;
    /**
     * Turned off when creating the PayPal order fails, which makes onBackPressed ignore the back
     * key while the forced dialog is up.
     */
    private boolean can_back = true;
    /**
     * Created by isReadyToPay and reused in checkCartProduct to load payment data for the Google
     * Pay branch.
     */
    private PaymentsClient paymentsClient;
    /**
     * Builds a new list of the methods to display. Every method's show flag is set in place:
     * Google Pay (id 4) follows isShowGooglePay and all others are shown. For example, ids [1, 2,
     * 4, 5] with isShowGooglePay false give [1, 2, 5]. A null input gives an empty list.
     */
    private List<PaymentMethodBean.PaymentTypeBean> handleList(
            List<PaymentMethodBean.PaymentTypeBean> paymentTypeBeanList){
        if (paymentTypeBeanList == null){
            return new ArrayList<>();
        }
        List<PaymentMethodBean.PaymentTypeBean> list = new ArrayList<>();
        for (int j = 0 ; j < paymentTypeBeanList.size(); j++){
            PaymentMethodBean.PaymentTypeBean paymentTypeBean = paymentTypeBeanList.get(j);
            if (paymentTypeBean.getId() == 4){
                paymentTypeBean.setShow(isShowGooglePay);
            }else {
                paymentTypeBean.setShow(true);
            }
            if (paymentTypeBean.isShow()){
                list.add(paymentTypeBean);
            }
        }
        return list;
    }

    /**
     * Google pay 能不能用的问题
     */
    private void isReadyToPay(){
        // Google Pay API client for the production environment.
        paymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build());
        // Asks whether this device can pay with a plain card or a tokenized card, in the
        // production Wallet environment built just above.
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // The check completes asynchronously; on success it stores the answer and re-filters the
        // current paymentTypeBeans into the adapter. If the settlement has not arrived yet,
        // handleList(null) leaves the adapter empty until a later refresh.
        task.addOnCompleteListener(task1 -> {
            try {
                boolean result = task1.getResult(ApiException.class);
                isShowGooglePay = result;
                mAdapter.setNewData(handleList(paymentTypeBeans));
            } catch (ApiException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Uses the method list from this response through a local variable that shadows the field. It
     * re-applies the current selection to the adapter before filtering, so the highlighted item
     * matches selectId.
     */
    @Override
    public void obtainPaymentMethod(PaymentMethodBean body) {
        List<PaymentMethodBean.PaymentTypeBean> paymentTypeBeans = body.getPayment_type();
        mAdapter.setIdCarrier(selectId);
        mAdapter.setNewData(handleList(paymentTypeBeans));
    }

    /**
     * Starts the Google Pay readiness check as a side effect before returning the layout resource.
     */
    @Override
    protected int setContentView() {
        isReadyToPay();
        return R.layout.activity_checkout;
    }

    /**
     * Only the selected payment method survives recreation; addresses, totals and the method list
     * are fetched again from the server.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectId", selectId);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registration is needed for onGAEVENT to receive GAAddressEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Falls back to 1 (credit card) if the saved bundle lacks the key.
            selectId = savedInstanceState.getInt("selectId", 1);
        }
        // Sets up the Stripe SDK with the publishable key held by GooglePayHelper before any
        // payment flow on this screen can run.
        PaymentConfiguration.init(this, GooglePayHelper.PUBLISHABLE_KEY);

        // The loading view stays over the checkout content until getUseInfo calls showContent, or
        // until it or onFailure calls showError.
        showLoading(checkout_linear);
        setGABasics(mPresenter.readUserToken(), "CheckOutActivity", mPresenter.readUserFBAppId());


        TanTan.getDefaultInstance(this)
                .reportCommonEvent(new TanTanParamBean("view", "01"),
                        new EventParamBean("", "submit_page", "5001"));

        checkout_title_bar.setTitleName("CHECK OUT");
        // The back arrow finishes the activity first and records the return event afterwards.
        checkout_title_bar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "CheckOut_Return");
        });
    }

    @Override
    protected void initData() {
        // The product list, subscription product list and image url come from the starting
        // intent's extras; getExtras() is dereferenced directly, so the caller must always pass a
        // bundle.
        draveTraContentBeans = getIntent().getExtras().getParcelableArrayList("draveTraContentBeans");
        productSubscribeUtilBeans = getIntent().getExtras().getParcelableArrayList("productSubscribeUtilBeans");
        img_url = getIntent().getExtras().getString("img_url");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_payment_method.setLayoutManager(linearLayoutManager);
        mAdapter = new PaymentMethodAdapter();
        rlv_payment_method.setAdapter(mAdapter);
        // Taps on methods whose support flag is false are ignored. A valid tap moves the
        // selection, redraws the list and reports the choice to GA, Adjust, Branch and Facebook.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PaymentMethodBean.PaymentTypeBean paymentTypeBean = mAdapter.getData().get(position);
            if (!paymentTypeBean.isSupport()) {
                return;
            }
            selectId = paymentTypeBean.getId();
            mAdapter.setIdCarrier(selectId);
            mAdapter.notifyDataSetChanged();
            // Each known id gets its own GA page label and Adjust event. Any id other than 1, 2, 4
            // or 5 leaves GAPage empty, which skips the GA step report.
            String GAPage = "";
            AdjustEvent adjustEvent = null;
            if (selectId == 2){
                GAPage = "PaymentMethod_Paypal";
                adjustEvent = new AdjustEvent("wausbg");
            }else if (selectId == 5){
                GAPage = "PaymentMethod_AfterPay";
                adjustEvent = new AdjustEvent("8i0n95");
            }else if (selectId == 1){
                GAPage = "PaymentMethod_CreditCard";
                adjustEvent = new AdjustEvent("i5xjmk");
            }else if (selectId == 4) {
                GAPage = "PaymentMethod_GooglePay";
                adjustEvent = new AdjustEvent("oxr2yp");
            }

            // The step-4 GA report fires on taps only after setGAInfo has already sent the initial
            // payment-method step.
            if (GAToPayMethod && !TextUtils.isEmpty(GAPage)){
                setGACheckout(mGAList,"checkoutActivity","ECO_App_CheckOut",GAPage,4);
            }
            Adjust.trackEvent(adjustEvent);
            setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO, GAPage);
            Bundle params = new Bundle();
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, GAPage);
            facebookEvents(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, -1.0, params);

        });

        // The child view is an info control. AfterPay (id 5) opens a support page with its FAQ
        // links; every other id shows an informational dialog whose confirm and cancel callbacks
        // do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PaymentMethodBean.PaymentTypeBean paymentTypeBean = mAdapter.getData().get(position);
            if (paymentTypeBean.getId() == 5) {
                Bundle bundle = new Bundle();
                bundle.putString("s_link", paymentTypeBean.getFaq_url());
                bundle.putString("s_title", getString(R.string.after_pay));
                bundle.putString("afterPay_FAQ", paymentTypeBean.getAfterPayQaUrl());
                openActivity(SupportDetailActivity.class, bundle);
            } else {
                DraveTraDialog.getInstance().showDraveTraDialog(this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {

                    }
                }, paymentTypeBean.getId() == 1 ? getResources().getString(R.string.check_card) :
                        paymentTypeBean.getId() == 2 ? getResources().getString(R.string.check_paypal) :
                                paymentTypeBean.getId() == 4 ? getResources().getString(R.string.check_google_pay) : ""
                        , false, 1);
            }
        });

        ship_method_rlv.setLayoutManager(new LinearLayoutManager(this));
        shipMethodAdapter = new ShipMethodAdapter();
        ship_method_rlv.setAdapter(shipMethodAdapter);
        shipMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loading dialog stays up until setLogisticsMode fails or the settlement
                // reload reaches getUseInfo; the tapped position is echoed back to
                // setLogisticsMode.
                showDialogLoading();
                LogisticsListBean.CarriersBean carriers = shipMethodAdapter.getItem(position);
                mPresenter.setLogistics(mPresenter.readUserToken(), mPresenter.readUserCartId(),
                        carriers.getId_new_carrier(), position);
            }
        });

        //进入checkout 则请求结账信息接口
        mPresenter.getSettleAccounts(mPresenter.readUserToken(), mPresenter.readUserCartId());
        // "14,15" names the two configured texts that setCommonText places in the shipping-method
        // area: id 15 into the context line and id 14 into the sign line.
        mPresenter.getCommonText(mPresenter.readUserToken(), "14,15");

        // Product ids are sent only when the intent supplied products; the matching ids arrive in
        // setShopifyIds and are attached to the Adjust purchase event.
        if (draveTraContentBeans != null && !draveTraContentBeans.isEmpty()) {
            List<String> shopifyIdReqList = new ArrayList<>();
            for (DraveTraContentBean draveTraContentBean : draveTraContentBeans) {
                shopifyIdReqList.add(draveTraContentBean.getId());
            }
            mPresenter.getShopifyIds(mPresenter.readUserToken(), shopifyIdReqList);
        }
        mPresenter.checkoutRecord(mPresenter.readUserToken(),mPresenter.readUserCartId());

    }

    /**
     * Issues the same pair of requests as the first load, and is also used after a carrier change
     * to fetch the new prices.
     */
    @Override
    protected void onReload() {
        mPresenter.getSettleAccounts(mPresenter.readUserToken(), mPresenter.readUserCartId());
        mPresenter.getCommonText(mPresenter.readUserToken(), "14,15");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the summary whenever the user comes back from an address, coupon or card screen,
        // except while a PayPal or AfterPay web payment is in progress.
        if (need_refresh) {
            mPresenter.getSettleAccounts(mPresenter.readUserToken(), mPresenter.readUserCartId());
            mPresenter.getCommonText(mPresenter.readUserToken(), "14,15");
        }
    }

    @Override
    public void delCoupon(String message, boolean isSuccess) {
        // After a successful delete, couponId is cleared so the next tap opens the picker. The
        // reload's getUseInfo dismisses the loading dialog, so it is dismissed here only on
        // failure.
        if (isSuccess) {
            couponId = "";
            mPresenter.cleanCouponId();
            //请求结账信息接口
            mPresenter.getSettleAccounts(mPresenter.readUserToken(), mPresenter.readUserCartId());
            mPresenter.getCommonText(mPresenter.readUserToken(), "14,15");
            ToastUtil.showNormal_custom_time(this, getString(R.string.setted_deleted),2);
        } else {
            cancelDialogLoading();
            ToastUtil.showNormal_custom_time(this, message,2);
        }
    }

    @Override
    public void addAfterPayInfo(boolean isSuccess, AfterPayBean data, String es) {
        // Stores the order id, token and country code, then opens the returned checkout url in the
        // web activity; its answer comes back under request code 300.
        cancelPayDialogLoading();
        if (isSuccess && data != null) {
            orderId = data.getOrderId();
            orderToken = data.getToken();
            countryCode = data.getCountryCode();
            //跳转web页
            Intent intent = new Intent(CheckOutActivity.this, AfterPayWebActivity.class);
            intent.putExtra("url", data.getRedirectCheckoutUrl());
            startActivityForResult(intent, 300);
        } else {
            ToastUtil.showNormal_custom_time(this, es,2);
            setGACommon("App_CheckOut", "View", "SubmitOrderError_AfterPay_" + (!TextUtils.isEmpty(es) ? es : ""), true);
        }
    }

    @Override
    public void isShowAfterPay(boolean isShow, PaymentMethodBean.PaymentTypeBean afterPayBean) {
        // Does nothing until a settlement has supplied the method list.
        if (paymentTypeBeans == null) {
            return;
        }
        if (isShow) {
            // AfterPay goes in as the third entry when more than two methods exist, otherwise at
            // the end. For example [1, 2, 4] becomes [1, 2, 5, 4], and [1, 2] becomes [1, 2, 5].
            if (paymentTypeBeans.size() > 2) {
                paymentTypeBeans.add(2, afterPayBean);
            } else {
                paymentTypeBeans.add(afterPayBean);
            }
            //afterPay不可用时 取消afterPay的选中
            if (!afterPayBean.isSupport() && selectId == 5) {
                selectId = 1;
            }
        } else {
            if (selectId == 5) {
                selectId = 1;
            }
        }
        mAdapter.setIdCarrier(selectId);
        mAdapter.notifyDataSetChanged();
        mAdapter.setNewData(handleList(paymentTypeBeans));
    }

    /**
     * A successful AfterPay confirm or cancel sends purchase reporting first. An id of -1 shows an
     * error toast and stays on this screen; any other id opens the result screen.
     */
    @Override
    public void dualPaymentAfterPay(boolean isSuccess, int id_order) {
        if (isSuccess){
            dualPayGA(id_order);
            setPurchase(id_order + "");
        }else {
            setBranchEventCustom(this, "Payment_Faild");
        }
        cancelPayDialogLoading();
        if (id_order == -1) {
            ToastUtil.showNormal_custom_time(this, "error",2);
        } else {
            dualPaySkip(isSuccess, id_order);
        }
    }

    @Override
    public void setCouponNotify(boolean isShow, boolean isOk) {
        // Only when both flags are true does the row read "Coupons available" in orange with the
        // red dot; in every other case it shows the default hint in grey with the dot hidden.
        if (isShow && isOk) {
            mBagCouponCodeTv.setText("Coupons available");
            mBagCouponCodeTv.setTextColor(getResources().getColor(R.color.colorOrange));
            mBagCouponCodeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_bag_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBagCouponCodeTv.setCompoundDrawables(null, null, drawable, null);
            coupon_notify.setVisibility(View.VISIBLE);
        } else {
            mBagCouponCodeTv.setText(getString(R.string.checkout_coupon));
            mBagCouponCodeTv.setTextColor(getResources().getColor(R.color.color999999));
            mBagCouponCodeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_bag_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBagCouponCodeTv.setCompoundDrawables(null, null, drawable, null);
            coupon_notify.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubscribeResult(boolean isSuccess, String msg) {
        // Success flips isEnough so later stock failures only toast. The server message is shown
        // in every case.
        if (isSuccess) {
            isEnough = false;
        }
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, msg,2);
    }

    /**
     * The PayPal order id was stored by addPayPalInfo. An orderId of 0 means none was stored, so
     * an error toast is shown instead of the result screen.
     */
    @Override
    public void dualPaymentPayPalPay(boolean isSuccess) {
        if (isSuccess) {
            dualPayGA(orderId);
            setPurchase(orderId + "");
        } else {
            setBranchEventCustom(this, "Payment_Faild");
        }
        cancelPayDialogLoading();
        if (orderId == 0) {
            ToastUtil.showNormal_custom_time(this, "error",2);
        } else {
            dualPaySkip(isSuccess, orderId);
        }
    }

    @Override
    public void getLogisticsMode(boolean isOk, LogisticsListBean msg, String es) {
        // On success the carrier list becomes visible with the server's current carrier
        // highlighted.
        if (isOk) {
            ship_method_rlv.setVisibility(View.VISIBLE);
            String id_carrier = msg.getId_carrier();
            shipMethodAdapter.setIdCarrier(id_carrier);
            shipMethodAdapter.setNewData(msg.getCarriers());
        } else {
            ToastUtil.showNormal_custom_time(this, es,2);
        }
    }

    @Override
    public void setLogisticsMode(boolean isOk, int position, String es) {
        // Marks the tapped carrier using the same position that was sent with the request, then
        // reloads the settlement so shipping and totals reflect the new carrier.
        if (isOk) {
            shipMethodAdapter.setIdCarrier(shipMethodAdapter.getData().get(position).getId_new_carrier());
            shipMethodAdapter.notifyDataSetChanged();
            onReload();
        } else {
            cancelDialogLoading();
            ToastUtil.showNormal_custom_time(this, es,2);
        }
    }

    @Override
    public void setCommonText(boolean isSuccess, CommonSignalTextParent responsBody, String es) {
        // Each of the two texts is shown only when its value is non-empty, and each view is hidden
        // again when no matching entry arrives.
        if (isSuccess) {
            boolean is_change_carrier = false;
            boolean is_dravetra_faster_change_carrier = false;
            for (CommonSignalTextParent.CommonSignalText commonSignalText : responsBody.getList()) {
                if (commonSignalText.getId().equals("15") && !TextUtils.isEmpty(commonSignalText.getConfigValue())) {
                    is_change_carrier = true;
                    checkout_ship_method_context.setVisibility(View.VISIBLE);
                    // The two leading spaces are needed because setImageSpan replaces the first
                    // character with the icon. For example, "  Free shipping" shows the icon, a
                    // space, then the text.
                    setImageSpan(checkout_ship_method_context, "  "+commonSignalText.getConfigValue());

                } else if (commonSignalText.getId().equals("14") && !TextUtils.isEmpty(commonSignalText.getConfigValue())) {
                    is_dravetra_faster_change_carrier = true;
                    checkout_ship_method_sign.setVisibility(View.VISIBLE);
                    setImageSpan(checkout_ship_method_sign, "  "+commonSignalText.getConfigValue());
                }
            }
            if (!is_change_carrier) {
                checkout_ship_method_context.setVisibility(View.GONE);
            }

            if (!is_dravetra_faster_change_carrier) {
                checkout_ship_method_sign.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showNormal_custom_time(this, es,2);
        }
    }


    /**
     * Product identifiers used for the Adjust purchase event; replaced only on a successful
     * response, so a failure leaves the empty list.
     */
    private List<ShopifyIdParentBean.ShopifyIdBean> shopifyIdBeans = new ArrayList<>();

    @Override
    public void setShopifyIds(boolean isOk, List<ShopifyIdParentBean.ShopifyIdBean> result) {
        if (isOk){
            // Only a successful response replaces the list.
            shopifyIdBeans = result;
        }
    }

    @OnClick({R.id.checkout_bill_info_click, R.id.bag_coupon_select, R.id.checkout_ship_info_click, R.id.checkout_btn_submit, R.id.shop_address_img, R.id.bill_address_img})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Each address case uses request code 100, whose result is ignored; the onRestart reload
        // picks up any change.
        switch (view.getId()) {
            case R.id.checkout_ship_info_click:
                //配送地址
                setRecordReturn("CheckOut","checkout_shipping_info");
                Intent intent;
                // With no shipping address, the add form opens only if there is also no billing
                // address; otherwise the address list opens so an existing address can be chosen.
                // The "type" extra is true for shipping and false for billing.
                if (shipping_address == null||TextUtils.isEmpty(shipping_address.getId_address())) {
                    if (billing_address == null||TextUtils.isEmpty(billing_address.getId_address())) {
                        intent = new Intent(this, AddAddressActivity.class);
                    }else {
                        intent = new Intent(this, MyAddressReactActivity.class);
                    }
                } else {
                    intent = new Intent(this, MyAddressReactActivity.class);
                }
                bundle.putBoolean("type", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.checkout_payment_method_click:
                //支付方式
                setRecordReturn("CheckOut","checkout_payment_method");
                Intent intents = new Intent(this, PaymentMethodActivity.class);
                startActivityForResult(intents.putExtra("selectId", selectId), 102);
                break;
            case R.id.checkout_bill_info_click:
                //账单地址
                setRecordReturn("CheckOut","checkout_billing");
                Intent intentBill;
                if (billing_address == null||TextUtils.isEmpty(billing_address.getId_address())) {
                    intentBill = new Intent(this, AddAddressActivity.class);
                } else {
                    intentBill = new Intent(this, MyAddressReactActivity.class);
                }
                bundle.putBoolean("type", false);
                intentBill.putExtras(bundle);
                startActivityForResult(intentBill, 100);
                break;
            case R.id.checkout_btn_submit:
                //提交结账 先获取结账信息
                setCheckoutRecordReturn("App_CheckOut","Submit");
                // Submit requires both addresses to carry an id. The cart check's answer arrives
                // in checkCartProduct, which picks the payment flow.
                if (shipping_address == null||shipping_address.getId_address()==null) {
                    ToastUtil.showNormal_custom_time(this, getString(R.string.checkout_ship_address_is_null),2);
                    return;
                }

                if (billing_address == null||billing_address.getId_address()==null) {
                    ToastUtil.showNormal_custom_time(this, getString(R.string.checkout_bill_address_is_null),2);
                    return;
                }

                mPresenter.checkCartProduct(mPresenter.readUserToken(), mPresenter.readUserCartId());
                setGACheckout(mGAList, "checkoutActivity", "ECO_App_CheckOut", "SubmitOrder", 5);
                setGACommon("Submit Order","Get CartID",mPresenter.readUserCartId(),true);
                break;
            case R.id.bag_coupon_select:
                // 点击选择优惠券
                setRecordReturn("bag", "bag_coupon");
                // Without an applied coupon the tap opens the picker; with one it asks to delete
                // it, and the delete result comes back in delCoupon.
                if (TextUtils.isEmpty(couponId)) {
                    Intent couponIntent = new Intent(this, CouponActivity.class);
                    startActivityForResult(couponIntent, COUPON_REQUEST);
                } else {
                    UsualDialog delDialog = new UsualDialog();
                    delDialog.setMessage(getString(R.string.delete_coupon));
                    delDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {

                    });
                    delDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                        showDialogLoading();
                        mPresenter.delCoupon(mPresenter.readUserToken(), mPresenter.readUserCartId(), couponId);
                    });
                    delDialog.show(getSupportFragmentManager(), "UsualDialog");
                }
                break;
            case R.id.shop_address_img:
                // The edit icons open the add form pre-filled with the current address under
                // "as_info".
                bundle.putParcelable("as_info", shipping_address);
                Intent intent1 = new Intent(this, AddAddressActivity.class);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 100);
                setGACheckout(mGAList, "checkoutActivity", "ECO_App_CheckOut", "ShippingInfo_Edit", 2);
                break;
            case R.id.bill_address_img:
                setGACommon("App_CheckOut","Click","EditBillingInfo",false);
                bundle.putParcelable("as_info", billing_address);
                Intent intent2 = new Intent(this, AddAddressActivity.class);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 100);
                break;
            default:
                break;
        }
    }

    //获取信用卡
    @Override
    public void getUseCardList(boolean isOk, List<CardListBean.CardsBean> body, String es) {
        // Looks for the default card; if several are flagged, the last one in the list wins. With
        // none, a dialog offers to open the card list; otherwise the order is charged through
        // Stripe and the answer arrives in dualPaymentStripe. A failed list request only sends a
        // GA error report.
        if (isOk) {
            String id_card = null;
            for (int i = 0; i < body.size(); i++) {
                CardListBean.CardsBean cardsBean = body.get(i);
                if (cardsBean != null && cardsBean.isIs_default()) {
                    id_card = cardsBean.getId_card();
                }
            }

            if (TextUtils.isEmpty(id_card)) {
                UsualDialog delDialog = new UsualDialog();
                delDialog.setMessage(getString(R.string.checkout_card_list_is_null));
                delDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {

                });
                delDialog.setOnPositiveClickListener(getString(R.string.checkout_go_to), () -> {
                    openActivity(CardListActivity.class);

                });
                delDialog.show(getSupportFragmentManager(), "UsualDialog");
            } else {
                showPayDialogLoading();
                mPresenter.getPaymentStripe(mPresenter.readUserToken(), mPresenter.readUserCartId(), id_card);
            }

        } else {
            setGACommon("App_CheckOut", "View", "SubmitOrderError_Stripe_" + (!TextUtils.isEmpty(es) ? es : ""), true);
        }
    }

    /**
     * orderId is updated only on success. The result screen receives the id from the server, even
     * on failure, or -1 when a failure carries no data.
     */
    @Override
    public void dualPaymentStripe(boolean isSuccess, int id_order, String es) {
        if (isSuccess) {
            orderId = id_order;
            dualPayGA(orderId);
            setPurchase(id_order + "");
        } else {
            setBranchEventCustom(this, "Payment_Faild");
            setGACommon("App_CheckOut", "View", "SubmitOrderError_Stripe_" + (!TextUtils.isEmpty(es) ? es : ""), true);
        }

        cancelPayDialogLoading();
        dualPaySkip(isSuccess, id_order);
    }

    /**
     * Sends the purchase to analytics. When the stored JPush flag is not "1", one Adjust event
     * carries the product and Shopify id JSON arrays and the order total. When the flag is "1",
     * JAnalytics count, value and per-line purchase events plus an Adjust event are sent. Both
     * paths then record the discount total, and a Google Analytics hit goes out if mGAList exists.
     */
    private void dualPayGA(int id_order){

        if (TextUtils.isEmpty(mPresenter.readUserOpenIsJpush())||
                !mPresenter.readUserOpenIsJpush().equals("1")) {
            AdjustEvent successEvent = new AdjustEvent("6o7q2y");
            successEvent.setOrderId(id_order + "");
            successEvent.addPartnerParameter("fb_content_type","product");
            if (this.draveTraContentBeans != null && !this.draveTraContentBeans.isEmpty()) {
                List<String> itemIds = new ArrayList<>();
                for (DraveTraContentBean draveTraContentBean : draveTraContentBeans) {
                    itemIds.add(draveTraContentBean.getId());
                }
                // Ids are sent as a JSON array string, for example ["12","34"], because Adjust
                // partner parameters take only strings.
                String jsonString = new Gson().toJson(itemIds);
                successEvent.addPartnerParameter("item_ids", jsonString);
            }
            if (this.shopifyIdBeans != null && !this.shopifyIdBeans.isEmpty()) {
                List<String> shopifyIds = new ArrayList<>();
                for (ShopifyIdParentBean.ShopifyIdBean shopifyIdBean : shopifyIdBeans) {
                    shopifyIds.add(shopifyIdBean.getConcatResult());
                }
                String jsonString = new Gson().toJson(shopifyIds);
                successEvent.addPartnerParameter("shopify_ids", jsonString);
            }
            successEvent.setRevenue(ga_total_price,"USD");
            Adjust.trackEvent(successEvent);
        } else {
            CountEvent countEvent = new CountEvent();
            countEvent.setEventId("dravetra_002");
            JAnalyticsInterface.onEvent(this, countEvent);

            CalculateEvent calculateEvent = new CalculateEvent();
            calculateEvent.setEventId("dravetra_003");
            calculateEvent.setEventValue(ga_total_price);
            JAnalyticsInterface.onEvent(this, calculateEvent);

            AdjustEvent adjustEvent = new AdjustEvent("3irk8a");
            adjustEvent.setRevenue(ga_total_price, "USD");
            adjustEvent.setOrderId(id_order + "");
            Adjust.trackEvent(adjustEvent);
            // One JAnalytics purchase event is sent per order line, with its size, colour and
            // attributes in the extra map.
            for (int i = 0,size = details.size(); i < size; i++) {
                SettleAccountsBean.DetailsBean detailsBean = details.get(i);

                PurchaseEvent purchaseEvent = new PurchaseEvent();
                Map<String, String> map = new HashMap<>();
                map.put("size", detailsBean.getSize());
                map.put("color", detailsBean.getColor());
                map.put("atrributes", detailsBean.getAtrributes());
                purchaseEvent.setPurchaseSuccess(true)
                        .setPurchaseGoodsid(detailsBean.getId_product())
                        .setPurchaseGoodsname(detailsBean.getName())
                        .setPurchasePrice(detailsBean.getGa_price())
                        .setPurchaseGoodstype(detailsBean.getCategory())
                        .setPurchaseGoodsCount(detailsBean.getQuantity())
                        .setPurchaseCurrency(Currency.USD)
                        .setExtMap(map);
                JAnalyticsInterface.onEvent(this, purchaseEvent);
            }
        }

        // Sent on both paths, with the discount total as revenue and the same order id.
        AdjustEvent adjustEvent2 = new AdjustEvent("d7e7si");
        adjustEvent2.setRevenue(ga_total_discount_price, "USD");
        adjustEvent2.setOrderId(id_order + "");
        Adjust.trackEvent(adjustEvent2);
        String prString = "";
        // Without a settlement-built product list, the Google Analytics purchase hit is skipped.
        if (mGAList == null) {
            return;
        }
        // Builds the per-product parameters with 1-based indexes. For two items, the first gives
        // "&pr1id=…&pr1nm=…&pr1ps=1" and the second "&pr2id=…&pr2ps=2"; the position field repeats
        // the index.
        for (int g = 0; g < mGAList.size(); g++) {
            int index = g + 1;
            prString = prString + "&pr" + index + "id=" + mGAList.get(g).getId_product_attribute() +
                    "&pr" + index + "nm=" + mGAList.get(g).getName() +
                    "&pr" + index + "ca=" + mGAList.get(g).getCategory() +
                    "&pr" + index + "br=BRANDCO&pr" + index + "va=variant" +
                    "&pr" + index + "pr=" + mGAList.get(g).getGa_price() +
                    "&pr" + index + "ps=" + index + "&pr" + index + "qt=" + mGAList.get(g).getQuantity();
        }

        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Assembles a Google Analytics Measurement Protocol purchase hit: the client id comes from
        // the app tracker, and the cart id, total, shipping, discount and tax come from the last
        // settlement. The trailing z is a random number from 100000 to 999999, since
        // (random*9+1)*100000 falls in [100000, 1000000) before the int cast.
        String analyticsData = "v=1&tid=UA-00000000-0" +
                "&cid=" + t.get("&cid") +
                "&uid=" + mPresenter.readUserToken() +
                "&t=event&dl=https://api.shop.example/payment.php&dh=https://api.shop.example/&dp=payment.php&dt=" + checkout_title_bar.getTitleName()
                + "&pa=purchase&ni=1&ec=Ecommerce&ea=Purchase&el=PaySuccess&cd1=" + mPresenter.readUserToken()
                + "&cd2=" + t.get("&cid") + "&cd5=Android&cd6=" + APKVersionCodeUtils.getVersionName(this) + "&cd7=" + mPresenter.readUserFBAppId()
                + "&cd8=CheckOutActivity" + "&cd9=" + mPresenter.readGoogleId() + "&ti=" + id_cart + "&tr=" + ga_total_price + "&ts=" + mGAship
                + "&tcc=" + total_discount_price + "&tt=" + mGAtax + "&cu=USD" + prString + "&z=" + ((int) ((Math.random() * 9 + 1) * 100000));
        // The presenter sends the finished query string.
        mPresenter.setGaPurchase(analyticsData);
    }

    /**
     * Shared exit after a paid order. Success posts PayresultSuccessBean for other screens, the
     * saved bag count is reset to 0 on either outcome, and the result screen receives the outcome
     * under "paypal_result" for every payment method. This activity closes.
     */
    private void dualPaySkip(boolean isSuccess,int id_order){
        if (isSuccess) {
            EventBus.getDefault().post(new PayresultSuccessBean());
        }
        mPresenter.saveBagQuantity(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", String.valueOf(id_order));
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }

    @Override
    public void dualPaymentPaypal(boolean isSuccess, int id_order) {
        // Reports analytics with the stored orderId, but the Branch and Facebook purchase and the
        // result screen use the id_order passed in.
        if (isSuccess) {
            dualPayGA(orderId);
            setPurchase(id_order + "");
        } else {
            setBranchEventCustom(this, "Payment_Faild");
        }
        cancelPayDialogLoading();
        dualPaySkip(isSuccess, id_order);
    }


    /**
     * Same navigation as dualPaySkip, but it sends neither the Adjust and GA order reporting nor
     * resets the saved bag count.
     */
    @Override
    public void dualPaymentFree(boolean isSuccess, int id_order) {
        if (isSuccess) {
            EventBus.getDefault().post(new PayresultSuccessBean());
            setPurchase(id_order + "");
        } else {
            setBranchEventCustom(this, "Payment_Faild");
        }
        cancelPayDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", String.valueOf(id_order));
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }

    @Override
    public void checkCartProduct(boolean isSuccess, String es, int errorCode) {
        // Runs after the server confirms the cart can be bought.
        if (isSuccess) {
            //支付
            if (ga_total_price == 0) {
                //免费订单
                showPayDialogLoading();
                mPresenter.freeToPay(mPresenter.readUserToken(), mPresenter.readUserCartId());
                Adjust.trackEvent(new AdjustEvent("woa0bt"));
            } else if (selectId == 1) {
                //信用卡
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));
            } else if (selectId == 2) {
                //打开paypal支付
                need_refresh = false;
                showPayDialogLoading();
                mPresenter.addPayPalInfo(mPresenter.readUserToken(), mPresenter.readUserCartId());
                Adjust.trackEvent(new AdjustEvent("r5gyyw"));
            } else if (selectId == 4) {
                // googlePay
                PaymentDataRequest request = GooglePayHelper.createPaymentDataRequest(this,String.valueOf(ga_total_price),"USD");
                if (request == null) {
                    ToastUtil.showNormal_custom_time(this, getString(R.string.checkout_paypal_cancellation),2);
                    return;
                }
                // The sheet's answer arrives in onActivityResult under
                // LOAD_PAYMENT_DATA_REQUEST_CODE.
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
                Adjust.trackEvent(new AdjustEvent("yb37we"));
            }else if (selectId == 5){
                need_refresh = false;
                //after pay
                showPayDialogLoading();
                // The created AfterPay order and its redirect page arrive in addAfterPayInfo.
                mPresenter.addAfterPay(mPresenter.readUserToken(), mPresenter.readUserCartId(), "",
                        "https://example.com/", "https://example.com/");
                Adjust.trackEvent(new AdjustEvent("bn6g0s"));
            }else {
                //信用卡
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));
            }
        } else {
            // Error 70007, or a user who has already subscribed, gets the server message. Any
            // other failure opens the dialog offering to subscribe to the products.
            if (errorCode == 70007) {
                ToastUtil.showNormal_custom_time(this, es,2);
            } else if (!isEnough) {
                ToastUtil.showNormal_custom_time(this, es,2);
            } else {
                //显示订阅弹窗
                showOrderDialog();
            }
        }
    }


    @Override
    public void getUseInfo(boolean isOk, SettleAccountsBean responsBody, String es) {
        // Any loading dialog started by a carrier change or coupon delete ends here.
        cancelDialogLoading();

            // The load time since the app's recorded page start is reported once per screen, then
            // the flag is cleared.
            if (pageMonitor) {
                setGAPageMonitor("Page loading speed", System.currentTimeMillis() - App.getInstance().pageStartTime, "Payment", "Payment Page");
                pageMonitor = false;
            }

        // A null body switches to the error view and stops. The ship-method request below runs for
        // both success and failure responses.
        if (responsBody == null){
            showError();
            return;
        }
        showContent();

        mPresenter.getShipMethod(mPresenter.readUserToken(),mPresenter.readUserCartId());

        if (isOk) {

            // AfterPay eligibility depends on the total and the shipping country; an empty country
            // is sent when no shipping address is known.
            if (responsBody.getShipping_address() != null && responsBody.getShipping_address().getId_country() != null) {
                mPresenter.isShowAfterPay(mPresenter.readUserToken(), responsBody.getGa_total_price() + "", responsBody.getShipping_address().getId_country(), "");
            } else {
                mPresenter.isShowAfterPay(mPresenter.readUserToken(), responsBody.getGa_total_price() + "", "", "");
            }

            List<SettleAccountsBean.DetailsBean> s = responsBody.getDetails();
            if (s != null) {
                details.clear();
                details.addAll(s);
            }

            // The analytics list is rebuilt from scratch so it mirrors the current lines exactly.
            mGAList = new ArrayList<>();
            for (int g = 0; g < details.size(); g++) {
                SettleAccountsBean.DetailsBean detailsBean = details.get(g);
                mGAList.add(new GAProductBean(detailsBean.getId_product(), detailsBean.getId_product_attribute(), detailsBean.getName(), detailsBean.getQuantity(),
                        detailsBean.getAtrributes(), detailsBean.getPrice(), detailsBean.getCategory(), detailsBean.getGa_price(), detailsBean.getSize(), detailsBean.getColor(), detailsBean.getSku()));
            }

            id_cart = responsBody.getId_cart();
            ga_total_price = responsBody.getGa_total_price();

            ga_total_discount_price = responsBody.getGa_total_discount_price();

            paymentTypeBeans = responsBody.getPayment_type();

            //默认所有支付方式可用
            for (PaymentMethodBean.PaymentTypeBean paymentTypeBean : paymentTypeBeans) {
                paymentTypeBean.setSupport(true);
            }
            shipping_address = responsBody.getShipping_address();
            if (shipping_address != null) {
                // An address without a zip counts as incomplete: the card is hidden and the
                // "select address" hint is shown instead.
                if (shipping_address.getZip() != null) {
                    shop_address_rll.setVisibility(View.VISIBLE);
                    checkout_ship_info_select.setText("");
                    shop_address_name.setText(shipping_address.getName());
                    shop_address_address.setText(shipping_address.getAddress1() + " " + shipping_address.getAddress2() + " " + shipping_address.getZip());
                    shop_address_city.setText(shipping_address.getCity() + " " + shipping_address.getProvince());
                    shop_address_country.setText(shipping_address.getCountry());
                } else {
                    shop_address_rll.setVisibility(View.GONE);
                    checkout_ship_info_select.setText(getResources().getText(R.string.select_address));
                }
            } else {
                shop_address_rll.setVisibility(View.GONE);
            }

            billing_address = responsBody.getBilling_address();
            if (billing_address != null) {
                if (billing_address.getZip() != null) {
                    bill_address_rll.setVisibility(View.VISIBLE);
                    checkout_bill_info_select.setText("");
                    bill_address_name.setText(billing_address.getName());
                    bill_address_address.setText(billing_address.getAddress1() + " " + billing_address.getAddress2() + " " + billing_address.getZip());
                    bill_address_city.setText(billing_address.getCity() + " " + billing_address.getProvince());
                    bill_address_country.setText(billing_address.getCountry());
                } else {
                    bill_address_rll.setVisibility(View.GONE);
                    checkout_bill_info_select.setText(getResources().getText(R.string.select_address));
                }
            } else {
                bill_address_rll.setVisibility(View.GONE);
            }

            carriers = responsBody.getCarriers();
            id_carrier = responsBody.getId_carrier();
            if (carriers != null) {
                // Stores the name of the carrier whose id matches the current carrier id, stopping
                // at the first match.
                for (int i = 0; i < carriers.size(); i++) {
                    if (id_carrier.equals(carriers.get(i).getId_new_carrier())) {
                        carriers_name = carriers.get(i).getName();
                        break;
                    }
                }
            }

            mGAtax = responsBody.getGa_total_tax_price();
            mGAship = responsBody.getGa_shipping_price();
            total_discount_price = responsBody.getTotal_discount_price();
            couponName = responsBody.getDiscount();

            // Server prices carry a "US" currency prefix that is stripped for display; for example
            // "US$12.00" shows as "$12.00". The total line keeps its prefix.
            checkout_order_subtotal_price.setText(responsBody.getSub_total_price().replace("US", ""));
            checkout_shipping_price.setText(responsBody.getShipping_price().replace("US", ""));
            String total_tax_price = responsBody.getTotal_tax_price();
            // An empty tax string hides the whole tax row.
            if(TextUtils.isEmpty(total_tax_price)){
                mTaxParent.setVisibility(View.GONE);
            }else {
                mTaxParent.setVisibility(View.VISIBLE);
                checkout_tax_price.setText(total_tax_price.replace("US",""));
            }
            checkout_total_price.setText(responsBody.getTotal_price());
            checkoutSavingsTv.setText("-" + total_discount_price.replace("US",""));

            // The GA checkout steps are reported only once a real shipping address exists, meaning
            // an id that is present and not "0".
            if (shipping_address != null && shipping_address.getId_address() != null && !shipping_address.getId_address().equals("0")) {
                setGAInfo(responsBody);
            }

            // With no discount applied, the server is asked whether coupons are available for this
            // total, and the answer goes to setCouponNotify. Otherwise the row shows the discount
            // with a delete icon.
            if (TextUtils.isEmpty(responsBody.getDiscount())) {
                //显示优惠券
                mPresenter.getCouponNotify(mPresenter.readUserToken(), ga_total_price + "");
            } else {
                coupon_notify.setVisibility(View.GONE);
                List<CartBean.DiscountsBean> discountsBeans = responsBody.getDiscounts();
                if (discountsBeans != null && discountsBeans.size() != 0) {
                    // Only the first discount's id is kept, which is the one the delete dialog
                    // removes.
                    couponId = discountsBeans.get(0).getId_discount();
                }
                mBagCouponCodeTv.setText("-"+total_discount_price);
                mBagCouponCodeTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
                mBagCouponCodeTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Muli-Bold.ttf"));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_bag_delete);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBagCouponCodeTv.setCompoundDrawables(null, null, drawable, null);

            }
        } else {
            // A failed settlement still asks about AfterPay with an empty country, then toasts and
            // returns before sub_total is updated.
            mPresenter.isShowAfterPay(mPresenter.readUserToken(), responsBody.getGa_total_price() + "", "", "");

            ToastUtil.showNormal_custom_time(this, es,2);
            return;
        }
        sub_total = responsBody.getSub_total_price();
    }

    @Override
    public void noHaveCard() {
        openActivity(CardListActivity.class);
    }

    /**
     * 获取paypal订单号，并跳转paypal支付链接
     *
     * @param isOk             申请结果
     * @param responsBody      内容
     * @param es               错误信息。
     */
    @Override
    public void addPayPalInfo(boolean isOk, PayPalPayBean responsBody, String es) {

        cancelPayDialogLoading();
        if (isOk) {
            // The PayPal order id is kept for the confirm call and the unpaid-order screens.
            orderId = responsBody.getId();
            // 获取paypal支付链接
            String payPalUrl = "";
            List<PayPalPayBean.PayPalBeanUrl> links = responsBody.getLinks();
            // The approval page is the link whose method is "redirect" and whose rel is
            // "approval_url", both compared case-insensitively. If several match, the last one is
            // used.
            for (PayPalPayBean.PayPalBeanUrl link : links) {
                if (!TextUtils.isEmpty(link.getMethod()) && link.getMethod().toLowerCase().equals("redirect")) {
                    if (!TextUtils.isEmpty(link.getRel()) && link.getRel().toLowerCase().equals("approval_url")) {
                        payPalUrl = link.getHref();
                    }
                }
            }

            // Without an approval link, an error toast is shown and the user stays on this screen.
            if (TextUtils.isEmpty(payPalUrl)) {
                ToastUtil.showNormal_custom_time(this, "Error",2);
                return;
            }

            // The AfterPay web activity is reused with a PayPal title; its answer comes back under
            // request code 400.
            Intent intent = new Intent(CheckOutActivity.this, AfterPayWebActivity.class);
            intent.putExtra("url", payPalUrl);
            intent.putExtra("title", getString(R.string.paypal));
            startActivityForResult(intent, 400);
        } else {
            // When creating the order fails, back press is blocked and a non-cancelable dialog is
            // shown whose only button opens the unpaid order. The server id is kept if the failed
            // response still carries one.
            can_back = false;
            if (responsBody != null) {
                orderId = responsBody.getId();
            }
            setGACommon("App_CheckOut", "View", "SubmitOrderError_Paypal_" + (!TextUtils.isEmpty(es) ? es : ""), true);
            showForceDialog(es);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Any request failure switches the page to the error view, and onReload retries the two
        // settlement requests.
        cancelDialogLoading();
        showError();
        ToastUtil.showNormal_custom_time(this, msg,2);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For Google Pay the payment data JSON holds paymentMethodData.tokenizationData.token,
        // itself a JSON string that is parsed as a Stripe token. Its id is sent to the server, and
        // the result arrives in googlePayResult.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    String rawToken = null;
                    try {
                        String rawToken2 = PaymentData.getFromIntent(data).toJson();
                        JSONObject tokenizationData = new JSONObject(rawToken2).getJSONObject("paymentMethodData").getJSONObject("tokenizationData");
                        rawToken = tokenizationData.getString("token");
                        Token token = Token.fromJson(new JSONObject(rawToken));
                        if (token != null) {
                            showPayDialogLoading();
                            // Resets the presenter's retry counter before a new Google Pay
                            // submission.
                            mPresenter.maxTry = 0;
                            mPresenter.pushGooglePay(mPresenter.readUserToken(), mPresenter.readUserCartId(), token.getId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case RESULT_CANCELED:
                    // A cancelled Google Pay sheet shows the PayPal cancellation string.
                    ToastUtil.showNormal_custom_time(this, getString(R.string.checkout_paypal_cancellation),2);
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    AutoResolveHelper.getStatusFromIntent(data);
                    ToastUtil.showNormal_custom_time(this, getString(R.string.google_pay_error),2);
                    break;
                default:
                    break;
            }
        } else if (requestCode == COUPON_REQUEST || requestCode == 100) {
            // 无需处理
        } else if (requestCode == 101) {
            // A successful result under code 101 clears GAToCarrier so the carrier step is
            // reported again on the next setGAInfo.
            if (resultCode == RESULT_OK) {
                GAToCarrier = false;
            }
        } else if (requestCode == 300) {
            //afterPay webView 回调
            showPayDialogLoading();
            int payResult = data.getIntExtra("result", 0);

            if (payResult == 2) {
                need_refresh = true;
                cancelPayDialogLoading();
                mPresenter.saveBagQuantity(0);
                Intent intent = new Intent(CheckOutActivity.this, OrderDetailReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "unpaid");
                bundle.putString("o_Id", orderId + "");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            }

            // Status, order token and the first path segment are read from the page's final url
            // and passed with the confirm or cancel call; both answers arrive in
            // dualPaymentAfterPay.
            String resultUrl = data.getStringExtra("resultUrl");
            Uri uri = Uri.parse(resultUrl);
            String orderToken = uri.getQueryParameter("orderToken");
            String status = uri.getQueryParameter("status");
            List<String> pathSegments = uri.getPathSegments();
            String content = "";
            if (pathSegments != null && !pathSegments.isEmpty()) {
                content = pathSegments.get(0);
            }
            if (payResult == 1) {
                //confirm
                mPresenter.confirmAfterPay(mPresenter.readUserToken(), status, orderToken, content);
            } else {
                //cancel
                mPresenter.cancelAfterPay(mPresenter.readUserToken(), status, orderToken, content);
            }
        } else if (requestCode == 400) {
            //paypal webView 回调
            showPayDialogLoading();
            // Result 2 leaves the PayPal order unpaid and opens its detail. Any other value goes
            // on to confirm, using the payment and payer ids from the returned url together with
            // the stored orderId.
            int payResult = data.getIntExtra("result", 0);
            if (payResult == 2) {
                need_refresh = true;
                cancelPayDialogLoading();
                mPresenter.saveBagQuantity(0);
                Intent intent = new Intent(CheckOutActivity.this, OrderDetailReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "unpaid");
                bundle.putString("o_Id", orderId + "");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            }
            String resultUrl = data.getStringExtra("resultUrl");
            Uri uri = Uri.parse(resultUrl);
            String paymentId = uri.getQueryParameter("paymentId");
            String payerId = uri.getQueryParameter("PayerID");

            //paypal confirm
            mPresenter.confirmPayPalPay(mPresenter.readUserToken(), paymentId, payerId, orderId + "");

        }
    }

    @Override
    public void googlePayResult(BaseBean<PaymentResultBean> body) {
        // On success the server's order id is stored and used for analytics and purchase
        // reporting. The result screen receives the id from the response data in every case.
        if (body.isSuccess()){
            orderId = body.getData().getId_order();
            dualPayGA(body.getData().getId_order());
            setPurchase(body.getData().getId_order() + "");
        }else {
            setGACommon("App_CheckOut", "View", "SubmitOrderError_GooglePay_" + (!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : ""), true);
            setBranchEventCustom(this, "Payment_Faild");
        }
        cancelPayDialogLoading();
        dualPaySkip(body.isSuccess(),body.getData().getId_order());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initComponent so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 为了google 分析穿送数据，分步增加 地址，物流，选择支付方式
     */
    private void setGAInfo(SettleAccountsBean responsBody) {
        LogUtil.i("checkout_ga", mGAList.toString());
        if (!GAToAddress) {
            LogUtil.i("checkout_ga", "传地址");
            setGACheckoutProcedure(mGAList, "checkoutActivity", 2, "Fill in Address");
            GAToAddress = true;
        }
        //传物流
        if (!GAToCarrier) {
            LogUtil.i("checkout_ga", "传物流");
            for (int g = 0; g < responsBody.getCarriers().size(); g++) {
                if (responsBody.getCarriers().get(g).getId_new_carrier().equals(id_carrier)) {
                    setGACheckoutProcedure(mGAList, "checkoutActivity", 3, responsBody.getCarriers().get(g).getName());
                }
            }
            GAToCarrier = true;
        }
        //传支付方式
        if (!GAToPayMethod) {
            LogUtil.i("checkout_ga", "传支付方式");
            if (selectId == 2) {
                setGACheckoutProcedure(mGAList, "checkoutActivity", 4, "Paypal");
            } else if (selectId == 4) {
                setGACheckoutProcedure(mGAList, "checkoutActivity", 4, "Google Pay");
            } else if (selectId == 5) {
                setGACheckoutProcedure(mGAList, "checkoutActivity", 4, "After Pay");
            } else {
                setGACheckoutProcedure(mGAList, "checkoutActivity", 4, "Credit Card");
            }
            GAToPayMethod = true;
        }

    }

    /**
     * @param id_order 订单号
     */
    public void setPurchase(String id_order) {
        // Builds one Branch object per order line, with price, name, colour/size variant and
        // quantity; for example quantity 3 becomes "3" and then 3.0. The line's SKU comes from the
        // subscription entry whose product id matches.
        try {
            List<BranchUniversalObject> buoList = new ArrayList<>();
            for (SettleAccountsBean.DetailsBean detailsBean : details) {
                BranchUniversalObject buo = new BranchUniversalObject();
                ContentMetadata cm = new ContentMetadata()
                        .setPrice(detailsBean.getGa_price(), CurrencyType.USD)
                        .setProductBrand("brandco")
                        .setProductName(detailsBean.getName())
                        .setProductVariant(detailsBean.getColor() + "/" + detailsBean.getSize())
                        .setQuantity(Double.parseDouble(detailsBean.getQuantity() + ""));
                    for (ProductSubscribeUtilParentBean.ProductSubscribeUtilBean productSubscribeUtilBean :
                            productSubscribeUtilBeans) {
                        if (productSubscribeUtilBean.getProductId().equals(detailsBean.getId_product())) {
                            cm.setSku(productSubscribeUtilBean.getProductSku());
                            break;
                        }
                    }
                buo.setContentMetadata(cm);

                buoList.add(buo);

            }
            // The Branch purchase carries the coupon name, shipping, tax and total from the last
            // settlement.
            setBranchEventCommerce_purchase(this, BRANCH_STANDARD_EVENT.PURCHASE,
                    buoList, couponName, "PAY SUCCESS", mGAship, mGAtax, ga_total_price, id_order);

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
            Gson gson = new Gson();
            String jsonString = gson.toJson(draveTraContentBeans);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, jsonString);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
            params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, id_order);

            // The Facebook purchase event's description names the selected method; any other id
            // leaves it unset.
            if (selectId == 1){
                params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, getString(R.string.Credit_card));
            }else if(selectId == 2){
                params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, getString(R.string.paypal));
            }else if(selectId == 4){
                params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, getString(R.string.google_pay));
            }else if(selectId == 5){
                params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, getString(R.string.after_pay_txt));
            }

            facebookEvents(AppEventsConstants.EVENT_NAME_PURCHASED, ga_total_price, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGAEVENT(GAAddressEvent addressEvent) {
        // Type 1 means an existing address was chosen from the list; any other type means an
        // edited address was saved. Both are reported as checkout step 1.
        if (addressEvent.getType() == 1) {
            // 选择地址
            setGACheckout(mGAList, "checkoutActivity", "ECO_App_CheckOut_MyAddress", "ShippingInfo_ChooseAddress", 1);
        } else {
            // 填写地址
            setGACheckout(mGAList, "checkoutActivity", "ECO_App_CheckOut_MyAddress_Edit", "ShippingInfo_SaveAddress", 1);
        }
    }


    /**
     * The subscribe dialog shows the product image, the summed item quantity and the subtotal.
     * Subscribe sends the subscription product list, and the answer arrives in setSubscribeResult.
     */
    private void showOrderDialog() {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_checkout_subscribe, null);
        TextView subscribe = view.findViewById(R.id.subscribe);
        ImageView close_btn = view.findViewById(R.id.close_btn);
        ImageView imageView = view.findViewById(R.id.thumbnail);
        ImageLoader.load(this, img_url, imageView);
        TextView number = view.findViewById(R.id.number);

        // The count adds up quantities, not lines: lines of 2 and 1 show "3 items", a single unit
        // shows "1 item", and no lines show "0 item(s)".
        if (details == null || details.isEmpty()) {
            number.setText(Html.fromHtml("Total：<font color='#222222'>" + 0 + "</font> item(s)"));
        } else {
            int size = 0;
            for (SettleAccountsBean.DetailsBean detailsBean : details) {
                size += detailsBean.getQuantity();
            }
            if (size > 1) {
                number.setText(Html.fromHtml("Total：<font color='#222222'>" + size + "</font> items"));
            } else {
                number.setText(Html.fromHtml("Total：<font color='#222222'>" + size + "</font> item"));
            }
        }
        TextView price = view.findViewById(R.id.price);
        // Uses sub_total from the last successful settlement, with its "US" prefix removed.
        price.setText(sub_total.replace("US",""));
        close_btn.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        subscribe.setOnClickListener(view12 -> {
            ProductSubscribeUtilParentBean productSubscribeUtilParentBean = new ProductSubscribeUtilParentBean();
            productSubscribeUtilParentBean.setToken(mPresenter.readUserToken());
            productSubscribeUtilParentBean.setProductInfoList(productSubscribeUtilBeans);
            mPresenter.subscribeSku(mPresenter.readUserToken(), productSubscribeUtilParentBean);
            dialog.dismiss();
            showDialogLoading();
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is 250dp wide, converted to pixels for the current screen density.
        wl.width = DensityUtil.dip2px(this, 250);
        // 设置宽度
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * Shows the server's error text in a dialog that cannot be cancelled. Its only button opens
     * the unpaid order for orderId and closes checkout, so it is the sole way out while can_back
     * is false.
     */
    private void showForceDialog(String es) {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_dialog_usual_checkout, null);
        TextView tv_message = view.findViewById(R.id.usual_dialog_message);
        tv_message.setText(es);
        TextView tv_check_order = view.findViewById(R.id.usual_dialog_negative);
        tv_check_order.setOnClickListener(view1 -> {
            Intent intent = new Intent(CheckOutActivity.this, OrderDetailReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("status", "unpaid");
            bundle.putString("o_Id", orderId + "");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        });
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DensityUtil.dip2px(this, 280);
        // 设置宽度
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // While can_back is false the back key does nothing.
        if (can_back) {
            super.onBackPressed();
        }
    }

    /**
     * Swaps the first character of the text for the centred checkout icon and leaves the rest
     * unchanged, which is why callers prefix two spaces.
     */
    public void setImageSpan(TextView textView,String source){
        BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_checkout_signal);
        CenteredImageSpan span = new CenteredImageSpan(this,R.drawable.icon_checkout_signal);
        SpannableString spannableString = new SpannableString(source);
        // The span covers only index 0; EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
        // edge outside the icon.
        spannableString.setSpan(span,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
