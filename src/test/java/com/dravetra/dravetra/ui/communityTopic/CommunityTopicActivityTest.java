/*
 * Covers the community topics list. Its first row must show a topic with its post count and, when
 * tapped, open that topic's detail. Typing a search term must send it to the server and show the
 * no-match message. Rows are reached through firstRow, which forces a layout pass so the recycler
 * binds its first item without a real window.
 */
package com.dravetra.dravetra.ui.communityTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
public class CommunityTopicActivityTest {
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
    public void topicsListOpenDetailAndSearchShowsNoMatch() {
        // As the cabana home's "topics" entry opens it.
        CommunityTopicActivity activity = AppRun.<CommunityTopicActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityTopicActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.topic_list);
        // The adapter can have items before any row is laid out, so both conditions are polled,
        // and firstRow forces a layout on each check.
        AppRun.until(() -> list.getAdapter().getItemCount() > 0 && firstRow(list) != null);
        // The first topic's row shows its name and its post count text "2 posts".
        assertTrue(Screens.texts(firstRow(list)).containsAll(java.util.Arrays.asList("Summer Looks", "2 posts")));
        firstRow(list).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(CommunityTopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the tapped topic's id, "t1", as the "topicId" extra.
        assertEquals("t1", next.getStringExtra("topicId"));
        // Typing searches (after a pause) and a search without a match says so.
        ((EditText) activity.findViewById(R.id.search_bar)).setText("winter");
        View screen = activity.getWindow().getDecorView();
        // The whole window is scanned, since the no-match message is not inside the list's rows.
        AppRun.until(() -> Screens.texts(screen).contains("Oh no! We couldn't find this topic"));
        // The request to the community service path "/TP1001001" carries the typed text as
        // "searchContent".
        assertEquals("winter", server.lastRequest(StandInServer.Service.COMMUNITY, "/TP1001001").param("searchContent"));
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }
}
