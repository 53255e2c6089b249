/*
 * Checks that a sent refund application leads to the refund result and that the result copies a
 * coupon code. returnSuccess on the application must finish it and start RefundResultReactActivity
 * with the refund id. Then copyCouponCode on the result page must place the code on the system
 * clipboard.
 */
package com.dravetra.dravetra.ui.refundResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refund result (React): a sent refund application opens it with its refund id; its coupon code is copied. */
@RunWith(RobolectricTestRunner.class)
public class RefundResultReactActivityTest {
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
    public void aSentRefundOpensItsResultWhoseCouponIsCopied() {
        RefundApplyReactActivity apply = AppRun.<RefundApplyReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RefundApplyReactActivity.class)
                        .putExtra("orderNo", "1001").putExtra("returnType", "1")).get();
        JavaOnlyMap sent = new JavaOnlyMap();
        sent.putString("refundId", "RF1001");
        // returnSuccess both finishes the application and starts the result page, as the next
        // three assertions check.
        ReactPage.call(apply, "RefundApplyModule", "returnSuccess", sent);
        assertTrue(apply.isFinishing());
        Intent intent = AppRun.nextStarted();
        assertEquals(RefundResultReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RF1001", intent.getStringExtra("refundId"));
        RefundResultReactActivity result = AppRun.<RefundResultReactActivity>launch(intent).get();

        JavaOnlyMap coupon = new JavaOnlyMap();
        coupon.putString("couponCode", "BACK10");
        ReactPage.call(result, "RefundResultModule", "copyCouponCode", coupon);
        // The copy may happen after the module call returns, so the test polls until the clipboard
        // holds a primary clip before reading it.
        AppRun.until(() -> ((ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertEquals("BACK10", ((ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }
}
