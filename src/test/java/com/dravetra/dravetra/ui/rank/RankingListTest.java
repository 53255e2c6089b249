/*
 * Robolectric tests of the rankings screen. The first opens it for one SKC and waits until a
 * product title from the server's rankings is shown. The second works on the screen's adapter
 * directly. It binds one holder first to an entry with one product, then to an entry with no
 * products, and checks that the reused row neither shows the earlier title nor reports a content
 * click.
 */
package com.dravetra.dravetra.ui.rank;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.ui.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingListTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A product page's rank badge opens the rankings: the first ranking lists its products, top ranked first. */
    @Test
    public void listsTheRankingsProducts() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class);
        open.putExtra("skcCode", "DR1001-RED");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Ribbed Tank Top"));
    }

    /** An entry without products, scrolled into a row that showed a product, shows and opens none. */
    @Test
    public void anEntryWithoutProductsKeepsNoneOfTheRowsLastProduct() {
        RankListDetailBean.SkcBean skc = new RankListDetailBean.SkcBean();
        skc.setTitle("Ribbed Tank Top");
        // Only a title is set: the test needs just a text that would stay visible in a row that is
        // not cleared.
        RankListDetailBean.DataDetailBean shown = new RankListDetailBean.DataDetailBean();
        shown.setSkcs(Collections.singletonList(skc));
        RankingListActivity screen = AppRun.<RankingListActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class).putExtra("skcCode", "DR1001-RED")).get();
        // The adapter is built here, apart from the screen's own list, with the screen as its
        // context.
        RankingListAdapter adapter = new RankingListAdapter(screen,
                Arrays.asList(shown, new RankListDetailBean.DataDetailBean()), new ArrayList());
        List<Integer> opened = new ArrayList<>();
        adapter.setOnItemClickListener(new RankingListAdapter.OnItemClickListener() {
            public void onWishClick(int position, boolean inWish) { }
            public void onContentClick(int position) { opened.add(position); }
            public void onAddBagClick(int position) { }
        });
        // One holder serves both binds, the way a RecyclerView reuses a row; the FrameLayout is
        // only a parent for inflation.
        RankingListAdapter.Holder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        // Position 1 is the entry whose product list was never set, bound over the row left by
        // position 0.
        adapter.onBindViewHolder(row, 1);
        // A click on the content area must not reach onContentClick when the bound entry has no
        // product.
        row.rlContent.performClick();
        assertFalse(Screens.texts(row.itemView).contains("Ribbed Tank Top"));
        // opened stays empty only if no content click reached the listener.
        assertEquals(Collections.emptyList(), opened);
    }

}
