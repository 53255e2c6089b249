package com.dravetra.dravetra.ui.bag;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native bag (old API api2/cart.php). */
@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        // a device has an ANDROID_ID (the old API's form posts carry it as deviceId); Robolectric's is null
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
        CheckoutEndpoints.addToBag(server, userId, "1003", "TP1003-WHITE-S", 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsBagTotalAndCount() {
        BagActivity activity = (BagActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), BagActivity.class)).get();
        TextView subtotal = activity.findViewById(R.id.bag_order_subtotal_tv);
        AppRun.until(() -> subtotal.getText().length() > 0);
        assertEquals("$92.97", subtotal.getText().toString());
        assertEquals(activity.getString(R.string.check_out) + "  (3)",
                ((TextView) activity.findViewById(R.id.bag_check_out_tv)).getText().toString());
    }
}
