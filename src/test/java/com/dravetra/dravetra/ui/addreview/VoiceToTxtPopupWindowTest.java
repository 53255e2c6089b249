/*
 * Opens the voice-to-text popup on a bare FragmentActivity and checks that its height never
 * exceeds the screen height that DensityUtil reports.
 */
package com.dravetra.dravetra.ui.addreview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravetra.dravetra.core.utils.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The voice-to-text popup rises from the bottom and fits on the screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceToTxtPopupWindowTest {

    @Test
    public void popupIsNoTallerThanTheScreen() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoiceToTxtPopupWindow popup = new VoiceToTxtPopupWindow(activity);
        popup.showWithAnimation(null);
        // Runs the tasks the show call queued on the main looper, so getHeight is read after the
        // popup is actually shown.
        shadowOf(Looper.getMainLooper()).idle();

        // The message puts both heights side by side, so a failure shows how far the popup
        // overflows.
        assertTrue(popup.getHeight() + " > " + DensityUtil.getScreenHeight(activity),
                popup.getHeight() <= DensityUtil.getScreenHeight(activity));
    }
}
