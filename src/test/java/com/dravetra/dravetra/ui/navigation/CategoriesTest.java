/*
 * Walks from app start to a category's products. SplashActivity is set up with a MAIN intent, the
 * MainActivity it starts is launched, the second bottom tab is opened and the first subcategory is
 * tapped. Each step that depends on the server's category tree is waited on with AppRun.until.
 */
package com.dravetra.dravetra.ui.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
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
public class CategoriesTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The categories tab lists the stand-in's tree; a category opens its products. */
    @Test
    public void categoriesTabOpensACategorysProducts() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The splash screen itself starts MainActivity, so the test launches the Intent it
        // recorded.
        MainActivity main = AppRun.<MainActivity>launch(AppRun.nextStarted()).get();
        main.findViewById(R.id.bottom_navigation_tab2).performClick();
        // A one-element array lets the polling lambda hand out the fragment. The fragment appears
        // only after the tab click, so it is looked up until present.
        NavigationNewFragment[] tab = new NavigationNewFragment[1];
        AppRun.until(() -> (tab[0] = (NavigationNewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NavigationNewFragment).findFirst().orElse(null)) != null);
        AppRun.until(() -> Screens.texts(tab[0].getView()).contains("Dresses"));
        RecyclerView women = tab[0].getView().findViewById(R.id.navigation_child_list);
        // These are the first top category's children in the server's order. The first row,
        // Dresses, carries category id 111.
        assertEquals("[Dresses, Tops, Bags]", Screens.texts(women).toString());
        women.getChildAt(0).performClick();

        Intent open = AppRun.nextStarted();
        // The category id travels as a string extra.
        assertEquals("111", open.getStringExtra("categoryId"));
        View products = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(products).contains("Floral Midi Dress"));
    }
}
