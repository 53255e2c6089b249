package com.dravetra.dravetra.ui.wallet;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout's card page (request code 700). Paying goes to Stripe's servers (createPaymentMethod: the
 * real SDK, no stand-in), so the test takes the page's own check, which stops before that.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeCreditCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "Pay now" with the card fields empty asks for the card and sends nothing. */
    @Test
    public void emptyCardIsAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StripeCreditCardActivity.class)
                .putExtra("publicKey", "pk_test_standin").putExtra("cart2id", "C2-1");
        StripeCreditCardActivity activity = (StripeCreditCardActivity) AppRun.launch(intent).get();
        int before = server.requests().size();
        activity.findViewById(R.id.tv_pay_now).performClick();
        String ask = LanguageChangeManager.getInstance().translate("app_pcyci");
        AppRun.until(() -> Screens.texts(activity.getWindow().getDecorView()).contains(ask)
                || ask.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.requests().subList(before, server.requests().size()).stream()
                .noneMatch(r -> r.path.startsWith("/pay/")));
    }
}
