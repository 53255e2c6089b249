/*
 * Exercises the size guide's native module directly. setUp builds the screen with an empty
 * modelSizeBean list and isVerAnim true, taking it only through create and start. Each test has
 * ReactPage.call invoke a SizeGuideModule method on that screen with a JavaOnlyMap of arguments,
 * as the page's JS would. An email contact call must start a mailto Intent to the given address;
 * closePageVer must finish the screen with RESULT_OK.
 */
package com.dravetra.dravetra.ui.sizeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The size guide (React) runs its jobs through SizeGuideModule, called as the page's JS calls it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailSizeGuideActivityTest {
    private StandInServer server;
    private ProductDetailSizeGuideActivity screen;

    @Before
    public void setUp() {
        server = AppRun.start();
        // As the product page opens it (PdpV2Activity's size guide entry). Created and started only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailSizeGuideActivity.class);
        intent.putExtra("modelSizeBean", "[]");
        intent.putExtra("isVerAnim", true);
        // The controller is not kept; the tests act only on the activity it returns.
        screen = Robolectric.buildActivity(ProductDetailSizeGuideActivity.class, intent).create().start().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contactByEmailOpensMailToTheGivenAddress() {
        // isLiveChat is the string "0", the email case; the address comes from the email key.
        ReactPage.call(screen, "SizeGuideModule", "sizeguideContactEvent", JavaOnlyMap.of("isLiveChat", "0", "email", "fit@example.com"));
        Intent mail = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The given address becomes the whole mailto: URI.
        assertEquals("mailto:fit@example.com", mail.getDataString());
    }

    @Test
    public void closeReturnsOk() {
        ReactPage.call(screen, "SizeGuideModule", "closePageVer", new JavaOnlyMap());
        // Checked right after the call with no wait, so closePageVer finishes the screen before
        // returning.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
