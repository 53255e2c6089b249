/*
 * Shows the calendar reminder dialog over a bare FragmentActivity, with arguments for its button
 * text and description. It taps the add-schedule button with calendar writing granted and checks
 * that the caller's select listener runs exactly once.
 */
package com.dravetra.dravetra.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar reminder prompt, as a marketing popup shows it. */
@RunWith(RobolectricTestRunner.class)
public class MarketCalendarDialogTest {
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
    public void addScheduleWithCalendarAllowedReachesTheCallersListener() {
        // The permission is granted before the dialog shows, so the tap runs as it would for a
        // user who has allowed calendar writing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketCalendarDialog dialog = new MarketCalendarDialog();
        Bundle bundle = new Bundle();
        bundle.putString("btnCopyWriting", "Add to calendar");
        bundle.putString("calendarDesc", "Sale starts Friday");
        dialog.setArguments(bundle);
        // This is a one-slot counter that the listener lambda can increment; exactly one press
        // must leave it at 1.
        int[] selected = new int[1];
        dialog.setOnSelectClickListener(() -> selected[0]++);
        dialog.show(activity.getSupportFragmentManager(), "MarketCalendarDialog");
        // show commits its fragment transaction through the main looper, and idling runs it so
        // that getDialog and its views exist before the click.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.tv_add_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, selected[0]);
    }
}
