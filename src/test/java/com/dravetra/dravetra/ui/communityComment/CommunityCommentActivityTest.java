/*
 * Robolectric tests for the comments page, CommunityCommentActivity, run against a fresh server
 * for each case. One case seeds a comment for article a1, sends a second one through the edit box
 * and send button, and checks that both the reloaded adapter data and the server's stored list end
 * with the new comment. The other case opens the page for a post with no comments, waits for the
 * empty-state text, then idles the main looper for a second to check that no layout pass stays
 * requested.
 */
package com.dravetra.dravetra.ui.communityComment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommunityCommentActivityTest {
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
    public void aCommentSentFromTheCommentsPageIsKeptAndListed() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonObject earlier = new JsonObject();
        earlier.addProperty("commentId", "k1");
        earlier.addProperty("content", "Lovely");
        earlier.addProperty("userId", "u900");
        earlier.addProperty("userName", "Mia");
        // The key "article a1" matches the articleId extra given below, so the page starts with
        // this one comment.
        server.store().list("communityComments", "article a1").add(earlier);
        // As the article page's "all comments" row opens it.
        CommunityCommentActivity activity = AppRun.<CommunityCommentActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentActivity.class)
                        .putExtra("articleId", "a1")).get();
        RecyclerView list = activity.findViewById(R.id.comment_list);
        // Waiting for the earlier comment makes sure the first load is done before sending, so the
        // size check of 2 below counts the sent comment.
        AppRun.until(() -> Screens.texts(list).contains("Lovely"));
        ((EditText) activity.findViewById(R.id.editComment)).setText("So good");
        activity.findViewById(R.id.send).performClick();
        // The list is loaded again and holds the new comment after the earlier one.
        CommunityCommentListAdapter rows = (CommunityCommentListAdapter) list.getAdapter();
        AppRun.until(() -> rows.getData().size() == 2);
        // Index 1 is checked because the new comment follows the earlier one, both in the adapter
        // and in the server's list.
        assertEquals("So good", rows.getData().get(1).getContent());
        assertEquals("So good", server.store().list("communityComments", "article a1").get(1)
                .getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void thePageOfAPostWithNoCommentsShowsItsEmptyState() {
        // As a post's comment row opens it; the stand-in holds no comments for the post.
        CommunityCommentActivity activity = AppRun.<CommunityCommentActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCommentActivity.class)
                        .putExtra("momentId", "m1")).get();
        View page = activity.findViewById(android.R.id.content);
        // The expected text holds a line break, so it must match the whole two-line string.
        String empty = "No comments yet!\nBe the first to leave a comment";
        AppRun.until(() -> Screens.texts(page).contains(empty));
        // The page then stays as it is: no layout pass is left pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!page.isLayoutRequested() && Screens.texts(page).contains(empty));
    }
}
