/*
 * Places an order through PlacedOrder, which signs the catalogue user in and drives the server's
 * checkout calls. It then checks that OrderHistoryActivity's first row shows that order's number,
 * its unpaid status and the product title.
 */
package com.dravetra.dravetra.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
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
    public void listShowsTheOrderPlacedAtCheckout() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderHistoryActivity activity = AppRun.<OrderHistoryActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.order_history_list_view);
        // Rows appear only once the order list has loaded, so the test waits for the first child.
        AppRun.until(() -> list.getChildCount() > 0);
        // The label uses a full-width colon before the number, and the expected text must match
        // that character exactly.
        assertEquals("Order：#" + orderNo, ((TextView) list.getChildAt(0).findViewById(R.id.item_order_num_tv)).getText().toString());
        assertEquals("unpaid", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_status_tv)).getText().toString());
        assertEquals("Linen Wrap Dress", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_product_title_tv)).getText().toString());
    }
}
