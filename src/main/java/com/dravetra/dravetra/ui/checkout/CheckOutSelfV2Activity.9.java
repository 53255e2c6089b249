package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CardEntity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.EnvironmentInfoBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.StripeWorldLineCardBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.CheckoutAddressRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutCouponRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CheckoutRemoveBuyEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CustomerConstraintLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Self-checkout screen. It validates address, payment and delivery before placing the order, and
 * reloads whenever address, coupon or buy-with items change.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View{

    @BindView(R.id.cs_checkout_root)
    CustomerConstraintLayout clRoot;
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.fl_shipping_address)
    FrameLayout flShippingAddress;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.nsv_payment_method)
    NestedScrollView nsvPaymentMethod;
    private String cart2Id;

    private CartInfoBean cartInfoBean;//当前选中的购物车相关信息

    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    /**
     * Index into shippingMethodList; it must be in range whenever that list is non-empty.
     */
    private int currentSelectedShippingPosition;
    /**
     * Index into localSaleShippingMethodList under the same rule.
     */
    private int currentSelectedShippingLocalSalePosition;

    private CheckoutPayMethodV2Adapter payMethodAdapter;

    private BuyItWithProductAdapter buyItWithProductAdapter;
    /**
     * When false, a checked Google Pay entry is treated as no payment method at submit.
     */
    private boolean isShowGooglePay;


    /**
     * The query is sent only when there is at least one rule.
     */
    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleList) {
        if (ruleList != null && ruleList.size() != 0) {
            mPresenter.queryAutoPopupWindow(mPresenter.getDeviceId(), mPresenter.getUserToken(), ruleList);
        }
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // Users with no token get no subscribe popup.
        if (TextUtils.isEmpty(mPresenter.getUserToken())){
            return;
        }
        mPresenter.queryUserNewsLetter(mPresenter.getUserToken(), mPresenter.getDeviceId(), popupBean);
    }

    //判断订单提交逻辑.是否当前订单是否有问题
    //1.选择配送方式，2.选择支付方式，3.0元支付,4.订单是否有无法配送的商品
    public void checkSubmitOrder() {
        // With no cart info loaded, a submit tap does nothing and shows no toast.
        if (cartInfoBean == null) return;
        //是否已填写收货地址.跳转至收货地址区域
        if (cartInfoBean.getAddress() == null || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            // No address id is treated the same as no address at all.
            cslContent.j0(flShippingAddress);
            ToastUtil.show(this, LanguageChangeManager.getInstance().getString("app_pssa"), 2);
            return;
        }
        CartInfoBean.PayListBean payListBean = null;
        //0元支付不需要判断选择支付方式
        if (TextUtils.isEmpty(cartInfoBean.getZeroOrderFlag()) || TextUtils.equals(cartInfoBean.getZeroOrderFlag(),"0")){
            //支付方式是否被选中
            for (int paNum = 0; paNum < cartInfoBean.getPayment().getPayList().size(); paNum++) {
                if (cartInfoBean.getPayment().getPayList().get(paNum) != null && !TextUtils.isEmpty(cartInfoBean.getPayment().getPayList().get(paNum).getCheckFlag()) && cartInfoBean.getPayment().getPayList().get(paNum).getCheckFlag().equals("1")) {
                    payListBean = cartInfoBean.getPayment().getPayList().get(paNum);
                    break;
                }
            }
            // && binds tighter than ||, so this reads payListBean == null || (!isShowGooglePay &&
            // Google Pay). A checked Google Pay entry that is not being shown counts as no method
            // selected.
            if (payListBean == null || !isShowGooglePay && TextUtils.equals("Google Pay",payListBean.getPayType())) {
                cslContent.j0(nsvPaymentMethod);
                ToastUtil.show(this, LanguageChangeManager.getInstance().getString("app_pspm"), 2);
                return;
            }
        }
        // The paynow_click events are sent before the delivery checks below, so a tap that is then
        // blocked by those checks is still reported.
        List<TrackEventBuilder> list = new ArrayList<>();
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            for (int s = 0; s < cartInfoBean.getProducts().size(); s++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getProducts().get(s);
                String price="";
                // arrivalPrice wins over discountPrice. With neither present, price is sent as "".
                if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("arrivalPrice")!=null){
                    price= productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                }else if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("discountPrice")!=null){
                    price= productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("paynow_click")
                        .withEventCategory("check_payment_page").withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("content_category", productBean.getSourceName())
                        .withEventParam("amount", productBean.getSkuNum())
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
                        .withEventParam("att",mPresenter.getAtt());
                if(!TextUtils.isEmpty(productBean.getActivityId())){
                    trackEventBuilder.withEventParam("presale_id",productBean.getActivityId());
                }

                // Shipping fields come from the normal list when it is non-empty, otherwise from
                // the local-sale list. The selected position must be a valid index in whichever
                // list is used.
                if (shippingMethodList != null && shippingMethodList.size() > 0) {
                    // delivery_time is filled only when the delivery time type is "2"; otherwise
                    // it is sent as "".
                    if(!TextUtils.isEmpty(shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType()) && TextUtils.equals("2",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",shippingMethodList.get(currentSelectedShippingPosition).getShippingPrescription());
                }else if (localSaleShippingMethodList != null && localSaleShippingMethodList.size() > 0){
                    if(!TextUtils.isEmpty(localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType()) && TextUtils.equals("2",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getShippingPrescription());
                }
                // Items with pattern 1 also carry their parent's skc code.
                if(1== productBean.getItemPattern()){
                    if(productBean.getParentInfo()!=null){
                        trackEventBuilder.withEventParam("combination_skc",productBean.getParentInfo().getSkcCode());
                    }
                }
                list.add(trackEventBuilder);
            }
        }
        // Local products produce the same per-item event as the normal products above.
        if(cartInfoBean.getLocalProduct()!=null && cartInfoBean.getLocalProduct().getLocalProducts()!=null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {
            for (int s = 0; s < cartInfoBean.getLocalProduct().getLocalProducts().size(); s++) {
                CartInfoBean.ProductBean productBean = cartInfoBean.getLocalProduct().getLocalProducts().get(s);
                String price="";
                if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("arrivalPrice")!=null){
                    price= productBean.getMultiPrices().get("arrivalPrice").getShowPrice();
                }else if(productBean.getMultiPrices()!=null && productBean.getMultiPrices().get("discountPrice")!=null){
                    price= productBean.getMultiPrices().get("discountPrice").getShowPrice();
                }
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("paynow_click")
                        .withEventCategory("check_payment_page").withEventAction("click")
                        .withEventLabel("cart2id", cart2Id)
                        .withEventLabel("payment_method", payListBean == null ? "" : payListBean.getPayType())
                        .withEventParam("skucode", productBean.getSkuCode())
                        .withEventParam("skccode", productBean.getSkcCode())
                        .withEventParam("content_category", productBean.getSourceName())
                        .withEventParam("amount", productBean.getSkuNum())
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
                        .withEventParam("att",mPresenter.getAtt());
                if(!TextUtils.isEmpty(productBean.getActivityId())){
                    trackEventBuilder.withEventParam("presale_id",productBean.getActivityId());
                }

                if (shippingMethodList != null && shippingMethodList.size() > 0) {
                    if(!TextUtils.isEmpty(shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType()) && TextUtils.equals("2",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",shippingMethodList.get(currentSelectedShippingPosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",shippingMethodList.get(currentSelectedShippingPosition).getShippingPrescription());
                }else if (localSaleShippingMethodList != null && localSaleShippingMethodList.size() > 0){
                    if(!TextUtils.isEmpty(localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType()) && TextUtils.equals("2",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTimeType())){
                        trackEventBuilder.withEventParam("delivery_time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getDeliveryTime());
                    }else{
                        trackEventBuilder.withEventParam("delivery_time","");
                    }
                    trackEventBuilder.withEventParam("Transit_Time",localSaleShippingMethodList.get(currentSelectedShippingLocalSalePosition).getShippingPrescription());
                }
                if(1== productBean.getItemPattern()){
                    if(productBean.getParentInfo()!=null){
                        trackEventBuilder.withEventParam("combination_skc",productBean.getParentInfo().getSkcCode());
                    }
                }
                list.add(trackEventBuilder);
            }
        }
        DravetraAnalysisManager.getInstance().trackEvents(list);
        // isHasError becomes true only when the common delivery check is switched on. Any mode
        // with checkFlag "1" clears it, and a null or empty mode list keeps the error.
        boolean isHasError=false;
        //普通商品配送方式检测
        if(cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck()) &&
                TextUtils.equals(cartInfoBean.getSwitchConfig().getCommonDeliveryCheck(),"1")){
            isHasError=true;
            if(cartInfoBean.getAddress()!=null && cartInfoBean.getAddress().getModeList()!=null
                    && cartInfoBean.getAddress().getModeList().size() > 0){
                for (int t = 0; t < cartInfoBean.getAddress().getModeList().size(); t++) {
                    if(TextUtils.equals(cartInfoBean.getAddress().getModeList().get(t).getCheckFlag(),"1")){
                        isHasError=false;
                        break;
                    }
                }
            }
        }
        //本地商品配送方式检测
        if(cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck()) &&
                TextUtils.equals(cartInfoBean.getSwitchConfig().getLocalDeliveryCheck(),"1")){
            // The local check runs and returns before the common error is acted on. Both failures
            // show the same toast, so the user cannot tell which group lacks a delivery mode.
            boolean isFinish=true;
            if(cartInfoBean.getLocalProduct()!=null&& cartInfoBean.getLocalProduct().getModeList()!=null
                    && cartInfoBean.getLocalProduct().getModeList().size() > 0){
                for (int x = 0; x < cartInfoBean.getLocalProduct().getModeList().size(); x++) {
                    if(TextUtils.equals(cartInfoBean.getLocalProduct().getModeList().get(x).getCheckFlag(),"1")){
                        isFinish=false;
                        break;
                    }
                }
            }
            if(isFinish){
                ToastUtil.show(this, LanguageChangeManager.getInstance().getString("pay_now_product_out_of_transportation"), 2);
                return;
            }
        }

        //下单
        if(isHasError){
            ToastUtil.show(this, LanguageChangeManager.getInstance().getString("pay_now_product_out_of_transportation"), 2);
            return;
        }
        // Step "3" is reported only once the address, payment and delivery checks have all passed.
        DravetraAnalysisManager.getEventReporter().reportCheckoutStep("3",cartInfoBean);


        // Only a "Credit Card" method with a non-empty channel other than "Nuvei" takes the card
        // path. Both branches return, so the plain confirmOrder at the end runs only for other pay
        // types and for zero-amount orders, where payListBean stays null.
        if(payListBean!=null && TextUtils.equals("Credit Card", payListBean.getPayType()) && !TextUtils.isEmpty(payListBean.getPaymentChannel())&&!TextUtils.equals("Nuvei",payListBean.getPaymentChannel())){
            if (payListBean.getOption()!=null && payListBean.getOption().isSupportRawCardData()){
                checkWorldLineCard(payListBean.getOption().getEncryptKey());
                return;
            }
            packageCardInfoToGetToken(payListBean.getOption().getPublicKey());
            return;
        }
        // Both confirmOrder calls set this and show ivSubmit first; keep the pair together with
        // the call.
        clRoot.setNeedIntercept(true);
        ivSubmit.setVisibility(View.VISIBLE);
        mPresenter.confirmOrder(cart2Id,mPresenter.getUserToken(),null,null,null,null,null,null, null, null);
    }



    /**
     * Validates the card form and submits it. Every field is checked even after one fails, so all
     * error states show at once. A state of -1 marks a field as valid and 1 marks it as invalid.
     * The confirm click is tracked before validation, on every tap.
     */
    public void checkWorldLineCard(String RSAPublicKey){
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("confirm")
                .withEventCategory("card_info").withEventAction("click");
        trackEventBuilder.withEventParam("cart2id",cart2Id);
        DravetraAnalysisManager.getInstance().trackEvent(trackEventBuilder);

        StripeWorldLineCardBean cardBean = payMethodAdapter.getCardInfo();
        if (cardBean == null){
            return;
        }
        String cardName=cardBean.getCardName();
        String cardNo=cardBean.getCardNo();
        String time=cardBean.getTime();
        String cvc=cardBean.getCvc();
        boolean cardState = true;
        if (!TextUtils.isEmpty(cardName) && isName(cardName)){
            payMethodAdapter.setCardNameState(-1);
        }else {
            payMethodAdapter.setCardNameState(1);
            cardState = false;
        }
        if (!TextUtils.isEmpty(cardNo) && !checkCardError(cardNo)){
            payMethodAdapter.setCardNoState(-1);
        }else {
            payMethodAdapter.setCardNoState(1);
            cardState = false;
        }
        // Expiry must be 5 characters in "MM/YY" form for the split below. For example, "07/29"
        // gives month "07" and year "20" + "29" = "2029".
        if (!TextUtils.isEmpty(time) && time.length() == 5 && !checkTimeError(time)){
            payMethodAdapter.setTimeState(-1);
        }else {
            payMethodAdapter.setTimeState(1);
            cardState = false;
        }
        // CVC is checked last, and submission happens only here, when all four fields passed.
        if (!TextUtils.isEmpty(cvc) && cvc.length() >= 3){
            payMethodAdapter.setCvcState(-1);
            if (cardState){
                payMethodAdapter.resetCardErrors();
                payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
                CardEntity cardEntity = new CardEntity();
                // Spaces are stripped, so "4242 4242" is sent as "42424242".
                cardEntity.setCardNo(cardNo.trim().replace(" ",""));
                String[] fff = time.split("/");
                cardEntity.setExpireYear("20"+fff[1]);
                cardEntity.setExpireMonth(fff[0]);
                cardEntity.setCvc(cvc);
                try {
                    // The card JSON goes through encrypt with the key from the pay option. Only
                    // that result and cardName are passed on to confirmOrder.
                    String aesKey=encrypt(new Gson().toJson(cardEntity),RSAPublicKey);
                    EnvironmentInfoBean bean = new EnvironmentInfoBean();
                    bean.setColorDepth(DensityUtil.getColorDepth(this));
                    bean.setScreenHeight(DensityUtil.getScreenHeight(this));
                    bean.setScreenWidth(DensityUtil.getScreenWidth(this));
                    // Window size is reported as the full screen size.
                    bean.setWindowWidth(DensityUtil.getScreenWidth(this));
                    bean.setWindowHeight(DensityUtil.getScreenHeight(this));
                    bean.setTimeZoneOffset(DensityUtil.getTimeZoneOffset());
                    clRoot.setNeedIntercept(true);
                    ivSubmit.setVisibility(View.VISIBLE);
                    mPresenter.confirmOrder(cart2Id,mPresenter.getUserToken(),null,null,null,null,ForterIntegrationUtils.a(this),aesKey, cardName, bean);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }else {
            payMethodAdapter.setCvcState(1);
        }
        // Reached when any field is invalid. It redraws the card row so the field states appear,
        // then shows the toast.
        payMethodAdapter.notifyItemChanged(payMethodAdapter.getCardPosition());
        ToastUtil.show(this, LanguageChangeManager.getInstance().getString("app_pcyci"), 2);
    }

    /**
     * Events arrive on the main thread, so the loading dialog can be shown directly. Each handler
     * reloads the whole checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutAddressRefreshEvent(CheckoutAddressRefreshEvent event){
        showDialogLoading();
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutCouponRefresh(CheckoutCouponRefreshEvent event){
        showDialogLoading();
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkoutRemoveBuy(CheckoutRemoveBuyEvent event){
        showDialogLoading();
        // The selected sku is cleared before the reload so the removed item is not still selected
        // when the new data arrives.
        buyItWithProductAdapter.setSelectedSkuCode("");
        mPresenter.loadCheckoutInfo(cart2Id,mPresenter.getUserToken(),null);
    }


}
