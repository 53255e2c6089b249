/*
 * Opens the shop-the-look screen against the server's browse catalogue. The first test passes
 * empty pageNum and pageSize extras and waits for a product price of $39.99 in the screen's texts.
 * The second empties the first look's productIds before launch and taps that look's add-to-bag
 * button; it passes as long as the tap throws nothing.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonArray;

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
        // With both page extras empty strings the looks still load, which the wait below checks.
        open.putExtra("pageNum", "");
        open.putExtra("pageSize", "");
        View root = AppRun.launch(open).get().getWindow().getDecorView();
        AppRun.until(() -> Screens.texts(root).contains("$39.99"));
    }

    /** The add-to-bag button of a look with no products left does nothing. */
    @Test
    public void addToBagOfALookWithoutProductsDoesNothing() {
        // Changed before the launch, so the first look the screen fetches has an empty productIds
        // array.
        server.catalogue().getAsJsonObject("browse").getAsJsonArray("looks").get(0).getAsJsonObject().add("productIds", new JsonArray());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopLookActivity.class);
        RecyclerView looks = AppRun.launch(open).get().findViewById(R.id.rv_big_img);
        // Waits for row 0 and its iv_add_bag view to exist; clicking a missing view would fail
        // with a NullPointerException instead of testing the button.
        AppRun.until(() -> looks.getChildCount() > 0 && looks.getChildAt(0).findViewById(R.id.iv_add_bag) != null);
        // No assertion follows: the test fails only if the click throws.
        looks.getChildAt(0).findViewById(R.id.iv_add_bag).performClick();
    }
}
