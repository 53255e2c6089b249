/*
 * Robolectric tests for KolDetailActivity, opened through ARouterWithActionUtil.openPageByRoute on
 * "/page/kol" with a "pos" of 0. AppRun.nextStarted yields the intent that routing produced, and
 * AppRun.launch starts it. The activity loads looks from the server that AppRun.start returns, and
 * rv_product lists the current look's products, each with its category in tv_tip. One test reads
 * the server's answer without a handler of its own. The other replaces GET /service/kol/info with
 * two looks, the second with null products, and swipes to it.
 */
package com.dravetra.dravetra.ui.kolDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KolDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work before stopping the server, so callbacks the activity has
        // still posted execute while the server is reachable.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void lookOpenedByRouteShowsTheProductsWorn() {
        Bundle bundle = new Bundle();
        // Index of the look to show first.
        bundle.putInt("pos", 0);
        ARouterWithActionUtil.openPageByRoute(RuntimeEnvironment.getApplication(), "/page/kol", bundle);
        KolDetailActivity activity = AppRun.<KolDetailActivity>launch(AppRun.nextStarted()).get();
        RecyclerView products = activity.findViewById(R.id.rv_product);
        // Waiting for the second row means both product rows are bound; their categories come from
        // the server's answer, since this test adds no handler.
        AppRun.until(() -> products.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Dresses", ((TextView) products.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("Shirts", ((TextView) products.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_tip)).getText().toString());
    }
    /** Swiping to a look whose product list is null (the presenter lets it through) shows no products. */
    @Test
    public void swipeToLookWithoutProducts() {
        // Answers the list call with two looks: id 1 with one "Dresses" product, and id 2 whose
        // products field is JSON null rather than an empty array.
        server.on(StandInServer.Service.NEW, "GET", "/service/kol/info", r -> {
            JsonArray list = new JsonArray();
            for (int id = 1; id <= 2; id++) {
                JsonObject look = new JsonObject();
                look.addProperty("id", id);
                look.addProperty("watermark", "Look " + id);
                if (id == 1) {
                    JsonObject product = new JsonObject();
                    product.addProperty("skc", "DR1001-RED");
                    product.addProperty("category", "Dresses");
                    JsonArray products = new JsonArray();
                    products.add(product);
                    look.add("products", products);
                } else {
                    look.add("products", JsonNull.INSTANCE);
                }
                list.add(look);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.ok(data);
        });
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        ARouterWithActionUtil.openPageByRoute(RuntimeEnvironment.getApplication(), "/page/kol", bundle);
        KolDetailActivity activity = AppRun.<KolDetailActivity>launch(AppRun.nextStarted()).get();
        RecyclerView products = activity.findViewById(R.id.rv_product);
        AppRun.until(() -> products.findViewHolderForAdapterPosition(0) != null);
        ViewPager2 pager = activity.mViewPager2;
        // Moves one page without smooth scrolling, then idles the looper so the page-change
        // callbacks run before the checks.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The modulo maps the page index back onto the two looks, so the check holds for a start
        // index of 0 (0 to 1) or any even one (100 to 101).
        assertEquals(1, pager.getCurrentItem() % 2);
        // The assertion expects the null products of look 2 to reach the adapter as an empty data
        // list.
        assertTrue(((KolProductDetailAdapter) products.getAdapter()).getData().isEmpty());
    }
}
