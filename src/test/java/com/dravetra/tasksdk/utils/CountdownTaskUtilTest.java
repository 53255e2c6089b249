/*
 * Drives a 2.5 s CountdownTaskUtil with 1 s ticks on Robolectric's paused main looper and reads
 * the overlay bound to it. bindView fills the label and the progress bar before start, and each
 * second of looper time then lowers the label until onFinish runs.
 */
package com.dravetra.tasksdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravetra.tasksdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CountdownTaskUtilTest {
    /**
     * A field, not a local, because the anonymous subclass below can't assign a local variable.
     */
    private boolean finished;

    @Test
    public void countsWholeSecondsDownOnTheOverlay() {
        View overlay = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.task_countdown_view, null);
        CountdownTaskUtil countdown = new CountdownTaskUtil(2500, 1000) {
            @Override
            public void onFinish() {
                finished = true;
            }
        };
        countdown.bindView(overlay);
        TextView label = overlay.findViewById(R.id.g);
        // 2.5 s counts as 2 whole seconds
        assertEquals("2S", label.getText().toString());
        assertEquals(2, ((ProgressBar) overlay.findViewById(R.id.d)).getMax());

        countdown.start();
        // idle runs only what is already due without moving the clock, so this reads the label
        // right after start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1S", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0S", label.getText().toString());
        // With the 1 s above this reaches the full 2.5 s, so onFinish has run and the label stays
        // at 0S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("0S", label.getText().toString());
        assertTrue(finished);
    }
}
