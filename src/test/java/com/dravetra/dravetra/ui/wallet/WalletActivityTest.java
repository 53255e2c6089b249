package com.dravetra.dravetra.ui.wallet;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Add new card" of the saved cards. A valid card goes to Stripe's servers for a token (no stand-in: the
 * real SDK names api.stripe.com); an invalid one stops at the SDK's own local check, before that.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A number that fails the Luhn check is named in a toast and nothing is sent. */
    @Test
    public void invalidNumberIsRefused() {
        WalletActivity activity = saveCard("4242424242424241");
        String invalid = activity.getString(R.string.add_card_number_invalid);
        AppRun.until(() -> Screens.texts(activity.getWindow().getDecorView()).contains(invalid));
        assertTrue(server.requests().stream().noneMatch(r -> "addCard".equals(r.action())));
    }

    /**
     * A valid card goes to Stripe for its token. Stripe's API can't be reached here: the JVM's proxy is
     * set to a closed port of this machine (port 1: no free port handed out to a test's stand-in, which
     * a parallel test could be listening on), so the request fails there and Stripe's error is shown.
     */
    @Test
    public void validCardIsSentToStripe() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        try {
            WalletActivity activity = saveCard("4242424242424242");
            AppRun.until(() -> Screens.texts(activity.getWindow().getDecorView()).stream()
                    .anyMatch(t -> t.contains("API request to Stripe")));
            assertTrue(server.requests().stream().noneMatch(r -> "addCard".equals(r.action())));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** The card form filled with that number (a valid date and CVC) and saved. */
    private static WalletActivity saveCard(String number) {
        WalletActivity activity = (WalletActivity) AppRun.launch(
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).get();
        ((EditText) activity.findViewById(R.id.card_number_edit)).setText(number);
        ((EditText) activity.findViewById(R.id.card_date_edit)).setText("7/2030");
        ((EditText) activity.findViewById(R.id.card_cvv_edit)).setText("123");
        activity.findViewById(R.id.top_title_edit).performClick();
        return activity;
    }
}
