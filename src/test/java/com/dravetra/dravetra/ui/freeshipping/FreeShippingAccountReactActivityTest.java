/*
 * Checks the native handlers behind the React free-shipping pages by calling module methods
 * directly with ReactPage.call and reading the intents they start. On the account page,
 * showPdpPage must open the detail page with the product's skcCode, and showWebPage must open
 * CMSActivity with the given url. On the detail page, the share handler is checked with a request
 * that carries a type, a link and an image but no title.
 */
package com.dravetra.dravetra.ui.freeshipping;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Free shipping (React): the page's handlers open a product's free shipping detail and the express terms. */
@RunWith(RobolectricTestRunner.class)
public class FreeShippingAccountReactActivityTest {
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
    public void pageOpensDetailAndTerms() {
        FreeShippingAccountReactActivity activity = AppRun.<FreeShippingAccountReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), FreeShippingAccountReactActivity.class)).get();
        // Only skcCode is given, so the detail intent's extra can only come from this map.
        JavaOnlyMap product = new JavaOnlyMap();
        product.putString("skcCode", "DR1001-RED");
        ReactPage.call(activity, "FreeShippingAccountModule", "showPdpPage", product);
        Intent detail = AppRun.nextStarted();
        assertEquals(FreeShippingDetailReactActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DR1001-RED", detail.getStringExtra("skcCode"));
        // Launching the started detail intent also checks that the detail page opens from exactly
        // those extras.
        AppRun.launch(detail);

        JavaOnlyMap terms = new JavaOnlyMap();
        // The same url string is checked on the started intent below, so it must be passed through
        // unchanged.
        terms.putString("url", "https://app.example/help/express.html");
        ReactPage.call(activity, "FreeShippingAccountModule", "showWebPage", terms);
        Intent page = AppRun.nextStarted();
        assertEquals(CMSActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.example/help/express.html", page.getStringExtra("url"));
    }

    @Test
    public void aPinWithoutATitleIsShared() {
        FreeShippingDetailReactActivity detail = AppRun.<FreeShippingDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), FreeShippingDetailReactActivity.class)
                        .putExtra("skcCode", "DR1001-RED")).get();
        // The map carries no title, which is the case this test covers; type, link and image are
        // the only fields.
        JavaOnlyMap share = new JavaOnlyMap();
        share.putInt("type", 3);
        share.putString("shareLink", "https://app.example/free-shipping/DR1001-RED");
        share.putString("shareImageUrl", "https://img.example/DR1001-RED.jpg");
        ReactPage.call(detail, "FreeShippingDetailModule", "shareClickedHandler", share);
        // no Pinterest app here: the pin is offered to it, so the page asks for it
        AppRun.until(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Please install pinterest first"));
    }
}
