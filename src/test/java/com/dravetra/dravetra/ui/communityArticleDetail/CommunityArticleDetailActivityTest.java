/*
 * Tests the community article screen against the StandInServer with a signed-in user named Ada.
 * open launches article a1 and waits until its like count is filled, which marks the article as
 * loaded. The tests then check the shown fields, a like followed by an unlike, a comment sent and
 * listed, a blank comment not sent, and a mailto link in the web view that starts no activity.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityArticleDetailActivityTest {
    private StandInServer server;
    /**
     * Kept so the tests can read the lists stored under this user's id.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        server = AppRun.start();
        user = server.store().addUser(new JsonObject());
        // The nickname is set on the stored user object in setUp, before any screen is launched.
        user.addProperty("nickname", "Ada");
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The article, as the article list opens it. */
    private CommunityArticleDetailActivity open() {
        CommunityArticleDetailActivity activity = AppRun.<CommunityArticleDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityArticleDetailActivity.class)
                        .putExtra("title", "Style Notes").putExtra("articleId", "a1")).get();
        TextView likes = activity.findViewById(R.id.supportNumber);
        // The like count stays empty until the article arrives, so every test starts from a loaded
        // screen.
        AppRun.until(() -> likes.getText().length() > 0);
        return activity;
    }

    @Test
    public void detailShowsTheArticle() {
        CommunityArticleDetailActivity activity = open();
        assertEquals("5", ((TextView) activity.findViewById(R.id.supportNumber)).getText().toString());
        assertEquals("Summer Looks", ((TextView) activity.findViewById(R.id.topic_name)).getText().toString());
        assertEquals("2 days ago", ((TextView) activity.findViewById(R.id.community_date)).getText().toString());
        // No content page to wait for: the loader is gone and the empty-comments hint shows.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status_empty_img).getVisibility());
    }

    @Test
    public void likeThenUnlike() {
        CommunityArticleDetailActivity activity = open();
        TextView likes = activity.findViewById(R.id.supportNumber);
        // The tests read this one stored list after each tap without fetching it again, so they
        // rely on it showing the server's later changes.
        JsonArray kept = server.store().list("communityLikes", user.get("id").getAsString());
        activity.findViewById(R.id.linear_3).performClick();
        // The count goes from 5 to 6 after the like and back to 5 after the unlike, so each tap
        // toggles the like.
        AppRun.until(() -> "6".equals(likes.getText().toString()));
        assertTrue(kept.contains(new JsonPrimitive("a1")));
        activity.findViewById(R.id.linear_3).performClick();
        AppRun.until(() -> "5".equals(likes.getText().toString()));
        // After the unlike, a1 is removed and the list is empty again.
        assertEquals(0, kept.size());
    }

    @Test
    public void commentIsSentAndShown() {
        CommunityArticleDetailActivity activity = open();
        ((EditText) activity.findViewById(R.id.editComment)).setText("Love the white shirt");
        activity.findViewById(R.id.send).performClick();
        TextView count = activity.findViewById(R.id.commentNumber);
        // The count reads 1 once the comment is accepted; the comments are stored under the key
        // "article a1".
        AppRun.until(() -> "1".equals(count.getText().toString()));
        assertEquals("Love the white shirt", server.store().list("communityComments", "article a1")
                .get(0).getAsJsonObject().get("content").getAsString());
        RecyclerView list = activity.findViewById(R.id.comment_list);
        // Waits for the first comment row to be bound before reading its text.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Love the white shirt", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void blankCommentIsNotSent() {
        CommunityArticleDetailActivity activity = open();
        ((EditText) activity.findViewById(R.id.editComment)).setText("   ");
        activity.findViewById(R.id.send).performClick();
        // A like sent after it (past the click debounce): once the like arrives, a comment sent
        // before it would have too.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.linear_3).performClick();
        AppRun.until(() -> server.lastRequest(StandInServer.Service.COMMUNITY, "/SQ1001002") != null);
        // lastRequest returns null for a path that was never called, which is the sign here that
        // no comment went out.
        assertNull(server.lastRequest(StandInServer.Service.COMMUNITY, "/CM1001002"));
    }

    /** A mail link in the article has no host: tapping it opens nothing and leaves the screen up. */
    @Test
    public void mailLinkInTheArticleOpensNothing() {
        CommunityArticleDetailActivity activity = open();
        WebView page = activity.findViewById(R.id.webView);
        // A minimal WebResourceRequest, so the screen's WebViewClient can be called directly
        // without loading a page.
        WebResourceRequest mail = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("mailto:style@example.com"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // true means the client handled the URL itself, so the WebView will not load it; with no
        // activity started, the tap leads nowhere.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, mail));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
