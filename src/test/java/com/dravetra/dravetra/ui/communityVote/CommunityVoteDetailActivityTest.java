/*
 * Covers voting on a single vote's detail screen. A signed-in vote must reach the server and swap
 * the buttons for percentage results. A signed-out vote must open the login screen and store
 * nothing. Both tests wait for bottom_view to become visible as the sign that the vote has loaded
 * before tapping.
 */
package com.dravetra.dravetra.ui.communityVote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.JsonObject;
import com.dravetra.dravetra.ui.login.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityVoteDetailActivityTest {
    /**
     * New per test, so the stored choices for vote "v1" start empty in each test.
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
    public void voteReachesTheServerAndTheResultShows() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The vote, as the cabana home's vote card opens it.
        CommunityVoteDetailActivity activity = AppRun.<CommunityVoteDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityVoteDetailActivity.class)
                        .putExtra("voteId", "v1")).get();
        View buttons = activity.findViewById(R.id.linear_vote);
        // bottom_view becomes visible once the vote's data has loaded, so buttons are not tapped
        // before then.
        AppRun.until(() -> activity.findViewById(R.id.bottom_view).getVisibility() == View.VISIBLE);
        // With no prior vote by this user the voting buttons are shown.
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // vote_2 is the right-hand option, which is why the result is read from right_num.
        activity.findViewById(R.id.vote_2).performClick();
        TextView right = activity.findViewById(R.id.right_num);
        // A single vote, all for the right option, gives "100%" on the right and "0%" on the left.
        AppRun.until(() -> "100%".equals(right.getText().toString()));
        assertEquals("0%", ((TextView) activity.findViewById(R.id.left_num)).getText().toString());
        // Once voted, the buttons hide so the user cannot vote again from this screen.
        assertEquals(View.GONE, buttons.getVisibility());
        JsonObject choice = server.store().list("communityVotes", "v1").get(0).getAsJsonObject();
        assertEquals(user.get("id").getAsString(), choice.get("userId").getAsString());
        // The second button records productId "1002", and the choice is stored under the vote id
        // "v1" with the voter's id.
        assertEquals("1002", choice.get("productId").getAsString());
    }

    @Test
    public void aSignedOutVoteOpensTheLoginAndReachesNoServer() {
        // No token is set here, so the tap must not reach the server.
        CommunityVoteDetailActivity activity = AppRun.<CommunityVoteDetailActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityVoteDetailActivity.class)
                        .putExtra("voteId", "v1")).get();
        AppRun.until(() -> activity.findViewById(R.id.bottom_view).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.vote_1).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told where it was opened from by "is_from_community" set to the
        // string "1".
        assertEquals("1", next.getStringExtra("is_from_community"));
        // No choice is stored for "v1", so the signed-out tap sent no vote.
        assertEquals(0, server.store().list("communityVotes", "v1").size());
    }
}
