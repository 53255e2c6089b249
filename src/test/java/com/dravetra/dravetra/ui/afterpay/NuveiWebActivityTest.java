/*
 * Launches NuveiWebActivity against the local server, then uses reflection to reach its private
 * bridgeWebView field and the bridge library's handler map. The test checks the url the view
 * loaded and calls the Payment handler directly with the JSON the page's script would send. It
 * then reads the result the activity hands back as it finishes.
 */
package com.dravetra.dravetra.ui.afterpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.widget.MyBridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** The Nuvei card page the checkout opens for a USE_SDK pay action (request code 900). */
@RunWith(RobolectricTestRunner.class)
public class NuveiWebActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The page opens the href with the shop's parameters and the token; the page's "Payment" bridge
     * message (called here as its JS sends it) hands the transaction back to the checkout.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void paymentMessageHandsBackTheTransaction() throws Exception {
        String href = server.baseUrl(Service.NEW) + "pay/nuvei?tradeNo=T2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NuveiWebActivity.class)
                .putExtra("url", href).putExtra("token", "token-1000").putExtra("title", "Nuvei");
        NuveiWebActivity activity = (NuveiWebActivity) AppRun.launch(intent).get();
        // Reflection ties the test to the field name bridgeWebView; renaming that field in the
        // activity makes this lookup throw NoSuchFieldException.
        Field web = NuveiWebActivity.class.getDeclaredField("bridgeWebView");
        web.setAccessible(true);
        MyBridgeWebView view = (MyBridgeWebView) web.get(activity);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The href already has a query (?tradeNo=T2), so the activity's parameters are appended
        // with &: brandId=1 must come first, and the token extra must appear as token=token-1000.
        assertTrue(loaded, loaded.startsWith(href + "&brandId=1") && loaded.contains("&token=token-1000"));

        // mHandlers is declared on BridgeWebView, the library class MyBridgeWebView extends, so
        // the field is looked up there and then read on the view instance.
        Field handlers = BridgeWebView.class.getDeclaredField("mHandlers");
        handlers.setAccessible(true);
        ((Map<String, BridgeHandler>) handlers.get(view)).get("Payment")
                .handler("{\"transactionId\":\"TX9\",\"tradeNo\":\"T2\",\"outTradeNo\":\"DR1\"}", null);
        // outTradeNo is part of the payload, but only transactionId and tradeNo are checked in the
        // result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("TX9", shadowOf(activity).getResultIntent().getStringExtra("transactionId"));
        assertEquals("T2", shadowOf(activity).getResultIntent().getStringExtra("tradeNo"));
    }
}
