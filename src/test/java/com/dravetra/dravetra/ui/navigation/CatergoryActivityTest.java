/*
 * Opens CatergoryActivity directly and waits until its window shows the top-category tabs Women
 * and Men and the first tab's subcategory Dresses.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Intent;
import android.view.View;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CatergoryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The category screen shows a tab per top category and the first one's subcategories. */
    @Test
    public void showsTheCategoryTree() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CatergoryActivity.class);
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        // containsAll ignores order and any other labels on screen. The polling covers the
        // asynchronous load of the tree.
        AppRun.until(() -> Screens.texts(root).containsAll(Arrays.asList("Women", "Men", "Dresses")));
    }
}
