/*
 * A Robolectric test that the language picked on LanguageActivity is stored by SiteLanguageUtil
 * and then sent as the "language" parameter of a later request. The picker gets its list from the
 * languageListStr extra. The later request is the country list that
 * ExchangeOrderEditAddressActivity asks the server for.
 */
package com.dravetra.dravetra.ui.language;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Two entries, with English flagged as the default by "1"; row 1 is Spanish, code "es", the
     * row the test taps.
     */
    private static final String LANGUAGES = "[{\"code\":\"en\",\"showName\":\"English\",\"defaultFlag\":\"1\"},"
            + "{\"code\":\"es\",\"showName\":\"Español\",\"defaultFlag\":\"0\"}]";
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LanguageActivity open() {
        LanguageActivity activity = AppRun.<LanguageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                        .putExtra("languageListStr", LANGUAGES)).get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Both rows must be laid out before a test clicks row 1 by its child index.
        AppRun.until(() -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void chosenLanguageIsKeptAndSentWithLaterCalls() {
        LanguageActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.rv_data)).getChildAt(1).performClick();
        // Choosing a row finishes the picker; the stored language is read only after that.
        AppRun.until(activity::isFinishing);
        assertEquals("es", SiteLanguageUtil.getCurrentLanguage());

        // a later screen's call carries it (the address form's country list)
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ExchangeOrderEditAddressActivity.class)
                .putExtra("addressInfoStr", "{\"countryCode\":\"US\",\"countryName\":\"United States\"}"));
        // The request runs asynchronously, so the test waits for it before reading its parameter.
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/address/v2/queryCountries") != null);
        assertEquals("es", server.lastRequest(StandInServer.Service.NEW, "/address/v2/queryCountries").param("language"));
    }
}
