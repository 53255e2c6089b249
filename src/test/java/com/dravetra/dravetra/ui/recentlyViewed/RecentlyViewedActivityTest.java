/*
 * Checks that the recently-viewed screen lists what a signed-in user has viewed, with the newest
 * view first. Each test creates a user on the server that AppRun.start returns and signs that user
 * in by storing its token in SPUtil under "u_t". It then seeds the user's "viewed" list on the
 * server and reads the title of the first real row. The second test opens a product page before
 * reading. It waits for the server to record that view, so the screen's load already includes it.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedActivityTest {
    /**
     * Started anew in setUp and stopped in tearDown, so no seeded user or viewed list carries over
     * from one test to the next.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // ButterKnife's click debouncing re-enables clicks from a main-looper post.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void listsTheProductsTheUserViewed() {
        signedInHavingViewedTheShirt();
        assertEquals("Oxford Shirt", firstListed());
    }

    /** A product page the signed-in user opened is the first of the recently viewed. */
    @Test
    public void listsTheProductPageTheUserOpened() {
        String userId = signedInHavingViewedTheShirt();
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class)
                .putExtra("productId", "1001").putExtra("categoryId", "111").putExtra("skcCode", "DR1001-RED"));
        // The product page records its view on the server without blocking, so the test polls
        // until the list holds the seeded "2001" plus one more id. Launching the list earlier
        // could load only the shirt.
        AppRun.until(() -> server.store().list("viewed", userId).size() == 2);
        assertEquals("Linen Wrap Dress", firstListed());
    }

    /** A signed-in user who has viewed the Oxford Shirt (product 2001); the user's id. */
    private String signedInHavingViewedTheShirt() {
        JsonObject user = new JsonObject();
        user.addProperty("email", "ann@example.com");
        // addUser fills in the "token" and "id" that the next lines read back from the same
        // object.
        server.store().addUser(user);
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The viewed list is keyed by user id, and seeding "2001" directly stands in for opening
        // that product's page.
        server.store().list("viewed", user.get("id").getAsString()).add("2001");
        return user.get("id").getAsString();
    }

    /** The title of the first product the recently-viewed screen lists. */
    private static String firstListed() {
        RecentlyViewedActivity screen = AppRun.<RecentlyViewedActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RecentlyViewedActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_recently_viewed);
        // Position 0 is the list's 10dp spacer header.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_category_title_tv)).getText().toString();
    }
}
