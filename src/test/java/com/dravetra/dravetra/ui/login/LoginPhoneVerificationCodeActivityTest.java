/*
 * Robolectric tests of the phone and e-mail code steps, run against the server from AppRun.start.
 * LoginPhoneVerificationCodeActivity takes a texted code and hands off to LoginEmailActivity.
 * LoginEmailActivity, given an e-mail that has an account, hands off to
 * LoginVerificationCodeActivity. Each hand-off is checked through AppRun.nextStarted and then
 * launched by hand. The outcome is read from the server's user record (its phone and token) and
 * from SPUtil "u_t".
 */
package com.dravetra.dravetra.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneVerificationCodeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A texted code for a phone no account uses leads to the e-mail step, which signs up that e-mail with the phone. */
    @Test
    public void newPhoneIsSignedUpThroughTheEmailStep() {
        // as LoginActivity opens it once it has had the code texted (the stand-in keeps the code it sent)
        server.store().object("codes", "phone:15551234").addProperty("code", "123456");
        // The phone extra must match the "phone:15551234" key seeded above for the typed code to
        // match.
        LoginPhoneVerificationCodeActivity code = AppRun.<LoginPhoneVerificationCodeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LoginPhoneVerificationCodeActivity.class)
                        .putExtra("remainingTime", 60).putExtra("phone", "15551234")
                        .putExtra("sourceType", 0).putExtra("registerFrom", "account")).get();
        // et_code is a view group; child 1 is the EditText that takes the digits, and typing six
        // of them completes the code without a submit tap.
        ViewGroup box = code.findViewById(R.id.et_code);
        ((EditText) box.getChildAt(1)).setText("123456");

        // The next started screen must be the e-mail step, since no account uses this phone.
        Intent next = AppRun.nextStarted();
        assertEquals(LoginEmailActivity.class.getName(), next.getComponent().getClassName());
        LoginEmailActivity email = AppRun.<LoginEmailActivity>launch(next).get();
        ((TextView) email.findViewById(R.id.et_email)).setText("lin@example.com");
        email.findViewById(R.id.tv_submit).performClick();
        AppRun.until(email::isFinishing);

        // The new user is found by the e-mail typed in the second step and must carry the phone
        // from the first.
        JsonObject user = server.store().findUser("email", "lin@example.com");
        assertEquals("15551234", user.get("phone").getAsString());
        assertEquals(user.get("token").getAsString(), SPUtil.getInstance().getString("u_t"));
    }

    /** The e-mail step with an e-mail that has an account: its emailed code signs in and links the phone. */
    @Test
    public void registeredEmailIsConfirmedByItsCodeAndGetsThePhone() {
        LoginEmailActivity email = AppRun.<LoginEmailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LoginEmailActivity.class)
                        .putExtra("phoneNum", "15551234").putExtra("sourceType", 0)).get();
        ((TextView) email.findViewById(R.id.et_email)).setText("ada@example.com");
        email.findViewById(R.id.tv_submit).performClick();

        // An e-mail that has an account leads to the code screen instead of a sign-up.
        Intent next = AppRun.nextStarted();
        assertEquals(LoginVerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginVerificationCodeActivity code = AppRun.<LoginVerificationCodeActivity>launch(next).get();
        ((EditText) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText("123456");
        // Waits until the code screen finishes, after the server has accepted 123456 and linked
        // the phone.
        AppRun.until(code::isFinishing);

        JsonObject user = server.store().findUser("email", "ada@example.com");
        assertEquals("15551234", user.get("phone").getAsString());
        assertEquals(user.get("token").getAsString(), SPUtil.getInstance().getString("u_t"));
    }
}
