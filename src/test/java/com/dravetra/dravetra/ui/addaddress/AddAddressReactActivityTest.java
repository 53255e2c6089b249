package com.dravetra.dravetra.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The React address form: its country and state lists, and its save handing the new address to the open checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressReactActivityTest {
    private StandInServer server;
    private final List<CheckoutRefreshEvent> checkout = new ArrayList<>();

    @Subscribe
    public void onCheckoutRefresh(CheckoutRefreshEvent event) {
        checkout.add(event);
    }

    @Before
    public void setUp() {
        server = AppRun.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void savedAddressBecomesTheCheckoutsBillingAddress() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", user.get("id").getAsString())
                .commit();
        CheckoutEndpoints.addToBag(server, user.get("id").getAsString(), "1001", "DR1001-RED-M", 2);
        // the checkout is open underneath, as the bag's "begin checkout" opens it
        Activity checkoutPage = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                SiteLanguageUtil.getCheckOutActivityClass()).putExtra("cart2Id", "C2-1")).get();
        TextView subtotal = checkoutPage.findViewById(R.id.tv_subtotal_price);
        AppRun.until(() -> subtotal.getText().length() > 0);
        AddAddressReactActivity form = AppRun.<AddAddressReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AddAddressReactActivity.class).putExtra("type", false)).get();

        // the page's save, as its JS reports it: the saved address (the React pages' address keys)
        ReactPage.call(form, "AddressEditModule", "saveDataSuccess", JavaOnlyMap.of("addressId", 78, "firstName", "Ada",
                "lastName", "Lovelace", "address", "1 Main St", "city", "Springfield", "countryCode", "US", "postcode", "90001"));
        AppRun.until(form::isFinishing);

        assertEquals(1, checkout.size());
        assertEquals("idBillingAddress", checkout.get(0).getKey());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        AppRun.until(() -> server.lastRequest(Service.NEW, "/bff-scfs/cart/recAddress") != null);
        JsonObject sent = server.lastRequest(Service.NEW, "/bff-scfs/cart/recAddress").json.getAsJsonObject("address");
        assertEquals("Ada", sent.get("firstName").getAsString());
        assertEquals("1 Main St", sent.get("address").getAsString());
    }

    /**
     * The page's country field opens the country list (showCityList, type 0), then its state field the state list
     * (type 8): the row tapped in each goes back to the page.
     */
    @Test
    public void countryAndStatePickedFromTheListsGoBackToThePage() {
        AddAddressReactActivity form = AppRun.<AddAddressReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), AddAddressReactActivity.class)).get();
        // the page sends the whole list: its first eight head the list as the hot group, which the search leaves out
        List<Map<String, Object>> countries = new ArrayList<>();
        for (String hot : new String[] {"United States", "Canada", "Australia", "Brazil", "Japan", "Mexico", "Spain", "Italy"}) {
            countries.add(place("countryId", countries.size() + 1.0, hot));
        }
        countries.add(place("countryId", 12.0, "France"));
        countries.add(place("countryId", 44.0, "Germany"));
        JsonObject country = pick(form, 0, "France", countries);
        assertEquals("12", country.get("countryId").getAsString());
        assertEquals("France", country.get("name").getAsString());

        JsonObject state = pick(form, 8, "Normandy", Arrays.asList(
                place("stateId", 5.0, "Brittany"), place("stateId", 7.0, "Normandy")));
        assertEquals("7", state.get("stateId").getAsString());
        assertEquals("Normandy", state.get("name").getAsString());
    }

    /** Opens the list as the page's JS does, searches it for name, taps the row showing name, and returns what the page's callback got. */
    private static JsonObject pick(AddAddressReactActivity form, int type, String name, List<Map<String, Object>> data) {
        List<Object> answers = new ArrayList<>();
        ReactPage.call(form, "AddressEditModule", "showCityList", JavaOnlyMap.of("type", type, "data", data),
                a -> answers.addAll(Arrays.asList(a)));

        AppRun.until(() -> form.getSupportFragmentManager().findFragmentByTag("IndexesDialog") != null
                && form.getSupportFragmentManager().findFragmentByTag("IndexesDialog").getView() != null);
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("IndexesDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() > 0);
        // the keyboard the search box brings up covers the lower half of the screen, and the window is laid out again
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() / 2);
        form.getWindow().getDecorView().requestLayout();
        // the name typed there shows under its letter in the search results
        ((TextView) dialog.requireView().findViewById(R.id.et_country)).setText(name);
        RecyclerView results = dialog.requireView().findViewById(R.id.rv_search);
        AppRun.until(() -> results.getChildCount() > 1);
        assertEquals(name, ((TextView) results.getChildAt(1).findViewById(R.id.name)).getText().toString());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.name);
            if (row != null && name.contentEquals(row.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        AppRun.until(() -> form.getSupportFragmentManager().findFragmentByTag("IndexesDialog") == null);
        return JsonParser.parseString((String) answers.get(0)).getAsJsonObject();
    }

    private static Map<String, Object> place(String idKey, double id, String name) {
        Map<String, Object> place = new HashMap<>();
        place.put(idKey, id);
        place.put("name", name);
        return place;
    }
}
