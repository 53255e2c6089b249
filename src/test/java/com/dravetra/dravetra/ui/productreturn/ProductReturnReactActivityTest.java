/*
 * Opens the return-policy sheet through the app's URL router, passing its title and content as
 * URL-encoded JSON in the parameters query, and checks that the started intent carries
 * returnContent. The sheet launched from that intent shows the title upper-cased in its title bar,
 * and its close button finishes it with RESULT_OK.
 */
package com.dravetra.dravetra.ui.productreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product return (React sheet): opened by its page route with the return policy, closed with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class ProductReturnReactActivityTest {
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
    public void theReturnRouteShowsItsTitleAndClosesWithOk() {
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(), "dravetra://hybrid/page/productReturnReact?parameters="
                + Uri.encode("{\"title\":\"Return policy\",\"returnContent\":\"Free returns within 30 days\"}"));
        Intent intent = AppRun.nextStarted();
        assertEquals(ProductReturnReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Free returns within 30 days", intent.getStringExtra("returnContent"));
        ProductReturnReactActivity sheet = AppRun.<ProductReturnReactActivity>launch(intent).get();
        TopTitleBar title = sheet.findViewById(R.id.title_bar);
        // The title Return policy from the parameters is shown upper-cased.
        assertEquals("RETURN POLICY", title.getTitleName());
        sheet.findViewById(R.id.top_title_close).performClick();
        assertTrue(sheet.isFinishing());
        // shadowOf reads the result code the sheet set for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }
}
