/*
 * Checks one collection tab of the home screen against StandInServer. The app is started from
 * SplashActivity to reach MainActivity, and a HomeCollectionFragment is added by hand with the
 * arguments a tab gets. The test waits for a known product name and then reads the position
 * parameter of the request to getCommonInfo on the NEW service.
 */
package com.dravetra.dravetra.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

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
public class HomeCollectionTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A collection tab (as HomeTabAdapter makes it) asks its tab's collection and lists that collection's products. */
    @Test
    public void collectionTabListsItsProducts() {
        // Starting from the splash screen lets start-up run before MainActivity is launched from
        // the intent the splash screen starts.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        HomeCollectionFragment tab = new HomeCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", 2);
        args.putString("tabName", "Dresses");
        args.putString("themeCode", "");
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marking the tab visible starts its loading; the tabId of 2 given above is expected back
        // as the position parameter 2.
        tab.setUserVisibleHint(true);
        AppRun.until(() -> Screens.texts(tab.getView()).contains("Floral Midi Dress"));
        assertEquals("2", server.lastRequest(StandInServer.Service.NEW, "/homepage/v5/getCommonInfo").param("position"));
    }
}
