/*
 * Follows a refund through two React-hosted screens. A placed order's detail page calls
 * openOrderRefundPage, which must start OrderRefundReactActivity. That sheet's refundNext must
 * then finish it and start RefundApplyReactActivity for a result, with the order number, reason
 * and return-label flag as extras. One JavaOnlyMap carries both calls, and only its reason changes
 * between them.
 */
package com.dravetra.dravetra.ui.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refund sheet (React): the order detail opens it, its "next" hands the chosen items on to the refund application. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundReactActivityTest {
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
    public void theSheetFromTheOrderGoesOnToTheRefundApplication() {
        // signIn's result is handed to place, which returns the order number that both the detail
        // intent and the refund map use.
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailReactActivity detail = AppRun.<OrderDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "Delivered")).get();
        JavaOnlyMap refund = new JavaOnlyMap();
        // productList travels as a JSON string inside the map, not as a nested array.
        refund.putString("productList", "[{\"skuCode\":\"DR1001-RED-M\",\"quantity\":1}]");
        refund.putString("returnType", "1");
        refund.putString("returnReason", "");
        refund.putString("extOrderNo", orderNo);
        refund.putString("orderNo", orderNo);
        refund.putBoolean("returnLabelEnable", true);
        ReactPage.call(detail, "OrderDetailModule", "openOrderRefundPage", refund);
        // Robolectric only records started activities. The test therefore takes the intent and
        // launches it itself.
        Intent sheetIntent = AppRun.nextStarted();
        assertEquals(OrderRefundReactActivity.class.getName(), sheetIntent.getComponent().getClassName());
        OrderRefundReactActivity sheet = AppRun.<OrderRefundReactActivity>launch(sheetIntent).get();

        // The reason was empty in the first call and is set only now. Seeing "Too small" in the
        // application intent therefore shows that the value comes from refundNext's own map.
        refund.putString("returnReason", "Too small");
        ReactPage.call(sheet, "OrderRefundModule", "refundNext", refund);
        // refundNext finishes the sheet without blocking, so the intent is read only after
        // isFinishing turns true.
        AppRun.until(sheet::isFinishing);
        // The application is started for a result, so it is read from the sheet's shadow rather
        // than through AppRun.nextStarted.
        Intent apply = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(RefundApplyReactActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(orderNo, apply.getStringExtra("orderNo"));
        assertEquals("Too small", apply.getStringExtra("returnReason"));
        assertTrue(apply.getBooleanExtra("returnLabelEnable", false));
        // Launching the application shows it can be created from the extras that the sheet passed
        // on.
        AppRun.launch(apply);
    }
}
