package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
                // Nothing in the app stores the site's Stripe key (PaymentConfiguration.init needs one): a test key.
                .putString("stripe_publishable_key", "pk_test_standin").commit();
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The bag's "begin checkout" opens the A/B checkout (SiteLanguageUtil.getCheckOutActivityClass) with the cart id.
     * The page is resumed without a window: its pay method rows hold Stripe's card field, which can't be attached on
     * the JVM (it needs androidx.activity >= 1.5).
     */
    private CheckOutSelfV2Activity openCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOutSelfV2Activity.class);
        intent.putExtra("cart2Id", "C2-1");
        CheckOutSelfV2Activity activity = Robolectric.buildActivity(CheckOutSelfV2Activity.class, intent)
                .create().start().postCreate(null).resume().get();
        TextView subtotal = activity.findViewById(R.id.tv_subtotal_price);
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
        server.store().list("addresses", userId).add(address);
    }

    @Test
    public void showsOrderSummary() {
        CheckOutSelfV2Activity activity = openCheckout();
        assertEquals("$79.98", ((TextView) activity.findViewById(R.id.tv_subtotal_price)).getText().toString());
    }

    /**
     * The address book's address, with the shipping methods offered for it. The page has no window here, so the
     * list's second row is bound as the list would draw it.
     */
    @Test
    public void showsAddressAndItsShippingMethods() {
        addAddress();
        CheckOutSelfV2Activity activity = openCheckout();
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.tv_shipping_address_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_shipping_address_country)).getText().toString().contains("United States"));
        RecyclerView methods = activity.findViewById(R.id.rv_shipping_method);
        assertEquals(View.VISIBLE, methods.getVisibility());
        assertEquals(2, methods.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = methods.getAdapter().createViewHolder(methods, methods.getAdapter().getItemViewType(1));
        methods.getAdapter().bindViewHolder(row, 1);
        assertEquals("Express Shipping", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Choosing PayPal and paying places the order: the stand-in keeps it (unpaid) and the bag is emptied.
     * The payment rows can't be drawn on the JVM (their Stripe card field needs androidx.activity >= 1.5),
     * so the row's click handler is called as the row would call it.
     */
    @Test
    public void placeOrderReachesStandIn() throws Exception {
        addAddress();
        CheckOutSelfV2Activity activity = openCheckout();
        RecyclerView methods = activity.findViewById(R.id.rv_payment_method);
        AppRun.until(() -> methods.getAdapter().getItemCount() > 1);
        Field listener = CheckoutPayMethodV2Adapter.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        ((CheckoutPayMethodV2Adapter.OnItemClickListener) listener.get(methods.getAdapter())).onPayMethodClick(1);
        AppRun.until(() -> "Paypal".equals(server.store().object("checkout", "C2-1").has("payType")
                ? server.store().object("checkout", "C2-1").get("payType").getAsString() : null));
        activity.findViewById(R.id.ll_submit).performClick();
        JsonArray orders = server.store().list("orders", userId);
        AppRun.until(() -> orders.size() == 1);
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("Paypal", order.get("payType").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(0, server.store().list("bag", userId).size());
    }
}
