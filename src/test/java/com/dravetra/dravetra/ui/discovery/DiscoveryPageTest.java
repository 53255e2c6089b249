package com.dravetra.dravetra.ui.discovery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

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

    /**
     * The discovery container makes its theme page (DiscoveryContainerTabAdapter), which shows the modules the stand-in serves:
     * the new-in blocks of the top categories (the second shown on tapping its title, with its prices) and the recommend tabs,
     * the second tab's page listing that category's products.
     */
    @Test
    public void themePageListsTheNewInBlocks() {
        DiscoveryContainerPageFragment container = openContainer();
        Fragment page = container.getChildFragmentManager().findFragmentById(R.id.vp_theme);
        View view = page.getView();
        assertTrue(Screens.texts(view).contains("Recommended"));
        AppRun.until(() -> Screens.texts(view.findViewById(R.id.rv_new_in_product)).contains("$39.99"));

        ((RecyclerView) view.findViewById(R.id.rv_new_in_title)).getChildAt(1).performClick();
        AppRun.until(() -> Screens.texts(view.findViewById(R.id.rv_new_in_product)).contains("$29.99"));

        ((TabLayout) view.findViewById(R.id.tl_recommend)).getTabAt(1).view.performClick();
        AppRun.until(() -> Screens.texts(shownRecommendPage(page)).contains("Oxford Shirt"));
        assertFalse(Screens.texts(shownRecommendPage(page)).contains("Linen Wrap Dress"));
    }

    /** The discovery container's view can be destroyed and made again more than once (detached and attached, as from the back stack). */
    @Test
    public void containerViewIsRecreatedTwice() {
        DiscoveryContainerPageFragment container = openContainer();
        for (int i = 0; i < 2; i++) {
            container.getParentFragmentManager().beginTransaction().detach(container).commitNow();
            container.getParentFragmentManager().beginTransaction().attach(container).commitNow();
            AppRun.until(() -> container.getView() != null);
        }
        assertTrue(container.getView().isAttachedToWindow());
    }

    /** The recommend tab's page the pager shows (the adapter marks it visible to the user). */
    private static View shownRecommendPage(Fragment page) {
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof DiscoveryRecommendFragment && tab.getUserVisibleHint()) {
                return tab.getView();
            }
        }
        return null;
    }

    /** Starts the app as a launcher does and shows the discovery container over the main screen, its modules loaded. */
    private static DiscoveryContainerPageFragment openContainer() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        DiscoveryContainerPageFragment container = new DiscoveryContainerPageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        AppRun.until(() -> Screens.texts(container.getView()).contains("New in"));
        return container;
    }
}
