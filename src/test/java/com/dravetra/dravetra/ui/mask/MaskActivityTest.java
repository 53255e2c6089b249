/*
 * Checks, under Robolectric, that tapping the badge view on the grade overlay starts the member
 * points React screen and finishes MaskActivity. Each test gets its own StandInServer from
 * AppRun.start and stops it in tearDown.
 */
package com.dravetra.dravetra.ui.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaskActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The overlay of a grade: its badge opens the member points screen and closes the overlay. */
    @Test
    public void badgeOpensMemberPoints() {
        // The grade extra is passed as the string "2". AppRun.launch returns an
        // ActivityController, and get yields the running activity.
        MaskActivity activity = (MaskActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                MaskActivity.class).putExtra("grade", "2")).get();
        activity.findViewById(R.id.rl_img3).performClick();
        // nextStarted hands back the Intent the activity just started, so its component class name
        // identifies the screen that was opened.
        assertEquals(MemberPointReactActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
