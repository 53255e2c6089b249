package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckOutSelfActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId)
                // Nothing in the app stores the site's Stripe key (PaymentConfiguration.init needs one): a test key.
                .putString("stripe_publishable_key", "pk_test_standin").commit();
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The bag's "begin checkout" opens the checkout with the cart id; it shows the bag's subtotal. */
    @Test
    public void showsOrderSummary() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteLanguageUtil.getCheckOutActivityClass());
        intent.putExtra("cart2Id", "C2-1");
        CheckOutSelfActivity activity = (CheckOutSelfActivity) AppRun.launch(intent).get();
        TextView subtotal = activity.findViewById(R.id.tv_subtotal_price);
        AppRun.until(() -> subtotal.getText().length() > 0);
        assertEquals("$79.98", subtotal.getText().toString());
    }
}
