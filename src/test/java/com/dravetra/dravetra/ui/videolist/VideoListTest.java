/*
 * Opens VideoListActivity with a post serialized into the "videoListStr" extra and position 0. It
 * then waits for the product count the server sends back and checks the request that fetched it
 * and the post's description.
 */
package com.dravetra.dravetra.ui.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class VideoListTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A home video group's tapped post (as HomeVideoView opens it) shows its words and the count of its products. */
    @Test
    public void showsThePostAndItsProductCount() {
        // The image addresses point at the server's NEW base URL, so the page's image loads go to
        // the server this test started.
        String image = server.baseUrl(StandInServer.Service.NEW) + "img/look-office.png";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class);
        // One item: itemId 7, materialId 701, description "Office ready", and materialType 0, with
        // the image and the video cover set to the same address.
        open.putExtra("videoListStr", "{\"id\":\"m-9\",\"componentInfo\":{\"items\":[{\"itemId\":7,\"materialId\":701,"
                + "\"collectionId\":111,\"description\":\"Office ready\",\"materialInfo\":{\"materialId\":701,"
                + "\"materialType\":0,\"imageInfo\":{\"imageSrc\":\"" + image + "\"},"
                + "\"videoInfo\":{\"videoCoverImageSrc\":\"" + image + "\"}}}]}}");
        open.putExtra("position", 0);
        VideoListActivity screen = AppRun.<VideoListActivity>launch(open).get();
        View root = screen.getWindow().getDecorView();
        // The wait is on the text "2", the product count from the server's answer; the post text
        // is checked only after it.
        AppRun.until(() -> Screens.texts(root).contains("2"));
        // The query's itemId parameter carries the material id 701, not the item's own itemId 7.
        assertEquals("701", server.lastRequest(StandInServer.Service.NEW, "/component/v1/queryProduct").param("itemId"));
        assertTrue(Screens.texts(root).contains("Office ready"));
    }
}
