/*
 * Follows the coupon pack page's rules link into RulesActivity with Robolectric, against a server
 * started before each test and stopped after it. The rules link is clicked only once it is
 * visible. The test launches the Intent that click starts and compares the rules text shown with
 * the server's.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The coupon pack page's rules link opens RulesActivity showing the activity's rules. */
    @Test
    public void packRulesShown() {
        CouponPackageActivity pack = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        View rule = pack.findViewById(R.id.ll_rule);
        AppRun.until(() -> rule.getVisibility() == View.VISIBLE);
        rule.performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(RulesActivity.class.getName(), opened.getComponent().getClassName());
        // The Intent is launched as it was started, so RulesActivity gets exactly the extras the
        // pack page put on it.
        RulesActivity activity = (RulesActivity) AppRun.launch(opened).get();
        // This sentence comes from the server's data for the pack, so it changes if that data
        // does.
        assertEquals("Each pack can be redeemed once per account.",
                ((TextView) activity.findViewById(R.id.tv_rules_content)).getText().toString());
    }
}
