package com.dravetra.dravetra.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.home.home.view.HomeBannerView;
import com.dravetra.dravetra.ui.home.home.view.HomeSubjectBView;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A home tab (as HomeTabAdapter makes it) shows the stand-in's modules. */
    @Test
    public void homeTabShowsTheModules() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        HomeContentFragment tab = new HomeContentFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", 1);
        args.putInt("childPosition", 0);
        args.putString("tabName", "For you");
        args.putString("themeCode", "");
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab pager marks its current page visible, which starts the page's loading.
        tab.setUserVisibleHint(true);
        RecyclerView modules = tab.getView().findViewById(R.id.rv_header);
        AppRun.until(() -> modules.getChildCount() == 2);
        // The banner module, then the subject module with a tile per category that has an image
        assertTrue(modules.getChildAt(0) instanceof HomeBannerView);
        assertTrue(modules.getChildAt(1) instanceof HomeSubjectBView);
        RecyclerView tiles = (RecyclerView) ((ViewGroup) modules.getChildAt(1)).getChildAt(0);
        assertEquals(5, tiles.getAdapter().getItemCount());
    }

}
