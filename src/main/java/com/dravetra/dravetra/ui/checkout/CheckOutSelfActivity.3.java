package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.payHelper.GooglePayHelper;
import com.dravetra.dravetra.ui.worldline.StripeWorldLineDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

/**
 * Checkout payment page. It is the view for CheckoutSelfPresenter and receives submits from
 * StripeWorldLineDialog.
 */
public class CheckOutSelfActivity extends BaseAbsActivity<CheckoutSelfPresenter> implements CheckoutSelfContract.View, StripeWorldLineDialog.OnSubmitClickListener {
    private String cart2Id;
    private CartInfoBean cartInfoBean;
    private CouponListBean couponListBean;
    /**
     * Static, so one click window is shared by every instance of this activity.
     */
    private static long lastClickTime; //上一次点击的时间
    private CheckoutPayMethodAdapter payMethodAdapter; //支付方式RV的adapter
    private boolean isShowAutoPopup; //是否展示自动推送弹窗
    private Dialog addCartPopDialog; //自动推送窗
    /**
     * Read as whole minutes by setPopupCountTime.
     */
    private int popupCountDownTime; //自动推送窗倒计时时间
    private boolean isShowGooglePay; //是否展示google pay
    private PaymentsClient paymentsClient;
    private FontTextView tvHour1, tvHour2, tvMinute1, tvMinute2;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;


    /**
     * 返回（拼接）选择运送方式
     */
    private String getShippingMethodGroup() {
        if (cartInfoBean == null) return "";
        String firstSelectStr = null;
        String secondSelectStr = null;
        // 商品层选择的运输方式
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null) {
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getLocalProduct().getModeList()) {
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(), "1")) {
                    firstSelectStr = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        // 地址层选择的运输方式
        if (cartInfoBean.getAddress() != null && cartInfoBean.getAddress().getModeList() != null) {
            for (CartInfoBean.ModeListBean modeListBean : cartInfoBean.getAddress().getModeList()) {
                if (!TextUtils.isEmpty(modeListBean.getCheckFlag()) && TextUtils.equals(modeListBean.getCheckFlag(), "1")) {
                    secondSelectStr = modeListBean.getShippingTypeDesc();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(firstSelectStr) && !TextUtils.isEmpty(secondSelectStr)) {
            return firstSelectStr + "," + secondSelectStr;
        } else if (TextUtils.isEmpty(firstSelectStr)) {
            return secondSelectStr;
        } else {
            return firstSelectStr;
        }
    }

    /**
     * google pay
     */
    private int googleChannel;

    private void googlePay() {
        // Every path that ends without launching the payment sheet calls cancelIntercepter.
        if (cartInfoBean == null || cartInfoBean.getPayment() == null || cartInfoBean.getPayment().getPayList() == null || cartInfoBean.getPayment().getPayList().size() == 0) {
            cancelIntercepter();
            return;
        }

        // 传递 token 支付
        CartInfoBean.OptionBean bean = null;
        CartInfoBean.PayListBean mPayBean = null;
        // The first entry with checkFlag "1" is taken as the chosen payment. Later checked entries
        // are ignored.
        for (int i = 0; i < cartInfoBean.getPayment().getPayList().size(); i++) {
            if (cartInfoBean.getPayment().getPayList().get(i) != null && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag() != null
                    && cartInfoBean.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                bean = cartInfoBean.getPayment().getPayList().get(i).getOption();
                mPayBean = cartInfoBean.getPayment().getPayList().get(i);
                break;
            }
        }
        if (bean == null || mPayBean == null) {
            cancelIntercepter();
            return;
        }
        PaymentDataRequest request;
        // Nuvei requests carry the merchant id and no public key. All other channels carry the
        // public key. googleChannel records which of the two built the request.
        if (!TextUtils.isEmpty(mPayBean.getPaymentChannel()) && TextUtils.equals("Nuvei", mPayBean.getPaymentChannel())) {
            googleChannel = 1;//1Nuvei
            request = GooglePayHelper.createPaymentDataRequest(this,
                    cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                    cartInfoBean.getCurrencyCode(), "", "", bean.getMerchantId());
        } else {
            googleChannel = 0;
            request = GooglePayHelper.createPaymentDataRequest(this,
                    cartInfoBean.getMultiPrices().get("payAmount").getShowPrice(),
                    cartInfoBean.getCurrencyCode(), bean.getPublicKey(), "", "");
        }
        if (request == null) {
            ToastUtil.showToast(this, LanguageChangeManager.getInstance().translate("app_pc1"), 2);
            cancelIntercepter();
            return;
        }
        Task<PaymentData> task = paymentsClient.loadPaymentData(request);
        // The sheet result comes back to onActivityResult with request code 53, so that code must
        // match there.
        AutoResolveHelper.resolveTask(task, this, 53);
    }

    /**
     * 判断是否点击过快
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void isReadyToPay() {
        // Built against the production wallet environment. This client is reused later by
        // googlePay, so this method must run first.
        paymentsClient =
                Wallet.getPaymentsClient(this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build());
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result = task.getResult(ApiException.class);
                            // The adapter is refreshed only when readiness differs from the
                            // current flag, which avoids a full notifyDataSetChanged on every
                            // check.
                            if ((isShowGooglePay && !result) || (!isShowGooglePay && result)) {
                                isShowGooglePay = result;
                                if (payMethodAdapter != null) {
                                    payMethodAdapter.setGooglePayEnabled(isShowGooglePay);
                                    payMethodAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sites "1" and "8" are always open. A site is closed only when it appears in the configured
     * id list and the config code is not "569". An empty list or an unlisted site counts as open.
     */
    private boolean isSubscribeOpen() {
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", currentSiteId) || TextUtils.equals("8", currentSiteId)) {
            return true;
        }
        String subscribeSiteIds = mPresenter.getSubscribeSiteIds();
        if (TextUtils.isEmpty(subscribeSiteIds)) return true;
        String[] split = subscribeSiteIds.split(",");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals(split[i], currentSiteId)) {
                    return !TextUtils.isEmpty(mPresenter.getSubscribeConfigCode()) && TextUtils.equals(mPresenter.getSubscribeConfigCode(), "569");
                }
            }
        }
        return true;
    }

    private void calPointsTipsClick(CartCalPointsTipsBean msg, View view) {
        // The confirm callback is empty, so the dialog only shows the points tip.
        DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {

            }
        }, null, msg.getAlertTips(), false, 1);

    }

    private void returnButtonClick(View view) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("return_lastpage_returnbtn")
                .withEventCategory("check_payment_page")
                .withEventAction("click");
        // The click is tracked with the cart id before the page closes.
        eventBuilder.withEventLabel("cart2id", cart2Id);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        finish();
    }

    private void autoPopupButtonClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        // The popup is closed and the conditions re-checked before the chosen action runs. Type 1
        // joins the activity event, type 0 opens the link and type 2 copies text.
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (centerWindowDetailData.getAutoPopupType() == 1) {
            mPresenter.attendCustomize(centerWindowDetailData.getActivityEvent());
        } else if (centerWindowDetailData.getAutoPopupType() == 0) {
            // Returning here when the link or copy text is empty also skips the click tracking
            // below.
            if (TextUtils.isEmpty(centerWindowDetailData.getLinkUrl())) return;
            ARouterWithActionUtil.openUrl(this, centerWindowDetailData.getLinkUrl());
        } else if (centerWindowDetailData.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(centerWindowDetailData.getCopyCopywriting())) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(centerWindowDetailData.getCopyCopywriting(), centerWindowDetailData.getCopyCopywriting());//新建一个剪贴数据集包含一个普通文本数据条目
            clipboard.setPrimaryClip(clipData);//把clip对象放在剪贴板中
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void autoPopupCloseClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        // Hides the inline popup instead of dismissing addCartPopDialog, then clears the flag and
        // re-checks conditions.
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private boolean isToPush;

    private void autoPushButtonClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        // The push banner is hidden before system settings open.
        llAutoPush.setVisibility(View.GONE);
        openPush(this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void autoPushCloseClick(AutoPopupWindowQueryBean.DetailBean centerWindowDetailData, Integer ruleId, View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", centerWindowDetailData.getStyle() == 0 || centerWindowDetailData.getStyle() == 1 ? "" : centerWindowDetailData.getAutoPopupType() + "")
                .withEventParam("popupStyle", centerWindowDetailData.getStyle() + "")
                .withEventParam("activity_event", centerWindowDetailData.getActivityEvent())
                .withEventParam("link", centerWindowDetailData.getAutoPopupType() == 0 ? centerWindowDetailData.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", centerWindowDetailData.getAutoPopupType() == 2 ? centerWindowDetailData.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    private void priceTipsClick(View view) {
        // The confirm callback is empty, so the dialog only shows the translated price tip.
        DraveTraDialog.getInstance().showConfirmDialog(this, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {

            }
        }, null, LanguageChangeManager.getInstance().translate("app_tmig"), false, 1);
    }

    /**
     * 打开push设置
     */
    private void openPush(Context context) {
        // The flag is set before leaving for system settings.
        isToPush = true;
        // API 26 and above opens this app's notification settings page. Older versions go to the
        // general permission settings.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            // NEW_TASK lets this start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * check_payment_page 页浏览埋点
     */
    private void reportPageView() {
        if (cartInfoBean == null) return;
        // Sent as 0 both when no coupon is usable and when no coupon list has loaded.
        int coupon_available = 0;//优惠券可用个数， 为0传0 不展示也传0
        if (couponListBean != null && couponListBean.getUseableList() != null && couponListBean.getUseableList().size() > 0) {
            coupon_available = couponListBean.getUseableList().size();
        }
        String totalPrice = "";
        if (cartInfoBean.getMultiPrices() != null && cartInfoBean.getMultiPrices().get("payAmount") != null) {
            totalPrice = cartInfoBean.getMultiPrices().get("payAmount").getShowPrice();
        }
        // The presale id is taken from the first product only, and it is sent only when non-empty.
        String presaleId = null;
        if (cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() > 0) {
            presaleId = cartInfoBean.getProducts().get(0).getActivityId();
        }
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("check_payment_page")
                .withEventCategory("check_payment_page")
                .withEventAction("page_view")
                .withEventLabel("cart2id", cart2Id)
                .withEventParam("totalprice", totalPrice)
                .withEventParam("coupon_available", coupon_available + "")
                .withEventParam("shipping_method_group", getShippingMethodGroup())
                .withEventParam("shipping_tab_exist", cartInfoBean.getSwitchConfig().getSupportSplit());//运输方式TAB是否显示
        if (!TextUtils.isEmpty(presaleId)) {
            eventBuilder.withEventParam("presale_id", presaleId);
        }
        // Address fields are sent only when the address has an aid.
        if (cartInfoBean.getAddress() != null && !TextUtils.isEmpty(cartInfoBean.getAddress().getAid())) {
            eventBuilder
                    .withEventParam("country", cartInfoBean.getAddress().getCountry())
                    .withEventParam("state", cartInfoBean.getAddress().getState())
                    .withEventParam("city", cartInfoBean.getAddress().getCity())
                    .withEventParam("postcode", cartInfoBean.getAddress().getPostcode());
        }
        // Sales tax and shipping tax are added only when the price map has a non-empty value for
        // them.
        if(null != cartInfoBean.getMultiPrices()) {
            if (cartInfoBean.getMultiPrices().get("taxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice())){
                eventBuilder.withEventParam("sale_tax", cartInfoBean.getMultiPrices().get("taxAmount").getShowPrice());
            }
            if (cartInfoBean.getMultiPrices().get("freightTaxAmount") != null && !TextUtils.isEmpty(cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice())){
                eventBuilder.withEventParam("shipping_tax", cartInfoBean.getMultiPrices().get("freightTaxAmount").getShowPrice());
            }
        }
        eventBuilder.withEventParam("shipping_tax_Inc", cartInfoBean.getFreightTaxInc());
        eventBuilder.withEventParam("sale_tax_Inc", cartInfoBean.getTotalAmountTaxInc());
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        // A cart with no saved address also reports a checkout information page view, after the
        // main event.
        if(null == cartInfoBean.getAddress() || TextUtils.isEmpty(cartInfoBean.getAddress().getAid())){
            TrackEventBuilder eventBuilder1 = new TrackEventBuilder()
                    .withEventName("information")
                    .withEventCategory("checkout_information")
                    .withEventAction("page_view")
                    .withEventLabel("cart2id", cart2Id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder1);
        }
    }

    /**
     * push事件埋点
     */
    private void reportPushEvent() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        // Reported as 1 when notifications are enabled for the app and 0 otherwise.
        int status = areNotificationsEnabled ? 1 : 0;
        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", status);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    /**
     * 自动弹窗倒计时
     */
    private void setPopupCountTime() {
        // Splits popupCountDownTime, counted in minutes, into two hour digits and two minute
        // digits. For example, 125 gives hour 2 and min 5, shown as 0 2 : 0 5. Nothing is drawn
        // until all four digit views are bound.
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) return;
        int hour = popupCountDownTime;
        hour = hour / 60;
        int min = popupCountDownTime - hour * 60;
        // The tens digit is hour / 10 and the units digit is the rest. For example, 23 shows as 2
        // and 3.
        if (hour >= 10) {
            int x = hour / 10;
            tvHour1.setText(x + "");
            tvHour2.setText(hour - 10 * x + "");
        }else {
            tvHour1.setText("0");
            tvHour2.setText(hour + "");
        }
        if (min >= 10) {
            int x = min / 10;
            tvMinute1.setText(x + "");
            tvMinute2.setText(min - 10 * x + "");
        }else {
            tvMinute1.setText("0");
            tvMinute2.setText(min + "");
        }
    }
}
