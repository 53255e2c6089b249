package com.dravetra.dravetra.ui.communityCabana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.google.android.material.tabs.TabLayout;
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
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        // Following no one: TREND and NEWEST only.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        AppRun.until(() -> tabs.getTabCount() == 2);
        assertEquals("NEWEST", tabs.getTabAt(1).getText().toString());
        ViewPager pages = activity.findViewById(R.id.viewPager);
        CommunityCabanaNewestFragment newest = (CommunityCabanaNewestFragment) pages.getAdapter().instantiateItem(pages, 1);
        AppRun.until(() -> newest.getView() != null
                && ((CommunityCommonAdapter) ((RecyclerView) newest.getView().findViewById(R.id.list)).getAdapter()).getData().size() == 3);
        RecyclerView list = newest.getView().findViewById(R.id.list);
        View row = firstRow(list);
        assertEquals("Linen on a hot day", ((TextView) row.findViewById(R.id.content)).getText().toString());
        TextView count = row.findViewById(R.id.supportCount);
        assertEquals("3", count.getText().toString());
        row.findViewById(R.id.support_linear).performClick();
        AppRun.until(() -> "4".equals(((TextView) firstRow(list).findViewById(R.id.supportCount)).getText().toString()));
        assertTrue(server.store().list("communityLikes", user.get("id").getAsString()).contains(new JsonPrimitive("c1")));
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
