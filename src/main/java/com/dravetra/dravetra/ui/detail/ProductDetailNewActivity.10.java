package com.dravetra.dravetra.ui.detail;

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
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import java.util.Iterator;
import java.util.Map;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View{
    private String autoPopupActivityEvent;
    private boolean isReportPageViewAgain;
    private boolean isShowAutoPopup;
    @BindView
    LinearLayout llAutoPush;

    @BindView
    LinearLayout llPopup;
    private Dialog addCartPopDialog;
    private int popupCountDownTime;
    private FontTextView tvHour1,tvHour2,tvMinute1,tvMinute2;



    private void onTagCouponClick1(View view) {
        // Status 0 means coupon info is not loaded yet. Moving it to 3 makes a repeated tap go to
        // showCouponDialog rather than opening the loading dialog again.
        if(couponInfoLoadingStatus == 0){
            couponInfoLoadingStatus = 3;
            showDialogLoading();
        } else {
            showCouponDialog();
        }
    }

    private void onTagCouponClick2(View view) {
        // Same coupon-loading rule as onTagCouponClick1.
        if(couponInfoLoadingStatus == 0){
            couponInfoLoadingStatus = 3;
            showDialogLoading();
        } else {
            showCouponDialog();
        }
    }

    private void onAutoPopupDialogAction(AutoPopupWindowQueryBean.DetailBean item, Integer ruleId, View view) {
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        // Dismissing and re-checking come before the type branch so the next popup is evaluated
        // even when a branch returns early.
        checkAutoPopupConditions();

        if(item.getAutoPopupType() == 1){
            // Type 1 needs a login. With no saved setting thirteen, the activity event is kept in
            // autoPopupActivityEvent and the login screen opens with request code 100002.
            if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                autoPopupActivityEvent = item.getActivityEvent();
                startActivityForResult(new Intent(this, LoginActivity.class),100002);
            } else {
                mPresenter.checkCustomizeAttend(item.getActivityEvent());
            }
        } else if (item.getAutoPopupType() == 0){
            // An empty link or copy text returns here, so no click event is tracked for that tap.
            // Popup types other than 0, 1 and 2 skip straight to tracking.
            if(TextUtils.isEmpty(item.getLinkUrl())){
                return;
            }
            ARouterWithActionUtil.openUrl(this,item.getLinkUrl());
        } else if (item.getAutoPopupType() == 2) {
            if(TextUtils.isEmpty(item.getCopyCopywriting())){
                return;
            }
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(item.getCopyCopywriting(), item.getCopyCopywriting());
            cmb.setPrimaryClip(clip);
            ToastUtil.showShortToastTranslated(this,"app_dialog_coupon_copied", 2,true);
        }

        // For popup styles 0 and 1, autoPopupType is sent empty. link is filled only for type 0
        // and copy_text only for type 2. A null ruleId is sent as "null".
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType",item.getStyle()==0||item.getStyle()==1 ? "" : item.getAutoPopupType()+"")
                .withEventParam("popupStyle",item.getStyle()+"")
                .withEventParam("activity_event",item.getActivityEvent())
                .withEventParam("link", item.getAutoPopupType()==0 ? item.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId+"")
                .withEventParam("copy_text",item.getAutoPopupType()==2 ? item.getCopyCopywriting() : "")
                .withEventParam("page_name","product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    private void onAutoPopupWindowClose(AutoPopupWindowQueryBean.DetailBean item, Integer ruleId, View view) {
        // Closing hides the inline llPopup view, not addCartPopDialog.
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType",item.getStyle()==0||item.getStyle()==1 ? "" : item.getAutoPopupType()+"")
                .withEventParam("popupStyle",item.getStyle()+"")
                .withEventParam("activity_event",item.getActivityEvent())
                .withEventParam("link", item.getAutoPopupType()==0 ? item.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId+"")
                .withEventParam("copy_text",item.getAutoPopupType()==2 ? item.getCopyCopywriting() : "")
                .withEventParam("page_name","product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    private void onAutoPushWindowAction(AutoPopupWindowQueryBean.DetailBean item, Integer ruleId, View view) {
        // The push prompt is hidden before leaving for notification settings. The auto-popup flag
        // is then cleared so other popups can be checked.
        llAutoPush.setVisibility(View.GONE);
        openPush(this);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType",item.getStyle()==0||item.getStyle()==1 ? "" : item.getAutoPopupType()+"")
                .withEventParam("popupStyle",item.getStyle()+"")
                .withEventParam("activity_event",item.getActivityEvent())
                .withEventParam("link", item.getAutoPopupType()==0 ? item.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId+"")
                .withEventParam("copy_text",item.getAutoPopupType()==2 ? item.getCopyCopywriting() : "")
                .withEventParam("page_name","product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    private void onAutoPushWindowClose(AutoPopupWindowQueryBean.DetailBean item, Integer ruleId, View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType",item.getStyle()==0||item.getStyle()==1 ? "" : item.getAutoPopupType()+"")
                .withEventParam("popupStyle",item.getStyle()+"")
                .withEventParam("activity_event",item.getActivityEvent())
                .withEventParam("link", item.getAutoPopupType()==0 ? item.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId+"")
                .withEventParam("copy_text",item.getAutoPopupType()==2 ? item.getCopyCopywriting() : "")
                .withEventParam("page_name","product_detail_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    private void onProductCouponClick1(View view) {
        // Same coupon-loading rule as onTagCouponClick1.
        if(couponInfoLoadingStatus == 0){
            couponInfoLoadingStatus = 3;
            showDialogLoading();
        } else {
            showCouponDialog();
        }
    }

    private void onProductCouponClick2(View view) {
        // Same coupon-loading rule as onTagCouponClick1.
        if(couponInfoLoadingStatus == 0){
            couponInfoLoadingStatus = 3;
            showDialogLoading();
        } else {
            showCouponDialog();
        }
    }


    /**
     * 打开消息推送的权限
     */
    private void openPush(Context context) {
        // isToPush is set before any settings screen opens, on both branches.
        isToPush = true;
        // The app notification settings action exists from API 26. Older versions go through
        // toPermissionSetting instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            // NEW_TASK is needed because the passed context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else {
            toPermissionSetting(context);
        }

    }


    /**
     * pageview
     */
    private void productPageView(){
        // Nothing is reported until both the selected SKC and the shown SKU are known.
        if (selectSkc == null || showSkuInfo == null) {
            return;
        }
        // 上报事件
        String seoTitle = "";
        if (selectSkc.getSeo() != null) {
            seoTitle = selectSkc.getSeo().getSeoTitle();
        }
        String pictureId = "";
        // Only the first media item's code is reported. With no media it stays empty.
        if (selectSkc.getMedias() != null && selectSkc.getMedias().size() > 0) {
            pictureId = selectSkc.getMedias().get(0).getUniqueCode();
        }
        boolean localSale = false;

        // With a virtual SKU map, any entry holding local sale stock marks the page as local sale.
        // Without one, SKUs are checked only when the SKC has exactly one SKU group. Otherwise the
        // result stays false.
        if(virtualSkuMap != null){
            Iterator iter = virtualSkuMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                ProductDetailBean.SkuBean val = (ProductDetailBean.SkuBean) entry.getValue();
                if(val.isHasLocalSaleStock()){
                    localSale = true;
                    break;
                }
            }
        } else {
            if(selectSkc.getSkusList() != null && selectSkc.getSkusList().size() == 1 && selectSkc.getSkusList().get(0).getSkus() != null){
                for (int j = 0; j<selectSkc.getSkusList().get(0).getSkus().size();j++){
                    ProductDetailBean.SkuBean skuBean = selectSkc.getSkusList().get(0).getSkus().get(j);
                    if(skuBean.isHasLocalSaleStock()){
                        localSale = true;
                        break;
                    }
                }
            }
        }

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()

                .withEventName("pdppage")
                .withEventCategory("product_detail_page")
                .withEventAction("page_view")
                .withEventLabel("skccode",  selectSkc.getSkcCode())
                .withEventParam("skcseotitle",seoTitle)
                .withEventParam("picturevideo_id",pictureId)
                .withEventParam("new",selectSkc.isNewProduct() ? "1" : "0")
                .withEventParam("size_break",selectSkc.isSizeBreak() ? "1" : "0")
                .withEventParam("is_local_sale",localSale ? "1" : "0")
                .withEventParam("recommendId", recommendId)
                .withEventParam("sale",!TextUtils.isEmpty(showSkuInfo.getRetailPrice())&&!TextUtils.isEmpty(showSkuInfo.getDiscountPrice())&&!TextUtils.equals(showSkuInfo.getRetailPrice(), showSkuInfo.getDiscountPrice())?"1":"0")
                .withEventParam("flashsale",selectSkc.isFlashSale()?"1":"0")

                .withEventParam("fbc",mPresenter.readSavedSettingTwentyTwo())
                .withEventParam("fbp",mPresenter.readSavedSettingTwentyThree())
                .withEventParam("event_id",mPresenter.readSavedSettingTwentyOne())
                .withEventParam("pixel_id",mPresenter.readSavedSettingTwentySix())
                .withEventParam("currency",mPresenter.readSavedSettingTwenty())
                .withEventParam("action_source","app")
                .withEventParam("gclid",mPresenter.readSavedSettingTwentyFive())
                .withEventParam("gbraid",mPresenter.readSavedSettingTwentyFour())
                .withEventParam("wbraid",mPresenter.readSavedSettingTwentySeven())
                .withEventParam("att",mPresenter.readSavedSettingNineteen());

        // presale_id is added only for SKCs with a pre-sale activity.
        if(selectSkc.getPreSaleActivity() != null) {
            trackEventBuilder.withEventParam("presale_id", selectSkc.getPreSaleActivity().getPreSaleActId());
        }
        // The first report adds recommendId again, this time with recommendationId. Later reports
        // send only the recommendId field value set above.
        if (!isReportRecommendationId) {
            isReportRecommendationId = true;
            trackEventBuilder.withEventParam("recommendId", recommendationId);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

        // The flag is set just before the call so reportPageViewAgain sends once per page view. It
        // does not fire on calls made from elsewhere unless this path ran first.
        isReportPageViewAgain = true;
        reportPageViewAgain();
    }

    /**
     * Runs only when isReportPageViewAgain is set and saved setting twenty-nine is non-empty. The
     * flag is cleared before the null checks, so each productPageView call can produce at most one
     * page_view_again event. If setting twenty-nine is empty, the flag stays set and a later call
     * can still send it.
     */
    private synchronized void reportPageViewAgain(){
        if (TextUtils.isEmpty(mPresenter.readSavedSettingTwentyNine())) {
            return;
        }
        if(!isReportPageViewAgain){
            return;
        }
        isReportPageViewAgain = false;
        if (selectSkc == null || showSkuInfo == null) {
            return;
        }
        // pageviewagain
        String seoTitle = "";
        if (selectSkc.getSeo() != null) {
            seoTitle = selectSkc.getSeo().getSeoTitle();
        }
        String pictureId = "";
        if (selectSkc.getMedias() != null && selectSkc.getMedias().size() > 0) {
            pictureId = selectSkc.getMedias().get(0).getUniqueCode();
        }
        boolean localSale = false;

        if(virtualSkuMap != null){
            Iterator iter = virtualSkuMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                ProductDetailBean.SkuBean val = (ProductDetailBean.SkuBean) entry.getValue();
                if(val.isHasLocalSaleStock()){
                    localSale = true;
                    break;
                }
            }
        }else {
            if(selectSkc.getSkusList() != null && selectSkc.getSkusList().size() == 1 && selectSkc.getSkusList().get(0).getSkus() != null){
                for (int j = 0; j<selectSkc.getSkusList().get(0).getSkus().size();j++){
                    ProductDetailBean.SkuBean skuBean = selectSkc.getSkusList().get(0).getSkus().get(j);
                    if(skuBean.isHasLocalSaleStock()){
                        localSale = true;
                        break;
                    }
                }
            }
        }

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("pdppage")
                .withEventCategory("product_detail_page")
                .withEventAction("page_view_again")
                .withEventLabel("skccode",  selectSkc.getSkcCode())
                .withEventParam("skcseotitle",seoTitle)
                .withEventParam("picturevideo_id",pictureId)
                .withEventParam("new",selectSkc.isNewProduct() ? "1" : "0")
                .withEventParam("size_break",selectSkc.isSizeBreak() ? "1" : "0")
                .withEventParam("is_local_sale",localSale ? "1" : "0")
                .withEventParam("recommendId", recommendId)
                .withEventParam("sale",!TextUtils.isEmpty(showSkuInfo.getRetailPrice())&&!TextUtils.isEmpty(showSkuInfo.getDiscountPrice())&&!TextUtils.equals(showSkuInfo.getRetailPrice(), showSkuInfo.getDiscountPrice())?"1":"0")
                .withEventParam("flashsale",selectSkc.isFlashSale()?"1":"0")

                .withEventParam("fbc",mPresenter.readSavedSettingTwentyTwo())
                .withEventParam("fbp",mPresenter.readSavedSettingTwentyThree())
                .withEventParam("event_id",mPresenter.readSavedSettingTwentyOne())
                .withEventParam("pixel_id",mPresenter.readSavedSettingTwentySix())
                .withEventParam("currency",mPresenter.readSavedSettingTwenty())
                .withEventParam("action_source","app")
                .withEventParam("gclid",mPresenter.readSavedSettingTwentyFive())
                .withEventParam("gbraid",mPresenter.readSavedSettingTwentyFour())
                .withEventParam("wbraid",mPresenter.readSavedSettingTwentySeven())
                .withEventParam("att",mPresenter.readSavedSettingNineteen());

        if(selectSkc.getPreSaleActivity() != null) {
            trackEventBuilder.withEventParam("presale_id", selectSkc.getPreSaleActivity().getPreSaleActId());
        }
        // isReportRecommendationId is shared with productPageView. Only the first page-view event
        // from this activity attaches recommendationId under the recommendId key. When
        // productPageView runs first, the again event never carries it.
        if (!isReportRecommendationId) {
            isReportRecommendationId = true;
            trackEventBuilder.withEventParam("recommendId", recommendationId);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    /**
     * 上报推送权限
     */
    private void reportPushEvent(){
        // The current notification state is read at report time and sent as the integer 1 or 0.
        boolean isOpen = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("push")
                .withEventCategory("push")
                .withEventAction("push")
                .withEventParam("status",isOpen ? 1 : 0);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    private void setCountDownFresh(){
        long time = bfCountDownTime;

        // The time is in seconds, split into hours, minutes and seconds. For example, 3725 gives
        // 1, 2, 5. Hours are not capped at 24, so 90000 gives 25, 0, 0.
        int hour = (int) (time/3600);
        int hourSeconds = (int)(hour*3600);
        int minute = (int)((time-hourSeconds)/60);
        int minuteSeconds = (int)(minute*60);
        int second = (int)(time-hourSeconds-minuteSeconds);

        tvTimeHour.setText(formatTime(hour));
        tvTimeMinute.setText(formatTime(minute));
        tvTimeSeconds.setText(formatTime(second));
    }

    @BindView
    FontTextView tvFlashSaleHour;
    @BindView
    FontTextView tvFlashSaleMinute;
    @BindView
    FontTextView tvFlashSaleSecond;

    @BindView
    FontTextView tvTimeHour;
    @BindView
    FontTextView tvTimeMinute;
    @BindView
    FontTextView tvTimeSeconds;

    private boolean isReportRecommendationId;
    private void setFlashSaleTime(){
        long time = flashSaleCountTime;

        // Same split as the countdown above, applied to the flash sale time in seconds.
        int hour = (int) (time/3600);
        int hourSeconds = (int)(hour*3600);
        int minute = (int)((time-hourSeconds)/60);
        int minuteSeconds = (int)(minute*60);
        int second = (int)(time-hourSeconds-minuteSeconds);

        tvFlashSaleHour.setText(formatTime(hour));
        tvFlashSaleMinute.setText(formatTime(minute));
        tvFlashSaleSecond.setText(formatTime(second));

    }

    /**
     * tvHour1 and tvHour2 receive the two minute digits, and tvMinute1 and tvMinute2 the two
     * second digits. For example, 125 seconds shows 0,2 and 0,5. At 100 minutes or more, tvHour1
     * holds several digits: 6000 seconds shows "10","0".
     */
    private void setPopupCountTime(){
        if(tvHour1 == null || tvHour2 == null || tvMinute1 == null || tvMinute2 == null){
            return;
        }
        int minute = popupCountDownTime/60;
        int second = popupCountDownTime-minute*60;

        if(minute >= 10){
            int time = minute/10;
            tvHour1.setText(time+"");
            tvHour2.setText((minute-time*10)+"");
        } else {
            tvHour1.setText("0");
            tvHour2.setText(minute+"");
        }

        if(second >= 10){
            int time = second/10;
            tvMinute1.setText(time+"");
            tvMinute2.setText((second-time*10)+"");
        } else {
            tvMinute1.setText("0");
            tvMinute2.setText(second+"");
        }
    }

    /**
     * When non-null, this map takes precedence over the SKC's SKU list in the local-sale check.
     */
    private Map<String,ProductDetailBean.SkuBean> virtualSkuMap;
    private ProductDetailBean.SkuBean showSkuInfo;
    private ProductDetailBean.CommodityBean selectSkc;
    private String skcCode = "";
    private String origionCagegoryId = "";
    /**
     * 0 means coupon info has not loaded, and 3 means a tap is waiting on the loading dialog.
     */
    private int couponInfoLoadingStatus = 0;

    private String recommendId;

    private void requestRecommendList(){
        // Pages are requested 20 items at a time, starting from mCurrentPage. Settings nine and
        // two are sent only when checkAbSiteOpen is true, and are empty otherwise. Category ids
        // are empty until an SKC is selected.
        mPresenter.loadRecommendProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId, skcCode,
                mCurrentPage, 20, recommendAbTest, checkAbSiteOpen() ? mPresenter.readSavedSettingNine() : "",
                checkAbSiteOpen() ? mPresenter.readSavedSettingTwo() : "", mPresenter.readSavedSettingSeven(),
                mPresenter.readSavedSettingSix(), mPresenter.readSavedSettingFive(),
                selectSkc == null ? "" : selectSkc.getSecondaryCategoryId(),
                selectSkc == null ? "" : selectSkc.getPrimaryCategoryId());
    }

    /**
     * Recommendation paging starts at page 1.
     */
    private int mCurrentPage = 1;
    private String recommendAbTest = ""; //推荐ab实验
    private String recommendationId; //推荐id
    private long bfCountDownTime;
    private long flashSaleCountTime;

    private boolean isToPush = false;
}
