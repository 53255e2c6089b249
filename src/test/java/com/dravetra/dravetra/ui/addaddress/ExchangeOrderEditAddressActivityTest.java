package com.dravetra.dravetra.ui.addaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class ExchangeOrderEditAddressActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        SPUtil.getInstance().putString("u_t", server.store().findUser("email", "ada@example.com").get("token").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedExchangeAddressIsHandedBack() {
        // as ExchangeProductApplyReactActivity opens it: the order's address under "addressInfoStr"
        String info = "{\"firstName\":\"Ada\",\"lastName\":\"Lovelace\",\"address1\":\"1 Main St\",\"address2\":\"\","
                + "\"countryCode\":\"US\",\"countryName\":\"United States\",\"provinceCode\":\"CA\",\"provinceName\":\"California\","
                + "\"cityCode\":\"\",\"cityName\":\"Los Angeles\",\"postCode\":\"90001\",\"mobilePhone\":\"5551234\","
                + "\"countryCallingCode\":\"1\"}";
        ExchangeOrderEditAddressActivity edit = AppRun.<ExchangeOrderEditAddressActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ExchangeOrderEditAddressActivity.class)
                        .putExtra("addressInfoStr", info)).get();
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/address/v2/queryCountries") != null);
        ((TextView) edit.findViewById(R.id.add_address_fn_edit)).setText("Augusta");
        edit.findViewById(R.id.add_address_add_tv).performClick();
        AppRun.until(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject back = JsonParser.parseString(shadowOf(edit).getResultIntent().getStringExtra("addressInfo")).getAsJsonObject();
        assertEquals("Augusta", back.get("firstName").getAsString());
        assertEquals("1 Main St", back.get("address1").getAsString());
        assertEquals("90001", back.get("postCode").getAsString());
    }
}
