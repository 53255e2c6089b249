package com.dravetra.dravetra.ui.couponpackage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponPackageActivityTest {
    private StandInServer server;
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        JsonObject points = server.store().object("points", userId);
        points.addProperty("total", 500);
        points.addProperty("lastCheckIn", "");
        points.add("history", new JsonArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The packs are listed with their prices; redeeming one with points spends them and gives its coupons. */
    @Test
    public void packRedeemedWithPoints() {
        CouponPackageActivity activity = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        View content = activity.findViewById(android.R.id.content);
        AppRun.until(() -> Screens.texts(content).contains("Saver pack"));
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_sell_price)).getText().toString());

        activity.findViewById(R.id.fl_submit_point).performClick();
        JsonObject coupons = server.store().object("coupons", userId);
        // the pack's two coupons join the user's one
        AppRun.until(() -> coupons.has("usable") && coupons.getAsJsonArray("usable").size() == 3);
        assertEquals("$10 OFF", coupons.getAsJsonArray("usable").get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(200, server.store().object("points", userId).get("total").getAsInt());
    }

    /** Bought with money, the pack opens the checkout of its SKU (CP1-PACK, a product of the catalogue). */
    @Test
    public void packBoughtOpensItsCheckout() {
        CouponPackageActivity activity = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        AppRun.until(() -> Screens.texts(activity.findViewById(android.R.id.content)).contains("Saver pack"));
        activity.findViewById(R.id.fl_submit).performClick();
        Intent checkout = AppRun.nextStarted();
        JsonArray items = server.store().object("checkout", checkout.getStringExtra("cart2Id")).getAsJsonArray("items");
        assertEquals("CP1-PACK-One Size", items.get(0).getAsJsonObject().get("skuCode").getAsString());
        assertEquals(userId, server.store().object("checkout", checkout.getStringExtra("cart2Id")).get("owner").getAsString());
    }
}
