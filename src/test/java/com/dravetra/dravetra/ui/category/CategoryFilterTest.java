/*
 * Opens CategoryActivity for category 111 and works its filter panel. Choosing a colour and
 * confirming must send that colour with the product request and narrow the list. A category whose
 * products carry only women's sizes must show no kids' size row.
 */
package com.dravetra.dravetra.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class CategoryFilterTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The filter panel's colour, confirmed, asks the category's products again with it; only those are listed. */
    @Test
    public void aChosenColourReRequestsTheProducts() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        open.putExtra("cg_Id", "111");
        CategoryActivity screen = AppRun.<CategoryActivity>launch(open).get();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Linen Wrap Dress"));
        RecyclerView colours = screen.findViewById(R.id.color_list);
        // The colour adapter must hold three entries before the panel is opened, so the tap below
        // picks from a complete list.
        AppRun.until(() -> colours.getAdapter() != null && colours.getAdapter().getItemCount() == 3);

        screen.findViewById(R.id.filter_menu_filter_layout).performClick();
        // Opening the panel lays out the rows; an adapter count alone does not mean there are
        // child views to click.
        AppRun.until(() -> colours.getChildCount() == 3);
        // Red, Navy, Floral: Floral is the third
        colours.getChildAt(2).findViewById(R.id.fliter_item).performClick();
        screen.findViewById(R.id.filter_confirm_tv).performClick();

        // The next product request must carry FLORAL as filterColor, and the checks that follow
        // wait for the narrowed result.
        AppRun.until(() -> "FLORAL".equals(server.lastRequest(StandInServer.Service.NEW, "/MZ2001002").param("filterColor")));
        // Linen Wrap Dress must leave the screen while Floral Midi Dress stays, which shows the
        // list was redrawn from the filtered answer, not merely re-requested.
        AppRun.until(() -> !Screens.texts(root).contains("Linen Wrap Dress"));
        assertTrue(Screens.texts(root).contains("Floral Midi Dress"));
    }

    /** The category's products have women's sizes only: the panel shows no kids' size row to open. */
    @Test
    public void noKidsSizeRowWithoutKidsSizes() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        open.putExtra("cg_Id", "111");
        CategoryActivity screen = AppRun.<CategoryActivity>launch(open).get();
        RecyclerView women = screen.findViewById(R.id.women_list);
        // Waits until the women's size list is filled, so the size data has loaded before the
        // kids' row is checked.
        AppRun.until(() -> women.getAdapter() != null && women.getAdapter().getItemCount() > 0);

        screen.findViewById(R.id.filter_menu_filter_layout).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.kid_linear).getVisibility());
    }
}
