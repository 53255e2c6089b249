package com.dravetra.dravetra.ui.communityCabana;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityCabanaContainerActivityTest {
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
    public void homeShowsItsVoteTrendPostsAndTheFollowingTab() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        server.store().list("communityFollowing", user.get("id").getAsString()).add("u900");
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        TextView vote = activity.findViewById(R.id.vote_txt);
        AppRun.until(() -> "Which dress for the beach?".equals(vote.getText().toString()));
        // A user who follows someone gets the FOLLOWING tab first.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        AppRun.until(() -> tabs.getTabCount() == 3);
        ViewPager pages = activity.findViewById(R.id.viewPager);
        CommunityCabanaTrendFragment trend = (CommunityCabanaTrendFragment) pages.getAdapter().instantiateItem(pages, 1);
        AppRun.until(() -> trend.getView() != null
                && ((CommunityCommonAdapter) ((RecyclerView) trend.getView().findViewById(R.id.list)).getAdapter()).getData().size() == 2);
        assertEquals("c1", ((CommunityCommonAdapter) ((RecyclerView) trend.getView().findViewById(R.id.list)).getAdapter()).getData().get(0).getId());
        // The FOLLOWING page lists the followed user's post.
        CommunityCabanaFollowingFragment following = (CommunityCabanaFollowingFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> following.getView() != null
                && ((CommunityCabanaFollowingAdapter) ((RecyclerView) following.getView().findViewById(R.id.list)).getAdapter()).getData().size() == 1);
        assertEquals("c1", ((CommunityCabanaFollowingAdapter) ((RecyclerView) following.getView().findViewById(R.id.list)).getAdapter()).getData().get(0).getMomentId());
        activity.findViewById(R.id.vote_content).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(CommunityVoteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("voteId"));
    }
}
