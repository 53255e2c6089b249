/*
 * Robolectric tests for LoginNewActivity, which shows sign-up or sign-in according to the l_o_r
 * extra. It submits login_new_account_edit and login_new_password_edit through login_new_btn.
 * Tests run against the server from AppRun.start. They read the token from SPUtil under "u_t", the
 * new user from the server's store, and the password and suggestion views.
 */
package com.dravetra.dravetra.ui.login;


import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class LoginNewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** l_o_r "1" opens the sign-up tab, "0" the sign-in tab (as ProductDetailActivity sends them). */
    private static LoginNewActivity open(String tab, String email, String password) {
        // No wait follows the tap; callers wait on the outcome they expect.
        LoginNewActivity activity = AppRun.<LoginNewActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class).putExtra("l_o_r", tab)).get();
        ((TextView) activity.findViewById(R.id.login_new_account_edit)).setText(email);
        ((TextView) activity.findViewById(R.id.login_new_password_edit)).setText(password);
        activity.findViewById(R.id.login_new_btn).performClick();
        return activity;
    }

    @Test
    public void newAccountThenSignInWithIt() {
        open("1", "grace@example.com", "hopper1");
        // Sign-up runs asynchronously; the user exists in the store only once the server has
        // handled the request.
        AppRun.until(() -> server.store().findUser("email", "grace@example.com") != null);
        String token = server.store().findUser("email", "grace@example.com").get("token").getAsString();
        AppRun.until(() -> token.equals(SPUtil.getInstance().getString("u_t")));

        // Clearing "u_t" makes the next wait pass only if sign-in writes the token again.
        SPUtil.getInstance().putString("u_t", "");
        open("0", "grace@example.com", "hopper1");
        AppRun.until(() -> token.equals(SPUtil.getInstance().getString("u_t")));
    }

    @Test
    public void wrongPasswordIsMarkedOnThePasswordField() {
        LoginNewActivity activity = open("0", "ada@example.com", "wrong");
        TextView signal = activity.findViewById(R.id.login_new_password_signal);
        // The message appears only after the server answers.
        AppRun.until(() -> signal.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect email or password", signal.getText().toString());
    }

    @Test
    public void onlyTheFirstEmailSuggestionHidesItsBorder() {
        LoginNewActivity activity = AppRun.<LoginNewActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class).putExtra("l_o_r", "0")).get();
        ((TextView) activity.findViewById(R.id.login_new_account_edit)).setText("ada@");
        RecyclerView suggestions = activity.findViewById(R.id.email_signal);
        AppRun.until(() -> suggestions.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.border).getVisibility());
        assertEquals(View.VISIBLE, suggestions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.border).getVisibility());
    }
}
