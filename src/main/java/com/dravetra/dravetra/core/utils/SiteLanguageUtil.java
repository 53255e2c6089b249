package com.dravetra.dravetra.core.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The current site, country, language and currency, read from what the country, login and
 * language screens stored (through DataManager into SPUtil), with each site's own defaults
 * where nothing was chosen yet. Also the per-site choices that hang on them: which product,
 * collection, bag and checkout screen opens, and the site-scoped A/B values.
 *
 * Stored values (SPUtil keys):
 * "country_info"   the chosen country, JSON of CountryInfoResponse (siteId, isoCode, country)
 * "currency_code", "currency_symbol"   the chosen currency
 * "language_code"  the chosen language
 * Several names below are aliases that callers use for the same value.
 */
public class SiteLanguageUtil {

    static final String KEY_COUNTRY_INFO = "country_info";
    static final String KEY_CURRENCY_CODE = "currency_code";
    static final String KEY_CURRENCY_SYMBOL = "currency_symbol";
    static final String KEY_LANGUAGE_CODE = "language_code";

    /** The site used until a country is chosen. */
    static final String DEFAULT_SITE_ID = "1";

    private static final String PDP_NEW = "com.dravetra.dravetra.ui.detail.ProductDetailNewActivity";
    private static final String PDP_V2 = "com.dravetra.dravetra.ui.pdp.PdpV2Activity";
    private static final String COLLECTION_NEW = "com.dravetra.dravetra.ui.collectionnew.CollectionNewActivity";
    private static final String BAG_LIST = "com.dravetra.dravetra.ui.bag.BagListReactActivity";
    private static final String CHECKOUT = "com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity";
    private static final String CHECKOUT_V2 = "com.dravetra.dravetra.ui.checkout.CheckOutSelfV2Activity";
    private static final String CATEGORY = "com.dravetra.dravetra.ui.category.CategoryActivity";

    /**
     * Site id -> site code, ISO country, currency code, currency symbol, language, Klarna region.
     * Ids and codes as the gift card policy pages and the notification dialog pair them.
     */
    private static final Map<String, String[]> SITES = new HashMap<>();

    static {
        SITES.put("1", new String[]{"US", "US", "USD", "$", "en", "na"});
        SITES.put("2", new String[]{"DE", "DE", "EUR", "€", "de", "eu"});
        SITES.put("3", new String[]{"FR", "FR", "EUR", "€", "fr", "eu"});
        SITES.put("5", new String[]{"IT", "IT", "EUR", "€", "it", "eu"});
        SITES.put("6", new String[]{"AU", "AU", "AUD", "A$", "en", "oc"});
        SITES.put("8", new String[]{"UK", "GB", "GBP", "£", "en", "eu"});
        SITES.put("9", new String[]{"CA", "CA", "CAD", "C$", "en", "na"});
        SITES.put("14", new String[]{"NZ", "NZ", "NZD", "NZ$", "en", "oc"});
    }

    private static SPUtil sp() {
        return SPUtil.getInstance();
    }

    private static JSONObject countryInfo() {
        String json = sp().getString(KEY_COUNTRY_INFO, "");
        if (TextUtils.isEmpty(json) || !json.startsWith("{")) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    private static String[] site() {
        String[] site = SITES.get(getCurrentSiteId());
        return site != null ? site : SITES.get(DEFAULT_SITE_ID);
    }

    /** True when the current site id is one entry of the comma-separated list (no trimming). */
    private static boolean siteInList(String siteIds) {
        if (TextUtils.isEmpty(siteIds)) {
            return false;
        }
        String siteId = getCurrentSiteId();
        for (String id : siteIds.split(",")) {
            if (TextUtils.equals(siteId, id)) {
                return true;
            }
        }
        return false;
    }

    /** The value a JSON object keyed by site id holds for the current site, or "". */
    private static String siteValue(String json) {
        if (TextUtils.isEmpty(json) || !json.startsWith("{")) {
            return "";
        }
        try {
            String value = JSON.parseObject(json).getString(getCurrentSiteId());
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }

    // ---------------------------------------------------------------- site and country

    /** The chosen country's site id; "1" while none is chosen or it names no site. */
    public static String getCurrentSiteId() {
        JSONObject info = countryInfo();
        if (info != null && !TextUtils.isEmpty(info.getString("siteId"))) {
            return info.getString("siteId");
        }
        return DEFAULT_SITE_ID;
    }

    public static String getSiteId() {
        return getCurrentSiteId();
    }

    /** The site's own code ("US", "UK", "DE" ...), which names its help and policy pages. */
    public static String getCountryCode() {
        return site()[0];
    }

    /** ISO code of the chosen country, else the site's own country. */
    public static String getIsoCode() {
        JSONObject info = countryInfo();
        if (info != null && !TextUtils.isEmpty(info.getString("isoCode"))) {
            return info.getString("isoCode");
        }
        return site()[1];
    }

    // ---------------------------------------------------------------- language

    /** The chosen language code, else the site's default language. */
    public static String getCurrentLanguage() {
        String language = sp().getString(KEY_LANGUAGE_CODE, "");
        return TextUtils.isEmpty(language) ? site()[4] : language;
    }

    public static String getSiteLanguage() {
        return getCurrentLanguage();
    }

    /** Language and country joined by "_", e.g. "en_US" (Afterpay's dataLocale). */
    public static String getLocaleCode() {
        return getCurrentLanguage() + "_" + getIsoCode();
    }

    /** Language and country joined by "-", e.g. "en-US" (Klarna's locale). */
    public static String getLocaleTag() {
        return getCurrentLanguage() + "-" + getIsoCode();
    }

    // ---------------------------------------------------------------- currency

    /** The chosen currency code, else the site's default currency. */
    public static String getCurrencyCode() {
        String code = sp().getString(KEY_CURRENCY_CODE, "");
        return TextUtils.isEmpty(code) ? site()[2] : code;
    }

    public static String getCurrency() {
        return getCurrencyCode();
    }

    public static String getSiteCurrencyCode() {
        return getCurrencyCode();
    }

    /** The chosen currency's symbol, else the symbol of the site's default currency. */
    public static String getCurrencySymbolFallback() {
        String symbol = sp().getString(KEY_CURRENCY_SYMBOL, "");
        return TextUtils.isEmpty(symbol) ? site()[3] : symbol;
    }

    public static String getCurrentCurrencySymbol() {
        return getCurrencySymbolFallback();
    }

    /** An amount with the currency symbol in front, e.g. "10" -> "$10". */
    public static String formatPrice(String amount) {
        return getCurrencySymbolFallback() + amount;
    }

    // ---------------------------------------------------------------- payment and catalogue

    /** The app's Stripe publishable key (res/values/sdk_keys.xml). */
    public static String getStripePublishableKey() {
        return App.getInstance().getString(R.string.stripe_publishable_key);
    }

    /** Klarna's region of the site: "na", "eu" or "oc". */
    public static String getSiteTier() {
        return site()[5];
    }

    /** Klarna client id stored for the site. */
    public static String getSiteUuid() {
        return sp().getString("klarna_client_id", "");
    }

    /** Catalogue (category id) that "continue shopping" opens. */
    public static String getSiteCatalogId() {
        return sp().getString("site_catalog_id", "");
    }

    /** The site uses the shop's own cart and checkout service. */
    public static boolean isEnabled() {
        return true;
    }

    // ---------------------------------------------------------------- reporting switches

    /** Firebase Analytics reporting. */
    public static boolean isFirebaseAnalyticsEnabled() {
        return true;
    }

    public static boolean isAppsFlyerReportEnabled() {
        return true;
    }

    public static boolean isEmarsysReportEnabled() {
        return true;
    }

    public static boolean isEmarsysEnabled() {
        return isEmarsysReportEnabled();
    }

    // ---------------------------------------------------------------- site-scoped tests

    /**
     * Theme limit of the evening-show test: "b" (theme bar shown) for a site in the stored
     * "eveningShowSiteId" list (default "1") when the web-to-app flag is set or "eveningShowValue"
     * is not "0"; "a" otherwise.
     */
    public static String getEveningShowFlag() {
        String siteIds = sp().getString("eveningShowSiteId", "1");
        if (siteInList(siteIds)) {
            if (sp().getBoolean("isEveningWebToApp", false)
                    || !TextUtils.equals("0", sp().getString("eveningShowValue", "0"))) {
                return "b";
            }
        }
        return "a";
    }

    /** The site is in the theme sort test ("themeSortAbTypeSiteIds"). */
    public static boolean isThemeSortAbTest() {
        return siteInList(sp().getString("themeSortAbTypeSiteIds", ""));
    }

    /** The theme sort type of the test for a site in it, else "". */
    public static String getThemeSortAbType() {
        return isThemeSortAbTest() ? sp().getString("themeSortAbType", "") : "";
    }

    /**
     * The checkout test pair for analytics: "abtest_id" from "ab_test_id_checkout_op" and
     * "abtest_variant" from "checkout_ui_ab_config" (JSON keyed by site id). Empty when the site
     * has no variant.
     */
    public static Map<String, String> getAbTestParams() {
        Map<String, String> map = new HashMap<>();
        String variant = siteValue(sp().getString("checkout_ui_ab_config", ""));
        if (!TextUtils.isEmpty(variant)) {
            map.put("abtest_id", sp().getString("ab_test_id_checkout_op", ""));
            map.put("abtest_variant", variant);
        }
        return map;
    }

    /** The discovery "new page" plan is on (a stored "newPagePlan" other than "" or "0"). */
    public static boolean isNewPageEnabled() {
        String plan = sp().getString("newPagePlan", "");
        return !TextUtils.isEmpty(plan) && !TextUtils.equals("0", plan);
    }

    // ---------------------------------------------------------------- screens

    /** PdpV2Activity for a site in the stored "pdp_v2_site_ids" list, else ProductDetailNewActivity. */
    public static String getProductDetailActivityName() {
        return siteInList(sp().getString("pdp_v2_site_ids", "")) ? PDP_V2 : PDP_NEW;
    }

    public static Class<?> getProductDetailActivityClass() {
        return classFor(getProductDetailActivityName());
    }

    public static String getCollectionNewActivityName() {
        return COLLECTION_NEW;
    }

    public static Class<?> getCollectionNewActivityClass() {
        return classFor(getCollectionNewActivityName());
    }

    public static Class<?> getBagListActivityClass() {
        return classFor(BAG_LIST);
    }

    /** CheckOutSelfV2Activity for a site with a checkout test variant, else CheckOutSelfActivity. */
    public static Class<?> getCheckOutActivityClass() {
        return classFor(getAbTestParams().isEmpty() ? CHECKOUT : CHECKOUT_V2);
    }

    public static Class<?> getCheckoutActivityClass() {
        return getCheckOutActivityClass();
    }

    public static Class<?> getCategoryActivityClass() {
        return classFor(CATEGORY);
    }
}
