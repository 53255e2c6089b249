/*
 * Robolectric test of the points screen redeeming a voucher. setUp signs in the seeded user as the
 * other points tests do and resets that user's points record in the server store to a total of
 * 1200, no last check-in and an empty history, so the figures shown are known. The test waits for
 * 1200, taps the redeem button in the list's second row, confirms the dialog, waits for 700 and
 * checks that the newest usable coupon kept for the user is named POINTS5.
 */
package com.dravetra.dravetra.ui.points;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPointActivityTest {
    private StandInServer server;
    /**
     * Kept from setUp to find the user's coupons in the store after redeeming.
     */
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        // The properties set on this record decide what the screen later shows, so the starting
        // total is a known value.
        JsonObject points = server.store().object("points", userId);
        points.addProperty("total", 1200);
        points.addProperty("lastCheckIn", "");
        points.add("history", new JsonArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user's points are shown; redeeming the 500-point tier takes them off and gives a coupon. */
    @Test
    public void redeemVoucherSpendsPoints() {
        MyPointActivity activity = (MyPointActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                MyPointActivity.class).putExtra("type", "0")).get();
        TextView total = activity.findViewById(R.id.point_detail_tv);
        // Polls until the server's total is shown, since it loads after launch.
        AppRun.until(() -> "1200".contentEquals(total.getText()));
        RecyclerView list = activity.findViewById(R.id.activity_recycler);
        // row 0 is the header, row 1 the 500-point tier
        list.getChildAt(1).findViewById(R.id.point_exchange).performClick();
        // The redeem tap shows a confirmation dialog; getLatestDialog returns the one just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.usual_dialog_positive).performClick();
        // 1200 less the tier's 500 leaves 700.
        AppRun.until(() -> "700".contentEquals(total.getText()));
        JsonArray usable = server.store().object("coupons", userId).getAsJsonArray("usable");
        // The new coupon is expected at the end of the usable list, so the last element is
        // checked.
        assertEquals("POINTS5", usable.get(usable.size() - 1).getAsJsonObject().get("name").getAsString());
    }
}
