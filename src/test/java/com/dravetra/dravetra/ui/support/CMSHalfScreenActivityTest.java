/*
 * Drives the two half-screen CMS pages with Robolectric against the StandInServer that
 * AppRun.start returns in setUp and tearDown stops. One test opens CMSHalfScreenActivity with an
 * address and a title, then reads back the title text and the address its WebView last loaded. The
 * other gives CMSHalfScreenV2Activity an HTML fragment and checks that it was loaded as data. It
 * then feeds a link tap to the WebView's client and inspects the Intent that tap starts; the two
 * private helpers find the WebView and build the tap.
 */
package com.dravetra.dravetra.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The half-screen CMS pages: a document linked from sign-up, and the product page's return tip. */
@RunWith(RobolectricTestRunner.class)
public class CMSHalfScreenActivityTest {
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
    public void termsPageLoadsItsLinkUnderItsTitle() {
        // The page takes its address from the "url" extra and its title from "name", so these two
        // keys must match what the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMSHalfScreenActivity.class)
                .putExtra("url", "https://www.shop.example/terms")
                .putExtra("name", "Terms of Service");
        CMSHalfScreenActivity page = AppRun.<CMSHalfScreenActivity>launch(intent).get();
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("Terms of Service"));
        assertTrue(shadowOf(webView(root)).getLastLoadedUrl().startsWith("https://www.shop.example/terms?currency="));
    }

    @Test
    public void returnTipShowsItsTextAndItsPolicyLinkOpensTheFullPage() {
        // Here the "url" extra holds HTML rather than an address. The V2 page loads it as data,
        // which is why the check below reads getLastLoadDataWithBaseURL instead of
        // getLastLoadedUrl.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMSHalfScreenV2Activity.class)
                .putExtra("url", "Free returns within 30 days. <a href=\"https://www.shop.example/returnpolicy\">Policy</a>")
                .putExtra("name", "Free Returns");
        CMSHalfScreenV2Activity tip = AppRun.<CMSHalfScreenV2Activity>launch(intent).get();
        View root = tip.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("Free Returns"));
        WebView web = webView(root);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Free returns within 30 days."));

        // Calls the page's WebViewClient directly with a tapped main-frame GET, as the WebView
        // would on a link click. The client is expected to start CMSActivity instead of navigating
        // in place, carrying the link as "url" and keeping the tip's "name".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.shop.example/returnpolicy"));
        // nextStarted yields the Intent the tap started, and the three asserts below pin its
        // target class and both extras.
        Intent policy = AppRun.nextStarted();
        assertEquals(CMSActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://www.shop.example/returnpolicy", policy.getStringExtra("url"));
        assertEquals("Free Returns", policy.getStringExtra("name"));
    }

    /** A tap on a link of the page, as the WebView reports it. */
    private static WebResourceRequest request(String url) {
        // Only getUrl varies. The other methods describe a gestured, top-level GET with no headers
        // and no redirect, which is the shape of a link tap.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met in child order, or
     * null when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
