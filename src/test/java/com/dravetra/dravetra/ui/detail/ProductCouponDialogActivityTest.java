package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductCouponDialogActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        ProductDetailNewTest.facebookAsStarted();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Signed in, the coupon row of the (older) product page opens the product's coupons. */
    @Test
    public void couponRowShowsTheProductsCoupons() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("categoryId", "111");
        ProductDetailActivity product = AppRun.<ProductDetailActivity>launch(intent).get();
        View row = product.findViewById(R.id.coupon_signal_relative);
        AppRun.until(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();

        ProductCouponDialogActivity coupons = AppRun.<ProductCouponDialogActivity>launch(AppRun.nextStarted()).get();
        assertEquals("SAVE10", ((TextView) coupons.findViewById(R.id.coupon_1_type)).getText().toString());
        assertEquals("DRESS15", ((TextView) coupons.findViewById(R.id.coupon_2_type)).getText().toString());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.coupon_2_re).getVisibility());
    }
}
