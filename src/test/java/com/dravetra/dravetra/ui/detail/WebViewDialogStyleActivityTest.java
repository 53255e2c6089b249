/*
 * Opens the product page for the served dress and waits until its name shows, so the detail reply
 * has been applied. It then taps the description row and launches the activity that tap starts.
 * The test checks that the dialog-style page's web view was loaded with markup containing the
 * product's description text from the StandInServer.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogStyleActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void descriptionRowOpensTheProductsDescription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", "DR1001-RED");
        ProductDetailNewActivity product = AppRun.<ProductDetailNewActivity>launch(intent).get();
        TextView name = product.findViewById(R.id.detail_product_name_tv);
        AppRun.until(() -> name.getText().toString().contains("Linen Wrap Dress"));
        product.findViewById(R.id.rl_pdp_eco_info).performClick();

        // AppRun.nextStarted gives the intent the tap started, and launching it builds the
        // dialog-style page from that intent.
        WebViewDialogStyleActivity page = AppRun.<WebViewDialogStyleActivity>launch(AppRun.nextStarted()).get();
        WebView web = page.findViewById(R.id.webView);
        // The check accepts other markup loaded around the description text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Soft, breathable fabric. Machine wash cold."));
    }
}
