/*
 * Robolectric tests of code sign-in. On LoginActivity (loginType 0), tv_verification_code switches
 * to code mode. Submit then requests a code for et_email and starts LoginVerificationCodeActivity,
 * whose et_code group signs in once the code is typed. Success means the screen finishing with the
 * user's token, taken from the server store, saved in SPUtil under "u_t".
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginVerificationCodeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInWithTheEmailedCode() {
        LoginActivity login = AppRun.<LoginActivity>launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginType", 0)).get();
        // Switches modes before typing and submitting, so submit asks for a code instead of
        // checking a password.
        login.findViewById(R.id.tv_verification_code).performClick();
        ((TextView) login.findViewById(R.id.et_email)).setText("ada@example.com");
        login.findViewById(R.id.tv_submit).performClick();

        // nextStarted returns the intent LoginActivity started; the test launches it by hand.
        Intent next = AppRun.nextStarted();
        assertEquals(LoginVerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginVerificationCodeActivity code = AppRun.<LoginVerificationCodeActivity>launch(next).get();
        // Child 1 of et_code is the EditText that takes the digits.
        ViewGroup box = code.findViewById(R.id.et_code);
        ((EditText) box.getChildAt(1)).setText("123456");

        // Read from the server's record rather than hard-coded.
        String token = server.store().findUser("email", "ada@example.com").get("token").getAsString();
        AppRun.until(code::isFinishing);
        assertEquals(token, SPUtil.getInstance().getString("u_t"));
    }

    /** Signing in with a code on a device that kept the user's own cart id (nothing to join) still completes. */
    @Test
    public void signInWithTheEmailedCodeAndTheUsersOwnCartId() {
        // Seeding "uc_id" with the user's own cartId leaves no visitor cart to join.
        SPUtil.getInstance().putString("uc_id", server.store().findUser("email", "ada@example.com").get("cartId").getAsString());
        LoginActivity login = AppRun.<LoginActivity>launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginType", 0)).get();
        login.findViewById(R.id.tv_verification_code).performClick();
        ((TextView) login.findViewById(R.id.et_email)).setText("ada@example.com");
        login.findViewById(R.id.tv_submit).performClick();

        // Same hand-off as above, without checking the class name again.
        LoginVerificationCodeActivity code = AppRun.<LoginVerificationCodeActivity>launch(AppRun.nextStarted()).get();
        ((EditText) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText("123456");
        AppRun.until(code::isFinishing);
        assertEquals(server.store().findUser("email", "ada@example.com").get("token").getAsString(), SPUtil.getInstance().getString("u_t"));
    }
}
