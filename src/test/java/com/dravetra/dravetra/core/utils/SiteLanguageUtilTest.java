/*
 * Writes the keys that the country, language and currency screens store through SPUtil and reads
 * back what SiteLanguageUtil derives. Each test starts from empty preferences. A missing or
 * unusable country falls back to site "1" with US, English and dollars. A stored country fixes the
 * site id and its default currency and locale. A stored language or currency code replaces those
 * defaults.
 */
package com.dravetra.dravetra.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Site, language and currency from what the country and language screens stored. */
@RunWith(RobolectricTestRunner.class)
public class SiteLanguageUtilTest {

    private SPUtil sp;

    @Before
    public void setUp() {
        // Writes go through the app's SPUtil so they land where SiteLanguageUtil reads them.
        sp = new SPUtil(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nothingStoredGivesTheUsSite() {
        assertEquals("1", SiteLanguageUtil.getCurrentSiteId());
        assertEquals("US", SiteLanguageUtil.getCountryCode());
        assertEquals("en", SiteLanguageUtil.getCurrentLanguage());
        assertEquals("USD", SiteLanguageUtil.getCurrencyCode());
        assertEquals("$10", SiteLanguageUtil.formatPrice("10"));
        assertEquals("en_US", SiteLanguageUtil.getLocaleCode());
    }

    @Test
    public void chosenCountryGivesItsSiteAndTheSiteDefaults() {
        sp.putString("country_info", "{\"siteId\":\"8\",\"isoCode\":\"GB\",\"country\":\"United Kingdom\"}");
        assertEquals("8", SiteLanguageUtil.getSiteId());
        // The country code is not simply the ISO code: site 8 with isoCode GB reports UK, and site
        // 2 with AT reports DE in a later test.
        assertEquals("UK", SiteLanguageUtil.getCountryCode());
        assertEquals("GB", SiteLanguageUtil.getIsoCode());
        assertEquals("GBP", SiteLanguageUtil.getCurrency());
        assertEquals("£", SiteLanguageUtil.getCurrencySymbolFallback());
        assertEquals("en-GB", SiteLanguageUtil.getLocaleTag());
    }

    @Test
    public void chosenLanguageAndCurrencyWinOverTheSiteDefaults() {
        sp.putString("country_info", "{\"siteId\":\"2\",\"isoCode\":\"AT\"}");
        sp.putString("language_code", "en");
        sp.putString("currency_code", "CHF");
        sp.putString("currency_symbol", "Fr.");
        assertEquals("en", SiteLanguageUtil.getCurrentLanguage());
        assertEquals("CHF", SiteLanguageUtil.getCurrencyCode());
        assertEquals("Fr.", SiteLanguageUtil.getCurrentCurrencySymbol());
        assertEquals("DE", SiteLanguageUtil.getCountryCode());
    }

    @Test
    public void unreadableOrUnknownCountryFallsBackToTheDefaultSite() {
        // Unparseable JSON, a country without a siteId and the unknown siteId 99 all give site-1
        // values, while a stored isoCode is still returned as is.
        sp.putString("country_info", "not json");
        assertEquals("1", SiteLanguageUtil.getCurrentSiteId());
        sp.putString("country_info", "{\"isoCode\":\"MX\"}");
        assertEquals("1", SiteLanguageUtil.getCurrentSiteId());
        assertEquals("MX", SiteLanguageUtil.getIsoCode());
        sp.putString("country_info", "{\"siteId\":\"99\"}");
        assertEquals("USD", SiteLanguageUtil.getCurrencyCode());
    }

    @Test
    public void siteListsMatchWholeIds() {
        sp.putString("country_info", "{\"siteId\":\"8\"}");
        sp.putString("pdp_v2_site_ids", "2,8");
        // The id list is split on commas with no trimming: "2,8" selects the v2 screen for site 8,
        // but in "2, 8,18" the " 8" does not match, so the older screen is chosen.
        assertEquals("com.dravetra.dravetra.ui.pdp.PdpV2Activity", SiteLanguageUtil.getProductDetailActivityName());
        sp.putString("pdp_v2_site_ids", "2, 8,18");
        assertEquals("com.dravetra.dravetra.ui.detail.ProductDetailNewActivity", SiteLanguageUtil.getProductDetailActivityName());
        // The evening list defaults to site "1"; site 8 is outside it.
        assertEquals("a", SiteLanguageUtil.getEveningShowFlag());
        // Naming site 8 in the evening list and storing value 1 moves the flag from a to b.
        sp.putString("eveningShowSiteId", "8");
        sp.putString("eveningShowValue", "1");
        assertEquals("b", SiteLanguageUtil.getEveningShowFlag());
    }
}
