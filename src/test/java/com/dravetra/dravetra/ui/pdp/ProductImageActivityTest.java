/*
 * Robolectric test that launches the image gallery with three image URLs and a starting position
 * of 1, then checks that the pager opens on that page and that the page counter follows the pager.
 * setUp starts the backend through AppRun.start and tearDown stops it, so the image URLs point at
 * the running server's img/ path.
 */
package com.dravetra.dravetra.ui.pdp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductImageActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs every task still queued on the main looper while the server is up, so nothing the
        // screen posted runs after server.stop.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** As PdpV2Activity opens it from its banner: the images and the one tapped. */
    @Test
    public void showsTappedImageAndCountsPages() {
        String img = server.baseUrl(StandInServer.Service.NEW) + "img/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductImageActivity.class);
        intent.putStringArrayListExtra("ig_array", new ArrayList<>(Arrays.asList(
                img + "dr1001-red.png", img + "dr1001-navy.png", img + "sh2001-blue.png")));
        intent.putExtra("pos", 1);
        ProductImageActivity activity = AppRun.<ProductImageActivity>launch(intent).get();
        TextView page = activity.findViewById(R.id.review_image_page_num);
        ViewPager pager = activity.findViewById(R.id.review_image_pager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: pager index 1 out of three images reads 2/3.
        assertEquals("2/3", page.getText().toString());
        pager.setCurrentItem(2);
        // The assertion comes right after setCurrentItem, so it relies on the counter being
        // updated within that call.
        assertEquals("3/3", page.getText().toString());
    }
}
