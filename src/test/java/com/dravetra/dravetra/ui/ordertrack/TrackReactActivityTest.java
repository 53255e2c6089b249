/*
 * Covers both ways into TrackReactActivity: the order detail module's trackOrder, and the order
 * list module's showOrderTrackInfo called through ReactPage.call. In each case the started intent
 * is captured with AppRun.nextStarted and its payload is checked. From the detail, that payload is
 * the i_o order number and a TrackPackageParentBean under value; from the list, it is a trackBean
 * JSON property. The activity is then built from each intent with Robolectric's own controller.
 */
package com.dravetra.dravetra.ui.ordertrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.rnmodule.OrderDetailNativeEventModule;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackReactActivityTest {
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
    public void trackFromOrderDetailOpensTheOrdersPackages() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailReactActivity detail = AppRun.<OrderDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailReactActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "unpaid")).get();
        // The context is resumed with the detail activity so that trackOrder has a current
        // activity to start the track page from.
        ReactApplicationContext context = new ReactApplicationContext(detail);
        context.onHostResume(detail);
        // trackOrder is given only the order number; the parcels found in the extras show it
        // looked up the placed order.
        new OrderDetailNativeEventModule(context).trackOrder(orderNo);
        Intent track = AppRun.nextStarted();
        assertEquals(TrackReactActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(orderNo, track.getStringExtra("i_o"));
        TrackPackageParentBean packages = track.getParcelableExtra("value");
        // The first parcel is named Package 1, and its first product is the one the order placed.
        assertEquals("Package 1", packages.getList().get(0).getPackageName());
        assertEquals("Linen Wrap Dress", packages.getList().get(0).getProducts().get(0).getProductName());
        // the track page is created by that intent as far as it goes without its JS bundle
        Robolectric.buildActivity(TrackReactActivity.class, track).create().start();
    }

    @Test
    public void trackFromTheOrderListHandsTheParcelsToThePage() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderHistoryReactActivity list = AppRun.<OrderHistoryReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryReactActivity.class)).get();
        JavaOnlyMap order = new JavaOnlyMap();
        // The map the list hands over sets only extOrderNo.
        order.putString("extOrderNo", orderNo);
        ReactPage.call(list, "OrderListModule", "showOrderTrackInfo", order);
        Intent track = AppRun.nextStarted();
        // Only create runs; setInitProperties is then called directly to read the properties the
        // page would start with.
        TrackReactActivity page = Robolectric.buildActivity(TrackReactActivity.class, track).create().get();
        // the list sends its parcels (TrackPackageResponse list) as JSON
        assertTrue(page.setInitProperties().getString("trackBean").contains("\"orderNumber\":\"" + orderNo + "\""));
    }
}
