/*
 * Robolectric tests for ProductHotMediaActivity, launched through AppRun with the extras a product
 * page passes: hotMediaListStr as a JSON array of media, clickPosition, productData and skcCode.
 * Media URLs point at an image served by the server that AppRun.start returns; setUp starts it and
 * tearDown stops it for each test. One test checks which page opens first and its "n/total" label.
 * The other checks that a paused video stays paused across a rebind.
 */
package com.dravetra.dravetra.ui.hotmedia;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravetra.backend.StandInServer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProductHotMediaTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The product page's tapped photo (as it opens this screen) is shown as its place among the product's media. */
    @Test
    public void opensAtTheTappedMedia() {
        String image = server.baseUrl(StandInServer.Service.NEW) + "img/look-office.png";
        // One image entry (type 1) using the same URL as source and cover; %d is filled with its
        // sort value, 1 to 3 below.
        String media = "{\"type\":1,\"src\":\"" + image + "\",\"coverImage\":\"" + image + "\",\"sort\":%d}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductHotMediaActivity.class);
        open.putExtra("hotMediaListStr", "[" + String.format(media, 1) + "," + String.format(media, 2) + ","
                + String.format(media, 3) + "]");
        // clickPosition is zero-based: 1 selects the second of three media, which the counter
        // shows one-based as "2/3".
        open.putExtra("clickPosition", 1);
        open.putExtra("productData", "{}");
        open.putExtra("skcCode", "DR1001-RED");
        ProductHotMediaActivity screen = AppRun.<ProductHotMediaActivity>launch(open).get();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("2/3"));
        // the tapped media's page is the one laid out in the pager
        RecyclerView pages = screen.findViewById(R.id.rv_product);
        AppRun.until(() -> pages.getChildCount() > 0);
        // The first laid-out child must sit at adapter position 1, so the pager opened on the
        // tapped media rather than at the start of the list.
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));
    }
    /** A video the user paused stays paused when its page is bound again (scrolled away and back). */
    @Test
    public void pausedVideoStaysPausedWhenRebound() {
        String image = server.baseUrl(StandInServer.Service.NEW) + "img/look-office.png";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductHotMediaActivity.class);
        // A single video (type 2) whose mpdSrc is the image URL; the test only needs the player to
        // reach the playing state.
        open.putExtra("hotMediaListStr", "[{\"type\":2,\"mpdSrc\":\"" + image + "\",\"coverImage\":\"" + image + "\",\"sort\":1}]");
        open.putExtra("clickPosition", 0);
        open.putExtra("productData", "{}");
        open.putExtra("skcCode", "DR1001-RED");
        ProductHotMediaActivity screen = AppRun.<ProductHotMediaActivity>launch(open).get();
        RecyclerView pages = screen.findViewById(R.id.rv_product);
        AppRun.until(() -> pages.getChildCount() > 0);
        GSYVideoView player = pages.getChildAt(0).findViewById(R.id.video_player);
        // Playback starts without a tap; the click on fl_start below only means "pause" once the
        // state is PLAYING.
        AppRun.until(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        pages.getChildAt(0).findViewById(R.id.fl_start).performClick();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());

        // Rebinds position 0 the way scrolling away and back would; the 500 ms idle lets the main
        // looper run the rebind and any work the player posts.
        pages.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The player is looked up again from the holder because the rebind may attach a different
        // view.
        GSYVideoView rebound = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_player);
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, rebound.getCurrentState());
    }
}
