/*
 * Covers a topic's detail screen: its header, its post list and following the topic. The open
 * helper launches the screen as a topic row would, with "topicId" and "topicName", and returns
 * once the post count has loaded. The tests then read the pager's first page and the follow
 * button, checking the screen against the server's store.
 */
package com.dravetra.dravetra.ui.communityTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityTopicDetailActivityTest {
    /**
     * Fresh per test, so a follow stored in followThenUnfollow cannot leak into the header test.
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

    /** The topic, as the cabana home's topic row opens it. */
    private CommunityTopicDetailActivity open() {
        CommunityTopicDetailActivity activity = AppRun.<CommunityTopicDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityTopicDetailActivity.class)
                        .putExtra("topicId", "t1").putExtra("topicName", "Summer Looks")).get();
        TextView posts = activity.findViewById(R.id.post_numer);
        // An empty post_numer means the header request has not returned yet, so callers must not
        // read header views before this wait ends.
        AppRun.until(() -> posts.getText().length() > 0);
        return activity;
    }

    @Test
    public void topicShowsItsHeaderAndPosts() {
        CommunityTopicDetailActivity activity = open();
        assertEquals("Summer Looks", ((TextView) activity.findViewById(R.id.topic_name)).getText().toString());
        // The header loaded by open() shows the topic's count of two posts.
        assertEquals("2 posts", ((TextView) activity.findViewById(R.id.post_numer)).getText().toString());
        // The HOTTEST page lists the topic's posts, most liked first.
        ViewPager pages = activity.findViewById(R.id.viewPager);
        // Page 0 is the HOTTEST page; its fragment's view must already exist here, or getView()
        // returns null and the lookup fails.
        RecyclerView list = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.list);
        CommunityCommonAdapter rows = (CommunityCommonAdapter) list.getAdapter();
        // Both posts of the topic are awaited before order is checked.
        AppRun.until(() -> rows.getData().size() == 2);
        // The most liked post comes first, so "c1" is expected at index 0.
        assertEquals("c1", rows.getData().get(0).getId());
    }

    @Test
    public void followThenUnfollow() {
        JsonObject user = server.store().addUser(new JsonObject());
        // The token must be set before open(), or the screen loads as signed out.
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        CommunityTopicDetailActivity activity = open();
        TextView follow = activity.findViewById(R.id.follow_1);
        // The label is checked right after open() with no wait, so the follow state is already
        // shown once the header has loaded.
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        AppRun.until(() -> "Following".equals(follow.getText().toString()));
        // The follow is stored under the user's id as a list of topic ids, here the one primitive
        // "t1".
        assertTrue(server.store().list("communityTopicFollows", user.get("id").getAsString()).contains(new JsonPrimitive("t1")));
        follow.performClick();
        AppRun.until(() -> "Follow".equals(follow.getText().toString()));
        // Unfollowing removes the entry, so the user's stored list becomes empty rather than
        // holding a flag.
        assertEquals(0, server.store().list("communityTopicFollows", user.get("id").getAsString()).size());
    }
}
