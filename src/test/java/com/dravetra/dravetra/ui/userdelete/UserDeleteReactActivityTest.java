package com.dravetra.dravetra.ui.userdelete;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.rnmodule.UserDeleteApplyModule;
import com.dravetra.dravetra.core.rnmodule.UserDeleteCheckModule;
import com.dravetra.dravetra.core.rnmodule.UserDeleteCodeConfirmModule;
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
        new UserDeleteApplyModule(apply).showApplyAlert(JavaOnlyMap.of("promptMsg", "", "needPrompt", false));
        UserDeleteCheckReactActivity check = AppRun.<UserDeleteCheckReactActivity>launch(AppRun.nextStarted()).get();
        new UserDeleteCheckModule(check).configDelete(new JavaOnlyMap());
        UserDeleteCodeReactActivity code = AppRun.<UserDeleteCodeReactActivity>launch(AppRun.nextStarted()).get();
        new UserDeleteCodeConfirmModule(code).deleteSuccess(new JavaOnlyMap());
        Intent result = AppRun.nextStarted();
        assertEquals(UserDeleteResultReactActivity.class.getName(), result.getComponent().getClassName());
        AppRun.launch(result);
        assertEquals("", SPUtil.getInstance().getString("u_t"));
    }
}
