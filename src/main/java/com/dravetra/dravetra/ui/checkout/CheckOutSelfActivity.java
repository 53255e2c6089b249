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

public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    private static final String PAYMENT_CHANNEL_STRIPE = "Stripe";
    private final static String PAYMENT_CHANNEL_NUVEI = "Nuvei";
    private static final String PAYMENT_METHOD_CREDIT_CARD = "Credit Card";
    private static final String PAYMENT_METHOD_PAYPAL = "Paypal";
    private static final String PAYMENT_METHOD_KLARNA = "Klarna";
    private static final String PAYMENT_METHOD_AFTERPAY = "Afterpay";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "Google Pay";

    private static final long DEFAULT_INTERVAL = 300;
    private String ship_add_id = "";

    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.iv_shipping_address_tip)
    ImageView ivShippingAddressTip;//地址栏的小三角
    @BindView(R.id.tv_apply)
    FontTextView tvApply;//优惠券apply文本
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    @BindView(R.id.tv_pre_pay_amount)
    FontTextView tvPrePayAmount;
    @BindView(R.id.top_title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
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
    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;
    @BindView(R.id.ll_shipping_method_local_sale)
    LinearLayout llShippingMethodLocalSale;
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
    @BindView(R.id.tv_gift_dis_price)
    FontTextView tvGiftDisPrice;//礼品卡金额折扣
    @BindView(R.id.tv_shipping_title)
    FontTextView tvShippingTitle;
    @BindView(R.id.tv_shipping_address_name)
    FontTextView tvShippingAddressName;
    @BindView(R.id.tv_shipping_address_phone)
    FontTextView tvShippingAddressPhone;
    @BindView(R.id.tv_shipping_address_pobox)
    FontTextView tvShippingAddressPoBox;
    @BindView(R.id.tv_shipping_address1)
    FontTextView tvShippingAddress1;
    @BindView(R.id.tv_shipping_address2)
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
    @BindView(R.id.cl_normal)
    ConstraintLayout clNormal;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.ll_gift_deduction)
    LinearLayout llGiftDeduction;
    @BindView(R.id.iv_shipping_address_down)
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
    @BindView(R.id.clRoot)
    CustomerConstraintLayout clRoot;
    @BindView(R.id.tv_buy_with_change)
    FontTextView tvBuyWithChange;
    @BindView(R.id.tv_buy_with_product_remove)
    FontTextView tvBuyWithProductRemove;
    @BindView(R.id.tv_buy_with_product_add)
    FontTextView tvBuyWithProductAdd;
    @BindView(R.id.llCommon)
    LinearLayout llCommon;
    @BindView(R.id.viewBuyWith)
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
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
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
    @BindView(R.id.tv_tax_info)
    ImageView ivTaxInfo;
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    @BindView(R.id.cslContent)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.tv_pre_price)
    FontTextView tvPrePrice;
    @BindView(R.id.tv_pre_pre_product_tax)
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
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.svSeparate)
    HorizontalScrollView svSeparate;
    @BindView(R.id.ll_shipping_address_tip)
    LinearLayout llShoppingAddressTip;
    @BindView(R.id.tv_sub_total_tip)
    FontTextView tvSubTotalTip;
    @BindView(R.id.ll_popup_all)
    LinearLayout llPopup;
    @BindView(R.id.tv_reward_points)
    FontTextView tvRewardPoint;
    @BindView(R.id.iv_reward_point_tip)
    ImageView ivRewardPointTip;
    @BindView(R.id.ll_reward_point)
    LinearLayout llRewardPoint;

    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    private long endTime;

    private String tradeNo;
    private String outTradeNo;
    private String orderNo;
    private String cart2Id;
    private String giftCardBalance;
    private CheckoutSelfProductAdapter productAdapter;
    private CheckoutSelfProductAdapter localSaleAdapter;
    private CheckoutShippingMethodAdapter shippingMethodAdapter;
    private CheckoutShippingMethodAdapter localSaleShippingMethodAdapter;
    private CheckoutPayMethodAdapter payMethodAdapter;
    private ActivityResultLauncher<Bundle> addressLauncher;
    private ActivityResultLauncher<Bundle> couponLauncher;
    private ActivityResultLauncher<Bundle> questionLauncher;
    private GiftCardBalanceBean balanceBean;
    private WithBuyRespBean.SkusBean withBuySkuBean;
    private CartInfoBean cartInfoBean;
    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private List<CartInfoBean.PayListBean> payMethodList;
    private List<WithBuyRespBean.SkusBean> withBuySkuBeanList;
    private String withBuyActivityType;
    private CouponListBean couponListBean;
    private PromtionAdapter mPromtionAdapter;
    private boolean isGiftCard;
    private boolean couponLoaded;
    boolean isFirstRander = true;

    boolean hasSupportTag = false;


    /**
     * Static, so the last click time is shared by every instance of this activity and outlives a
     * recreated instance.
     */
    private static long lastClickTime;
    private PaymentsClient paymentsClient;
    private boolean isShowAutoPopup;
    private int popupCountDownTime;
    private Dialog addCartPopDialog;
    /**
     * FLASHSALECOUNTDOWN and POPUP_COUNT_DOWN share one handler and are told apart only by
     * msg.what, so these two values must stay different.
     */
    private final static int POPUP_COUNT_DOWN = 1000009;
    private final int PAYPAL_REQUEST_CODE = 400;
    private final int STRIPE_CREDIT_CARD_REQUEST_CODE = 700;
    private final int NUVEI_REQUEST_CODE = 900;
    private final int CREDIT_CARD_3DS_REQUEST_CODE = 1100;
    private final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    private int googleChannel = 0;
    private String tradeToken;
    private String encryptPin = "";

    private String number = "";
    private boolean isExpandPromtion = true;
    private boolean isReportPageView = false;
    private boolean dataFinish = false;
    private boolean isToPush = false;
    private boolean isReportEmarsys = false;
    private boolean isShippingMethodReport = false;
    private boolean isReportStep2 = false;
    private boolean isShowGooglePay;

    /**
     * Hides the submit overlay image and lets clRoot pass touches through to its children again.
     */
    private void cancelIntercepter() {
        ivSubmit.setVisibility(View.GONE);
        clRoot.setNeedIntercept(false);
    }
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
        }
    }
    private int FLASHSALECOUNTDOWN = 12200;
    /**
     * Built as a field with no Looper argument, so it binds to the thread that creates the
     * activity, the main thread. Both countdowns therefore run on the UI thread and may touch
     * views and adapters directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == FLASHSALECOUNTDOWN) {
                // The flash-sale tick does its work only while at least one list has items. When
                // neither has any, the message is used up and not queued again, so the countdown
                // stops.
                if (productAdapter.getData() != null && productAdapter.getData().size() > 0 || localSaleAdapter.getData() != null && localSaleAdapter.getData().size() > 0) {
                    boolean isRefresh = false;
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        // Only rows that show a countdown and still have time left lose 1000 ms
                        // per tick. A row at 2500 goes to 1500, then 500, then -500. Once a row is
                        // no longer above zero, later ticks skip it.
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
                    // The next tick is queued only when some row changed. The loop ends by itself
                    // once every visible countdown has run out, and sending FLASHSALECOUNTDOWN
                    // again starts it up again.
                    if (isRefresh) {
                        // The "1" payload asks the adapters for a partial rebind rather than a
                        // full rebind of every row. Both lists are notified together because
                        // either one may have changed.
                        localSaleAdapter.notifyItemRangeChanged(0, localSaleAdapter.getData().size(), "1");
                        productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size(), "1");
                        sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                    }
                }
            } else if (msg.what == POPUP_COUNT_DOWN) {
                popupCountDownTime--;
                setPopupCountTime();
                // The next tick is queued before the zero check, so the removeMessages call below
                // also cancels the tick just queued when the dialog is dismissed.
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                // Cleanup runs only when addCartPopDialog is set. The decrement and the display
                // update happen on every tick regardless. Clearing isShowAutoPopup before
                // checkAutoPopupConditions lets the next popup be considered.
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

    /**
     * Delivered on the main thread, so the loading dialog and the presenter call can run from here
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(@NonNull CheckoutRefreshEvent event) {
        // The event key tells which address changed, shipping or billing. Events without an
        // address bean are ignored, and no loading dialog is shown for them.
        if (TextUtils.equals("idShippingAddress", event.getKey())) {
            if (event.getAddressBean() != null) {
                showDialogLoading();
                mPresenter.submitAddress(cart2Id, mPresenter.getConfig(), null, event.getAddressBean());//提交用户的地址
            }
        } else if (TextUtils.equals("idBillingAddress", event.getKey())) {
            if (event.getAddressBean() != null) {
                showDialogLoading();
                // The billing address is sent with the pay type of the first entry whose checkFlag
                // is "1". If cart info is not loaded yet, or no entry is checked, an empty pay
                // type is sent.
                String payType = "";
                if (cartInfoBean != null && cartInfoBean.getPayment() != null && cartInfoBean.getPayment().getPayList() != null) {
                    for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
                        if (payListBean != null && !TextUtils.isEmpty(payListBean.getCheckFlag()) && TextUtils.equals(payListBean.getCheckFlag(), "1")) {
                            payType = payListBean.getPayType();
                            break;
                        }
                    }
                }

                mPresenter.submitAddressDelivery(cart2Id, mPresenter.getConfig(), null, payType, event.getAddressBean());//提交用户的地址
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponResultEvent event) {
        if (event != null) {
            mPresenter.getCheckoutInfo(cart2Id, mPresenter.getConfig(), null);//刷新checkout页面的数据
        }
    }

}
