/*
 * Checks the country picker. It is launched with the site list, the current country and the site
 * config taken from the server's catalogue as JSON strings. A tap on the United Kingdom row must
 * close the screen and store that site's id, ISO code, currency and language, which are then read
 * back through SiteLanguageUtil.
 */
package com.dravetra.dravetra.ui.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs the main looper's pending tasks before stopping the server, so work queued by the
        // tap runs while the server still answers.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void chosenCountryIsStoredWithItsSiteCurrencyAndLanguage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class);
        // The screen receives its data as JSON strings in extras, cut from the catalogue's
        // "account" and "config" sections.
        intent.putExtra("countryListStr", server.catalogue().getAsJsonObject("account").get("sites").toString());
        intent.putExtra("selectCountry", "United States");
        intent.putExtra("siteConfigBeanStr", server.catalogue().getAsJsonObject("config").get("siteConfig").toString());
        CountryActivity activity = AppRun.<CountryActivity>launch(intent).get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() > 0);
        // Rows are searched by their name text. If no bound row matches, row stays null and the
        // click below throws.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && "United Kingdom".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();

        // Picking a country finishes the activity in the same call as the click, with no wait
        // needed.
        assertTrue(activity.isFinishing());
        // The chosen country's settings are expected as site "8", "GB", "GBP" and "en", read back
        // through SiteLanguageUtil.
        assertEquals("8", SiteLanguageUtil.getCurrentSiteId());
        assertEquals("GB", SiteLanguageUtil.getIsoCode());
        assertEquals("GBP", SiteLanguageUtil.getCurrencyCode());
        assertEquals("en", SiteLanguageUtil.getCurrentLanguage());
    }
}
