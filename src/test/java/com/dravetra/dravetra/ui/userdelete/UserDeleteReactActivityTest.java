/*
 * Walks the four deletion screens in order. Each module call is made the way its React page would
 * make it, and the Intent that call starts is handed straight to the next launch.
 */
package com.dravetra.dravetra.ui.userdelete;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Deleting the account (React): apply, check, code and result screens, joined by their modules as the
 * pages call them. The deletion request itself is sent by the pages' JS (no native code sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class UserDeleteReactActivityTest {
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
    public void deletionStepsLeadToTheResultWhichSignsOut() {
        SPUtil.getInstance().putString("u_t",
                server.store().findUser("email", "ada@example.com").get("token").getAsString());
        UserDeleteApplyReactActivity apply = AppRun.<UserDeleteApplyReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), UserDeleteApplyReactActivity.class)).get();
        // With needPrompt false, the apply module is expected to start the check screen at once,
        // which the next line launches.
        ReactPage.call(apply, "UserDeleteApplyModule", "showApplyAlert", JavaOnlyMap.of("promptMsg", "", "needPrompt", false));
        // Each AppRun.nextStarted takes the Intent the previous call started, so the calls must
        // stay in this order.
        UserDeleteCheckReactActivity check = AppRun.<UserDeleteCheckReactActivity>launch(AppRun.nextStarted()).get();
        ReactPage.call(check, "UserDeleteCheckModule", "configDelete", new JavaOnlyMap());
        UserDeleteCodeReactActivity code = AppRun.<UserDeleteCodeReactActivity>launch(AppRun.nextStarted()).get();
        // deleteSuccess starts the result screen, and launching that screen must clear the stored
        // "u_t" value, checked at the end.
        ReactPage.call(code, "UserDeleteCodeConfirmModule", "deleteSuccess", new JavaOnlyMap());
        Intent result = AppRun.nextStarted();
        assertEquals(UserDeleteResultReactActivity.class.getName(), result.getComponent().getClassName());
        AppRun.launch(result);
        assertEquals("", SPUtil.getInstance().getString("u_t"));
    }
}
