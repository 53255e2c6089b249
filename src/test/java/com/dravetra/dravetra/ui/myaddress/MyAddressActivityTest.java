/*
 * Tests deleting an address from MyAddressActivity. setUp signs the catalogue user in and adds one
 * saved address to that user's addresses array in the store. The test then removes the address
 * through the row's delete icon and the confirm dialog. Because saved is the store's own array,
 * the server-side delete can be checked directly.
 */
package com.dravetra.dravetra.ui.myaddress;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    private StandInServer server;
    /**
     * The signed-in user's addresses array from the store, kept so the test can observe the
     * delete.
     */
    private JsonArray saved;

    @Before
    public void setUp() {
        server = AppRun.start();
        // signed in as the catalogue's user, with one saved address
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonObject address = new JsonObject();
        // Every value here is added as a string, including the numeric ids. isDefault alone is
        // added as a boolean, after the loop.
        for (String[] field : new String[][]{{"idAddress", "77"}, {"firstname", "Ada"}, {"lastname", "Lovelace"},
                {"address1", "1 Main St"}, {"address2", ""}, {"city", "Los Angeles"}, {"postcode", "90001"},
                {"phone", "5551234"}, {"idCountry", "21"}, {"idState", "5"}, {"idCity", "501"},
                {"stateName", "California"}, {"countryName", "United States"}}) {
            address.addProperty(field[0], field[1]);
        }
        address.addProperty("isDefault", true);
        // The test relies on this being the store's own array, since it later expects the array to
        // be empty after the delete.
        saved = server.store().list("addresses", user.get("id").getAsString());
        saved.add(address);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listedAddressIsDeletedAfterConfirming() {
        MyAddressActivity book = AppRun.<MyAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)).get();
        RecyclerView list = book.findViewById(R.id.my_address_list_view);
        AppRun.until(() -> list.getChildCount() > 0);
        assertEquals("Ada Lovelace",
                ((TextView) list.getChildAt(0).findViewById(R.id.item_my_address_name_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_my_address_del_image).performClick();
        // The confirm dialog is a fragment tagged UsualDialog. Fragment transactions commit
        // asynchronously, so the test waits first for the fragment and then for its view.
        AppRun.until(() -> book.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null);
        DialogFragment dialog = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("UsualDialog");
        AppRun.until(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.usual_dialog_positive).performClick();

        // The list is hidden once the address book is empty, which marks the end of the delete
        // round trip.
        AppRun.until(() -> list.getVisibility() == View.GONE);
        assertEquals(0, saved.size());
    }
}
