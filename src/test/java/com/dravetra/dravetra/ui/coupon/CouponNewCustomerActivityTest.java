package com.dravetra.dravetra.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.RewardEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The new-customer coupon pack, opened by its route for a signed-in customer with no order yet: its four coupons
 * and the pack's collection products are shown; a coupon claimed shows as received, then and when the pack is
 * opened again (the claim status asked for the signed-in user).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponNewCustomerActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // The site's language pack installed, as PreLoadWorker does once it has fetched one: it names the pack's collection.
        LanguageChangeManager.getInstance().init(RuntimeEnvironment.getApplication());
        RewardEndpoints.openNewCustomerPack(server);
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", user.get("id").getAsString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CouponNewCustomerActivity openPack() {
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(), "Dravetra://hybrid/page/newCustomerCouponPack");
        return AppRun.<CouponNewCustomerActivity>launch(AppRun.nextStarted()).get();
    }

    @Test
    public void routeOpensPackWithProducts() {
        CouponNewCustomerActivity screen = openPack();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress") && Screens.texts(root).contains("Linen Wrap Dress"));
        for (int id : new int[]{R.id.tv_coupon_state1, R.id.tv_coupon_state2, R.id.tv_coupon_state3, R.id.tv_coupon_state4}) {
            assertTrue(screen.findViewById(id).isShown());
        }
        // claims open once the pack has found a new customer (the user type is stored as it is told)
        AppRun.until(() -> "6".equals(SPUtil.getInstance().getString("user_type")));
        String received = LanguageChangeManager.getInstance().translate("couponpack_voucher_received");
        TextView first = screen.findViewById(R.id.tv_coupon_state1);
        first.performClick();
        AppRun.until(() -> received.contentEquals(first.getText()));
        assertEquals(screen.getString(R.string.tv_coupon_state2), ((TextView) screen.findViewById(R.id.tv_coupon_state2)).getText().toString());
        screen.finish();
        TextView again = openPack().findViewById(R.id.tv_coupon_state1);
        AppRun.until(() -> received.contentEquals(again.getText()));
    }
}
