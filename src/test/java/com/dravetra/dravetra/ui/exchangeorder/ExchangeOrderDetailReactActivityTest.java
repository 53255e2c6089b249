/*
 * Places an order for a signed-in user and opens the React order list. It calls the list module's
 * exchange-detail method and checks that the intent it starts carries the exchange number. It then
 * launches that detail page and calls its module's track method with the placed order's number.
 * Finally it checks that the started track page receives that number both as an extra and inside
 * its JSON value extra.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exchange order detail (React): opened from the order list, it tracks the exchange's order. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeOrderDetailReactActivityTest {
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
    public void theExchangeFromTheListTracksItsOrder() {
        // The returned order number is the one the track page must receive at the end.
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderHistoryReactActivity list = AppRun.<OrderHistoryReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryReactActivity.class)).get();
        JavaOnlyMap exchange = new JavaOnlyMap();
        exchange.putString("serviceOrderNo", "EX1001");
        ReactPage.call(list, "OrderListModule", "showExchangeOrderDetailPage", exchange);
        Intent intent = AppRun.nextStarted();
        assertEquals(ExchangeOrderDetailReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("EX1001", intent.getStringExtra("serviceOrderNo"));
        ExchangeOrderDetailReactActivity detail = AppRun.<ExchangeOrderDetailReactActivity>launch(intent).get();

        JavaOnlyMap track = new JavaOnlyMap();
        track.putString("extOrderNo", orderNo);
        ReactPage.call(detail, "ExchangeOrderDetailModule", "showOrderTrackPage", track);
        Intent parcels = AppRun.nextStarted();
        assertEquals(TrackReactActivity.class.getName(), parcels.getComponent().getClassName());
        assertEquals(orderNo, parcels.getStringExtra("i_o"));
        // The value extra is a JSON string, and the check matches the order number's key and
        // quoted value inside it without parsing.
        assertTrue(parcels.getStringExtra("value").contains("\"orderNumber\":\"" + orderNo + "\""));
    }
}
