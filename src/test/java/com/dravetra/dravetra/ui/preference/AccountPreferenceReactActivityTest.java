/*
 * Checks that the membership module's toProfilePage call with name preference, made through
 * ReactPage.call with the profile screen as host, starts the preferences screen. The preferences
 * screen, launched from that intent with the user's token in SPUtil, must stay open rather than
 * finishing.
 */
package com.dravetra.dravetra.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preferences (React): opened by the membership page's handler, created by that intent for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountPreferenceReactActivityTest {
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
    public void membershipPageOpensThePreferences() {
        // The token is set before the profile screen launches, so the host opens for a signed-in
        // user.
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        ProfileActivity host = AppRun.<ProfileActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).get();
        // ReactPage.call invokes a native module method by module and method name with the given
        // map, as the page's JS would.
        ReactPage.call(host, "MembershipModule", "toProfilePage", JavaOnlyMap.of("name", "preference"));
        Intent next = AppRun.nextStarted();
        assertEquals(AccountPreferenceReactActivity.class.getName(), next.getComponent().getClassName());
        AccountPreferenceReactActivity preferences = AppRun.<AccountPreferenceReactActivity>launch(next).get();
        // A screen that finished during launch would report true here, so false shows it accepted
        // the intent.
        assertFalse(preferences.isFinishing());
    }
}
