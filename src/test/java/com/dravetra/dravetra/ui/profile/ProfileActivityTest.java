/*
 * Two Robolectric tests of the profile screen for the seeded user, signed in by writing its token
 * to SPUtil before launch. The first waits for the names loaded from the server and opens the
 * nickname editor through the intent the profile started for a result. It saves a new nickname,
 * checks that the server store holds it, then hands the editor's result back to the profile and
 * checks the label. The second taps the avatar, picks the camera in the dialog, and checks that
 * each permission then requested is declared in the app's manifest.
 */
package com.dravetra.dravetra.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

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
        // Waiting on the first name shows the profile has loaded; the last name is then read
        // without waiting.
        AppRun.until(() -> "Ada".contentEquals(first.getText()));
        assertEquals("Lovelace", ((TextView) profile.findViewById(R.id.text_profile_last_name)).getText().toString());

        profile.findViewById(R.id.rl_profile_nick_parent).performClick();
        // The nickname row starts the editor for a result; the request keeps the intent, used both
        // to launch the editor and to match the reply.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        EditActivity edit = AppRun.<EditActivity>launch(request.intent).get();
        ((TextView) edit.findViewById(R.id.edit_profile_input)).setText("Countess");
        edit.findViewById(R.id.text_profile_save).performClick();
        // The store is checked only after the editor finishes, which the test takes as the save
        // being done.
        AppRun.until(edit::isFinishing);
        // user is the store's own object, so the saved nickname is read from it directly.
        assertEquals("Countess", user.get("nickname").getAsString());

        // Robolectric does not pass results between activities by itself, so the editor's code and
        // data are handed to the profile here.
        shadowOf(profile).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Countess", nick.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void theCameraChoiceAsksOnlyForPermissionsTheManifestNames() throws Exception {
        JsonObject user = server.store().findUser("email", "ada@example.com");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        ProfileActivity profile = AppRun.<ProfileActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).get();
        profile.findViewById(R.id.img_profile_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera).performClick();
        // Polls until a permission request is recorded, since it need not happen within the click.
        AppRun.until(() -> shadowOf(profile).getLastRequestedPermission() != null);
        // A device refuses at once, with no dialog, a permission that the manifest doesn't name.
        List<String> declared = Arrays.asList(profile.getPackageManager().getPackageInfo(
                profile.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Every permission in the last request is checked, and the message names the first one
        // missing from the manifest.
        for (String permission : shadowOf(profile).getLastRequestedPermission().requestedPermissions) {
            assertTrue(permission + " is not in the manifest", declared.contains(permission));
        }
    }
}
