package com.dravetra.dravetra.ui.discovery;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryPageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The discovery container makes its theme page (DiscoveryContainerTabAdapter), which shows the modules the stand-in serves: the new-in block of the first top category, the recommend block. */
    @Test
    public void themePageListsTheNewInBlocks() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        DiscoveryContainerPageFragment container = new DiscoveryContainerPageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        AppRun.until(() -> Screens.texts(container.getView()).contains("New in"));
        assertTrue(Screens.texts(container.getView()).contains("Women"));
        assertTrue(Screens.texts(container.getView()).contains("Recommended"));
    }
}
