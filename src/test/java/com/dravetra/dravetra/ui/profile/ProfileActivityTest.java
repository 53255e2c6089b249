package com.dravetra.dravetra.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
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
    public void profileShowsTheUserAndANicknameEditIsSavedAndShown() {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        ProfileActivity profile = AppRun.<ProfileActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).get();
        TextView first = profile.findViewById(R.id.text_profile_first_name);
        TextView nick = profile.findViewById(R.id.text_profile_nick_name);
        AppRun.until(() -> "Ada".contentEquals(first.getText()));
        assertEquals("Lovelace", ((TextView) profile.findViewById(R.id.text_profile_last_name)).getText().toString());

        profile.findViewById(R.id.rl_profile_nick_parent).performClick();
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        EditActivity edit = AppRun.<EditActivity>launch(request.intent).get();
        ((TextView) edit.findViewById(R.id.edit_profile_input)).setText("Countess");
        edit.findViewById(R.id.text_profile_save).performClick();
        AppRun.until(edit::isFinishing);
        assertEquals("Countess", user.get("nickname").getAsString());

        shadowOf(profile).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Countess", nick.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
