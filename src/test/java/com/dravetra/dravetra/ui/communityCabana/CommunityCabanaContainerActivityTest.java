/*
 * Robolectric tests for the community home, CommunityCabanaContainerActivity, run against a fresh
 * server for each case. The first case signs in a user who follows one account. It checks the vote
 * text, the third tab, the loaded data of the TREND and FOLLOWING pages, and that tapping the vote
 * opens the vote detail with its id. The second case has no user signed in; it opens a post and an
 * article from the TREND list and checks what their pages show. Pages are reached through the
 * ViewPager adapter's instantiateItem, and rows through the forced layout pass in row.
 */
package com.dravetra.dravetra.ui.communityCabana;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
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
        // Adding u900 to this user's following list is what gives the home three tabs here instead
        // of the two seen in the next test.
        server.store().list("communityFollowing", user.get("id").getAsString()).add("u900");
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        TextView vote = activity.findViewById(R.id.vote_txt);
        AppRun.until(() -> "Which dress for the beach?".equals(vote.getText().toString()));
        // A user who follows someone gets the FOLLOWING tab first.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        AppRun.until(() -> tabs.getTabCount() == 3);
        ViewPager pages = activity.findViewById(R.id.viewPager);
        // Position 1 is used because the FOLLOWING tab takes position 0 for this user. With two
        // tabs, as in the next test, TREND is at 0.
        CommunityCabanaTrendFragment trend = (CommunityCabanaTrendFragment) pages.getAdapter().instantiateItem(pages, 1);
        // The fragment's view is null until it is created, so it is checked before the list. Three
        // entries means the trend load has finished.
        AppRun.until(() -> trend.getView() != null
                && ((CommunityCommonAdapter) ((RecyclerView) trend.getView().findViewById(R.id.list)).getAdapter()).getData().size() == 3);
        assertEquals("c1", ((CommunityCommonAdapter) ((RecyclerView) trend.getView().findViewById(R.id.list)).getAdapter()).getData().get(0).getId());
        // The FOLLOWING page draws the followed user's post as a post, not as the empty row.
        CommunityCabanaFollowingFragment following = (CommunityCabanaFollowingFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> following.getView() != null
                && ((CommunityCabanaFollowingAdapter) ((RecyclerView) following.getView().findViewById(R.id.list)).getAdapter()).getData().size() == 1);
        // The FOLLOWING adapter's items expose getMomentId rather than getId, so the same post,
        // c1, is matched through a different getter.
        assertEquals("c1", ((CommunityCabanaFollowingAdapter) ((RecyclerView) following.getView().findViewById(R.id.list)).getAdapter()).getData().get(0).getMomentId());
        // row forces a layout pass so the holder at position 0 exists before its views are read.
        View post = row(following.getView().findViewById(R.id.list), 0);
        assertEquals("Mia", ((TextView) post.findViewById(R.id.userName)).getText().toString());
        assertEquals("Following", ((TextView) post.findViewById(R.id.follow)).getText().toString());
        activity.findViewById(R.id.vote_content).performClick();
        // The Intent the click asked to start is only inspected here; the vote page itself is not
        // launched.
        Intent next = AppRun.nextStarted();
        assertEquals(CommunityVoteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("voteId"));
    }

    @Test
    public void trendPostAndArticleOpenTheirPages() {
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // No token is stored in this test, so the home shows two tabs and TREND sits at position
        // 0.
        AppRun.until(() -> tabs.getTabCount() == 2);
        ViewPager pages = activity.findViewById(R.id.viewPager);
        CommunityCabanaTrendFragment trend = (CommunityCabanaTrendFragment) pages.getAdapter().instantiateItem(pages, 0);
        // The wait is for at least 3 entries because the test reads row 2 below.
        AppRun.until(() -> trend.getView() != null
                && ((RecyclerView) trend.getView().findViewById(R.id.list)).getAdapter().getItemCount() >= 3);
        RecyclerView list = trend.getView().findViewById(R.id.list);
        // A user's post opens as a post, with its words and product.
        row(list, 0).performClick();
        Intent toPost = AppRun.nextStarted();
        assertEquals("c1", toPost.getStringExtra("cabanaId"));
        // The Intent produced by the click is launched as it is, so the detail page is checked
        // with exactly the extras the list passed.
        CommunityCabanaDetailActivity post = AppRun.<CommunityCabanaDetailActivity>launch(toPost).get();
        AppRun.until(() -> Screens.texts(post.getWindow().getDecorView()).contains("Linen on a hot day"));
        AppRun.until(() -> Screens.texts(post.getWindow().getDecorView()).contains("Linen Wrap Dress"));
        // The editors' article opens as the article it is.
        row(list, 2).performClick();
        Intent toArticle = AppRun.nextStarted();
        assertEquals(CommunityArticleDetailActivity.class.getName(), toArticle.getComponent().getClassName());
        CommunityArticleDetailActivity article = AppRun.<CommunityArticleDetailActivity>launch(toArticle).get();
        AppRun.until(() -> Screens.texts(article.getWindow().getDecorView()).contains("Summer Looks"));
        assertEquals("5", ((TextView) article.findViewById(R.id.supportNumber)).getText().toString());
    }

    /** A row of the list, scrolled to and bound by a layout pass. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets a row beyond the first screen be laid out. Without it,
        // findViewHolderForAdapterPosition may find no holder for that position.
        list.scrollToPosition(position);
        // Measuring and laying out at a fixed 1080 by 1920 binds the visible holders right away,
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
