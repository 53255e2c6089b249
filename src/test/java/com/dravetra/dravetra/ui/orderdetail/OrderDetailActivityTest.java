/*
 * Drives OrderDetailActivity against a StandInServer that is started before each test and stopped
 * after it. Each test first signs in and places an order, so the screen loads that order's detail.
 * It then launches the activity with the order number in o_Id and status unpaid, waits with
 * AppRun.until for the asynchronous loads, and checks both the views and the server's store or
 * recorded requests. Three flows are covered: a confirmed cancel, a cancel the server refuses
 * because the stored order was switched to paid, and a pay tap that ends at the card list.
 */
package com.dravetra.dravetra.ui.orderdetail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.order.PlacedOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Native order detail: the unpaid order's items, address and totals, then cancelled from its button. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test gets a fresh server from AppRun.start, and tearDown stops it so that no orders
        // or requests carry into the next test.
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUnpaidOrderShowsItsDetailAndIsCancelled() {
        // signIn runs first because place takes its result; the returned number is what both the
        // screen's extras and the server's stored order use.
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailActivity activity = AppRun.<OrderDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "unpaid")).get();
        TextView total = activity.findViewById(R.id.order_detail_total);
        RecyclerView products = activity.findViewById(R.id.order_detail_product_list);
        // The product list fills asynchronously, so every text check below waits until at least
        // one row exists.
        AppRun.until(() -> products.getChildCount() > 0);
        assertEquals("Order：#" + orderNo, ((TextView) activity.findViewById(R.id.order_detail_num)).getText().toString());
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.order_detail_shipping_name)).getText().toString());
        // The expected total is the first stored order's payAmount with a dollar sign in front, so
        // the check follows whatever amount place produced.
        assertEquals("$" + server.store().list("orders", "*").get(0).getAsJsonObject().get("payAmount").getAsString(),
                total.getText().toString());
        assertEquals("Linen Wrap Dress", Screens.texts(products.getChildAt(0)).get(0));
        View pay = activity.findViewById(R.id.order_detail_submit_layout);
        assertEquals(View.VISIBLE, pay.getVisibility());

        TextView cancel = activity.findViewById(R.id.order_detail_track);
        assertEquals("Cancel Order", cancel.getText().toString());
        // For an unpaid order the track view serves as the cancel control; a click opens a
        // confirmation dialog rather than cancelling at once.
        cancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In this dialog, clicking the negative button is what sends the cancel.
        dialog.findViewById(R.id.usual_dialog_negative).performClick();
        // Hiding the pay layout is the screen's sign that the cancel answer arrived, so the server
        // checks below run only after it.
        AppRun.until(() -> pay.getVisibility() == View.GONE);
        // The cancel request carries the order number as orderId, and the stored order's status
        // has become cancelled.
        assertEquals(orderNo, server.lastRequest(StandInServer.Service.NEW, "/AF1001009").param("orderId"));
        assertEquals("cancelled", server.store().list("orders", "*").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void aCancelTheServerRefusesIsToldAndThePayButtonsStay() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailActivity activity = AppRun.<OrderDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "unpaid")).get();
        View pay = activity.findViewById(R.id.order_detail_submit_layout);
        TextView number = activity.findViewById(R.id.order_detail_num);
        // Waiting for the order number text ensures the first load has finished before the store
        // is changed, so the screen still holds the unpaid state when cancel is tapped.
        AppRun.until(() -> number.getText().length() > 0);
        // paid meanwhile (another device)
        server.store().list("orders", "*").get(0).getAsJsonObject().addProperty("status", "paid");
        activity.findViewById(R.id.order_detail_track).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.usual_dialog_negative).performClick();
        View screen = activity.getWindow().getDecorView();
        // The refusal text is searched across the whole decor view, and afterwards the pay layout
        // and the cancel control must both still be visible.
        AppRun.until(() -> Screens.texts(screen).contains("Only an unpaid order can be cancelled"));
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_detail_track).getVisibility());
    }

    @Test
    public void payingWithoutASavedCardLeadsToTheCardList() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        OrderDetailActivity activity = AppRun.<OrderDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                        .putExtra("o_Id", orderNo).putExtra("status", "unpaid")).get();
        TextView number = activity.findViewById(R.id.order_detail_num);
        AppRun.until(() -> number.getText().length() > 0);
        // Tapping pay first sends a checkOrderProduct request for the order; with no saved card,
        // the flow then shows a UsualDialog.
        activity.findViewById(R.id.order_detail_submit_tv).performClick();
        // The dialog fragment is added asynchronously, so the test waits for its tag before
        // reading the recorded request.
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null);
        StandInServer.Request check = server.lastRequest(StandInServer.Service.OLD, "api2/user_order.php");
        assertEquals("checkOrderProduct", check.action());
        assertEquals(orderNo, check.param("id_order"));
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog");
        // The fragment can exist before its Dialog is created, which is why a second wait is
        // needed before the message is read.
        AppRun.until(() -> dialog.getDialog() != null);
        assertEquals(activity.getString(R.string.checkout_card_list_is_null),
                ((TextView) dialog.getDialog().findViewById(R.id.usual_dialog_message)).getText().toString());
        // Confirming the dialog starts CardListActivity, which AppRun.nextStarted reports as the
        // next started intent.
        dialog.getDialog().findViewById(R.id.usual_dialog_positive).performClick();
        assertEquals(com.dravetra.dravetra.ui.cardlist.CardListActivity.class.getName(),
                AppRun.nextStarted().getComponent().getClassName());
    }
}
