/*
 * Robolectric tests for the article list screen. Each case starts a fresh server in setUp and
 * stops it in tearDown, then launches CommunityArticleListActivity with a module id and title in
 * its Intent. Every check waits until the RecyclerView has bound its first row. One case checks
 * that row's title and the moduleId parameter the server received. The other signs a user in, taps
 * the like icon, and checks both the shown count and the server's record of the like.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityArticleListActivityTest {
    /**
     * A new server is made for each case. Its store is where the cases seed users and read back
     * likes.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The article module's list, as the cabana home opens it. */
    private CommunityArticleListActivity open() {
        // The "id" extra, m1, is the value the first test expects to find as the moduleId request
        // parameter.
        return AppRun.<CommunityArticleListActivity>launch(new Intent(RuntimeEnvironment.getApplication(), CommunityArticleListActivity.class)
                .putExtra("id", "m1").putExtra("title", "Style Notes")).get();
    }

    private RecyclerView.ViewHolder firstRow(CommunityArticleListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.article_list);
        // The one-slot array lets the lambda below keep the holder it found, because a lambda can
        // only capture effectively final locals.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The holder is null until a layout pass has bound position 0, so the lookup is repeated
        // inside the condition instead of being done once.
        AppRun.until(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        return row[0];
    }

    @Test
    public void listShowsTheServersArticles() {
        RecyclerView.ViewHolder row = firstRow(open());
        assertEquals("Five ways to wear white", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("m1", server.lastRequest(StandInServer.Service.COMMUNITY, "/WZ1001001").param("moduleId"));
    }

    @Test
    public void likeIsSentAndCounted() {
        JsonObject user = server.store().addUser(new JsonObject());
        // The token is stored before launch, so the like below is made as this user and is
        // recorded under this user's id.
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        CommunityArticleListActivity activity = open();
        firstRow(activity).itemView.findViewById(R.id.support_img).performClick();
        // The changed row is bound anew (maybe in another holder): read the row as shown now.
        AppRun.until(() -> "6".equals(((TextView) firstRow(activity).itemView.findViewById(R.id.supportNumber)).getText().toString()));
        // Likes are kept per user id, so this reads the list of the user added above.
        assertTrue(server.store().list("communityLikes", user.get("id").getAsString()).contains(new JsonPrimitive("a1")));
    }
}
