/*
 * Exercises the native bag screen against the local server. setUp signs a user in by writing the
 * token and user id into the app's preferences, then seeds two bag lines. Each test opens
 * BagActivity, waits for the subtotal, taps a row control, and polls with AppRun.until until the
 * subtotal shows the reloaded total. The server's store is read back to confirm what changed, and
 * its request log shows which calls went out.
 */
package com.dravetra.dravetra.ui.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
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

/** The native bag (old API api2/cart.php). */
@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        // a device has an ANDROID_ID (the old API's form posts carry it as deviceId); Robolectric's is null
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // This user supplies both the token written as u_t and the id the bag lines are stored
        // under.
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        // Seeds two units of 1001 and one of 1003, giving three units in two rows. The totals
        // checked below fit only with 1001 at 39.99 and 1003 at 12.99: 2 × 39.99 + 12.99 = 92.97.
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
        CheckoutEndpoints.addToBag(server, userId, "1003", "TP1003-WHITE-S", 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only after the subtotal view has text, so the first load from the server has reached
     * the screen before any row is touched.
     */
    private BagActivity open() {
        BagActivity activity = (BagActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), BagActivity.class)).get();
        TextView subtotal = activity.findViewById(R.id.bag_order_subtotal_tv);
        AppRun.until(() -> subtotal.getText().length() > 0);
        return activity;
    }

    private static String subtotal(BagActivity activity) {
        return ((TextView) activity.findViewById(R.id.bag_order_subtotal_tv)).getText().toString();
    }

    @Test
    public void showsBagTotalAndCount() {
        BagActivity activity = open();
        TextView subtotal = activity.findViewById(R.id.bag_order_subtotal_tv);
        assertEquals("$92.97", subtotal.getText().toString());
        // The bracketed count is units, not rows (2 + 1 = 3), and two spaces precede it.
        assertEquals(activity.getString(R.string.check_out) + "  (3)",
                ((TextView) activity.findViewById(R.id.bag_check_out_tv)).getText().toString());
    }

    /** The row's "+" raises the quantity on the server and the totals are reloaded. */
    @Test
    public void plusRaisesQuantity() {
        BagActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bag_list_view);
        // Rows are bound after layout, so the wait checks both that a child exists and that it
        // holds the control before clicking it.
        AppRun.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_bag_de_tv) != null);
        list.getChildAt(0).findViewById(R.id.item_bag_de_tv).performClick();
        // Row 0 goes from 2 to 3 units: 3 × 39.99 + 12.99 = 132.96.
        AppRun.until(() -> "$132.96".equals(subtotal(activity)));
        assertEquals(3, server.store().list("bag", userId).get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    /** Remove asks first; confirming deletes the row on the server and the totals are reloaded. */
    @Test
    public void removeDeletesItem() {
        BagActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bag_list_view);
        AppRun.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_bag_more_del) != null);
        list.getChildAt(0).findViewById(R.id.item_bag_more_del).performClick();
        // The confirmation is a DialogFragment tagged usualDialog1, and its Dialog exists only
        // once the fragment has been shown, hence the second check.
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("usualDialog1") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("usualDialog1")).getDialog() != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("usualDialog1")).getDialog()
                .findViewById(R.id.usual_dialog_positive).performClick();
        // Deleting row 0 removes 79.98, which leaves only the 12.99 line.
        AppRun.until(() -> "$12.99".equals(subtotal(activity)));
        assertEquals(1, server.store().list("bag", userId).size());
    }

    /** "-" at quantity 1 never sends 0: it asks to delete the row instead, and confirming deletes it. */
    @Test
    public void minusAtOneAsksToDelete() {
        BagActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bag_list_view);
        // Row 1 is the one-unit line, so its control is pressed at quantity 1.
        AppRun.until(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.item_bag_in_tv) != null);
        list.getChildAt(1).findViewById(R.id.item_bag_in_tv).performClick();
        // This confirmation is found under the tag UsualDialog, which differs from the tag the
        // remove button's dialog uses.
        AppRun.until(() -> activity.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog")).getDialog() != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UsualDialog")).getDialog();
        assertEquals(activity.getString(R.string.want_to_del),
                ((TextView) dialog.findViewById(R.id.usual_dialog_message)).getText().toString());
        dialog.findViewById(R.id.usual_dialog_positive).performClick();
        // Dropping the 12.99 line leaves 2 × 39.99 = 79.98.
        AppRun.until(() -> "$79.98".equals(subtotal(activity)));
        // The absence of any setCartProduct request shows the quantity was never sent as 0 before
        // the delete.
        assertTrue(server.requests().stream().noneMatch(r -> "setCartProduct".equals(r.action())));
    }

    /** "+" past the stock: the server's refusal is shown and the quantity stays. */
    @Test
    public void plusPastStockShowsRefusal() {
        // Editing the stored quantity before opening makes the first load show 25 units on row 0:
        // 25 × 39.99 + 12.99 = 1012.74, and that total must survive the refused raise.
        server.store().list("bag", userId).get(0).getAsJsonObject().addProperty("quantity", 25);
        BagActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bag_list_view);
        AppRun.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_bag_de_tv) != null);
        list.getChildAt(0).findViewById(R.id.item_bag_de_tv).performClick();
        // Screens.texts gathers text from the whole window, so the message is found wherever in
        // the window it appears.
        AppRun.until(() -> Screens.texts(activity.getWindow().getDecorView()).contains("Only 25 left in stock"));
        assertEquals("$1012.74", subtotal(activity));
        assertEquals(25, server.store().list("bag", userId).get(0).getAsJsonObject().get("quantity").getAsInt());
    }
}
