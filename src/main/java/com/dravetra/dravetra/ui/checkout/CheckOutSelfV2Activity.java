package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R2;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.core.widget.MarqueeTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.event.CouponResultEvent;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Checkout screen view driven by CheckoutSelfV2Presenter. Views are injected by ButterKnife
 * through R2 ids. The two onRefreshEvent overloads receive EventBus events on the main thread.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    @BindView(R2.id.tvCombination)
    FontTextView tvCombination;
    @BindView(R2.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R2.id.rvShippingMethod)
    RecyclerView rvShippingMethod;
    @BindView(R2.id.ivShippingMethod)
    ImageView ivShippingMethod;
    @BindView(R2.id.tvCouponState)
    FontTextView tvCouponState;
    @BindView(R2.id.tvRetailPrice)
    FontTextView tvRetailPrice;
    @BindView(R2.id.tvTotalSavings)
    FontTextView tvTotalSavings;
    @BindView(R2.id.tvSubTotalPrice)
    FontTextView tvSubTotalPrice;
    @BindView(R2.id.tvSubTotalTip)
    FontTextView tvSubTotalTip;
    @BindView(R2.id.tvSavingsPrice)
    FontTextView tvSavingsPrice;
    @BindView(R2.id.tvDiscountPrice)
    FontTextView tvDiscountPrice;
    @BindView(R2.id.tvCoupon)
    FontTextView tvCoupon;
    @BindView(R2.id.tvGiftDisPrice)
    FontTextView tvGiftDisPrice;
    @BindView(R2.id.tvTaxPrice)
    FontTextView tvTaxPrice;
    @BindView(R2.id.tvShippingPrice)
    FontTextView tvShippingPrice;
    @BindView(R2.id.tvTotal)
    FontTextView tvTotal;
    @BindView(R2.id.tvSubmit)
    FontTextView tvSubmit;
    @BindView(R2.id.llSubmit)
    LinearLayout llSubmit;
    @BindView(R2.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.tvText)
    MarqueeTextView tvText;
    @BindView(R2.id.llTopBar)
    LinearLayout llTopBar;
    @BindView(R2.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R2.id.clNormal)
    RelativeLayout clNormal;
    @BindView(R2.id.viewCoupon)
    View viewCoupon;
    @BindView(R2.id.view_spacer1)
    View viewSpacer1;
    @BindView(R2.id.llCommon)
    LinearLayout llCommon;
    @BindView(R2.id.ivArrowDown)
    ImageView ivArrowDown;
    @BindView(R2.id.topTitleBar)
    TopTitleBar topTitleBar;
    @BindView(R2.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R2.id.ivPopupClose)
    ImageView ivPopupClose;
    @BindView(R2.id.tvPopupDesc)
    FontTextView tvPopupDesc;
    @BindView(R2.id.llPopup)
    LinearLayout llPopup;
    @BindView(R2.id.tvPopupBtn)
    FontTextView tvPopupBtn;
    @BindView(R2.id.clRoot)
    CustomerConstraintLayout clRoot;
    @BindView(R2.id.llGiftCard)
    LinearLayout llGiftCard;
    @BindView(R2.id.tvGiftCardAmt)
    FontTextView tvGiftCardAmt;
    @BindView(R2.id.gift_card_coupone_line)
    View giftCardCouponeLine;

    @BindView(R2.id.llAutoPush)
    LinearLayout llAutoPush;
    @BindView(R2.id.tvAutoPush)
    FontTextView tvAutoPush;
    @BindView(R2.id.tvAutoPushDes)
    FontTextView tvAutoPushDes;
    @BindView(R2.id.ivAutoPush)
    ImageView ivAutoPush;

    @BindView(R2.id.tvBuyWithSubTitle)
    FontTextView tvBuyWithSubTitle;
    @BindView(R2.id.rcvBuyItWith)
    RecyclerView rcvBuyItWith;
    @BindView(R2.id.ivBuyWithQuestion)
    ImageView ivBuyWithQuestion;
    @BindView(R2.id.view_buy_with)
    View viewBuyWith;
    @BindView(R2.id.clBuyWith)
    ConstraintLayout clBuyWith;
    private PaymentsClient paymentsClient;
    private BuyItWithProductAdapter buyItWithProductAdapter;
    private boolean isShowGooglePay;

    private static final String PAYMENT_CHANNEL_NUVEI = "Nuvei";
    private static final String PAYMENT_CHANNEL_STRIPE = "Stripe";
    private static final String PAYMENT_METHOD_AFTERPAY = "Afterpay";
    private static final String PAYMENT_METHOD_CREDIT_CARD = "Credit Card";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "Google Pay";
    private static final String PAYMENT_METHOD_KLARNA = "Klarna";
    private static final String PAYMENT_METHOD_PAYPAL = "Paypal";
    private static final int POPUP_COUNT_DOWN = 1000009;
    private Dialog addCartPopDialog;
    private ActivityResultLauncher<Bundle> addressLauncher;
    private GiftCardBalanceBean balanceBean;
    private boolean canShowPermissionDialog;
    private CardScanSheet cardScanSheet;
    private String cart2Id;
    private CartInfoBean cartInfoBean;
    private String couponCode;
    private ActivityResultLauncher<Bundle> couponLauncher;
    private CouponListBean couponListBean;
    private boolean couponLoaded;
    @BindView(R2.id.flShippingAddress)
    FrameLayout flShippingAddress;
    private String giftCardBalance;
    private boolean isShowAnim;
    private boolean isShowAutoPopup;
    @BindView(R2.id.ivCommadiyTaxDown)
    ImageView ivCommadiyTaxDown;
    @BindView(R2.id.ivDiscountDown)
    ImageView ivDiscountDown;
    @BindView(R2.id.ivGiftCardDown)
    ImageView ivGiftCardDown;
    @BindView(R2.id.ivPointsDown)
    ImageView ivPointsDown;
    @BindView(R2.id.ivRetailDown)
    ImageView ivRetailDown;
    @BindView(R2.id.ivRewardPointTip)
    ImageView ivRewardPointTip;
    @BindView(R2.id.ivSavingsDown)
    ImageView ivSavingsDown;
    @BindView(R2.id.ivSecurity)
    ImageView ivSecurity;
    @BindView(R2.id.ivShippingAddressTip)
    ImageView ivShippingAddressTip;
    @BindView(R2.id.ivShippingDiscountDown)
    ImageView ivShippingDiscountDown;
    @BindView(R2.id.ivShippingDown)
    ImageView ivShippingDown;
    @BindView(R2.id.ivShippingMethodLocalSale)
    ImageView ivShippingMethodLocalSale;
    @BindView(R2.id.ivShippingTaxDown)
    ImageView ivShippingTaxDown;
    @BindView(R2.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R2.id.ivSubtotalDown)
    ImageView ivSubtotalDown;
    @BindView(R2.id.ivTaxDown)
    ImageView ivTaxDown;
    @BindView(R2.id.ivTaxInfo)
    ImageView ivTaxInfo;
    @BindView(R2.id.ivTotalAmtDown)
    ImageView ivTotalAmtDown;
    @BindView(R2.id.llBottom)
    LinearLayout llBottom;
    @BindView(R2.id.llCommadiyTax)
    LinearLayout llCommadiyTax;
    @BindView(R2.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R2.id.llGiftDeduction)
    LinearLayout llGiftDeduction;
    @BindView(R2.id.llOrderSummary)
    LinearLayout llOrderSummary;
    @BindView(R2.id.llOrders)
    LinearLayout llOrders;
    @BindView(R2.id.llPaymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R2.id.llPoints)
    LinearLayout llPoints;
    @BindView(R2.id.llPre)
    LinearLayout llPre;
    @BindView(R2.id.llPreSale)
    LinearLayout llPreSale;
    @BindView(R2.id.llPreTaxAmount)
    LinearLayout llPreTaxAmount;
    @BindView(R2.id.llPromtionsInfos)
    LinearLayout llPromtionsInfos;
    @BindView(R2.id.llRetailPrice)
    LinearLayout llRetailPrice;
    @BindView(R2.id.llRewardPoint)
    LinearLayout llRewardPoint;
    @BindView(R2.id.llSavings)
    LinearLayout llSavings;
    @BindView(R2.id.llShippingAddress)
    LinearLayout llShippingAddress;
    @BindView(R2.id.llShippingAddressAdd)
    LinearLayout llShippingAddressAdd;
    @BindView(R2.id.llShippingAmt)
    LinearLayout llShippingAmt;
    @BindView(R2.id.llShippingDiscount)
    LinearLayout llShippingDiscount;
    @BindView(R2.id.llShippingMethod)
    LinearLayout llShippingMethod;
    @BindView(R2.id.llShippingMethodLocalSale)
    LinearLayout llShippingMethodLocalSale;
    @BindView(R2.id.llShippingMethodProduct)
    LinearLayout llShippingMethodProduct;
    @BindView(R2.id.llShippingTax)
    LinearLayout llShippingTax;
    @BindView(R2.id.llSubtotal)
    LinearLayout llSubtotal;
    @BindView(R2.id.llTax)
    LinearLayout llTax;
    @BindView(R2.id.localLine)
    View localLine;
    private CheckoutProductSimpleAdapter localSaleAdapter;
    @BindView(R2.id.localSaleLayout)
    LinearLayout localSaleLayout;
    private CheckoutShippingMethodV2Adapter localSaleShippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private PromtionAdapter mPromtionAdapter;
    @BindView(R2.id.nsvPaymentMethod)
    NestedScrollView nsvPaymentMethod;
    private String orderNo;
    private String outTradeNo;
    private CheckoutPayMethodV2Adapter payMethodAdapter;
    private CartInfoBean.PaymentBean paymentBean;
    private int pinLength;
    private int popupCountDownTime;
    private CheckoutProductSimpleAdapter productAdapter;
    @BindView(R2.id.rlSecurityPayment)
    RelativeLayout rlSecurityPayment;
    @BindView(R2.id.rvLocalSale)
    RecyclerView rvLocalSale;
    @BindView(R2.id.rvPaymentMethod)
    RecyclerView rvPaymentMethod;
    @BindView(R2.id.rvPromtions)
    RecyclerView rvPromtions;
    @BindView(R2.id.rvShippingMethodLocalSale)
    RecyclerView rvShippingMethodLocalSale;
    @BindView(R2.id.shippingAmtLine)
    View shippingAmtLine;
    private CheckoutShippingMethodV2Adapter shippingMethodAdapter;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    @BindView(R2.id.spacerBottom)
    View spacerBottom;
    @BindView(R2.id.spacerPaymentMethod)
    View spacerPaymentMethod;
    @BindView(R2.id.spacerSummary)
    View spacerSummary;
    @BindView(R2.id.svSeparate)
    HorizontalScrollView svSeparate;
    TotalAmtPopupWindow totalAmtPopupWindow;
    private String tradeNo;
    private String tradeToken;
    @BindView(R2.id.tvAddressNoSupportTip)
    FontTextView tvAddressNoSupportTip;
    @BindView(R2.id.tvCommadiyTaxPrice)
    FontTextView tvCommadiyTaxPrice;
    @BindView(R2.id.tvCouponGcardTitle)
    FontTextView tvCouponGcardTitle;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    @BindView(R2.id.tvLocalSale)
    FontTextView tvLocalSale;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    @BindView(R2.id.tvNoAddressInfo1)
    FontTextView tvNoAddressInfo1;
    @BindView(R2.id.tvNoAddressInfo2)
    FontTextView tvNoAddressInfo2;
    @BindView(R2.id.tvOrderItemsTitle)
    FontTextView tvOrderItemsTitle;
    @BindView(R2.id.tvOrderSummaryTitle)
    FontTextView tvOrderSummaryTitle;
    @BindView(R2.id.tvOther)
    FontTextView tvOther;
    @BindView(R2.id.tvPageTotalPrice)
    FontTextView tvPageTotalPrice;
    @BindView(R2.id.tvPointsPrice)
    FontTextView tvPointsPrice;
    @BindView(R2.id.tvPrePayAmount)
    FontTextView tvPrePayAmount;
    @BindView(R2.id.tvPrePrice)
    FontTextView tvPrePrice;
    @BindView(R2.id.tvPreProductTax)
    FontTextView tvPreProductTax;
    @BindView(R2.id.tvPreRestAmount)
    FontTextView tvPreRestAmount;
    @BindView(R2.id.tvPreRestDes)
    FontTextView tvPreRestDes;
    @BindView(R2.id.tvPreRestTitle)
    FontTextView tvPreRestTitle;
    @BindView(R2.id.tvPreSecondAmount)
    FontTextView tvPreSecondAmount;
    @BindView(R2.id.tvPreShippingAmount)
    FontTextView tvPreShippingAmount;
    @BindView(R2.id.tvPreShippingName)
    FontTextView tvPreShippingName;
    @BindView(R2.id.tvPreShippingTax)
    FontTextView tvPreShippingTax;
    @BindView(R2.id.tvPreTaxAmount)
    FontTextView tvPreTaxAmount;
    @BindView(R2.id.tvRewardPoint)
    FontTextView tvRewardPoint;
    @BindView(R2.id.tvSeparate)
    FontTextView tvSeparate;
    @BindView(R2.id.tvShippingAddress1)
    FontTextView tvShippingAddress1;
    @BindView(R2.id.tvShippingAddress2)
    FontTextView tvShippingAddress2;
    @BindView(R2.id.tvShippingAddressCountry)
    FontTextView tvShippingAddressCountry;
    @BindView(R2.id.tvShippingAddressIncomplete)
    FontTextView tvShippingAddressIncomplete;
    @BindView(R2.id.tvShippingAddressName)
    FontTextView tvShippingAddressName;
    @BindView(R2.id.tvShippingAddressPhone)
    FontTextView tvShippingAddressPhone;
    @BindView(R2.id.tvShippingAddressPoBox)
    FontTextView tvShippingAddressPoBox;
    @BindView(R2.id.tvShippingAddressPreTip)
    FontTextView tvShippingAddressPreTip;
    @BindView(R2.id.tvShippingAmount)
    FontTextView tvShippingAmount;
    @BindView(R2.id.tvShippingDiscountPrice)
    FontTextView tvShippingDiscountPrice;
    @BindView(R2.id.tvShippingTaxPrice)
    FontTextView tvShippingTaxPrice;
    @BindView(R2.id.tvShippingTip)
    FontTextView tvShippingTip;
    @BindView(R2.id.viewRoot)
    View viewRoot;
    private String withBuyActivityType;
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    int[] positionXy = new int[2];
    boolean marqueeViewClose = false;
    boolean isFirstRander = true;
    TrackEventBuilder addBuilder = null;
    AmountDetailBean amountDetailBean = new AmountDetailBean();
    CartInfoBean.PayListBean payListBean = null;
    private String ship_add_id = "";
    private String shippingMethodTips = "";
    private long endTime = 0L;
    /**
     * These blank finals have no initializer, so Java requires every constructor to assign each of
     * them exactly once.
     */
    private final int PAYPAL_REQUEST_CODE;
    private final int NUVEI_REQUEST_CODE;
    private final int CREDIT_CARD_3DS_REQUEST_CODE;
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE;
    private int googleChannel;
    int localStashItemNum;
    int otherStashItemNum;
    private String encryptPin;
    private String number;
    private boolean isExpandPromtion;
    private boolean isReportPageView;
    private boolean dataFinish;
    private boolean isToPush;
    private boolean isReportEmarsys;
    private boolean isShippingMethodReport;
    private boolean isReportStep2;
    private boolean isFirstLoadAddr;
    boolean giftCardHasDuation;
    boolean hasSupportTag;
    private boolean isGiftCard;
    private int FLASHSALECOUNTDOWN;
    private int currentSelectedShippingPosition;
    private int currentSelectedShippingLocalSalePosition;
    private Handler handler;

    /**
     * Fills the buy-it-with section. Products already on the cart are rendered at once. When there
     * are none, the list is requested from the presenter only if the server switch allows it.
     */
    private void showBuyItWith() {

        // An empty list is handled the same as a null one.
        if (cartInfoBean.getBuyWithProds() == null || cartInfoBean.getBuyWithProds().size() == 0) {
            // A missing switch config counts as off. Only the exact string "1" turns the request
            // on.
            if (cartInfoBean.getSwitchConfig() != null && TextUtils.equals("1", cartInfoBean.getSwitchConfig().getBuyWithShow())) {

                // This step sends a request and leaves the section's visibility unchanged.
                mPresenter.loadWithBuyList(cart2Id, mPresenter.getStoredValueI2());
            } else {
                // The block and its separator view are hidden together so no orphan divider stays
                // on screen.
                clBuyWith.setVisibility(View.GONE);
                viewBuyWith.setVisibility(View.GONE);
            }
        } else {
            for (WithBuyRespBean.SkusBean bean : withBuySkuBeanList) {
                for (WithBuyRespBean.SkusBean buyWithBean : cartInfoBean.getBuyWithProds()) {
                    bean.setItemNo(buyWithBean.getItemNo());
                }
            }
            // Passing true renders the subtitle as " (1/1)".
            showBuyItWith(cartInfoBean.getBuyWithProds(), true);
        }

    }

    /**
     * Runs on the main thread because it shows a loading dialog and the presenter calls update
     * views. Keys are matched exactly, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CheckoutRefreshEvent refreshEvent) {
        if (TextUtils.equals("idShippingAddress", refreshEvent.getKey())) {
            // A null address bean does nothing: no dialog is shown and no request is sent.
            if (refreshEvent.getAddressBean() != null) {
                // The loading dialog is shown only when a request is actually sent.
                showDialogLoading();
                mPresenter.submitAddress(cart2Id, mPresenter.getStoredValueI2(), null, refreshEvent.getAddressBean());
            }
        } else if (TextUtils.equals("idBillingAddress", refreshEvent.getKey())) {
            if (refreshEvent.getAddressBean() != null) {
                showDialogLoading();
                // Stays "" when there is no payment, no pay list, or no entry with checkFlag "1".
                // In that case the billing update is still sent, with an empty pay type.
                String payType = "";
                if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                    // This loop variable shadows the payListBean field, so the field is never read
                    // or changed here.
                    for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                        // The first entry with checkFlag "1" wins. For example, with flags ["0",
                        // "1", "1"] the second entry's pay type is used.
                        if (null != payListBean && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
                            payType = payListBean.getPayType();
                            break;
                        }
                    }
                }

                mPresenter.updateDeliveryAddress(cart2Id, mPresenter.getStoredValueI2(), null, payType, refreshEvent.getAddressBean());
            }
        }

    }

    /**
     * Both parameters shadow the fields of the same name, so only the arguments are used. The
     * field isFirstRander is not read or updated.
     */
    private void showBuyItWith(List<WithBuyRespBean.SkusBean> withBuySkuBeanList, boolean isFirstRander) {
        // A null or empty list hides the section and its separator and returns before any
        // tracking, so no view events are sent.
        if (withBuySkuBeanList == null || withBuySkuBeanList.size() == 0) {
            clBuyWith.setVisibility(View.GONE);
            viewBuyWith.setVisibility(View.GONE);
            return;
        }


        // Both views are made visible together so the separator matches the block.
        clBuyWith.setVisibility(View.VISIBLE);
        viewBuyWith.setVisibility(View.VISIBLE);

        // The subtitle text starts with a space. It shows " (1/1)" when the flag is true and "
        // (0/1)" otherwise.
        if (isFirstRander) {
            tvBuyWithSubTitle.setText(" (1/1)");
        } else {
            tvBuyWithSubTitle.setText(" (0/1)");
        }


        // One "tips"/"view" event is tracked per SKU every time a non-empty list is shown. A
        // re-render reports again, so 3 SKUs shown twice send 6 events.
        for (WithBuyRespBean.SkusBean skusBean : withBuySkuBeanList) {
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("tips")
                    .withEventCategory("check_payment_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skusBean.getSkcCode())
                    .withEventParam("skucode", skusBean.getSkuCode());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }

    }


    /**
     * EventBus picks this overload by the parameter type, CouponResultEvent. Any non-null result
     * reloads the whole checkout info, and nothing in the event itself is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponResultEvent couponResultEvent) {
        if (couponResultEvent != null) {
            mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getStoredValueI2(), null);
        }
    }
}
