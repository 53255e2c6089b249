package com.dravetra.dravetra.ui.checkout;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.StripeWorldLineCardBean;
import com.dravetra.dravetra.core.eventbus.CheckoutEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.PermissionUtils;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.core.widget.WebViewRulePopupWindow;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.dialog.CameraPermissionDialog;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Activity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkout screen, the view side of CheckoutSelfV2Contract. The presenter loads and changes the
 * cart, and this class shows the result and forwards taps.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View  {

    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.cl_root)
    CustomerConstraintLayout clRoot;
    /** shipping method **/
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    private CheckoutShippingMethodV2Adapter shippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    @BindView(R.id.iv_shipping_method)
    ImageView ivShippingMethod;
    /**
     * Last checked index in the main shipping list.
     */
    private int currentSelectedShippingPosition;
    /** local sale shipping method **/
    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;
    private CheckoutShippingMethodV2Adapter localSaleShippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    @BindView(R.id.iv_shipping_method_local_sale)
    ImageView ivShippingMethodLocalSale;
    /**
     * Last checked index in the local sale shipping list.
     */
    private int currentSelectedShippingLocalSalePosition;

    @BindView(R.id.ll_payment_method)
    LinearLayout llPaymentMethod;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;
    private CheckoutPayMethodV2Adapter payMethodAdapter;
    private CartInfoBean.PaymentBean paymentBean;
    private boolean isShowGooglePay;
    private CardScanSheet cardScanSheet;
    /**
     * Whether the system camera prompt was expected on the last scan tap.
     */
    private boolean canShowPermissionDialog;

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    private CheckoutProductSimpleAdapter productAdapter;

    @BindView(R.id.rv_local_sale)
    RecyclerView rvLocalSale;
    private CheckoutProductSimpleAdapter localSaleAdapter;

    @BindView(R.id.rcv_buy_it_with)
    RecyclerView rcvBuyItWith;
    private BuyItWithProductAdapter buyItWithProductAdapter;
    @BindView(R.id.iv_buy_with_question)
    ImageView ivBuyWithQuestion;
    private String withBuyActivityType;

    @BindView(R.id.ll_shipping_address)
    LinearLayout llShippingAddress;
    @BindView(R.id.ll_shipping_address_add)
    LinearLayout llShippingAddressAdd;

    @BindView(R.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    /**
     * Replaced by a new popup on every tap of clNormal.
     */
    TotalAmtPopupWindow totalAmtPopupWindow;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.view_spacer1)
    View viewSpacer1;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @BindView(R.id.clNormal)
    RelativeLayout clNormal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_summary_title)
    FontTextView tvOrderSummaryTitle;
    /**
     * Screen coordinates of the order summary title, reused on every scroll.
     */
    int[] positionXy = new int[2];

    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_separate)
    FontTextView tvSeparate;
    @BindView(R.id.tv_combination)
    FontTextView tvCombination;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private CartInfoBean cartInfoBean;
    /**
     * Stays true until llOrders is first laid out.
     */
    boolean isFirstRander = true;
    private boolean isShowAutoPopup;
    /**
     * Starts as an empty bean, so the summary popup always gets an object to read.
     */
    AmountDetailBean amountDetailBean = new AmountDetailBean();
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    private String cart2Id;

    /**
     * Empty until an address is chosen; sent as selectedAddressId.
     */
    private String ship_add_id = "";
    private String encryptPin;
    private String number;
    private int pinLength;
    /**
     * Decides which gift card request code and extras are used.
     */
    boolean giftCardHasDuation;
    private String giftCardBalance;

    private ActivityResultLauncher<Bundle> couponLauncher;
    private ActivityResultLauncher<Bundle> addressLauncher;

    /**
     * Wires every section of the page. The activity-result launchers and the card scan sheet are
     * registered here because that must happen before the activity starts.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .J()
                .U(0f)
                .X(true)
                .init();
        // Keeps dialog_rela drawn above its siblings.
        dialog_rela.bringToFront();
        // Stays up until llOrders is first laid out; see the layout listener at the end of this
        // method.
        showDialogLoading();
        isShowAutoPopup = false;
        // Registered before the CheckoutEvent posted at the end of this method.
        EventBus.getDefault().register(this);

        // The Stripe publishable key is set before the card scan sheet below is created.
        PaymentConfiguration.init(this, SiteLanguageUtil.getStripePublishableKey());
        ImageLoader.loadImage(this, R.drawable.ic_button_loading, ivSubmit);
        // The cast requires viewRoot's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams rootLp = (ConstraintLayout.LayoutParams) viewRoot.getLayoutParams();
        // viewRoot is pinned to the full screen height.
        rootLp.height = DensityUtil.getScreenHeight(this);
        viewRoot.setLayoutParams(rootLp);
        clRoot.setNeedIntercept(false);
        cart2Id = getIntent().getStringExtra("cart2Id");
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_cc1"));
        topTitleBar.setOnActionBackClickListener(view -> onTitleBackClick(view));
        ivShippingMethod.setOnClickListener(view -> onShippingMethodExpandClick(view));
        ivShippingMethodLocalSale.setOnClickListener(view -> onLocalSaleShippingMethodExpandClick(view));
        clNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap serializes the current amountDetailBean into a new popup. An open popup
                // does not follow later changes to the bean.
                Bundle b = new Bundle();
                b.putString("AmountDetailBean", new Gson().toJson(amountDetailBean));
                totalAmtPopupWindow = new TotalAmtPopupWindow(CheckOutSelfV2Activity.this, new TotalAmtPopupWindow.OnClickSubmitListener() {
                    @Override
                    public void submit() {
                        // Submitting from the popup goes through the same path as the bottom
                        // submit button.
                        checkSubmitOrder();
                    }
                });
                totalAmtPopupWindow.bindAmountDetail(b);
                totalAmtPopupWindow.setupPopup(clNormal);
            }
        });
        ivClose.setOnClickListener(view -> onCloseClick(view));
        // Taps within 500 ms of the first one are dropped, so one burst opens one screen.
        RxView.clicks(llGiftCard).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // With a gift card already applied, the current number, encrypted pin, pin length
                // and balance are passed on. Request code 600 tells this case apart from a fresh
                // entry, which uses 500.
                if (giftCardHasDuation) {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, ChangeGiftCardV2Activity.class);
                    Bundle extra = new Bundle();
                    extra.putString("card2Id", cart2Id);
                    extra.putString("giftCardBalance", giftCardBalance);
                    extra.putString("lastNumber", number);
                    extra.putString("lastPin", encryptPin);
                    extra.putInt("pinLength", pinLength);
                    intent.putExtras(extra);
                    startActivityForResult(intent, 600);
                } else {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, ChangeGiftCardV2Activity.class);
                    Bundle extra = new Bundle();
                    extra.putString("card2Id", cart2Id);
                    intent.putExtras(extra);
                    startActivityForResult(intent, 500);
                }
                showAnimation();
                // Called right after starting the activity so the bottom slide applies to this
                // transition.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });
        // Taps within a second of the first are dropped, so a burst of taps calls checkSubmitOrder
        // once.
        RxView.clicks(llSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                checkSubmitOrder();
            }
        });
        localSaleShippingMethodList = new ArrayList<>();
        localSaleShippingMethodAdapter = new CheckoutShippingMethodV2Adapter(this, localSaleShippingMethodList);
        rvShippingMethodLocalSale.setLayoutManager(new LinearLayoutManager(this));
        localSaleShippingMethodAdapter.setLayoutType(1);
        localSaleShippingMethodAdapter.setCompact(true);
        rvShippingMethodLocalSale.setAdapter(localSaleShippingMethodAdapter);
        localSaleShippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDialogLoading();
                // Mode type "1" is sent as "2"; any other value, null included, is sent as "1".
                // This reads cartInfoBean, so it relies on checkout info having loaded.
                mPresenter.modifyCartItems(cart2Id, mPresenter.getCheckoutParam(), null, localSaleShippingMethodList.get(position).getShippingType(), localSaleShippingMethodList.get(position).getShippingActualType(), TextUtils.equals(localSaleShippingMethodList.get(position).getModeType(), "1") ? "2" : "1",cartInfoBean.getSwitchConfig().getSplitMode());
                // The price label is empty when multiPrices or its "shippingAmount" entry is
                // missing.
                String shippingAmt = localSaleShippingMethodList.get(position).getMultiPrices() != null && localSaleShippingMethodList.get(position).getMultiPrices().get("shippingAmount") != null ? localSaleShippingMethodList.get(position).getMultiPrices().get("shippingAmount").getShowPrice() : "";
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("name", localSaleShippingMethodList.get(position).getShippingTypeDesc())
                        .withEventParam("price", shippingAmt)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            // Only records the index; unlike a click, checking sends no cart update.
            @Override
            public void onItemChecked(int position) {
                currentSelectedShippingLocalSalePosition = position;
            }
        });
        shippingMethodList = new ArrayList<>();
        shippingMethodAdapter = new CheckoutShippingMethodV2Adapter(this, shippingMethodList);
        rvShippingMethod.setLayoutManager(new LinearLayoutManager(this));
        shippingMethodAdapter.setCompact(false);
        rvShippingMethod.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItemClickListener(new CheckoutShippingMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDialogLoading();
                // Same mapping as the local sale list: mode type "1" becomes "2", anything else
                // "1". This also relies on cartInfoBean being set.
                mPresenter.modifyCartItems(cart2Id, mPresenter.getCheckoutParam(), null, shippingMethodList.get(position).getShippingType(), shippingMethodList.get(position).getShippingActualType(), TextUtils.equals(shippingMethodList.get(position).getModeType(), "1") ? "2" : "1",cartInfoBean.getSwitchConfig().getSplitMode());
                String shippingAmt = shippingMethodList.get(position).getMultiPrices() != null && shippingMethodList.get(position).getMultiPrices().get("shippingAmount") != null ? shippingMethodList.get(position).getMultiPrices().get("shippingAmount").getShowPrice() : "";
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shippingmethod")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("name", shippingMethodList.get(position).getShippingTypeDesc())
                        .withEventParam("price", shippingAmt)
                        .withEventParam("position", position + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            @Override
            public void onItemChecked(int position) {
                currentSelectedShippingPosition = position;
            }
        });

        // The adapter receives isShowGooglePay's value as it stands at this moment.
        payMethodAdapter = new CheckoutPayMethodV2Adapter(this, isShowGooglePay) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                if (holder.getLayoutPosition() >= 0) {
                    paymentBean.getPayList().size();
                }
            }
        };
        // CardScanSheet registers an activity-result launcher through the registry, so it has to
        // be created here during setup; registering after the activity reaches STARTED throws.
        cardScanSheet = CardScanSheet.create(this, new CardScanSheet.CardScanResultCallback() {
            @Override
            public void onCardScanSheetResult(CardScanSheetResult cardScanSheetResult) {
                if (cardScanSheetResult instanceof CardScanSheetResult.Completed) {
                    // A completed scan writes the PAN into both the card bean and the card params,
                    // then rebinds every row so the card field shows it. Results other than
                    // Completed or Failed, such as cancel, are ignored.
                    StripeWorldLineCardBean fillCardBean = payMethodAdapter.getCardBean();
                    CardScanSheetResult.Completed completed = ((CardScanSheetResult.Completed) cardScanSheetResult);
                    fillCardBean.setCardNo(completed.getScannedCard().getPan());
                    payMethodAdapter.getCardParams().setCardNum(completed.getScannedCard().getPan());
                    payMethodAdapter.notifyItemRangeChanged(0, payMethodAdapter.getItemCount());
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("ocr_card_info")
                            .withEventCategory("check_payment_page")
                            .withEventAction("view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                } else if (cardScanSheetResult instanceof CardScanSheetResult.Failed) {
                    ToastUtil.showShortToast(CheckOutSelfV2Activity.this, LanguageChangeManager.getInstance().translate("cardScan_error_unrecongrize"), 2);
                }
            }
        }, getActivityResultRegistry());
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        // A dedicated pool for the payment list. View type 0 keeps up to 10 spare holders instead
        // of RecyclerView's default of 5.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0,10);
        rvPaymentMethod.setRecycledViewPool(recycledViewPool);
        rvPaymentMethod.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new CheckoutPayMethodV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // -1 means no method is selected yet. In that case nothing is cached or restored,
                // and the click only selects and applies.
                if (payMethodAdapter.getSelectedPosition() != -1) {
                    // This still reads the previous selection, because setSelectedPosition runs
                    // only after this block. Card details typed for a non-Nuvei credit card are
                    // cached so they survive switching to another method.
                    CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(payMethodAdapter.getSelectedPosition());
                    if (!TextUtils.equals("Nuvei", payListBean.getPaymentChannel())) {
                        if (TextUtils.equals("Credit Card", payListBean.getPayType())) {
                            String json = new Gson().toJson(payMethodAdapter.getCardParams());
                            mPresenter.cacheCardParams(json);
                        }
                    }
                    CartInfoBean.PayListBean clickedPayListBean = paymentBean.getPayList().get(position);
                    if (!TextUtils.equals("Nuvei", clickedPayListBean.getPaymentChannel())) {
                        if (TextUtils.equals("Credit Card", clickedPayListBean.getPayType())) {
                            rvPaymentMethod.smoothScrollToPosition(position);
                            cslContent.k0(llPaymentMethod, 200);
                            // With no cached card params the adapter keeps whatever card params it
                            // already holds.
                            if (TextUtils.isEmpty(mPresenter.getCachedCardParams())) {
                            } else {
                                // Restores the card details cached when the user last left the
                                // credit card option.
                                CheckoutCardParams cardParams = new Gson().fromJson(mPresenter.getCachedCardParams(),CheckoutCardParams.class);
                                payMethodAdapter.setCardParams(cardParams);
                            }
                        }
                    }
                }
                // The selection is updated before the request, so the list shows the new choice
                // while loading.
                payMethodAdapter.setSelectedPosition(position);
                showDialogLoading();
                mPresenter.applyCartChange(cart2Id, mPresenter.getCheckoutParam(), null, paymentBean.getPayList().get(position).getPayType());
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("payment_method")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("payment_channel", paymentBean.getPayList().get(position).getPaymentChannel())
                        .withEventParam("payment_type", paymentBean.getPayList().get(position).getPayType());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }

            // Opens the address screen through addressLauncher with the payment bean attached.
            // type is false here, while the add-address button passes true.
            @Override
            public void onAddressClick(int position) {
                Bundle b = new Bundle();
                b.putString("selectedAddressId", ship_add_id);
                b.putString("cart2Id", cart2Id);
                b.putParcelable("checkout_address_info", cartInfoBean.getPayment());
                b.putInt("sceneType", 1);
                b.putBoolean("isCheckout", true);
                b.putBoolean("type", false);
                addressLauncher.launch(b);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }

            @Override
            public void onScrollRequested(int dy) {
                // The payment rows ask the outer scroller to move, since they do not scroll on
                // their own.
                cslContent.scrollBy(0, dy);
            }
        });
        payMethodAdapter.setOnScanClickListener(new CheckoutPayMethodV2Adapter.OnScanClickListener() {
            @Override
            public void onScanClick() {
                // camera_auth is "1" when the camera permission is already granted at the time of
                // the tap.
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("ocr_icon")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("camera_auth", ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "1" : "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                if (ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cardScanSheet.present();
                    TrackEventBuilder page_event = new TrackEventBuilder()
                            .withEventName("ocr_page")
                            .withEventCategory("check_payment_page")
                            .withEventAction("page_view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(page_event);
                } else {
                    /** 是否展示了权限框 **/
                    canShowPermissionDialog = PermissionUtils.shouldRequestPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA);
                    if (canShowPermissionDialog) {
                        TrackEventBuilder event1 = new TrackEventBuilder()
                                .withEventName("camera_auth")
                                .withEventCategory("ocr_page")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                    }
                    new RxPermissions(CheckOutSelfV2Activity.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {
                                        cardScanSheet.present();
                                        TrackEventBuilder page_event = new TrackEventBuilder()
                                                .withEventName("ocr_page")
                                                .withEventCategory("check_payment_page")
                                                .withEventAction("page_view");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(page_event);
                                        // camera_auth click events are only sent when a system
                                        // prompt was expected, so they pair with the camera_auth
                                        // view event above.
                                        if (!canShowPermissionDialog) {
                                            return;
                                        }
                                        TrackEventBuilder event1 = new TrackEventBuilder()
                                                .withEventName("camera_auth")
                                                .withEventCategory("ocr_page")
                                                .withEventAction("click")
                                                .withEventLabel("camera_auth", "1");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                                    } else {
                                        // The request was denied, rationale is false and the
                                        // permission is still not granted, so the system will not
                                        // show its prompt again. Show our own dialog, which leads
                                        // to the app settings.
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) && ContextCompat.checkSelfPermission(CheckOutSelfV2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            CameraPermissionDialog camera = CameraPermissionDialog.newInstance();
                                            camera.setSubmitListener(new CameraPermissionDialog.OnSubmitClickListener() {
                                                @Override
                                                public void onSubmit() {
                                                    gotoSetting();
                                                }
                                            });
                                            camera.show(getSupportFragmentManager(), "cameraPermissionDialog");
                                        }
                                        if (!canShowPermissionDialog) {
                                            return;
                                        }
                                        TrackEventBuilder event1 = new TrackEventBuilder()
                                                .withEventName("camera_auth")
                                                .withEventCategory("ocr_page")
                                                .withEventAction("click")
                                                .withEventLabel("camera_auth", "0");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event1);
                                    }
                                }
                            });
                }
            }
        });
        productAdapter = new CheckoutProductSimpleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        productAdapter.setItemClickListener(new CheckoutProductSimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // With no products a tap does nothing.
                if (productAdapter.getData().isEmpty()) {
                } else {
                    ProductsBottomPopupWindow productsBottomPopupWindow = new ProductsBottomPopupWindow(CheckOutSelfV2Activity.this);
                    productsBottomPopupWindow.updateProducts(cartInfoBean.getPreSaleInfo() != null, productAdapter.getData());
                    productsBottomPopupWindow.showWithAnimation(rvProduct);
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("shopping_bag_view")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("cart2id", cart2Id);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }
        });
        rvProduct.setAdapter(productAdapter);

        localSaleAdapter = new CheckoutProductSimpleAdapter();
        LinearLayoutManager localSaleAdapterlinearLayoutManager = new LinearLayoutManager(this);
        localSaleAdapterlinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLocalSale.setLayoutManager(localSaleAdapterlinearLayoutManager);
        localSaleAdapter.setItemClickListener(new CheckoutProductSimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Same as the main list, but it uses refreshProducts and sends no tracking event.
                if (localSaleAdapter.getData().isEmpty()) {
                } else {
                    ProductsBottomPopupWindow productsBottomPopupWindow = new ProductsBottomPopupWindow(CheckOutSelfV2Activity.this);
                    productsBottomPopupWindow.refreshProducts(cartInfoBean.getPreSaleInfo() != null, localSaleAdapter.getData());
                    productsBottomPopupWindow.showWithAnimation(rvLocalSale);
                }
            }
        });
        rvLocalSale.setAdapter(localSaleAdapter);

        llShippingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, MyAddressReactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cart2Id", cart2Id);
                bundle.putString("selectedAddressId", ship_add_id);
                bundle.putInt("sceneType", 1);
                // 1 only when the flag is exactly "1"; a null cartInfoBean gives 0.
                bundle.putInt("selectedAddressIlegal", cartInfoBean != null && !TextUtils.isEmpty(cartInfoBean.getShippingAddrFlag()) && TextUtils.equals("1", cartInfoBean.getShippingAddrFlag()) ? 1 : 0);
                bundle.putBoolean("isCheckout", true);
                bundle.putBoolean("isCheckoutV2", true);
                bundle.putBoolean("type", true);
                intent.putExtras(bundle);
                // Started without a result, unlike the other sheets on this screen, and no
                // showAnimation is paired with it.
                startActivity(intent);
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("shipping_address_edit")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventParam("cart2id", cart2Id);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        cslContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void a(View v, int scrollX, int scrollY, int oldScrollY) {
                // positionXy is reused on every scroll event rather than allocated each time.
                tvOrderSummaryTitle.getLocationOnScreen(positionXy);
                int height = llBottom.getHeight();
                // Space above the bottom bar. For example, usable height 2000 and bar height 200
                // give 1800. A title at y=1700 hides clNormal, and one at y=1900 shows it.
                int visibleHeight = DensityUtil.getUsableScreenHeight(CheckOutSelfV2Activity.this) - height;
                // hide the floating total bar once the order summary title is visible above the bottom bar
                if (visibleHeight >= positionXy[1]) {
                    clNormal.setVisibility(View.GONE);
                } else {
                    clNormal.setVisibility(View.VISIBLE);
                }
            }
        });
        buyItWithProductAdapter = new BuyItWithProductAdapter();
        buyItWithProductAdapter.setListener(new BuyItWithProductAdapter.OnItemClickListener() {
            @Override
            public void onProductClick(String skuCode) {
                // Tapping a product while a different sku is already selected opens quick add with
                // isAdded set and no type extra.
                if (!TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode()) && !TextUtils.equals(skuCode, buyItWithProductAdapter.getSelectedSkuCode())) {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("isAdded", true);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                } else {
                    // have is true only when the tapped sku is the selected one: type 1 then, 0
                    // when nothing is selected.
                    boolean have = !TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode());
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("type", have ? 1 : 0);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("tips")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("skucode", buyItWithProductAdapter.findSkuBean(skuCode).getSkuCode())
                            .withEventParam("skccode", buyItWithProductAdapter.findSkuBean(skuCode).getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }

            @Override
            public void onSelectClick(String skuCode) {
                // Tapping select on the selected sku removes it. Otherwise type 0 adds when
                // nothing is selected and 2 replaces the current selection.
                if (TextUtils.equals(buyItWithProductAdapter.getSelectedSkuCode(), skuCode)) {
                    removeBuyItWithProduct(buyItWithProductAdapter.findSkuBean(skuCode), skuCode);
                } else {
                    Intent intent = new Intent(CheckOutSelfV2Activity.this, CheckoutQuickAddCartActivity.class);
                    intent.putExtra("skusBeanStr", new Gson().toJson(buyItWithProductAdapter.findSkuBean(skuCode)));
                    intent.putExtra("type", TextUtils.isEmpty(buyItWithProductAdapter.getSelectedSkuCode()) ? 0 : 2);
                    intent.putExtra("skuCode", skuCode);
                    intent.putExtra("cart2Id", cart2Id);
                    intent.putExtra("withBuyActivityType", withBuyActivityType);
                    startActivityForResult(intent, 5000);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    showAnimation();
                    TrackEventBuilder event = new TrackEventBuilder()
                            .withEventName("tips")
                            .withEventCategory("check_payment_page")
                            .withEventAction("click")
                            .withEventParam("skucode", buyItWithProductAdapter.findSkuBean(skuCode).getSkuCode())
                            .withEventParam("skccode", buyItWithProductAdapter.findSkuBean(skuCode).getSkcCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                }
            }
        });
        LinearLayoutManager buyItWithLayoutManager = new LinearLayoutManager(this);
        buyItWithLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvBuyItWith.setLayoutManager(buyItWithLayoutManager);
        rcvBuyItWith.setAdapter(buyItWithProductAdapter);
        RxView.clicks(llShippingAddressAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Bundle b = new Bundle();
                b.putString("cart2Id", cart2Id);
                b.putBoolean("type", true);
                b.putBoolean("needCheck", false);
                b.putBoolean("isCheckout", true);
                addressLauncher.launch(b);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
        RxView.clicks(llCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                // Loading stays up until the presenter answers the coupon query.
                mPresenter.queryCouponList(cart2Id, mPresenter.getCheckoutParam(), true);
            }
        });
        RxView.clicks(tvSeparate).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                // "1" requests separate shipment; the combination button sends "0".
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(),"1");
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("separate_shipment")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("shipping_tab_exist",cartInfoBean.getSwitchConfig().getSupportSplit());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        RxView.clicks(tvCombination).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                showDialogLoading();
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getCheckoutParam(),"0");
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("combination_shipment")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventParam("shipping_method_group", getShippingMethodGroup())
                        .withEventParam("shipping_tab_exist",cartInfoBean.getSwitchConfig().getSupportSplit());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        // This launcher must also be registered before the activity is STARTED, which is why it is
        // set up in initComponent rather than on first tap.
        couponLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, CouponPopupReactActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Registered at setup for the same reason as couponLauncher. The callback ignores the
        // returned intent and only undoes showAnimation.
        addressLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(CheckOutSelfV2Activity.this, AddAddressActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        RxView.clicks(ivBuyWithQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Bundle b = new Bundle();
                // The help url and title come from translation keys, so they follow the current
                // language.
                b.putString("url", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x"));
                b.putString("title", LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_x_x"));
                b.putInt("type", 2);
                WebViewRulePopupWindow webViewRulePopupWindow = new WebViewRulePopupWindow(CheckOutSelfV2Activity.this);
                webViewRulePopupWindow.bindArguments(b);
                webViewRulePopupWindow.configurePopup(rvProduct);
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("tips")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
            }
        });
        // Fires once, on the first layout of the order list. It ends the loading dialog shown at
        // setup, then removes itself so later relayouts do nothing.
        llOrders.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                isFirstRander = false;
                cancelDialogLoading();
                viewSpacer1.setVisibility(View.VISIBLE);
                llOrders.removeOnLayoutChangeListener(this);
            }
        });
        // Posted last, after registration and after every listener is in place.
        EventBus.getDefault().post(new CheckoutEvent());
        showPadding(false);
    }
}
