package com.dravetra.dravetra.ui.checkout;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AmountDetailBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Checkout screen that shows retention popups in several forms and the gift card rows. Every close
 * or action path sets isShowAutoPopup to false and then calls checkAutoPopupConditions, so the
 * conditions are checked again once a popup is gone. A new popup path should do the same.
 */
public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @BindView(R.id.ll_gift_deduction)
    LinearLayout llGiftDeduction;
    @BindView(R.id.tv_gift_card_amt)
    FontTextView tvGiftCardAmt;
    @BindView(R.id.tv_gift_dis_price)
    FontTextView tvGiftDisPrice;

    private Handler handler;

    private Dialog addCartPopDialog;
    AmountDetailBean amountDetailBean = new AmountDetailBean();
    private String giftCardBalance;
    private CartInfoBean cartInfoBean;
    boolean giftCardHasDuation;
    private GiftCardBalanceBean balanceBean;


    private boolean isGiftCard;

    /**
     * 是否显示主动弹窗
     */
    private boolean isShowAutoPopup;

    /**
     * 主动弹窗倒计时时长
     */
    private int popupCountDownTime;

    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    private FontTextView tvHour1;
    private FontTextView tvHour2;

    /**
     * Shows the retention popup as a centred dialog. The Dialog is created once and reused, and
     * each call replaces its content view and listeners. If the dialog has no window, it returns
     * without showing anything.
     */
    private void showAutoPopupDialog(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        if (addCartPopDialog.getWindow() == null) return;
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            // In the tracking events, autoPopupType is sent empty when style is 0 or 1. link is
            // sent only for type 0 and copy_text only for type 2. activityId is joined with + "",
            // so a null id is sent as the text "null".
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                    .withEventParam("popupStyle", bean.getStyle() + "")
                    .withEventParam("activity_event", bean.getActivityEvent())
                    .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                    .withEventParam("ruleId", activityId + "")
                    .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "check_payment_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        });

        ImageView ivPop = contentView.findViewById(R.id.iv_pop);
        ImageLoader.load(this, bean.getBigImageSrc(), ivPop);

        TextView tvDesc = contentView.findViewById(R.id.tv_desc);
        tvDesc.setText(bean.getCopywriting());

        LinearLayout llConfirm = contentView.findViewById(R.id.ll_confirm);
        ImageView ivCopy = contentView.findViewById(R.id.iv_copy);
        if (bean.getAutoPopupType() == 2) {
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
        TextView tvConfirm = contentView.findViewById(R.id.confirm);
        tvConfirm.setText(bean.getButtonCopywriting());
        llConfirm.setOnClickListener(v -> onAutoPopupConfirmClick(bean, activityId, v));

        LinearLayout llCountDown = contentView.findViewById(R.id.ll_count_down);
        // The countdown runs only when countdownEnable is exactly 1. contentView is inflated fresh
        // on each call, so the digit fields must point at the current layout before
        // setPopupCountTime writes to them.
        if (bean.getCountdownEnable() == 1) {
            popupCountDownTime = bean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            tvHour1 = contentView.findViewById(R.id.tv_hour_1);
            tvHour2 = contentView.findViewById(R.id.tv_hour_2);
            tvMinute1 = contentView.findViewById(R.id.tv_minute_1);
            tvMinute2 = contentView.findViewById(R.id.tv_minute_2);
            // restart the popup countdown message loop
            handler.removeMessages(1000009);
            // Draws the first value at once, then ticks once per second (1000 ms).
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(1000009, 1000L);
        } else {
            llCountDown.setVisibility(View.GONE);
        }

        // Back presses and outside touches cannot dismiss it, but the close button can.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(contentView);

        // These attributes are set after setContentView and replace the zero dim set above. The
        // popup shows with a 0.7 dim behind it and a width of 311 dp in pixels, which is about 933
        // px at density 3.0.
        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.dpToPx(this, 311f);
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);
        addCartPopDialog.show();
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the retention popup as an inline banner (llPopup) instead of a dialog. A Handler on
     * the calling thread's looper hides it after 10 seconds (10 * 1000 ms), whether or not the
     * user has already acted on it.
     */
    private void showAutoPopupWindow(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        tvPopupDesc.setText(bean.getCopywriting());
        tvPopupBtn.setText(bean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> onAutoPopupCloseClick(bean, activityId, v));
        // throttleFirst passes only the first tap in each 500 ms window, so a double tap does not
        // run the action twice.
        RxView.a(tvPopupBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        llPopup.setVisibility(View.GONE);
                        isShowAutoPopup = false;
                        checkAutoPopupConditions();
                        // Type 1 hands the activity event to the presenter, type 0 opens the link
                        // URL and type 2 copies the coupon text. The banner is hidden and the flag
                        // reset before the action.
                        if (bean.getAutoPopupType() == 1) {
                            mPresenter.checkCustomizeAttend(bean.getActivityEvent());
                        } else if (bean.getAutoPopupType() == 0) {
                            // An empty link or copy text returns before the tracking below, so no
                            // retaining_popup_btn event is sent in that case.
                            if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                            ARouterWithActionUtil.openUrl(CheckOutSelfV2Activity.this, bean.getLinkUrl());
                        } else if (bean.getAutoPopupType() == 2) {
                            if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copy text is used as both the clip label and the clip content.
                            cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                            ToastUtil.showShortToastTranslated(CheckOutSelfV2Activity.this, "app_dialog_coupon_copied", 2, true);
                        }
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("retaining_popup_btn")
                                .withEventAction("click")
                                .withEventCategory("popup")
                                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                                .withEventParam("popupStyle", bean.getStyle() + "")
                                .withEventParam("activity_event", bean.getActivityEvent())
                                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                                .withEventParam("ruleId", activityId + "")
                                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                                .withEventParam("page_name", "check_payment_page");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                });
        llPopup.setVisibility(View.VISIBLE);
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        // Auto-hide timer. It resets the flag and rechecks the conditions just like a manual
        // close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10 * 1000);

    }

    /**
     * Shows the push notification variant as a dialog fragment built from the bean. Both buttons
     * dismiss it, reset the flag, recheck the conditions and send their own click event.
     */
    private void showAutoPushDialog(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        PushOpenNotificationNewDialog pushDialog = PushOpenNotificationNewDialog.newInstance(bean);
        pushDialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void close() {
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", activityId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }

            @Override
            public void open() {
                // The push opening call runs before the dismiss, while the dialog is still
                // attached.
                openPush(CheckOutSelfV2Activity.this);
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                        .withEventParam("popupStyle", bean.getStyle() + "")
                        .withEventParam("activity_event", bean.getActivityEvent())
                        .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                        .withEventParam("ruleId", activityId + "")
                        .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "check_payment_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
            }
        });
        pushDialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ?"" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the push notification variant as an inline bar. Clicks go to onAutoPushTextClick and
     * onAutoPushImageClick. This method sets no timer and does not hide the bar itself.
     */
    private void showAutoPushWindow(final AutoPopupWindowQueryBean.DetailBean bean, final Integer activityId) {
        llAutoPush.setVisibility(View.VISIBLE);
        tvAutoPushDes.setText(bean.getCopywriting());
        tvAutoPush.setText(bean.getButtonCopywriting());
        tvAutoPush.setOnClickListener(v -> onAutoPushTextClick(bean, activityId, v));
        ivAutoPush.setOnClickListener(v -> onAutoPushImageClick(bean, activityId, v));
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (bean.getStyle() == 0 || bean.getStyle() == 1) ? "" : bean.getAutoPopupType() + "")
                .withEventParam("popupStyle", bean.getStyle() + "")
                .withEventParam("activity_event", bean.getActivityEvent())
                .withEventParam("link", bean.getAutoPopupType() == 0 ? bean.getLinkUrl() : "")
                .withEventParam("ruleId", activityId + "")
                .withEventParam("copy_text", bean.getAutoPopupType() == 2 ? bean.getCopyCopywriting() : "")
                .withEventParam("page_name", "check_payment_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
    }

    /**
     * Shows the Christmas style popup. The bean goes to the dialog as Gson JSON, and a null
     * activityId becomes an empty string instead of "null". This method sends no tracking events
     * itself. The callbacks act on the bean the dialog hands back, not the one passed in.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean bean, Integer activityId, Long saleId) {
        ChristmasDialog dialog = ChristmasDialog.newInstance(new Gson().toJson(bean), activityId != null ? activityId + "" : "", "check_payment_page", saleId);
        dialog.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                if (bean.getAutoPopupType() == 1) {
                    mPresenter.checkCustomizeAttend(bean.getActivityEvent());
                } else if (bean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(bean.getLinkUrl())) return;
                    ARouterWithActionUtil.openUrl(CheckOutSelfV2Activity.this, bean.getLinkUrl());
                } else if (bean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(bean.getCopyCopywriting())) return;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(bean.getCopyCopywriting(), bean.getCopyCopywriting()));
                    // This uses a different translation key from the inline banner's
                    // "app_dialog_coupon_copied".
                    ToastUtil.showShortToastTranslated(CheckOutSelfV2Activity.this, "popup_coupon_copy", 2, true);
                }
            }

        });
        dialog.show(getSupportFragmentManager(), "christmasDialog");

    }

    /**
     * Syncs the gift card rows with cartInfoBean, which must be non-null here. There are three
     * outcomes. With the feature off, both rows are hidden. With no usable card, only the
     * deduction row is hidden. With a card and a used amount, both rows are shown. Every path that
     * hides the deduction row also clears both price texts, the gift card price in
     * amountDetailBean and giftCardHasDuation, so no deduction is left over from an earlier cart.
     */
    private void showGiftCard() {
        // The section shows only when useCardShow is exactly "1". A missing config, an empty value
        // or any other value hides both rows.
        if (cartInfoBean.getSwitchConfig() == null || TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getUseCardShow()) || !TextUtils.equals(cartInfoBean.getSwitchConfig().getUseCardShow(), "1")) {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
            llGiftCard.setVisibility(View.GONE);
            return;
        }
        llGiftCard.setVisibility(View.VISIBLE);
        // If the feature is on but the card number or balance is empty, the gift card row stays
        // visible and only the deduction row is hidden.
        if (cartInfoBean.getGiftCardUseInfo() == null|| TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getCardNo()) || TextUtils.isEmpty(cartInfoBean.getGiftCardUseInfo().getBalance())) {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
            return;
        }
        // isGiftCard is set to true here and never set back to false in this method.
        isGiftCard = true;
        llGiftDeduction.setVisibility(View.VISIBLE);
        // giftCardBalance changes only when remainingAmount has a display price; otherwise it
        // keeps its earlier value.
        if (balanceBean != null && balanceBean.getMultiPrices().get("remainingAmount") != null && balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur() != null) {
            giftCardBalance = balanceBean.getMultiPrices().get("remainingAmount").getShowPriceWithCur();
        }
        if (cartInfoBean.getCartHeader() != null) {
            Map<String, MultiPricesBean> multiPrices = cartInfoBean.getCartHeader().getMultiPrices();
            // A cart header with no cardUsedAmount entry counts as no deduction, even when a card
            // is attached.
            if (multiPrices != null && multiPrices.containsKey("cardUsedAmount") && multiPrices.get("cardUsedAmount") != null) {
                String cardPrice = multiPrices.get("cardUsedAmount").getShowPriceWithCur();
                // The used amount is shown as a deduction, so "$5.00" becomes "-$5.00" in both
                // text views and in amountDetailBean.
                tvGiftDisPrice.setText("-" + cardPrice);
                tvGiftCardAmt.setText("-" + cardPrice);
                amountDetailBean.setGiftCardPrice("-" + cardPrice);
                giftCardHasDuation = true;
            } else {
                giftCardHasDuation = false;
                tvGiftDisPrice.setText("");
                tvGiftCardAmt.setText("");
                amountDetailBean.setGiftCardPrice("");
                llGiftDeduction.setVisibility(View.GONE);
            }
        } else {
            giftCardHasDuation = false;
            tvGiftDisPrice.setText("");
            tvGiftCardAmt.setText("");
            amountDetailBean.setGiftCardPrice("");
            llGiftDeduction.setVisibility(View.GONE);
        }
    }
}
