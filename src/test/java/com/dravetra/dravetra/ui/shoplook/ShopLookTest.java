package com.dravetra.dravetra.ui.shoplook;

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
public class ShopLookTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home look module's "view more" opens the looks, each with its products' prices. */
    @Test
    public void listsTheLooksWithTheirProducts() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopLookActivity.class);
        open.putExtra("pageNum", "");
        open.putExtra("pageSize", "");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("$39.99"));
    }
}
