/*
 * Checks CouponPackageActivity, the coupon pack screen, against the StandInServer. The tests
 * redeem a pack with points, buy one with money, and retry a failed page of its recommended
 * products. setUp signs in the stored user and resets that user's points record to 500, with no
 * check-in and an empty history, so the point arithmetic starts from a known total. The third test
 * replaces two server routes with handlers of its own, then reads the server's request log to see
 * which page numbers were asked for.
 */
package com.dravetra.dravetra.ui.couponpackage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ui.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CouponPackageActivityTest {
    private StandInServer server;
    /**
     * The signed-in user's id, used to read that user's coupons, points and checkout records on
     * the server.
     */
    private String userId;

    @Before
    public void setUp() {
        server = AppRun.start();
        JsonObject user = server.store().findUser("email", "ada@example.com");
        userId = user.get("id").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("dravetra_sp", Context.MODE_PRIVATE).edit()
                .putString("u_t", user.get("token").getAsString()).putString("userId", userId).commit();
        // Starting at 500 points, the 200 expected after redeeming means the pack costs 500 − 200
        // = 300 points.
        JsonObject points = server.store().object("points", userId);
        points.addProperty("total", 500);
        points.addProperty("lastCheckIn", "");
        points.add("history", new JsonArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The packs are listed with their prices; redeeming one with points spends them and gives its coupons. */
    @Test
    public void packRedeemedWithPoints() {
        CouponPackageActivity activity = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        View content = activity.findViewById(android.R.id.content);
        // The pack name is waited for first, so the sell price is read only after the list has
        // loaded.
        AppRun.until(() -> Screens.texts(content).contains("Saver pack"));
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_sell_price)).getText().toString());

        activity.findViewById(R.id.fl_submit_point).performClick();
        // The condition below re-reads this same object, so it passes only if the server adds the
        // coupons to this record in place.
        JsonObject coupons = server.store().object("coupons", userId);
        // the pack's two coupons join the user's one
        AppRun.until(() -> coupons.has("usable") && coupons.getAsJsonArray("usable").size() == 3);
        // Index 0 holds the user's own coupon and indexes 1 and 2 hold the pack's two, so the last
        // one is expected to be $10 OFF.
        assertEquals("$10 OFF", coupons.getAsJsonArray("usable").get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(200, server.store().object("points", userId).get("total").getAsInt());
    }

    /** Bought with money, the pack opens the checkout of its SKU (CP1-PACK, a product of the catalogue). */
    @Test
    public void packBoughtOpensItsCheckout() {
        CouponPackageActivity activity = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        AppRun.until(() -> Screens.texts(activity.findViewById(android.R.id.content)).contains("Saver pack"));
        // fl_submit is the money purchase, unlike fl_submit_point. The intent it starts carries
        // the id of the checkout the server built, as cart2Id.
        activity.findViewById(R.id.fl_submit).performClick();
        Intent checkout = AppRun.nextStarted();
        JsonArray items = server.store().object("checkout", checkout.getStringExtra("cart2Id")).getAsJsonArray("items");
        // The SKU code is the pack's CP1-PACK joined with its only size, One Size.
        assertEquals("CP1-PACK-One Size", items.get(0).getAsJsonObject().get("skuCode").getAsString());
        assertEquals(userId, server.store().object("checkout", checkout.getStringExtra("cart2Id")).get("owner").getAsString());
    }

    /** A recommended collection's next page that fails shows the retry row; a tap on it asks for that page again. */
    @Test
    public void failedRecommendPageAskedAgain() {
        // The pack query now returns a waterfall flow with a single collection, C1, which the
        // recommended list loads page by page.
        server.on(StandInServer.Service.NEW, "GET", "/couponPackage/queryActivity", r -> StandInServer.ok(JsonParser.parseString(
                "{\"couponPackageWaterfallsFlow\":{\"mainTitle\":\"You may like\",\"collectionList\":[{\"collectionId\":\"C1\",\"collectionTitle\":\"Dresses\"}]}}")));
        server.on(StandInServer.Service.NEW, "POST", "/service/collection/productInfo/list/page/allInfo", r -> {
            // Only page 1 succeeds. Any other page number gets a 500 failure with the reason
            // Service busy.
            if (!"1".equals(r.param("pageNum"))) {
                return StandInServer.fail("500", "Service busy");
            }
            JsonArray rows = new JsonArray();
            // Page 1 has fourteen products against a total of 20, so more remain and the list ends
            // in a load-more row.
            for (int i = 0; i < 14; i++) {
                rows.add(JsonParser.parseString("{\"spuCode\":\"S" + i + "\",\"skcs\":[{\"skcCode\":\"S" + i + "-1\",\"title\":\"Dress\",\"appSkcPrice\":\"$9.99\"}]}"));
            }
            JsonObject page = new JsonObject();
            page.add("dataDetail", rows);
            page.addProperty("total", "20");
            return StandInServer.ok(page);
        });
        CouponPackageActivity activity = (CouponPackageActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(),
                CouponPackageActivity.class)).get();
        // The 15 items are the 14 products plus the trailing load-more row at position 14.
        AppRun.until(() -> activity.findViewById(R.id.rv_product) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_product)).getAdapter().getItemCount() == 15);
        RecyclerView list = activity.findViewById(R.id.rv_product);
        // Bringing position 14 on screen makes the list ask for page 2. That request fails, and
        // the row then shows core_load_more_fail.
        list.scrollToPosition(14);
        AppRun.until(() -> list.findViewHolderForAdapterPosition(14) != null
                && list.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.core_load_more_fail).getVisibility() == View.VISIBLE);
        list.findViewHolderForAdapterPosition(14).itemView.performClick();
        // Two page-2 requests are expected: the automatic one that failed and the retry from the
        // tap. "[2, 2]" shows the retry asked for the same page again, not page 3.
        AppRun.until(() -> laterPages().size() == 2);
        assertEquals("[2, 2]", laterPages().toString());
    }

    /**
     * Returns the pageNum of every collection-page request other than page 1, in the order the
     * server received them.
     */
    private List<String> laterPages() {
        return server.requests().stream().filter(r -> r.path.equals("/service/collection/productInfo/list/page/allInfo")
                && !"1".equals(r.param("pageNum"))).map(r -> r.param("pageNum")).collect(Collectors.toList());
    }
}
