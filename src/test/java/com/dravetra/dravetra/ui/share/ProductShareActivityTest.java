/*
 * Checks the product share screen's message option. The first test launches it with a share link,
 * product code, name and image, taps ll_message and reads the SMS Intent it starts. The second
 * turns on Robolectric's activity check, under which starting an Intent that no activity resolves
 * throws ActivityNotFoundException, and expects the tap to start nothing and not bring up the
 * crash screen. tearDown idles the main looper before stopping the server, so work posted during a
 * test runs while the server is still up.
 */
package com.dravetra.dravetra.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductShareActivityTest {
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

    @Test
    public void sharingByMessageSendsTheProductLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductShareActivity.class);
        intent.putExtra("shareLink", "https://shop.example/p/1001");
        intent.putExtra("skcCode", "DR1001-RED");
        intent.putExtra("name", "Linen Wrap Dress");
        intent.putExtra("color_image_url", "https://shop.example/img/dr1001-red.png");
        ProductShareActivity activity = AppRun.<ProductShareActivity>launch(intent).get();
        activity.findViewById(R.id.ll_message).performClick();

        Intent sms = AppRun.nextStarted();
        // A SENDTO Intent with the bare smsto: URI names no recipient; the link travels in
        // sms_body, at its end after any lead text.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("https://shop.example/p/1001"));
    }

    /** On a device with no messaging app (a tablet) the message option opens nothing, not the crash screen. */
    @Test
    public void sharingByMessageWithNoMessagingAppDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductShareActivity.class);
        intent.putExtra("shareLink", "https://shop.example/p/1001");
        ProductShareActivity activity = AppRun.<ProductShareActivity>launch(intent).get();
        // From here on an Intent that resolves to no activity makes the start throw instead of
        // being recorded, as on a device without a messaging app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no start was recorded after the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
