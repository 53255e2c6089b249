/*
 * Robolectric tests drive the native checkout end to end against a local StandInServer. Each test
 * starts the server, logs in the seeded user by writing a token and user id into the app's
 * preferences, and puts one SKU in the bag. It then reaches CheckOutActivity as a user does,
 * through BagActivity's check-out button. The shared controller field keeps the checkout's
 * lifecycle, so a test can pause and resume it after another screen returns. Assertions read
 * displayed prices and labels, the server's stored orders and requests, and the intents the app
 * starts, including the props the payment result page builds from them.
 */
package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The native checkout (old API), reached from the native bag's "check out". */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {
    /**
     * Started in setUp and stopped in tearDown. Tests seed its store directly through store()
     * before opening the screens that read it.
     */
    private StandInServer server;
    /**
     * Set by open() and kept so a test can drive the checkout through its lifecycle, as
     * pickedCouponGivesTheDiscount does on returning from the coupon screen.
     */
    private ActivityController<CheckOutActivity> checkout;

    @Before
    public void setUp() {
        server = AppRun.start();
        // The seeded account is looked up by email: its id keys the per-user lists (bag,
        // addresses, cards) and its token is written as the login.
        JsonObject user = server.store().findUser("email", "ada@example.com");
        String userId = user.get("id").getAsString();
        // The app's login is read from the "dravetra_sp" preferences. commit() writes
        // synchronously, so the values are in place before any screen launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        // Every test starts with this bag line, and the $79.98 subtotal asserted below comes from
        // it.
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    /** An address as the address book keeps it (AccountEndpoints). */
    private void addAddress() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        JsonObject address = new JsonObject();
        // The keys follow the address book's stored form, and every value here goes in as a
        // string, ids included.
        for (String[] field : new String[][]{{"idAddress", "77"}, {"firstname", "Ada"}, {"lastname", "Lovelace"},
                {"address1", "1 Main St"}, {"city", "Springfield"}, {"postcode", "90001"}, {"phone", "5551234"},
                {"idCountry", "21"}, {"countryName", "United States"}}) {
            address.addProperty(field[0], field[1]);
        }
        // Default so the checkout can use it without the user choosing one; unlike the other
        // fields, this one is a JSON boolean.
        address.addProperty("isDefault", true);
        // Appended straight to the user's address list, so it must run before open() for the
        // checkout's first load to see it.
        server.store().list("addresses", user.get("id").getAsString()).add(address);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps one test's orders and requests out of the
        // next.
        server.stop();
    }

    /** The address book's address, the bag's subtotal, the carrier's price (standard: free over $69) and the total. */
    @Test
    public void showsAddressAndTotals() {
        addAddress();
        CheckOutActivity activity = open();
        TextView total = activity.findViewById(R.id.checkout_total_price);
        // Total equals subtotal because $79.98 is above the $69 mark, so standard shipping adds
        // $0.00.
        assertEquals("$79.98", total.getText().toString());
        assertEquals("$79.98", ((TextView) activity.findViewById(R.id.checkout_order_subtotal_price)).getText().toString());
        assertEquals("$0.00", ((TextView) activity.findViewById(R.id.checkout_shipping_price)).getText().toString());
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.shop_address_name)).getText().toString());
        assertEquals("United States", ((TextView) activity.findViewById(R.id.shop_address_country)).getText().toString());
    }

    /** Choosing Express among the carriers: the checkout shows its freight in the total. */
    @Test
    public void expressCarrierChangesTheFreight() {
        addAddress();
        CheckOutActivity activity = open();
        RecyclerView carriers = activity.findViewById(R.id.ship_method_rlv);
        // Carriers load asynchronously, and waiting for more than one row guarantees child 1
        // exists before it is read and clicked.
        AppRun.until(() -> carriers.getChildCount() > 1);
        assertEquals("Express Shipping", Screens.texts(carriers.getChildAt(1)).get(0));
        carriers.getChildAt(1).performClick();
        TextView total = activity.findViewById(R.id.checkout_total_price);
        // The total changes after the click, so the test waits for it: $79.98 subtotal plus $15.99
        // express freight is $95.97.
        AppRun.until(() -> "$95.97".contentEquals(total.getText()));
        assertEquals("$15.99", ((TextView) activity.findViewById(R.id.checkout_shipping_price)).getText().toString());
    }

    /** A coupon picked from the checkout (the coupon screen sets it on the cart) is taken off the total on return. */
    @Test
    public void pickedCouponGivesTheDiscount() {
        addAddress();
        CheckOutActivity activity = open();
        // The tap only records a started intent under Robolectric, so the test takes that intent
        // and launches CouponActivity itself.
        activity.findViewById(R.id.bag_coupon_select).performClick();
        Intent pick = AppRun.nextStarted();
        assertEquals(CouponActivity.class.getName(), pick.getComponent().getClassName());
        CouponActivity coupons = (CouponActivity) AppRun.launch(pick).get();
        // The coupon list sits inside the frameLayout container, so the recyclerview id is looked
        // up under it.
        RecyclerView list = coupons.findViewById(R.id.frameLayout).findViewById(R.id.recyclerview);
        AppRun.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        AppRun.until(coupons::isFinishing);

        // Pausing, stopping, restarting and resuming the checkout replays a return from the coupon
        // screen, so whatever the checkout does on return runs before the discount is checked.
        checkout.pause().stop().restart().resume();
        TextView coupon = activity.findViewById(R.id.bag_coupon_code_tv);
        // $79.98 minus the $8.00 coupon leaves the $71.98 total asserted next.
        AppRun.until(() -> "-$8.00".contentEquals(coupon.getText()));
        assertEquals("$71.98", ((TextView) activity.findViewById(R.id.checkout_total_price)).getText().toString());
    }

    /** Without an address the code stops before the order: a toast asks for one and the bag isn't checked. */
    @Test
    public void noAddressStopsTheOrder() {
        // No addAddress() here, so the user's address list is empty when the checkout loads.
        CheckOutActivity activity = open();
        activity.findViewById(R.id.checkout_btn_submit).performClick();
        String ask = activity.getString(R.string.checkout_ship_address_is_null);
        // The toast is found by searching the window's decor view for the localized prompt among
        // the texts Screens.texts collects.
        AppRun.until(() -> Screens.texts(activity.getWindow().getDecorView()).contains(ask));
        // No request with the checkCartProduct action reached the server, so the flow stopped
        // before the bag was checked.
        assertTrue(server.requests().stream().noneMatch(r -> "checkCartProduct".equals(r.action())));
    }

    /** Paying with the chosen credit card: the stand-in records the order (not paid) and the result screen opens. */
    @Test
    public void placesTheOrder() throws Exception {
        addAddress();
        JsonObject card = new JsonObject();
        card.addProperty("id_card", "c1");
        card.addProperty("card_number", "4242");
        card.addProperty("card_type", "Visa");
        card.addProperty("is_default", true);
        // The card goes into the user's cards list before the checkout opens, so the credit card
        // method has a default card to use.
        server.store().list("cards", server.store().findUser("email", "ada@example.com").get("id").getAsString()).add(card);
        CheckOutActivity activity = open();
        RecyclerView methods = activity.findViewById(R.id.rlv_payment_method);
        // Payment methods load asynchronously; the wait guarantees row 0 exists.
        AppRun.until(() -> methods.getChildCount() > 0);
        assertEquals("Credit Card", Screens.texts(methods.getChildAt(0)).get(0));
        methods.getChildAt(0).performClick();
        activity.findViewById(R.id.checkout_btn_submit).performClick();

        // Submitting starts the result screen, and the test only inspects that intent here.
        Intent result = AppRun.nextStarted();
        assertEquals(PaymentResultReactActivity.class.getName(), result.getComponent().getClassName());
        // The default passed is true, so reading false proves the app put false in the extra
        // rather than leaving it out.
        assertFalse(result.getBooleanExtra("paypal_result", true));
        // The order is read back from the store's "orders" list under the "*" key and taken as the
        // one just placed.
        JsonObject order = server.store().list("orders", "*").get(0).getAsJsonObject();
        // The store's orderNo carries a "DR" prefix that the o_Id extra lacks, so the two match
        // only after prepending it.
        assertEquals("DR" + result.getStringExtra("o_Id"), order.get("orderNo").getAsString());
        // the result page reads this older form (o_Id, a boolean result) too
        Method props = PaymentResultReactActivity.class.getDeclaredMethod("setInitProperties");
        // setInitProperties is not public, so reflection opens it to get the Bundle the React page
        // would receive.
        props.setAccessible(true);
        // The activity is only built, not created; the props come from the intent it was built
        // with.
        Bundle page = (Bundle) props.invoke(Robolectric.buildActivity(PaymentResultReactActivity.class, result).get());
        assertEquals(result.getStringExtra("o_Id"), page.getString("orderId"));
        assertFalse(page.getBoolean("result"));
        assertEquals("Credit Card", order.get("payType").getAsString());
        assertEquals("DR1001-RED-M", order.getAsJsonArray("products").get(0).getAsJsonObject().get("skuCode").getAsString());
        // The order keeps the street line under "address", while the address book stored it as
        // "address1".
        assertEquals("1 Main St", order.getAsJsonObject("address").get("address").getAsString());
    }

    /**
     * Opens the checkout the way a user does: it waits for the bag's subtotal text, taps check
     * out, launches the intent the bag started and keeps its controller in the field. It returns
     * only after the checkout's total is filled, so callers always see loaded prices.
     */
    private CheckOutActivity open() {
        BagActivity bag = (BagActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), BagActivity.class)).get();
        TextView bagTotal = bag.findViewById(R.id.bag_order_subtotal_tv);
        AppRun.until(() -> bagTotal.getText().length() > 0);
        bag.findViewById(R.id.bag_check_out_tv).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());

        checkout = AppRun.launch(next);
        CheckOutActivity activity = checkout.get();
        TextView total = activity.findViewById(R.id.checkout_total_price);
        AppRun.until(() -> total.getText().length() > 0);
        return activity;
    }
}
