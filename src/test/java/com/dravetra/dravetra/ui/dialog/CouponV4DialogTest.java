/*
 * Checks that a CouponV4Dialog created from the application context keeps a flipped flag set on it
 * before it is ever shown.
 */
package com.dravetra.dravetra.ui.dialog;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponV4DialogTest {

    @Test
    public void flippingADialogNotYetShownStoresTheFlag() {
        CouponV4Dialog dialog = CouponV4Dialog.newInstance(RuntimeEnvironment.getApplication());
        dialog.setFlipped(true);
        assertTrue(dialog.isFlipped());
    }
}
