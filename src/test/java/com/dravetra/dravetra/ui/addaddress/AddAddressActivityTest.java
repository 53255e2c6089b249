/*
 * Checks, under Robolectric, the native address form AddAddressActivity in two ways: editing a
 * saved address reached from MyAddressActivity, and submitting an empty form. setUp signs in the
 * catalogue's user and appends one default address with id 77 to that user's addresses list in the
 * server's store, giving the address book exactly one row. The edit test changes only the first
 * name and expects the request to /DZ1001005 to carry the new name with the other fields as saved.
 * The empty test expects error markers and no request to /V2/DZ1001006.
 */
package com.dravetra.dravetra.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Request;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // signed in as the catalogue's user, with one saved address
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonObject address = new JsonObject();
        // Every value here is a string, ids included. isDefault is added afterwards because it is
        // a boolean.
        for (String[] field : new String[][]{{"idAddress", "77"}, {"firstname", "Ada"}, {"lastname", "Lovelace"},
                {"address1", "1 Main St"}, {"address2", ""}, {"city", "Los Angeles"}, {"postcode", "90001"},
                {"phone", "5551234"}, {"idCountry", "21"}, {"idState", "5"}, {"idCity", "501"},
                {"stateName", "California"}, {"countryName", "United States"}}) {
            address.addProperty(field[0], field[1]);
        }
        address.addProperty("isDefault", true);
        // Filed under the id of the same user whose token was stored above.
        server.store().list("addresses", user.get("id").getAsString()).add(address);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editFromTheAddressBookSendsTheChangedAddress() {
        MyAddressActivity book = AppRun.<MyAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)).get();
        RecyclerView list = book.findViewById(R.id.my_address_list_view);
        // The list fills only after its data arrives, so the edit icon is clicked once a row
        // exists.
        AppRun.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.item_my_address_edit_image).performClick();

        // Launched from the intent the book's edit icon started, so the form receives whatever
        // address that row passed.
        AddAddressActivity edit = AppRun.<AddAddressActivity>launch(AppRun.nextStarted()).get();
        ((TextView) edit.findViewById(R.id.add_address_fn_edit)).setText("Augusta");
        edit.findViewById(R.id.add_address_add_tv).performClick();
        // Finishing marks the save as done. Only after that is the sent request looked up.
        AppRun.until(edit::isFinishing);

        Request sent = server.lastRequest(StandInServer.Service.NEW, "/DZ1001005");
        // The id 77 and unedited fields such as address1 and postcode must match the saved
        // address, which shows that the form was prefilled from it.
        assertEquals("77", sent.param("idAddress"));
        assertEquals("Augusta", sent.param("firstname"));
        assertEquals("1 Main St", sent.param("address1"));
        assertEquals("90001", sent.param("postcode"));
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingSent() {
        AddAddressActivity add = AppRun.<AddAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)).get();
        // Add is tapped on a fresh form with no field filled in.
        add.findViewById(R.id.add_address_add_tv).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.address_fn_signal).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.address_phone_num_signal).getVisibility());
        // The add path differs from the edit path above. A null result means no request to it was
        // recorded.
        assertNull(server.lastRequest(StandInServer.Service.NEW, "/V2/DZ1001006"));
    }
}
