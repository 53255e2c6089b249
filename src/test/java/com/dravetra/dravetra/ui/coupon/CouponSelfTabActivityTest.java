/*
 * Exercises CouponSelfTabActivity, the coupon picker for checkout C2-1, against the StandInServer.
 * setUp signs in the stored user by writing the user's token and id into the app's preferences. It
 * then puts two of SKU DR1001-RED-M into that user's bag and opens CheckOutSelfActivity for C2-1,
 * waiting for its subtotal. Only after that does it launch the picker with the same checkout id.
 * The tests drive the code field, a passed-in coupon list and the points row, and they check
 * either the server's checkout record or the result the picker finishes with.
 */
package com.dravetra.dravetra.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponSelfTabActivityTest {
    private StandInServer server;
    /**
     * This is the picker launched in setUp. Tests that need other extras launch a second picker of
     * their own and leave this one unused.
     */
    private CouponSelfTabActivity activity;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        String userId = user.get("id").getAsString();
        // The token and id go into the dravetra_sp preferences under u_t and userId, and commit()
        // writes them synchronously before any screen is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId)
                .commit();
        // Puts two units of SKU DR1001-RED-M of product 1001 into the user's bag on the server.
        CheckoutEndpoints.addToBag(server, userId, "1001", "DR1001-RED-M", 2);
        // the checkout of that bag, opened by the checkout screen, whose coupon row leads here
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), CheckOutSelfActivity.class);
        checkout.putExtra("cart2Id", "C2-1");
        TextView subtotal = AppRun.launch(checkout).get().findViewById(R.id.tv_subtotal_price);
        // A non-empty subtotal shows that the checkout screen has loaded C2-1 before the picker
        // works on that checkout.
        AppRun.until(() -> subtotal.getText().length() > 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSelfTabActivity.class);
        intent.putExtra("cart2id", "C2-1");
        activity = (CouponSelfTabActivity) AppRun.launch(intent).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types a code into et_code and taps tv_apply. The answer arrives later, so callers wait on
     * tv_result or tv_tip afterwards.
     */
    private void apply(String code) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_apply).performClick();
    }

    @Test
    public void applyCodeUsesItOnTheCheckout() {
        apply("WELCOME10");
        TextView applied = activity.findViewById(R.id.tv_result);
        // On success the code shows in tv_result, and the server's checkout C2-1 then stores it as
        // couponCode.
        AppRun.until(() -> "WELCOME10".contentEquals(applied.getText()));
        assertEquals("WELCOME10", server.store().object("checkout", "C2-1").get("couponCode").getAsString());
    }

    /** A code the server refuses (unknown, or its condition unmet) shows the server's reason. */
    @Test
    public void refusedCodeShowsReason() {
        // SAVE15 is refused for this checkout. The expected tip text is the reason the server
        // gives, shown as it comes.
        apply("SAVE15");
        TextView tip = activity.findViewById(R.id.tv_tip);
        AppRun.until(() -> tip.getText().length() > 0);
        assertEquals("Orders over $99", tip.getText().toString());
        // A refusal must leave the checkout record with no couponCode field at all.
        assertFalse(server.store().object("checkout", "C2-1").has("couponCode"));
    }

    /** A coupon picked from the list that the server refuses leaves its code in view, to edit. */
    @Test
    public void refusedPickedCouponShowsItsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSelfTabActivity.class);
        intent.putExtra("cart2id", "C2-1");
        // couponListBean passes the list as JSON. Here it holds one usable coupon, SAVE15, with
        // the same condition the server refuses in refusedCodeShowsReason.
        intent.putExtra("couponListBean", "{\"useableList\":[{\"id\":\"502\",\"code\":\"SAVE15\",\"title\":\"$15 OFF\","
                + "\"conditionStr\":\"Orders over $99\",\"checkFlag\":\"0\",\"type\":0}]}");
        CouponSelfTabActivity picker = (CouponSelfTabActivity) AppRun.launch(intent).get();
        RecyclerView list = picker.findViewById(R.id.rv_coupon);
        // The list is measured and laid out by hand at 1080x1600. Without a layout pass,
        // findViewHolderForAdapterPosition(0) would find no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // Tapping the item's root_view picks the coupon, and the server's refusal then fills
        // tv_tip.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_view).performClick();
        TextView tip = picker.findViewById(R.id.tv_tip);
        AppRun.until(() -> tip.getText().length() > 0);
        EditText code = picker.findViewById(R.id.et_code);
        // After the refusal, the code field is visible and prefilled with the picked coupon's
        // code, so it can be edited.
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals("SAVE15", code.getText().toString());
    }

    /** Opened with points in use, tapping the points row asks the checkout to stop using them ("0"). */
    @Test
    public void pointsRowTurnsUsedPointsOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSelfTabActivity.class);
        intent.putExtra("cart2id", "C2-1");
        // The usePoint flag and the points bean (200 points, status "0") are what make the points
        // row show points as being in use.
        intent.putExtra("usePoint", true);
        intent.putExtra("pointsActivityBeanStr",
                "{\"pointsNum\":\"200\",\"status\":\"0\",\"pointsDesc\":\"Earn ${points} points with this order\"}");
        CouponSelfTabActivity picker = (CouponSelfTabActivity) AppRun.launch(intent).get();
        picker.findViewById(R.id.ll_point).performClick();
        // The result intent is read only once isFinishing() is true, since tapping ll_point
        // finishes the picker with checkFlag set.
        AppRun.until(picker::isFinishing);
        assertEquals("0", shadowOf(picker).getResultIntent().getStringExtra("checkFlag"));
    }
}
