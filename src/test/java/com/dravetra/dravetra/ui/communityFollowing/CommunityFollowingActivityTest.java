/*
 * Robolectric tests for the following screen, a ViewPager with a users tab at position 0 and a
 * topics tab at position 1. Before launch, a signed-in user is given one followed user and, in the
 * second case, one followed topic in the server's store. The first case checks the single row on
 * the users tab. The second taps each row's follow button, then checks that the matching store
 * list is empty and that the topic's button reads Follow again.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
public class CommunityFollowingActivityTest {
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
    public void followedUsersShow() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // u901 is the followed user, stored under the signed-in user's id.
        server.store().list("communityFollowing", user.get("id").getAsString()).add("u901");
        // As the user's own page opens it from the following count.
        CommunityFollowingActivity activity = AppRun.<CommunityFollowingActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityFollowingActivity.class)).get();
        ViewPager pages = activity.findViewById(R.id.viewPager);
        // instantiateItem at position 0 gives the users tab's fragment. Its view stays null until
        // it is created, hence the null check in the wait.
        Fragment users = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> users.getView() != null
                && ((RecyclerView) users.getView().findViewById(R.id.user_list)).getChildCount() == 1);
        List<String> row = Screens.texts(((RecyclerView) users.getView().findViewById(R.id.user_list)).getChildAt(0));
        assertTrue(row.toString(), row.contains("Lea"));
        assertTrue(row.toString(), row.contains("Following"));
    }

    @Test
    public void aFollowedUserAndAFollowedTopicAreUnfollowedFromTheirTabs() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The id is kept in me because both store lists below and the checks after the clicks use
        // it.
        String me = user.get("id").getAsString();
        server.store().list("communityFollowing", me).add("u901");
        server.store().list("communityTopicFollows", me).add("t1");
        CommunityFollowingActivity activity = AppRun.<CommunityFollowingActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityFollowingActivity.class)).get();
        ViewPager pages = activity.findViewById(R.id.viewPager);
        Fragment users = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> users.getView() != null
                && ((RecyclerView) users.getView().findViewById(R.id.user_list)).getChildCount() == 1);
        View userRow = ((RecyclerView) users.getView().findViewById(R.id.user_list)).getChildAt(0);
        userRow.findViewById(R.id.follow).performClick();
        // The unfollow of the user is judged by the server's list alone; the row's text is not
        // checked after this click.
        AppRun.until(() -> server.store().list("communityFollowing", me).size() == 0);
        // The TOPICS tab lists the followed topic; its button unfollows it.
        Fragment topics = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        AppRun.until(() -> topics.getView() != null
                && ((RecyclerView) topics.getView().findViewById(R.id.topic_list)).getChildCount() == 1);
        TextView follow = ((RecyclerView) topics.getView().findViewById(R.id.topic_list)).getChildAt(0).findViewById(R.id.follow);
        assertEquals("Following", follow.getText().toString());
        follow.performClick();
        // The row is read again in the condition, so a rebind into a new view is still seen.
        AppRun.until(() -> "Follow".equals(((TextView) ((RecyclerView) topics.getView().findViewById(R.id.topic_list))
                .getChildAt(0).findViewById(R.id.follow)).getText().toString()));
        // This list is now empty as well: each click removed the single entry of its list.
        assertEquals(0, server.store().list("communityTopicFollows", me).size());
    }
}
