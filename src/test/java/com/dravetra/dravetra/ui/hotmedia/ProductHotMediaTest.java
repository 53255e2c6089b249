package com.dravetra.dravetra.ui.hotmedia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dravetra.backend.StandInServer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        String media = "{\"type\":1,\"src\":\"" + image + "\",\"coverImage\":\"" + image + "\",\"sort\":%d}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductHotMediaActivity.class);
        open.putExtra("hotMediaListStr", "[" + String.format(media, 1) + "," + String.format(media, 2) + ","
                + String.format(media, 3) + "]");
        open.putExtra("clickPosition", 1);
        open.putExtra("productData", "{}");
        open.putExtra("skcCode", "DR1001-RED");
        ProductHotMediaActivity screen = AppRun.<ProductHotMediaActivity>launch(open).get();
        View root = screen.getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("2/3"));
        // the tapped media's page is the one laid out in the pager
        RecyclerView pages = screen.findViewById(R.id.rv_product);
        AppRun.until(() -> pages.getChildCount() > 0);
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));
    }
}
