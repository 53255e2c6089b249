package com.dravetra.dravetra.ui.checkout;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.constant.Constant;
import com.dravetra.dravetra.core.eventbus.ConfirmOrderEvent;
import com.dravetra.dravetra.core.eventbus.HomeRefreshEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.gson.Gson;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.EventBus;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {



    @BindView(R.id.ll_reward_point)
    LinearLayout llRewardPoint;

    @BindView(R.id.tv_reward_point)
    FontTextView tvRewardPoint;

    @BindView(R.id.iv_reward_point_tip)
    ImageView ivRewardPointTip;

    private String tradeToken; // Stripe 支付方式 id，用于调用订单确认使用
    private String orderNo; // 订单确认后返回的订单号
    private String cart2Id;
    boolean isFirstRander = true;
    private CartInfoBean cartInfoBean;
    AmountDetailBean amountDetailBean = new AmountDetailBean();



@Override
    public Integer getAutoPopupPageId() {
        return  Constant.PopupPageId.CHECKOUT;
    }

    @Override
    public Integer getAutoPopupRuleId() {
        return com.dravetra.dravetra.core.constant.Constant.PopupRuleKey.CHECKOUT;
    }


    @Override
    public void confirmOrderResult(ConfirmOrderResponse allData, String dateOfBirth, String shippingAddressValidation, String shippingCommentsValidation, String orderPostText, String membersVerificationInsuranceOrder, String rechargingCofirm, String customsDeclarationParameter, EnvironmentInfoBean environmentInfo) {
        if(allData ==null){
            // A null response releases only the interceptor; the result page is not opened.
            cancelIntercepter();
            return;
        }
        // orderNo is stored before branching because both the result bundle and the payment URL
        // use it.
        orderNo = allData.getOrderNo();
        //订单支付成功 更新购物车
        EventBus.getDefault().post(new ConfirmOrderEvent());
        EventBus.getDefault().post(new HomeRefreshEvent(true));
        // 是否拉取支付 0 :不需要, 1 :需要
        int paymentIsRequired = allData.getPaymentIsRequired();
        // 0 means no payment is needed, so the page goes straight to the result screen and closes
        // itself.
        if (paymentIsRequired == 0) {
            // 直接跳转支付成功
            paymentSuccessToTrackEvent();
            cancelDialogLoading();
            cancelIntercepter();
            Bundle bundle = new Bundle();
            bundle.putInt("paypal_result",0);
            bundle.putString("orderId",orderNo);
            // Prefers the non-empty showPrice of the "payAmount" entry in multiPrices and falls
            // back to getPayAmount.
            bundle.putString("order_price",cartInfoBean.getMultiPrices()!=null && cartInfoBean.getMultiPrices().get("payAmount")!=null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("payAmount").getShowPrice())?cartInfoBean.getMultiPrices().get("payAmount").getShowPrice() :cartInfoBean.getPayAmount());
            bundle.putString("productList", new Gson().toJson(cartInfoBean.getProducts()));
            // The key is only added for a non-empty local product list, so the result page sees it
            // absent otherwise.
            if(cartInfoBean!=null && cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null && cartInfoBean.getLocalProduct().getLocalProducts().size()>0 ){
                bundle.putString("localProductList",new Gson().toJson(cartInfoBean.getLocalProduct().getLocalProducts()));
            }
            bundle.putString("currency",cartInfoBean.getCurrencyCode());
            bundle.putBoolean("isCheckout",true);
            bundle.putString("cartType",cartInfoBean==null ?"":cartInfoBean.getCartType());
            bundle.putString("email",mPresenter.getStoredValueH());
            openActivityAndCloseThis(PaymentResultReactActivity.class, bundle);
        } else {
            if(cartInfoBean!=null && cartInfoBean.getPayment()!=null && cartInfoBean.getPayment().getPayList()!=null){
                for(int i=0;i<cartInfoBean.getPayment().getPayList().size();i++){
                    // The first pay-list entry whose checkFlag is "1" wins. payListBean is not
                    // reset before the loop, so when no entry is flagged, a value picked in an
                    // earlier call stays in use.
                    if(cartInfoBean.getPayment().getPayList().get(i)!=null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(i).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")){
                        payListBean = cartInfoBean.getPayment().getPayList().get(i);
                        break;
                    }
                }
            }

            if(payListBean ==null){
                return;
            }
            //请求第三方支付确认
            if(TextUtils.equals(payListBean.getPayType(),"Credit Card")  && TextUtils.equals("Nuvei",payListBean.getPaymentChannel()) && payListBean.getOption()!=null && !TextUtils.isEmpty(payListBean.getOption().getCheckoutUrl())){
                // Each placeholder in checkoutUrl is filled from the option and the order. Every
                // option value must be non-null, because String.replace throws on a null
                // replacement. Only the pay type is URI-encoded. The token is appended with "&",
                // so the template must already carry a query string: "…?o=${orderNo}" with orderNo
                // "A1" and token "t" becomes "…?o=A1&token=t".
                String url =payListBean.getOption().getCheckoutUrl().replace("${merchantId}",payListBean.getOption().getMerchantId()).replace("${merchantSiteId}",payListBean.getOption().getMerchantSiteId())
                        .replace("${env}",payListBean.getOption().getEnv()).replace("${orderNo}",orderNo).replace("${nuiveLangCode}",payListBean.getOption().getBffNuveiLangCode())
                        .replace("${paymentChannel}",payListBean.getPaymentChannel()).replace("${paymentMethod}", Uri.encode(payListBean.getPayType()))+"&token="+mPresenter.getStoredValueI2();
                mPresenter.initPayment(mPresenter.getStoredValueI2(),mPresenter.getStoredValueD(),orderNo,payListBean.getPaymentChannel(),payListBean.getPayType(),url);
            }else{
                // 直接拉取第三方支付
                mPresenter.submitPay(allData.getOrderNo(), payListBean.getPaymentChannel(),payListBean.getPayType(), mPresenter.getStoredValueI2(), tradeToken,payListBean,dateOfBirth,shippingAddressValidation,shippingCommentsValidation,orderPostText,membersVerificationInsuranceOrder,rechargingCofirm,customsDeclarationParameter,environmentInfo);
            }
        }
    }
    @Override
    public void confirmOrderResultFailed(ConfirmOrderResponse allData) {
        cancelIntercepter();
        cancelDialogLoading();
        // When there are no errors, or cartInfoBean is null, nothing is shown; the interceptor and
        // loading have already been released.
        if (cartInfoBean!=null && allData.getErrors() != null && allData.getErrors().size() != 0){
            // Error model type "1" reloads the checkout and shows the out-of-stock toast instead
            // of the error dialog.
            if(TextUtils.equals(allData.getErrorModelType(),"1"))
            {  showDialogLoading();
                mPresenter.loadCheckoutInfo(cart2Id, mPresenter.getStoredValueI2(),null);
                ToastUtil.showShortToast(this,LanguageChangeManager.getInstance().translate("pay_now_product_out_of_stock"), 2);
                return;
            }
            // The SKU lookup is built from products first, then local products. A local product
            // with the same skuCode replaces the earlier entry. Errors whose SKU is not in the
            // cart add nothing, so the dialog can receive an empty list.
            Map<String, CartInfoBean.ProductBean> productBeanMap = new HashMap<>();
            if(cartInfoBean.getProducts()!=null){
                for(int i=0;i<cartInfoBean.getProducts().size();i++){
                    productBeanMap.put(cartInfoBean.getProducts().get(i).getSkuCode(),cartInfoBean.getProducts().get(i));
                }
            }
            if(cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null){
                for(CartInfoBean.ProductBean productBean : cartInfoBean.getLocalProduct().getLocalProducts()){
                    productBeanMap.put(productBean.getSkuCode(),productBean);
                }
            }
            List<String> productsError = new ArrayList<>();
            for(ConfirmOrderResponse.ErrorsBean error : allData.getErrors()){
                if(productBeanMap.get(error.getSkuCode())!=null){
                    productsError.add(productBeanMap.get(error.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog errorDialog = CheckOutErrorDialog.newInstance(new Gson().toJson(productsError));
            // Confirming the dialog closes the checkout.
            errorDialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    finish();
                }
            });
            errorDialog.show(getSupportFragmentManager(),"errorDialog");
        }

    }

    CartInfoBean.PayListBean payListBean = null;


    @SuppressLint("RestrictedApi")
    public void createStripeCardToken(String token, CartInfoBean.AddressBean addressBean, CheckoutCardParams checkoutCardParams) {
        showDialogLoading();
        Stripe stripe = new Stripe(this, token);
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card(checkoutCardParams.getCardNum(),checkoutCardParams.getExpMonth(),checkoutCardParams.getExpYear(),checkoutCardParams.getCvc(),null,null,null);
        CountryCode countryCode = new CountryCode(addressBean.getCountryCode());
        Address address =  new Address.Builder()
                .setState(addressBean.getState())
                .setLine2(addressBean.getAddress2())
                .setCountryCode(countryCode)
                .setLine1(addressBean.getAddress())
                .setCountry(addressBean.getCountryCode())
                .setPostalCode(addressBean.getPostcode())
                .setCity(addressBean.getCity())
                .build();
        PaymentMethod.BillingDetails billingDetails = new PaymentMethod.BillingDetails(address,mPresenter.getStoredValueH(),addressBean.getFirstName()+" "+addressBean.getLastName(),addressBean.getPhone());
        // Configure the parameters you wish to use to create a PaymentMethod
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card,billingDetails );
        stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(@NonNull PaymentMethod result) {
                if (result == null) {
                    return;
                }
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "APPROVE");
                if(!TextUtils.isEmpty(cart2Id)){
                    builder.withEventParam("cart2id", cart2Id);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                // 后续流程 调用订单确认
                tradeToken = result.id;
                // Card expiry, last4 and brand are sent only when the payment method has a card;
                // otherwise those arguments are null.
                if (result.card != null) {
                    mPresenter.confirmOrder(cart2Id, mPresenter.getStoredValueI2(), result.card.expiryYear + "", result.card.expiryMonth + "", result.card.last4, result.card.brand.getDisplayName(), ForterIntegrationUtils.a(CheckOutSelfV2Activity.this), null,null,null);
                } else {
                    mPresenter.confirmOrder(cart2Id, mPresenter.getStoredValueI2(), null, null, null, null, ForterIntegrationUtils.a(CheckOutSelfV2Activity.this), null,null,null);
                }
            }
            @Override
            public void onError(@NonNull Exception e) {
                // On failure the loading and interceptor are released and tradeToken keeps its
                // earlier value.
                cancelDialogLoading();
                ToastUtil.showShortToast(CheckOutSelfV2Activity.this,e.getMessage(), 2);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "ERROR")
                        .withEventParam("errorDescription",e.getMessage());
                if(!TextUtils.isEmpty(cart2Id)){
                    builder.withEventParam("cart2id", cart2Id);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                cancelIntercepter();
            }
        });
    }


    /**
     * Encrypts with RSA PKCS#1 v1.5 through the "BC" provider. The key must be Base64 of an X.509
     * SubjectPublicKeyInfo. The UTF-8 input must fit one block: at most the key size minus 11
     * bytes, for example 245 bytes for a 2048-bit key. Longer input, a malformed key or a missing
     * provider throws. Base64.DEFAULT output contains line breaks.
     */
    public String encrypt(final String charSrc, String publicKeyStirng) throws Exception {
        byte[] publicKey = Base64.decode(publicKeyStirng, Base64.DEFAULT);
        final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        final RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
        //这里设置的是加密方式
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(charSrc.getBytes("UTF-8"));
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);

    }


    /**
     * Products with prodType 2 are left out of the adapter. A null or empty list leaves the
     * adapter's current data unchanged.
     */
    public void filterFreeProductsShow(BaseQuickAdapter checkoutAdapter,List<CartInfoBean.ProductBean> products){
        if(products!=null &&products.size()>0){
            List<CartInfoBean.ProductBean> list = new ArrayList<>();
            for(CartInfoBean.ProductBean productBean:products){
                if(productBean.getProdType()!=2){
                    list.add(productBean);
                }
            }
            checkoutAdapter.setNewData(list);
        }
    }

    /**
     * 格式化时间戳
     *
     * @param timestamp 时间戳
     * @return 时间 yyyy/MM/dd  dd/MM/yyyy
     */
    public String formatTime(long timestamp) {

        // Site ids "2" and "3" get day-first dates and all other sites get year-first. The default
        // time zone decides the calendar day.
        SimpleDateFormat simpleDateFormat;
        if(TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "2") || TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), "3")){
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }else{
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        Date date = new Date(timestamp);
        return  simpleDateFormat.format(date);
    }

    @Override
    public void getCalPointsTipsResult(CartCalPointsTipsBean cartCalPointsTipsBean) {
        // The row is shown only when the switch config's orderPointsShow equals "1". cartInfoBean
        // must be set before this callback.
        if(cartCalPointsTipsBean!=null && cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getOrderPointsShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getOrderPointsShow(),"1")){

            llRewardPoint.setVisibility(View.VISIBLE);
            String points = cartCalPointsTipsBean.getPoints();
            // Only the first occurrence of the points text is coloured. For example, "Earn
            // ${points} points" with "120" becomes "Earn 120 points", with the span covering 5 to
            // 8.
            String pointsTips = cartCalPointsTipsBean.getPointsTips().replace("${points}",points);
            SpannableString spannableString = new SpannableString(pointsTips);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorB78126)), pointsTips.indexOf(points), pointsTips.indexOf(points)+points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRewardPoint.setText(spannableString);
            amountDetailBean.setRewardPoints(points);
            amountDetailBean.setRewardPointsTip(pointsTips);
            amountDetailBean.setRewardPointsAlertTip(cartCalPointsTipsBean.getAlertTips());
            ivRewardPointTip.setOnClickListener(view -> {
                PointsDetailDialog pointsDetailDialog = PointsDetailDialog.Companion.newInstance(PointsDetailDialog.PointsDetailEnum.checkout,cartCalPointsTipsBean);
                pointsDetailDialog.show(getSupportFragmentManager(),"pointsDetailDialog");
            });

        }else{
            llRewardPoint.setVisibility(View.GONE);
            // Cleared so the amount detail does not keep points from an earlier response.
            amountDetailBean.setRewardPoints("");
        }

    }

    @Override
    public void getCheckoutInfoFailed(String errorCode, String errorMessage) {
        cancelDialogLoading();
        showContent();
        // 关闭页面后由下一个页面展示提示
        ToastUtil.pendingToastType = 2;
        ToastUtil.pendingToastMessage = errorMessage;
        finish();
    }

    @Override
    public void getCheckoutInfoFailedPop(CartInfoBean cartInfo) {
        cancelDialogLoading();
        showContent();
        // The dialog also requires a switch config. Without one, the page falls through to the
        // first-render reload.
        if (cartInfo!=null && cartInfo.getErrors() != null && cartInfo.getErrors().size() != 0 && cartInfo.getSwitchConfig()!=null){
            Map<String, CartInfoBean.ProductBean> productBeanMap = new HashMap<>();
            if(cartInfo.getProducts()!=null){
                for(int i=0;i<cartInfo.getProducts().size();i++){
                    productBeanMap.put(cartInfo.getProducts().get(i).getSkuCode(),cartInfo.getProducts().get(i));
                }
            }
            if(cartInfo.getLocalProduct()!=null && cartInfo.getLocalProduct().getLocalProducts()!=null){
                for(CartInfoBean.ProductBean productBean : cartInfo.getLocalProduct().getLocalProducts()){
                    productBeanMap.put(productBean.getSkuCode(),productBean);
                }
            }
            List<String> productsError = new ArrayList<>();
            for(CartInfoBean.ErrorsBean error : cartInfo.getErrors()){
                if(productBeanMap.get(error.getSkuCode())!=null){
                    productsError.add(productBeanMap.get(error.getSkuCode()).getImageSrc());
                }
            }
            CheckOutErrorDialog errorDialog = CheckOutErrorDialog.newInstance(new Gson().toJson(productsError));
            errorDialog.setListener(new CheckOutErrorDialog.OnItemClickListener() {
                @Override
                public void onSubmit() {
                    finish();
                }
            });
            errorDialog.show(getSupportFragmentManager(),"errorDialog");
            return;
        }
        // Reloads only while isFirstRander is still true.
        if(isFirstRander){
            showDialogLoading();
            initData();
        }
    }

}
