package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.InstalmentsBean;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.afterpay.AfterPaySelfWebActivity;
import com.dravetra.dravetra.ui.afterpay.NuveiWebActivity;
import com.google.android.gms.wallet.PaymentData;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    private String cart2Id;

    private CouponListBean couponListBean;

    private CartInfoBean cartInfoBean;

    private ActivityResultLauncher<Bundle> couponLauncher;

    private String orderNo;
    private int googleChannel;

    private String tradeNo;

    private String outTradeNo;

    private CartInfoBean.PaymentBean paymentBean;

    boolean isFirstRander = true;

    private int pinLength;

    private String encryptPin;

    private String number;

    private boolean couponLoaded;


    private boolean isToPush;
    private Handler handler;
    private CheckoutPayMethodV2Adapter payMethodAdapter;
    private BuyItWithProductAdapter buyItWithProductAdapter;
    private Dialog addCartPopDialog;

    private boolean isReportPageView;
    private boolean dataFinish;

    private boolean isShowAnim;

    @Override
    protected void initData() {
        mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getStoredValueI2(), null);
        mPresenter.queryCouponList(cart2Id, mPresenter.getStoredValueI2(), false);
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() { }

    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
        showError();
        ToastUtil.showShortToast(this, message, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles the result of one launched payment or picker screen. Failure paths
        // run cancelIntercepter, reset the stored count to 0 and open the order detail for
        // orderNo.
        if (requestCode == 900) { // Nuvei支付
            cancelDialogLoading();
            if (resultCode == RESULT_OK && data != null) {
                String transactionId = data.getStringExtra("transactionId");
                // Trade numbers are overwritten only when the returned extras are non-empty, so
                // the values saved in paySubmitResult survive a screen that does not send them
                // back.
                if (!TextUtils.isEmpty(data.getStringExtra("tradeNo"))) {
                    tradeNo = data.getStringExtra("tradeNo");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("outTradeNo"))) {
                    outTradeNo = data.getStringExtra("outTradeNo");
                }
                mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo,"",transactionId, null);
            } else {
                cancelIntercepter();
                mPresenter.setStoredCount(0);
                skipToOrderDetail(orderNo + "");
            }
        } else if (requestCode == 53) { // google支付
            if (resultCode == RESULT_OK) {
                try {
                    if (null != data) {
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        if(null== paymentData){
                            cancelIntercepter();
                            skipToOrderDetail(orderNo + "");
                            return;
                        }
                        String paymentDataString = paymentData.toJson();

                        final JSONObject paymentMethodData = new JSONObject(paymentDataString).getJSONObject("paymentMethodData");
                        // With googleChannel 1 the whole paymentMethodData JSON is sent. Otherwise
                        // tokenizationData.token is itself a JSON string, and only its "id" field
                        // is sent.
                        if (googleChannel == 1){
                            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo,
                                    paymentMethodData.toString(),"", null);
                        }else{
                            String stringToken=paymentMethodData.getJSONObject("tokenizationData").getString("token");
                            String token = new JSONObject(stringToken).getString("id");
                            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo,
                                    token, "", null);
                        }
                    }else{
                        cancelIntercepter();
                        skipToOrderDetail(orderNo + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_CANCELED) {
                cancelIntercepter();
                skipToOrderDetail(orderNo + "");

            } else
            if (resultCode == 1) { // Google Pay 出错
                cancelIntercepter();
                skipToOrderDetail(orderNo + "");
            }
        } else if (requestCode == 400) { // Paypal、Afterpay支付 Klarna
            cancelDialogLoading();
            if (data == null ) {
                cancelIntercepter();
                mPresenter.setStoredCount(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            // A missing "result" extra reads as 0, so here an absent result is handled the same as
            // status 2 and never triggers a payment query.
            int status = data.getIntExtra("result", 0);
            if (status == 2 || status == 0) {
                cancelIntercepter();
                mPresenter.setStoredCount(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo, "", "", null);
        } else if (requestCode == 1100) { // 信用卡网页支付
            cancelDialogLoading();
            if (data == null) {
                cancelIntercepter();
                mPresenter.setStoredCount(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            // Unlike request 400, only status 2 aborts here, so a missing result (0) still goes on
            // to query the payment.
            int status = data.getIntExtra("result", 0);
            if (status == 2) {
                cancelIntercepter();
                mPresenter.setStoredCount(0);
                skipToOrderDetail(orderNo + "");
                return;
            }
            // The map starts empty, so the query receives an empty map rather than null when no
            // additional params come back.
            Map<String, String> additionalParamsMap = new HashMap<String, String>();
            String additionalParams = data.getStringExtra("additionalParamsStr");
            if (!TextUtils.isEmpty(additionalParams)) {
                Type type = new TypeToken<Map<String, String>>() {}.getType();
                additionalParamsMap = new Gson().fromJson(additionalParams, type);
            }
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo, "", "", additionalParamsMap);
        } else if (requestCode == 500){ // 礼品卡
            if(resultCode == RESULT_OK) {
                hideAnimation();
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (null == extras){
                    return;
                }
                // pinLength is stored even when the balance lookup below is skipped; the lookup
                // runs only when both number and pin are present.
                number = extras.getString("number");
                encryptPin = extras.getString("pin");
                pinLength = extras.getInt("pinLength");
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(encryptPin)){
                    showDialogLoading();
                    mPresenter.loadGiftCardBalance(number,encryptPin);
                }
            }
        } else if (requestCode == 600){
            if (resultCode == RESULT_OK) {
                hideAnimation();
                mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getStoredValueI2(),null);
            }
        } else if (requestCode == 5000) {// 对应商品
            if (data== null || TextUtils.isEmpty(data.getStringExtra("skusBeanStr"))) {
                hideAnimation();
                return;
            }
            hideAnimation();
            String skusBeanStr = data.getStringExtra("skusBeanStr");
            int type = data.getIntExtra("type", 0);
            String skuCode = data.getStringExtra("skuCode");
            WithBuyRespBean.SkusBean inputBean = new Gson().fromJson(skusBeanStr, WithBuyRespBean.SkusBean.class);

            if (inputBean == null) { return; }

            // Type 0 selects the returned sku and reloads checkout below. Any other type removes
            // the product and returns without reloading here.
            if (type == 0 ) {
                showDialogLoading();
                buyItWithProductAdapter.setSelectedSkuCode(skuCode);
            } else {
                removeBuyItWithProduct(inputBean,skuCode);
                return;
            }
            mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getStoredValueI2(),null);
        }
    }

    @Override
    public void initPaymentResult(boolean status, String sessionToken, String paymentPageURL) {
        cancelDialogLoading();
        if (status) {
            Intent intent = new Intent(CheckOutSelfV2Activity.this, NuveiWebActivity.class);
            // The ${sessionToken} placeholder is replaced, and a null token becomes an empty
            // string. For example, "...?s=${sessionToken}" with a null token gives "...?s=".
            intent.putExtra("url", paymentPageURL.replace("${sessionToken}", sessionToken == null ? "" : sessionToken));
            intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            intent.putExtra("token", mPresenter.getStoredValueI2());
            startActivityForResult(intent, 900);
        } else {
            cancelIntercepter();
            skipToOrderDetail(orderNo + "");
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The animation state is applied before super restores the views, using the flag written
        // in onSaveInstanceState.
        boolean isShowAnim=savedInstanceState.getBoolean("isShowAnim");

        if (isShowAnim){
            showAnimationNow();
        }else {
            hideAnimationNow();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isShowAnim",isShowAnim);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void modifyCart2SkuSuccess(String token,String cart2Id,String skuCode,String seriesNo) {
        // The selection is cleared before the reload, and the reload uses the token and cart2Id
        // passed in, not the field.
        buyItWithProductAdapter.setSelectedSkuCode("");
        mPresenter.loadCheckoutInfo(cart2Id, token,skuCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 取消注册
        // Pending callbacks are dropped before the handler is released, so none run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (addCartPopDialog != null) {
            addCartPopDialog.cancel();
            addCartPopDialog = null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private long endTime=0;

    @Override
    protected void onStart() {
        super.onStart();
        // The page view is reported only once coupons and checkout data have both loaded.
        // Otherwise the flag is set so the report can happen later.
        if (couponLoaded && dataFinish){
            reportPageView();
        } else {
            isReportPageView = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 需要跳转推送
        if (isToPush) {
            reportPushEvent();
            // Clearing the flag means the push event is reported once per time it is set.
            isToPush = false;
        }
        if (pageMonitor) {
            // pageMonitor stays on until endTime has been set to a non-zero value.
            if (endTime != 0) {
                pageMonitor = false;
            }
        }
    }

    boolean hasSupportTag;

    public void packageCardInfoToGetToken(String pin) {
        CartInfoBean.AddressBean addressBean = new CartInfoBean.AddressBean();
        // 卡支付时候把地址传递过去
        if (null != cartInfoBean && null != cartInfoBean.getPayment()) {
            addressBean.setPostcode(cartInfoBean.getPayment().getPostcode());
            addressBean.setAddress(cartInfoBean.getPayment().getAddress());
            addressBean.setAddress2(cartInfoBean.getPayment().getAddress2());
            addressBean.setFirstName(cartInfoBean.getPayment().getFirstName());
            addressBean.setLastName(cartInfoBean.getPayment().getLastName());
            addressBean.setCountryCode(cartInfoBean.getPayment().getCountryCode());
            addressBean.setState(cartInfoBean.getPayment().getState());
            addressBean.setCity(cartInfoBean.getPayment().getCity());
            addressBean.setPhone(cartInfoBean.getPayment().getPhone());
        }
        // The confirm click is tracked before validation, so invalid submissions are counted too.
        TrackEventBuilder eventCommen_ic = new TrackEventBuilder().withEventName("confirm").withEventCategory("card_info").withEventAction("click");
        eventCommen_ic.withEventParam("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventCommen_ic);
        CheckoutCardParams params = payMethodAdapter.getCardParams();
        // All three checks run so that every field error shows at once. The token is created only
        // when number, expiry and CVC all pass. Any failure ends in a refresh of the card row and
        // a toast.
        boolean isCorrcet = true;
        if (TextUtils.isEmpty(params.getCardNum())) {
            payMethodAdapter.showCardNumError(1);
            isCorrcet = false;
        }
        // Expiry parts are checked for null, not for emptiness.
        if (null == params.getExpYear() || null == params.getExpMonth()) {
            payMethodAdapter.showExpDateError(2);
            isCorrcet = false;
        }
        if (TextUtils.isEmpty(params.getCvc())) {
            payMethodAdapter.showCvcError(3);
        } else {
            if (isCorrcet) {
                payMethodAdapter.clearCardErrors();
                payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
                this.createStripeCardToken(pin, addressBean, params);
                return;
            }
        }
        payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
        ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("app_pcyci"), 2);
    }

    @Override
    public void queryCart2InstalmentsResult(List<InstalmentsBean> instalmentsBean) {
        // The flag is reset on every result, including a null or empty list.
        hasSupportTag = false;
        if(instalmentsBean != null && instalmentsBean.size() != 0){
            Map<String, InstalmentsBean> installmentsBeanMap = new HashMap<>();
            for (InstalmentsBean bean : instalmentsBean) {
                // The key is the method and channel joined with no separator, e.g. "Klarna" +
                // "Stripe" gives "KlarnaStripe". A later bean with the same key replaces an
                // earlier one.
                installmentsBeanMap.put(bean.getPaymentMethod() + bean.getPaymentChannel(), bean);
            }
            for (int i = 0; i < paymentBean.getPayList().size(); i++) {
                CartInfoBean.PayListBean payListBean = paymentBean.getPayList().get(i);
                InstalmentsBean instalmentsBean1 = installmentsBeanMap.get(payListBean.getPayType() + payListBean.getPaymentChannel());
                if(instalmentsBean1 != null){
                    // Instalment text, amount and periods are copied only when supportInstalment
                    // is "1". The learn-more link is copied for any match.
                    if(!TextUtils.isEmpty(payListBean.getSupportInstalment()) && TextUtils.equals(payListBean.getSupportInstalment(), "1")){
                        payListBean.setNewDescription(instalmentsBean1.getDescription());
                        payListBean.setInstallmentItemAmount(instalmentsBean1.getInstallmentItemAmount());
                        payListBean.setTotalPeriods(instalmentsBean1.getTotalPeriods());
                    }
                    payListBean.setLearnMoreUrl(instalmentsBean1.getLearnMoreUrl());
                }
            }
        }
        cancelDialogLoading();
        payMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryCouponListResult(CouponListBean couponListBean, boolean isShow) {

        // On the first render the loading dialog is left up.
        if (!isFirstRander){
            cancelDialogLoading();
        }
        this.couponListBean = couponListBean;
        couponLoaded = true;
        checkCoupon();
        if (isShow) {
            Bundle couponBundle = new Bundle();
            // cart2Id is set on the bean before it is serialized, so the coupon screen receives
            // it.
            couponListBean.setCart2Id(cart2Id);
            couponBundle.putString("data", new Gson().toJson(couponListBean));
            couponBundle.putString("sceneType", "checkout");
            couponLauncher.launch(couponBundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
            // The count stays 0 when the usable list is null.
            int couponCount = 0;
            if (null != couponListBean.getUseableList()) {
                couponCount = couponListBean.getUseableList().size();
            }
            TrackEventBuilder eventClickCart = new TrackEventBuilder().withEventName("check_coupon").withEventCategory("check_payment_page").withEventAction("click").withEventLabel("cart2id",cart2Id).withEventParam("coupon_available", couponCount + "");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventClickCart);

        }
    }

    @Override
    public void paySubmitResult(PaySubmitBean paySubmitBean, String payListType, String paymentMethod, String paymentChannel, CartInfoBean.PayListBean payListBean) {
        // With no submit result the flow falls back to the order detail.
        if (paySubmitBean == null) {
            cancelIntercepter();
            skipToOrderDetail(orderNo + "");
            return;
        }
        // Both trade numbers are kept for the later queryPayWithParams calls in onActivityResult.
        outTradeNo = paySubmitBean.getOutTradeNo(); // 外单号
        tradeNo = paySubmitBean.getTradeNo();
        mPresenter.setStoredCount(0);
        setPurchaseFirebase(orderNo);
        dualPayGA(orderNo);
        // Only the "USE_SDK" action with a non-empty href opens the Nuvei page, and it uses
        // request 900.
        if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction()) && TextUtils.equals(paySubmitBean.getDetail().getAction(), "USE_SDK") && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) { // Nuvei SDK
            String paymentTransactionURL = paySubmitBean.getDetail().getHref();
            Intent intent = new Intent(CheckOutSelfV2Activity.this, NuveiWebActivity.class);
            intent.putExtra("url", paymentTransactionURL);
            intent.putExtra("token", mPresenter.getStoredValueI2());
            intent.putExtra("title", LanguageChangeManager.getInstance().translate("app_Nuvei"));
            startActivityForResult(intent, 900);
        } else if (paySubmitBean.getDetail() != null && !TextUtils.isEmpty(paySubmitBean.getDetail().getAction()) && TextUtils.equals(paySubmitBean.getDetail().getAction(), "REDIRECT") && !TextUtils.isEmpty(paySubmitBean.getDetail().getHref())) { // 支付相关
            // Klarna not routed through Stripe opens in an external browser and this screen
            // finishes, so no result comes back.
            if(TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && !TextUtils.equals("Stripe", paymentChannel)){
                try {
                    Uri uri = Uri.parse(paySubmitBean.getDetail().getHref());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    cancelDialogLoading();
                    finish();
                }catch (Exception e){

                }

            }else{
                Intent intent;

                // Klarna via Stripe, Paypal and Afterpay all use request 400. Any other REDIRECT
                // is treated as a card web page and uses 1100, returning early to skip the 400
                // launch.
                if(TextUtils.equals(paySubmitBean.getPaymentMethod(), "Klarna") && TextUtils.equals("Stripe", paymentChannel)) {
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", paySubmitBean.getDetail().getHref());
                    intent.putExtra("hideTitle", true);
                }else if((TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal") || TextUtils.equals(paySubmitBean.getPaymentMethod(), "Afterpay"))){
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtra("url", paySubmitBean.getDetail().getHref());
                    intent.putExtra("title", TextUtils.equals(paySubmitBean.getPaymentMethod(), "Paypal") ? LanguageChangeManager.getInstance().translate("app_Paypal") : LanguageChangeManager.getInstance().translate("app_AfterPay"));
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("url", paySubmitBean.getDetail().getHref());
                    bundle.putString("title", LanguageChangeManager.getInstance().translate("account_app_creditcard"));
                    intent = new Intent(CheckOutSelfV2Activity.this, AfterPaySelfWebActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1100);
                    return;
                }
                startActivityForResult(intent, 400);
            }
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Credit Card")) {
            // Card payments have no redirect, so the payment status is queried right away.
            mPresenter.queryPayWithParams(outTradeNo,mPresenter.getStoredValueI2(),tradeNo,"", "", null);
        } else if (TextUtils.equals(paySubmitBean.getPaymentMethod(), "Google Pay")) {
            cancelDialogLoading();
            googlePay();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGAEVENT(GAAddressEvent gaAddressEvent) {
    }

}
