package com.dravetra.dravetra.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void splashOpensMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = AppRun.nextStarted();
        assertEquals("com.dravetra.dravetra.ui.main.MainActivity", next.getComponent().getClassName());
        AppRun.launch(next);
    }
}
