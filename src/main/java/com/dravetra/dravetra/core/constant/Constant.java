package com.dravetra.dravetra.core.constant;

import java.io.File;

/**
 * App-wide keys. Not to be confused with com.dravetra.dravetra.track.constant.Constant.
 */
public class Constant {

    /**
     * Paths under the app's files dir for the downloaded language pack. The zip
     * (filesDir/dravetra_language.zip) is unpacked into LANGUAGE_TEMP_DIR, then moved into
     * LANGUAGE_DIR, which holds lang/&lt;siteId&gt;/&lt;language&gt;.json and the pack's config.json
     * (read for its "version" and compared with the bundled assets' language/config.json).
     */
    public static class LanguageKey {
        public static final String LANGUAGE_DIR = "language";
        public static final String LANGUAGE_TEMP_DIR = "language_temp";
        public static final String LOCAL_CONFIG_PATH = LANGUAGE_DIR + File.separator + "config.json";
        public static final String B_CONFIG_FILE = LANGUAGE_DIR + File.separator + "config.json";
    }

    /**
     * Page ids matched against a popup rule's effectivePageIds and a subscribe popup's page list.
     */
    public static class PopupPageId {
        public static final int HOME_PAGE = 1;
        public static final int DISCOVERY = 2;
        public static final int COLLECTION = 3;
        public static final int PRODUCT_DETAIL = 4;
        public static final int BAG = 5;
        public static final int CHECKOUT = 6;
        public static final int LOGIN = 7;
        public static final int COUPON_PAGE = 8;
    }

    /**
     * Rule condition keys (conditionKey of a popup rule's conditions), one per page that counts
     * toward them.
     */
    public static class PopupRuleKey {
        public static final int HOME_PAGE = 1;
        public static final int DISCOVERY = 2;
        public static final int COLLECTION = 3;
        public static final int PRODUCT_DETAIL = 4;
        public static final int BAG = 5;
        public static final int CHECKOUT = 6;
        public static final int LOGIN = 7;
        public static final int COUPON_PAGE = 8;
    }
}
