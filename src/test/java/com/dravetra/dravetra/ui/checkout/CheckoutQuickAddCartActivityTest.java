/*
 * Drives the checkout's buy-with sheet against a StandInServer that each test starts. setUp signs
 * the seeded user in by writing their token and id to shared preferences, then puts two of one sku
 * in their bag. The test opens checkout C2-1, waits for its subtotal, launches the sheet with a
 * JSON sku and taps submit. It checks both sides: the sheet's result hands the sku back, and the
 * server's stored checkout gains it as its second item.
 */
package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checkout's "buy it with" sheet (CheckOutSelfV2Activity opens it under request code 5000). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutQuickAddCartActivityTest {
    /**
     * Started in each setUp and stopped in tearDown, so store changes made by one test never reach
     * the next.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        String userId = user.get("id").getAsString();
        // commit writes synchronously, so the token and user id are in place before any screen
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        // This bag line is the checkout's first item, which is why the added deal is expected at
        // index 1.
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Adding the deal puts it in the checkout on the server and hands the sku back to the checkout. */
    @Test
    public void addingTheDealJoinsTheCheckout() {
        // the checkout C2-1 is open (as CheckOutSelfActivityTest opens it)
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), SiteLanguageUtil.getCheckOutActivityClass())
                .putExtra("cart2Id", "C2-1");
        Activity checkoutScreen = AppRun.launch(checkout).get();
        TextView subtotal = checkoutScreen.findViewById(R.id.tv_subtotal_price);
        // The subtotal fills only after the checkout has loaded from the server, so waiting on it
        // ensures C2-1 exists before the sheet adds to it.
        AppRun.until(() -> subtotal.getText().length() > 0);

        // Its skuCode matches the skuCode extra passed beside it and the sku asserted in the
        // sheet's result.
        String sku = "{\"skcCode\":\"TP1003-WHITE\",\"skuCode\":\"TP1003-WHITE-S\",\"itemNo\":\"\",\"activityId\":7,"
                + "\"sourceName\":\"buy_with\",\"title\":\"Ribbed Tank Top\",\"multiPrices\":{\"sellPrice\":{\"showPriceWithCur\":\"$12.99\"}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutQuickAddCartActivity.class)
                .putExtra("skusBeanStr", sku).putExtra("type", 0).putExtra("skuCode", "TP1003-WHITE-S")
                .putExtra("cart2Id", "C2-1").putExtra("withBuyActivityType", "1");
        CheckoutQuickAddCartActivity activity = (CheckoutQuickAddCartActivity) AppRun.launch(intent).get();
        activity.findViewById(R.id.tv_submit).performClick();
        // The result code and intent are read only once the sheet is finishing, after the submit
        // has gone through.
        AppRun.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("TP1003-WHITE-S", shadowOf(activity).getResultIntent().getStringExtra("skuCode"));
        JsonArray items = server.store().object("checkout", "C2-1").getAsJsonArray("items");
        assertEquals(2, items.size());
        assertTrue(items.get(1).getAsJsonObject().get("skuCode").getAsString().equals("TP1003-WHITE-S"));
    }
}
