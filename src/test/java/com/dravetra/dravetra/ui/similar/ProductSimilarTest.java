package com.dravetra.dravetra.ui.similar;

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
public class ProductSimilarTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A product page hands over its similar products (as JSON); the screen lists them. */
    @Test
    public void listsTheSimilarProductsHandedOver() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductSimilarActivity.class);
        open.putExtra("origionCategoryId", "111");
        open.putExtra("skcCode", "DR1001-RED");
        open.putExtra("skcData", "[{\"skcCode\":\"DR1002-FLORAL\",\"title\":\"Floral Midi Dress\",\"itemType\":1,"
                + "\"priceDetail\":{\"priceType\":1}}]");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("Floral Midi Dress"));
    }
}
