/*
 * Robolectric test of the daily check-in screen for a signed-in user. setUp starts the backend,
 * finds the seeded user by email and writes its token and id into the app's shared preferences
 * under u_t and userId, where the screen reads the session from. The test waits for the check-in
 * button to become enabled, taps it, and expects the shown points to rise by ten and the button to
 * stay disabled.
 */
package com.dravetra.dravetra.ui.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        // commit writes synchronously, so the session is stored before any activity is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", user.get("id").getAsString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A signed-in user checks in: the points shown grow by the check-in reward and the button is spent. */
    @Test
    public void checkInAddsPoints() {
        CheckInActivity activity = (CheckInActivity) AppRun.launch(
                new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class)).get();
        TextView points = activity.findViewById(R.id.check_in_point_tv);
        View checkIn = activity.findViewById(R.id.check_in);
        // Waiting for the enabled button means the loaded data is on screen before the starting
        // points are read.
        AppRun.until(checkIn::isEnabled);
        int before = Integer.parseInt(points.getText().toString());

        checkIn.performClick();
        AppRun.until(() -> !checkIn.isEnabled());
        // Example: a shown total of 30 must read 40 after the check-in.
        assertEquals(String.valueOf(before + 10), points.getText().toString());
        assertFalse(checkIn.isEnabled());
    }
}
