/*
 * Checks that PaymentMethodActivity lists the available methods and returns the tapped one to its
 * caller. Setup signs in by writing the server user's token into the dravetra_sp preferences under
 * u_t. The test then launches the activity with a selected id, a country code and a total, taps
 * the second row, and reads the result through Robolectric's shadow.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        // commit writes the token synchronously, so it is stored before the activity first reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An unpaid order's "change payment method": the methods are listed; tapping PayPal hands back its id. */
    @Test
    public void choosingAMethodHandsItBack() {
        // selectId 1 is the method already chosen, and the total is passed as text rather than as
        // a number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("selectId", 1).putExtra("address_country_code", "US").putExtra("totalPrice", "79.98");
        PaymentMethodActivity activity = (PaymentMethodActivity) AppRun.launch(intent).get();
        RecyclerView list = activity.findViewById(R.id.rlv_payment_method);
        // Rows arrive asynchronously, and at least two must be laid out before the second can be
        // tapped.
        AppRun.until(() -> list.getChildCount() >= 2);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("Credit Card", "PayPal")));
        list.getChildAt(1).performClick();
        // A tap both sets the result and finishes the activity, with no confirm step.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The second row returns payWay 2; the default of 0 is what a missing extra would read.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("payWay", 0));
    }
}
