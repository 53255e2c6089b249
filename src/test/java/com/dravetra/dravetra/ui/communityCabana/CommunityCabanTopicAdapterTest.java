package com.dravetra.dravetra.ui.communityCabana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CommunityCabanTopicAdapterTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A row that showed one event and is reused for another counts down only the event it now shows,
     * in the container's topic list and in the cabana tab's (CommunityCabanTopicAdapter_New).
     */
    @Test
    public void reusedRowCountsDownOnlyTheEventItNowShows() {
        assertReusedRowCountsDownOnlyItsEvent(new CommunityCabanTopicAdapter_1());
        assertReusedRowCountsDownOnlyItsEvent(new CommunityCabanTopicAdapter_New());
    }

    private void assertReusedRowCountsDownOnlyItsEvent(BaseQuickAdapter<CommunityTopicParentBean.CommunityTopicBean, ?> adapter) {
        CommunityCabanaContainerActivity activity = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Ten days and three and a half hours left, then (half a second later) two days and five and a
        // half hours: the half hour keeps the shown hour while the case runs on a slow machine.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(event(((10 * 24) + 3) * 3600 + 1800))));
        View row = firstRow(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        adapter.setNewData(new ArrayList<>(Collections.singletonList(event(((2 * 24) + 5) * 3600 + 1800))));
        assertSame(row, firstRow(list));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals("2D", ((TextView) row.findViewById(R.id.home_day)).getText().toString());
            assertEquals("05", ((TextView) row.findViewById(R.id.home_hour)).getText().toString());
        }
    }

    /** An unfinished event that ends the given number of seconds after the adapters' own clock. */
    private static CommunityTopicParentBean.CommunityTopicBean event(long secondsLeft) {
        CommunityCabanTopicAdapter_1 adapter = new CommunityCabanTopicAdapter_1();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        CommunityTopicParentBean.CommunityTopicBean topic = new CommunityTopicParentBean.CommunityTopicBean();
        topic.setTitle("Beach Week");
        topic.setHasEventTime(true);
        topic.setEventEndTime(format.format(new Date((adapter.dateToStamp(adapter.getCurrentUtc()) + secondsLeft) * 1000)));
        return topic;
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
