/*
 * Walks the React exchange flow by calling each page's native module method directly through
 * ReactPage.call, as the page scripts would, and then following the intent each call starts. One
 * JavaOnlyMap carries the exchange request from the order detail to the pick page and, once a
 * reason is filled in, on to the apply page. A second map hands the apply page's service number to
 * the result page. The order detail is opened with status Delivered, and each activity is launched
 * from the intent the previous step produced.
 */
package com.dravetra.dravetra.ui.orderexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exchange (React): order detail -> product pick page -> exchange application -> its result. */
@RunWith(RobolectricTestRunner.class)
public class OrderExchangeReactActivityTest {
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
    public void anExchangeGoesFromTheOrderThroughPickAndApplyToItsResult() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailReactActivity detail = AppRun.<OrderDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "Delivered")).get();
        JavaOnlyMap exchange = new JavaOnlyMap();
        // The product list and the shipping address travel as JSON text inside string entries, not
        // as nested maps.
        exchange.putString("productList", "[{\"skuCode\":\"DR1001-RED-M\",\"quantity\":1}]");
        // The reason starts empty and is set only before the apply step, so the apply intent's
        // reason shows that the map's later state was the one sent on.
        exchange.putString("exchangeReason", "");
        exchange.putString("shippingAddress", "{\"firstName\":\"Ada\"}");
        exchange.putString("extOrderNo", orderNo);
        exchange.putString("returnMethod", "1");
        ReactPage.call(detail, "OrderDetailModule", "openExchangeProductPickView", exchange);
        // openExchangeProductPickView starts OrderExchangeReactActivity, and the pick page is then
        // launched from that exact intent.
        Intent pickIntent = AppRun.nextStarted();
        assertEquals(OrderExchangeReactActivity.class.getName(), pickIntent.getComponent().getClassName());
        OrderExchangeReactActivity pick = AppRun.<OrderExchangeReactActivity>launch(pickIntent).get();

        exchange.putString("exchangeReason", "Too small");
        ReactPage.call(pick, "OrderExchangeModule", "jumpToExchangeApply", exchange);
        // jumpToExchangeApply finishes the pick page and starts the apply page for a result, so
        // the intent is read from the shadow's started-for-result record instead of from
        // nextStarted.
        AppRun.until(pick::isFinishing);
        Intent applyIntent = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(ExchangeProductApplyReactActivity.class.getName(), applyIntent.getComponent().getClassName());
        // Both the order number and the newly set reason reach the apply page as string extras.
        assertEquals(orderNo, applyIntent.getStringExtra("extOrderNo"));
        assertEquals("Too small", applyIntent.getStringExtra("exchangeReason"));
        ExchangeProductApplyReactActivity apply = AppRun.<ExchangeProductApplyReactActivity>launch(applyIntent).get();

        // the page sends the exchange itself, then hands its service number over
        JavaOnlyMap done = new JavaOnlyMap();
        done.putString("serviceNo", "EX1001");
        ReactPage.call(apply, "ExchangeOrderApplyModule", "jumpExchangeOrderSuccessPage", done);
        // The apply page is already finishing when jumpExchangeOrderSuccessPage returns, so no
        // wait is needed here, unlike with the pick page.
        assertTrue(apply.isFinishing());
        Intent resultIntent = AppRun.nextStarted();
        assertEquals(ExchangeOrderResultReactActivity.class.getName(), resultIntent.getComponent().getClassName());
        // The service number arrives under the key serviceOrderNo, not under the map's serviceNo.
        assertEquals("EX1001", resultIntent.getStringExtra("serviceOrderNo"));
        // The result page is only launched from that intent; nothing on it is checked.
        AppRun.launch(resultIntent);
    }
}
