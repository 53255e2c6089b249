/*
 * Shows ConsentModeDialog in a real FragmentActivity, taps its accept view and checks that the tap
 * reaches the listener set before showing.
 */
package com.dravetra.dravetra.core.widget;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravetra.dravetra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The consent dialog hands the user's taps to the screen that shows it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentModeDialogTest {

    @Test
    public void acceptTapReachesTheListener() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // A one-slot array lets the anonymous listener set a flag that the test can read
        // afterwards.
        boolean[] accepted = {false};
        ConsentModeDialog dialog = new ConsentModeDialog();
        dialog.setOnUpdateClickListener(new ConsentModeDialog.OnUpdateClickListener() {
            @Override
            public void onAcceptClick() {
                accepted[0] = true;
            }

            @Override
            public void onDetailsClick() {
            }

            @Override
            public void close() {
            }
        });
        dialog.show(manager, "consent");
        // show only queues the fragment transaction; running it now creates the dialog, so
        // getDialog below has a view tree to search.
        manager.executePendingTransactions();

        // Clicking tv_accept has to end in onAcceptClick; the other two callbacks stay empty
        // because the test does not check them.
        dialog.getDialog().findViewById(R.id.tv_accept).performClick();

        assertTrue(accepted[0]);
    }
}
