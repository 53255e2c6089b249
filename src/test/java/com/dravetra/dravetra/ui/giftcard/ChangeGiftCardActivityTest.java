/*
 * Tests the gift card form reached from checkout against StandInServer. setUp logs the test user
 * in by writing their token and id into the app's shared preferences, and it puts quantity 2 of
 * DR1001-RED-M from product 1001 in that user's bag. openFromCheckout opens CheckOutSelfActivity
 * for checkout C2-1, taps the empty gift card row and launches the screen that starts. One test
 * applies a card and reads the checkout the server stored; the other leaves the PIN empty and
 * checks that nothing was stored.
 */
package com.dravetra.dravetra.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeGiftCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        String userId = user.get("id").getAsString();
        // commit, unlike apply, writes the preferences synchronously, so the token and id are in
        // place before the first screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId)
                .commit();
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The checkout's empty gift card row opens ChangeGiftCardActivity with the checkout's id ("card2Id"). */
    private ChangeGiftCardActivity openFromCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOutSelfActivity.class);
        intent.putExtra("cart2Id", "C2-1");
        CheckOutSelfActivity checkout = (CheckOutSelfActivity) AppRun.launch(intent).get();
        View empty = checkout.findViewById(R.id.rl_gift_card_empty);
        // The empty row is only known to be showing once it turns visible, so the click waits for
        // that.
        AppRun.until(() -> empty.getVisibility() == View.VISIBLE);
        empty.performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(ChangeGiftCardActivity.class.getName(), opened.getComponent().getClassName());
        return (ChangeGiftCardActivity) AppRun.launch(opened).get();
    }

    /** A card number (typed with spaces) and PIN applied reach the stand-in's checkout; the screen closes. */
    @Test
    public void appliedCardReachesStandIn() {
        ChangeGiftCardActivity activity = openFromCheckout();
        ((EditText) activity.findViewById(R.id.et_add_number)).setText("6000 1000 2000 3000");
        ((EditText) activity.findViewById(R.id.et_add_pin)).setText("1234");
        activity.findViewById(R.id.tv_apply_btn).performClick();
        AppRun.until(activity::isFinishing);
        // The spaces typed in the field are gone from what the server stored: 6000 1000 2000 3000
        // arrives as 6000100020003000.
        assertEquals("6000100020003000", server.store().object("checkout", "C2-1").get("giftCardNo").getAsString());
    }

    /** Apply with an empty PIN sends nothing and shows the PIN's error. */
    @Test
    public void emptyPinIsNotSent() {
        ChangeGiftCardActivity activity = openFromCheckout();
        ((EditText) activity.findViewById(R.id.et_add_number)).setText("6000 1000 2000 3000");
        activity.findViewById(R.id.tv_apply_btn).performClick();
        // The assertions run straight after the click with no wait, so the PIN check has to happen
        // on the click itself, before any request.
        assertTrue(activity.findViewById(R.id.tv_input_pin_error).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
        // The test uses has, not a value check: the field must be absent from the stored checkout,
        // not just empty.
        assertFalse(server.store().object("checkout", "C2-1").has("giftCardNo"));
    }
}
