/*
 * Opens the web page by its route, with markup in the bundle's webView extra. It checks that the
 * page's full-screen web view was given exactly that markup through loadDataWithBaseURL.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Drains posted main-looper work before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void routedPageShowsTheMarkupItIsGiven() {
        Bundle bundle = new Bundle();
        bundle.putString("webView", "<p>Soft, breathable fabric.</p>");
        ARouterWithActionUtil.openPageByRoute(RuntimeEnvironment.getApplication(), "/page/webview", bundle);
        WebViewActivity page = AppRun.<WebViewActivity>launch(AppRun.nextStarted()).get();
        WebView web = page.findViewById(R.id.fullWebView);
        // Robolectric's shadow records the arguments of the last loadDataWithBaseURL call instead
        // of rendering them, so the markup can be compared as a string.
        assertEquals("<p>Soft, breathable fabric.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
