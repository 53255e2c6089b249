/*
 * Shows one order's details and lets the user pay an unpaid order, cancel it, or track a paid one.
 * Loading takes two requests: the order is fetched, then its address is fetched and merged into it
 * in setOrderAddress, and only then does showDetail fill the views and cache prices, products and
 * ids in fields. Paying starts at the submit button, which first checks the order's products; the
 * result is routed by selectId to card, PayPal, Google Pay or Afterpay, and the last three finish
 * through onActivityResult. Each payment callback closes this screen and opens the payment result
 * screen, after sending purchase events on success.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.DraveTraContentBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.afterpay.AfterPayWebActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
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
 * Order detail screen acting as the View of its presenter; fields filled by showDetail are later
 * read by the payment, analytics and dialog code, so payment must not start before the first
 * showDetail.
 */
public class OrderDetailActivity extends BaseAbsActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    @BindView(R.id.order_detail_title_bar)
    TopTitleBar mOrderDetailTitleBar;
    @BindView(R.id.order_detail_num)
    TextView mOrderDetailNum;
    @BindView(R.id.order_detail_time)
    TextView mOrderDetailTime;
    @BindView(R.id.order_detail_product_list)
    RecyclerView mOrderDetailProductList;
    @BindView(R.id.order_detail_shipping_name)
    TextView mOrderDetailShippingName;
    @BindView(R.id.order_detail_shipping_address)
    TextView mOrderDetailShippingAddress;
    @BindView(R.id.order_detail_billing_name)
    TextView mOrderDetailBillingName;
    @BindView(R.id.order_detail_billing_address)
    TextView mOrderDetailBillingAddress;
    @BindView(R.id.order_detail_shipping_method)
    TextView mOrderDetailShippingMethod;
    @BindView(R.id.order_detail_order_subtotal)
    TextView mOrderDetailOrderSubtotal;
    @BindView(R.id.order_detail_savings)
    TextView mOrderDetailSavings;
    @BindView(R.id.order_detail_sales_tax)
    TextView mOrderDetailSalesTax;
    @BindView(R.id.order_detail_shipping)
    TextView mOrderDetailShipping;
    @BindView(R.id.order_detail_total)
    TextView mOrderDetailTotal;
    @BindView(R.id.order_detail_track)
    TextView orderDetailTrack;
    @BindView(R.id.order_detail_content_layout)
    LinearLayout mOrderDetailContentLayout;
    @BindView(R.id.order_detail_payment_method_card)
    TextView mOrderDetailPaymentMethodCard;
    @BindView(R.id.order_detail_submit_layout)
    LinearLayout mOrderDetailSubmitLayout;
    @BindView(R.id.order_detail_payment_method_layout)
    LinearLayout mOrderDetailPaymentMethodLayout;
    @BindView(R.id.order_detail_tax_parent)
    View taxParentView;
    private OrderDetailProductListAdapter mOrderDetailProductListAdapter;
    private String orderId;
    OrderDetailBean data;
    /**
     * Tax and shipping totals taken from the order's PayPal data; they are only passed to the
     * purchase events in setPurchase and postAdjust.
     */
    private double total_tax_priceX,  total_shipping_price;
    /**
     * Only the first showDetail copies the server's payment type into selectId, so later
     * re-renders (such as after cancelling) keep the method the user picked.
     */
    private boolean IS_FIRST_POST_NET = true;
    @BindView(R.id.order_detail_payment_method_image)
    ImageView orderPaymentMethodImg;
    private int quantity;
    private double unit_amount;
    private String currency_code, address_city, address_shipping_name,
            address_line_one, address_line_two, address_country_code, address_state, address_postal_code, email;
    private double totalPrice;
    private List<GAProductBean> mGAList;
    private String status;
    private String cardToken;
    private String id_order;

    /**
     * Request code for the Google Pay sheet, kept apart from 2 (method picker), 300 (Afterpay web
     * page) and 400 (PayPal web page) in onActivityResult.
     */
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    /**
     * Chosen payment method: 1 card, 2 PayPal, 4 Google Pay, 5 Afterpay, as mapped in
     * setPaymentMethod; it defaults to card.
     */
    private int selectId = 1;
    private String selectImage;
    private String orderToken;
    private String countryCode;
    /**
     * Starts empty so the loops over products run zero times until showDetail replaces it with the
     * order's list.
     */
    private List<OrderDetailBean.ProductsBean> productsBeans = new ArrayList<>();
    /**
     * paid is the total used as purchase revenue and passed to the method picker; total_discount
     * keeps its "$" sign and is stripped where parsed.
     */
    private String paid, total_discount;


    @Override
    public void onEmptyPage() {

    }

    /**
     * Keeps the chosen method and its icon across recreation; initComponent reads them back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectId", selectId);
        outState.putString("selectImage", selectImage);

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Re-initialises the Branch session for this screen with the shared referral listener.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();

        EventBus.getDefault().register(this);
        // The status passed by the caller decides whether the track button is shown; matching is
        // case-insensitive, so "Shipped" and "shipped" both show it.
        status = getIntent().getStringExtra("status");
        if (!TextUtils.isEmpty(status)) {
            if (status.toLowerCase().equals("paid") || status.toLowerCase().equals("shipped") || status.toLowerCase().equals("delivered") || status.toLowerCase().equals("refunded")
                    || status.toLowerCase().equals("partially shipped") || status.toLowerCase().equals("partially refunded")) {
                orderDetailTrack.setVisibility(View.VISIBLE);
            } else
                orderDetailTrack.setVisibility(View.GONE);
        } else
            orderDetailTrack.setVisibility(View.GONE);


        // An unpaid order reuses the same button as "Cancel Order"; onViewClicked checks the
        // status again to choose cancel or track.
        if (!TextUtils.isEmpty(status) && status.toLowerCase().equals("unpaid")) {
            orderDetailTrack.setVisibility(View.VISIBLE);
            orderDetailTrack.setText("Cancel Order");
        }

        // Restores the method saved in onSaveInstanceState; a missing id falls back to 1 (card).
        if (savedInstanceState != null) {
            selectId = savedInstanceState.getInt("selectId", 1);
            selectImage = savedInstanceState.getString("selectImage");
            setPaymentMethod();
        }

        // Configures Stripe with the publishable key held by GooglePayHelper, used by the Google
        // Pay payment flow.
        PaymentConfiguration.init(this, GooglePayHelper.PUBLISHABLE_KEY);

        setGABasics(mPresenter.readUserToken(), "OrderDetailActivity", mPresenter.readUserFBAppId());

        // The content area shows a loading state until showDetail calls showContent or onFailure
        // calls showError.
        showLoading(mOrderDetailContentLayout);

        mOrderDetailTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        mOrderDetailTitleBar.setTitleName(getResources().getString(R.string.order_history));

        Intent intent = getIntent();
        // orderId is the caller's "o_Id" and is used for loading, tracking, cancelling and
        // PayPal/Afterpay; id_order, taken later from the server, is used for card and Google Pay
        // payments.
        orderId = intent.getStringExtra("o_Id");


        mOrderDetailProductList.setLayoutManager(new LinearLayoutManager(this));
        mOrderDetailProductList.setNestedScrollingEnabled(false);
        mOrderDetailProductListAdapter = new OrderDetailProductListAdapter();
        // Review buttons are enabled only for paid, shipped or delivered orders, not for refunded
        // ones.
        if (!TextUtils.isEmpty(status) && (status.toLowerCase().equals("paid") || status.toLowerCase().equals("shipped") || status.toLowerCase().equals("delivered"))) {
            mOrderDetailProductListAdapter.setNeed_Review();
        }

        // Tapping a product's child view opens the review screen with that product's id, name and
        // image.
        mOrderDetailProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailBean.ProductsBean bean = (OrderDetailBean.ProductsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("p_id", bean.getId_product());
                bundle.putString("p_name", bean.getName());
                bundle.putString("p_url", bean.getImg_url());
                Intent intent = new Intent(OrderDetailActivity.this, AddReviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mOrderDetailProductList.setAdapter(mOrderDetailProductListAdapter);


    }

    @Override
    protected void initData() {
        // Starts the two-step load; the order comes back through setOrderDetail.
        mPresenter.getOrderDetail(mPresenter.readUserToken(), orderId);
    }

    @Override
    protected void onReload() {
        // Reload after an error repeats the same first request.
        mPresenter.getOrderDetail(mPresenter.readUserToken(), orderId);

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Maps selectId to the method label; an id outside 1, 2, 4 and 5 leaves the label unchanged,
     * but the icon is still loaded from selectImage.
     */
    private void setPaymentMethod() {
        if (selectId == 1) {
            mOrderDetailPaymentMethodCard.setText(getString(R.string.Credit_card));
        } else if (selectId == 2) {
            mOrderDetailPaymentMethodCard.setText(getString(R.string.paypal));
        } else if (selectId == 4) {
            mOrderDetailPaymentMethodCard.setText(getString(R.string.google_pay));
        } else if (selectId == 5) {
            mOrderDetailPaymentMethodCard.setText(getString(R.string.after_pay_txt));
        }
        ImageLoader.load(this, selectImage, orderPaymentMethodImg);
    }

    @Override
    public void setOrderDetail(OrderDetailBean bean) {
        mPresenter.getAddress(mPresenter.readUserToken(), orderId, bean);

    }


    /**
     * Renders an order and caches its values in fields for payment and analytics; it is called
     * again after a cancel with is_payment set to 0.
     */
    public void showDetail(OrderDetailBean bean) {
        showContent();

        this.data = bean;

        // Takes the first payment type the server lists as the initial method; an empty or missing
        // list keeps the current selectId.
        if (IS_FIRST_POST_NET) {
            List<OrderDetailBean.PaymentTypeBean> payment_type = bean.getPayment_type();
            if (payment_type != null && payment_type.size() != 0) {
                OrderDetailBean.PaymentTypeBean paymentTypeBean = payment_type.get(0);
                selectId = paymentTypeBean.getId();
                selectImage = paymentTypeBean.getImg_url();
                setPaymentMethod();
            }

            IS_FIRST_POST_NET = false;
        }

        // Caches the totals carried in the PayPal data; totalPrice is the amount sent to Google
        // Pay, and the tax and shipping values feed the purchase events.
        OrderDetailBean.PaypalDataBean paypalData = bean.getPaypalData();
        quantity = paypalData.getItems().getQuantity();
        unit_amount = paypalData.getItems().getUnit_amount();
        currency_code = paypalData.getCurrency_code();
        total_shipping_price = paypalData.getTotal_shipping_price();
        total_tax_priceX = paypalData.getTotal_tax_priceX();
        address_city = paypalData.getAddress_city();
        address_state = paypalData.getAddress_state();
        address_postal_code = paypalData.getAddress_postal_code();
        address_shipping_name = paypalData.getAddress_shipping_name();
        address_line_one = paypalData.getAddress_line_1();
        address_line_two = paypalData.getAddress_line_2();
        address_country_code = paypalData.getAddress_country_code();
        email = paypalData.getEmail();
        totalPrice = paypalData.getOrder_total_price();
        productsBeans = bean.getProducts();

        List<String> idProducts = new ArrayList<>();

        mGAList = new ArrayList<>();

        // Builds the SKU list and the GA product list; a price such as "$12.50" becomes "12.50"
        // and then 12.5, and the quantity text is parsed as an int.
        for (OrderDetailBean.ProductsBean productsBean : productsBeans) {
            idProducts.add(productsBean.getSku());
            String price = productsBean.getPrice();
            if (price.contains("$")) {
                price = price.replace("$", "");
            }
            mGAList.add(new GAProductBean(productsBean.getId_product(), productsBean.getId_product_attribute(), productsBean.getName(), Integer.parseInt(productsBean.getQuantity()), "attribute", productsBean.getPrice(), "category", Double.parseDouble(price), productsBean.getSize(), productsBean.getColor(), productsBean.getSku()));

        }

        // Requests Shopify ids for these SKUs; setShopifyIds stores them for the postAdjust event.
        mPresenter.getShopifyIds(mPresenter.readUserToken(),idProducts);

        // A nonzero is_payment means the order can still be paid, so the method row and submit
        // button are shown.
        if (bean.getIs_payment() != 0) {
            mOrderDetailPaymentMethodLayout.setVisibility(View.VISIBLE);
            mOrderDetailSubmitLayout.setVisibility(View.VISIBLE);
            setPaymentMethod();
        } else {
            mOrderDetailPaymentMethodLayout.setVisibility(View.GONE);
            mOrderDetailSubmitLayout.setVisibility(View.GONE);
        }

        mOrderDetailNum.setText(String.format("Order：#%s", bean.getId_order()));
        mOrderDetailTime.setText(getString(R.string.order_detail_time) + " " + bean.getAdd_date());

        mOrderDetailShippingName.setText(bean.getShipping_address().getName());
        mOrderDetailShippingAddress.setText(bean.getShipping_address().getAddress().trim());
        mOrderDetailBillingName.setText(bean.getBilling_address().getName());
        mOrderDetailBillingAddress.setText(bean.getBilling_address().getAddress());
        mOrderDetailShippingMethod.setText(bean.getCarrier().getName().trim());
        mOrderDetailOrderSubtotal.setText(bean.getTotal_products());
        mOrderDetailSavings.setText("-" + bean.getTotal_discounts());
        String total_tax_price = bean.getTotal_tax_price();
        // An empty tax value hides the whole tax row.
        if (TextUtils.isEmpty(total_tax_price)){
            taxParentView.setVisibility(View.GONE);
        }
        mOrderDetailSalesTax.setText(total_tax_price);
        mOrderDetailShipping.setText(bean.getTotal_shipping());
        mOrderDetailTotal.setText(bean.getTotal_paid());

        mOrderDetailProductListAdapter.setNewData(bean.getProducts());

        // Server-side values used after rendering: id_order for card and Google Pay calls, paid
        // for revenue and the method picker, countryCode for the picker.
        id_order = bean.getId_order();
        paid = bean.getGa_total_paid();
        total_discount = bean.getTotal_discounts();
        countryCode = bean.getCountry_code();
    }

    /**
     * 获取信用卡列表
     */

    @Override
    public void getUseCardList(List<CardListBean.CardsBean> cardsBeans) {
        for (int i = 0; i < cardsBeans.size(); i++) {
            if (cardsBeans.get(i).isIs_default()) {
                cardToken = cardsBeans.get(i).getId_card();
            }
        }

        // With no card token the user is offered the card list; otherwise a confirmation dialog
        // charges that card for id_order.
        if (cardToken == null) {
            UsualDialog usualDialog = new UsualDialog();
            usualDialog.setMessage(getString(R.string.checkout_card_list_is_null));
            usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
            });
            usualDialog.setOnPositiveClickListener(getString(R.string.checkout_go_to), () -> openActivity(CardListActivity.class));
            usualDialog.show(getSupportFragmentManager(), "UsualDialog");
        } else {
            UsualDialog usualDialog = new UsualDialog();
            usualDialog.setMessage(getString(R.string.order_confirm_pay_msg));
            usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
            });
            usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                showPayDialogLoading();
                mPresenter.dualPaymentStripe(mPresenter.readUserToken(), id_order, cardToken);

            });
            usualDialog.show(getSupportFragmentManager(), "UsualDialog");

        }

    }

    /**
     * Set to false once a subscribe request succeeds; after that, a failed product check shows the
     * message instead of offering the subscribe dialog again.
     */
    private boolean isEnough = true;

    @Override
    public void checkOrderProduct(boolean isSuccess, String msg) {
        if (isSuccess) {
            if (selectId == 1) {
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));//opay_adjust
            } else if (selectId == 2) {
                showPayDialogLoading();
                mPresenter.dualPaymentPaypal(mPresenter.readUserToken(), orderId, "");
                Adjust.trackEvent(new AdjustEvent("r5gyyw"));//paypal_ajust
            } else if (selectId == 4) {
                // The amount is totalPrice turned into text, e.g. 25.0 becomes "25.0", in USD; the
                // sheet's answer returns to onActivityResult with LOAD_PAYMENT_DATA_REQUEST_CODE.
                PaymentDataRequest request = GooglePayHelper.createPaymentDataRequest(this, totalPrice + "", "USD");
                AutoResolveHelper.resolveTask(Wallet.getPaymentsClient(this, new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()).loadPaymentData(request), OrderDetailActivity.this, LOAD_PAYMENT_DATA_REQUEST_CODE);
                Adjust.trackEvent(new AdjustEvent("yb37we"));//google_ajust
            } else if (selectId == 5) {
                showPayDialogLoading();
                // The Afterpay request also carries the cart id and two return URLs; its answer
                // arrives in addAfterPayInfo.
                mPresenter.addAfterPay(mPresenter.readUserToken(), mPresenter.readUserCartId(), orderId, "https://example.com/", "https://example.com/");
                Adjust.trackEvent(new AdjustEvent("bn6g0s"));
            }else {
                mPresenter.setUseCardList(mPresenter.readUserToken());
                Adjust.trackEvent(new AdjustEvent("f5qani"));//opay_adjust
            }
        } else {
            if (!isEnough){
                ToastUtil.showNormal_custom_time(this, msg, 2);
            }else {
                showOrderDialog();
            }

        }

    }

    @Override
    public void noHaveCard() {
        openActivity(CardListActivity.class);
    }

    /**
     * 查询订单物流状态结果
     */
    @Override
    public void setOrderTrack(boolean isSuccess, String msg, TrackPackageParentBean bean) {
        cancelDialogLoading();
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("i_o", orderId);
            bundle.putParcelable("value", bean);
            openActivity(TrackReactActivity.class, bundle);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 3);
        }
    }

    @Override
    public void addAfterPayInfo(boolean isSuccess, AfterPayBean data, String msg) {
        cancelPayDialogLoading();
        if (isSuccess && data != null) {
            orderToken = data.getToken();
            countryCode = data.getCountryCode();
            Intent intent = new Intent(this, AfterPayWebActivity.class);
            intent.putExtra("url", data.getRedirectCheckoutUrl());
            startActivityForResult(intent, 300);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }

    }

    @Override
    public void dualPaymentAfterPay(boolean isSuccess, int presult) {

        if (isSuccess) {
            postAdjust(orderId);
            setPurchase(orderId);
        }
        cancelDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", orderId);
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);

    }

    @Override
    public void setSubscribeResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            isEnough = false;
        }

        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, msg, 2);
    }

    @Override
    public void setOrderAddress(boolean isSuccess, String msg, OrderDetailBean.AddressBeanNew addressBeanNew, OrderDetailBean orderDetailBean) {
        if (isSuccess) {
            if (!TextUtils.isEmpty(addressBeanNew.getAddress())){
                orderDetailBean.getShipping_address().setAddress(addressBeanNew.getAddress());
            }else {
                orderDetailBean.getShipping_address().setAddress("");
            }
            orderDetailBean.getShipping_address().setName(addressBeanNew.getName());

            if (orderDetailBean.getPaypalData() != null) {
                orderDetailBean.getPaypalData().setAddress_shipping_name(addressBeanNew.getName());
                orderDetailBean.getPaypalData().setAddress_line_1(addressBeanNew.getAddress1());
                orderDetailBean.getPaypalData().setAddress_line_2(addressBeanNew.getAddress2());
                orderDetailBean.getPaypalData().setAddress_country_code(addressBeanNew.getCountryCode());
                orderDetailBean.getPaypalData().setAddress_state(addressBeanNew.getAddressState());
                orderDetailBean.getPaypalData().setAddress_city(addressBeanNew.getCity());
                orderDetailBean.getPaypalData().setAddress_postal_code(addressBeanNew.getPostcode());
                orderDetailBean.getPaypalData().setAddress_phone_number(addressBeanNew.getPhoneNumber());
            }


        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
        showDetail(orderDetailBean);
    }

    @Override
    public void addPayPalInfo(boolean isSuccess, PayPalPayBean data, String msg) {
        cancelPayDialogLoading();
        if (isSuccess) {
            String url2 = "";
            List<PayPalPayBean.PayPalBeanUrl> links = data.getLinks();
            for (PayPalPayBean.PayPalBeanUrl payPalBeanUrl : links) {
                if (!TextUtils.isEmpty(payPalBeanUrl.getMethod()) && payPalBeanUrl.getMethod().toLowerCase().equals("redirect") && !TextUtils.isEmpty(payPalBeanUrl.getRel()) && payPalBeanUrl.getRel().toLowerCase().equals("approval_url")) {
                    url2 = payPalBeanUrl.getHref();
                }
            }

            if (TextUtils.isEmpty(url2)) {
                ToastUtil.showNormal_custom_time(this, "Error", 2);
            } else {
                Intent intent = new Intent(this, AfterPayWebActivity.class);
                intent.putExtra("url", url2);
                intent.putExtra("title", getString(R.string.paypal));
                startActivityForResult(intent, 400);
            }

        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }


    @Override
    public void dualPaymentGooglePay(boolean isSuccess) {
        if (isSuccess) {
            postAdjust(orderId);
            setPurchase(orderId);
        }
        cancelDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", id_order);
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }


    @Override
    public void dualPaymentPayPalPay(boolean isSuccess) {
        if (isSuccess) {
            postAdjust(orderId);
            setPurchase(orderId);
        }
        cancelDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", id_order);
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
    }

    @Override
    public void dualPaymentStripe(boolean isSuccess) {
        if (isSuccess) {
            postAdjust(orderId);
            setPurchase(orderId);
        }
        cancelPayDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("paypal_result", isSuccess);
        bundle.putString("o_Id", id_order);
        openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);


    }

    @Override
    public void cancelResult(boolean isSuccess, String status, String msg) {
        cancelDialogLoading();
        if (isSuccess) {
            if (TextUtils.isEmpty(status)) {
                status = "Canceled";
            }
            EventBus.getDefault().post(new CancelOrderEvent(orderId, status));

            this.status = status;

            if (!TextUtils.isEmpty(status)) {
                if (status.toLowerCase().equals("paid") || status.toLowerCase().equals("shipped") || status.toLowerCase().equals("delivered") || status.toLowerCase().equals("refunded")
                        || status.toLowerCase().equals("partially shipped") || status.toLowerCase().equals("partially refunded")) {
                    orderDetailTrack.setVisibility(View.VISIBLE);
                } else
                    orderDetailTrack.setVisibility(View.GONE);
            } else
                orderDetailTrack.setVisibility(View.GONE);

            data.setIs_payment(0);
            showDetail(data);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }


    private List<ShopifyIdParentBean.ShopifyIdBean> shopifyIdBeans = new ArrayList<>();

    @Override
    public void setShopifyIds(boolean isSuccess, List<ShopifyIdParentBean.ShopifyIdBean> lists) {
        if (isSuccess) {
            shopifyIdBeans = lists;
        }
    }

    @Override
    public void onFailure(String msg) {

        cancelPayDialogLoading();
        showError();
        ToastUtil.showNormal_custom_time(this, msg, 2);

    }

    @OnClick({R.id.order_detail_track, R.id.order_detail_payment_method_select, R.id.order_detail_submit_tv, R.id.order_detail_payment_method_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_track:

                if (!TextUtils.isEmpty(status) && status.toLowerCase().equals("unpaid")) {
                    showForceDialog("Are you sure you want to cancel the order?");
                } else {
                    showDialogLoading();
                    mPresenter.getTract(mPresenter.readUserToken(), orderId);

                }

                break;
            case R.id.order_detail_payment_method_select:
            case R.id.order_detail_payment_method_parent:

                startActivityForResult(new Intent(this, PaymentMethodActivity.class).putExtra("selectId", selectId).putExtra("address_country_code", countryCode).putExtra("totalPrice", "" + paid), 2);


                break;
            case R.id.order_detail_submit_tv:

                mPresenter.checkOrderProduct(mPresenter.readUserToken(), id_order);
                break;
            default:
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google Pay returns a JSON whose paymentMethodData.tokenizationData.token is itself a
        // Stripe token JSON; that token's id is charged for id_order. A JSON error is only printed
        // and no payment request is sent.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    String json = "";
                    try {
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        json = paymentData.toJson();
                        final JSONObject jsonObject = new JSONObject(json);
                        final JSONObject paymentMethodData = jsonObject.getJSONObject("paymentMethodData");
                        final JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
                        final String tokenizationToken = tokenizationData.getString("token");
                        Token stripeToken = Token.fromJson(new JSONObject(tokenizationToken));
                        if (stripeToken != null) {
                            showPayDialogLoading();
                            mPresenter.orderGooglePay(mPresenter.readUserToken(), id_order, stripeToken.getId());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtil.showNormal_custom_time(this, "Payment Cancellation", 2);
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    AutoResolveHelper.getStatusFromIntent(data);
                    ToastUtil.showNormal_custom_time(this, getString(R.string.google_pay_error), 2);
                    break;
                default:
                    // Do nothing.
            }
        } else if (requestCode == 2) {
            // The picker returns the new method as "payWay" (default 1) and its icon as "image".
            if (resultCode == RESULT_OK && data != null) {
                selectId = data.getIntExtra("payWay", 1);
                selectImage = data.getStringExtra("image");
                setPaymentMethod();
            }
        } else if (requestCode == 300) {

            // Afterpay page result: 2 stops with no request; otherwise the returned URL supplies
            // orderToken and status from its query and the order id from its first path segment,
            // and 1 confirms while any other value cancels. The local orderToken and status hide
            // the fields of the same name, which stay unchanged.
            showPayDialogLoading();

            int result = data.getIntExtra("result", 0);
            if (result == 2) {
                cancelDialogLoading();
                return;
            }
            String resultUrl = data.getStringExtra("resultUrl");
            Uri uri = Uri.parse(resultUrl);
            String orderToken = uri.getQueryParameter("orderToken");
            String status = uri.getQueryParameter("status");
            List<String> pathSegments = uri.getPathSegments();
            String orderId = "";
            if (pathSegments != null && !pathSegments.isEmpty()) {
                orderId = pathSegments.get(0);
            }

            if (result == 1) {
                mPresenter.confirmAfterPay(mPresenter.readUserToken(), status, orderToken, orderId);
            } else {
                mPresenter.cancelAfterPay(mPresenter.readUserToken(), status, orderToken, orderId);
            }

        } else if (requestCode == 400) {
            // PayPal page result: 2 stops; otherwise the paymentId and PayerID query values of the
            // returned URL are confirmed against orderId.
            showPayDialogLoading();
            int result = data.getIntExtra("result", 0);
            if (result == 2) {
                cancelPayDialogLoading();
                return;
            }
            String resultUrl = data.getStringExtra("resultUrl");
            Uri uri = Uri.parse(resultUrl);
            String paymentId = uri.getQueryParameter("paymentId");
            String payerID = uri.getQueryParameter("PayerID");
            mPresenter.confirmPayPalPay(mPresenter.readUserToken(), paymentId, payerID, orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in initComponent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends purchase events to Branch and Facebook: each product gives a content entry (SKU, price
     * without "$", quantity) and a Branch object whose variant is "color/size". Revenue is paid
     * parsed as a double, and the description names the chosen method. Any exception, such as an
     * unparsable price, stops the whole method with only a stack trace.
     */
    public void setPurchase(String o_id) {
        try {
            List<BranchUniversalObject> objectList = new ArrayList<>();
            List<DraveTraContentBean> draveTraContentBeanList = new ArrayList<>();
            for (OrderDetailBean.ProductsBean product : productsBeans) {
                String price = product.getPrice();
                if (price.contains("$")) {
                    price = price.replace("$", "");
                }
                //Facebook commerce
                DraveTraContentBean bean = new DraveTraContentBean();
                bean.setId(product.getSku());
                bean.setItem_price(price);
                bean.setQuantity(Integer.parseInt(product.getQuantity()));
                draveTraContentBeanList.add(bean);
                //branch
                BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                        .setContentMetadata(new ContentMetadata()
                                .setPrice(Double.parseDouble(price), CurrencyType.USD)
                                .setProductBrand("dravetra")
                                .setProductName(product.getName())
                                .setSku(product.getSku())
                                .setProductVariant(product.getColor() + "/" + product.getSize())
                                .setQuantity(Double.parseDouble(product.getQuantity() + "")));
                objectList.add(branchUniversalObject);

            }
            setBranchEventCommerce_purchase(this, BRANCH_STANDARD_EVENT.PURCHASE, objectList, "", "PAY SUCCESS", total_shipping_price, total_tax_priceX, Double.parseDouble(paid), o_id);

            Bundle params = new Bundle();
            params.putString("fb_currency", "USD");
            params.putString("fb_content", new Gson().toJson(draveTraContentBeanList));
            params.putString("fb_content_type", "product");
            params.putString("fb_order_id", o_id);
            if (selectId == 1) {
                params.putString("fb_description", getString(R.string.Credit_card));
            } else if (selectId == 2) {
                params.putString("fb_description", getString(R.string.paypal));
            } else if (selectId == 4) {
                params.putString("fb_description", getString(R.string.google_pay));
            } else if (selectId == 5) {
                params.putString("fb_description", getString(R.string.after_pay_txt));
            }
            facebookEvents("fb_mobile_purchase", Double.parseDouble(paid), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen whenever a switch-to-home event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent switchHomePageEvent) {
        finish();
    }

    /**
     * Offered when the product check fails and no subscribe has succeeded: the dialog shows the
     * first product's image, the total quantity and the subtotal. For quantities 2 and 1 it shows
     * "3 items"; a total of 0 or 1 uses "item". Subscribe sends each product's id and SKU and
     * waits on setSubscribeResult.
     */
    private void showOrderDialog() {
        final Dialog popDialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.layout_checkout_subscribe, null);

        TextView submitBtn = view.findViewById(R.id.subscribe);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        ImageLoader.load(this, productsBeans.get(0).getImg_url(), thumbnail);
        TextView number = view.findViewById(R.id.number);

        int total_num = 0;
        for (OrderDetailBean.ProductsBean productsBean : productsBeans) {
            total_num += Integer.parseInt(productsBean.getQuantity());
        }
        if (total_num > 1) {
            number.setText(Html.fromHtml("Total：" + "<font color='#222222'>" + total_num + "</font>" + " items"));
        } else {
            number.setText(Html.fromHtml("Total：" + "<font color='#222222'>" + total_num + "</font>" + " item"));
        }
        TextView price = view.findViewById(R.id.price);

        price.setText(mOrderDetailOrderSubtotal.getText());

        closeBtn.setOnClickListener(view1 -> popDialog.dismiss());

        submitBtn.setOnClickListener(view1 -> {

            ProductSubscribeUtilParentBean productSubscribeUtilParentBean = new ProductSubscribeUtilParentBean();
            productSubscribeUtilParentBean.setToken(mPresenter.readUserToken());
            List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> productSubscribeUtilBeans = new ArrayList<>();
            for (OrderDetailBean.ProductsBean productsBean : productsBeans) {
                ProductSubscribeUtilParentBean.ProductSubscribeUtilBean subscribeUtilBean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                subscribeUtilBean.setProductId(productsBean.getId_product());
                subscribeUtilBean.setProductSku(productsBean.getSku());
                productSubscribeUtilBeans.add(subscribeUtilBean);
            }
            productSubscribeUtilParentBean.setProductInfoList(productSubscribeUtilBeans);
            mPresenter.subscribeSku(mPresenter.readUserToken(), productSubscribeUtilParentBean);
            popDialog.dismiss();
            showDialogLoading();
        });
        popDialog.setCancelable(true);
        popDialog.setContentView(view);
        Window dialogWindow = popDialog.getWindow();
        // A transparent background lets the inflated layout's own shape show; the width is fixed
        // at 250 dp.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = DensityUtil.dip2px(this, 250);
        dialogWindow.setAttributes(p);
        popDialog.show();
    }

    /**
     * Confirms a cancel: the view with the negative id serves as "Yes, cancel" and sends the
     * cancel request, whose answer arrives in cancelResult. The dialog cannot be dismissed by
     * tapping outside or pressing back.
     */
    private void showForceDialog(String msg) {
        final Dialog popDialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.layout_dialog_usual, null);

        TextView usualMes = view.findViewById(R.id.usual_dialog_message);
        usualMes.setText(msg);

        TextView confirmBtn = view.findViewById(R.id.usual_dialog_negative);
        confirmBtn.setText("Yes, cancel");
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(v -> {
            showDialogLoading();
            mPresenter.cancelOrder(mPresenter.readUserToken(), orderId);
            popDialog.dismiss();
        });

        TextView cancelBtn = view.findViewById(R.id.usual_dialog_positive);
        cancelBtn.setText("No, don’t cancel");
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(v -> popDialog.dismiss());

        popDialog.setCancelable(false);
        popDialog.setContentView(view);
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Same transparent window as the subscribe dialog, 280 dp wide.
        p.width = DensityUtil.dip2px(this, 280);
        dialogWindow.setAttributes(p);
        popDialog.show();
    }

    /**
     * Records the purchase: a GA transaction with tax, shipping, total and the discount without
     * "$", whose errors are ignored. Then an Adjust event carries the order id, SKU and Shopify id
     * lists as JSON arrays, and paid as revenue.
     */
    public void postAdjust(String o_id) {
        try {
            setGACommodityTransaction(mGAList, "PaymentResultActivity", o_id + "", "Dravetra", total_tax_priceX, total_shipping_price, totalPrice, total_discount.replace("$", ""));
        } catch (Exception ignored) {

        }

        AdjustEvent adjustEvent = new AdjustEvent("6o7q2y");
        adjustEvent.addPartnerParameter("fb_content_type", "product");
        adjustEvent.setOrderId(o_id);
        if (productsBeans != null && !productsBeans.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (OrderDetailBean.ProductsBean productsBean : productsBeans) {
                ids.add(productsBean.getSku());
            }
            adjustEvent.addPartnerParameter("item_ids", new Gson().toJson(ids));
        }

        if (shopifyIdBeans != null && !shopifyIdBeans.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (ShopifyIdParentBean.ShopifyIdBean shopifyIdBean : shopifyIdBeans) {
                ids.add(shopifyIdBean.getConcatResult());
            }
            adjustEvent.addPartnerParameter("shopify_ids", new Gson().toJson(ids));
        }

        adjustEvent.setRevenue(Double.parseDouble(paid), "USD");
        Adjust.trackEvent(adjustEvent);
        // A second Adjust event uses the discount as its revenue; "$5.00" becomes 5.0.
        AdjustEvent orderAdjust = new AdjustEvent("d7e7si");
        orderAdjust.setRevenue(Double.parseDouble(total_discount.replace("$", "")), "USD");
        Adjust.trackEvent(orderAdjust);


    }
}
