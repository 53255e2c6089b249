/*
 * Covers voting straight from the community vote list. A signed-in tap on a row's button must
 * update that row's rates and count and store the choice. A signed-out tap must open the login
 * screen instead. Rows are read through firstRow, which forces a layout so the recycler binds
 * position 0 in this window-less test. It is re-read after each change because the recycler may
 * rebind a different view.
 */
package com.dravetra.dravetra.ui.communityVote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class CommunityVoteListActivityTest {
    /**
     * Fresh per test, so vote "v1" starts each test with no stored choices.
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
    public void voteFromTheListShowsTheRatesAndReachesTheServer() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // As the cabana home's "votes" entry opens it.
        CommunityVoteListActivity activity = AppRun.<CommunityVoteListActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityVoteListActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.vote_list);
        // Both the adapter's count and a bound first row are polled, since items can arrive before
        // any row is laid out.
        AppRun.until(() -> list.getAdapter().getItemCount() > 0 && firstRow(list) != null);
        assertEquals("Which dress for the beach?", ((TextView) firstRow(list).findViewById(R.id.title)).getText().toString());
        // linear_1 holds the voting buttons and is visible before the user has voted.
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.linear_1).getVisibility());
        firstRow(list).findViewById(R.id.vote_1).performClick();
        // vote_1 is the left option; one vote for it makes left_num "100%", and the row is fetched
        // again after the wait because a rebind can replace it.
        AppRun.until(() -> "100%".equals(((TextView) firstRow(list).findViewById(R.id.left_num)).getText().toString()));
        View row = firstRow(list);
        assertEquals("0%", ((TextView) row.findViewById(R.id.right_num)).getText().toString());
        // The count text is the number followed by " votes", so one vote shows "1 votes".
        assertEquals("1 votes", ((TextView) row.findViewById(R.id.vote_num)).getText().toString());
        // After voting, the row hides its buttons.
        assertEquals(View.GONE, row.findViewById(R.id.linear_1).getVisibility());
        JsonObject choice = server.store().list("communityVotes", "v1").get(0).getAsJsonObject();
        assertEquals(user.get("id").getAsString(), choice.get("userId").getAsString());
        // The first button records productId "1001", stored under vote "v1" with the voter's id.
        assertEquals("1001", choice.get("productId").getAsString());
    }

    @Test
    public void aSignedOutVoteFromTheListOpensTheLoginAndReachesNoServer() {
        CommunityVoteListActivity activity = AppRun.<CommunityVoteListActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityVoteListActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.vote_list);
        AppRun.until(() -> list.getAdapter().getItemCount() > 0 && firstRow(list) != null);
        firstRow(list).findViewById(R.id.vote_2).performClick();
        // The login start is read right after the click with no wait, so it is expected to happen
        // at once.
        assertEquals(LoginNewActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // Nothing is stored for "v1", so no request reached the server.
        assertEquals(0, server.store().list("communityVotes", "v1").size());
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
