/*
 * Checks, under Robolectric, ExchangeOrderEditAddressActivity opened with an order's address as a
 * JSON string under "addressInfoStr". Saving must finish with RESULT_OK and return the edited
 * address as JSON under "addressInfo", and the city and state fields must fill from the
 * IndexesDialog picker. open builds the intent with one fixed United States address. picker clicks
 * a field and waits until the dialog exists, has a view and shows list rows, then returns its
 * RecyclerView. tap clicks the row whose name matches. Before acting, tests wait on a recorded
 * request or a visible arrow.
 */
package com.dravetra.dravetra.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ExchangeOrderEditAddressActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // Signs in before any screen is launched; each test opens its screen afterwards through
        // open.
        SPUtil.getInstance().putString("u_t", server.store().findUser("email", "ada@example.com").get("token").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedExchangeAddressIsHandedBack() {
        ExchangeOrderEditAddressActivity edit = open();
        // Waits until the countries query has been sent, so the form's own loading has begun
        // before the name is changed and saved.
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/address/v2/queryCountries") != null);
        ((TextView) edit.findViewById(R.id.add_address_fn_edit)).setText("Augusta");
        edit.findViewById(R.id.add_address_add_tv).performClick();
        AppRun.until(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The returned JSON uses the same keys as the one passed in. Unchanged fields such as
        // address1 and postCode therefore come back exactly as open gave them.
        JsonObject back = JsonParser.parseString(shadowOf(edit).getResultIntent().getStringExtra("addressInfo")).getAsJsonObject();
        assertEquals("Augusta", back.get("firstName").getAsString());
        assertEquals("1 Main St", back.get("address1").getAsString());
        assertEquals("90001", back.get("postCode").getAsString());
    }

    /** The city field opens the country's city list, which its search box filters; the city tapped fills the field. */
    @Test
    public void cityPickedFromTheListFillsTheCityField() {
        ExchangeOrderEditAddressActivity edit = open();
        // The city field is opened only after its arrow shows, rather than right after launch.
        AppRun.until(() -> edit.findViewById(R.id.add_address_city_arrow).getVisibility() == View.VISIBLE);
        RecyclerView list = picker(edit, R.id.add_address_city);
        View dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("IndexesDialog")).requireView();
        // the keyboard the search box brings up covers the lower half of the screen, and the window is laid out again
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() / 2);
        edit.getWindow().getDecorView().requestLayout();
        ((TextView) dialog.findViewById(R.id.et_country)).setText("San");
        RecyclerView results = dialog.findViewById(R.id.rv_search);
        AppRun.until(() -> results.getChildCount() > 1);
        // Child 0 of the results is expected to be the letter heading, so the first match is child
        // 1.
        assertEquals("San Francisco", ((TextView) results.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // The tap goes to the full list, not the search results. The field must still end up
        // showing the chosen city.
        tap(list, "San Francisco");
        assertEquals("San Francisco", ((TextView) edit.findViewById(R.id.add_address_city_tv)).getText().toString());
    }

    /** The state field opens the country's states; the state tapped fills the field and goes back with the address. */
    @Test
    public void statePickedFromTheListGoesBackWithTheAddress() {
        ExchangeOrderEditAddressActivity edit = open();
        AppRun.until(() -> edit.findViewById(R.id.add_address_state_arrow).getVisibility() == View.VISIBLE);
        // The states request must carry countryId 21, which the screen sends for the countryCode
        // US given in open's address.
        assertEquals("21", server.lastRequest(StandInServer.Service.NEW, "/address/queryStates").param("countryId"));
        tap(picker(edit, R.id.add_address_state), "New York");
        assertEquals("New York", ((TextView) edit.findViewById(R.id.add_address_state_tv)).getText().toString());

        edit.findViewById(R.id.add_address_add_tv).performClick();
        AppRun.until(edit::isFinishing);
        JsonObject back = JsonParser.parseString(shadowOf(edit).getResultIntent().getStringExtra("addressInfo")).getAsJsonObject();
        // Picking New York replaces open's province CA. The result carries the code NY beside the
        // name.
        assertEquals("NY", back.get("provinceCode").getAsString());
        assertEquals("New York", back.get("provinceName").getAsString());
    }

    /** The list of the picker (IndexesDialog) that the field opens, once it shows rows. */
    private static RecyclerView picker(ExchangeOrderEditAddressActivity edit, int field) {
        // After the click the code waits in three steps: the fragment is added, its view exists,
        // and its list has rows. Each of these can happen on a later looper pass.
        edit.findViewById(field).performClick();
        AppRun.until(() -> edit.getSupportFragmentManager().findFragmentByTag("IndexesDialog") != null
                && edit.getSupportFragmentManager().findFragmentByTag("IndexesDialog").getView() != null);
        RecyclerView list = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("IndexesDialog"))
                .requireView().findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the picker's row of that name. */
    private static void tap(RecyclerView list, String name) {
        // Only laid-out children are searched, and rows without a name view are skipped. Every row
        // whose text equals the name is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.name);
            if (row != null && name.contentEquals(row.getText())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    /** Opened as ExchangeProductApplyReactActivity opens it: the order's address under "addressInfoStr". */
    private static ExchangeOrderEditAddressActivity open() {
        // cityCode is empty while cityName is set. The province CA is what the state test replaces
        // with NY.
        String info = "{\"firstName\":\"Ada\",\"lastName\":\"Lovelace\",\"address1\":\"1 Main St\",\"address2\":\"\","
                + "\"countryCode\":\"US\",\"countryName\":\"United States\",\"provinceCode\":\"CA\",\"provinceName\":\"California\","
                + "\"cityCode\":\"\",\"cityName\":\"Los Angeles\",\"postCode\":\"90001\",\"mobilePhone\":\"5551234\","
                + "\"countryCallingCode\":\"1\"}";
        return AppRun.<ExchangeOrderEditAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ExchangeOrderEditAddressActivity.class)
                        .putExtra("addressInfoStr", info)).get();
    }
}
