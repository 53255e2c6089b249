/*
 * Calls SettingNativeEventModule's address methods directly, as the address page's JS would, on a
 * MyAddressReactActivity opened with type true, the way the checkout opens it. One test checks
 * that the edit call opens AddAddressActivity filled from the map, and that the page's reload
 * callback runs once across repeated returns. The other checks that selecting a row sets the
 * cart's shipping address on the server and finishes with RESULT_OK. Each test writes the user's
 * token itself rather than in setUp.
 */
package com.dravetra.dravetra.ui.myaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rnmodule.SettingNativeEventModule;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The address book (React page) opened from the checkout: the page's edit opens the address (the page reloads on return); a tapped row becomes the cart's address. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editFromTheListOpensTheAddressAndTheListReloadsOnReturn() {
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        // as CheckOutActivity opens it for the shipping address
        ActivityController<MyAddressReactActivity> book = AppRun.launch(
                new Intent(RuntimeEnvironment.getApplication(), MyAddressReactActivity.class).putExtra("type", true));

        // the page's edit button, as its JS calls it
        ReactApplicationContext context = new ReactApplicationContext(book.get());
        // Makes the activity the context's current one, which the module uses to start other
        // screens.
        context.onHostResume(book.get());
        // Records each call of the callback handed to the module, one entry per page reload.
        List<Object[]> reloads = new ArrayList<>();
        // The map carries the fields the edit screen fills in, with ids as ints the way JS numbers
        // arrive. The last argument is the callback the module keeps for reloading the page.
        new SettingNativeEventModule(context).KPXMineAddressListWithData(JavaOnlyMap.of("idAddress", 77,
                "firstname", "Ada", "lastname", "Lovelace", "address1", "1 Main St", "postcode", "90001",
                "city", "Los Angeles", "stateName", "California", "countryName", "United States",
                "idState", 5, "idCountry", 21, "phone", "5551234"), reloads::add);

        Intent next = AppRun.nextStarted();
        AddAddressActivity edit = AppRun.<AddAddressActivity>launch(next).get();
        assertEquals("Ada", ((TextView) edit.findViewById(R.id.add_address_fn_edit)).getText().toString());
        assertEquals("1 Main St", ((TextView) edit.findViewById(R.id.add_address_address1_edit)).getText().toString());

        // Two full return cycles. A React callback may be invoked only once, so the second return
        // must not fire it again, and exactly one reload is expected.
        book.pause().stop().restart().start().resume();
        book.pause().stop().restart().start().resume();
        assertEquals(1, reloads.size());
    }

    @Test
    public void tappedAddressBecomesTheCartsShippingAddress() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // uc_id selects the cart whose address is set. The server's cartAddress object under id 5
        // is read back below.
        SPUtil.getInstance().putString("uc_id", "5");
        JsonObject saved = new JsonObject();
        saved.addProperty("idAddress", "77");
        // The row that the tap selects only needs its idAddress.
        server.store().list("addresses", user.get("id").getAsString()).add(saved);
        MyAddressReactActivity book = AppRun.<MyAddressReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), MyAddressReactActivity.class).putExtra("type", true)).get();

        // the page's row tap, as its JS calls it
        ReactApplicationContext context = new ReactApplicationContext(book);
        context.onHostResume(book);
        new SettingNativeEventModule(context).KPXMineAddressListDidSelectedCell(JavaOnlyMap.of("idAddress", 77));
        // The test waits for the activity to finish before reading the cart's address from the
        // store.
        AppRun.until(book::isFinishing);

        // The selected id 77 must be stored as the cart's id_address_shipping. It is read back as
        // a string.
        assertEquals("77", server.store().object("cartAddress", "5").get("id_address_shipping").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
    }
}
