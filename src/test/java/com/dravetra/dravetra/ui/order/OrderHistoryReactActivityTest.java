/*
 * Places an order, opens OrderHistoryReactActivity, and calls its native handlers as the page
 * would. OrderHistoryNativeEvent.openOrderDetail is called through a hand-built
 * ReactApplicationContext, and OrderListModule.showOrderTrackInfo through ReactPage.call. Each
 * started Intent is checked for its target activity and extras. The last request to
 * searchTrackInfo shows which number reached the server.
 */
package com.dravetra.dravetra.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.rnmodule.OrderHistoryNativeEvent;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order list (React): its handlers open an order's detail and ask the server for its parcels. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryReactActivityTest {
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
    public void anOrderOfTheListOpensItsDetailAndItsTracking() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderHistoryReactActivity list = AppRun.<OrderHistoryReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryReactActivity.class)).get();
        ReactApplicationContext context = new ReactApplicationContext(list);
        // Makes the list activity the context's current one, so the handler can start the detail
        // screen from it.
        context.onHostResume(list);
        // the page sends the order's number as the list gave it (id_order)
        JavaOnlyMap order = new JavaOnlyMap();
        order.putString("orderId", orderNo);
        order.putString("status", "unpaid");
        new OrderHistoryNativeEvent(context).openOrderDetail(order);
        Intent detail = AppRun.nextStarted();
        assertEquals(OrderDetailReactActivity.class.getName(), detail.getComponent().getClassName());
        // The order number reaches the detail screen as o_Id. The status string is passed through
        // unchanged.
        assertEquals(orderNo, detail.getStringExtra("o_Id"));
        assertEquals("unpaid", detail.getStringExtra("status"));

        JavaOnlyMap track = new JavaOnlyMap();
        track.putString("extOrderNo", orderNo);
        // The tracking call takes the number as extOrderNo, while the detail call used orderId.
        ReactPage.call(list, "OrderListModule", "showOrderTrackInfo", track);
        Intent parcels = AppRun.nextStarted();
        assertEquals(TrackReactActivity.class.getName(), parcels.getComponent().getClassName());
        assertEquals(orderNo, parcels.getStringExtra("i_o"));
        // lastRequest reads back what the screen sent to the NEW service, showing that the
        // tracking query carried the same order number as orderNo.
        assertEquals(orderNo, server.lastRequest(StandInServer.Service.NEW, "/ors-service/v2/searchTrackInfo").param("orderNo"));
    }
}
