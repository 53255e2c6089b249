package com.dravetra.dravetra.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.language.LanguageActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;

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
    public void splashOpensMainWithItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppRun.<MainActivity>launch(next).get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation_tab1).getVisibility());
    }

    /** The category, account and home links show that tab of the main screen, its bar button checked. */
    @Test
    public void tabLinksShowTheirTabs() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        ARouterWithActionUtil.openUrl(main, "Dravetra://hybrid/page/category");
        AppRun.until(() -> shownTab(main) instanceof NavigationNewFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_navigation_tab2)).isChecked());
        ARouterWithActionUtil.openUrl(main, "Dravetra://hybrid/page/account");
        AppRun.until(() -> shownTab(main) instanceof AccountReactFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_navigation_tab5)).isChecked());
        ARouterWithActionUtil.openUrl(main, "Dravetra://hybrid/page/home");
        AppRun.until(() -> shownTab(main) instanceof HomeFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_navigation_tab1)).isChecked());
    }

    /** A tab link with the lowercase scheme shows its tab as the capitalised one does. */
    @Test
    public void lowercaseTabLinkShowsItsTab() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        ARouterWithActionUtil.openUrl(main, "dravetra://hybrid/page/category");
        AppRun.until(() -> shownTab(main) instanceof NavigationNewFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_navigation_tab2)).isChecked());
    }

    private static Fragment shownTab(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().orElse(null);
    }

    /** The start-up ad that the first start fetched shows at the next start with its countdown, then the main screen opens. */
    @Test
    public void startUpAdCountsDownThenOpensMain() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        AppRun.nextStarted();
        AppRun.until(() -> !first.dataManager.readAppStartup().isEmpty());

        // A next start reads the ad as the database keeps it, as in a new process: greenDAO's session holds the
        // entity it inserted (with the server's fields) only weakly, and a collection drops it.
        System.gc();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TextView countDown = splash.findViewById(R.id.count_down);
        AppRun.until(() -> countDown.getText().toString().matches("Skip \\ds"));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** dravetra://product/1001 opens the main screen with the product's detail on top. */
    @Test
    public void productLinkOpensProductOverMain() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dravetra://product/1001"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent product = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals("com.dravetra.dravetra.ui.detail.ProductDetailActivity", product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("p_id"));
    }

    /** A google-sourced link to the community opens the main screen. */
    @Test
    public void googleCommunityLinkOpensMain() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dravetra://hybrid/community?source=google&id=1"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** The start installs the bundled language pack: a screen's text comes from it at once. */
    @Test
    public void screensShowTheBundledPacksTexts() {
        LanguageActivity language = AppRun.<LanguageActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)).get();
        assertEquals("LANGUAGE", ((TopTitleBar) language.findViewById(R.id.ttl_bar)).getTitleName());
    }
}
