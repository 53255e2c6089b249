/*
 * A Robolectric test for the followers screen, run against a fresh server. A signed-in user with
 * one follower, u900, sees that follower as the only row. Tapping the row's follow button changes
 * it to Following, and the server adds u900 to the user's following list.
 */
package com.dravetra.dravetra.ui.communityFollower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class CommunityFollowerActivityTest {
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
    public void followersShowAndOneIsFollowedBack() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The follower is added under the signed-in user's id, which gives the list exactly one
        // row.
        server.store().list("communityFollowers", user.get("id").getAsString()).add("u900");
        // As the user's own page opens it from the followers count.
        CommunityFollowerActivity activity = AppRun.<CommunityFollowerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityFollowerActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.follower_list);
        // getChildCount counts the row views attached to the list, so it reaches 1 once the single
        // follower is laid out.
        AppRun.until(() -> list.getChildCount() == 1);
        List<String> row = Screens.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("Mia"));
        TextView follow = list.getChildAt(0).findViewById(R.id.follow);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        // The row's button is looked up again in the condition, since the click may rebind the row
        // into a new view.
        AppRun.until(() -> "Following".equals(((TextView) list.getChildAt(0).findViewById(R.id.follow)).getText().toString()));
        assertTrue(server.store().list("communityFollowing", user.get("id").getAsString()).contains(new JsonPrimitive("u900")));
    }
}
