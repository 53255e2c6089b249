/*
 * Checks, under Robolectric, that the account tab reached from the normal start path opens
 * ProfileActivity for a signed-in user. SplashActivity is built with ACTION_MAIN, and the intent
 * it starts is launched as MainActivity. The fifth bottom tab is then clicked and the test waits
 * until an AccountReactFragment is attached. The profile action is invoked directly on a
 * SettingNativeEventModule built over a ReactApplicationContext resumed with that MainActivity.
 */
package com.dravetra.dravetra.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rnmodule.SettingNativeEventModule;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account tab (React page) of the signed-in user: its profile action opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountReactFragmentTest {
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
    public void accountTabOpensTheSignedInUsersProfile() {
        // The token must be stored before the splash runs so the start path sees a signed-in user.
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        // Splash is started first so that MainActivity is launched from whatever intent the splash
        // itself starts, extras included.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        main.findViewById(R.id.bottom_navigation_tab5).performClick();
        // Waits for both a fragment in content_layout and an AccountReactFragment among the
        // fragments, because the tab switch can complete after the click returns.
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_layout) != null
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountReactFragment));

        // the page's profile button, as its JS calls it
        ReactApplicationContext context = new ReactApplicationContext(main);
        // Resuming the host gives the context a current activity, main, to start the profile
        // screen from.
        context.onHostResume(main);
        // The callback is an empty lambda: the test checks only the started intent, not what the
        // module reports back.
        new SettingNativeEventModule(context).KPXGoToProfileAction(args -> { });
        Intent next = AppRun.nextStarted();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
