package com.dravetra.dravetra.ui.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.afterpay.AfterPaySelfWebActivity;
import com.dravetra.dravetra.ui.afterpay.NuveiWebActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.google.android.gms.wallet.PaymentData;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {

    private String cart2Id;
    boolean hasSupportTag = false;
    private List<CartInfoBean.PayListBean> payMethodList;
    private CartInfoBean cartInfoBean;
    private String outTradeNo;
    private String tradeNo;
    private CheckoutPayMethodAdapter payMethodAdapter;
    private String orderNo;
    private String tradeToken;
    private int googleChannel;
    private ActivityResultLauncher<Bundle> couponLauncher;
    private CouponListBean couponListBean;
    @BindView(R.id.rl_payment_view_in_gift_card)
    RelativeLayout rlGiftCard;
    @BindView(R.id.rl_payment_view_in_gift_card_empty)
    RelativeLayout rlGiftCardEmpty;
    @BindView(R.id.tv_payment_view_gift_card_number)
    FontTextView tvCardNumber;
    private String encryptPin;
    private String number;
    private boolean isReportPageView;
    private boolean couponLoaded;
    private boolean dataFinish;
    private Dialog addCartPopDialog;
    private boolean isToPush;

    private long endTime;

    private Handler handler;

    @Override
    protected void initData() {
        showDialogLoading();
        // Checkout info and the coupon list are requested back to back under one loading dialog.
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
        // Without a submit result, the flow ends on the order detail page.
        if (paySubmitBean == null) {
            cancelIntercepter();
            skipToOrderDetail("" + orderNo);
            return;
        }
        outTradeNo = paySubmitBean.getOutTradeNo();
        tradeNo = paySubmitBean.getTradeNo();

        //清空上一次记录的位置
        mPresenter.saveSelectedIndex(0);

        setPurchaseFirebase(orderNo);
        dualPayGA(orderNo);

        // An SDK action with a non-empty href opens the Nuvei web page under request code 900. A
        // REDIRECT action goes through the per-method branches below. Any other action falls
        // through to the Credit Card or Google Pay checks.
        if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction())
                && TextUtils.equals(paySubmitBean.getDetail().getAction(), "USE_SDK")
                && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) {
            String url = paySubmitBean.getDetail().getHref();
            Intent mIntent = new Intent(CheckOutSelfActivity.this, NuveiWebActivity.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("token", mPresenter.getToken());
            mIntent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            startActivityForResult(mIntent, 900);
        } else if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction())
                && TextUtils.equals(paySubmitBean.getDetail().getAction(), "REDIRECT")
                && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) {

            // 特殊处理 klarna
            if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && !TextUtils.equals("Stripe", paySubmitChannel)) {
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
                    // Redirect methods other than Klarna via Stripe, Paypal and Afterpay use
                    // request code 1100. They return early so they skip the shared code-400 launch
                    // below.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", paySubmitBean.getDetail().getHref());
                    mBundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_creditcard"));
                    mIntent = new Intent(CheckOutSelfActivity.this, AfterPaySelfWebActivity.class);
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, 1100);
                    return;
                }
                startActivityForResult(mIntent, 400);
            }
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Credit Card")) {
            // A credit card that needs no redirect is queried for its pay status right away.
            mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", null);
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Google Pay")) {
            //google pay
            googlePay();
        }

    }

    @Override
    public void queryCart2InstalmentsResult(List<InstalmentsBean> list) {
        // The flag is reset on every instalment reply, including empty ones.
        hasSupportTag = false;
        cancelDialogLoading();
        if (list == null || list.size() == 0) {
            return;
        }
        if (cartInfoBean == null || cartInfoBean.getPayment() == null || cartInfoBean.getPayment().getPayList() == null || cartInfoBean.getPayment().getPayList().size() == 0) {
            return;
        }
        Map<String, InstalmentsBean> instalmentsBeanMap = new HashMap<>();
        for (InstalmentsBean bean : list) {
            // The key joins method and channel with no separator, and the lookup below must build
            // it the same way. Duplicate keys keep the last entry.
            instalmentsBeanMap.put(bean.getPaymentMethod() + bean.getPaymentChannel(), bean);
        }
        for (CartInfoBean.PayListBean payListBean : cartInfoBean.getPayment().getPayList()) {
            InstalmentsBean instalmentsBean = instalmentsBeanMap.get(payListBean.getPayType() + payListBean.getPaymentChannel());
            if (instalmentsBean != null) {
                // Instalment text and amounts are copied only when supportInstalment is "1". The
                // learn-more URL is copied for any match.
                if (!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")) {
                    payListBean.setNewDescription(instalmentsBean.getDescription());
                    payListBean.setInstallmentItemAmount(instalmentsBean.getInstallmentItemAmount());
                    payListBean.setTotalPeriods(instalmentsBean.getTotalPeriods());
                }
                payListBean.setLearnMoreUrl(instalmentsBean.getLearnMoreUrl());
            }
        }

        // The pay-list beans were changed in place above, so the list is rebuilt from the same
        // objects.
        payMethodList.clear();
        payMethodList.addAll(cartInfoBean.getPayment().getPayList());
        // The "1" payload asks the adapter for a partial rebind instead of a full one.
        payMethodAdapter.notifyItemRangeChanged(0, payMethodList.size(), "1");
    }

    @Override
    public void initPaymentResult(boolean paysuccess, String sessionToken, String url) {
        if (paysuccess) {
            Intent mIntent = new Intent(CheckOutSelfActivity.this, NuveiWebActivity.class);
            // A null session token fills the placeholder with an empty string.
            mIntent.putExtra("url", url.replace("${sessionToken}", sessionToken == null ? "" : sessionToken));
            mIntent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            mIntent.putExtra("token", mPresenter.getToken());
            startActivityForResult(mIntent, 900);
        } else {
            cancelIntercepter();
            skipToOrderDetail("" + orderNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request, a missing intent, missing payment data, a cancel or result code 1 all
        // end on the order detail page.
        if (requestCode == 53) {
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
                    // Channel 1 sends the whole paymentMethodData JSON. Other channels expect the
                    // token to be JSON itself and send only its "id".
                    if (googleChannel == 1) {
                        mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, paymentMethodData.toString(), "", null);
                    } else {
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
            } else if (resultCode == 1) {
                //支付失败
                cancelIntercepter();
                skipToOrderDetail("" + orderNo);
            }
        } else if (requestCode == 400) {
            if (data == null) {
                cancelIntercepter();
                // The saved selection is reset to 0 on every exit to the order detail page, so the
                // next checkout starts from the first method.
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
                return;
            }
            int result = data.getIntExtra("result", 0);
            // A missing "result" extra reads as 0, so it is handled like 0 and 2: the flow goes to
            // the order detail page.
            if (result == 0 || result == 2) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
            } else {
                mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", null);
            }
        } else if (requestCode == 1100) {
            if (data == null) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
                return;
            }
            int result = data.getIntExtra("result", 0);
            // Here only 2 leaves for the order detail page. A missing extra (0) still goes on to
            // the pay query.
            if (result == 2) {
                cancelIntercepter();
                mPresenter.saveSelectedIndex(0);
                skipToOrderDetail("" + orderNo);
            } else {
                Map<String, String> additionalParams = new HashMap<>();
                String additionalParamsStr = data.getStringExtra("additionalParamsStr");
                // The extra must be a JSON object of string values. When it is absent, an empty
                // map is sent.
                if (!TextUtils.isEmpty(additionalParamsStr)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    additionalParams = gson.fromJson(additionalParamsStr, type);
                }
                mPresenter.queryPayWithParams(outTradeNo, mPresenter.getToken(), tradeNo, "", "", additionalParams);
            }
        } else if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String transactionId = data.getStringExtra("transactionId");
                // The web page may return new trade numbers. The stored ones are replaced only
                // when the returned values are non-empty.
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
        } else if (requestCode == 700) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                tradeToken = data.getStringExtra("tradeToken");
                String year = data.getStringExtra("expiryYear");
                String month = data.getStringExtra("expiryMonth");
                String last4 = data.getStringExtra("last4");
                String brand = data.getStringExtra("brand");
                String forterTokenId = data.getStringExtra("forterTokenId");
                // The card details from the result are handed to confirmOrder together with the
                // fraud token.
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
                // card number without the spaces
                String[] split = fullNumber.split(" ");
                for (int i = 0; i < split.length; i++) {
                    number += split[i];
                }
                // The balance lookup runs only when both the card number and the pin are present.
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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The delayed pay poll in queryPayResult posts on its own Handler, so clearing this one
        // does not remove it.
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
        // The page view is reported only after both the coupon list and the checkout data have
        // loaded. Until then the flag defers the report.
        if (!couponLoaded || !dataFinish) {
            isReportPageView = true;
        } else {
            reportPageView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push event is reported once, and the flag is cleared so later resumes skip it.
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
        // Only the "000000" result opens the payment result screen. Processing codes poll again,
        // and anything else goes to the order detail page.
        if (TextUtils.equals("000000", result)) {
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result", 0);
            bundle.putString("orderId", orderNo);
            // The shown pay amount from multiPrices is preferred. The plain pay amount is used
            // when that entry or its text is missing.
            bundle.putString("order_price", (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice())) ? (cartInfoBean.getMultiPrices().get("payAmount").getShowPrice()) : cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            // The local product list is added only when it is non-empty.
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
        cancelDialogLoading();
        // The result is stored and marked loaded before checkCoupon, which reads these fields.
        couponListBean = bean;
        couponLoaded = true;
        checkCoupon();
        if (showCoupons) {
            Bundle bundle = new Bundle();
            // The cart id is set on the bean before it is serialised, so the coupon screen
            // receives it.
            bean.setCart2Id(cart2Id);
            bundle.putString("data", new Gson().toJson(bean));
            bundle.putString("sceneType", "checkout");
            couponLauncher.launch(bundle);
            // The transition is applied after the launch so it animates the opening of the coupon
            // screen.
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();

            // A null usable list counts as 0 available coupons.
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
}
