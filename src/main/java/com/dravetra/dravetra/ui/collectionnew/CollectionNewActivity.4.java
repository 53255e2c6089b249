package com.dravetra.dravetra.ui.collectionnew;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter>
                            implements CollectionNewContract.View{


    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;


    private String categoryId;


    private Dialog addCartPopDialog;


    private boolean isBagFrom;//是否从我的背包过来

    /**
     * Runs only when permission is granted; isGranted must not be null, because unboxing a null
     * Boolean throws. On grant, a toast is shown first, then 30 weekly events are written, then
     * one "agree" event is tracked.
     */
    private void onCrazyWednesdayAgree(Boolean isGranted) throws Exception {
        if (isGranted) {
            ToastUtil.showShortToast(this,LanguageChangeManager.getInstance().translate("Crazy_Wednesday_success"), 2);

            // Each pass moves i*7 days ahead and then pins that week's Wednesday. For example, i=2
            // targets the Wednesday of the week 14 days from today, so the 30 events cover 30
            // consecutive weeks.
            for (int i = 0; i< 30;i++) {
                try {
                    ContentValues contentValues = new ContentValues();
                    Calendar startCal = Calendar.getInstance();
                    startCal.add(Calendar.DAY_OF_YEAR,i*7);
                    startCal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    startCal.set(Calendar.HOUR_OF_DAY, 15);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.SECOND, 0);


                    Calendar endCal = Calendar.getInstance();
                    endCal.add(Calendar.DAY_OF_YEAR,i*7);
                    endCal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    // Hour 24 is rolled by the lenient Calendar to 00:00 of the next day, so each
                    // event runs from 15:00 to the midnight that closes that Wednesday.
                    endCal.set(Calendar.HOUR_OF_DAY, 24);
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.SECOND, 0);


                    contentValues.put(CalendarContract.Events.TITLE, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_title"));
                    contentValues.put(CalendarContract.Events.DESCRIPTION, LanguageChangeManager.getInstance().translate("Crazy_Wednesday_time")+" https://app-link.example/open");
                    contentValues.put(CalendarContract.Events.CALENDAR_ID, 1); // 应用将只写入第一个日历，而不管该日历是否可见或可同步。
                    contentValues.put(CalendarContract.Events.DTSTART, startCal.getTimeInMillis());
                    contentValues.put(CalendarContract.Events.DTEND, endCal.getTimeInMillis());
                    String timeZone = TimeZone.getDefault().getDisplayName();
                    contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
                    // Both inserts sit inside a per-iteration try, so a failed insert only drops
                    // that week's event and the loop still goes on to the remaining weeks.
                    Uri eventUri = getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), contentValues);
                    // A reminder is attached only when the insert returned a row URI;
                    // ContentUris.parseId takes the new event id from the end of that URI.
                    if (eventUri != null) {
                        // 插入事件成功，现在为事件添加提醒
                        ContentValues reminderValues = new ContentValues();
                        reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                        reminderValues.put(CalendarContract.Reminders.MINUTES, 3); // 提前3分钟
                        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                        getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
                    }
                }catch (Exception ignored) {

                }
            }


            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("agree")
                    .withEventCategory("sys_calendar_popup")
                    .withEventAction("click")
                    .withEventParam("from","collectionbanner")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }
    }


    /**
     * When opened from the bag, back posts SwitchHomePageEvent(0) and opens MainActivity instead
     * of finishing. The second and third bars repeat this same rule.
     */
    private void onTopBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onTopSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    private void onTopBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    private void onSecondBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onSecondSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    private void onSecondBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }



    private void onThirdBackClick(View view){
        if(isBagFrom){
            EventBus.getDefault().post(new SwitchHomePageEvent(0));
            openActivity(MainActivity.class);
            return;
        }
        finish();
    }

    private void onThirdSearchClick(View view) {
        openActivity(SearchActivity.class);
    }

    private void onThirdBagClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("i_w_f_t_b", false);
        openActivity(SiteLanguageUtil.getBagListActivityClass(), bundle);
    }

    // 加载下一页商品
    private void onLoadMoreRequested() {
        // The page size is fixed at 14. mCurrentPage is passed as it stands and is not advanced
        // here.
        mPresenter.loadCollectionData(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAgree, seoUrl, skcApp,
                getAbId(), getSceneId(), mPresenter.getStoredLoadParam(), skcFeed);
    }


    /**
     * The dialog is dismissed and the popup flag cleared before any action, so
     * checkAutoPopupConditions sees no popup showing. An empty link (type 0) or empty copy text
     * (type 2) returns early and skips the click tracking.
     */
    private void onAutoPopupDialogClick(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        addCartPopDialog.dismiss();
        isShowAutoPopup = false;
        checkAutoPopupConditions();
        if (itemData.getAutoPopupType() == 1) {

            if (TextUtils.isEmpty(mPresenter.getStoredText15())) {
                // The activity event is kept in a field so that it is still available after the
                // round trip to LoginActivity under request code 100002.
                autoPopupActivityEvent = itemData.getActivityEvent();
                Intent intent = new Intent(CollectionNewActivity.this, LoginActivity.class);
                startActivityForResult(intent, 100002);
            } else {
                mPresenter.queryCustomizeAttend(itemData.getActivityEvent());

            }

        } else if (itemData.getAutoPopupType() == 0) {
            if (TextUtils.isEmpty(itemData.getLinkUrl())) {
                return;
            }
            ARouterWithActionUtil.openUrl(CollectionNewActivity.this, itemData.getLinkUrl());

        } else if (itemData.getAutoPopupType() == 2) {
            if (TextUtils.isEmpty(itemData.getCopyCopywriting())) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The same text serves as both the clip label and the clip content.
            ClipData clip = ClipData.newPlainText(itemData.getCopyCopywriting(), itemData.getCopyCopywriting());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showShortToastTranslated(this, "app_dialog_coupon_copied", 2, true);
        }

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void onAutoPopupWindowClose(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llPopup.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * The push panel is hidden and the settings screen is opened before the popup flag is cleared
     * and the conditions are checked again.
     */
    private void onAutoPushWindowClick(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llAutoPush.setVisibility(View.GONE);

        openPush(this);

        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_btn")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void onAutoPushWindowClose(AutoPopupWindowQueryBean.DetailBean itemData,Integer paramslot,View view) {
        llAutoPush.setVisibility(View.GONE);
        isShowAutoPopup = false;
        checkAutoPopupConditions();


        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("retaining_popup_close")
                .withEventAction("click")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (itemData.getStyle() == 0 || itemData.getStyle() == 1) ?"":itemData.getAutoPopupType()+"")
                .withEventParam("popupStyle", itemData.getStyle()+"")
                .withEventParam("activity_event", itemData.getActivityEvent())
                .withEventParam("link", (itemData.getAutoPopupType() == 0) ? itemData.getLinkUrl() : "")
                .withEventParam("ruleId",paramslot+"")
                .withEventParam("copy_text", (itemData.getAutoPopupType() == 2) ? itemData.getCopyCopywriting() : "")
                .withEventParam("page_name", "product_listing_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    private void openPush(Context context) {
        // From API 26 the app's own notification settings screen is opened. Older versions go
        // through toPermissionSetting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            context.startActivity(intent);

        } else {
            toPermissionSetting(context);
        }
    }



    private CollectionNewAdapter mAdapter;


    /**
     * Pages are 1-based, so the first request asks for page 1.
     */
    private int mCurrentPage = 1;
    private String collection_id;//专辑id
    private int recommendFlag;//abtestflag 推荐flag
    private String skcFeed;//取参
    private String skcApp;//同色多尺寸反馈取参

    private String skcFeedAbTestId;
    private String skcFeedAbTestVariant;

    private String seoUrl;//app分享地址取参

    private boolean isShowAutoPopup;
    private String autoPopupActivityEvent;


    private String collection_name;//collection_name 统计
    private String collectionurlname;//collectionurlname collection seo
    private String collection_type;//collection_type 统计

    private String  sortType = "";//排序方式

    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();//筛选方式


    private CollectionDetailResponse.SectionBean skcPriceAgree;//同意弹窗参数



    /**
     * 2 is tracked as view_mode "default" and any other count as "pure".
     */
    private int spanCount = 2;//双排 默认

    private boolean isReportPageViewAgain;//重新上报


    /**
     * Only the vertical extent is compared, in screen coordinates. An item cut off at either the
     * top or the bottom edge counts as not fully visible.
     */
    private boolean isItemFullyVisible(View view, RecyclerView recyclerView) {
        int[] location = new int[2];
        int[] rvLocation = new int[2];
        view.getLocationOnScreen(location);
        recyclerView.getLocationOnScreen(rvLocation);
        int itemTop = location[1];
        int itemBottom = itemTop + view.getHeight();
        int rvTop = rvLocation[1];
        int rvBottom = rvTop + recyclerView.getHeight();

        return itemTop >= rvTop && itemBottom <= rvBottom;
    }


    /**
     * Sites "1" and "8" are always open, and so is every site when the stored id list is empty. A
     * site that appears in the comma list is open only when getStoredText13 equals "569". For
     * example, list "2,5", site "5" and "569" gives true, while "12" gives false. Sites not in the
     * list are open.
     */
    private boolean isSubscribeOpen() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals("1", siteId) || TextUtils.equals("8", siteId)) {
            return true;
        }
        String idsStr = mPresenter.getStoredText14();
        if (TextUtils.isEmpty(idsStr)) {
            return true;
        }
        String[] ids = idsStr.split(",");
        if (ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                if (TextUtils.equals(ids[i], siteId)) {
                    if(TextUtils.isEmpty(mPresenter.getStoredText13())){
                        return false;
                    }
                    return  TextUtils.equals(mPresenter.getStoredText13(), "569");
                }
            }
        }
        return true;
    }

    private void itemClick(int position) {
        CollectionSpuBean item = mAdapter.getItem(position);
        if (item == null) return;
        CollectionSkcBean skc = null;
        CollctionAdvertBean advert = null;
        if (item.getSkcs() == null || item.getSkcs().isEmpty()) {
            advert = item.getAdvert();
        } else {
            // There is no break, so if several SKCs are flagged as selected the last one wins. If
            // none is selected and SKCs exist, both skc and advert stay null and the click does
            // nothing.
            for (CollectionSkcBean skc1 : item.getSkcs()) {
                if (skc1.isSelect()) {
                    skc = skc1;
                }
            }
        }
        if (skc != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("productId", skc.getProductId());
            bundle1.putString("categoryId", categoryId);
            bundle1.putString("collectionId", collection_id);
            bundle1.putString("skcCode", skc.getSkcCode());
            bundle1.putString("collection_name", "Collection_" + collection_name);
            bundle1.putBoolean("isCollectionFrom", true);
            ProductABTestUtil.startProductDetail(this, skc.getItemType(), bundle1);
            String price = "";
            // Shown price falls back from discount to retail to base price, using the first entry
            // whose show price is non-empty; if all three are missing, an empty string is tracked.
            if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcDiscountPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
            } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcRetailPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
            } else if (skc.getMultiPrices() != null && skc.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skc.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                price = skc.getMultiPrices().get("appSkcPrice").getShowPrice();
            }
            // The recommended SKU code is reported when present; otherwise the SKC code is used.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackProductClick("Click", !TextUtils.isEmpty(skc.getRecommendSkuCode()) ? skc.getRecommendSkuCode() : skc.getSkcCode(), skc.getTitle(), price, "collection_list", "Collection_" + collection_name, "", "CategoryActivity");

            String retailPrice = skc.getAppSkcDiscountPrice();

            String priceTemp = "";
            if (TextUtils.isEmpty(skc.getAppSkcRetailPrice()))
                priceTemp = skc.getAppSkcPrice();
            else
                priceTemp = skc.getAppSkcRetailPrice();

            //pictures_videos
            String uniqueCode = "";
            if(skc.getMedias()!=null &&skc.getMedias().size()>0){
                uniqueCode =skc.getMedias().get(0).getUniqueCode();
            }

            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("collection_product")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skc.getSkcCode())
                    .withEventParam("recommendId", skc.getRecommendationId())
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type",collection_type)
                    .withEventParam("samebody", (item.getSkcs()!=null &&item.getSkcs().size()>1) ? "1":"0")
                    .withEventParam("skc_seotitle", skc.getTitle())
                    .withEventParam("position", position + "")
                    .withEventParam("strategy_source", skc.getMark())
                    .withEventParam("collection_main_skccode", skcFeed)
                    .withEventParam("new",(!TextUtils.isEmpty(skc.getNewTag()))?"1":"0")
                    .withEventParam("sale",(!TextUtils.isEmpty(retailPrice) && !TextUtils.isEmpty(priceTemp) && !TextUtils.equals(retailPrice,priceTemp))?"1":"0")
                    .withEventParam("flashsale", skc.isFlashSale() ? "1" : "0")
                    .withEventParam("new_support", skc.isSupport() ? "1" : "0")
                    .withEventParam("view_mode", (spanCount == 2) ? "default" : "pure")
                    .withEventParam("change_picture", skc.isChangeImg() ? "1" : "0")
                    .withEventParam("picturevideo_id", uniqueCode)
                    .withEventParam("is_local_sale", skc.getLocalSaleFlag()+"")
                    .withEventParam("bestseller_support", skc.isHotSupport()?"1":"0")
                    .withEventParam("is_specificproducts_totop", skc.getTopFlag()+"")
                    .withEventParam("is_lock_product", skc.getLockFlag()+"");

            // resource_type is "2" only when the first media has type "2", and "1" otherwise. It
            // is added only when medias is non-empty.
            if(skc.getMedias()!=null && skc.getMedias().size()>0){
                String resource_type =  "1";
                if(TextUtils.equals(skc.getMedias().get(0).getType(),"2")){
                    resource_type = "2";
                }
                trackEventBuilder.withEventParam("resource_type",resource_type);
            }

            if(skc.getLibraryManageIds()!=null&& skc.getLibraryManageIds().size()>0){
                String photograph_no=trackEventDataUtil(skc.getLibraryManageIds());
                trackEventBuilder.withEventParam("photograph_no",photograph_no);
            }
            // same_color_breakup is sent only when the flag is non-null, so a missing value leaves
            // the parameter out rather than sending "0".
            if(skc.isSameColorBreak()!=null){
                String same_color_breakup="0";
                if(skc.isSameColorBreak()){
                    same_color_breakup= "1";
                }
                trackEventBuilder.withEventParam("same_color_breakup",same_color_breakup);
            }

            String presale_activity_id = "";
            // The first activity of type "3" supplies presale_id, which is omitted when none is
            // found or its id is empty.
            if(skc.getActivities()!=null&&skc.getActivities().size()>0){
                for (int i = 0; i < skc.getActivities().size(); i++){
                    if(TextUtils.equals("3",skc.getActivities().get(i).getType())){
                        presale_activity_id = skc.getActivities().get(i).getActivityId();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(presale_activity_id)){
                    trackEventBuilder.withEventParam("presale_id",presale_activity_id);
                }
            }

            // The branches are checked in order and the first open one wins, always only when
            // recommendFlag is 1. The feed branch carries the feed AB id and variant and sends no
            // abtest_intervention.
            if (recommendFlag == 1 && checkAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
                String abTestIntervention = "0";
                if (skc.getAbTest() != null) {
                    abTestIntervention = "" + skc.getAbTest().getAbTestIntervention();
                }
                trackEventBuilder.withEventParam("abtest_intervention", abTestIntervention);
            } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
                trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
                String abTestIntervention = "0";
                if (skc.getAbTest() != null) {
                    abTestIntervention = "" + skc.getAbTest().getAbTestIntervention();
                }
                trackEventBuilder.withEventParam("abtest_intervention", abTestIntervention);
            } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
                trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
                trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }

        // Advert items, meaning those without SKCs, are tracked only as a promotion click and open
        // no page.
        if(advert!=null){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackPromotionClick("Click",collection_name,advert.getImageUrl(),collection_name,position+"","Eco_App_collection","promo"+collection_name,"","CategoryActivity");
        }
    }


    /**
     * The flag is cleared before tracking, so each arming produces one page_view_again event. When
     * getStoredText11 is empty the method returns before touching the flag, leaving it armed for a
     * later call.
     */
    private synchronized void reportPageViewAgain() {
        if (TextUtils.isEmpty(mPresenter.getStoredText11())) {
            return;
        }
        if (!isReportPageViewAgain) {
            return;
        }
        isReportPageViewAgain = false;

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("collectionview")
                .withEventCategory("product_listing_page")
                .withEventAction("page_view_again")
                .withEventLabel("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("view_mode", (spanCount == 2) ? "default" : "pure")
                .withEventParam("collection_type",collection_type);
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText4());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText6());
        } else if (recommendFlag == 1 && check0904AbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getStoredText20());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getStoredText22());
        } else if (recommendFlag == 1 && checkFeedAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", skcFeedAbTestId);
            trackEventBuilder.withEventParam("abtest_variant", skcFeedAbTestVariant);
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

    }

}
