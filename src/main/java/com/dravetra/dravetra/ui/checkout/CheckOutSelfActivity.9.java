package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CommoditiesBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.CheckoutEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.PaymentConfiguration;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checkout screen acting as the View of CheckoutSelfContract, driven by CheckoutSelfPresenter. It
 * also implements StripeWorldLineDialog.OnSubmitClickListener, so the raw-card dialog opened from
 * the submit handler can report back to it.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_buy_with_product_remove)
    FontTextView tvBuyWithProductRemove;
    @BindView(R.id.tv_buy_with_question)
    ImageView ivBuyWithQuestion;
    @BindView(R.id.iv_buy_with_refresh)
    ImageView ivBuyWithRefresh;
    @BindView(R.id.tv_buy_with_change)
    FontTextView tvBuyWithChange;
    @BindView(R.id.tv_buy_with_product_add)
    FontTextView tvBuyWithProductAdd;
    @BindView(R.id.ll_gift_card_empty)
    RelativeLayout rlGiftCardEmpty;
    @BindView(R.id.tv_card_remove)
    FontTextView tvCardRemove;
    @BindView(R.id.tv_apply)
    FontTextView tvApply;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;
    @BindView(R.id.tv_separate)
    FontTextView tvSeparate;
    @BindView(R.id.tv_combination)
    FontTextView tvCombination;
    @BindView(R.id.rv_local_sale)
    RecyclerView rvLocalSale;
    @BindView(R.id.clRoot)
    CustomerConstraintLayout clRoot;
    @BindView(R.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.llOrders)
    LinearLayout llOrders;
    @BindView(R.id.llPaymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R.id.viewRoot)
    View viewRoot;
    @BindView(R.id.ll_shopping_address_tip)
    LinearLayout llShoppingAddressTip;
    @BindView(R.id.tv_shipping_address_add)
    FontTextView tvShippingAddressAdd;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * True until llOrders is first laid out. The one-shot layout listener at the end of
     * initComponent clears it.
     */
    boolean isFirstRander = true;
    /**
     * The three launchers are null until initComponent registers them. Every handler that launches
     * one runs only after that registration.
     */
    private ActivityResultLauncher<Bundle> questionLauncher;
    private ActivityResultLauncher<Bundle> addressLauncher;
    private ActivityResultLauncher<Bundle> couponLauncher;
    private String cart2Id;
    /**
     * Null until checkout data is delivered. The submit handler checks for null. The
     * shipping-method, separate, combination and billing handlers dereference it and its
     * switchConfig directly, so they require it to be set.
     */
    private CartInfoBean cartInfoBean;
    private boolean isShowAutoPopup;
    /**
     * Its value is copied into the payment adapter when the adapter is built in initComponent.
     * Later writes still affect the submit check but do not reach that adapter.
     */
    private boolean isShowGooglePay;
    private CheckoutSelfProductAdapter localSaleAdapter;
    private CheckoutShippingMethodAdapter localSaleShippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private CheckoutPayMethodAdapter payMethodAdapter;
    private List<CartInfoBean.PayListBean> payMethodList;
    private CheckoutSelfProductAdapter productAdapter;
    private CheckoutShippingMethodAdapter shippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private String withBuyActivityType;
    private WithBuyRespBean.SkusBean withBuySkuBean;
    /**
     * Starts as "" rather than null, so the address screens always receive a string under
     * "selectedAddressId".
     */
    private String ship_add_id = "";
    /**
     * Together with number, passed unchanged to setUseGiftCard when the gift card remove link is
     * tapped.
     */
    private String encryptPin;
    private String number;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.b0(this).J().U(0.0f).X(true).y();
        // Raises dialog_rela above its siblings so it draws over the rest of the layout.
        dialog_rela.bringToFront();
        isShowAutoPopup = false;
        // setFlags replaces the whole flag set, so these two links carry only the underline flag.
        // The remove link further down ORs in ANTI_ALIAS_FLAG.
        tvCardRemove.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvApply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        org.greenrobot.eventbus.EventBus.c().q(this);
        // Stripe must be configured with the site's publishable key before
        // StripeCreditCardActivity or StripeWorldLineDialog is opened from the submit handler.
        PaymentConfiguration.init(
                CheckOutSelfActivity.this,
                SiteLanguageUtil.getStripePublishableKey()
        );
        ImageLoader.loadDrawable(this, R.drawable.ic_button_loading, ivSubmit);
        // The cast requires viewRoot's parent to be a ConstraintLayout. The spacer is sized to the
        // status bar height so content starts below it.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewRoot.getLayoutParams();
        params.height = DensityUtil.getStatusBarHeight(this);
        viewRoot.setLayoutParams(params);
        // Starts false. The submit paths set it to true at the same moment the ivSubmit spinner is
        // shown.
        clRoot.setNeedIntercept(false);
        // May be null if the caller omitted the extra. It is passed unchanged to every presenter
        // call and screen opened from here.
        cart2Id = getIntent().getStringExtra("cart2Id");
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_cc1"));
        topTitleBar.setOnActionBackClickListener(view -> onBackClick(view));
        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // double tap cannot fire the request twice. The same pattern is used for the other links
        // below.
        RxView.a(tvCardRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.setUseGiftCard(number, encryptPin, cart2Id, mPresenter.getCheckoutType(), null);
                    }
                });
        RxView.a(rlGiftCardEmpty)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The extra key here is "card2Id", not the "cart2Id" used for the other
                        // screens. Keep it spelled this way for ChangeGiftCardActivity.
                        Intent intent = new Intent(CheckOutSelfActivity.this, ChangeGiftCardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("card2Id", cart2Id);
                        intent.putExtras(bundle);
                        // This uses the classic result API with request code 500, not one of the
                        // launchers registered below.
                        startActivityForResult(intent, 500);
                        showAnimation();
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    }
                });
        // Pay-now flow, throttled to one tap per second. Steps run in this order: pick the checked
        // payment method, track, validate the address, validate delivery modes, track checkout
        // step 3, then route by payment type. Any failed check shows a toast and stops.
        RxView.a(llSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Taps before checkout data has arrived are ignored.
                        if (null == cartInfoBean) {
                            return;
                        }
                        CartInfoBean.PayListBean payListBean = null;
                        // A payment method is required only when zeroOrderFlag is empty or "0".
                        // For any other value payListBean stays null and the flow falls through to
                        // confirmOrder with no method.
                        if (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag())
                                || TextUtils.equals(cartInfoBean.getZeroOrderFlag(), "0")) {
                            // The first non-null entry whose checkFlag is "1" wins. getPayment()
                            // and getPayList() must be non-null on this path.
                            for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
                                if (null != cartInfoBean.getPayment().getPayList().get(i)
                                        && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag())
                                        && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                                    payListBean = cartInfoBean.getPayment().getPayList().get(i);
                                    break;
                                }
                            }
                            // Stops when nothing is selected, or when Google Pay is selected while
                            // isShowGooglePay is false. The user is pointed at the payment
                            // section.
                            if (null == payListBean || (!isShowGooglePay && TextUtils.equals("Google Pay", payListBean.getPayType()))) {
                                cslContent.j0(llPaymentMethod);
                                ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("app_pspm"), 2);
                                return;
                            }
                        }
                        // One paynow_click event per line item, covering both regular and
                        // local-sale products, sent in a single trackAll batch. Tracking happens
                        // before the address and delivery checks, so taps that then fail
                        // validation are still recorded.
                        List<TrackEventBuilder> datas = new ArrayList<>();
                        if (null != cartInfoBean.getProducts() && cartInfoBean.getProducts().size() > 0) {
                            for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
                                CartInfoBean.ProductBean product = cartInfoBean.getProducts().get(i);
                                // arrivalPrice wins over discountPrice, and "" is used when
                                // neither is present. Example: no arrivalPrice, discountPrice
                                // present gives the discount show price.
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
                                // presale_id is attached only for lines that carry an activityId.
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
                        DravetraAnalysisManager.getInstance().trackAll(datas);
                        // An order cannot proceed without an address that has a non-empty aid.
                        if (null == cartInfoBean
                                || null == cartInfoBean.getAddress()
                                || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
                            ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("app_pssa"), 2);
                            return;
                        }
                        // Each flag stays true unless switchConfig enables its check with "1".
                        // Once enabled, at least one mode with checkFlag "1" is needed: the
                        // shipping address mode list for common delivery, the local product mode
                        // list for local delivery.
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
                            // Example: localDeliveryCheck "1" with an empty or missing local mode
                            // list leaves this false and ends the flow below, before the common
                            // result is looked at.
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
                        // Only the common result matters here, because a failed local check has
                        // already returned.
                        boolean canSubmit = isCommonOk;
                        if (!canSubmit) {
                            ToastUtil.showShortToast(CheckOutSelfActivity.this, LanguageChangeManager.getInstance().translate("pay_now_product_out_of_transportation"), 2);
                            return;
                        }
                        // Step "3" is tracked only after every validation above has passed.
                        DravetraAnalysisManager.getCheckoutTracker().trackCheckoutStep("3", cartInfoBean);
                        if (null != payListBean) {
                            // Credit card with a non-empty channel other than "Nuvei" goes through
                            // a Stripe screen. Nuvei or an empty channel skips this block and goes
                            // straight to confirmOrder.
                            if (TextUtils.equals("Credit Card", payListBean.getPayType())
                                    && !TextUtils.isEmpty(payListBean.getPaymentChannel())
                                    && !TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
                                // When raw card data is supported, the card form is a dialog keyed
                                // by the option's encryptKey. The UI is not locked and no spinner
                                // is shown on this path.
                                if (null != payListBean.getOption() && payListBean.getOption().isSupportRawCardData()) {
                                    StripeWorldLineDialog stripeWorldLineDialog = StripeWorldLineDialog.newInstance(payListBean.getOption().getEncryptKey(), null, "");
                                    stripeWorldLineDialog.show(getSupportFragmentManager(), "stripeWorldLineDialog");
                                    return;
                                } else {
                                    // The UI is locked and the spinner shown before leaving for
                                    // the card screen. The outcome comes back under request code
                                    // 700.
                                    clRoot.setNeedIntercept(true);
                                    ivSubmit.setVisibility(View.VISIBLE);
                                    Intent intent = new Intent(CheckOutSelfActivity.this, StripeCreditCardActivity.class);
                                    intent.putExtra("publicKey", payListBean.getOption().getPublicKey());
                                    intent.putExtra("cart2id", cart2Id);
                                    // The billing address sent to the card screen is built from
                                    // the payment section's fields, not the shipping address, and
                                    // serialized with Gson under "billingAddress".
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
                                    startActivityForResult(intent, 700);
                                    return;
                                }
                            }
                        }
                        // All remaining cases end here: zero orders, non-card methods, and Nuvei
                        // or channel-less credit card.
                        clRoot.setNeedIntercept(true);
                        ivSubmit.setVisibility(View.VISIBLE);
                        mPresenter.confirmOrder(cart2Id, mPresenter.getCheckoutType(), null, null, null, null, null, null, null, null);
                    }
                });
        // The adapter holds this exact list instance. Refresh it in place; assigning a new list to
        // the field would leave the adapter showing the old one.
        localSaleShippingMethodList = new ArrayList<>();
        localSaleShippingMethodAdapter = new CheckoutShippingMethodAdapter(this, localSaleShippingMethodList);
        rvShippingMethodLocalSale.setLayoutManager(new LinearLayoutManager(this));
        rvShippingMethodLocalSale.setAdapter(localSaleShippingMethodAdapter);
        localSaleShippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CheckOutSelfActivity.this.showDialogLoading();
                // modeType "1" is sent as "2", and any other value, including null, as "1". The
                // split mode comes from switchConfig, so cartInfoBean must be loaded.
                mPresenter.submitDeliveryInfo(cart2Id, mPresenter.getCheckoutType(), null,
                        localSaleShippingMethodList.get(position).getShippingType(),
                        localSaleShippingMethodList.get(position).getShippingActualType(),
                        TextUtils.equals(localSaleShippingMethodList.get(position).getModeType(), "1") ? "2" : "1",
                        cartInfoBean.getSwitchConfig().getSplitMode());
            }
        });

        // This list is shared with its adapter the same way as the local-sale list above.
        shippingMethodList = new ArrayList<>();
        shippingMethodAdapter = new CheckoutShippingMethodAdapter(this, shippingMethodList);
        rvShippingMethod.setLayoutManager(new LinearLayoutManager(this));
        rvShippingMethod.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CheckOutSelfActivity.this.showDialogLoading();
                mPresenter.submitDeliveryInfo(cart2Id, mPresenter.getCheckoutType(), null,
                        shippingMethodList.get(position).getShippingType(),
                        shippingMethodList.get(position).getShippingActualType(),
                        TextUtils.equals(shippingMethodList.get(position).getModeType(), "1") ? "2" : "1",
                        cartInfoBean.getSwitchConfig().getSplitMode());
                // The tracked price is the shippingAmount show price, or "" when it is absent.
                // Position is sent as a string, e.g. 0 becomes "0".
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
                DravetraAnalysisManager.getInstance().track(builder);
            }
        });

        payMethodList = new ArrayList<>();
        // The anonymous subclass tracks a "view" event whenever a payment row is attached. Rows
        // are re-attached when scrolled back into view, so one method can be reported several
        // times.
        payMethodAdapter = new CheckoutPayMethodAdapter(this, payMethodList, isShowGooglePay) {

            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // The layout position can be -1 or outside a list that changed in the meantime.
                // Tracking is skipped then, and any tracking exception is caught so it cannot
                // break attaching the view.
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
                        DravetraAnalysisManager.getInstance().track(builder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        // A dedicated pool keeps up to 10 scrapped views of view type 0 for this list.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        rvPaymentMethod.setRecycledViewPool(viewPool);
        rvPaymentMethod.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new CheckoutPayMethodAdapter.OnItemClickListener() {
            @Override
            public void onMethodSelected(int position) {
                if (isFastClick()) {
                    return;
                }
                CheckOutSelfActivity.this.showDialogLoading();
                // The selected pay type is sent to the presenter before the click is tracked. The
                // loading dialog stays up until the presenter's response is handled.
                mPresenter.submitDeliveryOption(cart2Id, mPresenter.getCheckoutType(), null, payMethodList.get(position).getPayType());
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("payment_method")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", payMethodList.get(position).getPaymentChannel())
                        .withEventParam("payment_type", payMethodList.get(position).getPayType());
                DravetraAnalysisManager.getInstance().track(builder);
            }

            @Override
            public void onBillingClicked(int pos) {
                // Opens the address editor for the billing address ("type" false, sceneType 1),
                // seeded with the payment section. cartInfoBean must be non-null here.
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
        // Editing the shipping address uses plain startActivity, so no result and no hideAnimation
        // callback come back, unlike the launcher-based address paths.
        llShoppingAddressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckOutSelfActivity.this, MyAddressReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cart2Id", cart2Id);
                bundle.putString("selectedAddressId", ship_add_id);
                // The flag is 1 only when shippingAddrFlag is exactly "1". A missing cart or any
                // other value gives 0.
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
                DravetraAnalysisManager.getInstance().track(builder);
            }
        });

        // Adds a new shipping address through addressLauncher ("type" true), with "needCheck"
        // false and no selected address id.
        RxView.a(tvShippingAddressAdd)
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

        RxView.a(llCoupon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        // The coupon list is requested from the presenter. couponLauncher is not
                        // launched from this handler.
                        mPresenter.queryCouponList(cart2Id, mPresenter.getCheckoutType(), true);
                    }
                });

        RxView.a(tvSeparate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        // "1" asks for separate shipment and "0", in the combination handler
                        // below, for combined. The tracking reads switchConfig, so the cart must
                        // be loaded.
                        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), "1");
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("separate_shipment")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click")
                                .withEventLabel("cart2id", cart2Id)
                                .withEventParam("shipping_method_group", getShippingMethodGroup())
                                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
                        DravetraAnalysisManager.getInstance().track(builder);
                    }
                });

        RxView.a(tvCombination)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showDialogLoading();
                        mPresenter.getCheckoutInfo(cart2Id, mPresenter.getCheckoutType(), "0");
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("combination_shipment")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click")
                                .withEventLabel("cart2id", cart2Id)
                                .withEventParam("shipping_method_group", getShippingMethodGroup())
                                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());
                        DravetraAnalysisManager.getInstance().track(builder);
                    }
                });

        // Adds the suggested buy-with item as one unit. Nothing happens when no item is offered or
        // when the cart already holds a buy-with product, so at most one is added from here.
        RxView.a(tvBuyWithProductAdd)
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
                        // withBuyActivityType must hold an integer string; parseInt throws
                        // NumberFormatException for null or non-numeric text.
                        commoditiesBean.setActivityType(Integer.parseInt(withBuyActivityType));
                        commoditiesBean.setSkuCode(withBuySkuBean.getSkuCode());
                        commoditiesBean.setSkuNum("1");
                        commoditiesBean.setItemNo(withBuySkuBean.getItemNo());
                        commod.add(commoditiesBean);
                        mPresenter.submitCartItems(mPresenter.getCheckoutType(), cart2Id, null, commod);
                        // The add_to_bag event is sent only when multiPrices is present.
                        if (null != withBuySkuBean.getMultiPrices()) {
                            // price is arrivalPrice, falling back to discountPrice. priceOff is
                            // sellPrice, unless arrival and discount are both set and differ, in
                            // which case it is discountPrice. Example: arrival "$20", discount
                            // "$25", sell "$30" gives "$20" / "$25". With arrival equal to
                            // discount at "$25", the result is "$25" / "$30".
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
                            DravetraAnalysisManager.getInstance().track(builder);
                        }
                    }
                });

        RxView.a(tvBuyWithProductRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (null == withBuySkuBean) {
                            return;
                        }
                        CheckOutSelfActivity.this.showDialogLoading();
                        // The presenter is called only when the cart already holds a buy-with
                        // product, identified by the suggested item's itemNo. Unlike add,
                        // remove_from_bag is still tracked with empty prices when multiPrices is
                        // missing.
                        if (null != cartInfoBean
                                && null != cartInfoBean.getBuyWithProds()
                                && cartInfoBean.getBuyWithProds().size() > 0) {
                            mPresenter.checkDeliveryAddress(mPresenter.getCheckoutType(), cart2Id, null, withBuySkuBean.getItemNo());
                            // Same price and priceOff rules as in the add handler above.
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
                            DravetraAnalysisManager.getInstance().track(builder);
                        }
                    }
                });
        // Change and refresh do the same thing: advance to the next buy-it-with suggestion and
        // send an identical "change" event.
        RxView.a(tvBuyWithChange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showNextBuyItWith();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("change")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getInstance().track(builder);
                    }
                });
        RxView.a(ivBuyWithRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        CheckOutSelfActivity.this.showNextBuyItWith();
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("change")
                                .withEventCategory("check_payment_page")
                                .withEventAction("click");
                        DravetraAnalysisManager.getInstance().track(builder);
                    }
                });
        // Anti-aliasing is ORed in because setFlags replaces the flags rather than adding to them.
        tvBuyWithProductRemove.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // All three contracts pass the result intent through unchanged whatever the result code
        // is. Their callbacks only end the transition animation started when the screen was
        // launched. The launch bundle becomes the target's extras.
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
        RxView.a(ivBuyWithQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Bundle bundle = new Bundle();
                        // The web dialog's url and title both come from translation keys, with
                        // type 2.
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
                        DravetraAnalysisManager.getInstance().track(builder);
                    }
                });

        // Hide the loading dialog once the order list has been laid out for the first time
        llOrders.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Fires on the first layout of llOrders, even before any data is shown. It removes
            // itself, so later relayouts cannot cancel loading dialogs opened by clicks.
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.e("dravetra", "show all");
                isFirstRander = false;
                CheckOutSelfActivity.this.cancelDialogLoading();
                llOrders.removeOnLayoutChangeListener(this);
            }
        });
        // Posted only after all views, adapters and launchers are ready.
        org.greenrobot.eventbus.EventBus.c().l(new CheckoutEvent());
        showPadding(false);
    }
}
