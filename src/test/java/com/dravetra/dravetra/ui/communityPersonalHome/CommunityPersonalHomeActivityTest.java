/*
 * Exercises a member's personal page: following and unfollowing another member from it, and
 * listing, on a member's own page, the article that member faved. Each test seeds a user in the
 * server's store and sets the "u_t" token, then launches the screens with intents shaped as other
 * screens send them. Both the on-screen counts and labels and the store lists are checked. Waits
 * use AppRun.until because every count and label arrives from asynchronous requests.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityPersonalHomeActivityTest {
    /**
     * A new server per test, stopped in tearDown, so follows and faves from one test never show up
     * in another.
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

    @Test
    public void followThenUnfollowAnotherUser() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // Another user's page, as a post's author head opens it.
        CommunityPersonalHomeActivity activity = AppRun.<CommunityPersonalHomeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityPersonalHomeActivity.class)
                        .putExtra("userId", "u900")).get();
        // On another member's page the edit_profile view acts as the follow button, and its label
        // switches between "FOLLOW" and "FOLLOWING".
        TextView button = activity.findViewById(R.id.edit_profile);
        TextView followers = activity.findViewById(R.id.followerNum);
        AppRun.until(() -> "FOLLOW".equals(button.getText().toString()));
        // The followed member "u900" is not seeded, so the follower count starts at "0".
        assertEquals("0", followers.getText().toString());
        button.performClick();
        // The wait is on the count going from "0" to "1"; the label is then expected to read
        // "FOLLOWING" as well.
        AppRun.until(() -> "1".equals(followers.getText().toString()));
        assertEquals("FOLLOWING", button.getText().toString());
        // The follow is stored under the follower's id as a list of followed ids, compared as a
        // JSON string primitive.
        assertTrue(server.store().list("communityFollowing", user.get("id").getAsString()).contains(new JsonPrimitive("u900")));
        button.performClick();
        // A second click reverses the follow: the count drops back to "0" and the label returns to
        // "FOLLOW".
        AppRun.until(() -> "0".equals(followers.getText().toString()));
        assertEquals("FOLLOW", button.getText().toString());
    }

    @Test
    public void ownPageListsTheFavedArticle() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The fave is made through the article screen first, so the personal page must read it
        // back from the server.
        CommunityArticleDetailActivity article = AppRun.<CommunityArticleDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityArticleDetailActivity.class)
                        .putExtra("articleId", "a1")).get();
        TextView faves = article.findViewById(R.id.favNumber);
        AppRun.until(() -> "0".equals(faves.getText().toString()));
        // Tapping linear_1 faves the article, raising favNumber from "0" to "1".
        article.findViewById(R.id.linear_1).performClick();
        AppRun.until(() -> "1".equals(faves.getText().toString()));
        // The user's own page, as the post's author head opens it: FAVES lists the article.
        CommunityPersonalHomeActivity home = AppRun.<CommunityPersonalHomeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityPersonalHomeActivity.class)
                        .putExtra("userId", user.get("id").getAsString())).get();
        ViewPager pages = home.findViewById(R.id.viewPager);
        // The pager's adapter is set after loading and must hold two pages before the faves page
        // can be reached.
        AppRun.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Page index 1, the second page, is the FAVES list; instantiateItem returns the fragment
        // the pager holds for that position.
        CommunityCommonFragment faved = (CommunityCommonFragment) pages.getAdapter().instantiateItem(pages, 1);
        // Polled until the fragment has a view and its adapter holds exactly the one faved
        // article, whose id must be "a1".
        AppRun.until(() -> faved.getView() != null && ((CommunityCommonAdapter) ((RecyclerView) faved.getView()
                .findViewById(R.id.list)).getAdapter()).getData().size() == 1);
        assertEquals("a1", ((CommunityCommonAdapter) ((RecyclerView) faved.getView().findViewById(R.id.list))
                .getAdapter()).getData().get(0).getId());
    }
}
