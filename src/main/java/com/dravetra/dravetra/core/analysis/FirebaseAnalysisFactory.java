/*
 * Builds Firebase Analytics events for a shopping app: generic category events, promotion and
 * product-list taps, product views, cart and wishlist changes, checkout steps and purchases. Every
 * method that sends an event does nothing when SiteLanguageUtil.isFirebaseAnalyticsEnabled()
 * returns false. Otherwise it fills an outer event Bundle and, for commerce events, one item
 * Bundle per product, placed in the items array. It then calls applyTrackingParams right before
 * analytics.logEvent. applyTrackingParams reads stored attribution, theme and layout values and
 * pushes them as user properties and default event parameters, so each event goes out with the
 * current stored attribution. The many short methods at the end only forward to these log methods
 * under other names.
 */
package com.dravetra.dravetra.core.analysis;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.OrderDetailNewBean;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Firebase Analytics 事件上报
 */
public class FirebaseAnalysisFactory {
    /**
     * Set in the constructor. Most methods fetch it again when it is null. setUserId,
     * setOrderNumber and setCartCount use it directly, so they rely on the constructor having set
     * it.
     */
    private FirebaseAnalytics analytics;
    /**
     * Taken once from App.getInstance() when the object is built. Because the field is final, a
     * null value makes every method that checks context == null return without logging for the
     * whole life of this instance.
     */
    private final Context context = App.getInstance();
    /**
     * Preferences helper taken in the constructor. applyTrackingParams reads the stored
     * attribution, theme and span-count values through it. The one exception is the save time,
     * which it reads from SPUtil.getInstance() directly.
     */
    private SPUtil spUtil;

    /**
     * Refreshes the state that every event carries. It reads the stored web-to-app attribution,
     * sets collection_view and page_theme as default event parameters, and sets source, utm,
     * platform, site, client and experiment user properties. Each log method calls it immediately
     * before logEvent, so the event logged next already sees these values.
     */
    private void applyTrackingParams(Bundle params) {

        // The saved landing URL is the only source of the source link (its path) and of
        // utm_medium. The other utm values come from their own stored keys below.
        String webToAppUrl = spUtil.getString("web_to_app_url", "");
        String source_web_to_app = spUtil.getString("utm_source");
        String media_web_to_app = spUtil.getString("utm_media");
        String campaign_web_to_app = spUtil.getString("utm_campaign");
        String term_web_to_app = spUtil.getString("utm_term");
        String campaign_Id_web_to_app = spUtil.getString("utm_campaign_id");
        String content_web_to_app = spUtil.getString("utm_content");
        String experiment_id_to_app = spUtil.getString("web_to_app_abtest_id", "");
        String experiment_variant_to_app = spUtil.getString("web_to_app_abtest_variant", "");

        String source_link = null;
        String medium_web_to_app = null;

        // With no saved URL, source_link and medium_web_to_app stay null, and both user properties
        // fall back to "organic" further down.
        if (!TextUtils.isEmpty(webToAppUrl)) {
            Uri uri = Uri.parse(webToAppUrl);
            medium_web_to_app = uri.getQueryParameter("utm_medium");
            source_link = uri.getPath();
            // The path is cut to its first 36 characters, the length Firebase Analytics accepts
            // for a user property value. For example, a 50-character path keeps characters 0 to 35
            // and drops the rest.
            if (source_link != null && source_link.length() > 36) {
                source_link = source_link.substring(0, 36);
            }
        }
        // Attribution only counts on the day it was saved. A save time of 0 means no time was
        // recorded, and the values are kept. A save time from an earlier calendar day blanks
        // source, medium, utm_source, utm_media and utm_campaign, so they report as "organic".
        // Term, content and campaign id are not blanked here and keep their stored values.
        long saveTime = SPUtil.getInstance().getLong("utm_save_time", 0L);
        if (saveTime != 0 && !isSameDay(saveTime)) {
            source_link = "";
            medium_web_to_app = "";
            source_web_to_app = "";
            media_web_to_app = "";
            campaign_web_to_app = "";
        }
        // A stored span count of 3 maps to "6". Any other count, including the default 2, maps to
        // "4".
        int spanCount = spUtil.getInt("collection_span_count", 2);
        String collectionView = (spanCount != 3) ? "4" : "6";
        Bundle defaultParams = new Bundle();
        defaultParams.putString("collection_view", collectionView);
        defaultParams.putString("page_theme", spUtil.getString("current_theme", ""));
        // Default parameters attach to every event logged after this call, including the event the
        // caller is about to send.
        analytics.setDefaultEventParameters(defaultParams);
        // Each empty or null attribution value is reported as "organic", so these properties are
        // never sent empty. For example, a missing utm_campaign becomes "organic".
        analytics.setUserProperty("source", TextUtils.isEmpty(source_link) ? "organic" : source_link);
        analytics.setUserProperty("utm_source", TextUtils.isEmpty(source_web_to_app) ? "organic" : source_web_to_app);
        analytics.setUserProperty("utm_medium", TextUtils.isEmpty(medium_web_to_app) ? "organic" : medium_web_to_app);
        analytics.setUserProperty("utm_media", TextUtils.isEmpty(media_web_to_app) ? "organic" : media_web_to_app);
        analytics.setUserProperty("utm_campaign", TextUtils.isEmpty(campaign_web_to_app) ? "organic" : campaign_web_to_app);
        analytics.setUserProperty("utm_content", TextUtils.isEmpty(content_web_to_app) ? "organic" : content_web_to_app);
        analytics.setUserProperty("utm_term", TextUtils.isEmpty(term_web_to_app) ? "organic" : term_web_to_app);
        analytics.setUserProperty("utm_campaign_id", TextUtils.isEmpty(campaign_Id_web_to_app) ? "organic" : campaign_Id_web_to_app);
        analytics.setUserProperty("platform_type", "android");
        // site_language is always "en" here, regardless of the site values used for the site_id,
        // site_name and site_country properties below.
        analytics.setUserProperty("site_language", "en");
        // client_id is the device id from APKVersionCodeUtils, the same value that
        // setClientAndUserId writes.
        analytics.setUserProperty("client_id", APKVersionCodeUtils.getDeviceId(App.getInstance()));
        analytics.setUserProperty("site_id", SiteLanguageUtil.getCurrentSiteId());
        analytics.setUserProperty("site_name", SiteLanguageUtil.getCountryCode());
        analytics.setUserProperty("site_country", SiteLanguageUtil.getIsoCode());
        analytics.setUserProperty("terminal_id", "2");
        // Experiment values are passed exactly as stored, with no "organic" fallback. When nothing
        // was stored, they default to the empty string.
        analytics.setUserProperty("experiment_id", experiment_id_to_app);
        analytics.setUserProperty("experiment_variant", experiment_variant_to_app);
    }


    /**
     * Sends an event under the caller's name with category, action and label parameters. ABtest is
     * added only when it is non-empty. logCategoryEventDefault passes "", so events from it have
     * no ABtest parameter at all.
     */
    public void logCategoryEvent(String category, String action, String label, String event, String ABtest) {
        // Both guards run before any Bundle is built. A null context or disabled analytics
        // therefore sends nothing.
        if (context == null || !SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        if (!TextUtils.isEmpty(ABtest)) {
            bundle.putString("ABtest", ABtest);
        }
        applyTrackingParams(bundle);
        analytics.logEvent(event, bundle);
    }

    /**
     * Same as logCategoryEvent but without an ABtest parameter. Most of the forwarding methods at
     * the end of the class end up here.
     */
    public void logCategoryEventDefault(String category, String action, String label, String event) {
        logCategoryEvent(category, action, label, event, "");
    }

    /**
     * Like logCategoryEvent, but it always puts ScreenName, even when null or empty, and never
     * adds ABtest.
     */
    public void logScreenEvent(String category, String action, String label, String event, String ScreenName) {
        if (context == null || !SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        bundle.putString("ScreenName", ScreenName);
        applyTrackingParams(bundle);
        analytics.logEvent(event, bundle);
    }

    /**
     * Like logCategoryEvent with an skc parameter in place of ABtest. skc is put exactly as given.
     */
    public void logSkcEvent(String category, String action, String label, String event, String skc) {
        if (context == null || !SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        bundle.putString("skc", skc);
        applyTrackingParams(bundle);
        analytics.logEvent(event, bundle);
    }

    /**
     * Reports a promotion tap as select_promotion. Only an actionEvent exactly equal to "Click"
     * (case-sensitive) gets past the first guard; "click" or "View" send nothing. The label
     * doubles as location_id, and ABtest is put even when it is empty.
     */
    public void logPromotionClick(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle_promotion = new Bundle();
        bundle_promotion.putString("promotion_id", idPromotion);
        bundle_promotion.putString("promotion_name", namePromotion);
        bundle_promotion.putString("creative_name", creativeName);
        bundle_promotion.putString("creative_slot", creativeSlot);
        bundle_promotion.putString("location_id", label);

        bundle_promotion.putString("category", category);
        bundle_promotion.putString("action", actionEvent);
        bundle_promotion.putString("label", label);
        bundle_promotion.putString("ABtest", ABtest);
        bundle_promotion.putString("ScreenName", ScreenName);
        applyTrackingParams(bundle_promotion);
        // The guard at the top means actionEvent is "Click" here, so the event name chosen is
        // select_promotion.
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_PROMOTION : FirebaseAnalytics.Event.VIEW_PROMOTION, bundle_promotion);
    }

    /**
     * Forwards with an empty ABtest. Unlike in logCategoryEvent, the empty value still lands in
     * the Bundle as an ABtest parameter.
     */
    public void logPromotionClickDefault(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ScreenName) {
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, "", ScreenName);
    }

    public void logPromotionImpression(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
    }

    /**
     * Reports a tap on a product in a list as select_item with one item. The item Bundle carries
     * the id, the name, category3 as item_category, fixed variant and brand texts, and the price.
     * The outer Bundle carries list, screen, ABtest, category, label and currency fields. Only
     * actionEvent "Click" passes the guard.
     */
    public void logItemListClick(String actionEvent, String ID, String Name, String category3, String Price,
                                 String ListID, String ListName, String ABtest, String ScreenName, String category, String label) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        // An empty or null Price counts as 0. Any other text must parse as a double: "19.90" gives
        // 19.9, while "$19.90" throws NumberFormatException out of this method, which has no
        // try/catch.
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", category);
        // The currency code is sent twice: under the standard currency parameter and under
        // site_currency.
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("label", label);

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putString("action", "Click");
            // The item Bundle is nested as a one-element Parcelable array under items, the place
            // where Firebase reads per-item fields of e-commerce events.
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else { // 无论NO_CLICK还是IMPRESSION都取Impression分支
            bundle3.putString("action", "Impression");
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        // With the guard passed, this sends select_item.
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Same shape as logItemListClick, but category and label are fixed for the add-item page.
     * category is "ECO_App_ADDITEMPage", and label is "Product_" plus the name, so "Linen Shirt"
     * gives "Product_Linen Shirt". item_category is the literal text "category".
     */
    public void logProductClick(String actionEvent, String ID, String Name, String Price,
                                String ListID, String ListName, String ABtest, String ScreenName) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        // Same price rule as in logItemListClick: empty or null gives 0, and non-numeric text
        // throws to the caller.
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", "ECO_App_ADDITEMPage");
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("label", "Product_" + Name);

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putString("action", "Click");
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else { // 无论NO_CLICK还是IMPRESSION都取Impression分支
            bundle3.putString("action", "Impression");
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Reports a product detail view as view_item, with no actionEvent guard. value equals the
     * price of one unit, so a Price of "25" gives value 25.0. The action text goes under the key
     * "Action" with a capital A, a separate Bundle key from the lowercase "action" other events
     * use. ABtest is always empty.
     */
    public void logProductDetailView(String ID, String Name, String category3, String Price,
                                     String ListName, String ScreenName) {
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        // Price is parsed a second time for value with the same empty-means-0 rule. Both parses
        // either succeed together or throw together.
        bundle3.putDouble(FirebaseAnalytics.Param.VALUE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));

        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", "");
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("Action", "ProductDetail");
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        applyTrackingParams(bundle3);
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle3);
    }

    /**
     * Like logProductDetailView, for an InstaHype detail page. It also sends the list id, the
     * lowercase category and action keys with fixed texts, and a label made of "InstaHype_" plus
     * instaHypeId; for example, id "42" gives "InstaHype_42".
     */
    public void logInstaHypeDetailView(String ID, String Name, String category3, String Price,
                                       String ListID, String ListName, String ScreenName, String instaHypeId) {
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putDouble(FirebaseAnalytics.Param.VALUE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));

        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", "");
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", "ECO_App_InstaHypePage_ProductDetail");
        bundle3.putString("action", "ProductDetail");
        bundle3.putString("label", "InstaHype_" + instaHypeId);
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        applyTrackingParams(bundle3);
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle3);
    }

    /**
     * Sends select_item for a list tap with list, ABtest, screen and currency fields. It adds no
     * category, action or label parameters, and item_category is the literal "category".
     */
    public void logItemSelectWithSkuList(String actionEvent, String ID, String Name, String Price,
                                         String ListID, String ListName, String ABtest, String ScreenName) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else {
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Same as logItemSelectWithSkuList, except the caller's category3 travels on the item under
     * the custom key item_category3, while item_category stays the literal "category".
     */
    public void logItemSelectWithCategory3(String actionEvent, String ID, String Name, String Price,
                                           String ListID, String ListName, String ABtest, String ScreenName, String category3) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString("item_category3", category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else {
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Same item shape, with category, action and label added to the outer Bundle. action is the
     * caller's actionEvent, which the guard has already fixed to "Click".
     */
    public void logItemSelectWithLabel(String actionEvent, String ID, String Name, String Price,
                                       String ListID, String ListName, String ABtest, String category, String label, String ScreenName) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", category);
        bundle3.putString("action", actionEvent);
        bundle3.putString("label", label);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else {
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Extends logItemSelectWithLabel with skc, pdp_skc and isLogin. Each is stored as the given
     * string with no conversion, so isLogin is whatever text the caller uses.
     */
    public void logItemSelectWithSkc(String actionEvent, String ID, String Name, String Price,
                                     String ListID, String ListName, String ABtest, String ScreenName,
                                     String category, String label, String skc, String pdpSkc, String isLogin) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", category);
        bundle3.putString("action", actionEvent);
        bundle3.putString("label", label);
        bundle3.putString("skc", skc);
        bundle3.putString("pdp_skc", pdpSkc);
        bundle3.putString("isLogin", isLogin);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else {
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Accepts two action values, "Click" and "Click_list", and writes the given one as the action
     * parameter. Reports can therefore tell list taps apart, while both are sent as select_item.
     */
    public void logItemClickWithSkc(String actionEvent, String ID, String Name, String Price, String skc,
                                    String ListID, String category, String label, String ListName,
                                    String ScreenName, String ABtest) {
        // The comparison is exact and case-sensitive: "click_list" or "CLICK" return here without
        // logging.
        if (!TextUtils.equals("Click", actionEvent) && !TextUtils.equals("Click_list", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("label", label);
        bundle3.putString("action", actionEvent);
        bundle3.putString("skc", skc);
        bundle3.putString("category", category);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        // Click 与 Click_list 都按点击上报
        if (!TextUtils.equals("Click", actionEvent) && !TextUtils.equals("Click_list", actionEvent)) {
            Bundle bundle4 = new Bundle(bundle2);
            bundle4.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle4});
        } else {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(!TextUtils.equals("Click", actionEvent) && !TextUtils.equals("Click_list", actionEvent)
                ? FirebaseAnalytics.Event.VIEW_ITEM_LIST : FirebaseAnalytics.Event.SELECT_ITEM, bundle3);
    }

    /**
     * Ad variant of logPromotionClick. location_id comes from its own locationId argument instead
     * of the label, an skc is added, and the accepted "Click" input is written as the action
     * "Click_ads".
     */
    public void logAdPromotionClick(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName, String locationId, String skc) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle_promotion = new Bundle();
        bundle_promotion.putString("promotion_id", idPromotion);
        bundle_promotion.putString("promotion_name", namePromotion);
        bundle_promotion.putString("creative_name", creativeName);
        bundle_promotion.putString("creative_slot", creativeSlot);
        bundle_promotion.putString("location_id", locationId);

        bundle_promotion.putString("category", category);
        bundle_promotion.putString("action", TextUtils.equals("Click", actionEvent) ? "Click_ads" : "View_ads");
        bundle_promotion.putString("label", label);
        bundle_promotion.putString("skc", skc);
        bundle_promotion.putString("ABtest", ABtest);
        bundle_promotion.putString("ScreenName", ScreenName);
        applyTrackingParams(bundle_promotion);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_PROMOTION : FirebaseAnalytics.Event.VIEW_PROMOTION, bundle_promotion);
    }

    /**
     * Produces the same outer Bundle keys as logItemSelectWithLabel. The two differ in parameter
     * order: here ScreenName comes before category and label. Swapping positions between them
     * silently puts values under the wrong keys.
     */
    public void logItemSelectByCategory(String actionEvent, String ID, String Name, String Price,
                                        String ListID, String ListName, String ABtest, String ScreenName, String category, String label) {
        if (!TextUtils.equals("Click", actionEvent)) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(TextUtils.isEmpty(Price) ? "0" : Price));
        //item外的相关数据
        Bundle bundle3 = new Bundle();
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
        bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
        bundle3.putString("ABtest", ABtest);
        bundle3.putString("ScreenName", ScreenName);
        bundle3.putString("category", category);
        bundle3.putString("label", label);
        bundle3.putString("action", actionEvent);
        bundle3.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

        if (TextUtils.equals("Click", actionEvent)) {
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        } else {
            bundle2.putLong("index", 1);
            bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
        }
        applyTrackingParams(bundle3);
        analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
    }

    /**
     * Unlike the log methods, this ignores SiteLanguageUtil.isFirebaseAnalyticsEnabled(), so the
     * user id is set even when event logging is off.
     */
    public void setUserId(String id) {
        analytics.setUserId(id);
    }

    /**
     * id为空时，仅设用户属性
     *
     * @param id
     */
    public void setClientAndUserId(String id) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        // client_id is refreshed on every call, even when id is empty. An empty id leaves any user
        // id set earlier unchanged, since setUserId is not called.
        analytics.setUserProperty("client_id", APKVersionCodeUtils.getDeviceId(App.getInstance()));
        if (!TextUtils.isEmpty(id))
            analytics.setUserId(id);
    }

    /**
     * Generic event like logCategoryEvent, plus free-form string parameters from paramArray, where
     * each element is an object with "key" and "value". The pairs are put after category, action,
     * label and ABtest, so a pair keyed "label" replaces the label argument. Among duplicate keys,
     * the last pair wins. A missing key or value makes getString throw JSONException; the catch
     * prints it and the event is not sent.
     */
    public void logCustomEvent(String category, String action, String label, String event, String ABtest, JSONArray paramArray) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("action", action);
            bundle.putString("label", label);
            if (!TextUtils.isEmpty(ABtest)) {
                bundle.putString("ABtest", ABtest);
            }
            // A null or empty array adds nothing. For example, [{"key":"tab","value":"new"}] adds
            // the parameter tab=new.
            if (paramArray != null && paramArray.length() > 0) {
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject jsonObject = paramArray.getJSONObject(i);
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");
                    bundle.putString(key, value);
                }
            }
            applyTrackingParams(bundle);
            analytics.logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logPromotionClick with extra string pairs from paramArray. The pairs are put after the fixed
     * promotion fields, so they can overwrite them. A "label" pair replaces label but not
     * location_id, which already holds the original label. Failures are printed and the event is
     * dropped.
     */
    public void logPromotionClickWithArray(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName, JSONArray paramArray) {
        try {
            if (!TextUtils.equals("Click", actionEvent)) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle_promotion = new Bundle();
            bundle_promotion.putString("promotion_id", idPromotion);
            bundle_promotion.putString("promotion_name", namePromotion);
            bundle_promotion.putString("creative_name", creativeName);
            bundle_promotion.putString("creative_slot", creativeSlot);
            bundle_promotion.putString("location_id", label);

            bundle_promotion.putString("category", category);
            bundle_promotion.putString("action", actionEvent);
            bundle_promotion.putString("label", label);
            bundle_promotion.putString("ABtest", ABtest);
            bundle_promotion.putString("ScreenName", ScreenName);
            if (paramArray != null && paramArray.length() > 0) {
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject jsonObject = paramArray.getJSONObject(i);
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");
                    bundle_promotion.putString(key, value);
                }
            }
            applyTrackingParams(bundle_promotion);
            analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_PROMOTION : FirebaseAnalytics.Event.VIEW_PROMOTION, bundle_promotion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends add_to_cart for one unit: the item gets quantity 1, and value equals the price. The
     * whole body sits in a try with an empty catch, so a null, empty or non-numeric Price silently
     * drops the event instead of throwing.
     */
    public void logAddToCart(String ID, String Name, String category3, String Price, String ABtest,
                             String ScreenName, String ListName, String ListID, String category, String action, String label) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            bundle5.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
            bundle5.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            // Quantity is fixed at 1, so value is just the parsed price; for example, "12.5" gives
            // value 12.5.
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));//ga_price*quantity
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
            bundle5.putString("ABtest", ABtest);
            bundle5.putString("ScreenName", ScreenName);
            bundle5.putString("category", category);
            bundle5.putString("action", action);
            bundle5.putString("label", label);
            bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * 快捷添加购物车
     *
     * @param ID
     * @param Name
     * @param category3
     * @param Price
     * @param ABtest
     * @param ScreenName
     */
    public void logFastAddToCart(String ID, String Name, String category3, String Price, String ABtest,
                                 String ScreenName) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));//ga_price*quantity
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
            bundle5.putString("ABtest", ABtest);
            bundle5.putString("ScreenName", ScreenName);
            // Category, action and label are fixed for a quick add from the add-item page. The
            // label is "Product_" plus the name, and no list id or list name is sent.
            bundle5.putString("category", "ECO_App_ADDITEMPage");
            bundle5.putString("action", "FastAddToCart");
            bundle5.putString("label", "Product_" + Name);
            bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * Minimal add_to_cart. Apart from what applyTrackingParams sets, only currency, site_currency,
     * value and the single one-unit item go out. A bad Price drops the event silently.
     */
    public void logAddToCartSimple(String ID, String Name, String category3, String Price, String ScreenName) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * 心愿单快捷加入购物车
     *
     * @param ID
     * @param Name
     * @param category3
     * @param Price
     * @param ScreenName
     */
    public void logWishlistAddToCart(String ID, String Name, String category3, String Price, String ScreenName) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));//ga_price*quantity
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
            bundle5.putString("ScreenName", ScreenName);

            // Fixed wishlist texts: category "ECO_App_WishListPage", action "FastAddToCart", and
            // label "Product_" plus the name. Unlike logFastAddToCart, no ABtest is sent.
            bundle5.putString("category", "ECO_App_WishListPage");
            bundle5.putString("action", "FastAddToCart");
            bundle5.putString("label", "Product_" + Name);
            bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * Sends remove_from_cart with the removed quantity, and the screen name fixed to
     * "BagActivity". There is no try/catch, so a null or non-numeric ga_price, or a quantity that
     * is not a whole number, throws to the caller.
     */
    public void logRemoveFromCart(String ID, String Name, String category3, String ga_price, String quantity, String ABtest) {
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(ga_price));//销售价格
        Bundle bundle4 = new Bundle(bundle2);
        //Interaction集合
        Bundle bundle3 = new Bundle(bundle2);
        // Long.parseLong rejects "2.0" or " 2"; quantity must be plain digits, optionally signed.
        bundle3.putLong(FirebaseAnalytics.Param.QUANTITY,
                Long.parseLong(quantity));//购买数量

        bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
        //item外的相关数据
        Bundle bundle5 = new Bundle();
        bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        // value is quantity × price in BigDecimal, rounded half-up to 2 places. For example, "3" ×
        // "19.995" = 59.985, which becomes 59.99. BigDecimal avoids the binary rounding drift of
        // multiplying doubles.
        BigDecimal value = new BigDecimal(quantity).multiply(new BigDecimal(ga_price));
        value = value.setScale(2, RoundingMode.HALF_UP);
        bundle5.putDouble(FirebaseAnalytics.Param.VALUE, value.doubleValue());
        bundle5.putString("ABtest", ABtest);
        bundle5.putString("ScreenName", "BagActivity");
        bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
        applyTrackingParams(bundle5);
        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle5);
    }

    /**
     * Sends add_to_wishlist with the given quantity and the caller's category, action and label.
     * An empty Price gives price 0 and value 0. quantity is still parsed for the item in every
     * case and must be a whole number.
     */
    public void logAddToWishlist(String ID, String Name, String category3, String Price, String quantity,
                                 String ABtest, String ScreenName, String category, String label, String action) {
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);

        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, TextUtils.isEmpty(Price) ? 0 : Double.parseDouble(Price));//销售价格
        Bundle bundle4 = new Bundle(bundle2);
        //Interaction集合
        Bundle bundle3 = new Bundle(bundle2);
        bundle3.putLong(FirebaseAnalytics.Param.QUANTITY,
                Long.parseLong(quantity));//购买数量

        bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
        //item外的相关数据
        Bundle bundle5 = new Bundle();
        bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        // For example, Price "9.99" and quantity "2" give 19.98. ROUND_HALF_UP is the older
        // constant form of the RoundingMode.HALF_UP used in logRemoveFromCart and gives the same
        // result.
        BigDecimal value = !TextUtils.isEmpty(Price) ?
                new BigDecimal(quantity).multiply(new BigDecimal(Price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                : BigDecimal.ZERO;
        bundle5.putDouble(FirebaseAnalytics.Param.VALUE, value.doubleValue());
        bundle5.putString("ABtest", ABtest);
        bundle5.putString("ScreenName", ScreenName);
        bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle5.putString("category", category);
        bundle5.putString("action", action);
        bundle5.putString("label", label);
        bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
        applyTrackingParams(bundle5);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle5);
    }


    /**
     * Returns true when saveTime falls on today's date in the device's default time zone,
     * comparing year and day of year. 23:50 yesterday against 00:10 today differs by day, and 31
     * Dec against 1 Jan differs by year. A time later today also counts as the same day.
     */
    public boolean isSameDay(long saveTime) {
        Calendar current = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(saveTime);
        return current.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && (current.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * Gets the shared FirebaseAnalytics instance and the SPUtil helper. applyTrackingParams
     * depends on spUtil from here, so every event path relies on the constructor having run.
     */
    public FirebaseAnalysisFactory() {
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        if (spUtil == null) {
            spUtil = SPUtil.getInstance();
        }
    }

    /**
     * Marks the user as logged in or out after a login: as in logScreenInfo, only emptiness of the
     * token counts ("true" when it has text), and the token itself is not sent.
     */
    public void setAccessToken(String accessToken) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.setUserProperty("IsLogine", TextUtils.isEmpty(accessToken) ? "false" : "true");
    }

    /**
     * 将 order number 设为默认事件参数
     *
     * @param orderNumber
     */
    public void setOrderNumber(String orderNumber) {
        // OrderNum becomes a default event parameter, so later events carry it, not just one. No
        // enable check runs here.
        Bundle bundle = new Bundle();
        bundle.putString("OrderNum", orderNumber);
        analytics.setDefaultEventParameters(bundle);
    }

    /**
     * 点击按钮事件上报 重载--方便调用
     *
     * @param actionEvent
     * @param ID
     * @param Name
     * @param ListID
     * @param ListName
     * @param ScreenName
     * @param ABtest
     */
    public void logItemSelectEvent(String actionEvent, String ID, String Name, String Price,
                                   String ListID, String category, String label, String ListName,
                                   String ScreenName, String ABtest) {
        // Forwards with a null paramArray, so no extra pairs are added.
        logItemSelectWithArray(actionEvent, ID, Name, Price, ListID, category, label, ListName, ScreenName, ABtest, null);
    }

    /**
     * 点击按钮事件上报
     *
     * @param actionEvent
     * @param ID
     * @param Name
     * @param ListID
     * @param ListName
     * @param ScreenName
     * @param ABtest
     */

    public void logItemSelectWithArray(String actionEvent, String ID, String Name, String Price,
                                       String ListID, String category, String label, String ListName,
                                       String ScreenName, String ABtest, JSONArray paramArray) {
        // Sends select_item with list, screen, label, category, ABtest and currency fields, plus
        // optional pairs from paramArray. The pairs are put after those fields, so a pair keyed
        // "label" or "category" overrides the argument. The outer try prints the error and drops
        // the event if a pair lacks a key or a value.
        try {
            if (!TextUtils.equals("Click", actionEvent)) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //获取商品价格
            double price = 0;
            // Unlike the other item-select methods, a bad price does not stop the event. Empty
            // gives 0, and text that fails to parse leaves price at 0; for example, "N/A" gives
            // 0.0.
            try {
                if (TextUtils.isEmpty(Price)) {
                    price = 0;
                } else {
                    price = Double.parseDouble(Price);
                }
            } catch (Exception ignored) {
            }
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "category");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, price);
            //item外的相关数据
            Bundle bundle3 = new Bundle();
            bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ListID);
            bundle3.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ListName);
            bundle3.putString("ScreenName", ScreenName);
            bundle3.putString("label", label);
            bundle3.putString("category", category);
            bundle3.putString("ABtest", ABtest);
            bundle3.putString("currency", SiteLanguageUtil.getCurrencyCode());
            bundle3.putString("site_currency", SiteLanguageUtil.getCurrencyCode());

            // Same key/value rule as logCustomEvent. A null or empty array adds nothing.
            if (paramArray != null && paramArray.length() > 0) {
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject jsonObject = paramArray.getJSONObject(i);
                    String key = jsonObject.getString("key");
                    String value = jsonObject.getString("value");
                    bundle3.putString(key, value);
                }
            }
            if (TextUtils.equals("Click", actionEvent)) {

                bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
            } else {
                bundle2.putLong("index", 1);
                bundle3.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle2});
            }
            applyTrackingParams(bundle3);
            analytics.logEvent(TextUtils.equals("Click", actionEvent) ? FirebaseAnalytics.Event.SELECT_ITEM : FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面信息上报
     *
     * @param ScreenName      当前所在页面
     * @param IsLogine        登录 or未登录
     * @param ABtest          ABtest
     * @param additionalErrCd 错误编码
     */
    public void logScreenInfo(String ScreenName, String additionalErrCd, String IsLogine, String ABtest) {
        // Sends a custom "ScreenInfo" event. ErrorCode and ABtest are put as given.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", ScreenName);
        bundle.putString("ErrorCode", additionalErrCd);
        // IsLogine becomes "true" for any non-empty text, including "0" or "no". It is "false"
        // only for null or empty.
        bundle.putString("IsLogine", TextUtils.isEmpty(IsLogine) ? "false" : "true");
        bundle.putString("ABtest", ABtest);
        applyTrackingParams(bundle);
        analytics.logEvent("ScreenInfo", bundle);
    }

    /**
     * 将购物车数据上报为开始结账事件
     *
     * @param data
     * @param couponCode
     * @param ScreenName
     */
    public void logBeginCheckout(List<CartResponse.DetailsBean> data, String couponCode, String ScreenName) {
        // Sends begin_checkout for the cart lines with CheckoutStep "1". Each line becomes one
        // item with its quantity, and value is the sum of price × quantity. The body is in a try
        // with an empty catch, so a null list, a null ga_price, or one unparsable price anywhere
        // drops the whole event.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        try {
            // The array is sized from data before the loop, and each slot is filled once, in cart
            // order.
            Parcelable[] products = new Parcelable[data.size()];
            BigDecimal totalPrice = new BigDecimal(0);
            for (int i = 0; i < data.size(); i++) {
                CartResponse.DetailsBean item = data.get(i);
                String IDStr = item.getId_product();
                String titleStr = item.getName();
                String categoryStr = item.getCategory();
                // Every occurrence of the text returned by SiteLanguageUtil.getCurrencySymbolFallback() is removed before
                // parsing. What remains must parse as a number, or the catch below drops the whole
                // event.
                String GaPriceStr = item.getGa_price().replace(SiteLanguageUtil.getCurrencySymbolFallback(), "");
                int quantity = item.getQuantity();

                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, IDStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, titleStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
                bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(GaPriceStr));

                //Interaction集合
                Bundle bundle3 = new Bundle(bundle2);
                bundle3.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                Bundle bundle4 = new Bundle(bundle2);
                bundle4.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
                // Only the copy with quantity is stored in the items array.
                products[i] = bundle4;
                // Running total in BigDecimal: lines of 10.50 × 2 and 3 × 1 give 24.00. The total
                // is not rounded, so its scale follows the price strings.
                totalPrice = totalPrice.add(new BigDecimal(GaPriceStr).multiply(new BigDecimal(item.getQuantity())));
            }
            //item外的相关数据
            Bundle bundleAll = new Bundle();
            bundleAll.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundleAll.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.doubleValue());
            bundleAll.putString(FirebaseAnalytics.Param.COUPON, couponCode);
            bundleAll.putString("ABtest", "");
            bundleAll.putString("ScreenName", ScreenName);
            bundleAll.putString("CheckoutStep", "1");
            bundleAll.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
            bundleAll.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products);

            applyTrackingParams(bundleAll);
            analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundleAll);
        } catch (Exception e) {
        }
    }

    /**
     * 提交shipping信息 支付信息
     *
     * @param checkoutStep 传2提交shipping信息，其他为支付信息
     */
    public void logCheckoutStep(String checkoutStep, CartInfoBean mCartInfo) {
        // Sends add_shipping_info when checkoutStep is "2", and add_payment_info otherwise, with
        // all cart products, their total and the first coupon. Nothing catches exceptions here, so
        // a non-integer skuNum, a non-numeric show price, or a null address on step "2" throws to
        // the caller.
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        // Nothing is sent for a null or empty product list or when SiteLanguageUtil.isFirebaseAnalyticsEnabled() is false.
        // mCartInfo itself must be non-null. Unlike the other log methods, context is not checked
        // before this point.
        if (mCartInfo.getProducts() != null && !mCartInfo.getProducts().isEmpty() && SiteLanguageUtil.isFirebaseAnalyticsEnabled()) {
            BigDecimal totalPrice = BigDecimal.ZERO;
            List<Bundle> arrayList = new ArrayList<>();
            String priceStr;
            MultiPricesBean multiPricesBean;
            // Each product's price is the first non-empty show price of arrivalPrice, then
            // discountPrice, then sellPrice, else "0". With arrival "" and discount "8.00", the
            // discount price is used.
            for (int i = 0; i < mCartInfo.getProducts().size(); i++) {
                CartInfoBean.ProductBean mProductBean = mCartInfo.getProducts().get(i);
                if (mProductBean.getMultiPrices() != null && mProductBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(mProductBean.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    multiPricesBean = mProductBean.getMultiPrices().get("arrivalPrice");
                    priceStr = multiPricesBean.getShowPrice();
                } else if (mProductBean.getMultiPrices() != null && mProductBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(mProductBean.getMultiPrices().get("discountPrice").getShowPrice())) {
                    multiPricesBean = mProductBean.getMultiPrices().get("discountPrice");
                    priceStr = multiPricesBean.getShowPrice();
                } else if (mProductBean.getMultiPrices() != null && mProductBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(mProductBean.getMultiPrices().get("sellPrice").getShowPrice())) {
                    multiPricesBean = mProductBean.getMultiPrices().get("sellPrice");
                    priceStr = multiPricesBean.getShowPrice();
                } else {
                    priceStr = "0";
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, mProductBean.getSkuCode());
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductBean.getTitle());
                bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductBean.getCategoryName());
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
                bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(priceStr));

                Bundle bundle3 = new Bundle(bundle2);
                bundle3.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                Bundle bundle4 = new Bundle(bundle2);
                // skuNum must be a plain integer string. It is parsed here and again as a
                // BigDecimal for the total.
                bundle4.putLong(FirebaseAnalytics.Param.QUANTITY, Integer.parseInt(mProductBean.getSkuNum()));

                //处理后的价格相加
                BigDecimal sumPrice = BigDecimal.ZERO;
                // For example, price "8.00" × skuNum "3" adds 24.00 to the total.
                if (!TextUtils.isEmpty(priceStr)) {
                    //处理后的价格乘以数量
                    sumPrice = new BigDecimal(priceStr).multiply(new BigDecimal(mProductBean.getSkuNum()));
                }
                //相加
                totalPrice = totalPrice.add(sumPrice);
                arrayList.add(bundle4);
            }
            //item外的相关数据
            Bundle bundleAll = new Bundle();
            bundleAll.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundleAll.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.doubleValue());

            //优惠券（取第一张）
            if (mCartInfo.getCouponInfo() != null && mCartInfo.getCouponInfo().getCoupons() != null && mCartInfo.getCouponInfo().getCoupons().size() > 0) {
                bundleAll.putString(FirebaseAnalytics.Param.COUPON, mCartInfo.getCouponInfo().getCoupons().get(0).getCode());
            }
            bundleAll.putString("ABtest", "");
            bundleAll.putString("ScreenName", "CheckoutSelfActivity");
            bundleAll.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
            bundleAll.putString("CheckoutStep", checkoutStep);
            if (TextUtils.equals("2", checkoutStep)) {
                //所选物流方式（checkFlag 为 "1" 表示选中）
                if (mCartInfo.getAddress().getModeList() != null && mCartInfo.getAddress().getModeList().size() > 0) {
                    for (int i = 0; i < mCartInfo.getAddress().getModeList().size(); i++) {
                        if (TextUtils.equals(mCartInfo.getAddress().getModeList().get(i).getCheckFlag(), "1")) {
                            bundleAll.putString(FirebaseAnalytics.Param.SHIPPING_TIER, mCartInfo.getAddress().getModeList().get(i).getShippingType());
                            break;
                        }
                    }
                }
            } else {
                //所选支付方式
                if (mCartInfo.getPayment() != null && mCartInfo.getPayment().getPayList() != null && mCartInfo.getPayment().getPayList().size() > 0) {
                    for (int i = 0; i < mCartInfo.getPayment().getPayList().size(); i++) {
                        if (mCartInfo.getPayment().getPayList().get(i) != null && !TextUtils.isEmpty(mCartInfo.getPayment().getPayList().get(i).getCheckFlag()) && mCartInfo.getPayment().getPayList().get(i).getCheckFlag().equals("1")) {
                            bundleAll.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, mCartInfo.getPayment().getPayList().get(i).getPayType());
                        }
                    }
                }
            }

            // Copied into a Parcelable array because putParcelableArray takes an array, not a
            // List.
            Parcelable[] products = new Parcelable[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                products[i] = arrayList.get(i);
            }
            bundleAll.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products);
            applyTrackingParams(bundleAll);
            // The event name uses the same "2" test as the branch above, so the chosen fields and
            // the event name always match.
            analytics.logEvent(TextUtils.equals("2", checkoutStep) ? FirebaseAnalytics.Event.ADD_SHIPPING_INFO : FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundleAll);
        }
    }

    /**
     * 首页点击事件上报
     *
     * @param category category
     * @param label    label
     */
    public void logHomeClick(String category, String label, boolean isLogin) {
        // Fixes the action to lowercase "click", unlike the "Click" spelling that the item and
        // promotion guards expect.
        if (context == null) {
            return;
        }
        logHomeEvent(category, label, isLogin, "click");
    }

    /**
     * Sends one fixed custom event name for home page actions. value is the string "1", ScreenName
     * is "HomePage", and the boolean isLogin is written as "true" or "false".
     */
    public void logHomeEvent(String category, String label, boolean isLogin, String action) {
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        bundle.putString("value", "1");
        bundle.putString("ScreenName", "HomePage");
        bundle.putString("isLogin", isLogin ? "true" : "false");

        applyTrackingParams(bundle);
        analytics.logEvent("Dravetra_Event", bundle);
    }

    /**
     * 页面浏览上报
     *
     * @param currentNameStr 页面名称
     * @param currentClass   页面类名
     */

    public void logScreenView(String currentNameStr, String currentClass) {
        // Sends the standard screen_view event with the screen name and class. The four-string
        // logScreenView overload near the end sends a ScreenInfo event instead.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, currentNameStr);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, currentClass);
        applyTrackingParams(bundle);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * @param data            订单商品集合
     * @param couponCode      优惠券
     * @param paymentType     支付方式
     * @param ScreenName      当前所在页面
     * @param currencySymbols 货币
     */
    public void logAddPaymentInfo(List<OrderDetailNewBean.ItemBean> data, String couponCode, String paymentType, String ScreenName, String currencySymbols) {
        // Sends add_payment_info for order lines with CheckoutStep "3". Each price is the
        // unitPrice show price, or 0 when it is absent. Nothing here catches exceptions, so a null
        // list or a non-numeric show price throws.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);

        Parcelable[] products = new Parcelable[data.size()];
        BigDecimal totalPrice = new BigDecimal(0);
        for (int i = 0; i < data.size(); i++) {
            OrderDetailNewBean.ItemBean item = data.get(i);
            String pid = item.getSku();
            String title = item.getName();
            // Every item is sent with the literal "category" as item_category.
            String category = "category";
            double priceDouble;
            if (item.getMultiPrices() != null && item.getMultiPrices().get("unitPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("unitPrice").getShowPrice())) {
                priceDouble = Double.parseDouble(item.getMultiPrices().get("unitPrice").getShowPrice());
            } else {
                priceDouble = 0;
            }

            int quantity = item.getQuantity();
            // priceDouble is turned back into text for BigDecimal: 9.9 × 3 adds exactly 29.7. The
            // sum is left unrounded.
            totalPrice = totalPrice.add(new BigDecimal("" + priceDouble).multiply(new BigDecimal("" + quantity)));

            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, pid);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, priceDouble);

            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

            Bundle bundle4 = new Bundle(bundle2);
            bundle4.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
            products[i] = bundle4;
        }

        //item外的相关数据
        Bundle bundleAll = new Bundle();
        // The currency here is the caller's currencySymbols, while site_currency below still comes
        // from SiteLanguageUtil.getCurrencyCode().
        bundleAll.putString(FirebaseAnalytics.Param.CURRENCY, currencySymbols);
        bundleAll.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.doubleValue());
        bundleAll.putString(FirebaseAnalytics.Param.COUPON, couponCode);
        bundleAll.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType);
        bundleAll.putString("ABtest", "");
        bundleAll.putString("ScreenName", ScreenName);
        bundleAll.putString("CheckoutStep", "3");
        bundleAll.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundleAll.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products);

        applyTrackingParams(bundleAll);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundleAll);
    }


    /**
     * 支付后購物車商品數據上報
     *
     * @param data
     * @param transactionStr
     * @param revenue
     * @param tax
     * @param shipping
     * @param couponStr
     * @param paymentType
     */
    public void logPurchaseGaProducts(List<GAProductBean> data, String transactionStr, Double revenue, Double tax, Double shipping, String couponStr,
                                      String paymentType, String currencySymbols) {
        // Sends purchase for products that already carry numeric prices and quantities, so nothing
        // is parsed. revenue, tax and shipping are boxed Doubles used as given. A null one fails
        // on unboxing, and the empty catch then drops the event.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        try {
            Parcelable[] products = new Parcelable[data.size()];
            for (int i = 0; i < data.size(); i++) {
                GAProductBean item = data.get(i);
                String idStr = item.getId_product();
                String titleStr = item.getName();
                String categoryStr = item.getCategory();
                double gaPriceStr = item.getGa_price();
                int quantity = item.getQuantity();

                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, idStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, titleStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
                bundle2.putDouble(FirebaseAnalytics.Param.PRICE, gaPriceStr);

                //Interaction集合
                Bundle bundle3 = new Bundle(bundle2);
                bundle3.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                Bundle bundle4 = new Bundle(bundle2);
                bundle4.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
                products[i] = bundle4;
            }

            //item外的相关数据
            Bundle bundleAll = new Bundle();
            bundleAll.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionStr);
            // The affiliation is the same fixed text on every purchase event.
            bundleAll.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
            // The currency comes from the currencySymbols argument, not from SiteLanguageUtil.getCurrencyCode()
            // as in logPurchaseOrder.
            bundleAll.putString(FirebaseAnalytics.Param.CURRENCY, currencySymbols);
            bundleAll.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            bundleAll.putDouble(FirebaseAnalytics.Param.TAX, tax);
            bundleAll.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping);
            bundleAll.putString(FirebaseAnalytics.Param.COUPON, couponStr);
            bundleAll.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products);
            applyTrackingParams(bundleAll);
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundleAll);
        } catch (Exception e) {
        }
    }

    /**
     * 支付上报
     *
     * @param data
     * @param transactionStr
     * @param revenue
     * @param shipping
     * @param tax
     * @param couponStr
     * @param paymentType    支付方式
     */
    public void logPurchaseOrder(List<CartInfoBean.ProductBean> data, String transactionStr, Double
            revenue, Double tax, Double shipping, String couponStr, String paymentType) {
        // Sends purchase for cart products. Each price is picked in the same arrivalPrice,
        // discountPrice, sellPrice order as logCheckoutStep, and skuNum is parsed as the quantity.
        // Any failure, including a null revenue, tax or shipping, drops the event silently.
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        try {
            Parcelable[] products = new Parcelable[data.size()];
            for (int i = 0; i < data.size(); i++) {
                CartInfoBean.ProductBean item = data.get(i);
                String idStr = item.getSkuCode();
                String titleStr = item.getTitle();
                String categoryStr = item.getCategoryName();
                double gaPriceStr;

                MultiPricesBean multiPricesBean = null;
                if (item.getMultiPrices() != null && item.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("arrivalPrice").getShowPrice())) {
                    multiPricesBean = item.getMultiPrices().get("arrivalPrice");
                    gaPriceStr = Double.parseDouble(multiPricesBean.getShowPrice());
                } else if (item.getMultiPrices() != null && item.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("discountPrice").getShowPrice())) {
                    multiPricesBean = item.getMultiPrices().get("discountPrice");
                    gaPriceStr = Double.parseDouble(multiPricesBean.getShowPrice());
                } else if (item.getMultiPrices() != null && item.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(item.getMultiPrices().get("sellPrice").getShowPrice())) {
                    multiPricesBean = item.getMultiPrices().get("sellPrice");
                    gaPriceStr = Double.parseDouble(multiPricesBean.getShowPrice());
                } else {
                    gaPriceStr = 0;
                }

                // A non-integer skuNum throws here, and the catch below then drops the whole
                // event.
                int quantity = Integer.parseInt(item.getSkuNum());

                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, idStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, titleStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryStr);
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
                bundle2.putDouble(FirebaseAnalytics.Param.PRICE, gaPriceStr);

                //Interaction集合
                Bundle bundle3 = new Bundle(bundle2);
                bundle3.putLong(FirebaseAnalytics.Param.INDEX, i + 1);

                Bundle bundle4 = new Bundle(bundle2);
                bundle4.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
                products[i] = bundle4;
            }

            //item外的相关数据
            Bundle bundleAll = new Bundle();
            bundleAll.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionStr);
            bundleAll.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
            // Unlike logPurchaseGaProducts, the currency here comes from SiteLanguageUtil.getCurrencyCode().
            bundleAll.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundleAll.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            bundleAll.putDouble(FirebaseAnalytics.Param.TAX, tax);
            bundleAll.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping);
            bundleAll.putString(FirebaseAnalytics.Param.COUPON, couponStr);

            bundleAll.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products);
            applyTrackingParams(bundleAll);
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundleAll);
        } catch (Exception e) {
        }
    }

    /**
     * InstaHype快捷添加购物车
     *
     * @param ID
     * @param Name
     * @param category3
     * @param Price
     * @param ABtest
     * @param ScreenName
     */
    public void logInstaHypeAddToCart(String ID, String Name, String category3, String Price, String ABtest,
                                      String ScreenName, String label, String listName) {
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            // The list id is always "InstaHype", and both the list name and the label are prefixed
            // with "InstaHype_"; for example, listName "Summer" gives "InstaHype_Summer".
            bundle5.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "InstaHype");
            bundle5.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "InstaHype_" + listName);
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));//ga_price*quantity
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
            bundle5.putString("ABtest", ABtest);
            bundle5.putString("ScreenName", ScreenName);
            bundle5.putString("category", "ECO_App_InstaHypePage");
            bundle5.putString("action", "FastAddToCart");
            bundle5.putString("label", "InstaHype_" + label);
            bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * 加入购物车，特定页面加入购物车
     */
    public void logAddToCartWithCategory(String ID, String Name, String category3, String Price,
                                         String category, String action, String label, String ScreenName) {
        // One-unit add_to_cart with the caller's category, action, label and screen, but no ABtest
        // or site_currency. A bad Price drops the event silently.
        try {
            if (context == null) return;
            if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
            if (null == analytics)
                analytics = FirebaseAnalytics.getInstance(context);
            //单个ITEM
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
            bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(Price));//销售价格
            Bundle bundle4 = new Bundle(bundle2);
            //Interaction集合
            Bundle bundle3 = new Bundle(bundle2);
            bundle3.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
            //item外的相关数据
            Bundle bundle5 = new Bundle();
            bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
            bundle5.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Price));//ga_price*quantity
            bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});

            bundle5.putString("category", category);
            bundle5.putString("action", action);
            bundle5.putString("label", label);
            bundle5.putString("ScreenName", ScreenName);

            applyTrackingParams(bundle5);
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle5);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the same remove_from_cart event as logRemoveFromCart, with ScreenName fixed to
     * "BagActivity" and the same parsing, exception and rounding rules.
     */
    public void logRemoveFromCartSimple(String ID, String Name, String category3, String ga_price, String quantity, String ABtest) {
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(ga_price));//销售价格
        Bundle bundle4 = new Bundle(bundle2);
        //Interaction集合
        Bundle bundle3 = new Bundle(bundle2);
        bundle3.putLong(FirebaseAnalytics.Param.QUANTITY,
                Long.parseLong(quantity));//购买数量

        bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
        //item外的相关数据
        Bundle bundle5 = new Bundle();
        bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        BigDecimal value = new BigDecimal(quantity).multiply(new BigDecimal(ga_price));
        value = value.setScale(2, RoundingMode.HALF_UP);
        bundle5.putDouble(FirebaseAnalytics.Param.VALUE, value.doubleValue());
        bundle5.putString("ABtest", ABtest);
        bundle5.putString("ScreenName", "BagActivity");
        bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
        applyTrackingParams(bundle5);
        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle5);
    }


    /**
     * Like logRemoveFromCart but with the caller's ScreenName. For example, quantity "3" and price
     * "0.335" give 1.005, which rounds half-up to 1.01.
     */
    public void logRemoveFromCartWithScreen(String ID, String Name, String category3, String ga_price, String quantity, String ABtest, String ScreenName) {
        if (context == null) return;
        if (!SiteLanguageUtil.isFirebaseAnalyticsEnabled()) return;
        if (null == analytics)
            analytics = FirebaseAnalytics.getInstance(context);
        //单个ITEM
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, ID);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, Name);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category3);
        bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "variant");
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "SEABREEZE");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(ga_price));//销售价格
        Bundle bundle4 = new Bundle(bundle2);
        //Interaction集合
        Bundle bundle3 = new Bundle(bundle2);
        bundle3.putLong(FirebaseAnalytics.Param.QUANTITY,
                Long.parseLong(quantity));//购买数量

        bundle4.putLong(FirebaseAnalytics.Param.INDEX, 1);
        //item外的相关数据
        Bundle bundle5 = new Bundle();
        bundle5.putString(FirebaseAnalytics.Param.CURRENCY, SiteLanguageUtil.getCurrencyCode());
        BigDecimal value = new BigDecimal(quantity).multiply(new BigDecimal(ga_price));
        value = value.setScale(2, RoundingMode.HALF_UP);
        bundle5.putDouble(FirebaseAnalytics.Param.VALUE, value.doubleValue());
        bundle5.putString("ABtest", ABtest);
        bundle5.putString("ScreenName", ScreenName);

        bundle5.putString("site_currency", SiteLanguageUtil.getCurrencyCode());
        bundle5.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{bundle3});
        applyTrackingParams(bundle5);
        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle5);
    }

    /**
     * The cart count as a user property, set after login.
     */
    public void setCartCount(String count) {
        // The count is stored as the given text. No enable check runs, so it is set even when
        // event logging is off.
        analytics.setUserProperty("cart_count", count);
    }

    /**
     * Despite its general name, this only sets cart_count.
     */
    public void setUserProperty(String cartCount) {
        setCartCount(cartCount);
    }

    /**
     * Forwards to setUserId, so the id becomes the Firebase user id rather than a user property.
     */
    public void setCustomerId(String id) {
        setUserId(id);
    }

    // The names callers use for the events above.

    public void logEvent(String category, String action, String label, String event) {
        // Four-string logEvent sends a category event with no ABtest. The five- and nine-string
        // logEvent overloads go to different methods, so the argument count decides which event is
        // built.
        logCategoryEventDefault(category, action, label, event);
    }

    public void sendEvent(String category, String action, String label, String event) {
        // This and the next five four-string methods all send the same category event under the
        // caller's event name.
        logCategoryEventDefault(category, action, label, event);
    }

    public void trackEvent(String category, String action, String label, String event) {
        logCategoryEventDefault(category, action, label, event);
    }

    public void trackDravetraEvent(String category, String action, String label, String event) {
        logCategoryEventDefault(category, action, label, event);
    }

    public void trackScreenEvent(String category, String action, String label, String event) {
        // Despite its name, this sends a category event, not a screen event, and attaches no
        // ScreenName.
        logCategoryEventDefault(category, action, label, event);
    }

    public void trackCustomEvent(String category, String action, String label, String event) {
        // The four-argument trackCustomEvent sends a category event, while the five-argument one
        // below sends a screen event with ScreenName.
        logCategoryEventDefault(category, action, label, event);
    }

    public void displayScreenView(String category, String action, String label, String event) {
        // Despite its name, this logs a category event under the given event name rather than
        // screen_view.
        logCategoryEventDefault(category, action, label, event);
    }

    public void logEvent(String category, String action, String label, String event, String ABtest) {
        // Five-string logEvent: the fifth argument is ABtest, added only when non-empty. This and
        // the next four methods forward the same way.
        logCategoryEvent(category, action, label, event, ABtest);
    }

    public void logEventWithExtra(String category, String action, String label, String event, String ABtest) {
        logCategoryEvent(category, action, label, event, ABtest);
    }

    public void logEventWithParam(String category, String action, String label, String event, String ABtest) {
        logCategoryEvent(category, action, label, event, ABtest);
    }

    public void logEventWithParams(String category, String action, String label, String event, String ABtest) {
        logCategoryEvent(category, action, label, event, ABtest);
    }

    public void trackEventWithExtra(String category, String action, String label, String event, String ABtest) {
        logCategoryEvent(category, action, label, event, ABtest);
    }

    public void logEventWithSkc(String category, String action, String label, String event, String skc) {
        // The fifth argument here is an skc, not ABtest, even though the argument count matches
        // the five-string logEvent above.
        logSkcEvent(category, action, label, event, skc);
    }

    public void logEventWithSkcCode(String category, String action, String label, String event, String skc) {
        logSkcEvent(category, action, label, event, skc);
    }

    public void logPageEvent(String category, String action, String label, String event, String ScreenName) {
        // The fifth argument is the screen name, put as ScreenName.
        logScreenEvent(category, action, label, event, ScreenName);
    }

    public void trackCustomEvent(String category, String action, String label, String event, String ScreenName) {
        // Overloads trackCustomEvent by argument count: with a fifth argument it sends ScreenName
        // instead of building a plain category event.
        logScreenEvent(category, action, label, event, ScreenName);
    }

    public void setCurrentScreen(String ScreenName, String additionalErrCd, String IsLogine, String ABtest) {
        // Sends the custom ScreenInfo event rather than screen_view. The arguments are, in order,
        // screen, error code, login text and ABtest.
        logScreenInfo(ScreenName, additionalErrCd, IsLogine, ABtest);
    }

    public void logScreenView(String ScreenName, String additionalErrCd, String IsLogine, String ABtest) {
        // Four-string logScreenView goes to logScreenInfo, while the two-string overload sends
        // screen_view.
        logScreenInfo(ScreenName, additionalErrCd, IsLogine, ABtest);
    }

    public void logGA4ScreenView(String currentNameStr, String currentClass) {
        // Sends screen_view through the two-argument logScreenView.
        logScreenView(currentNameStr, currentClass);
    }

    public void logEvent(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        // Nine-string logEvent is a promotion select, guarded on actionEvent "Click" like
        // logPromotionClick.
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void logPromotion(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        // This and the next four methods all forward unchanged to logPromotionClick.
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void logPromotionEvent(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void trackBanner(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void trackBannerEvent(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void trackPromotion(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName) {
        logPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName);
    }

    public void sendPromotionEvent(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ScreenName) {
        // Eight-argument form with no ABtest argument; it is forwarded with an empty ABtest.
        logPromotionClickDefault(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ScreenName);
    }

    public void logPromotionAds(String actionEvent, String idPromotion, String namePromotion, String creativeName, String creativeSlot, String category, String label, String ABtest, String ScreenName, String locationId, String skc) {
        // Forwards to the ad promotion path, keeping its own locationId and skc.
        logAdPromotionClick(actionEvent, idPromotion, namePromotion, creativeName, creativeSlot, category, label, ABtest, ScreenName, locationId, skc);
    }

    public void reportCheckoutStep(String checkoutStep, CartInfoBean mCartInfo) {
        // Both this and trackCheckoutStep forward to logCheckoutStep, so they share its step "2"
        // rule and its exceptions.
        logCheckoutStep(checkoutStep, mCartInfo);
    }

    public void trackCheckoutStep(String checkoutStep, CartInfoBean mCartInfo) {
        logCheckoutStep(checkoutStep, mCartInfo);
    }
}
