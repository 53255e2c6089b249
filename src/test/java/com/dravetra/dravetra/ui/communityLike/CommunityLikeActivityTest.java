/*
 * Robolectric tests for the likes screen, run against a fresh server for each case. A signed-in
 * user who has liked post c2 sees it as the only row. One case checks the adapter data and that
 * the row shows some of the post's text. The other taps the like control, checks that the server's
 * list empties and the count drops from 2 to 1, and checks that the row stays in the list.
 */
package com.dravetra.dravetra.ui.communityLike;

import static org.junit.Assert.assertEquals;

import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityLikeActivityTest {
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
    public void likedPostsShow() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // Likes are recorded by post id under the user's id. c2 is the only entry, so one row is
        // expected.
        server.store().list("communityLikes", user.get("id").getAsString()).add("c2");
        // As the user's own page opens it from the likes count.
        CommunityLikeActivity activity = AppRun.<CommunityLikeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityLikeActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.like_list);
        CommunityCommonAdapter rows = (CommunityCommonAdapter) list.getAdapter();
        // Waiting first for the adapter data and then for child views separates the load from the
        // layout.
        AppRun.until(() -> rows.getData().size() == 1);
        assertEquals("c2", rows.getData().get(0).getId());
        AppRun.until(() -> list.getChildCount() > 0);
        List<String> texts = Screens.texts(list);
        // Either text passes, so the check does not depend on which of the post's fields the row
        // shows.
        assertEquals(texts.toString(), true, texts.contains("Weekend picks") || texts.contains("Lea"));
    }

    @Test
    public void unlikingAPostReachesTheServerAndTheRowStays() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        server.store().list("communityLikes", user.get("id").getAsString()).add("c2");
        CommunityLikeActivity activity = AppRun.<CommunityLikeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityLikeActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.like_list);
        AppRun.until(() -> list.getChildCount() > 0);
        android.widget.TextView count = list.getChildAt(0).findViewById(R.id.supportCount);
        // The count is read before the tap, so the drop to 1 below is measured from it.
        assertEquals("2", count.getText().toString());
        list.getChildAt(0).findViewById(R.id.support_linear).performClick();
        // The server's list must empty first. The shown count is then read from the row view
        // fetched again.
        AppRun.until(() -> server.store().list("communityLikes", user.get("id").getAsString()).size() == 0);
        AppRun.until(() -> "1".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.supportCount)).getText().toString()));
        // The adapter still holds one item: unliking changes the row's count but does not remove
        // the row from this list.
        assertEquals(1, ((CommunityCommonAdapter) list.getAdapter()).getData().size());
    }
}
