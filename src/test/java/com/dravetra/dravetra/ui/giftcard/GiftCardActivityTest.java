package com.dravetra.dravetra.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiftCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A card number (typed with spaces) and PIN checked show the card's balance from the stand-in. */
    @Test
    public void balanceShown() {
        GiftCardActivity activity = (GiftCardActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                GiftCardActivity.class)).get();
        ((EditText) activity.findViewById(R.id.et_add_number)).setText("6000 1000 2000 3000");
        ((EditText) activity.findViewById(R.id.et_add_pin)).setText("1234");
        activity.findViewById(R.id.tv_check_balance).performClick();
        TextView balance = activity.findViewById(R.id.tv_balance);
        AppRun.until(() -> balance.getText().length() > 0);
        assertEquals(View.VISIBLE, balance.getVisibility());
        assertTrue(balance.getText().toString(), balance.getText().toString().endsWith("50.00"));
    }
}
