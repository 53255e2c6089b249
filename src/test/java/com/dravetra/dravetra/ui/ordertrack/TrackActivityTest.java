/*
 * Checks the native tracking screen, TrackActivity, with a shipped order's parcel and with an
 * empty parcel list. The first test edits the server's stored order into a shipped one with a
 * carrier, a number and two events. It follows the detail screen's track button to the intent it
 * starts and replays that intent's extras into TrackActivity. The second test builds the parcel
 * bean from a Parcel holding an empty typed list and passes it directly as the value extra.
 */
package com.dravetra.dravetra.ui.ordertrack;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Native tracking: a shipped order's parcel (its carrier and number) and its steps, from the detail's track button. */
@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {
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
    public void aShippedOrdersParcelShowsItsSteps() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        JsonObject order = server.store().list("orders", "*").get(0).getAsJsonObject();
        // The stored order is changed in place, so the detail load and the parcel data both read
        // the shipped status and this shipment.
        order.addProperty("status", "shipped");
        // The events are listed newest first, and the step rows below are expected in that same
        // order.
        order.add("shipment", JsonParser.parseString("{\"carrier\":\"USPS\",\"number\":\"9400100\",\"events\":["
                + "{\"date\":\"2026-12-03\",\"statusDescription\":\"In transit\",\"details\":\"Los Angeles\"},"
                + "{\"date\":\"2026-12-01\",\"statusDescription\":\"Picked up\",\"details\":\"Warehouse\"}]}"));
        OrderDetailActivity detail = AppRun.<OrderDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "Shipped")).get();
        // For a shipped order this view opens tracking; for an unpaid one the same view cancels.
        detail.findViewById(R.id.order_detail_track).performClick();
        // The detail screen starts TrackReactActivity, and its extras are then reused for the
        // native screen.
        Intent sent = AppRun.nextStarted();
        assertEquals(TrackReactActivity.class.getName(), sent.getComponent().getClassName());

        // the native track screen takes the same extras (i_o, value)
        TrackActivity track = AppRun.<TrackActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), TrackActivity.class).putExtras(sent)).get();
        ViewGroup pager = track.findViewById(R.id.viewPager);
        // The pager fills asynchronously, and its first child is the first parcel's page.
        AppRun.until(() -> pager.getChildCount() > 0);
        List<String> parcel = Screens.texts(pager.getChildAt(0));
        assertEquals("Package 1", parcel.get(0));
        assertEquals("Contains 1 items", parcel.get(1));
        // The third text joins the carrier and the number with a colon.
        assertEquals("USPS:9400100", parcel.get(2));
        RecyclerView steps = track.findViewById(R.id.track_content);
        // One step row is expected for each of the two stored events.
        AppRun.until(() -> steps.getChildCount() == 2);
        assertEquals("In transit", Screens.texts(steps.getChildAt(0)).get(0));
        assertEquals("Picked up", Screens.texts(steps.getChildAt(1)).get(0));
    }

    @Test
    public void anOrderWithNoParcelYetOpensWithNoPage() {
        Parcel parcels = Parcel.obtain();
        parcels.writeTypedList(new ArrayList<TrackPackageParentBean.TrackPackageBean>());
        // Rewinding to position 0 is needed before reading; otherwise createFromParcel would start
        // reading after the written list.
        parcels.setDataPosition(0);
        TrackActivity track = AppRun.<TrackActivity>launch(new Intent(RuntimeEnvironment.getApplication(), TrackActivity.class)
                .putExtra("i_o", "1").putExtra("value", TrackPackageParentBean.CREATOR.createFromParcel(parcels))).get();
        // With an empty parcel list, the pager gets no pages.
        assertEquals(0, ((ViewGroup) track.findViewById(R.id.viewPager)).getChildCount());
    }
}
