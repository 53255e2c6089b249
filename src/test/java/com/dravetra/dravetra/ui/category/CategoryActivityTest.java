/*
 * Opens CategoryActivity for category 111 and checks the product request the server received:
 * first for the category id, then for the sort parameter after a sort row is tapped.
 */
package com.dravetra.dravetra.ui.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A category's products are listed; a sort choice asks page 1 again with that sort. */
    @Test
    public void listsTheCategoryAndSendsTheChosenSort() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        open.putExtra("cg_Id", "111");
        CategoryActivity screen = AppRun.<CategoryActivity>launch(open).get();
        View root = screen.getWindow().getDecorView();
        // The product name appears only once the first product request has been answered, so the
        // request checked next has already been made.
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
        assertEquals("111", server.lastRequest(StandInServer.Service.NEW, "/MZ2001002").param("categoryId"));

        screen.findViewById(R.id.filter_menu_sort_layout).performClick();
        RecyclerView sorts = screen.findViewById(R.id.sorts_list_view);
        AppRun.until(() -> sorts.getChildCount() > 2);
        // The third row (index 2) must map to price_asc, and waiting on the last request's sort
        // param shows that a new request went out with it.
        sorts.getChildAt(2).performClick();
        AppRun.until(() -> "price_asc".equals(server.lastRequest(StandInServer.Service.NEW, "/MZ2001002").param("sort")));
    }

}
