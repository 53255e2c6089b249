/*
 * Shows the unavailable-items dialog in a bare FragmentActivity with one image URL in its
 * arguments, taps its go-to-bag button, and checks that the listener set on the dialog ran.
 */
package com.dravetra.dravetra.ui.checkout;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravetra.dravetra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The unavailable-items dialog opens with its product image and its go-to-bag button reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class PayErrorDialogTest {

    @Test
    public void showsAndGoToBagReachesTheListener() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putStringArrayList("imgs", new ArrayList<>(Arrays.asList("https://example.com/a.jpg")));
        PayErrorDialog dialog = new PayErrorDialog();
        dialog.setArguments(args);
        // A one-element array lets the lambda record the call, because a lambda can only capture
        // effectively final locals.
        boolean[] toBag = {false};
        dialog.setListener(() -> toBag[0] = true);
        dialog.show(manager, "payError");
        // show only queues a fragment transaction; executing it now creates the dialog, so
        // getDialog is non-null below.
        manager.executePendingTransactions();

        dialog.getDialog().findViewById(R.id.tobag).performClick();

        assertTrue(toBag[0]);
    }
}
