package com.dravetra.dravetra.ui.collectionnew;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PushOpenNotificationNewDialog;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description: 栏目页
 */

public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements
        CollectionNewContract.View {


    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.iv_close)
    ImageView ivPopupClose;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    /**
     * Reused across calls by showAutoPopupDialog.
     */
    private Dialog addCartPopDialog;
    /**
     * Countdown length from DetailBean.getCountdownDuration, read by setPopupCountTime.
     */
    private int popupCountDownTime;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;

    /**
     * Splits a millisecond span into day, hour, minute and second fields, largest unit first. Each
     * unit takes its share before the remainder moves to the next. For example, 90061000 ms gives
     * 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds are truncated, so 999 ms shows
     * as 0 seconds. A zero or negative span leaves every field at 0.
     */
    private void setCountDownTime(long countTimeMillis) {
        // The four count views are fields that may still be unset. In that case the method returns
        // without touching the display.
        if (tvCountDay == null || tvCountHour == null || tvCountMinute == null || tvCountSecond == null) {
            return;
        }
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (countTimeMillis / this.day > 0) {
            day = (int) (countTimeMillis / this.day);
            countTimeMillis %= this.day;
        }
        if (countTimeMillis / h > 0) {
            hour = (int) (countTimeMillis / h);
            countTimeMillis %= h;
        }
        if (countTimeMillis / m > 0) {
            minute = (int) (countTimeMillis / m);
            countTimeMillis %= m;
        }
        if (countTimeMillis / s > 0) {
            second = (int) (countTimeMillis / s);
        }
        tvCountDay.setText(formatTime(day));
        tvCountHour.setText(formatTime(hour));
        tvCountMinute.setText(formatTime(minute));
        tvCountSecond.setText(formatTime(second));
    }

    private void setPopupCountTime() {
        // The digit views are only assigned when a countdown dialog is built. Until then this
        // returns and shows nothing.
        if (tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null) {
            return;
        }
        // popupCountDownTime is split by 60 into an hour part and a remainder, so the digits read
        // as hours and minutes. For example, 135 shows as 0 2 : 1 5.
        int hour = popupCountDownTime / 60;
        int minute = popupCountDownTime - hour * 60;
        // Each two-digit group is shown as a tens digit and a units digit. Values under 10 get a
        // leading "0".
        if (hour >= 10) {
            int value = hour / 10;
            tvHour1.setText(value + "");
            tvHour2.setText((hour - value * 10) + "");
        } else {
            tvHour1.setText("0");
            tvHour2.setText(hour + "");
        }

        if (minute >= 10) {
            int value = minute / 10;
            tvMinute1.setText(value + "");
            tvMinute2.setText((minute - value * 10) + "");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText(minute + "");
        }
    }


    /**
     * Shows the auto popup as a centred dialog. The Dialog instance is created once and reused,
     * but its content view is rebuilt on every call.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId){
        if (addCartPopDialog == null) {
            addCartPopDialog = new Dialog(this);
        }
        // Without a window none of the styling below can be applied, so nothing is shown.
        if (addCartPopDialog.getWindow() == null) {
            return;
        }
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addCartPopDialog.getWindow().setDimAmount(0f);

        View popV = LayoutInflater.from(this).inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        ImageView imageViewClose = popV.findViewById(R.id.iv_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                // Every close path clears isShowAutoPopup before calling checkAutoPopupConditions,
                // so the next popup can be considered.
                isShowAutoPopup =false;
                checkAutoPopupConditions();
                //关闭track
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

            }
        });



        ImageView pushImage = popV.findViewById(R.id.iv_pop);
        ImageLoader.displayImage(this,detailBean.getBigImageSrc(),pushImage);

        TextView textViewContent = popV.findViewById(R.id.tv_desc);
        textViewContent.setText(detailBean.getCopywriting());

        LinearLayout linearLayout = popV.findViewById(R.id.ll_confirm);
        ImageView copyIv = popV.findViewById(R.id.iv_copy);
        // The copy icon is only visible for type 2, the clipboard action.
        if (detailBean.getAutoPopupType() == 2){
            copyIv.setVisibility(View.VISIBLE);
        }else {
            copyIv.setVisibility(View.GONE);
        }
        TextView textViewConfirm = popV.findViewById(R.id.confirm);
        textViewConfirm.setText(detailBean.getButtonCopywriting());
        linearLayout.setOnClickListener(v -> {
            //0：无权益; 1：会员权益; 2：copy
            if (detailBean.getAutoPopupType() == 1) {
                // An empty getStoredText15 sends the user to LoginActivity with request code
                // 100002. The activity event is kept first so it is still available when that
                // result comes back.
                if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
                    autoPopupActivityEvent = detailBean.getActivityEvent();
                    Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 100002);
                } else {
                    mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                }
            } else if (detailBean.getAutoPopupType() == 0) {
                // An empty link returns before the dismiss below. The dialog stays open, the flag
                // stays set, and no button click is tracked. The same holds for an empty copy
                // text.
                if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                    return;
                }
                ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
            } else if (detailBean.getAutoPopupType() == 2) {
                if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy text serves as both the clip label and the clip content.
                ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "app_dialog_coupon_copied", 2, true);
            }
            addCartPopDialog.dismiss();
            isShowAutoPopup =false;
            checkAutoPopupConditions();

            // Tracking params shared by all popup kinds: autoPopupType is empty for style 0 or 1,
            // link is sent only for type 0, and copy_text is sent only for type 2.
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        });


        LinearLayout countDownLayout = popV.findViewById(R.id.ll_count_down);
        // The countdown row is shown only when getCountdownEnable is exactly 1. Any other value
        // hides it and leaves the digit fields as they were.
        if (detailBean.getCountdownEnable() == 1) {
            popupCountDownTime = detailBean.getCountdownDuration();
            countDownLayout.setVisibility(View.VISIBLE);
            // The digit views are kept in fields so setPopupCountTime can update this dialog's
            // views later. Each new countdown dialog replaces the previous references.
            tvHour1 = popV.findViewById(R.id.tv_hour_1);
            tvHour2 = popV.findViewById(R.id.tv_hour_2);
            tvMinute1 = popV.findViewById(R.id.tv_minute_1);
            tvMinute2 = popV.findViewById(R.id.tv_minute_2);
            // Any pending 1000009 message is cleared first, so an earlier dialog's delay does not
            // stack with this one. The digits are then drawn at once, and the next message follows
            // 1000 ms later.
            handler.removeMessages(1000009);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(1000009, 1000);

        } else {
            countDownLayout.setVisibility(View.GONE);
        }
        // The dialog cannot be cancelled by back or outside touch. isShowAutoPopup is only cleared
        // through the close icon or a completed confirm tap.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(popV);
        // These settings come after setContentView and override the earlier setDimAmount(0f). The
        // dialog ends up 311 dp wide (converted to px) with a 0.7 dim behind it.
        Window window = addCartPopDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.toPx(this, 311.0f);
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        addCartPopDialog.show();

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

    }



    /**
     * True while an auto popup of any kind is showing. Each dismiss path sets it false and then
     * calls checkAutoPopupConditions.
     */
    private boolean isShowAutoPopup;
    /**
     * Activity event kept before opening LoginActivity for a member-benefit popup.
     */
    private String autoPopupActivityEvent;

    /**
     * Shows the same popup content as an inline banner (llPopup) instead of a dialog.
     */
    private void showAutoPopupWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {

        tvPopupDesc.setText(detailBean.getCopywriting());
        tvPopupBtn.setText(detailBean.getButtonCopywriting());
        ivPopupClose.setOnClickListener(v -> {
            llPopup.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //关闭track
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        });

        // throttleFirst passes only the first tap in each 500 ms window, so a double tap does not
        // run the action twice.
        RxView.a(tvPopupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                // Unlike the dialog, this hides the banner and clears the flag before the type
                // switch. The early returns below therefore only skip the click tracking.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();


                //0：无权益; 1：会员权益; 2：copy
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "app_dialog_coupon_copied", 2, true);
                }

                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });

        llPopup.setVisibility(View.VISIBLE);

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        // The banner hides itself after 10000 ms whether or not the user already closed it. In
        // that case checkAutoPopupConditions runs a second time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }
        }, 10000);

    }




    /**
     * Shows the popup as a PushOpenNotificationNewDialog fragment. Both of its buttons dismiss it
     * and clear the flag.
     */
    private void showAutoPushDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {


        PushOpenNotificationNewDialog pushDialog = PushOpenNotificationNewDialog.newInstance(detailBean);
        pushDialog.setUpdateClickListener(new PushOpenNotificationNewDialog.OnUpdateClickListener() {
            @Override
            public void open() {
                // openPush runs before the dismiss and flag reset. Tracking happens last, as in
                // the other open paths.
                openPush(CollectionNewActivity.this);
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder mitmBuilder1 = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(mitmBuilder1);


            }

            @Override
            public void close() {
                pushDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                //关闭track
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                        .withEventParam("popupStyle",detailBean.getStyle() + "")
                        .withEventParam("activity_event",detailBean.getActivityEvent())
                        .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                        .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                        .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                        .withEventParam("page_name","product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
        pushDialog.show(getSupportFragmentManager(), "PushOpenNotificationNewDialog");

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);



    }



    /**
     * Inline version of the push prompt. Unlike the banner button, the open button here has no
     * click throttle.
     */
    private void showAutoPushWindow(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId) {

        llAutoPush.setVisibility(View.VISIBLE);

        tvAutoPushDes.setText(detailBean.getCopywriting());
        tvAutoPush.setText(detailBean.getButtonCopywriting());

        tvAutoPush.setOnClickListener(v -> {
            CollectionNewActivity.this.openPush(CollectionNewActivity.this);
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        });
        ivAutoPush.setOnClickListener(v -> {
            llAutoPush.setVisibility(View.GONE);
            isShowAutoPopup = false;
            checkAutoPopupConditions();
            //关闭track
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("retaining_popup_close")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                    .withEventParam("popupStyle",detailBean.getStyle() + "")
                    .withEventParam("activity_event",detailBean.getActivityEvent())
                    .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                    .withEventParam("ruleId", String.valueOf(autoPopupRuleId))
                    .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                    .withEventParam("page_name","product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        });

        //add track view
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() == 0 || detailBean.getStyle() == 1 ? "" : detailBean.getAutoPopupType() + "")
                .withEventParam("popupStyle",detailBean.getStyle() + "")
                .withEventParam("activity_event",detailBean.getActivityEvent())
                .withEventParam("link",detailBean.getAutoPopupType()==0?detailBean.getLinkUrl():"")
                .withEventParam("ruleId", autoPopupRuleId+"")
                .withEventParam("copy_text",detailBean.getAutoPopupType()==2?detailBean.getCopyCopywriting():"")
                .withEventParam("page_name","product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

    }


    /**
     * The DetailBean goes to the dialog as JSON. A null rule id is passed as an empty string.
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupRuleId,Long popupDisplayId) {
        ChristmasDialog mPersonalFragment = ChristmasDialog.newInstance(new Gson().toJson(detailBean),autoPopupRuleId!=null?autoPopupRuleId+"":"","product_listing_page",popupDisplayId);
        mPersonalFragment.setClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onSubmitClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                // Both callbacks hide llPopup and clear the flag before anything else, so an early
                // return below leaves no state behind.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup =false;
                checkAutoPopupConditions();
                //0：无权益; 1：会员权益; 2：copy
                if (detailBean.getAutoPopupType() == 1) {
                    if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {
                        mPresenter.queryCustomizeAttend(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                    cm.setPrimaryClip(mClipData);
                    // This path uses the toast key "popup_coupon_copy". The other popups use
                    // "app_dialog_coupon_copied".
                    ToastUtil.showShortToastTranslated(CollectionNewActivity.this, "popup_coupon_copy", 2, true);
                }
            }

            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup =false;
                checkAutoPopupConditions();
            }
        });
        mPersonalFragment.show(getSupportFragmentManager(), "christmasDialog");

    }

    /**
     * Event lists passed to joinBatchAttends. Both start empty.
     */
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();

    /**
     * Cleared by the coupon dialog's Shop Now and close callbacks.
     */
    private boolean isShowNewCustomerCouponDialog = false;


    /**
     * 弹出新人权益领取弹窗
     */
    private void showNewCustomerCouponDialog(boolean isNoCoupon, boolean isCoupon) {

        // A non-empty getStoredText15 is the same check that elsewhere skips LoginActivity. Only
        // in that case is getStoredText10 saved at show time: through B when the user is not a
        // guest and has a coupon, through C otherwise.
        if (!TextUtils.isEmpty(mPresenter.getStoredText15())) {
            if (!isNoCoupon && isCoupon) {
                mPresenter.saveStoredValueB(mPresenter.getStoredText10());
            } else {
                mPresenter.saveStoredValueC(mPresenter.getStoredText10());
            }
        }
        couponV4Dialog = CouponV4Dialog.newInstance(this);
        couponV4Dialog.setGuest(isNoCoupon);
        couponV4Dialog.setHasCoupon(isCoupon);
        couponV4Dialog.setOnSubmitClickListener(new CouponV4Dialog.OnSubmitClickListener() {

            @Override
            public void onShopNowClick() {
                // Shop Now repeats the same B/C save whether or not it already ran at show time.
                isShowNewCustomerCouponDialog = false;
                if (!isNoCoupon && isCoupon) {
                    mPresenter.saveStoredValueB(mPresenter.getStoredText10());
                } else {
                    mPresenter.saveStoredValueC(mPresenter.getStoredText10());
                }
            }

            @Override
            public void onCloseClick() {
                // Closing an unflipped dialog with no coupon turns on the coupon icon, passing
                // isNoCoupon along.
                if (!couponV4Dialog.isFlipped() && !isCoupon) {
                    setShowCouponIv(true, isNoCoupon);
                }
                isShowNewCustomerCouponDialog = false;

                // The close click is tracked in every case except a non-guest who has a coupon.
                if (isNoCoupon || !isCoupon) {
                    //add coupon_close track
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("close_popup")
                            .withEventCategory("coupon_popup")
                            .withEventParam("page_type", "collection").withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }

            @Override
            public void onBackgroundClick() {
                // A background tap only counts before the dialog has flipped. It shows loading and
                // joins the batch events: the new list for guests, the old list otherwise.
                if (!couponV4Dialog.isFlipped()) {
                    couponV4Dialog.showLoading();
                    mPresenter.joinBatchAttends(isNoCoupon ? activityEventsNew : activityEventsOld);
                }
            }
        });
        couponV4Dialog.show(getSupportFragmentManager(), "couponV4Dialog");
    }

    CouponV4Dialog couponV4Dialog = null;




    /**
     * Unit lengths in milliseconds, used as divisors by setCountDownTime. They must stay in
     * descending order of size for the split to work.
     */
    private long day = 1 * 86400 * 1000;
    private long h = 3600 * 1000;
    private long m = 60 * 1000;
    private long s = 1000;

    /**
     * Targets of setCountDownTime. While any of them is null the countdown is not drawn.
     */
    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;

}
