/*
 * Robolectric tests of CheckOutSelfV2Activity, launched with the cart id "C2-1" after the same
 * login and one-item bag as the other checkout tests. They check the summary and shipping methods,
 * the card expiry field's slash handling and a PayPal order. They also add a first address through
 * AddAddressActivity and follow a path from the React bag page through an add-on deal sheet.
 * Screens started for a result are taken from Robolectric's shadow and launched by the test. Their
 * results are handed back with receiveResult, so the checkout sees them as it would on a device.
 */
package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.bag.BagListReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CheckOutSelfV2ActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId)
                .commit();
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The bag's "begin checkout" opens the A/B checkout (SiteLanguageUtil.getCheckOutActivityClass) with the cart id. */
    private CheckOutSelfV2Activity openCheckout() {
        // Names the V2 class directly, so these tests don't depend on which class the app would
        // pick.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOutSelfV2Activity.class);
        intent.putExtra("cart2Id", "C2-1");
        return openCheckout(intent);
    }

    /**
     * Shared by both entry paths: the intent built above and the one the bag page starts in
     * dealIsAddedAndRemovedAgain. The cast throws if that intent leads to another class.
     */
    private CheckOutSelfV2Activity openCheckout(Intent intent) {
        CheckOutSelfV2Activity activity = (CheckOutSelfV2Activity) AppRun.launch(intent).get();
        TextView subtotal = activity.findViewById(R.id.tv_subtotal_price);
        // Returns only after the subtotal is filled, so callers see loaded checkout data.
        AppRun.until(() -> subtotal.getText().length() > 0);
        return activity;
    }

    /** An address as the address book keeps it (AccountEndpoints). */
    private void addAddress() {
        JsonObject address = new JsonObject();
        for (String[] field : new String[][]{{"idAddress", "77"}, {"firstname", "Ada"}, {"lastname", "Lovelace"},
                {"address1", "1 Main St"}, {"city", "Springfield"}, {"postcode", "90001"}, {"phone", "5551234"},
                {"idCountry", "21"}, {"countryName", "United States"}}) {
            address.addProperty(field[0], field[1]);
        }
        address.addProperty("isDefault", true);
        // Must run before openCheckout for the first load to include the address.
        server.store().list("addresses", userId).add(address);
    }

    @Test
    public void showsOrderSummary() {
        CheckOutSelfV2Activity activity = openCheckout();
        // $79.98 is the bag seeded in setUp.
        assertEquals("$79.98", ((TextView) activity.findViewById(R.id.tv_subtotal_price)).getText().toString());
    }

    /** The address book's address, with the shipping methods offered for it. */
    @Test
    public void showsAddressAndItsShippingMethods() {
        addAddress();
        CheckOutSelfV2Activity activity = openCheckout();
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.tv_shipping_address_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_shipping_address_country)).getText().toString().contains("United States"));
        RecyclerView methods = activity.findViewById(R.id.rv_shipping_method);
        // The shipping methods list is only shown when an address is present.
        assertEquals(View.VISIBLE, methods.getVisibility());
        // Counting adapter items rather than children means both offered methods count even if not
        // yet laid out.
        assertEquals(2, methods.getAdapter().getItemCount());
        assertEquals("Express Shipping", ((TextView) methods.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The card form's expiry keeps "1/" when the second digit of "12/" is deleted. */
    @Test
    public void cardExpiryTakesADeletedMonthDigit() {
        // Enables the raw-card method so the inline WorldLine fields appear. This test types no
        // card, so the key is never used.
        CheckoutEndpoints.takeRawCards(server, "key");
        addAddress();
        CheckOutSelfV2Activity activity = openCheckout();
        RecyclerView methods = activity.findViewById(R.id.rv_payment_method);
        // Waits until row 0 exists and its WorldLine date field is shown, since the field is
        // looked up inside that row.
        AppRun.until(() -> methods.getChildCount() > 0 && methods.getChildAt(0).findViewById(R.id.et_world_date).isShown());
        EditText date = methods.getChildAt(0).findViewById(R.id.et_world_date).findViewById(R.id.et_text);
        date.setText("12");
        // Typing "12" gets a "/" appended, giving "12/".
        assertEquals("12/", date.getText().toString());
        date.setText("1/");
        // Setting "1/" is how deleting the "2" from "12/" looks to the field, and the field must
        // keep it unchanged rather than re-add a digit or drop the slash.
        assertEquals("1/", date.getText().toString());
    }

    /** Choosing PayPal and paying places the order: the stand-in keeps it (unpaid) and the bag is emptied. */
    @Test
    public void placeOrderReachesStandIn() {
        addAddress();
        CheckOutSelfV2Activity activity = openCheckout();
        RecyclerView methods = activity.findViewById(R.id.rv_payment_method);
        AppRun.until(() -> methods.getChildCount() > 1);
        methods.getChildAt(1).findViewById(R.id.ll_method).performClick();
        // Waits until the server's checkout object records payType "Paypal", so the choice is
        // saved before submitting. has() avoids reading a field that isn't set yet.
        AppRun.until(() -> "Paypal".equals(server.store().object("checkout", "C2-1").has("payType")
                ? server.store().object("checkout", "C2-1").get("payType").getAsString() : null));
        activity.findViewById(R.id.ll_submit).performClick();
        JsonArray orders = server.store().list("orders", userId);
        AppRun.until(() -> orders.size() == 1);
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("Paypal", order.get("payType").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The user's bag list in the store is empty after the order.
        assertEquals(0, server.store().list("bag", userId).size());
    }

    /**
     * With no address yet, the native address form the checkout opens saves one (the user's first: the default);
     * the checkout shows it on return.
     */
    @Test
    public void addressAddedInTheFormReachesTheCheckout() {
        // No addAddress() here, so the checkout offers the add-address entry.
        CheckOutSelfV2Activity activity = openCheckout();
        activity.findViewById(R.id.ll_shipping_address_add).performClick();
        // The form is started for a result; the test takes that intent from the shadow and
        // launches the form itself.
        AddAddressActivity form = (AddAddressActivity) AppRun.launch(shadowOf(activity).getNextStartedActivityForResult().intent).get();
        form.findViewById(R.id.add_address_country).performClick();
        // The country picker is a dialog fragment; waiting for its view ensures the country list
        // exists.
        AppRun.until(() -> form.getSupportFragmentManager().findFragmentByTag("chooseCountryDialog") != null
                && form.getSupportFragmentManager().findFragmentByTag("chooseCountryDialog").getView() != null);
        RecyclerView countries = form.getSupportFragmentManager().findFragmentByTag("chooseCountryDialog").requireView()
                .findViewById(R.id.country_list);
        // the second country, the United Kingdom (no states: the state is typed)
        countries.scrollToPosition(1);
        // Scrolling doesn't bind the row at once, so the test waits for the holder at position 1
        // before clicking it.
        AppRun.until(() -> countries.findViewHolderForAdapterPosition(1) != null);
        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        // fields and typed are paired by index, so their orders must match: for example the state
        // field gets "Kent" and the postcode field gets "CT1 2EH".
        int[] fields = {R.id.add_address_fn_edit, R.id.add_address_ln_edit, R.id.add_address_address1_edit,
                R.id.add_address_state_edit, R.id.add_address_city_edit, R.id.add_address_phone_num_edit, R.id.add_address_post_code_edit};
        String[] typed = {"Ada", "Lovelace", "14 Mercery Lane", "Kent", "Canterbury", "7700900123", "CT1 2EH"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(typed[i]);
        }
        form.findViewById(R.id.add_address_add_tv).performClick();
        // Saving finishes the form once the address is stored.
        AppRun.until(form::isFinishing);
        TextView name = activity.findViewById(R.id.tv_shipping_address_name);
        // The checkout shows the new address on return; the wait avoids reading before it
        // refreshes.
        AppRun.until(() -> "Ada Lovelace".contentEquals(name.getText()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_shipping_address_country)).getText().toString().contains("United Kingdom"));
    }

    /**
     * From the app's start through the bag page's checkout (the site's checkout variant, as the remote config
     * stores it): the catalogue's deal for the dress is offered; its sheet adds one (a checkout item at its deal
     * price) and the row's select icon removes it again by its item number.
     */
    @Test
    public void dealIsAddedAndRemovedAgain() {
        // Stores the checkout UI A/B config before the bag page is built, with key "1" set to "B".
        SPUtil.getInstance().putString("checkout_ui_ab_config", "{\"1\":\"B\"}");
        // Built and started but not resumed, since only its React module's beginCheckout is
        // called.
        BagListReactActivity bag = Robolectric.buildActivity(BagListReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiteLanguageUtil.getBagListActivityClass())).create().start().get();
        ReactPage.call(bag, "BagListModule", "beginCheckout", JavaOnlyMap.of("cart2Id", "C2-1"));
        // The intent the bag page started goes through openCheckout, which casts its screen to
        // CheckOutSelfV2Activity.
        CheckOutSelfV2Activity activity = openCheckout(AppRun.nextStarted());
        RecyclerView deals = activity.findViewById(R.id.rcv_buy_it_with);
        // Deals load asynchronously; two items must be offered before the first is tapped.
        AppRun.until(() -> deals.getAdapter() != null && deals.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_buy_with).getVisibility());

        // Tapping an unselected deal's icon starts the quick-add sheet for a result.
        deals.getChildAt(0).findViewById(R.id.iv_select_state).performClick();
        ShadowActivity.IntentForResult sheet = shadowOf(activity).getNextStartedActivityForResult();
        CheckoutQuickAddCartActivity quickAdd = (CheckoutQuickAddCartActivity) AppRun.launch(sheet.intent).get();
        quickAdd.findViewById(R.id.tv_submit).performClick();
        AppRun.until(quickAdd::isFinishing);
        // Robolectric doesn't deliver activity results itself, so the sheet's result code and data
        // are passed back to the checkout by hand.
        shadowOf(activity).receiveResult(sheet.intent, shadowOf(quickAdd).getResultCode(), shadowOf(quickAdd).getResultIntent());
        TextView chosen = activity.findViewById(R.id.tv_buy_with_sub_title);
        TextView subtotal = activity.findViewById(R.id.tv_subtotal_price);
        // The sub title moves from "(0/1)" to "(1/1)", and the subtotal rises from $79.98 to
        // $86.47, so the deal adds $6.49.
        AppRun.until(() -> " (1/1)".contentEquals(chosen.getText()) && "$86.47".contentEquals(subtotal.getText()));
        // The deal becomes the checkout object's second item, after the bagged dress.
        assertEquals("TP1003-WHITE-S", server.store().object("checkout", "C2-1").getAsJsonArray("items")
                .get(1).getAsJsonObject().get("skuCode").getAsString());

        // Tapping the same icon again removes the deal without opening a sheet.
        deals.getChildAt(0).findViewById(R.id.iv_select_state).performClick();
        AppRun.until(() -> " (0/1)".contentEquals(chosen.getText()) && "$79.98".contentEquals(subtotal.getText()));
        // Only the original dress is left in the checkout's items.
        assertEquals(1, server.store().object("checkout", "C2-1").getAsJsonArray("items").size());
    }
}
