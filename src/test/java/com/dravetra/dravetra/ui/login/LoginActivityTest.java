/*
 * Robolectric tests for LoginActivity's e-mail sign-in, launched with loginType 0 against the
 * server that AppRun.start returns. Results are read from three SPUtil keys: "u_t" for the token,
 * "uc_id" for the cart id and "b_qty" for the bag count. Tests also read the server's store of
 * users and bags, and the error views. Success is awaited through the activity finishing, and
 * error checks wait for the error view to show.
 */
package com.dravetra.dravetra.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravetra.backend.CheckoutEndpoints;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity open() {
        return AppRun.<LoginActivity>launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginType", 0)).get();
    }

    /**
     * Sets both fields and then taps submit, with no wait; callers wait for the outcome they
     * expect.
     */
    private static void submit(LoginActivity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.et_email)).setText(email);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void signInStoresTheServersToken() {
        LoginActivity activity = open();
        submit(activity, "ada@example.com", "secret1");
        // The token is taken from the server's user record, so the check does not rest on a fixed
        // value.
        String token = server.store().findUser("email", "ada@example.com").get("token").getAsString();
        AppRun.until(() -> activity.isFinishing());
        assertEquals(token, SPUtil.getInstance().getString("u_t"));
    }

    /**
     * A visitor's bag (its cart id kept, as a bag add keeps it) joins the user's bag at sign-in; the user's cart
     * id and the joined bag's count are kept.
     */
    @Test
    public void signInJoinsTheVisitorsBagToTheUsers() {
        // Puts two units of size S under the visitor cart id in the server's store, as the
        // add-to-bag endpoint would.
        CheckoutEndpoints.addToBag(server, "visitor-cart-7", "1003", "TP1003-WHITE-S", 2);
        // A visitor cart id in "uc_id" is what sign-in finds as a bag to join.
        SPUtil.getInstance().putString("uc_id", "visitor-cart-7");
        LoginActivity activity = open();
        submit(activity, "ada@example.com", "secret1");
        AppRun.until(activity::isFinishing);
        JsonObject user = server.store().findUser("email", "ada@example.com");
        JsonArray bag = server.store().list("bag", user.get("id").getAsString());
        assertEquals("TP1003-WHITE-S", bag.get(0).getAsJsonObject().get("skuCode").getAsString());
        // After joining, the visitor cart holds nothing and the item sits under the user's id.
        assertEquals(0, server.store().list("bag", "visitor-cart-7").size());
        assertEquals(user.get("cartId").getAsString(), SPUtil.getInstance().getString("uc_id"));
        // b_qty counts units: the single line added above carries 2, so the count is 2, not 1.
        assertEquals(2, SPUtil.getInstance().getInt("b_qty", 0));
    }

    /** Signing in again on a device that kept the user's own cart id (nothing to join) still completes. */
    @Test
    public void signInWithTheUsersOwnCartIdCompletes() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        // "uc_id" already equals the user's cartId, so there is no other cart to merge.
        SPUtil.getInstance().putString("uc_id", user.get("cartId").getAsString());
        LoginActivity activity = open();
        submit(activity, "ada@example.com", "secret1");
        AppRun.until(activity::isFinishing);
        assertEquals(user.get("token").getAsString(), SPUtil.getInstance().getString("u_t"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = open();
        submit(activity, "ada@example.com", "wrong");
        // Waits on visibility because the error appears only after the server answers.
        TextView error = activity.findViewById(R.id.tv_password_error);
        AppRun.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect email or password", error.getText().toString());
    }

    /** A second wrong password within five minutes offers a code instead; its confirm sends one. */
    @Test
    public void secondWrongPasswordOffersASignInCode() {
        // The second wrong attempt is sent only after the first has been answered and its error
        // shown.
        LoginActivity activity = open();
        submit(activity, "ada@example.com", "wrong");
        TextView error = activity.findViewById(R.id.tv_password_error);
        AppRun.until(() -> error.getVisibility() == View.VISIBLE);
        // the keyboard's Done (the submit button takes one tap a second)
        TextView password = activity.findViewById(R.id.et_password);
        password.setText("wrong again");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The dialog appears asynchronously; getLatestDialog returns the last dialog Robolectric
        // saw shown.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is compared through the translation manager, so the check holds for whichever
        // language pack is loaded.
        assertEquals(LanguageChangeManager.getInstance().translate("app_loginsignup_verificationcode"),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // Confirm sends the code request for the e-mail typed earlier, which is checked through
        // its email parameter.
        AppRun.until(() -> server.lastRequest(StandInServer.Service.NEW, "/account/sendEmailVerificationCode") != null);
        assertEquals("ada@example.com",
                server.lastRequest(StandInServer.Service.NEW, "/account/sendEmailVerificationCode").param("email"));
    }

    /** The error reads the bundled English pack's text, which the app's start installs. */
    @Test
    public void emptyEmailIsMarkedAndNothingSent() {
        LoginActivity activity = open();
        submit(activity, "", "secret1");
        TextView error = activity.findViewById(R.id.tv_account_error);
        // Checked right after the tap with no wait: the empty e-mail is rejected on the device.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Email address is required.", error.getText().toString());
        // A null lastRequest means no login call reached the server.
        assertTrue(server.lastRequest(StandInServer.Service.NEW, "/account/login") == null);
    }
}
