/*
 * Covers the coupon screen in its two modes. With "type" set to "user" it lists the user's
 * coupons. With no "type", the checkout mode, a tapped coupon is set on the cart and the screen
 * closes. setUp signs in as an existing user from the server's store by writing the token and id
 * into the app's shared preferences before any screen starts.
 */
package com.dravetra.dravetra.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private StandInServer server;
    /**
     * Kept from setUp so the cart coupon can be looked up in the store under this user's id.
     */
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        // The user comes from the store's existing data rather than being added, so their coupons
        // are already in place.
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        // Written to "dravetra_sp" with commit(), which writes before returning, so the launched
        // screen already sees "u_t" and "userId".
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the points screen opens it ("type" user): the usable tab lists the user's coupons. */
    @Test
    public void userCouponsListed() {
        CouponActivity activity = (CouponActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponActivity.class).putExtra("type", "user")).get();
        View pager = activity.findViewById(R.id.viewPager);
        // The coupon code "WELCOME10" shows in the pager once loaded, and its discount text "10%
        // OFF" is then checked without a further wait.
        AppRun.until(() -> Screens.texts(pager).contains("WELCOME10"));
        assertTrue(Screens.texts(pager).contains("10% OFF"));
    }

    /** In checkout mode (no "type") a tapped usable coupon is set on the cart and the screen closes. */
    @Test
    public void tappedCouponIsSetOnCart() {
        CouponActivity activity = (CouponActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponActivity.class)).get();
        // The list is searched inside frameLayout, the container that holds the usable coupons'
        // recyclerview.
        RecyclerView list = activity.findViewById(R.id.frameLayout).findViewById(R.id.recyclerview);
        AppRun.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The screen closes only after the cart update, so finishing is polled before the store is
        // read.
        AppRun.until(activity::isFinishing);
        // The cart's coupon for this user must be the tapped one, whose "id_cart_rule" is "601".
        assertEquals("601", server.store().object("cartCoupon", userId).get("id_cart_rule").getAsString());
    }
}
