/*
 * Signs in with PlacedOrder, opens the order list, and calls its native viewVoucher method as the
 * JS page would. It then follows the started Intent into ViewVoucherActivity, whose fields are
 * filled from the server's answer.
 */
package com.dravetra.dravetra.ui.upload;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.PlacedOrder;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A return's voucher, opened from the order list's page: the carrier, tracking number and pictures the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ViewVoucherActivityTest {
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
    public void voucherOfAReturnShowsItsCarrierTrackingAndPictures() {
        PlacedOrder.signIn(server);
        OrderHistoryReactActivity orders = AppRun.<OrderHistoryReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryReactActivity.class)).get();
        // The service order number travels nested under "data"; the request asserted at the end
        // must carry the same "RS10001".
        ReactPage.call(orders, "OrderListModule", "viewVoucher", JavaOnlyMap.of("data", JavaOnlyMap.of("serviceOrderNo", "RS10001")));
        Intent next = AppRun.nextStarted();
        assertEquals(ViewVoucherActivity.class.getName(), next.getComponent().getClassName());
        ViewVoucherActivity voucher = AppRun.<ViewVoucherActivity>launch(next).get();
        TextView carrier = voucher.findViewById(R.id.tv_provider);
        // The carrier is filled in once the server answers, so the wait on "UPS" also gates the
        // reads of the tracking number and the picture list below.
        AppRun.until(() -> "UPS".contentEquals(carrier.getText()));
        assertEquals("1Z999AA10123456784", ((TextView) voucher.findViewById(R.id.tv_sheet)).getText().toString());
        assertEquals(2, ((RecyclerView) voucher.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        // The voucher page must ask the NEW service's /refund/viewAttachment for the order number
        // it was opened with.
        assertEquals("RS10001", server.lastRequest(StandInServer.Service.NEW, "/refund/viewAttachment").param("serviceOrderNo"));
    }
}
