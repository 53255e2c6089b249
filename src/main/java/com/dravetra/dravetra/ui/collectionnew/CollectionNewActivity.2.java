package com.dravetra.dravetra.ui.collectionnew;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.core.app.NotificationManagerCompat;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhpan.bannerview.NoTouchBannerViewPager;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Collection page. It decides whether the AB and feed configs apply to the current category and
 * site, shows auto popups, and handles taps on banner hot zones.
 */
public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View{

    private String collection_id;
    private String categoryId;


    private boolean isShowAutoPopup; //是否正在展示弹窗
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private long h = 60 * 60 * 1000;
    /**
     * One second in milliseconds.
     */
    private long s = 1000;
    private String collection_type;

    /**
     * Passes only when categoryId is in the 0904 collection list (or the list is "all") and the
     * current site id is in the 0904 site list. Items are matched exactly after splitting on
     * commas, so "12, 34" does not match 34. An empty category, collection list or site list gives
     * false.
     */
    private boolean check0904AbSiteOpen() {
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String collection_id_0904 = mPresenter.get0904AbCollectionIds();
        if (TextUtils.isEmpty(collection_id_0904)){
            return false;
        }
        boolean isAllowCollection = false;
        if (!TextUtils.equals(collection_id_0904,"all")){
            //为all的默认所有活动
            String[] strs_0904 = collection_id_0904.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            if (!isAllowCollection){
                //如果当前活动 没有 在配置表中
                return false;
            }
        }
        String siteList = mPresenter.get0904AbSiteIds();
        boolean isAllowSite = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(siteList)){
                String[] sites_0904 = siteList.split(",");
                if (sites_0904 != null && sites_0904.length > 0) {
                    for (int i = 0; i < sites_0904.length; i++) {
                        if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                            isAllowSite = true;
                            break;
                        }
                    }
                }
        }
        return isAllowSite;
    }


    /**
     * Same rules as check0904AbSiteOpen, using the presenter's non-0904 AB lists.
     */
    private boolean checkAbSiteOpen() {
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String collection_id_0904 = mPresenter.getAbCollectionIds();
        if (TextUtils.isEmpty(collection_id_0904)){
            return false;
        }
        boolean isAllowCollection = false;
        if (!TextUtils.equals(collection_id_0904,"all")){
            //为all的默认所有活动
            String[] strs_0904 = collection_id_0904.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            if (!isAllowCollection){
                //如果当前活动 没有 在配置表中
                return false;
            }
        }
        String siteList = mPresenter.getAbSiteIds();
        boolean isAllowSite = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(siteList)){
                String[] sites_0904 = siteList.split(",");
                if (sites_0904 != null && sites_0904.length > 0) {
                    for (int i = 0; i < sites_0904.length; i++) {
                        if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                            isAllowSite = true;
                            break;
                        }
                    }
                }
        }
        return isAllowSite;
    }

    /**
     * Works like checkAbSiteOpen, but reads col_feed_collectionid and col_feed_siteid from stored
     * text. When the value is not "all", it is read as JSON mapping a site id to its category ids.
     * For example, {"s1":["12","34"]} lets category 34 through on site s1 only.
     */
    private boolean checkFeedAbSiteOpen(){
        if (TextUtils.isEmpty(categoryId)){
            return false;
        }
        String col_feed_collectionid = mPresenter.getStoredTextOrDefault("col_feed_collectionid","");
        if (TextUtils.isEmpty(col_feed_collectionid)){
            return false;
        }
        boolean isAllowCollection = false;
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals(col_feed_collectionid,"all")){
            isAllowCollection = true;
        }else {
            //为all的默认所有活动
            String[] strs_0904 = col_feed_collectionid.split(",");
            if (strs_0904 != null && strs_0904.length > 0) {
                for (int i = 0; i < strs_0904.length; i++) {
                    if (TextUtils.equals(strs_0904[i], categoryId)) {
                        isAllowCollection = true;
                        break;
                    }
                }
            }
            // If the JSON fails to parse, or has no list for the current site, the result is false
            // even when the comma split above matched.
            try {
                //判断活动是否在siteId内
                Type listType = new TypeToken<Map<String, List<String>>>() {}.getType();
                Gson gson = new Gson();
                Map<String, List<String>> maps = gson.fromJson(col_feed_collectionid, listType);
                if (maps != null && maps.get(currentSiteId) != null && maps.get(currentSiteId).size()>0){
                    for (String str : maps.get(currentSiteId)){
                        if (TextUtils.equals(str,categoryId)){
                            //存在在siteId的活动中
                            isAllowCollection = true;
                            break;
                        }
                    }
                }else {
                    isAllowCollection = false;
                }
            }catch (Exception e){
                isAllowCollection = false;
            }



            if (!isAllowCollection){
                return false;
            }
        }
        // The site list is still required after "all", so an empty or missing col_feed_siteid
        // gives false.
        String siteList = mPresenter.getStoredTextOrDefault("col_feed_siteid","");
        //判断是否在站点内
        boolean isAllowSite = false;
        if (!TextUtils.isEmpty(siteList)) {
            String[] sites_0904 = siteList.split(",");
            if (sites_0904 != null && sites_0904.length > 0) {
                for (int i = 0; i < sites_0904.length; i++) {
                    if (TextUtils.equals(currentSiteId, sites_0904[i])) {
                        isAllowSite = true;
                        break;
                    }
                }
            }
        }
        return isAllowSite;
    }


    /**
     * Maps the detail style to a kind of popup; styles not listed here show nothing. Style 9 waits
     * for the server timestamp from the presenter before anything is shown.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean autoPopupBean, Integer page_rule_id) {
        if (autoPopupBean.getDetail().getStyle() == 0) {
            showAutoPushDialog(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 1) {
            showAutoPushWindow(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 3) {
            showAutoPopupWindow(autoPopupBean.getDetail(), page_rule_id);
        } else if (autoPopupBean.getDetail().getStyle() == 4) {
            showAutoPopupDialog(autoPopupBean.getDetail(), page_rule_id);
        }else if ( autoPopupBean.getDetail().getStyle() == 9) {
            mPresenter.queryServerTimestamp(autoPopupBean.getDetail(), page_rule_id);
        }else if ( autoPopupBean.getDetail().getStyle() == 8) {
            showTabChangeDialog(autoPopupBean.getDetail(), page_rule_id);
        }
    }

    /**
     * Only the first rule that gets through here is shown for this activity, because
     * isShowAutoPopup is set before the popup opens and nothing in this class clears it. The
     * method is synchronized so two rule callbacks can't both pass the check.
     */
    private synchronized void checkPopupWindowRecord(String pagekey, String userId, Integer page_rule_id, AutoPopupWindowQueryBean autoPopupBean) {
        if (isShowAutoPopup) {
            return;
        }
        // A style 8 (tab change) rule for another page key is not shown, and the popup conditions
        // are checked again instead. Any other style, or a matching page key, goes through.
        if (TextUtils.equals(pagekey, mPresenter.getCurrentPageKey()) || autoPopupBean == null || autoPopupBean.getDetail() == null ||  autoPopupBean.getDetail().getStyle() != 8) {
            //不限制显示切换style
            isShowAutoPopup = true;
            checkAutoPopupWindow(autoPopupBean, page_rule_id);
            // Attendance is submitted and the rule marked shown right after dispatch. This also
            // happens for style 9, whose popup waits on the server timestamp, and for styles that
            // show nothing.
            mPresenter.submitAttend(pagekey, userId, page_rule_id);
            AutoPopupWindowManager.getInstance().markRuleShown(page_rule_id);
        }else {
            checkAutoPopupConditions();
        }
    }

    /**
     * The sources are tried in a fixed order: the AB config, then 0904, then the feed config. The
     * first check that passes wins. getSceneId keeps the same order so the ab id and scene id come
     * from the same source.
     */
    private String getAbId() {
        if (checkAbSiteOpen()){
            return mPresenter.getAbIdConfig();
        }else if (check0904AbSiteOpen()){
            return mPresenter.get0904AbIdConfig();
        }else if (checkFeedAbSiteOpen()){
            String colFeedAbJson = mPresenter.getStoredTextOrDefault("col_feed_abtype", "");
            if (TextUtils.isEmpty(colFeedAbJson)){
                return "";
            }
            try {
                Type listType = new TypeToken<Map<String, String>>() {}.getType();
                Gson gson = new Gson();
                // col_feed_abtype maps a site id to its ab id. A missing or empty entry, or bad
                // JSON, gives "".
                Map<String, String> maps = gson.fromJson(colFeedAbJson, listType);
                String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
                if (maps != null && !TextUtils.isEmpty(maps.get(currentSiteId))){
                    return maps.get(currentSiteId);
                }else {
                    return "";
                }
            }catch (Exception e){
                return "";
            }
        }else {
            return "";
        }
    }

    private String getSceneId() {
        if (checkAbSiteOpen()){
            return mPresenter.getAbSceneIdConfig();
        }else if (check0904AbSiteOpen()){
            return mPresenter.get0904AbSceneIdConfig();
        }else if (checkFeedAbSiteOpen()){
            // col_feed_sceneid uses the same site-keyed shape as col_feed_abtype.
            String colFeedAbJson = mPresenter.getStoredTextOrDefault("col_feed_sceneid", "");
            if (TextUtils.isEmpty(colFeedAbJson)){
                return "";
            }
            try {
                Type listType = new TypeToken<Map<String, String>>() {}.getType();
                Gson gson = new Gson();
                Map<String, String> maps = gson.fromJson(colFeedAbJson, listType);
                String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
                if (maps != null && !TextUtils.isEmpty(maps.get(currentSiteId))){
                    return maps.get(currentSiteId);
                }else {
                    return "";
                }
            }catch (Exception e){
                return "";
            }
        }else {
            return "";
        }
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". Values of 100 or more keep all their
     * digits.
     */
    private String formatTime(int count) {
        return count >= 10 ? (count + "") : ("0" + count);
    }

    /**
     * 检测tagview轮播
     */
    private synchronized void checkTagBanner(ViewGroup viewGroup){
        // Walks the view tree depth first. A banner with null or empty data is skipped, and the
        // search does not descend into a banner's own children.
        int childCount = viewGroup.getChildCount();
        if (childCount != 0){
            for (int i = 0;i<childCount;i++){
                if (viewGroup.getChildAt(i) instanceof NoTouchBannerViewPager){
                    NoTouchBannerViewPager bannerViewPager = (NoTouchBannerViewPager) viewGroup.getChildAt(i);
                    if (bannerViewPager.getData() != null && bannerViewPager.getData().size()>0){
                        bannerViewPager.f();
                    }
                }else if (viewGroup.getChildAt(i) instanceof ViewGroup){
                    checkTagBanner((ViewGroup) viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Handles a tap on a banner hot zone by its event type; any other type does nothing.
     */
    private void clickAction(CollectionDetailResponse.AreasBean areasBean) {
        // With an empty href, type 1 does nothing and tracks nothing. The same holds for type 2
        // with empty copy text.
        if (areasBean.getEventType() == 1 && !TextUtils.isEmpty(areasBean.getHref())) {
            //跳转
            ARouterWithActionUtil.openUrl(this, areasBean.getHref());

            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .trackScreenEvent( "product_list_page","banner::url","Click","Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","url")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }else if (areasBean.getEventType() == 2 && !TextUtils.isEmpty(areasBean.getCopyText())) {
            //复制
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy text is used as both the clip label and its content.
            cmb.setPrimaryClip(ClipData.newPlainText(areasBean.getCopyText(), areasBean.getCopyText()));
            //提示复制成功
            ToastUtil.showShortToastTranslated(this, "app_homepage_copied", 2, true);

            DravetraAnalysisManager.getFirebaseAnalysisFactory()
                    .trackScreenEvent( "product_list_page","banner::copy","Click","Dravetra_Event");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","copy")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }else if ( areasBean.getEventType() == 7) {
           //开启推送
            boolean enabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            // Push settings are opened only when notifications are off, and the click is tracked
            // either way.
            if (!enabled) {
                openPush(this);
            }

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","push")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        } else if (areasBean.getEventType() == 8) {
            //日历
            RxPermissions rxPermissions = new RxPermissions(this);
            // Both calendar permissions are asked for together. The result arrives later in
            // onCalendarPermissionResult, while the tracking below fires at once, before the user
            // answers.
            rxPermissions
                    .request(Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR)
                    .subscribe(granted -> onCalendarPermissionResult(granted));
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(new TrackEventBuilder()
                    .withEventName("collection_banner_top")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("banner","calendar")
                    .withEventLabel("module_name","collectionbanner")
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("jump_url", areasBean.getHref())
                    .withEventParam("collection_type", collection_type)
                    .withEventParam("hotzone_id", areasBean.getId()));
        }
    }

}
