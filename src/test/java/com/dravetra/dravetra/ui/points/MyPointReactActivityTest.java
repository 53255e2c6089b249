/*
 * Drives the React points screens without a running JS engine. Each activity is only created and
 * started, and a ReactApplicationContext resumed with it as host gives the native modules a
 * current activity to show dialogs on and start screens from. The steps run in order: the redeem
 * question is answered, the success alert's button starts the coupons screen, and showPointsDetail
 * starts the detail screen, which is then built the same way for its own module.
 */
package com.dravetra.dravetra.ui.points;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rnmodule.UniversalNativeEventModule;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Points (React): the check-in page's "My points" opens the React points page; its page asks to redeem 500 points,
 * tells of the coupon gained (which opens the user's coupons) and opens the React points detail, whose page shows
 * the points notice. The pages' native modules are called as their JS calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPointReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redeemThenDetail() {
        // Created and started only, as BagReactActivityTest: resuming needs React Native's native library.
        MyPointReactActivity activity = Robolectric.buildActivity(MyPointReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPointReactActivity.class).putExtra("total_points", 1200L)
                        .putExtra("point_price", "5").putExtra("type", "1")).create().start().get();
        // onHostResume makes the activity the context's current activity, which the module uses
        // for its dialogs and started screens.
        ReactApplicationContext context = new ReactApplicationContext(activity);
        context.onHostResume(activity);
        UniversalNativeEventModule module = new UniversalNativeEventModule(context);

        List<Object> confirmed = new ArrayList<>();
        // The lambda records each callback invocation, so the count below shows how often
        // confirming called it.
        module.minePointConvertActionWithIndex(0, args -> confirmed.add("redeem"));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The $ 5 in the text matches the point_price extra given to the screen.
        assertEquals("Would you like to redeem 500\npoints for $ 5 USD?",
                ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.confirm).performClick();
        // Exactly one invocation: the confirm tap calls the callback once.
        assertEquals(1, confirmed.size());

        module.minePointExchangeSuccessAlert(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The success alert's confirm button starts the coupons screen, asked to show the user's
        // coupons.
        Intent coupons = AppRun.nextStarted();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("user", coupons.getStringExtra("type"));

        module.showPointsDetail();
        Intent detailIntent = AppRun.nextStarted();
        assertEquals(PointDetailReactActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The started intent itself builds the detail screen, so the screen gets the extras the
        // module put in it.
        PointDetailReactActivity detail = Robolectric.buildActivity(PointDetailReactActivity.class, detailIntent)
                .create().start().get();
        ReactApplicationContext detailContext = new ReactApplicationContext(detail);
        detailContext.onHostResume(detail);
        new PointsDetailNativeModule(detailContext).nativeDialog();
        // The notice dialog opened by nativeDialog is found as the latest dialog.
        assertEquals("The points will be issued within 26 days, after the product is received and no refund occurs.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }
}
