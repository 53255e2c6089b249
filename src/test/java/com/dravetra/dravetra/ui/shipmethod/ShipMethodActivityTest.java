/*
 * Tests the shipping method screen for a signed-in cart. setUp looks up the ada user in the
 * server's store, writes its token as u_t and a uc_id of 501 into the dravetra_sp preferences, and
 * sets that user's cartCarrier record to STANDARD, so the screen opens with that carrier chosen.
 * The test lists the two rows, taps the second, and checks the carrier stored on the server and
 * the activity's result code.
 */
package com.dravetra.dravetra.ui.shipmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShipMethodActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        // commit() writes synchronously, so the token and cart id are stored before the screen is
        // launched and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("uc_id", "501").commit();
        userId = user.get("id").getAsString();
        // The cartCarrier object is keyed by the user id kept in userId; the test reads the same
        // object back after the tap.
        server.store().object("cartCarrier", userId).addProperty("id_carrier", "STANDARD");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The cart's carriers are listed with the current one checked; tapping another saves it and closes with RESULT_OK. */
    @Test
    public void choosingACarrierSavesIt() {
        ShipMethodActivity activity = (ShipMethodActivity) AppRun.launch(
                new Intent(RuntimeEnvironment.getApplication(), ShipMethodActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.ship_method_rlv);
        AppRun.until(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("Standard Shipping", "$5.99", "Express Shipping", "$15.99")));
        // Row 0 is checked because setUp stored STANDARD as the cart's carrier.
        assertTrue(((CompoundButton) list.getChildAt(0).findViewById(R.id.rb_ship_method)).isChecked());

        list.getChildAt(1).performClick();
        // The screen finishes after the save, so once isFinishing holds the stored carrier can be
        // read.
        AppRun.until(activity::isFinishing);
        assertEquals("EXPRESS", server.store().object("cartCarrier", userId).get("id_carrier").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
