/*
 * Opens the React wish list screen, calls the native module's dialogConfirm as the React side
 * would, and checks that the "UsualDialog" fragment shows the removal message and that cancelling
 * takes it away. setUp starts the shop server through AppRun.start and tearDown stops it. The
 * React context is built on the resumed screen, so the module works against that screen.
 */
package com.dravetra.dravetra.ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The wish list (React) as the bag opens it; its native half runs through WishListNativeModule. */
@RunWith(RobolectricTestRunner.class)
public class WishListReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs whatever the test left posted on the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void removingOneAsksFirstAndCancelKeepsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishListReactActivity.class);
        // The extra has to be on the intent before buildActivity, because the activity reads its
        // intent from create onward.
        intent.putExtra("i_b_f_t_w", true);
        WishListReactActivity screen = Robolectric.buildActivity(WishListReactActivity.class, intent)
                .create().start().resume().get();
        // A bare ReactApplicationContext has no current activity; onHostResume makes the screen
        // the current one, which the module needs to reach the screen.
        ReactApplicationContext context = new ReactApplicationContext(screen);
        context.onHostResume(screen);

        // dialogConfirm posts its work, so the looper is idled before the fragment manager is
        // searched for the dialog.
        new WishListNativeModule(context).dialogConfirm(2001, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UsualDialog");
        // The fragment is added before its view is inflated, so the test waits for the view before
        // reading the message.
        AppRun.until(() -> dialog.getView() != null);
        assertEquals(screen.getString(R.string.wish_del_msg),
                ((TextView) dialog.requireView().findViewById(R.id.usual_dialog_message)).getText().toString());
        // Pressing the negative button is the cancel; the assertion below only holds once the
        // fragment has been removed.
        dialog.requireView().findViewById(R.id.usual_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("UsualDialog"));
    }
}
