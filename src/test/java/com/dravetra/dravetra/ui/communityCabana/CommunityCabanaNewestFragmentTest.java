/*
 * Robolectric tests for the NEWEST tab of the community home. Each case signs a user in, opens the
 * home through newestList (which waits until the tab's adapter holds a given number of entries),
 * and reads rows through the forced layout pass in firstRow. One case likes the first post and
 * checks that the count goes from 3 to 4 and that the server records c1. The other seeds the
 * user's own post, opens it, deletes it through the confirmation dialog, and checks that both the
 * open list and a freshly opened home are back to three entries.
 */
package com.dravetra.dravetra.ui.communityCabana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityCabanaNewestFragmentTest {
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
    public void newestTabListsThePostsAndALikeReachesTheServer() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // Three is the number of entries the feed holds before anything is added to the store.
        RecyclerView list = newestList(3);
        View row = firstRow(list);
        assertEquals("Linen on a hot day", ((TextView) row.findViewById(R.id.content)).getText().toString());
        TextView count = row.findViewById(R.id.supportCount);
        assertEquals("3", count.getText().toString());
        // The click goes to the support_linear container, not to the count text read above.
        row.findViewById(R.id.support_linear).performClick();
        // The row is looked up again inside the condition because the rebind after the like may
        // show it in another holder, while count keeps the old view.
        AppRun.until(() -> "4".equals(((TextView) firstRow(list).findViewById(R.id.supportCount)).getText().toString()));
        assertTrue(server.store().list("communityLikes", user.get("id").getAsString()).contains(new JsonPrimitive("c1")));
    }

    /** A member opens her own post from the newest list and deletes it: it leaves the list, and the list loaded again. */
    @Test
    public void ownPostDeletedFromItsPageLeavesTheFeed() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        JsonObject post = new JsonObject();
        post.addProperty("id", server.store().newId());
        post.addProperty("content", "My first linen dress");
        post.add("imageUrlList", new JsonArray());
        post.add("productIdList", new JsonArray());
        post.add("userId", user.get("id"));
        // The post is stored both under the user's id and under "*". With it, the newest list
        // holds four entries instead of three, and this post comes first.
        server.store().list("communityPosts", user.get("id").getAsString()).add(post);
        server.store().list("communityPosts", "*").add(post);

        RecyclerView list = newestList(4);
        assertEquals("My first linen dress", ((TextView) firstRow(list).findViewById(R.id.content)).getText().toString());
        // A click on the whole row opens the post's page. nextStarted gives the Intent for that
        // page, which is then launched.
        firstRow(list).performClick();
        CommunityCabanaDetailActivity page = AppRun.<CommunityCabanaDetailActivity>launch(AppRun.nextStarted()).get();
        View delete = page.findViewById(R.id.top_title_delete_community);
        // The test waits until the delete button is visible before clicking it.
        AppRun.until(() -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        // The dialog is found by its tag. Its view must exist before the positive button inside it
        // can be clicked.
        AppRun.until(() -> page.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null
                && ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UsualDialog")).getView() != null);
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UsualDialog")).requireView()
                .findViewById(R.id.usual_dialog_positive).performClick();
        // Once the page is finishing, the list opened earlier is checked for its reload.
        AppRun.until(page::isFinishing);

        // The list opened before the delete drops back to three entries, with the seeded post gone
        // from the top.
        AppRun.until(() -> ((CommunityCommonAdapter) list.getAdapter()).getData().size() == 3);
        assertEquals("Linen on a hot day", ((TextView) firstRow(list).findViewById(R.id.content)).getText().toString());
        // A second home opened now also starts with three entries, so the delete took effect on
        // the server and not only on the screen.
        assertEquals("Linen on a hot day", ((TextView) firstRow(newestList(3)).findViewById(R.id.content)).getText().toString());
    }

    /** The NEWEST tab's list of a community home just opened, once it holds that many entries. */
    private static RecyclerView newestList(int entries) {
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        // Following no one: TREND and NEWEST only.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        AppRun.until(() -> tabs.getTabCount() == 2);
        // Index 1 is NEWEST when there are two tabs, and instantiateItem below relies on that
        // position.
        assertEquals("NEWEST", tabs.getTabAt(1).getText().toString());
        ViewPager pages = activity.findViewById(R.id.viewPager);
        CommunityCabanaNewestFragment newest = (CommunityCabanaNewestFragment) pages.getAdapter().instantiateItem(pages, 1);
        // Waiting for the exact entry count, not only for a view, keeps callers from reading rows
        // of a list that is still loading.
        AppRun.until(() -> newest.getView() != null
                && ((CommunityCommonAdapter) ((RecyclerView) newest.getView().findViewById(R.id.list)).getAdapter()).getData().size() == entries);
        return newest.getView().findViewById(R.id.list);
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        // A fixed 1080 by 1920 measure and layout binds position 0 right away.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
