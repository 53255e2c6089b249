/*
 * Checks that CouponReactActivity's CouponModule tells the React page whether notifications are
 * allowed. The activity is only created and started, notifications are turned off on Robolectric's
 * NotificationManager shadow, and pushShowStatus is called through ReactPage. Its callback must
 * receive false, exactly once. setUp gets a StandInServer from AppRun.start() before each test,
 * and tearDown stops it.
 */
package com.dravetra.dravetra.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Coupons (React): the page's push alert asks whether the app may post notifications; CouponModule answers its callback. */
@RunWith(RobolectricTestRunner.class)
public class CouponReactActivityTest {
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
    public void pushStatusAnswersThePage() {
        // Created and started only: onResume's React start needs React Native's native library.
        CouponReactActivity coupons = Robolectric.buildActivity(CouponReactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponReactActivity.class)).create().start().get();
        // Notifications are switched off after start(), so the module's answer reflects this
        // shadow state rather than the default.
        shadowOf(coupons.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        List<Object> answers = new ArrayList<>();
        // The callback keeps only each call's first argument, and an empty JavaOnlyMap is passed
        // as the method's parameters.
        ReactPage.call(coupons, "CouponModule", "pushShowStatus", new JavaOnlyMap(), args -> answers.add(args[0]));
        // Comparing the whole list to List.of(false) proves that the callback ran exactly once and
        // that it reported notifications as off.
        assertEquals(List.of(false), answers);
    }
}
