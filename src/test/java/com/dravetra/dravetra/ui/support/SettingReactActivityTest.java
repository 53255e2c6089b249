/*
 * Checks three calls of SettingNativeEventModule against a launched SettingReactActivity: signing
 * out, the version check, and a toast sent after the page is gone. Each test builds a
 * ReactApplicationContext over the activity and calls onHostResume with it, so the module sees the
 * settings screen as the current activity. The server from AppRun.start is stopped after each
 * test.
 */
package com.dravetra.dravetra.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.rnmodule.SettingNativeEventModule;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Settings (React): signing out through the page's native module. */
@RunWith(RobolectricTestRunner.class)
public class SettingReactActivityTest {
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
    public void signOutClearsTheTokenAndClosesTheSettings() {
        // Stores the seeded user's token under "u_t" so the page starts signed in; the test then
        // expects sign-out to set that value back to an empty string.
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        SettingReactActivity settings = AppRun.<SettingReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SettingReactActivity.class)).get();
        ReactApplicationContext context = new ReactApplicationContext(settings);
        context.onHostResume(settings);
        List<Object> answers = new ArrayList<>();
        // The callback only collects its first argument. The asserts right after the call expect
        // it to have run already with 1, and expect the activity to be finishing.
        new SettingNativeEventModule(context).loginOutWithCallBack(args -> answers.add(args[0]));
        assertEquals("", SPUtil.getInstance().getString("u_t"));
        assertEquals(1, answers.get(0));
        assertTrue(settings.isFinishing());
    }

    /** The version row offers the store's 2.10 over an installed 2.9.1. */
    @Test
    public void checkVersionOffersANewerVersionWithFewerParts() {
        // Sets the installed versionName the app compares against, through Robolectric's mutable
        // package info.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.9.1";
        // Turns the account update on in the server's catalogue and offers version "2.10" before
        // the page launches, so its request sees these values.
        JsonObject update = server.catalogue().getAsJsonObject("account").getAsJsonObject("accountUpdate");
        update.addProperty("update_active", 1);
        update.getAsJsonObject("mobile_update").addProperty("version", "2.10");
        SettingReactActivity settings = AppRun.<SettingReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SettingReactActivity.class)).get();
        ReactApplicationContext context = new ReactApplicationContext(settings);
        context.onHostResume(settings);
        new SettingNativeEventModule(context).callSettingNativeEvent(
                JavaOnlyMap.of("type", 3, "url", "", "title", ""), args -> { });
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog appears only if "2.10" ranks above "2.9.1". That holds when parts are
        // compared as numbers (2 equals 2, then 10 is greater than 9) but not as text, where "2.1"
        // sorts before "2.9". The expected text is check_app_title formatted with "2.10".
        assertEquals(settings.getString(R.string.check_app_title, "2.10"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void toastAskedAfterTheSettingsClosedIsDropped() {
        SettingReactActivity settings = AppRun.<SettingReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), SettingReactActivity.class)).get();
        ReactApplicationContext context = new ReactApplicationContext(settings);
        context.onHostResume(settings);
        SettingNativeEventModule module = new SettingNativeEventModule(context);
        // onHostDestroy drops the current activity, as the assert confirms, so the toast call
        // below finds no activity. The test has no later assertion and passes only if that call
        // returns without throwing.
        context.onHostDestroy();
        assertNull(context.getCurrentActivity());
        module.ShowNativeToastMessage("Saved", 1);
    }
}
