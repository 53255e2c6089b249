/*
 * Tests the React order detail's cancel path through OrderDetailNativeEventModule, the native
 * module the page's script calls, without running the script. The module helper launches
 * OrderDetailReactActivity and wraps it in a ReactApplicationContext resumed with that activity,
 * so the module has a current activity to show its dialog on. The test registers a Heard
 * subscriber on the default EventBus, calls cancelOrder, and confirms the dialog. It then checks
 * the server's request and stored status together with the CancelOrderEvent that was received.
 */
package com.dravetra.dravetra.ui.orderdetail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.rnmodule.OrderDetailNativeEventModule;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.facebook.react.bridge.ReactApplicationContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page's KPXORDERDETAILMANAGER module with the detail screen in front, as the JS calls it. */
    private OrderDetailNativeEventModule module(String orderNo) {
        OrderDetailReactActivity activity = AppRun.<OrderDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "unpaid")).get();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // onHostResume makes the launched activity the context's current activity; without it the
        // module has no screen to show the confirmation dialog on.
        context.onHostResume(activity);
        return new OrderDetailNativeEventModule(context);
    }

    @Test
    public void cancellingAnUnpaidOrderReachesTheServer() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        // The page's callback is answered with Arguments.createMap(), which needs React Native's
        // native library: the test checks the server's side and the event the order list hears.
        Heard listener = new Heard();
        List<CancelOrderEvent> events = listener.events;
        EventBus.getDefault().register(listener);
        // The callback does nothing, because the outcome is read from the server and from the
        // posted event.
        module(orderNo).cancelOrder(orderNo, args -> { });
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.usual_dialog_negative).performClick();
        // The event arriving means the server has answered; unregistering right after keeps this
        // subscriber from hearing later tests on the shared default bus.
        AppRun.until(() -> !events.isEmpty());
        EventBus.getDefault().unregister(listener);
        assertEquals(orderNo, server.lastRequest(StandInServer.Service.NEW, "/AF1001009").param("orderId"));
        assertEquals("cancelled", server.store().list("orders", "*").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(orderNo, events.get(0).getOrderId());
        // The event spells the status Canceled, while the stored order reads cancelled.
        assertEquals("Canceled", events.get(0).getStatus());
    }

    /** Hears the cancel event as the order list does. */
    public static class Heard {
        /**
         * Collects every CancelOrderEvent posted while registered; the test reads only the first
         * one.
         */
        final List<CancelOrderEvent> events = new ArrayList<>();

        @Subscribe
        public void onCancel(CancelOrderEvent event) {
            events.add(event);
        }
    }
}
