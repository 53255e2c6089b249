package com.dravetra.dravetra.ui.rank;

import android.content.Intent;
import android.view.View;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ui.Screens;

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

}
