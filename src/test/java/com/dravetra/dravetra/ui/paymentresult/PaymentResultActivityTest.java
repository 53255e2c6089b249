/*
 * Exercises PaymentResultActivity for both outcomes, chosen by the paypal_result boolean extra.
 * The failed case places a real order and opens the result with that order number minus its first
 * two characters. It follows try again to the React order detail and from there into tracking
 * through OrderDetailNativeEventModule, checking that the parcels reach the placed product. The
 * paid case uses the open helper with a fixed number and checks that the activity asks the server
 * for the order's emails.
 */
package com.dravetra.dravetra.ui.paymentresult;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.rnmodule.OrderDetailNativeEventModule;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentResultActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Launches the result screen with the given outcome and a fixed order id; only the paid test
     * uses it.
     */
    private PaymentResultActivity open(boolean paid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class);
        intent.putExtra("paypal_result", paid);
        intent.putExtra("o_Id", "DR1001");
        return (PaymentResultActivity) AppRun.launch(intent).get();
    }

    /**
     * Not paid (what every stand-in payment answers): the failure, and "try again" opens the order's detail with
     * the order as the old checkout names it (its pay answer's id_order, the number without "DR"); the detail's
     * tracking finds that order.
     */
    @Test
    public void notPaidShowsFailureAndTryAgainOpensOrder() {
        String orderNo = PlacedOrder.place(server, PlacedOrder.signIn(server));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class);
        intent.putExtra("paypal_result", false);
        // substring(2) drops the first two characters, and the detail and its tracking must still
        // find the order from this shorter id.
        intent.putExtra("o_Id", orderNo.substring(2));
        PaymentResultActivity activity = (PaymentResultActivity) AppRun.launch(intent).get();
        assertEquals(activity.getString(R.string.payment_failed),
                ((TextView) activity.findViewById(R.id.pay_result_info)).getText().toString());
        // The try again view is pay_result_history, and it starts OrderDetailReactActivity.
        activity.findViewById(R.id.pay_result_history).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(OrderDetailReactActivity.class.getName(), next.getComponent().getClassName());

        // the page's "track", as its JS calls it with the order it was opened with
        OrderDetailReactActivity detail = AppRun.<OrderDetailReactActivity>launch(next).get();
        ReactApplicationContext context = new ReactApplicationContext(detail);
        context.onHostResume(detail);
        // The track call uses the o_Id the detail was opened with, so the shortened id is carried
        // all the way to the parcel lookup.
        new OrderDetailNativeEventModule(context).trackOrder(next.getStringExtra("o_Id"));
        Intent track = AppRun.nextStarted();
        assertEquals(TrackReactActivity.class.getName(), track.getComponent().getClassName());
        // The parcels under value hold the placed product, which shows the shortened id resolved
        // to the right order.
        TrackPackageParentBean parcels = track.getParcelableExtra("value");
        assertEquals("Linen Wrap Dress", parcels.getList().get(0).getProducts().get(0).getProductName());
    }

    /** Paid: the order's emails are asked for. */
    @Test
    public void paidAsksForOrderEmails() {
        open(true);
        // The email request is sent asynchronously after launch, so the test waits until the
        // server has recorded it before reading orderId.
        AppRun.until(() -> server.lastRequest(Service.NEW, "/TM1001002") != null);
        assertEquals("DR1001", server.lastRequest(Service.NEW, "/TM1001002").param("orderId"));
    }
}
