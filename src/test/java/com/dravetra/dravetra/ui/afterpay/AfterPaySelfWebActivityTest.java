/*
 * Drives AfterPaySelfWebActivity against a local server from AppRun.start(). The activity is
 * launched with a url and a title, its WebView is checked for that url, and then a provider return
 * url is fed to the WebView's client to see how the page reports the outcome. setUp and tearDown
 * give each test its own server and stop it afterwards.
 */
package com.dravetra.dravetra.ui.afterpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PayPal/AfterPay redirect page the checkout opens for a REDIRECT pay action (request code 400). */
@RunWith(RobolectricTestRunner.class)
public class AfterPaySelfWebActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page loads the pay href; the provider's FAILED return closes it with result 0 (not paid). */
    @Test
    public void failedReturnHandsBackNotPaid() {
        // The href and the return url below name the same trade number, T1, so both sides refer to
        // one order.
        String href = server.baseUrl(Service.NEW) + "pay/redirect?tradeNo=T1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterPaySelfWebActivity.class)
                .putExtra("url", href).putExtra("title", "PayPal");
        AfterPaySelfWebActivity activity = (AfterPaySelfWebActivity) AppRun.launch(intent).get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(href, shadowOf(web).getLastLoadedUrl());

        String back = "https://pay.example/return?status=FAILED&tradeNo=T1";
        // A true answer means the client took the url itself instead of letting the WebView load
        // it; that interception is what finishes the activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        assertTrue(activity.isFinishing());
        // Even a failed payment ends with RESULT_OK, because the outcome travels in the result
        // extra; the -1 default tells a missing extra apart from a real 0.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("result", -1));
        assertEquals(back, shadowOf(activity).getResultIntent().getStringExtra("resultUrl"));
    }
}
