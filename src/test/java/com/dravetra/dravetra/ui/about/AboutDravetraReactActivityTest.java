/*
 * Checks, under Robolectric, that three React support pages turn their native module calls into
 * screen launches. Each test launches its activity from a plain Intent and invokes the named
 * module method through ReactPage.call, passing a JavaOnlyMap built as the page's JS builds its
 * arguments. It then reads the intent that call started through AppRun.nextStarted and compares
 * the target class and extras. A StandInServer is started in setUp and stopped in tearDown, so
 * each test gets its own.
 */
package com.dravetra.dravetra.ui.about;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.faq.FaqReactActivity;
import com.dravetra.dravetra.ui.hotline.HotLineReactActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Support pages (React): about, FAQ and hotline, created by their intents, their rows through their modules. */
@RunWith(RobolectricTestRunner.class)
public class AboutDravetraReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutRowOpensItsPageWithItsLinkAndTitle() {
        AboutDravetraReactActivity about = AppRun.<AboutDravetraReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AboutDravetraReactActivity.class)).get();
        // The map carries url, title and isAboutUs (false here). The url and title are expected
        // back under the extras s_link and s_title.
        ReactPage.call(about, "AboutDravetraModule", "listViewClick", JavaOnlyMap.of("url", "https://www.shop.example/privacy",
                "title", "Privacy Policy", "isAboutUs", false));
        // Taken straight after the call, with no looper idling in between.
        Intent page = AppRun.nextStarted();
        assertEquals(SupportDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop.example/privacy", page.getStringExtra("s_link"));
        assertEquals("Privacy Policy", page.getStringExtra("s_title"));
    }

    @Test
    public void faqAndHotlineLinksOpenThroughTheBaseModule() {
        FaqReactActivity faq = AppRun.<FaqReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), FaqReactActivity.class)).get();
        ReactPage.call(faq, "FaqModule", "openUrl", JavaOnlyMap.of("url", "https://www.shop.example/faq/shipping"));
        // Captured before the hotline page is launched, so each intent is matched to the page that
        // started it.
        Intent fromFaq = AppRun.nextStarted();
        HotLineReactActivity hotline = AppRun.<HotLineReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), HotLineReactActivity.class)).get();
        ReactPage.call(hotline, "HotLineModule", "openUrl", JavaOnlyMap.of("url", "https://www.shop.example/contact"));
        Intent fromHotline = AppRun.nextStarted();
        // Both pages must reach the same target, CMSActivity, with the link under the "url" extra
        // rather than the s_link key the about page uses.
        assertEquals(CMSActivity.class.getName(), fromFaq.getComponent().getClassName());
        assertEquals("https://www.shop.example/faq/shipping", fromFaq.getStringExtra("url"));
        assertEquals(CMSActivity.class.getName(), fromHotline.getComponent().getClassName());
        assertEquals("https://www.shop.example/contact", fromHotline.getStringExtra("url"));
    }
}
