/*
 * Checks ProductCouponDialogActivity, a product's coupon list, along the routes that open it.
 * These are the older product page's coupon row, the newer page's promotion row, a guest's sign-in
 * from its banner, and an exclusive activity's rule popup. Some tests launch a product page and
 * launch the intent it starts. Others build the dialog's intent directly with the JSON extras
 * couponData, tagData and exclusiveData. tearDown drains the main looper before stopping the
 * server, so queued work runs while the server is still up.
 */
package com.dravetra.dravetra.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductCouponDialogActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Signed in, the coupon row of the (older) product page opens the product's coupons. */
    @Test
    public void couponRowShowsTheProductsCoupons() {
        // A user with only an email is added. addUser sets a token on this same object, which is
        // then stored as u_t.
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("p_id", "1001");
        intent.putExtra("categoryId", "111");
        ProductDetailActivity product = AppRun.<ProductDetailActivity>launch(intent).get();
        View row = product.findViewById(R.id.coupon_signal_relative);
        // The row is tapped only once it has become visible.
        AppRun.until(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();

        // The row's tap starts the dialog, whose intent is taken from AppRun.nextStarted and
        // launched here.
        ProductCouponDialogActivity coupons = AppRun.<ProductCouponDialogActivity>launch(AppRun.nextStarted()).get();
        assertEquals("SAVE10", ((TextView) coupons.findViewById(R.id.coupon_1_type)).getText().toString());
        assertEquals("DRESS15", ((TextView) coupons.findViewById(R.id.coupon_2_type)).getText().toString());
        // With two coupons for the product, the second coupon block, coupon_2_re, is shown as
        // well.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.coupon_2_re).getVisibility());
    }

    /**
     * The promotion row of the product page (ProductDetailNewActivity) opens the dialog with the newer
     * extras (couponData, tagData, exclusiveData as JSON): it lists the product's tag and its coupons.
     */
    @Test
    public void promotionRowOfNewProductPageListsTagAndCoupons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("productId", "1001");
        intent.putExtra("categoryId", "111");
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("collection_name", "Collection_Dresses");
        intent.putExtra("isCollectionFrom", true);
        ProductDetailNewActivity product = AppRun.<ProductDetailNewActivity>launch(intent).get();
        View rowA = product.findViewById(R.id.ll_promotion_a);
        View rowB = product.findViewById(R.id.ll_promotion_b);
        // Either promotion row may be the visible one, so the test waits for one of them and taps
        // whichever is visible.
        AppRun.until(() -> rowA.getVisibility() == View.VISIBLE || rowB.getVisibility() == View.VISIBLE);
        (rowA.getVisibility() == View.VISIBLE ? rowA : rowB).performClick();

        ProductCouponDialogActivity coupons = AppRun.<ProductCouponDialogActivity>launch(AppRun.nextStarted()).get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        AppRun.until(() -> Screens.texts(list).contains("SAVE10"));
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("NEW", "SAVE10", "$10 OFF")));
        // Scrolling to the last item gets the later coupon bound, so its code and reduction become
        // readable by Screens.texts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.until(() -> Screens.texts(list).containsAll(Arrays.asList("DRESS15", "15% OFF")));
    }

    /**
     * A guest sees the coupon banner with its login link (quick add's extras: no tags, no exclusive
     * activities); signed in from it, the dialog asks the stand-in for the product's coupons again and
     * lists them, without the banner.
     */
    @Test
    public void guestSignsInFromTheBannerAndTheCouponsAreFetchedAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCouponDialogActivity.class);
        // Before sign-in, couponData holds only the banner and SAVE10. DRESS15 can appear only
        // from the server's answer after sign-in.
        intent.putExtra("couponData", "{\"bannerDesc\":\"Save with a coupon\",\"cartRuleDtos\":[{\"code\":\"SAVE10\",\"reductionStr\":\"$10 OFF\"}]}");
        intent.putExtra("tagData", "[]");
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("pageName", "quick_add_cart");
        intent.putExtra("exclusiveData", "null");
        ProductCouponDialogActivity coupons = AppRun.<ProductCouponDialogActivity>launch(intent).get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        AppRun.until(() -> Screens.texts(list).contains("Save with a coupon"));
        // The banner is the list's first child, and it holds the tv_login link.
        list.getChildAt(0).findViewById(R.id.tv_login).performClick();
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // A fresh user's token and id are stored before the login result arrives, as a finished
        // sign-in would leave them.
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        SPUtil.getInstance().putString("userId", user.get("id").getAsString());
        // Delivering RESULT_OK for the login intent is what makes the dialog ask for the coupons
        // again.
        shadowOf(coupons).receiveResult(login, Activity.RESULT_OK, null);
        AppRun.until(() -> Screens.texts(list).contains("DRESS15"));
        // The refetch goes to /commodity/coupon/info on the NEW service, carrying the skcCode from
        // the dialog's extras.
        assertEquals("DR1001-RED", server.lastRequest(StandInServer.Service.NEW, "/commodity/coupon/info").param("skcCode"));
        assertFalse(Screens.texts(list).contains("Save with a coupon"));
    }

    /** An exclusive activity's row opens its rule in a bottom popup that fits on the screen. */
    @Test
    public void exclusiveRuleFitsOnTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCouponDialogActivity.class);
        // With no coupons and no tags, the exclusive activity is the list's first child, which is
        // tapped below.
        intent.putExtra("couponData", "{\"cartRuleDtos\":[]}");
        intent.putExtra("tagData", "[]");
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("exclusiveData", "[{\"exclusivePriceAvtivityName\":\"Members' price\",\"exclusivePriceDesc\":\"For members only\"}]");
        ProductCouponDialogActivity coupons = AppRun.<ProductCouponDialogActivity>launch(intent).get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        AppRun.until(() -> Screens.texts(list).contains("Members' price"));
        list.getChildAt(0).performClick();

        // The rule popup is taken as the latest PopupWindow from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The title's parent is the block whose set height is compared with the display height.
        // The message prints both heights if the check fails.
        View rule = (View) popup.getContentView().findViewById(R.id.title).getParent();
        assertTrue(rule.getLayoutParams().height + " > " + coupons.getResources().getDisplayMetrics().heightPixels,
                rule.getLayoutParams().height <= coupons.getResources().getDisplayMetrics().heightPixels);
    }
}
