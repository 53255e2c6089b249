/*
 * Checks that the notification switch reflects the NotificationManager's enabled flag, which is
 * set through its Robolectric shadow. It also checks that tapping the switch starts the system
 * settings screen for this package's notifications.
 */
package com.dravetra.dravetra.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications: the switch shows whether the app may notify, and a tap opens the app's notification settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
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
    public void switchShowsTheStateAndOpensTheAppsNotificationSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are disabled before launch because the icon is checked straight after the
        // screen is created.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NotificationActivity screen = AppRun.<NotificationActivity>launch(new Intent(app, NotificationActivity.class)).get();
        ImageView toggle = screen.findViewById(R.id.iv_switch);
        // getCreatedFromResId reports which drawable resource the ImageView holds.
        // ic_notification_close is the off state.
        assertEquals(R.drawable.ic_notification_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        Intent settings = AppRun.nextStarted();
        // The settings Intent must carry this action, with this app's package name in
        // EXTRA_APP_PACKAGE, so that the system opens the right app's page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
