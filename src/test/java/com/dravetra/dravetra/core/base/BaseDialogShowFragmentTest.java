/*
 * A dialog shown on a FragmentActivity that has paused, saved its state and stopped must still end
 * up in the fragment manager under its tag.
 */
package com.dravetra.dravetra.core.base;

import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's dialogs are shown even when the screen has already saved its state. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogShowFragmentTest {

    @Test
    public void showAfterTheActivitySavedItsStateStillAddsTheDialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Once state is saved, a normal fragment commit throws IllegalStateException; this order
        // sets up that case.
        controller.pause().saveInstanceState(new Bundle()).stop();
        FragmentManager manager = controller.get().getSupportFragmentManager();

        BaseDialogShowFragment dialog = new BaseDialogShowFragment();
        dialog.show(manager, "dialog");
        // Runs the queued transaction now, so the lookup below can see the dialog.
        manager.executePendingTransactions();

        assertSame(dialog, manager.findFragmentByTag("dialog"));
    }
}
