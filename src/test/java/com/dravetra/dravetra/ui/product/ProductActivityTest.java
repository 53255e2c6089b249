/*
 * Follows the path from the video list to a post's product list. The test hands VideoListActivity
 * a JSON post with one item whose image and cover use the server's img/ path, waits for the list
 * to show the text 2, taps that row's bag button and launches the intent it starts. It then
 * expects both product names served for the post and a title ending in (2).
 */
package com.dravetra.dravetra.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.videolist.VideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The video list's bag button opens the post's products: their count in the title and their names. */
    @Test
    public void bagOfAVideoPostListsItsProducts() {
        String image = server.baseUrl(StandInServer.Service.NEW) + "img/look-office.png";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class);
        // The post is passed as a JSON string extra; its image URLs use the running server's base
        // URL.
        open.putExtra("videoListStr", "{\"id\":\"m-9\",\"componentInfo\":{\"items\":[{\"itemId\":7,\"materialId\":701,"
                + "\"collectionId\":111,\"description\":\"Office ready\",\"materialInfo\":{\"materialId\":701,"
                + "\"materialType\":0,\"imageInfo\":{\"imageSrc\":\"" + image + "\"},"
                + "\"videoInfo\":{\"videoCoverImageSrc\":\"" + image + "\"}}}]}}");
        VideoListActivity videos = AppRun.<VideoListActivity>launch(open).get();
        RecyclerView rows = videos.findViewById(R.id.rv_video);
        // Waiting for the text 2 ensures the row is bound with the server's data before its bag
        // button is used.
        AppRun.until(() -> Screens.texts(rows).contains("2"));
        rows.getChildAt(0).findViewById(R.id.iv_bag).performClick();

        Intent bag = AppRun.nextStarted();
        assertEquals(ProductActivity.class.getName(), bag.getComponent().getClassName());
        ProductActivity screen = AppRun.<ProductActivity>launch(bag).get();
        // The decor view covers the whole window, so the title bar's text is searched too.
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
        assertTrue(Screens.texts(root).contains("Linen Wrap Dress"));
        // Only the suffix is checked, so the title's wording before (2) may change.
        assertTrue(Screens.texts(root).stream().anyMatch(t -> t.endsWith("(2)")));
    }
}
