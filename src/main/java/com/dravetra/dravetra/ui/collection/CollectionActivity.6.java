package com.dravetra.dravetra.ui.collection;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Screen bound to CollectionPresenter that shows a stage countdown, product tags and auto popups,
 * and reports clicks and views of those popups to analytics.
 */
public class CollectionActivity extends BaseAbsActivity<CollectionPresenter>
        implements CollectionContract.View {

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    @BindView(R.id.tv_stage)
    FontTextView tvStage;
    private long startTime;
    private long endTime;
    private long preStartTime;
    private long currentTime; //当前时间
    /**
     * Millisecond units for splitting a time span. 24 * 60 * 60 * 1000 = 86,400,000 still fits in
     * an int before it is widened to long.
     */
    private long day = 24 * 60 * 60 * 1000;
    private long h = 1 * 60 * 60 * 1000;
    private long m =  60 * 1000;
    private long s = 1000;
    private int hour;
    private int minute;
    private int second;

    private int countDay;
    private int countHour;
    private int countMinute;
    private int countSecond;

    private boolean isToPush = false;

    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;

    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    private boolean isShowAutoPopup;
    private String autoPopupActivityEvent;

    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;
    private int popupCountDownTime;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;

    private Dialog addCartPopDialog;

    private void onFilterPopupClick(View v) {
        hideFilterMapLayout();
    }

    /**
     * Shows a millisecond span as hours, minutes and seconds. Hours are not capped at 24, so
     * 90,061,000 ms shows 25:01:01. Any part under a second is dropped. A negative span makes
     * every quotient negative, so it shows 00:00:00.
     */
    private void setTime(long timeLeft) {
        if(timeLeft / h > 0){
            hour =(int) (timeLeft / h);
            timeLeft = timeLeft%h;
        }else{
            hour = 0;
        }
        if(timeLeft / m > 0){
            minute =(int) (timeLeft / m);
            timeLeft = timeLeft%m;
        }else{
            minute = 0;
        }
        if(timeLeft / s > 0){
            second =(int) (timeLeft / s);
        }else{
            second = 0;
        }
        tvHour.setText(formatTime(hour));
        tvMinute.setText(formatTime(minute));
        tvSecond.setText(formatTime(second));
    }

    /**
     * Same split as setTime but with days first, so 90,061,000 ms gives 1 day, 1 h, 1 min, 1 s. It
     * does nothing until all four count views are set.
     */
    private void setCountDownTime(long timeLeft) {
        if(null == tvCountDay || null == tvCountHour ||null == tvCountMinute || null == tvCountSecond){return;}
        if(timeLeft / day > 0){
            countDay =(int) (timeLeft / day);
            timeLeft = timeLeft%day;
        }else{
            countDay = 0;
        }
        if(timeLeft / h > 0){
            countHour =(int) (timeLeft / h);
            timeLeft = timeLeft%h;
        }else{
            countHour = 0;
        }
        if(timeLeft / m > 0){
            countMinute =(int) (timeLeft / m);
            timeLeft = timeLeft%m;
        }else{
            countMinute = 0;
        }
        if(timeLeft / s > 0){
            countSecond =(int) (timeLeft / s);
        }else{
            countSecond = 0;
        }

        tvCountDay.setText(formatTime(countDay));
        tvCountHour.setText(formatTime(countHour));
        tvCountMinute.setText(formatTime(countMinute));
        tvCountSecond.setText(formatTime(countSecond));
    }

     /**
      * Only two windows update the display: from preStartTime up to, but not including, startTime
      * it counts down to the start, and from startTime through endTime it counts down to the end.
      * Outside both, the stage text and digits keep whatever they showed last.
      */
     private void setTimeStatus() {
        if(preStartTime <= currentTime && currentTime < startTime){
            tvStage.setKeyText("app_collection_startin1");
            setTime(startTime - currentTime);
        } else {
            if(startTime <= currentTime && currentTime <= endTime) {
                tvStage.setKeyText("app_collection_endin");
                setTime(endTime - currentTime);
            }

        }
    }

    //auto push
    private void onAutoPushConfirmClick(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId, View v) {
        llAutoPush.setVisibility(View.GONE);
        openPush(CollectionActivity.this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        // autoPopupType is sent only for styles other than 0 and 1, link only for type 0 and
        // copy_text only for type 2. Otherwise each of these is an empty string.
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    private void onAutoPushCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId,View v) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    private void onAutoPopupWindowCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean, Integer ruleId, View v) {
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

    /**
     * isToPush is set before the app leaves for the settings screen. API 26 and later open the
     * app's notification settings directly. Older versions go through toPermissionSetting.
     */
    private void openPush(Context context) {
        isToPush = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            // A new-task flag lets this start from any Context passed in, not only an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }
    }

    /**
     * Shows at most one tag per slot: the top tag in tvTopTag, the side tag in tvLeftButtonTag and
     * the bottom tag as the image in ivRightTag. When hasHotTag is true, tvTopTag is never
     * touched, even for an empty list.
     */
    private void setTagInfo(FontTextView tvTopTag, FontTextView tvLeftButtonTag, ImageView ivRightTag,
                            List<String> tagIDList, boolean hasHotTag){

        if(tagIDList == null || tagIDList.size() == 0){
            ivRightTag.setVisibility(View.GONE);
            tvLeftButtonTag.setVisibility(View.GONE);
            if(!hasHotTag) {
                tvTopTag.setVisibility(View.GONE);
            }

            return;
        }

        Map<String, ProductTagDetail> topTagMap = TagListInternal.getInstance().getTopTagMap();
        Map<String, ProductTagDetail> rightTagMap = TagListInternal.getInstance().getSideTagMap();
        Map<String, ProductTagDetail> leftDownTagMap = TagListInternal.getInstance().getBottomTagMap();

        List<ProductTagDetail> topTagList = new ArrayList<>();
        List<ProductTagDetail> rightTagList = new ArrayList<>();
        List<ProductTagDetail> leftDownTagList = new ArrayList<>();

        for(int i = 0; i < tagIDList.size(); i++ ){
            // IDs missing from a map, or mapped to null, are skipped. A map that is null yields no
            // tags for its slot.
            if(topTagMap != null && topTagMap.containsKey(tagIDList.get(i)) && topTagMap.get(tagIDList.get(i)) != null){
                topTagList.add(topTagMap.get(tagIDList.get(i)));
            }

            if(rightTagMap != null && rightTagMap.containsKey(tagIDList.get(i)) && rightTagMap.get(tagIDList.get(i)) != null){
                rightTagList.add(rightTagMap.get(tagIDList.get(i)));
            }

            if(leftDownTagMap != null && leftDownTagMap.containsKey(tagIDList.get(i)) && leftDownTagMap.get(tagIDList.get(i)) != null){
                leftDownTagList.add(leftDownTagMap.get(tagIDList.get(i)));
            }
        }

        // sort tags by position, ascending
        Comparator comparator = new Comparator<ProductTagDetail>() {
            public int compare(ProductTagDetail r1, ProductTagDetail r2) {
                return  r1.getPosition() - r2.getPosition();
            }
        };

        // After sorting, index 0 is the tag with the lowest position, and only that one is
        // displayed. A duplicate ID just adds the same tag twice and doesn't change the result.
        Collections.sort(topTagList, comparator);
        Collections.sort(rightTagList, comparator);
        Collections.sort(leftDownTagList, comparator);

        if(!hasHotTag) {
            if(topTagList.size() > 0){
                tvTopTag.setVisibility(View.VISIBLE);
                tvTopTag.setText(topTagList.get(0).getContent());
            }else{
                tvTopTag.setVisibility(View.GONE);
            }
        }


        if(rightTagList.size() > 0){
            tvLeftButtonTag.setVisibility(View.VISIBLE);
            tvLeftButtonTag.setText(rightTagList.get(0).getContent());
        }else{
            tvLeftButtonTag.setVisibility(View.GONE);
        }

        if(leftDownTagList.size() > 0){
            ivRightTag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, leftDownTagList.get(0).getImageUrl(), ivRightTag);
        }else{
            ivRightTag.setVisibility(View.GONE);
        }
    }

    /**
     * Splits popupCountDownTime by 60 into the hour and minute digit pairs. For example, 125 gives
     * 2 and 5, shown as "0","2" and "0","5". Each view holds one digit only while the value is
     * under 6000. It does nothing until the digit views have been set.
     */
    private void setPopupCountTime() {
        if(null == tvHour1 || null == tvHour2 ||null == tvMinute1 || null == tvMinute2){return;}
        int hour = popupCountDownTime / 60;
        int minute = popupCountDownTime  - hour * 60;

        if(hour >= 10){
            int hourFirst = hour / 10;
            int hourSecond = hour - hourFirst * 10;

            tvHour1.setText("" + hourFirst);
            tvHour2.setText("" + hourSecond + "");
        }else{
            tvHour1.setText("0");
            tvHour2.setText("" + hour + "");
        }

        if(minute >= 10){
            int minuteFirst = minute / 10;
            int minuteSecond = minute - minuteFirst * 10;

            tvMinute1.setText("" + minuteFirst);
            tvMinute2.setText("" + minuteSecond +"");
        }else{
            tvMinute1.setText("0");
            tvMinute2.setText("" + minute + "");
        }
    }

    /**
     * The one dialog is reused across calls, and its content is replaced each time. If it has no
     * window, nothing is shown and no view event is sent.
     */
    private void showAutoPopupDialog(AutoPopupWindowQueryBean.DetailBean detailBean,Integer ruleId){
        if(null == addCartPopDialog){
            addCartPopDialog = new Dialog(this);
        }
        if(null==addCartPopDialog.getWindow()){
            return;
        }

        // These transparent, undimmed settings are overridden below, once the content is set, by a
        // transparent background with a 0.7 dim.
        addCartPopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        addCartPopDialog.getWindow().setDimAmount(0);
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.layout_dravetra_dialog_checkout_pop, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartPopDialog.dismiss();
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                        .withEventParam("popupStyle", "" + detailBean.getStyle())
                        .withEventParam("activity_event", detailBean.getActivityEvent())
                        .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                        .withEventParam("ruleId", "" + ruleId)
                        .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                        .withEventParam("page_name", "product_listing_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
            }
        });

        ImageView ivPop = layout.findViewById(R.id.iv_pop);
        ImageLoader.loadImage(this, detailBean.getBigImageSrc(), ivPop);

        TextView tvDesc = layout.findViewById(R.id.tv_desc);
        tvDesc.setText(detailBean.getCopywriting());

        LinearLayout llConfirm = layout.findViewById(R.id.ll_confirm);

        ImageView ivCopy = layout.findViewById(R.id.iv_copy);
        if(detailBean.getAutoPopupType() == 2){
            ivCopy.setVisibility(View.VISIBLE);
        }else{
            ivCopy.setVisibility(View.GONE);
        }

        TextView tvConfirm = layout.findViewById(R.id.confirm);
        tvConfirm.setText(detailBean.getButtonCopywriting());

        // The confirm button dismisses the dialog before acting on autoPopupType. 1 joins the
        // activity, first going to login if there is no cached name. 0 opens the link. 2 copies
        // the text.
        llConfirm.setOnClickListener(v -> {
            addCartPopDialog.dismiss();
            isShowAutoPopup = false;
            checkAutoPopupConditions();

            if(detailBean.getAutoPopupType() == 1){
                // With no cached name, the activity event is stored and login starts with request
                // code 100002, so the join can follow the login result.
                if(TextUtils.isEmpty(mPresenter.getCachedNameI())){
                    autoPopupActivityEvent = detailBean.getActivityEvent();
                    Intent intent = new Intent(this, LoginActivity.class);
                    this.startActivityForResult(intent, 100002);
                }else{
                    mPresenter.attendCustomize(detailBean.getActivityEvent());
                }
            }else if(detailBean.getAutoPopupType() == 0){
                if(TextUtils.isEmpty(detailBean.getLinkUrl())){
                    // An empty link or copy text returns here, so no click event is sent in that
                    // case.
                    return;
                }
                ARouterWithActionUtil.openUrl(this, detailBean.getLinkUrl());
            }else if (detailBean.getAutoPopupType() == 2) {
                if(TextUtils.isEmpty(detailBean.getCopyCopywriting())){
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy text is used as both the clip label and the clip content.
                ClipData clip = ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
            }

            TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                    .withEventName("retaining_popup_btn")
                    .withEventAction("click")
                    .withEventCategory("popup")
                    .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                    .withEventParam("popupStyle", "" + detailBean.getStyle())
                    .withEventParam("activity_event", detailBean.getActivityEvent())
                    .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                    .withEventParam("ruleId", "" + ruleId)
                    .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                    .withEventParam("page_name", "product_listing_page");
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
        });

        LinearLayout llCountDown = layout.findViewById(R.id.ll_count_down);
        if(detailBean.getCountdownEnable() == 1){
            popupCountDownTime = detailBean.getCountdownDuration();
            llCountDown.setVisibility(View.VISIBLE);
            // The digit views must be set before setPopupCountTime, or it returns without drawing.
            tvHour1 = layout.findViewById(R.id.tv_hour_1);
            tvHour2 = layout.findViewById(R.id.tv_hour_2);
            tvMinute1 = layout.findViewById(R.id.tv_minute_1);
            tvMinute2 = layout.findViewById(R.id.tv_minute_2);
            // Pending ticks are removed first so that showing the popup again doesn't leave two
            // countdowns running. The first value is drawn at once and the next tick comes after
            // 1000 ms.
            handler.removeMessages(1000009);
            setPopupCountTime();
            handler.sendEmptyMessageDelayed(1000009, 1000);
        }else{
            llCountDown.setVisibility(View.GONE);
        }

        // With cancelable off, back and outside taps don't close the popup. Only the close or
        // confirm button does.
        addCartPopDialog.setCancelable(false);
        addCartPopDialog.setContentView(layout);
        Window dialogWindow = addCartPopDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is fixed at 311 dp, converted to pixels for this device.
        lp.width = DensityUtil.dip2px(this, 311);
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        addCartPopDialog.show();

        // The view event is sent only after show() has been called.
        TrackEventBuilder exposureAutoPopupBtn = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", detailBean.getStyle() != 0 && detailBean.getStyle() != 1 ? "" + detailBean.getAutoPopupType() : "")
                .withEventParam("popupStyle", "" + detailBean.getStyle())
                .withEventParam("activity_event", detailBean.getActivityEvent())
                .withEventParam("link", detailBean.getAutoPopupType() == 0 ? detailBean.getLinkUrl() : "")
                .withEventParam("ruleId", "" + ruleId)
                .withEventParam("copy_text", detailBean.getAutoPopupType() == 2 ? detailBean.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(exposureAutoPopupBtn);
    }

    /**
     * Reports notification permission as status 1 when notifications are enabled for the app and 0
     * when they are not.
     */
    private void reportPushEvent(){
        NotificationManagerCompat manager = NotificationManagerCompat.from(App.getInstance());
        boolean areEnabled = manager.areNotificationsEnabled();
        int state = 0;
        if(areEnabled){
            state = 1;
        }else{
            state = 0;
        }
        TrackEventBuilder clickAutoPopupBtn = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status", state);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(clickAutoPopupBtn);
    }

}
