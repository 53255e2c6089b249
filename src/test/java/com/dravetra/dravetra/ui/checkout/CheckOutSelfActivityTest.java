/*
 * Robolectric tests of CheckOutSelfActivity, the checkout opened with a cart id ("cart2Id")
 * instead of from the native bag. Each test logs in the seeded user through the app's preferences
 * and bags one SKU, then may add a default address or seed the server's checkout object "C2-1"
 * before launching the screen. The tests cover the summary, a gift card already on the cart,
 * shipping methods and a PayPal order. They also cover the WorldLine card form, whose encrypted
 * card data the test decrypts with its own RSA key, the result page's props and follow-up request,
 * and the no-address guard. React screens' props are read through their private setInitProperties,
 * and hasText walks view trees looking for text.
 */
package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class CheckOutSelfActivityTest {
    /**
     * Replaced in setUp for every test and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Kept from setUp because the store's per-user lists (addresses, orders, bag) are keyed by it.
     */
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        // Writes the login the app reads from the "dravetra_sp" preferences; commit() is
        // synchronous, so it is in place before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId)
                .commit();
        // The single bag line every test starts from; it yields the $79.98 subtotal.
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The bag's "begin checkout" opens the checkout with the cart id (BagListModule.beginCheckout). */
    private CheckOutSelfActivity openCheckout() {
        // The class comes from SiteLanguageUtil as the app picks it; the cast below throws if it
        // resolves to anything but CheckOutSelfActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteLanguageUtil.getCheckOutActivityClass());
        // "C2-1" is the key of the server's checkout object, which showsGiftCardAlreadyOnTheCart
        // seeds before opening.
        intent.putExtra("cart2Id", "C2-1");
        CheckOutSelfActivity activity = (CheckOutSelfActivity) AppRun.launch(intent).get();
        TextView subtotal = activity.findViewById(R.id.tv_subtotal_price);
        // The subtotal is filled once the checkout data arrives, so callers get a loaded screen.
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
        // Added before openCheckout in each test that calls it, so the first load already sees the
        // address.
        server.store().list("addresses", userId).add(address);
    }

    @Test
    public void showsOrderSummary() {
        CheckOutSelfActivity activity = openCheckout();
        // $79.98 is the bag seeded in setUp.
        assertEquals("$79.98", ((TextView) activity.findViewById(R.id.tv_subtotal_price)).getText().toString());
    }

    /** A gift card already on the cart shows with the balance the checkout gives (no balance fetched here). */
    @Test
    public void showsGiftCardAlreadyOnTheCart() {
        // The card number is written onto the stored checkout object before the screen loads it,
        // so it arrives as already applied.
        server.store().object("checkout", "C2-1").addProperty("giftCardNo", "6000100020003000");
        CheckOutSelfActivity activity = openCheckout();
        TextView number = activity.findViewById(R.id.tv_card_number);
        AppRun.until(() -> number.getText().length() > 0);
        assertEquals("6000100020003000", number.getText().toString());
        // Only the ending is checked, since no balance was seeded; any prefix before "0.00" is
        // ignored.
        assertTrue(((TextView) activity.findViewById(R.id.tv_card_balance)).getText().toString().endsWith("0.00"));
    }

    /** The address book's address, with the shipping methods offered for it. */
    @Test
    public void showsAddressAndItsShippingMethods() {
        addAddress();
        CheckOutSelfActivity activity = openCheckout();
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.tv_shipping_address_name)).getText().toString());
        // contains rather than equals, so extra text around the country name doesn't fail the
        // check.
        assertTrue(((TextView) activity.findViewById(R.id.tv_shipping_address_country)).getText().toString().contains("United States"));
        RecyclerView methods = activity.findViewById(R.id.rv_shipping_method);
        // Waiting for more than one row guarantees both rows read below are bound.
        AppRun.until(() -> methods.getChildCount() > 1);
        assertEquals("Standard Shipping", ((TextView) methods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Express Shipping", ((TextView) methods.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Choosing PayPal and paying places the order: the stand-in keeps it (unpaid) and the bag is emptied. */
    @Test
    public void placeOrderReachesStandIn() {
        addAddress();
        CheckOutSelfActivity activity = openCheckout();
        RecyclerView methods = activity.findViewById(R.id.rv_payment_method);
        AppRun.until(() -> methods.getChildCount() > 1);
        // The click target is the row's ll_method view, not the row itself.
        methods.getChildAt(1).findViewById(R.id.ll_method).performClick();
        // Selection is confirmed when the row's select icon was created from the icon_select
        // drawable, read through Robolectric's shadow of the drawable.
        AppRun.until(() -> shadowOf(((ImageView) methods.getChildAt(1).findViewById(R.id.iv_select)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_select);
        activity.findViewById(R.id.ll_submit).performClick();
        JsonArray orders = server.store().list("orders", userId);
        // The array is fetched once and then polled, so the wait relies on the store appending to
        // this same array.
        AppRun.until(() -> orders.size() == 1);
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("Paypal", order.get("payType").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The user's bag list in the store is empty after the order.
        assertEquals(0, server.store().list("bag", userId).size());
    }

    /**
     * A card method that takes raw card data opens the WorldLine card form; the card typed there reaches
     * /pay/submit RSA-encrypted with the method's encryptKey, the holder's name beside it. The pay query answers
     * "000000", so the result page opens, gets the order number and a successful result and asks for the
     * order's emails.
     */
    @Test
    public void worldLineCardReachesStandInEncrypted() throws Exception {
        // A fresh 2048-bit RSA pair for this test; the private half lets it read what the app
        // sends.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // Only the public key is handed over, as Base64 of its X.509 encoding, and it becomes the
        // raw-card method's encryptKey.
        CheckoutEndpoints.takeRawCards(server, Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        addAddress();
        CheckOutSelfActivity activity = openCheckout();
        // Submitting with the raw-card method in effect opens the card form dialog instead of
        // paying at once.
        activity.findViewById(R.id.ll_submit).performClick();
        DialogFragment[] form = new DialogFragment[1];
        // The one-element array lets the lambda keep the fragment it found. Waiting for getView()
        // too ensures the form's fields exist before text is set.
        AppRun.until(() -> (form[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("stripeWorldLineDialog")) != null && form[0].getView() != null);
        View view = form[0].getView();
        ((EditText) view.findViewById(R.id.et_name).findViewById(R.id.et_text)).setText("Ada Lovelace");
        ((EditText) view.findViewById(R.id.et_card).findViewById(R.id.et_text)).setText("4242424242424242");
        ((EditText) view.findViewById(R.id.et_date).findViewById(R.id.et_text)).setText("12/39");
        ((EditText) view.findViewById(R.id.et_cvc).findViewById(R.id.et_text)).setText("123");
        // Submitting the form sends the payment to /pay/submit on the NEW service.
        view.findViewById(R.id.tv_submit).performClick();
        AppRun.until(() -> server.lastRequest(Service.NEW, "/pay/submit") != null);
        StandInServer.Request pay = server.lastRequest(Service.NEW, "/pay/submit");
        // PKCS#1 v1.5 RSA padding; decryption succeeds only if the app encrypted the same way with
        // the public key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // The MIME decoder skips line breaks, so a Base64 value wrapped into lines still decodes.
        // The plaintext is UTF-8 JSON.
        JsonObject card = JsonParser.parseString(new String(cipher.doFinal(
                Base64.getMimeDecoder().decode(pay.param("encryptedCard"))), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("4242424242424242", card.get("cardNo").getAsString());
        assertEquals("12", card.get("expireMonth").getAsString());
        // "12/39" is split into month "12" and a four-digit year, so 39 becomes "2039".
        assertEquals("2039", card.get("expireYear").getAsString());
        assertEquals("123", card.get("cvc").getAsString());
        assertEquals("Ada Lovelace", pay.param("cardName"));
        String orderNo = server.store().list("orders", userId).get(0).getAsJsonObject().get("orderNo").getAsString();
        assertEquals(orderNo, pay.param("orderNo"));
        // The request carries the token of the logged-in user, as stored on the account.
        assertEquals(server.store().findUser("id", userId).get("token").getAsString(), pay.param("token"));

        // The result screen's intent is launched below to read its props.
        Intent result = AppRun.nextStarted();
        assertEquals(PaymentResultReactActivity.class.getName(), result.getComponent().getClassName());
        Bundle page = props(AppRun.launch(result).get());
        assertEquals(orderNo, page.getString("orderId"));
        // The result is true here, unlike the unpaid PayPal order, because the pay query answers
        // success.
        assertTrue(page.getBoolean("result"));
        AppRun.until(() -> server.lastRequest(Service.NEW, "/TM1001002") != null);
        // The result page's follow-up request carries the same order number as orderId.
        assertEquals(orderNo, server.lastRequest(Service.NEW, "/TM1001002").param("orderId"));
    }

    /** The result page's "show order details" (its page's PayResultModule call) opens the order's detail. */
    @Test
    public void resultPageShowsOrderDetails() throws Exception {
        // The result page is opened directly with paypal_result 0 and an orderId, with no order
        // placed first.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PaymentResultReactActivity.class)
                .putExtra("paypal_result", 0).putExtra("orderId", "DR1001");
        // ReactPage.call invokes the named native module method as the page's script would,
        // passing the JavaOnlyMap as its arguments.
        ReactPage.call(AppRun.launch(result).get(), "PayResultModule", "showOrderDetails", JavaOnlyMap.of("orderId", "DR1001"));
        Intent detail = AppRun.nextStarted();
        assertEquals(OrderDetailReactV2Activity.class.getName(), detail.getComponent().getClassName());
        // The detail screen's own props carry the order id through.
        assertEquals("DR1001", props(AppRun.launch(detail).get()).getString("orderId"));
    }

    /** The props a React screen gives its page (setInitProperties). */
    private static Bundle props(Activity screen) throws Exception {
        // getDeclaredMethod searches only the screen's own class, so an inherited
        // setInitProperties would not be found.
        Method props = screen.getClass().getDeclaredMethod("setInitProperties");
        props.setAccessible(true);
        return (Bundle) props.invoke(screen);
    }

    /** Without an address the code stops before the order: a toast asks for one, nothing is sent. */
    @Test
    public void noAddressStopsTheOrder() {
        CheckOutSelfActivity activity = openCheckout();
        activity.findViewById(R.id.ll_submit).performClick();
        // The prompt is LanguageChangeManager's translation of "app_pssa", so the expected text
        // follows the current site language.
        String ask = LanguageChangeManager.getInstance().translate("app_pssa");
        AppRun.until(() -> hasText(activity.getWindow().getDecorView(), ask));
        // The confirmOrder request on the NEW service was never sent.
        assertNull(server.lastRequest(Service.NEW, "/bff-scfs/cart/confirmOrder"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly. contentEquals compares characters only, so styled text still matches. It returns on
     * the first match; a leaf that is not a TextView, or a group with no children, gives false.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
