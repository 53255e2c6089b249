/*
 * Opens the video-list deep link for category 111 through the app router and launches the activity
 * it starts. It waits for a product name, checks that the list request named collection 111, then
 * opens the sort menu, taps its third row and waits until a list request carries sort code 6.
 */
package com.dravetra.dravetra.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Idling the main looper first lets queued main-thread work run while the server is still
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The video-list route opens a category's products; a sort choice is sent with the next page. */
    @Test
    public void listsTheCollectionAndSendsTheChosenSort() {
        ARouterWithActionUtil.openUrl(RuntimeEnvironment.getApplication(),
                "Dravetra://hybrid/page/videoList?parameters={\"categoryId\":\"111\"}");
        // openUrl only records the start; nextStarted takes that intent and launch builds the
        // activity from it.
        CollectionActivity screen = AppRun.<CollectionActivity>launch(AppRun.nextStarted()).get();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
        // The route's categoryId reaches the list request as its collectionId parameter.
        assertEquals("111", server.lastRequest(StandInServer.Service.NEW,
                "/service/collection/productInfo/list/page/allInfo").param("collectionId"));

        screen.findViewById(R.id.filter_menu_sort_layout).performClick();
        RecyclerView sorts = screen.findViewById(R.id.sorts_list_view);
        AppRun.until(() -> sorts.getChildCount() > 2);
        // Index 2 is the third sort row; the wait below expects its code, 6, on the next page
        // request.
        sorts.getChildAt(2).performClick();
        AppRun.until(() -> "6".equals(server.lastRequest(StandInServer.Service.NEW,
                "/service/collection/productInfo/list/page/allInfo").param("sort")));
    }
}
