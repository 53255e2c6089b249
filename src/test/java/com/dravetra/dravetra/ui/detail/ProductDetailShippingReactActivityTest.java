/*
 * Opens the shipping screen the way its route does, waits until the StandInServer has received
 * that screen's request, then drives the email click through a ShippingNativeEventModule built on
 * a React context whose host is the screen. The click must start a send-to intent whose data is
 * the mail link for the shop's service address.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.rnmodule.ShippingNativeEventModule;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipping page (React) as its route opens it; its email link runs through ShippingNativeEventModule. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailShippingReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Drains work still posted on the main looper before the server it talks to is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void emailLinkWritesToTheShopsServiceAddress() {
        ARouterWithActionUtil.openPageByRoute(RuntimeEnvironment.getApplication(), "/page/accountShipping", null);
        ProductDetailShippingReactActivity screen = Robolectric.buildActivity(
                ProductDetailShippingReactActivity.class, AppRun.nextStarted()).create().start().resume().get();
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/AT1001001") != null);
        // The module starts activities through its context's current activity, and onHostResume
        // makes the shown screen that activity.
        ReactApplicationContext context = new ReactApplicationContext(screen);
        context.onHostResume(screen);
        ShippingNativeEventModule module = new ShippingNativeEventModule(context);
        Intent[] mail = new Intent[1];
        // Retries the click until it starts an activity. getNextStartedActivity removes the intent
        // it returns, so the one-slot array keeps it for the asserts, and the lambda can only
        // write through such a holder.
        AppRun.until(() -> {
            module.onNativeEmailClick();
            shadowOf(Looper.getMainLooper()).idle();
            return (mail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_SENDTO, mail[0].getAction());
        assertEquals("mailto:customercare@shop.example", mail[0].getDataString());
    }
}
